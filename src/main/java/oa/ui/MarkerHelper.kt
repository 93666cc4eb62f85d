/*
 * Places a map marker whose icon is a snapshot of a MapTipsView labelled with a sort number and a
 * count of minutes. addResidenceMarker adds the view to a container as invisible, and after layout
 * the posted addMarkerAndHide turns its bitmap into the marker icon, registers the click listener
 * and removes the view from layout.
 */
package oa.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.quavano.module.base.BaseApplication
import com.quavano.module.view.MapTipsView
import com.quavano.oa.R
import kotlin.jvm.internal.Ref

object MarkerHelper {

    fun addMarkerAndHide(
        markOption: Ref.ObjectRef<MarkerOptions?>,
        view: MapTipsView,
        aMap: AMap,
        listener: AMap.OnMarkerClickListener
    ) {
        markOption.element!!.icon(BitmapDescriptorFactory.fromBitmap(view.getBitmap()))
        aMap.addMarker(markOption.element)
        // The listener is set on the whole map, so each call replaces the listener set by earlier
        // markers.
        aMap.setOnMarkerClickListener(listener)
        view.visibility = View.GONE
    }

    fun addResidenceMarker(
        viewGroup: ViewGroup,
        aMap: AMap,
        latLng: LatLng,
        sortNum: Int,
        residenceTime: Int,
        isShowRed: Boolean = false,
        listener: AMap.OnMarkerClickListener
    ) {
        val markOption = Ref.ObjectRef<MarkerOptions?>()
        markOption.element = MarkerOptions()
        markOption.element!!.position(latLng)
        markOption.element!!.draggable(true)

        // Colour bands by minutes: 20 falls in 6..30 and gets the second colour, while negative
        // values and anything above 125 get the fifth.
        @ColorRes val colorRes: Int = when (residenceTime) {
            in 0..5 -> R.color.oa_one_color
            in 6..30 -> R.color.oa_two_color
            in 31..75 -> R.color.oa_three_color
            in 76..125 -> R.color.oa_four_color
            else -> R.color.oa_five_color
        }


        // 将布局转换为view
        val view = MapTipsView(
            BaseApplication.getAppContext(),
            colorRes,
            java.lang.String.format("%s(%s分钟)", sortNum, residenceTime),
            isShowRed
        )
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 添加view到容器中
        viewGroup.addView(view)
        // INVISIBLE, unlike GONE, keeps the view measured and laid out, so the bitmap taken after
        // post has a size.
        view.visibility = View.INVISIBLE
        //将控件的内容转换成覆盖物
        view.post { addMarkerAndHide(markOption, view, aMap, listener) }
    }
}
