package com.quavano.im.contacts_new.ui.fragment

import android.view.View
import app.routes.ContactRoutes
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.databinding.ImFragmentContactMainNewBinding
import com.quavano.module.base.BaseFragment

/**
 * 通讯录：搜索联系人、新的朋友（好友申请）入口，下方为好友列表。
 */
class ContactNewMainFragment : BaseFragment() {

    private lateinit var binding: ImFragmentContactMainNewBinding

    override fun getLayoutId2(): Int = R.layout.im_fragment_contact_main_new

    override fun initContent(view: View) {
        binding = ImFragmentContactMainNewBinding.bind(view)

        // The box only opens the contact search page; typing happens there.
        binding.searchBinding.imSearchEt.isFocusable = false
        binding.searchBinding.imSearchEt.setOnClickListener {
            ContactRoutes.SearchContactsNewRoute.buildPostcard().navigation()
        }
        binding.newNoticeLayout.setOnClickListener {
            ContactRoutes.VerifyMessageRoute.buildPostcard().navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            ImmersionBar.setTitleBar(this@ContactNewMainFragment, binding.statusBarView)
            statusBarDarkFont(true)
            init()
        }
    }
}
