/*
 * Binds education entries into the item_my_person_info layout as school, date range and a combined
 * major line. Null fields become empty text rather than being hidden.
 */
package com.quavano.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.personal.EducationVo
import com.quavano.personal.R

class MyPersonInfoAdapter : BaseQuickAdapter<EducationVo, BaseViewHolder>(R.layout.item_my_person_info, null) {

    override fun convert(holder: BaseViewHolder, item: EducationVo) {
        holder.setText(R.id.school_name, item.school ?: "")
        // Missing dates become empty, so an entry with only an entry date shows that date followed
        // by the dash.
        holder.setText(R.id.school_time, (item.entryDate ?: "") + " — "+(item.graduateDate ?: ""))
        // subject and educationForm each add two trailing spaces only when non-empty. For example,
        // subject "Math", form null and background "Bachelor" give "Math  Bachelor".
        holder.setText(R.id.school_major, (if (item.subject.isNullOrEmpty()) "" else item.subject.plus("  ")) + (if (item.educationForm.isNullOrEmpty()) "" else item.educationForm.plus("  ")) + (item.educationBackground
                ?: "")

        )
    }
}
