/*
 * A custom tab view for a TabLayout that shows a MainTabBean's name, icon and badge. bindData
 * stores the bean and resets the view to its unselected look. TabLayout selection callbacks then
 * switch the colour and icon between the bean's selected and unselected values. The binding is
 * created in onFinishInflate, so the view must be inflated from XML before any bind or badge call.
 */
package com.quavano.sy.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import bindable.DataBindable
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.sy.databinding.ItemMainTabIndicatorBinding
import app.tab.MainTabBean
import java.util.Locale

class ItemTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), TabLayout.OnTabSelectedListener, DataBindable<MainTabBean> {

    lateinit var viewBinding: ItemMainTabIndicatorBinding
    override var attachData: MainTabBean? = null

    /**
     * Counts up to this value are shown as text. Larger counts take the integer overload.
     */
    private val maxBadgeCount = 99

    override fun bindData(data: MainTabBean?) {
        this.attachData = data
        applyTabData(data)
    }

    fun applyTabData(data: MainTabBean?) {
        if (data == null) return
        viewBinding.tabTitle.text = data.tabName
        // Rebinding clears any earlier badge, so a reused view does not show the old count.
        viewBinding.badgeView.setBadgeCount(0)
        // A null tab is passed because the reset only reads attachData, never the tab.
        onTabUnselected(null)
    }

    /**
     * Set badge number
     */
    fun setBadgeNumber(aNumber: Int) {
        with(viewBinding) {
            // For example, -3 or 0 clear the badge, 42 is shown as the text "42", and 150 is
            // passed to setBadgeCount as a number.
            if (aNumber <= 0) {
                badgeView.setBadgeCount(0, true)
            } else if (aNumber <= maxBadgeCount) {
                badgeView.setBadgeCount(String.format(Locale.CHINA, "%d", aNumber))
            } else {
                badgeView.setBadgeCount(aNumber)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // viewBinding is lateinit. Touching it before inflation finishes throws
        // UninitializedPropertyAccessException.
        viewBinding = ItemMainTabIndicatorBinding.bind(this)
    }

    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        attachData?.apply {
            viewBinding.tabTitle.setTextColor(selectedTextColor)
            // A resource id of 0 means no icon, and the current image is left in place.
            if(selectedIconRes != 0){
                setIconResource(selectedIconRes)
            }
        }
        // Reports the tab selection to the Sensors Data analytics SDK after the view has been
        // updated.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        attachData?.apply {
            viewBinding.tabTitle.setTextColor(unselectedTextColor)
            // The title is set again here, so a deselected tab always shows the bean's name.
            viewBinding.tabTitle.text = tabName
            if(unselectedIconRes != 0){
                setIconResource(unselectedIconRes)
            }
        }
    }

    fun setIconResource(
        @DrawableRes imgRes: Int
    ) {
        viewBinding.tabImage.setImageResource(imgRes)
    }


    /**
     * Reselecting reapplies the selected style and reports the selection to analytics again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }
}
