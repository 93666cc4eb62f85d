/*
 * Collects a company name and a province/city/county area, then asks the activity-scoped
 * EnterpriseViewModel to create the enterprise. Name edits and address picks both call
 * updateSubmitButton, which enables submit only when the name is non-blank and all three area
 * fields of the shared request are non-empty. The submit click copies the name into that same
 * request and calls createEnterprise. When createdEnterpriseNameView emits a non-null value, the
 * hosting activity, if it is a CreateOrJoinEnterpriseHost, opens the create-complete guide page.
 */
package com.quavano.enterprise.create

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.R
import com.quavano.enterprise.databinding.EntFragmentCreateEnterpriseBinding
import com.quavano.model.enterprise.body.CreateEnterpriseReq
import com.quavano.module.view.address.AddressPickerFragment
import com.quavano.view.kotlinextension.singleClick
import navigation.CreateOrJoinEnterpriseHost

class EntCreateEnterpriseFragment : EntCreateOrJoinEnterpriseBaseFragment() {
    lateinit var binding: EntFragmentCreateEnterpriseBinding
    /**
     * Sets the toolbar title as a side effect, then returns whatever the base class decides.
     */
    override fun isToolbarEnabled(): Boolean {
        setToolbarTitle(R.string.ent_title_bar_center_create_enterprise)
        return super.isToolbarEnabled()
    }

    private val viewModel: EnterpriseViewModel by activityViewModels()
    override fun initContent(view: View) {
        binding = EntFragmentCreateEnterpriseBinding.bind(view)
        val companyEditText = binding.edtCompanyName.getEditText()
        companyEditText.hint =
            getString(R.string.ent_input_hint_complete_company_name)

        // The icon callback only forwards to onAreaClick for analytics tracking, while the picker
        // is opened by the row's own singleClick below.
        binding.slChooseCompany.showIcon(R.mipmap.icon_arrow_right_black) {
            onAreaClick(it)
        }
        binding.slChooseCompany.getTextView().text =
            getString(R.string.ent_choose_company_area)
        binding.slChooseCompany.singleClick {
            KeyboardUtils.hideSoftInput(companyEditText)
            showAddressPicker()
        }
        companyEditText.doAfterTextChanged {
            updateSubmitButton()
        }

        binding.btnEnter.singleClick {
            KeyboardUtils.hideSoftInput(companyEditText)
            request.name = binding.edtCompanyName.getEditText().text.toString()
            viewModel.createEnterprise(request)
        }
    }

    fun updateSubmitButton() {
        val nameValid = binding.edtCompanyName.getEditText().text.isNotBlank()
        val addressValid = isAddressComplete()
        binding.btnEnter.isEnabled = nameValid && addressValid
    }

    /**
     * One request object per fragment: each address pick overwrites province, city and area, and
     * each submit overwrites name before sending it.
     */
    private val request = CreateEnterpriseReq()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null values are skipped, so only a created result navigates, and an activity that is not
        // a host is ignored by the safe cast.
        viewModel.createdEnterpriseNameView.observe(viewLifecycleOwner) { Const ->
            if (Const == null) return@observe
            (requireActivity() as? CreateOrJoinEnterpriseHost)?.openPage(CreateOrJoinEnterprisePageEnum.GUIDE_CREATE_COMPLETE)
        }
    }


    @SensorsDataInstrumented
    fun onAreaClick(view: View){
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getLayoutId2(): Int {
        return R.layout.ent_fragment_create_enterprise
    }

    private fun showAddressPicker() {
        AddressPickerFragment(0).showPicker(childFragmentManager) { province, city, county ->
            onAddressPicked(province, city, county)
        }
    }

    private fun onAddressPicked(province: ProvinceEntity, city: CityEntity, county: CountyEntity) {
        request.city = city.name
        request.province = province.name
        request.area = county.name

        // Names are joined with no separator, so picks "A", "B", "C" show as "ABC".
        binding.slChooseCompany.getTextView().text =
            "${province.name}${city.name}${county.name}"
        updateSubmitButton()
    }

    /**
     * The address is checked only for empty strings, whereas the name uses isNotBlank, so
     * whitespace-only names keep the button disabled.
     */
    private fun isAddressComplete(): Boolean {
        return request.province.isNotEmpty() && request.city.isNotEmpty() && request.area.isNotEmpty()
    }
}
