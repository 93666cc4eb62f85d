/*
 * Carries out the action fixed at construction on a number picked from a TextChooseBottomDialog
 * for CardPersonActivity. The choice value selects one of four branches. Each branch validates the
 * number first and does nothing if it is invalid. A choice outside 1 to 4 does nothing at all.
 */
package com.quavano.im.contacts.ui.activity

import android.content.Intent
import android.net.Uri
import clipboard.ClipboardUtil
import com.blankj.utilcode.util.ToastUtils
import app.device2.PhoneValidator
import com.quavano.module.dialog.TextChooseBottomDialog
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.booleanOrFalse
import contact.ContactSaver

class PhoneListChooseCallback(private val choice: Int, private val activity: CardPersonActivity) :
    TextChooseBottomDialog.TextChooseCallback {
    override fun onTextSelected(item: String) {
        when (choice) {
            1 -> {
                if (PhoneValidator.isValidPhone(item)) {
                    // Copies the number to the clipboard under the clip label Label, then confirms
                    // with a short toast.
                    ClipboardUtil.copyText("Label", item)
                    ToastUtils.showShort("已复制手机号")
                }
            }
            2 -> {
                if (PhoneValidator.isValidPhone(item)) {
                    // This is the same save flow as in PhoneDialogActionCallback. It writes the
                    // number to the activity and saves the contact when permission is held.
                    // Otherwise it asks for permission through the explanation dialog.
                    activity.writeContactDisplayName(item)
                    if (activity.readHasContactPermission())
                        ContactSaver.saveContact(
                            activity.contentResolver,
                            item,
                            activity.readPersonInfo()?.userName ?: ""
                        )
                    else {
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
            }
            3 -> {
                if (PhoneValidator.isValidPhone(item)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; no call is
                    // placed here.
                    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$item")))
                }
            }
            4 -> {
                if (PhoneValidator.isValidPhone(item)) {
                    // This branch uses the picked number only as a gate. Calls to one's own
                    // profile and to users flagged isSystem are refused with a toast. Otherwise
                    // fetchArtcToken is called on the IM view model.
                    if (activity.imUserId == WygUserManager.instance.getImUserId()) {
                        ToastUtils.showShort("不能和自己语音通话！")
                    } else {
                        if (activity.readAppUser()?.chatUser?.isSystem.booleanOrFalse) {
                            ToastUtils.showShort("不支持的语音通话用户！")
                        } else {
                            activity.readImViewModel().fetchArtcToken(null, null, true, null)
                        }
                    }
                }
            }
        }
    }
}
