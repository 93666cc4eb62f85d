/*
 * Shows the invite-code entry page of the create-or-join enterprise flow: initContent binds the
 * layout, styles the code container and wires up the text field and the join button. Every edit of
 * the field re-checks whether the join button is enabled. Code validation and navigation happen in
 * an InviteCodeJoinClickListener, which reads the same binding. initContent must run before
 * updateSubmitButton, because binding is lateinit.
 */
package com.quavano.enterprise.create

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.R
import com.quavano.enterprise.databinding.EntFragmentJoinEnterpriseByInviteCodeBinding
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dpF
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.setUpperCaseTransformation

class EntJoinEnterpriseByInviteCodeFragment : EntCreateOrJoinEnterpriseBaseFragment() {

    private val viewModel : EnterpriseViewModel by activityViewModels()
    lateinit var binding : EntFragmentJoinEnterpriseByInviteCodeBinding

    override fun getLayoutId2() = R.layout.ent_fragment_join_enterprise_by_invite_code

    @SuppressLint("RestrictedApi")
    override fun initContent(view: View) {
        // Binds to the view that is already inflated; binding is lateinit, so any access before
        // this line throws.
        binding = EntFragmentJoinEnterpriseByInviteCodeBinding.bind(view)
        binding.llInviteCode.apply {
            configureShape {
                it.setCornerRadius(6.dpF)
                it.setFillColor(Color.WHITE)
                it.setStroke(1.dp, Color.parseColor("#FFE5E6EB"))
            }
        }
        binding.edtInputPwd.apply {
            setUpperCaseTransformation()
            addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, so clearing the field disables the button and any
                    // non-empty text, even one character, enables it; the code's length is checked
                    // only on click.
                    updateSubmitButton()
                }

            })
        }

        // The listener gets this binding and fragment so it can read the typed code and reach the
        // host activity.
        binding.btnJoinCompany.setOnClickListener(InviteCodeJoinClickListener(
            anchor = binding.btnJoinCompany,
            binding = binding,
            fragment = this
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun updateSubmitButton() {
        val inviteCode = binding.edtInputPwd.text.toString()
        // The button starts in whatever enabled state the layout gives it until the first edit
        // triggers this check.
        binding.btnJoinCompany.isEnabled = inviteCode.isNotEmpty()
    }

}
