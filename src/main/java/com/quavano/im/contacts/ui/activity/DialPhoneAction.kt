/*
 * Opens the system dialer prefilled with a single valid number, or passes several numbers to the
 * host's phone list dialog instead.
 */
package com.quavano.im.contacts.ui.activity

import android.content.Intent
import android.net.Uri
import com.quavano.im.contacts.base.PhoneBottomDialog
import app.device2.PhoneValidator

class DialPhoneAction(
    private val phones: List<String>,
    private val host: CardPersonActivity
) : PhoneBottomDialog.ActionCallback {

    override fun onAction() {
        if (phones.size == 1) {
            if (PhoneValidator.isValidPhone(phones[0])) {
                // ACTION_DIAL only prefills the dialer, so no call is placed.
                host.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[0])))
            }
        } else {
            host.openPhoneListDialog(3, phones )
        }
    }
}
