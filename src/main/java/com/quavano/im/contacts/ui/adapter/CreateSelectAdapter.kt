/*
 * Binds the rows of a contact picker whose items can be friends, project members, recent contacts,
 * group members or department employees. convert checks each item's runtime type and fills the
 * name, avatar, checkbox, a secondary line and, for department employees only, a horizontal tag
 * list. Each branch goes through its conditions in a fixed order to decide whether the row is
 * locked and whether its checkbox shows as checked. All rows share keyword, which filter sets and
 * setKeyword highlights. Taps reach the host through the registered child click ids, or through
 * action with the item's adapter position.
 */
package com.quavano.im.contacts.ui.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemLabelText2Binding
import com.quavano.im.databinding.ImItemLabelText3Binding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.resp.DeptUserInfoResp
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * T is unconstrained: an item of any other type gets only the inflated layout, with nothing bound.
 * type is read only to let the current user stay selectable in SELECT_SINGLE mode, and action
 * receives an adapter position.
 */
class CreateSelectAdapter<T>(var type: CreateType, var action: (Int) -> Unit) : BaseQuickAdapter<T, BaseViewHolder>(
    R.layout.im_item_user_new2
) {
    init {
        // Registering root, the checkbox and the tag list makes BaseQuickAdapter report child
        // clicks on them. convert then switches root.isClickable per row to block taps on locked
        // rows.
        addChildClickViewIds(R.id.root)
        addChildClickViewIds(R.id.im_item_user_new_select_bt)
        addChildClickViewIds(R.id.im_item_user_new_rv)
    }

    /**
     * An empty keyword means no highlighting. Assigning this directly does not redraw any row;
     * filter does.
     */
    var keyword = ""

    /**
     * Views are recycled between item types, so every branch must set each view's visibility and
     * state explicitly. Otherwise a holder reused from another row type keeps that row's tags,
     * department text or checkbox state.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is MyFriendResp) {
            holder.setText(R.id.im_item_user_new_name, setKeyword(item.userName ?: ""))
            IMAvatarUtils.setAvatar(holder.getView(R.id.im_item_user_new_logo), item.userName, item.avatar)
            val mSelectImageView = holder.getView<CheckBox>(R.id.im_item_user_new_select_bt)
            val root = holder.getView<ConstraintLayout>(R.id.root)
            mSelectImageView.setVisible()
            Log.e("TAG", "convert1: ${item.groupMemberInnerExistResp?.isExist}")
            Log.e("TAG", "convert2: ${item.userStatusResp?.isDelete}")
            Log.e("TAG", "convert3: ${item.canSelect}")
            // The checks run in priority order: an existing group member is locked and checked, a
            // deleted user is locked and unchecked, and only then does canSelect decide.
            if (item.groupMemberInnerExistResp?.isExist.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            } else if (item.userStatusResp?.isDelete.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = false
            } else if (item.canSelect == null || item.canSelect == true) {
                root.isClickable = true
                mSelectImageView.isEnabled = true
                mSelectImageView.isChecked = item.select.booleanOrFalse
            } else {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            }
            //公司
            holder.getView<TextView>(R.id.im_item_user_new_dept).text = item.tenantName
            // The secondary line shows the tenant name and is hidden when that name is null or
            // empty.
            holder.getView<View>(R.id.im_item_user_new_dept).setVisibleOrGone(item.tenantName.isNullOrEmpty().not())


            // Only department employee rows fill the tag list, so it is hidden here to clear
            // whatever a recycled holder showed.
            holder.getView<View>(R.id.im_item_user_new_rv).setGone()
        } else if (item is MyProjectMemberResp) {
            holder.setText(R.id.im_item_user_new_name, setKeyword(item.userName ?: ""))
            val mSelectImageView = holder.getView<CheckBox>(R.id.im_item_user_new_select_bt)
            val root = holder.getView<ConstraintLayout>(R.id.root)
            mSelectImageView.setVisible()
            // The signed-in user, matched by IM user id, is locked and unchecked unless the picker
            // is in single-select mode. This check comes first, so it wins even when the user is
            // already a group member.
            if (item.userStatusResp?.imUserId == WygUserManager.getInstance().getImUserId() && type != CreateType.SELECT_SINGLE) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = false
            } else if (item.groupMemberInnerExistResp?.isExist.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            } else if (item.userStatusResp?.isDelete.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = false
            } else if (item.canSelect.booleanOrFalse) {
                root.isClickable = true
                mSelectImageView.isEnabled = true
                mSelectImageView.isChecked = item.select.booleanOrFalse
            } else {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            }
            IMAvatarUtils.setAvatar(holder.getView(R.id.im_item_user_new_logo), item.userName, item.avatar)

            // Project member rows carry no secondary line.
            holder.getView<View>(R.id.im_item_user_new_dept).setGone()

            holder.getView<View>(R.id.im_item_user_new_rv).setGone()
        } else if (item is RecentContactsResp) {
            holder.setText(R.id.im_item_user_new_name, setKeyword(item.name ?: ""))
            IMAvatarUtils.setAvatar(holder.getView(R.id.im_item_user_new_logo), item.name, item.avatar)
            val mSelectImageView = holder.getView<CheckBox>(R.id.im_item_user_new_select_bt)
            val root = holder.getView<ConstraintLayout>(R.id.root)
            mSelectImageView.setVisible()
            // Recent contacts expose imUserId directly rather than through userStatusResp. This
            // branch has no deleted-user check.
            if (item.imUserId == WygUserManager.getInstance().getImUserId() && type != CreateType.SELECT_SINGLE) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = false
            } else if (item.isGroupMember.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            } else if (!item.canSelect.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            } else {
                root.isClickable = true
                mSelectImageView.isEnabled = true
                mSelectImageView.isChecked = item.select.booleanOrFalse
            }
            //公司
            holder.getView<TextView>(R.id.im_item_user_new_dept).text = item.tenantName
            holder.getView<View>(R.id.im_item_user_new_dept).setVisibleOrGone(item.tenantName.isNullOrEmpty().not())

            holder.getView<View>(R.id.im_item_user_new_rv).setGone()
        } else if (item is GroupMemberResp) {
            // A remark is appended in parentheses: memberName "Li" with memberRemark "PM" gives
            // "Li(PM)". Because the highlight runs over the combined text, a keyword that matches
            // the remark is highlighted too.
            holder.setText(R.id.im_item_user_new_name, setKeyword(if (item.memberRemark.isNullOrEmpty()) item.memberName ?: "" else "${item.memberName ?: ""}(${item.memberRemark ?: ""})"))
            IMAvatarUtils.setAvatar(holder.getView(R.id.im_item_user_new_logo), item.memberName, item.memberAvatar)
            val mSelectImageView = holder.getView<CheckBox>(R.id.im_item_user_new_select_bt)
            val root = holder.getView<ConstraintLayout>(R.id.root)
            mSelectImageView.setVisible()
            if (item.userStatusResp?.imUserId == WygUserManager.getInstance().getImUserId() && type != CreateType.SELECT_SINGLE) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = false
            } else if (item.groupMemberInnerExistResp?.isExist.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            } else if (item.userStatusResp?.isDelete.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = false
            } else if (!item.canSelect.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            } else {
                root.isClickable = true
                mSelectImageView.isEnabled = true
                mSelectImageView.isChecked = item.select
            }

            holder.getView<View>(R.id.im_item_user_new_rv).setGone()

            holder.getView<View>(R.id.im_item_user_new_dept).setGone()
        } else if (item is DeptUserInfoResp) {
            // All display and selection fields for department employees live in the nested
            // selectorEmployeeResp. Status and membership come from the outer item.
            holder.setText(R.id.im_item_user_new_name, setKeyword(item.selectorEmployeeResp?.userName ?: ""))
            IMAvatarUtils.setAvatar(holder.getView(R.id.im_item_user_new_logo), item.selectorEmployeeResp?.userName, item.selectorEmployeeResp?.avatar)
            val mSelectImageView = holder.getView<CheckBox>(R.id.im_item_user_new_select_bt)
            val root = holder.getView<ConstraintLayout>(R.id.root)
            mSelectImageView.setVisible()
            if (item.userStatusResp?.imUserId == WygUserManager.getInstance().getImUserId() && type != CreateType.SELECT_SINGLE) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = false
            } else if (item.groupMemberInnerExistResp?.isExist.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            } else if (item.userStatusResp?.isDelete.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = false
            } else if (!item.selectorEmployeeResp?.canSelect.booleanOrFalse) {
                root.isClickable = false
                mSelectImageView.isEnabled = false
                mSelectImageView.isChecked = true
            } else {
                root.isClickable = true
                mSelectImageView.isEnabled = true
                mSelectImageView.isChecked = item.selectorEmployeeResp?.select.booleanOrFalse
            }
            // The tag list is set up again on each bind with two model types. A Boolean renders
            // the label_text3 layout, visible only when true. A String renders a text label.
            holder.getView<RecyclerView>(R.id.im_item_user_new_rv).linear(RecyclerView.HORIZONTAL).setup {
                addType<Boolean>(R.layout.im_item_label_text3)
                addType<String>(R.layout.im_item_label_text2)
                onBind {
                    when (val model = _data) {
                        is Boolean -> {
                            getBinding<ImItemLabelText3Binding>().run {
                                root.setVisibleOrGone(model)
                            }
                        }

                        is String -> {
                            getBinding<ImItemLabelText2Binding>().run {
                                labelText.text = model
                            }
                        }
                    }

                }
                onClick(R.id.root) {
                    // The position is looked up when the tap happens, so tapping a tag acts as a
                    // tap on this whole row.
                    action(getItemPosition(item))
                }
            }
            // The previous touch listener is kept as a view tag under the list's own id. Removing
            // it before adding a new one stops listeners from piling up across rebinds, which
            // would fire action several times per tap, including for items this holder no longer
            // shows.
            val tagRv = holder.getView<RecyclerView>(R.id.im_item_user_new_rv)
            (tagRv.getTag(R.id.im_item_user_new_rv) as? RecyclerView.OnItemTouchListener)?.let { tagRv.removeOnItemTouchListener(it) }
            tagRv.addOnItemTouchListener((@SuppressLint("ClickableViewAccessibility") object : RecyclerView.OnItemTouchListener {
                // The listener acts only on ACTION_UP in empty space, where no tag view sits under
                // the finger. It reports that as a row tap and returns true so the list does not
                // handle the event further.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // 仅在手指抬起（ACTION_UP）时处理
                    if (e.action == MotionEvent.ACTION_UP) {
                        // 检查触摸坐标是否不在任何子 View 内
                        val touchedChild = rv.findChildViewUnder(e.x, e.y)
                        if (touchedChild == null) {
                            // 拦截事件（true），并按点击整行处理
                            action(getItemPosition(item))
                            return true
                        }
                    }
                    return false // 不拦截，事件正常传递给子 View
                }

                // Nothing more is done with an intercepted gesture.
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            }).also { tagRv.setTag(R.id.im_item_user_new_rv, it) })

            // Department leaders get a Boolean true header, which the Boolean type renders as the
            // leader badge ahead of the tags.
            if (item.selectorEmployeeResp?.isDeptLeader.booleanOrFalse) {
                (holder.getView<RecyclerView>(R.id.im_item_user_new_rv)).bindingAdapter.addHeader(true)
            }

            // The whole list, badge included, is hidden when userTag is null or empty, so a leader
            // without tags shows no badge.
            holder.getView<View>(R.id.im_item_user_new_rv).setVisibleOrGone(item.selectorEmployeeResp?.userTag.isNullOrEmpty().not())

            holder.getView<RecyclerView>(R.id.im_item_user_new_rv).models = item.selectorEmployeeResp?.userTag

            //部门
            var deptNames = ""
            // Department names are joined with commas, and a null name becomes an empty string.
            // For example, "Sales", null and "Ops" give "Sales,,Ops". A null or empty list gives
            // "", which hides the line.
            if (item.selectorEmployeeResp?.deptList != null) {
                item.selectorEmployeeResp?.deptList?.withIndex()?.forEach { (index, entity) ->
                    if (index == 0) {
                        deptNames = entity.deptName ?: ""
                    } else {
                        deptNames += ("," + (entity.deptName ?: ""))
                    }
                }
            }
            holder.getView<TextView>(R.id.im_item_user_new_dept).text = deptNames
            holder.getView<View>(R.id.im_item_user_new_dept).setVisibleOrGone(deptNames.isNotEmpty())
        }
    }

    /**
     * Every visible row is rebound so that setKeyword applies the new keyword to each name.
     */
    fun filter(key: String) {
        this.keyword = key
        notifyDataSetChanged()
    }

    /**
     * The name is returned unchanged when keyword is empty or absent from it. Otherwise three
     * colour spans cover the text before the match, the match and the text after it. Example: name
     * "Zhang Wei" and keyword "Wei" give start 6, dark 0–6, blue 6–9, and an empty dark span 9–9.
     * Only the first, case-sensitive occurrence is highlighted.
     */
    private fun setKeyword(name: String): CharSequence {
        val text = SpannableStringBuilder()
        text.append(name)

        if (keyword.isNotEmpty() && name.contains(keyword)) {
            val start = name.indexOf(keyword)

            if (start != -1) {
                text.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)), 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // The highlight runs from start for keyword.length characters. The span before it
                // and the span after it keep the primary text colour, so the highlight stands out
                // against the rest of the name.
                text.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                text.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)), start + keyword.length, name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                return text
            }
        }

        // Without a match the plain String is returned, so the TextView shows it with its default
        // styling.
        return name

    }
}
