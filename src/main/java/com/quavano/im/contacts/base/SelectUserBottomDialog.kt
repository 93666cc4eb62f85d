/*
 * Shows a full-screen bottom dialog listing the users currently selected in CommonStatusManager,
 * with their count in the title and a remove control on each row. The list height comes from the
 * selection count, clamped to between 5 and 10 rows, plus a navigation-bar height on three device
 * brands. Removing a row goes through CommonStatusManager.removeUser. Only the selectedList
 * observer refreshes the adapter and title, each time from a fresh getSelectedCopy. Tapping the
 * outer area or the close icon dismisses the dialog.
 */
package com.quavano.im.contacts.base

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavano.im.R
import com.quavano.im.contacts.ui.adapter.SelectUserAdapter
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.module.base.BaseDialogFragment
import com.quavano.view.kotlinextension.toPxRound
import throttle.ClickThrottle
import app.device2.HuaweiNavigationUtils
import app.device2.MeizuNavigationUtils
import app.device2.XiaomiNavigationUtils

class SelectUserBottomDialog : BaseDialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TopDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // lp only takes effect once it is assigned back to window.attributes below.
        val lp = dialog.window?.attributes ?: return
        dialog.setCanceledOnTouchOutside(true)

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.x = 0
        lp.y = 0

        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        this.isCancelable = true

    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.im_dialog_select_user_bottom, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIv = view.findViewById<ImageView>(R.id.im_select_user_dialog_close_iv)
        val outArea = view.findViewById<LinearLayout>(R.id.im_select_user_dialog_out)
        val title = view.findViewById<TextView>(R.id.im_select_user_dialog_title)
        val rv = view.findViewById<RecyclerView>(R.id.im_dialog_select_user_rv)
        // The same title text is rebuilt in the observer whenever the selection changes.
        title.text = "已选择(${CommonStatusManager.getInstance().getSelectedCopy().size})"
        var height = 0
        var bottomHeight: Int

        // This clamps the row count to 5..10. Three selected users give 5 rows, 7 give 7 and 12
        // give 10, so a short selection still reserves five rows of space.
        height = 5.takeIf { CommonStatusManager.getInstance().getSelectedCopy().size < 5 } ?: 10.takeIf { CommonStatusManager.getInstance().getSelectedCopy().size > 10 } ?: CommonStatusManager.getInstance().getSelectedCopy().size

        // The row count is scaled to pixels, so 7 rows give seven times 60.toPxRound().
        height *= 60.toPxRound()

        val navigationBarHeight: Int
        // bottomHeight always equals navigationBarHeight in these branches. On any other brand,
        // height stays at the rows alone.
        if (MeizuNavigationUtils.isMeizu()) {
            navigationBarHeight = MeizuNavigationUtils.getNavigationBarHeight(context)
            bottomHeight = navigationBarHeight
            height += bottomHeight
        } else if (XiaomiNavigationUtils.isXiaomi()) {
            navigationBarHeight = XiaomiNavigationUtils.getNavigationBarHeight(context)
            bottomHeight = navigationBarHeight
            height += bottomHeight
        } else if (HuaweiNavigationUtils.isHuawei()) {
            navigationBarHeight = HuaweiNavigationUtils.getWindowNavigationHeight((context as Activity))
            bottomHeight = navigationBarHeight
            height += bottomHeight
        }
        // These LayoutParams are changed in place before the first layout pass, so no extra
        // request is made.
        val layoutParams = rv.layoutParams
        layoutParams.height = height
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        outArea.setDebouncingListener {
            dismiss()
        }

        rv.layoutManager = LinearLayoutManager(context)
        val adapter = SelectUserAdapter<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()

        adapter.setList(CommonStatusManager.getInstance().getSelectedCopy())
        // position indexes a fresh getSelectedCopy, which matches the rows as long as the adapter
        // was last filled from the same selection state. The list is not changed here; the
        // observer below refreshes it.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_select_user_dialog_remove -> {
                    CommonStatusManager.getInstance().removeUser(CommonStatusManager.getInstance().getSelectedCopy()[position])
                }
                else -> {
                }
            }
        }
        rv.adapter = adapter

        closeIv.setDebouncingListener {
            dismiss()
        }

        // The fragment is the lifecycle owner. Each change replaces the whole adapter list and the
        // count rather than updating single rows.
        CommonStatusManager.getInstance().selectedList.observe(this, androidx.lifecycle.Observer {
            adapter.setList(CommonStatusManager.getInstance().getSelectedCopy())
            title.text = "已选择(${CommonStatusManager.getInstance().getSelectedCopy().size})"
        })

    }
}

// Runs the action on click, ignoring repeated clicks on the same view within the given interval
private inline fun View.setDebouncingListener(interval: Long = 1000L, crossinline action: () -> Unit) {
    // ClickThrottle holds one hash and one time for all views. A click on the close icon therefore
    // runs at once when the outer area was the last view clicked, and the other way round.
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val hash = this@setDebouncingListener.hashCode()
            if (hash != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = this@setDebouncingListener.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            }
        }
    })
}
