/*
 * Shows a titled grid of icons built from an HrThirdEntranceVo and decides what a tap on each icon
 * does. onDataChanged converts every entry, keeps the converted list in icons and hands that same
 * list to the icon layout. The click listener either toggles an icon's selection and reports it to
 * the action callback, or routes the icon by its path. When hosted in WorkBenchCommonEditActivity,
 * two bus events change the layout's choose state or clear one icon's selection, and both then
 * call refreshList.
 */
package com.quavano.workbench.section

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.model.workbench.dto.HrThirdEntranceVo
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.model.workbench.dto.convert
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.workbench.R
import com.quavano.workbench.common.WorkBenchCommonEditActivity
import com.quavano.workbench.databinding.WbSectionHrQuickEntranceApplicationBinding
import app.jump.SchemeRouter

class WorkBenchApplicationSection @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0,
                                                            private var selectModel: Boolean? = false,
                                                            private val action: (WygIconVo) -> Unit
) : WorkBenchBaseSection<HrThirdEntranceVo>(context, attrs, defStyleAttr) {
    private val binding: WbSectionHrQuickEntranceApplicationBinding = WbSectionHrQuickEntranceApplicationBinding.bind(LayoutInflater.from(context).inflate(R.layout.wb_section_hr_quick_entrance_application, this))
    /**
     * The list also passed to attachData; the click listener and the bus handlers change select on
     * these objects and then call refreshList. Null until the first onDataChanged.
     */
    private var icons: List<WygIconVo>? = null

    init {
        // Observers are registered only when the host is the edit activity, which also serves as
        // their lifecycle owner.
        if (context is WorkBenchCommonEditActivity) {
            LiveEventBus.get<Boolean>("EVENT_WORK_COMMON").observe(context) { 
                binding.iconLayout.setChoose(it)
                Log.e("TAG", "EVENT_WORK_COMMON: $it")
                refreshList()
            }
            // Deselects the icon whose id was sent with the event
            LiveEventBus.get<Long>("EVENT_WORK_COMMON_REFRESH").observe(context) {
                Log.e("TAG", "EVENT_WORK_COMMON_REFRESH: $it")
                // Ids are compared as strings, so a Long 42 matches an icon whose id is "42".
                // Nothing happens here if no data has arrived yet.
                icons?.forEach { vo ->
                    if (it.toString() == vo.id) {
                        vo.select = false
                    }
                }
                refreshList()
            }
        }
    }

    override fun onDataChanged(data: HrThirdEntranceVo?) {
        // A null or empty title hides the header title; null data or a null dataList gives an
        // empty icon list.
        binding.sectionHeader.tvSectionTitle.visibility = if (data?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.sectionHeader.tvSectionTitle.text = data?.title ?: ""
        val list = data?.dataList?.map {
            it.convert()
        } ?: emptyList()
        icons = list

        binding.iconLayout.attachData(list)
        // The listener is set again on every data change.
        binding.iconLayout.setWygOnItemChildClickListener {
            position, vo ->
                // In select mode a click toggles the icon's selection instead of opening it
                if (selectModel.booleanOrFalse()) {
                    Log.e("tag", "onItemClick: $vo")
                    // A null select counts as false, so the first tap sets it to true. The
                    // layout's position indexes icons, so it relies on icons matching the attached
                    // list.
                    icons!![position].select = !icons!![position].select.booleanOrFalse()
                    refreshList()
                    action(vo)
                } else {
                    if (vo.title == "CRM") {
                        SchemeRouter.open(context, "${vo.path.orEmpty()}${if (vo.path.orEmpty().contains("?")) "&" else "?"}token=${WygUserManager.getInstanceLazy().getToken()}")
                    } else if (vo.path == "shangyun://official/account") {
                        // This path goes to the action callback instead of the router.
                        action(vo)
                    } else {
                        // A null path opens an empty URL.
                        SchemeRouter.open(context, jumpUrl = vo.path ?: "")
                    }

                }

        }
    }
    fun refreshList() {
        binding.iconLayout.refresh()
    }

    fun resetBackground() {
        setBackgroundResource(R.color.transparent)
    }
}
