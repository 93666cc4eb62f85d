/*
 * Binds QualificationToVO items to the item_qualification row layout, in one of two modes picked
 * by the constructor's type value: type 1 shows a company qualification, while null or any other
 * value shows a personal credential. Each bind fills fixed header views through the holder, then
 * empties content_layout and appends label/value rows made by buildInfoRow. Clicks on look_tv are
 * registered when the adapter is built, so they reach the host's child-click listener. Items that
 * are not QualificationToVO are left unbound.
 */
package com.quavano.personal.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import valrovex.util.DensityUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.personal.QualificationToVO
import com.quavano.personal.R

class QualificationListAdapter<T>(var type: Int?) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_qualification) {

    init {
        // Registering the id here lets BaseQuickAdapter route taps on look_tv to the child-click
        // listener rather than the item-click listener.
        addChildClickViewIds(R.id.look_tv)
    }

    /**
     * Builds one row as a LinearLayout in its default horizontal orientation, holding a label that
     * gets ": " appended and a value beside it. The 8dp top margin spaces rows apart. Each call
     * creates new views, so every bind builds fresh rows.
     */
    fun buildInfoRow(left: String, right: String): View {
        val linearLayout = LinearLayout(context)
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DensityUtils.dp2px(8f)
        linearLayout.layoutParams = layoutParams

        val leftTv = TextView(context)
        // Text size is set on the paint in pixels converted from 13sp, bypassing the TextView's
        // own unit handling.
        leftTv.paint.textSize = DensityUtils.sp2px(13f)
        leftTv.setTextColor(context.resources.getColor(R.color.wyg_color_text_primary))
        leftTv.text = "$left: "

        val rightTv = TextView(context)
        rightTv.text = right
        rightTv.paint.textSize = DensityUtils.sp2px(13f)
        rightTv.setTextColor(context.resources.getColor(R.color.wyg_color_text_primary_dark))

        linearLayout.addView(leftTv)
        linearLayout.addView(rightTv)
        return linearLayout
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        if (item is QualificationToVO) {
            if (type == null || type != 1) {
                item.apply {
                    holder.setGone(R.id.title_1, false)
                    // The title is the first non-empty field in this order: credentialName,
                    // qualificationName, jobType, majorType. For example, an empty credentialName
                    // and a qualificationName of "A" show "A". If all four are empty, the title is
                    // hidden.
                    when {
                        !TextUtils.isEmpty(credentialName) -> {
                            holder.setText(R.id.title_1, credentialName)
                        }

                        !TextUtils.isEmpty(qualificationName) -> {
                            holder.setText(R.id.title_1, qualificationName)
                        }

                        !TextUtils.isEmpty(jobType) -> {
                            holder.setText(R.id.title_1, jobType)
                        }

                        !TextUtils.isEmpty(majorType) -> {
                            holder.setText(R.id.title_1, majorType)
                        }

                        else -> {
                            holder.setGone(R.id.title_1, true)
                        }
                    }
                    holder.setText(R.id.title_2, "证书编号：")
                    holder.setText(R.id.right_title_2, credentialNo)
                    holder.setText(R.id.type_tv, credentialBigType)
                    holder.setText(R.id.source_tv, dataSource)

                    val linearLayout: LinearLayout = holder.getView(R.id.content_layout)
                    // Holders are recycled, so rows from the previously bound item must be cleared
                    // first or they would pile up under the new item.
                    linearLayout.removeAllViews()

                    // 动态填充内容
                    if (!TextUtils.isEmpty(postName)) {
                        // A non-empty postName replaces whatever title was picked above and makes
                        // the title visible again, even if the else branch had hidden it.
                        holder.setVisible(R.id.title_1, true)
                        holder.setText(R.id.title_1, postName)
                        val postNameValue = postName!!
                        linearLayout.addView(buildInfoRow("岗位名称", postNameValue))
                    }
                    if (!TextUtils.isEmpty(majorType)) {
                        val majorTypeValue = majorType!!
                        linearLayout.addView(buildInfoRow("作业类别", majorTypeValue))
                    }
                    // Only the first non-empty field among registerCompany, specialty,
                    // trainInstitutions and operateItem produces a row.
                    if (!TextUtils.isEmpty(registerCompany)) {
                        val value = registerCompany!!
                        linearLayout.addView(buildInfoRow("注册公司", value))
                    } else if (!TextUtils.isEmpty(specialty)) {
                        val value = specialty!!
                        linearLayout.addView(buildInfoRow("专业", value))
                    } else if (!TextUtils.isEmpty(trainInstitutions)) {
                        val value = trainInstitutions!!
                        linearLayout.addView(buildInfoRow("培训机构", value))
                    } else if (!TextUtils.isEmpty(operateItem)) {
                        val value = operateItem!!
                        linearLayout.addView(buildInfoRow("操作项目", value))
                    }
                    
                    // reviewOrganization takes precedence. Otherwise, when unit is non-empty, the
                    // certificate type decides between a specialty row and a unit row.
                    if (!TextUtils.isEmpty(reviewOrganization)) {
                        val value = reviewOrganization!!
                        linearLayout.addView(buildInfoRow("评审组织", value))
                    } else if (!TextUtils.isEmpty(unit)) {
                        if (credentialBigType?.contentEquals("注册证书") == true) {
                            // Keeps the text after the last "/" and strips backslashes, quotes,
                            // "}" and "]". For example, x/"y"}] becomes y. In this case unit
                            // itself is not shown.
                            val list = registerSpecialityList!!.split("/").last()
                            linearLayout.addView(buildInfoRow("专业", list.replace("\\", "")
                                .let { it.replace("\"", "") }
                                .let { it.replace("}", "") }
                                .let { it.replace("]", "") }))
                        } else {
                            val unitValue = unit!!
                            linearLayout.addView(buildInfoRow("发证单位", unitValue))
                        }
                    }
                }
            } else {
                item.apply {
                    holder.setText(R.id.title_1, companyQualificationName)
                    // type_tv is hidden for an empty or null issuer; otherwise it shows the
                    // issuer's name followed by a suffix.
                    if (TextUtils.isEmpty(issuingInstitutionName)) {
                        holder.setGone(R.id.type_tv, true)
                    } else {
                        holder.setGone(R.id.type_tv, false)
                        holder.setText(R.id.type_tv, "${issuingInstitutionName}颁发")
                    }
                    holder.setText(R.id.source_tv, source)
                    holder.setText(R.id.title_2, "资质类别: ")
                    holder.setText(R.id.right_title_2, companyQualificationCate)

                    val linearLayout = holder.getView<LinearLayout>(R.id.content_layout)
                    linearLayout.removeAllViews()
                    // The elvis fallback applies only to null, so an empty string still produces a
                    // row with a blank value.
                    linearLayout.addView(
                        buildInfoRow(
                            "证书编号",
                            companyQualificationCertificateNum ?: "暂无"
                        )
                    )
                    linearLayout.addView(buildInfoRow("发证日期", issuedDate ?: "暂无"))
                    linearLayout.addView(buildInfoRow("资质有效期至", certificateExpiryDate ?: "暂无"))
                }
            }
        }
    }
}
