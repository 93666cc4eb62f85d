/*
 * Lists the main tabs as constants, each pairing a string key with a function that builds its
 * fragment.
 */
package com.quavano.sy.tab

import androidx.fragment.app.Fragment
import com.quavano.find.fragment.FindFragment
import com.quavano.im.chat.chatlist.ChatListFragment
import com.quavano.im.contacts_new.ui.fragment.ContactNewMainFragment
import com.quavano.personal.fragment.MineFragment
import com.quavano.workbench.WorkBenchMainFragment

/**
 * Each tabFactory call builds a new fragment instance, so callers must keep a fragment themselves
 * if they want to reuse it.
 */
enum class TabEnum (val tabConstant: String, val tabFactory: () -> Fragment){
    MSG("msg", { ChatListFragment() }),
    CONTACT("contact", { ContactNewMainFragment() }),
    WORK("work", { WorkBenchMainFragment() }),
    MINE("mine", { MineFragment() }),
    FIND("find", { FindFragment() });
}
