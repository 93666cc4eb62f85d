/*
 * Implements the host side of the enterprise create-or-join flow with one fragment container. The
 * container is filled once at first creation and then swapped by openPage, which maps each page
 * constant to a new fragment.
 */
package com.quavano.enterprise.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.enterprise.R
import navigation.CreateOrJoinEnterpriseHost

/**
 * Hosts the create-or-join enterprise pages: opens on the choice page and shows each page the
 * pages ask for, on top of the one before (back returns to it).
 */
@Route(path = "/enterprise/join")
class EntCreateOrJoinEnterpriseActivity : AppCompatActivity(), CreateOrJoinEnterpriseHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_fragment_container)
        // On recreation the fragment manager restores the fragments itself, so adding the first
        // page again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, EntCreateOrJoinEnterpriseFragment())
                .commit()
        }
    }

    override fun openPage(page: CreateOrJoinEnterprisePageEnum) {
        // The when is an expression, so a new enum constant without a branch stops compilation.
        val fragment: Fragment = when (page) {
            CreateOrJoinEnterprisePageEnum.GUIDE_CREATE -> EntCreateEnterpriseFragment()
            CreateOrJoinEnterprisePageEnum.GUIDE_CREATE_COMPLETE -> EntCreateEnterpriseResultFragment()
            CreateOrJoinEnterprisePageEnum.GUIDE_JOIN -> EntJoinEnterpriseFragment()
            CreateOrJoinEnterprisePageEnum.JOIN_BY_SEARCH_RESULT -> EntJoinEnterpriseApplyResultFragment()
            CreateOrJoinEnterprisePageEnum.JOIN_INVITE_CODE -> EntJoinEnterpriseByInviteCodeFragment()
            CreateOrJoinEnterprisePageEnum.JOIN_INVITE_CODE_RESULT -> EntJoinEnterpriseByInviteCodeResultFragment()
        }
        // Each call makes a new fragment, so opening one page twice leaves two back-stack entries.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_container, fragment)
            .addToBackStack(page.name)
            .commit()
    }
}
