/*
 * Callback fired when a workbench icon at a child position is selected.
 */
package app.workbench.callback

import com.quavano.model.workbench.dto.WygIconVo

/**
 * 工作台图标监听器
 */

interface WorkbenchIconListener {
    fun onIconSelected(childPos: Int, data: WygIconVo)
}
