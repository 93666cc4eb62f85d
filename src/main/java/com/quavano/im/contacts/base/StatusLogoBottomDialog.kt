/*
 * Shows a bottom-anchored dialog with a six-column grid of every entry in EmojiMap.emojiDrawables.
 * Tapping a cell passes that entry's name and drawable id to the callback registered through
 * selectCallBack, then closes the dialog. Register the callback before the user can tap, or the
 * default no-op runs. The close icon goes through a listener whose throttle state lives in the
 * ClickThrottle object fields, not in each listener.
 */
package com.quavano.im.contacts.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import throttle.ClickThrottle
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.ImItemStatusLogoBinding
import com.quavano.model.im.resp.EmojiResp
import com.quavano.module.base.BaseDialogFragment
import app.chat.util.EmojiMap
import util.ScreenMetrics

class StatusLogoBottomDialog : BaseDialogFragment() {
    /**
     * Starts as a no-op, so a tap before selectCallBack is called only dismisses the dialog.
     */
    private var clickCallback: (String?, Int) -> Unit = { _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomsheet)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                // The height is 70% of the screen width. For example, a width of 1080 gives 1080 *
                // 7 / 10f = 756 px.
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    (ScreenMetrics.getScreenWidth() * 7 / 10f).toInt()
                )
                setGravity(Gravity.BOTTOM)
                setCanceledOnTouchOutside(true)
                this@StatusLogoBottomDialog.isCancelable = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIv = view.findViewById<ImageView>(R.id.im_status_logo_dialog_close_iv)
        val selectRecyclerView = view.findViewById<RecyclerView>(R.id.im_dialog_status_logo_rv)
        var itemList = ArrayList<EmojiResp>()
        // The grid shows the entries in the map's iteration order.
        EmojiMap.emojiDrawables.entries.forEach {
            itemList.add(EmojiResp(it.key, it.value))
        }
        selectRecyclerView.grid(6).setup {
            addType<EmojiResp>(R.layout.im_item_status_logo)
            onBind {
                val m = getModel<EmojiResp>()
                val viewBinding = getBinding<ImItemStatusLogoBinding>()
                Glide.with(context).load(m.resId).into(viewBinding.emojiIv)
            }
            R.id.root.onClick {
                val m = getModel<EmojiResp>()
                // The callback runs before dismiss, so it sees the dialog while it is still
                // attached.
                clickCallback(m.name, m.resId)
                dismiss()
            }
        }.models = itemList
        closeIv.setOnClickListener(DebounceClickListener(closeIv, 1000, this))

    }

    fun selectCallBack(onClick: (String?, Int) -> Unit = { _, _ -> }) {
        clickCallback = onClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.im_dialog_status_logo_bottom, container)
    }

    // Dismisses the dialog, ignoring repeated clicks on the same view within the delay
    class DebounceClickListener(
        private val view: View,
        private val delay: Long,
        private val dialog: StatusLogoBottomDialog
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Uses the hash of the view given to the constructor, not the clicked v. A view hash
            // different from the stored one dismisses at once. A repeat on the same view dismisses
            // only after more than delay ms, so with delay 1000 a second click 400 ms later is
            // ignored.
            val hash = view.hashCode()
            if (hash != ClickThrottle.lastViewId) {
                ClickThrottle.lastViewId = hash
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dialog.dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dialog.dismiss()
            }
        }
    }
}
