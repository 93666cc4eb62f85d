/*
 * Binds department member rows: each row shows name, avatar, a horizontal tag list and a
 * comma-joined line of department names. The nested list registers two model types. A Boolean
 * becomes the leader marker layout, shown or hidden by its value, and a String becomes a plain
 * label. For leaders, the marker is added as a header before the tags are assigned as models. The
 * department line is hidden when the joined text is empty.
 */
package com.quavano.im.contacts_new.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemLabelText2Binding
import com.quavano.im.databinding.ImItemLabelText3Binding
import com.quavano.model.contact.entity.resp.DeptUserResp
import com.quavano.view.kotlinextension.setVisibleOrGone

class MyCompanyUserAdapter<T> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_user_new) {

    init {
        //添加Item中可点击的坤件
        addChildClickViewIds(R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Items that are not DeptUserResp are skipped.
        if (item is DeptUserResp) {
            holder.setText(R.id.im_item_user_new_name, item.userName)
            IMAvatarUtils.setAvatar(
                holder.getView<IMAvatarImageView>(R.id.im_item_user_new_logo),
                item.userName,
                item.avatar
            )

            //标签
            holder.getView<RecyclerView>(R.id.im_item_user_new_rv)?.let {
                it.linear(RecyclerView.HORIZONTAL)
                    .setup {
                        addType<Boolean>(R.layout.im_item_label_text3)
                        addType<String>(R.layout.im_item_label_text2)
                        onBind {
                            val data = _data
                            // A Boolean can only come from the leader header added below, while
                            // the userTag models are Strings.
                            if (data is Boolean){
                                val mViewBinding = getBinding<ImItemLabelText3Binding>()
                                mViewBinding.root.setVisibleOrGone(data)
                            }else if (data is String){
                                val mViewBinding2 = getBinding<ImItemLabelText2Binding>()
                                mViewBinding2.labelText.text = data  //赋值数据
                            }
                        }
                    }
                // department leaders get an extra leading tag item
                item.isDeptLeader?.let { data ->
                    if (data){
                        // addHeader puts the true value ahead of the tags, so the leader marker
                        // appears first and is visible. A null or false isDeptLeader adds nothing.
                        it.bindingAdapter.addHeader(true)
                    }
                }

                // Visibility depends only on userTag. A leader with no tags still gets the header
                // added, but the whole list is hidden.
                holder.getView<View>(R.id.im_item_user_new_rv).setVisibleOrGone(
                    item.userTag.isNullOrEmpty().not()
                )
                it.models = item.userTag
            }

            // Index 0 starts fresh and later names are appended after a comma. A null deptName
            // becomes an empty segment, so names ["Sales", null, "Ops"] give "Sales,,Ops". A null
            // or empty deptList gives "".
            val sb: String =
                item.deptList?.foldIndexed("") { index, acc, deptList ->
                    if (index == 0) "${deptList.deptName ?: ""}"
                    else acc + ",${deptList.deptName ?: ""}"
                } ?: ""

            holder.getView<TextView>(R.id.im_item_user_new_dept)?.let {
                it.text = sb
                // The line is hidden when there are no departments, or when the single department
                // has an empty or null name.
                it.setVisibleOrGone(sb.isNotEmpty())
            }

        }
    }
}
