/*
 * Describes one main-screen tab: its title, a factory giving its Fragment, a type string, and
 * separate text colors and icons for the unselected and selected states. Identity rests on tabId
 * alone.
 */
package app.tab

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

//主界面Tab 跳转
data class MainTabBean(val tabId: Long,//唯一id
                       var tabName: String,//标题
                       val tabFactory: () -> Fragment,//tab 显示fragment
                       val tabClazzType : String? ,//tab 类型
                       @ColorInt
                       val unselectedTextColor : Int,//未选中字体颜色
                       val unselectedIconImg : String? , //未选中tab icon  url
                       @DrawableRes val unselectedIconRes : Int = 0, //未选中tab icon 本地res
                       @ColorInt
                       val selectedTextColor : Int,//选中字体颜色
                       val selectedIconImg : String? , //选中tab icon  url
                       val selectedIconRes : Int = 0 //选中tab icon 本地res
                       ) {

    override fun toString(): String {
        return "MainTabBean(tabId=$tabId, tabName=$tabName, tabFactory=$tabFactory, tabClazzType=$tabClazzType, unselectedTextColor=$unselectedTextColor, unselectedIconImg=$unselectedIconImg, unselectedIconRes=$unselectedIconRes, selectedTextColor=$selectedTextColor, selectedIconImg=$selectedIconImg, selectedIconRes=$selectedIconRes)"
    }

    /**
     * Equality ignores every field but tabId, so two beans with the same id but different names or
     * icons are equal; hashCode follows the same rule to stay consistent in hash-based
     * collections.
     */
    override fun equals(other: Any?): Boolean {
        return other is MainTabBean && other.tabId == this.tabId
    }

    override fun hashCode(): Int {
        return tabId.hashCode()
    }

}
