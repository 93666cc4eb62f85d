/*
 * Builds the app-center icon data: a list of icons from the entries of mys that ends with an add
 * placeholder, plus one icon list and title per application tab. buildTabs clears and refills all
 * three shared lists from an AppCenterVO and returns them as display groups. updateIcon then edits
 * icons in place, so buildTabs must run first to supply the trailing placeholder. One lazily
 * created instance is shared through the companion accessors.
 */
package com.quavano.appcenter.data

import app.workbench.WorkbenchIconGroup
import com.quavano.appcenter.R
import com.quavano.model.appcenter.response.AppCenterTab
import com.quavano.model.appcenter.response.AppCenterVO
import com.quavano.model.workbench.dto.WygIconVo

class IconTabManager {

    var icons = mutableListOf<WygIconVo>()
    var tabIcons = mutableListOf<MutableList<WygIconVo>>()
    var tabTitles = mutableListOf<String>()


    /**
     * An isAdd of 0 removes the first icon with the same menuId and does nothing if none matches.
     * Any other value inserts at size - 1, so icons must not be empty; an empty list gives index
     * -1.
     */
    fun updateIcon(wygIconVo: WygIconVo) {
        if (wygIconVo.isAdd == 0) {
            val vo = icons.firstOrNull {
                wygIconVo.menuId == it.menuId
            }
            vo?.let { icons.remove(it) }
        } else {
            // Insert before the trailing "add" button
            icons.add(icons.size - 1, wygIconVo)
        }
    }


    fun buildTabs(it: AppCenterVO): MutableList<WorkbenchIconGroup> {
        val initialIconList = mutableListOf<WorkbenchIconGroup>()
        // Clearing first keeps repeated calls from stacking icons, titles and tabs from earlier
        // responses.
        tabTitles.clear()
        tabIcons.clear()
        icons.clear()
        if (it.mys.isNotEmpty()) {
            it.mys.forEachIndexed { index, mysVO ->
                icons.add(
                    WygIconVo(
                        mysVO.title,
                        mysVO.iconUrl,
                        mysVO.description,
                        0,
                        1,
                        mysVO.path,
                        0,
                        mysVO.menuId
                    )
                )
            }
        }
        // Placeholder entry acting as the "add" button at the end of the user's icons
        icons.add(
            WygIconVo(
                title = "",
                iconUrl = "",
                mark = "新增按钮",
                mipmap = R.mipmap.add_app,
                menuId = -1
            )
        )
        // The first group always has type 1 and an empty title.
        initialIconList.add(
            WorkbenchIconGroup(1, "", icons)
        )
        if (it.applications.isNotEmpty()) {
            val middleList = List(it.applications.size) { index ->
                val middleList = mutableListOf<WygIconVo>()
                val tab = it.applications.get(index) as AppCenterTab
                // Each tab icon takes its isAdd from the icon in icons with the same menuId, or 0
                // if there is none.
                tab.dataList.forEach { iconsVO ->
                    middleList.add(
                        WygIconVo(
                            iconsVO.title,
                            iconsVO.iconUrl,
                            iconsVO.description,
                            0,
                            icons.firstOrNull { it.menuId == iconsVO.menuId }?.isAdd ?: 0,
                            iconsVO.path,
                            0,
                            iconsVO.menuId
                        )
                    )
                }
                // First tab, last tab and middle tabs use different item types
                val itemType = when (index) {
                    // With three tabs, the indexes map to types 2, 3 and 4. With one tab, index 0
                    // matches both 0 and size - 1, and the first branch gives 2.
                    0 -> 2
                    it.applications.size - 1 -> 4
                    else -> 3
                }
                tabTitles.add(tab.title)
                tabIcons.add(middleList)
                WorkbenchIconGroup(itemType, tab.title, middleList)
            }
            initialIconList.addAll(middleList)
        }
        return initialIconList
    }


    companion object {
        /**
         * The property getters would otherwise compile to getInstance and getInstanceLazy and
         * clash with the functions below.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IconTabManager() }
        @get:JvmName("instanceLazyValue")
        val instanceLazy: IconTabManager get() = instance
        fun getInstance(): IconTabManager = instance
        fun getInstanceLazy(): IconTabManager = instance
    }
}
