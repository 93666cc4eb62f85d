package listener

import com.quavano.model.workbench.dto.WygIconVo

/**
 * Click on one icon of an icon grid (WygCommonIconLayout): its position and its data.
 */
fun interface WygOnItemChildClickListener {
    fun onItemChildClick(childPosition: Int, vo: WygIconVo)
}
