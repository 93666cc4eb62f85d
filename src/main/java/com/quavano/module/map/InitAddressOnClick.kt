/*
 * Handles a tap on a search result: moves the map to the address, copies its fields into the
 * activity, then makes it the only checked row.
 */
package com.quavano.module.map

import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.LatLng
import com.drake.brv.BindingAdapter
import com.quavano.model.base.BaseMapAddress

class InitAddressOnClick(private val viewBinding: MapSearchActivity?) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, pos: Int) {
        val mapAddress: BaseMapAddress = onClick.getModel<Any>() as BaseMapAddress
        // Entries missing either coordinate are ignored entirely.
        if (mapAddress.latitude != null && mapAddress.longitude != null) {
            viewBinding!!.absLat = LatLng(mapAddress.latitude!!, mapAddress.longitude!!)
            viewBinding.fb = false
            viewBinding.aMap.moveCamera(CameraUpdateFactory.changeLatLng(viewBinding.absLat))
            // Null fields are stored as empty strings.
            viewBinding.detailAddress = mapAddress.address ?: ""
            viewBinding.provinceAddress = mapAddress.province ?: ""
            viewBinding.cityAddress = mapAddress.city ?: ""
            viewBinding.districtAddress = mapAddress.area ?: ""
            viewBinding.aoiName = mapAddress.name ?: ""
            viewBinding.showCenterMarker()
            // Clearing every item before checking this one keeps a single selection;
            // notifyDataSetChanged then rebinds the rows so InitAddressOnBind redraws the icons.
            viewBinding.addressItems.forEach {
                it.check = false
            }
            mapAddress.check = true
            onClick.bindingAdapter?.notifyDataSetChanged()
        }
    }
}
