/*
 * Shows the add-friend screen, whose three entry points (QR scan, mobile contacts and a search
 * box) only navigate to other routes. The base activity calls the overridden hooks: initView binds
 * the layout and wires the click listeners, while release2 and hasToolbar set up route injection
 * and the toolbar.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.AddFriendMessageViewModel
import com.quavano.im.databinding.ImActivityAddFriendBinding
import com.quavano.model.contact.entity.enum_.SearchFriendType
import app.routes.Routes
import app.routes.ContactRoutes
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/contact/AddFriendActivity")
class AddFriendActivity : ImBaseActivity() {

    lateinit var binding: ImActivityAddFriendBinding
    val addFriendViewModel: AddFriendMessageViewModel by viewModels()

    override fun release2() {
        // Injects the ARouter fields of this activity.
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.im_activity_add_friend

    /**
     * The apply block runs the toolbar setup as a side effect each time this is called, then
     * returns true. The back arrow closes the activity.
     */
    override fun hasToolbar(): Boolean = true.apply {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_add_friend)
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun initView(rootView: View) {
        binding = ImActivityAddFriendBinding.bind(rootView)

        binding.scanLayout.setOnClickListener {
            Routes.QrCodeScanRoute.build().navigation()
        }

        binding.mobileLayout.setOnClickListener {
            ContactRoutes.MobileFriendRoute.buildPostcard().navigation()
        }

        // A non-focusable field doesn't raise the keyboard when tapped, so the tap reaches the
        // click listener and opens the search screen instead.
        binding.searchBinding.imSearchEt.isFocusable = false
        binding.searchBinding.imSearchEt.setOnClickListener {
            ContactRoutes.SearchFriendRoute.buildPostcard(SearchFriendType.COMMON.name, "").navigation()
        }
        // The icon opens the same common search, with an empty initial string, as the text field
        // does.
        binding.searchBinding.imSearchIcon.setOnClickListener {
            ContactRoutes.SearchFriendRoute.buildPostcard(SearchFriendType.COMMON.name, "").navigation()
        }
        binding.searchBinding.imSearchEt.hint = "搜索姓名或手机号"
    }
    override fun refresh() {}
}
