/*
 * When the positive button is pressed, reads the dialog's text field and asks the activity's view
 * model to rename the group, sending the name, the activity's group id and the current IM user id.
 */
package com.quavano.im.contacts.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.im.req.ImUpdateGroupNameReq
import com.quavano.module.manager.WygUserManager
import com.quavano.view.dialog.WygCommonDialog
import com.quavano.view.widgets.DeleteEditText

class GroupNameConfirmListener( private val editText: DeleteEditText, private val activity: GroupInfoActivity) : WygCommonDialog.ButtonClickListener {

    override fun onButtonClick(confirmed: Boolean) {
        if (confirmed) {
            val name = editText.text.toString()
            // Only a zero-length name is blocked, so a name of spaces still goes through.
            if(name.isEmpty()){
                ToastUtils.showShort("群名称不能为空")
                return
            }
            activity.imManagerViewModel.updateGroupName(ImUpdateGroupNameReq(name,activity.groupId,
                WygUserManager.getInstanceLazy().getImUserId()))
        }
    }

}
