/*
 * When the positive button is pressed, sends the field's text to the view model as the user's
 * nickname in this group, along with the activity's group id and the current IM user id.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.model.im.req.ImUpdateNickInGroupReq
import com.quavano.module.manager.WygUserManager
import com.quavano.view.dialog.WygCommonDialog
import com.quavano.view.widgets.DeleteEditText

class NickConfirmListener( private val editText: DeleteEditText, private val activity: GroupInfoActivity) : WygCommonDialog.ButtonClickListener {

    override fun onButtonClick(confirmed: Boolean) {
        if (confirmed) {
            // No emptiness check is made here, so an empty field is sent as it is.
            val name = editText.text.toString()
            activity.imManagerViewModel.updateNickInGroup(ImUpdateNickInGroupReq(name,activity.groupId,
                WygUserManager.getInstanceLazy().getImUserId()))
        }
    }

}
