/*
 * Sets up the adapter rows for department search results shown in VideoSearchAddMemberActivity. On
 * each bind, the row gets an avatar and a name with the activity's current keyword highlighted. It
 * also fills a nested list of employee records that collapses to one entry, and sets a checkbox
 * whose state comes from the user's identity, group membership and deletion status. Tapping the
 * expand icon flips the model's expand flag and rebinds the row. Taps on the checkbox and the root
 * view both go back to the activity with the model and its position.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.orFalse
import com.quavano.view.kotlinextension.orZero
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle

internal class DeptListSetup(private val activity: VideoSearchAddMemberActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(_this: BindingAdapter, recyclerView: RecyclerView) {
        _this.addType<DeptSearchResp>(R.layout.im_item_my_colleague)
        _this.onBind {
            val model = getModel<DeptSearchResp>()
            val mBinding = getBinding<ImItemMyColleagueBinding>()
            IMAvatarUtils.setAvatar(mBinding.logo, model.userName, model.avatar)
            // A null user name becomes empty, so it never contains a non-empty keyword and the
            // plain branch shows blank text.
            val name = model.userName ?: ""
            if (activity.keyword.isNotEmpty() && name.contains(activity.keyword)) {
                val indexKeyword = name.indexOf(activity.keyword)
                if (indexKeyword != -1)  // 检查关键词是否存在
                {
                    // 创建 SpannableStringBuilder
                    val spannableStringBuilder =
                        SpannableStringBuilder().append(name).apply {
                            // Three spans split the name: dark before the match, blue for the
                            // match, dark after it. For name "abcde" and keyword "cd", index 2
                            // gives the ranges 0–2, 2–4 and 4–5.
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                indexKeyword,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                                indexKeyword,
                                indexKeyword + activity.keyword.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                indexKeyword + activity.keyword.length,
                                name.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                    // 设置 SpannableString 到 TextView
                    mBinding.name.text = spannableStringBuilder
                } else {
                    mBinding.name.text = name
                }

            } else {
                mBinding.name.text = name
            }
            // The nested list is set up again on every bind, so the employee info layout is
            // registered before models are assigned.
            mBinding.remarkList.linear()
                .setup {
                    addType<TenantEmployeeInfo>(R.layout.im_item_my_colleague_info)
                }
            // 未展开时只显示第一条
            mBinding.remarkList.models = if (model.expand.orFalse) {
                model.tenantEmployeeInfos
            } else {
                // When collapsed, the end index is the list size capped at 1. Three records give
                // subList(0, 1), an empty list gives subList(0, 0), and a null list leaves models
                // null.
                model.tenantEmployeeInfos?.subList(0, model.tenantEmployeeInfos?.size.orZero.coerceAtMost(1))
            }

            mBinding.moreIcon.setBackground(
                context.resources.getDrawable(
                    if (model.expand.orFalse) R.mipmap.icon_top else R.mipmap.icon_bottom2
                )
            )
            // The toggle icon appears only when more than one record exists to reveal.
            mBinding.moreIcon.setVisibleOrGone(model.tenantEmployeeInfos?.size.orZero > 1)
            mBinding.moreIcon.setOnClickListener(object : View.OnClickListener {
                // 1000ms 内重复点击同一视图不处理
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    val moreIcon = mBinding.moreIcon
                    // A click on a view whose hash differs from ClickThrottle.lastHash is handled
                    // at once and records that hash and time. ClickThrottle's state is held
                    // outside this row, not per view.
                    if (moreIcon.hashCode() != ClickThrottle.lastHash) {
                        ClickThrottle.lastHash = moreIcon.hashCode()
                        ClickThrottle.lastTime = System.currentTimeMillis()
                        model.expand = !model.expand.orFalse
                        // Rebinding re-runs onBind, which reads the flipped expand flag to choose
                        // the shown records and the top or bottom icon.
                        _this.notifyItemChanged(this@onBind.modelPosition)
                    } else if (System.currentTimeMillis() - ClickThrottle.lastTime > 1000L) {
                        ClickThrottle.lastTime = System.currentTimeMillis()
                        model.expand = !model.expand.orFalse
                        _this.notifyItemChanged(this@onBind.modelPosition)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            mBinding.selectBox.setVisible()
            //如果是员工本人，不可取消选择，不可点击
            if (model.userStatusResp?.imUserId == WygUserManager.getInstance().imUserId) {
                mBinding.rootContainer.setClickable(false)
                mBinding.selectBox.isEnabled = false
                mBinding.selectBox.isChecked = false
            } else if (model.groupMemberInnerExistResp?.isExist.orFalse) {
                //如果是已加入群组 滞灰色 点不了
                mBinding.rootContainer.setClickable(false)
                mBinding.selectBox.isEnabled = false
                mBinding.selectBox.isChecked = true
            } else if (model.userStatusResp?.isDelete.orFalse) {
                mBinding.rootContainer.setClickable(false)
                mBinding.selectBox.isEnabled = false
                mBinding.selectBox.isChecked = false
            } else {
                // Only here does the checkbox reflect the model's own select flag.
                mBinding.rootContainer.setClickable(true)
                mBinding.selectBox.isEnabled = true
                mBinding.selectBox.isChecked = model.select
            }
            // Checkbox taps go straight to the activity with the bound model and its position.
            mBinding.selectBox.setOnClickListener {
                activity.onItemSelected(model, modelPosition)
            }


        }
        // The root click is registered once on the adapter, not per bind, and reads the model at
        // the clicked position.
        with(_this) {
            R.id.root.onClick {
                activity.onItemSelected(getModel<DeptSearchResp>(), modelPosition)
            }
        }
    }
}
