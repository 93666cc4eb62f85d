/*
 * Sets up the friend search result list: FriendResultRecord items get the im_item_my_friend_new
 * layout, and each bound row shows avatar, name, labels and tenant. The search keyword is read
 * from the activity on every bind, so rebinding after a keyword change updates the highlighting.
 * Each row has its own nested horizontal label list, set up through RemarkItemSetup. A tap on the
 * row's root view passes the bound record back to the activity.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.*
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyFriendNewBinding
import com.quavano.model.contact.entity.resp.FriendResultRecord
import com.quavano.view.kotlinextension.*
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class ContactSearchFriendListSetup(private final val activity: SearchContactsNewActivity) : Function2<BindingAdapter, RecyclerView, Unit> {


    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        val imItemMyFriendNew = R.layout.im_item_my_friend_new
		// Types that are interfaces go into interfacePool and all others into typePool, so the
		// adapter finds the layout for FriendResultRecord models.
		if (Modifier.isInterface(FriendResultRecord::class.java.modifiers)) { adapter.interfacePool[typeOf<FriendResultRecord>()] = { imItemMyFriendNew } } else {
			adapter.typePool[typeOf<FriendResultRecord>()] = { imItemMyFriendNew }
		}
		adapter.onBind {

			// 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
			val binding: ImItemMyFriendNewBinding
			if (viewBinding == null) {
				val java = ImItemMyFriendNewBinding::class.java.getMethod("bind", View::class.java)
				val platformBind = java.invoke(null, itemView)
				binding = platformBind as ImItemMyFriendNewBinding
				viewBinding = binding
			} else {
				binding = viewBinding as ImItemMyFriendNewBinding
			}
			val model = getModel<FriendResultRecord>()
			IMAvatarUtils.setAvatar(binding.itemMyFriendLogo, model.userName,
				model.avatar
			)
			// A null userName becomes an empty string, so the keyword check and setText never
			// receive null.
			val content = model.userName ?: ""
			// 高亮显示名称中的搜索关键字
			if (activity.getKeyword().isNotEmpty() && content.contains(activity.getKeyword())) {
				// Matching is case-sensitive and only the first match is colored. For example,
				// with content "Alice Li" and keyword "Li", the lowercase "li" in Alice does not
				// match, so keyIndex is 6: 0..6 gets the dark color, 6..8 gets blue and 8..8 gets
				// dark.
				val keyIndex = content.indexOf(activity.getKeyword())
				if (keyIndex != -1) {
					var spannableStringBuilder = SpannableStringBuilder()
					spannableStringBuilder.append(content)
					spannableStringBuilder.setSpan(
						ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
						0,
						keyIndex,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE
					)
					spannableStringBuilder.setSpan(
						ForegroundColorSpan(context.resources
							.getColor(R.color.im_2A59F2)), keyIndex, keyIndex + activity.getKeyword().length,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE
					)
					spannableStringBuilder.setSpan(
						ForegroundColorSpan(
							context.resources.getColor(R.color.wyg_color_text_primary_dark)
						),
						keyIndex + activity.getKeyword().length,
						content.length,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE
					)
					binding.itemMyFriendName.setText(spannableStringBuilder)
				} else {
					binding.itemMyFriendName.setText(content)
				}
			} else {
				binding.itemMyFriendName.setText(content)
			}
			val remarkRv = binding.itemMyFriendRemarkRv
			// The nested label adapter is set up again on every bind, before the new label models
			// are assigned to it.
			remarkRv.linear(RecyclerView.HORIZONTAL).setup(RemarkItemSetup)
			binding.itemMyFriendRemarkRv.models = model.labelList
			val labelList = model.labelList
			// intOrZero turns a null labelList into 0, so rows without labels hide the label list.
			setVisibleOrGone(binding.itemMyFriendRemarkRv, intOrZero(labelList?.size) > 0)
			binding.itemMyFriendColleagueName.setText(model.tenantName.toString())
			// The tenant icon and name are shown only when tenantName is non-empty. Otherwise both
			// are gone, along with the text set above.
			setVisibleOrGone(binding.itemMyFriendColleagueIcon, !model.tenantName.isNullOrEmpty())
			setVisibleOrGone(binding.itemMyFriendColleagueName, !model.tenantName.isNullOrEmpty())
		}

		// Only taps on the view with id root are handled. The record bound to the tapped holder is
		// forwarded.
		adapter.onClick(R.id.root) {
            activity.forwardFriendClick(getModel<FriendResultRecord>())
        }
    }
}
