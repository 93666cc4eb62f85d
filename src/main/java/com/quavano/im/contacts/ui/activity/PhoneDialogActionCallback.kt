/*
 * Handles the phone action of a PhoneBottomDialog for CardPersonActivity. With exactly one number,
 * it tries to save that number as a device contact. With any other count, including none, it
 * passes the whole list to the activity's phone list dialog.
 */
package com.quavano.im.contacts.ui.activity

import app.device2.PhoneValidator
import com.quavano.im.contacts.base.PhoneBottomDialog
import com.quavano.module.manager.BasePermissionDialogManager
import pub.devrel.easypermissions.EasyPermissions
import contact.ContactSaver

class PhoneDialogActionCallback
    (
    private val phones: List<String>,
    private val activity: CardPersonActivity
) :
    PhoneBottomDialog.ActionCallback {
    override fun onAction() {
        val size = phones.size
        if (size == 1) {
            val phone = phones[0]
            if (PhoneValidator.isValidPhone(phone)) {
                // An invalid number skips everything. The number is written to the activity before
                // the permission check, so it is set whether or not saving happens now.
                activity.writeContactDisplayName(phone)
                if (activity.readHasContactPermission())
                    ContactSaver.saveContact(
                        activity.contentResolver,
                        phone,
                        activity.readPersonInfo()?.userName ?: ""
                    )
                else {
                    // Without contact permission, the explanation dialog is shown first. The
                    // system request with code 4 follows only when the user agrees.
                    BasePermissionDialogManager.showPhonePermissionDialog(activity) { go ->
                        if (go) {
                            EasyPermissions.requestPermissions(
                                activity,
                                "通讯录权限",
                                4,
                                *CardPersonActivity.contactPermissions
                            )
                        }
                    }
                }
            }
        } else {
            activity.openPhoneListDialog(
                2,
                phones
            )
        }
    }
}
