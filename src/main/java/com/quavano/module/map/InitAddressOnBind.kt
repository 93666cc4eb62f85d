/*
 * Fills one search-result row from its BaseMapAddress model as a BindingAdapter bind callback. A
 * my-location entry gets a fixed title and a distance-plus-region subtitle; other entries show
 * name and address with the typed search text coloured blue. Selection comes from the model's
 * check flag, which InitAddressOnClick sets.
 */
package com.quavano.module.map

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.amap.api.maps2d.model.LatLng
import com.drake.brv.BindingAdapter
import com.quavano.model.base.BaseMapAddress
import com.quavano.module.databinding.MapSearchItemBinding
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.common.ColorPalette

class InitAddressOnBind(private val viewBinding: MapSearchActivity?) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        // The adapter's model must be a BaseMapAddress, or the cast throws.
        val mapAddress: BaseMapAddress = onBind.getModel<Any>() as BaseMapAddress
        // Reuse the cached item binding, or bind it reflectively on first use and cache it
        val binding = onBind.viewBinding as MapSearchItemBinding? ?: (MapSearchItemBinding::class.java.getMethod(
            "bind", View::class.java
        ).invoke(
            null, onBind.itemView
        ) as MapSearchItemBinding).also {
            onBind.viewBinding = it
        }
        if (mapAddress.isMyLocation) {
            binding.tvMapTitle.text = "[位置]"
            // The bare region text is used when a coordinate is missing or the distance formats as
            // exactly "0m"; the null checks short-circuit before the !! unwraps.
            if (mapAddress.latitude == null || mapAddress.longitude == null ||
                viewBinding!!.formatDistance(
                    LatLng(
                        mapAddress.latitude!!,
                        mapAddress.longitude!!
                    )
                ) == "0m"
            ) {
                // Null parts are dropped and the rest joined with no separator, e.g. province A,
                // city B, area null, address C gives ABC.
                binding.tvMapSubtitle.text =
                    "${if (mapAddress.province == null) "" else mapAddress.province}" + "${if (mapAddress.city == null) "" else mapAddress.city}" + "${if (mapAddress.area == null) "" else mapAddress.area}" + if (mapAddress.address == null) "" else mapAddress.address
            } else {
                // e.g. a distance of 120m gives "120m  |  ABC".
                binding.tvMapSubtitle.text =
                    "${viewBinding!!.formatDistance(LatLng(mapAddress.latitude!!, mapAddress.longitude!!))}" + "  |  " + "${if (mapAddress.province == null) "" else mapAddress.province}" + "${if (mapAddress.city == null) "" else mapAddress.city}" + "${if (mapAddress.area == null) "" else mapAddress.area}" + if (mapAddress.address == null) "" else mapAddress.address
            }
            binding.imvMapIcon.setVisibleOrGone(mapAddress.check)
        } else {
            val ssb = SpannableStringBuilder(mapAddress.name ?: "")
            // Highlights only when the search text is non-empty and found in the name; a null name
            // fails the == true test.
            if (viewBinding!!.searchContent.isNotEmpty() && mapAddress.name?.contains(viewBinding.searchContent) == true) {
                val blueSpan = ForegroundColorSpan(ColorPalette.blueColor)
                // Only the last occurrence is coloured: name "Park Road Park" with search "Park"
                // gets a span from 10 to 14.
                ssb.setSpan(
                    blueSpan,
                    mapAddress.name!!.lastIndexOf(viewBinding.searchContent),
                    mapAddress.name!!.lastIndexOf(viewBinding.searchContent) + viewBinding.searchContent.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvMapTitle.text = ssb
            // Distance and separator are prefixed only when both coordinates exist; otherwise the
            // subtitle is just the address, or empty.
            val subTitle =
                if (mapAddress.latitude != null && mapAddress.longitude != null) viewBinding.formatDistance(
                    LatLng(mapAddress.latitude!!, mapAddress.longitude!!)
                ) + "  |  " + (mapAddress.address ?: "") else (mapAddress.address ?: "")
            val ssb1 = SpannableStringBuilder(subTitle)
            // The same last-occurrence highlight applies to the whole subtitle, so a match inside
            // the distance text can be coloured too.
            if (viewBinding.searchContent.isNotEmpty() && subTitle.contains(viewBinding.searchContent)) {
                val blueSpan = ForegroundColorSpan(ColorPalette.blueColor)
                ssb1.setSpan(
                    blueSpan,
                    subTitle.lastIndexOf(viewBinding.searchContent),
                    subTitle.lastIndexOf(viewBinding.searchContent) + viewBinding.searchContent.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvMapSubtitle.text = ssb1
            binding.imvMapIcon.setVisibleOrGone(mapAddress.check)
        }
    }
}
