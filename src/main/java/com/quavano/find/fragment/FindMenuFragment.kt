/*
 * Shows a set of menu icons handed in through fragment arguments and opens the route of whichever
 * icon is tapped. newInstance stores the list as a Serializable argument, beforeContentCreate
 * reads it back into menuList, and initContent binds the view and attaches that list, so the icons
 * only appear if the read has happened first. Taps go through ItemClickListener, which logs the
 * click and then routes.
 */
package com.quavano.find.fragment

import android.os.Bundle
import android.view.View
import com.quavano.find.R
import com.quavano.find.databinding.FindFragmentFindMenuBinding
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.base.BaseFragment
import com.quavano.view.kotlinextension.intOrZero
import app.jump.SchemeRouter
import listener.WygOnItemChildClickListener
import app.tracking.ElementClickTracker

class FindMenuFragment : BaseFragment() {

    private lateinit var binding: FindFragmentFindMenuBinding
    private var menuList: List<WygIconVo>? = null

    override fun beforeContentCreate() {
        super.beforeContentCreate()
        // Reads back the list that newInstance stored under EXTRA_KEY_MENU_LIST.
        menuList = arguments?.getSerializable(EXTRA_KEY_MENU_LIST) as List<WygIconVo>
    }

    override fun initContent(view: View) {
        binding = FindFragmentFindMenuBinding.bind(view)
        binding.iconLayout.setWygOnItemChildClickListener(ItemClickListener(binding, this))
        // intOrZero maps a null list size to 0, so null and empty lists both skip attachData.
        if (menuList?.size.intOrZero() > 0) {
            binding.iconLayout.attachData(menuList.orEmpty())
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.find_fragment_find_menu
    }

    internal class ItemClickListener(
        private val binding: FindFragmentFindMenuBinding,
        private val fragment: FindMenuFragment
    ) : WygOnItemChildClickListener {
        override fun onItemChildClick(childPosition: Int, vo: WygIconVo) {
            ElementClickTracker.trackViewAppClick(
                view = binding.iconLayout,
                name = "${vo.title}-点击",
                position = "发现页"
            )
            // A null path falls back to an empty string.
            SchemeRouter.open(fragment.requireContext(), vo.path ?: "")
        }
    }

    companion object {
        const val EXTRA_KEY_MENU_LIST = "extra_key_menu_list"

        fun newInstance(iconVo: ArrayList<WygIconVo>): FindMenuFragment {
            val fragment = FindMenuFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_KEY_MENU_LIST, iconVo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
