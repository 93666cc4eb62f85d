/*
 * Configures the colleague list of SearchContactsNewActivity. It registers ColleagueResultRecord
 * with the im_item_my_colleague layout, binds each row, and opens the colleague's info on a root
 * click. Binding follows ColleagueBinder but reads activity.keyword directly and calls getBinding
 * at each use. Tenant entries collapse to the first one, and tapping the more icon flips the
 * record's expand flag and notifies the adapter, so the row binds again with the new list and
 * icon. A click on a nested tenant row also opens the outer colleague's info.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.onClick
import com.quavano.view.kotlinextension.setVisibleOrGone

class ColleagueSetup(private val activity: SearchContactsNewActivity) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<ColleagueResultRecord>(R.layout.im_item_my_colleague)
        setup.onBind {
            val bean = getModel<ColleagueResultRecord>()

            val logo = getBinding<ImItemMyColleagueBinding>().logo

            IMAvatarUtils.setAvatar(logo, bean.userName, bean.avatar)

            var name = bean.userName ?: ""

            // Highlight the matched keyword inside the colleague name
            if (activity.keyword.isNotEmpty() && name.contains(activity.keyword)) {
                // For example, keyword ab in abcde gives prefixIndex 0, so the first span is
                // empty, 0–2 gets im_2A59F2 and 2–5 stays dark.
                val prefixIndex= name.indexOf(activity.keyword)
                if (prefixIndex!=-1) {
                    getBinding<ImItemMyColleagueBinding>().name.text= SpannableStringBuilder().let { sb ->
                        sb.append(name)
                        sb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)), 0,                    prefixIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        sb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),prefixIndex, activity.keyword.length+prefixIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        sb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),prefixIndex+ activity.keyword.length, name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        sb
                    }

                }else{
                    getBinding<ImItemMyColleagueBinding>().name.text= name
                }

            } else {
                getBinding<ImItemMyColleagueBinding>().name.text= name
            }



            // This click uses the bean captured by this bind, which is the outer colleague and not
            // the tenant entry that was tapped.
            getBinding<ImItemMyColleagueBinding>().remarkList.linear().setup {
                onClick(R.id.root) {
                    activity.openColleagueInfo(bean)
                }
            }
            // Collapsed items show only the first tenant entry
            getBinding<ImItemMyColleagueBinding>().remarkList.models=if (bean.expand.booleanOrFalse) bean.tenantEmployeeInfos else  bean.tenantEmployeeInfos?.take(1)


            getBinding<ImItemMyColleagueBinding>().moreIcon.background= context.resources.getDrawable(if (bean.expand.booleanOrFalse) R.mipmap.icon_top else R.mipmap.icon_bottom2)
            // The icon is hidden with one tenant entry or fewer, because collapsing would change
            // nothing.
            getBinding<ImItemMyColleagueBinding>().moreIcon.setVisibleOrGone(bean.tenantEmployeeInfos?.size.intOrZero>1)


            // The flag is stored on the model, so it survives holder reuse. The notify calls make
            // the row bind again, and that bind reads the flipped value. delayTime 1000 is passed
            // to the onClick extension.
            getBinding<ImItemMyColleagueBinding>().moreIcon.onClick(delayTime = 1000) {
                bean.expand = !bean.expand.booleanOrFalse
                setup.notifyItemChanged(layoutPosition)
                setup.notifyDataSetChanged()
            }

        }

        // A tap on the row root opens info for the row's record. This is separate from the root
        // handler inside the nested list.
        setup.onFastClick(R.id.root) {
            activity.openColleagueInfo(getModel())
        }
    }
}
