/*
 * Declares the five main tabs as fixed MainTabBean instances and lists them in display order in
 * tabs. Each tab takes its id, fragment factory and type string from the matching TabEnum
 * constant, uses mid-gray unselected and blue selected text colors, and leaves both icon URLs
 * null, giving local resources instead: a drawable selector when unselected and a mipmap when
 * selected.
 */
package app.tab

import app.common.ColorPalette
import com.quavano.sy.R
import com.quavano.sy.tab.TabEnum

object MainTabConfig {
    /**
     * The id is the enum ordinal, so ids stay distinct across constants and MainTabBean equality
     * can tell the tabs apart; reordering TabEnum changes the ids.
     */
    val messageTab = MainTabBean(
        TabEnum.MSG.ordinal.toLong(),
        "消息",
        TabEnum.MSG.tabFactory,
        TabEnum.MSG.tabConstant,
        ColorPalette.midGrayColor,
        null,
        R.drawable.selector_app_tab_icon_msg_normalcy,
        ColorPalette.blueColor,
        null,
        R.mipmap.icon_tab_msg_choose
        )
    val contactTab = MainTabBean(
            TabEnum.CONTACT.ordinal.toLong(),
            "通讯录",
            TabEnum.CONTACT.tabFactory,
            TabEnum.CONTACT.tabConstant,
            ColorPalette.midGrayColor,
            null,
            R.drawable.selector_app_tab_icon_contact_normalcy,
            ColorPalette.blueColor,
            null,
            R.mipmap.icon_tab_contact_choose
    )
    val workTab = MainTabBean(
        TabEnum.WORK.ordinal.toLong(),
        "工作台",
        TabEnum.WORK.tabFactory,
        TabEnum.WORK.tabConstant,
        ColorPalette.midGrayColor,
        null,
        R.drawable.selector_app_tab_icon_work_normalcy,
        ColorPalette.blueColor,
        null,
        R.mipmap.icon_tab_work_choose
    )
    val mineTab = MainTabBean(
        TabEnum.MINE.ordinal.toLong(),
        "我的",
        TabEnum.MINE.tabFactory,
        TabEnum.MINE.tabConstant,
        ColorPalette.midGrayColor,
        null,
        R.drawable.selector_app_tab_icon_mine_normalcy,
        ColorPalette.blueColor,
        null,
        R.mipmap.icon_tab_mine_choose
    )
    val findTab = MainTabBean(
        TabEnum.FIND.ordinal.toLong(),
        "发现",
        TabEnum.FIND.tabFactory,
        TabEnum.FIND.tabConstant,
        ColorPalette.midGrayColor,
        null,
        R.drawable.selector_app_tab_icon_find_normalcy,
        ColorPalette.blueColor,
        null,
        R.mipmap.icon_tab_find_choose
    )
    /**
     * Display order differs from declaration order: message, find, work, contact, mine.
     */
    val tabs = listOf(messageTab,findTab,workTab,contactTab,mineTab)

}
