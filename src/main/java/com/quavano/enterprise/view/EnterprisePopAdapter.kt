/*
 * Renders a tenant chooser list in which each row is a pair of a view-type code and a Tenant.
 * getView creates a new row on every call. Enterprise rows go through bindTenantToView, which
 * paints the name, avatar, checked highlight and verification state and wires the verify link. A
 * switch-button row styles its button by comparing the checked tenant with its own. The source
 * string is mutable state that is read only when a verify link is clicked, so setSource also
 * affects rows already bound.
 */
package com.quavano.enterprise.view

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.constants2.ApiUrls
import app.enterprise.verify.VerifyStatusBinder
import app.jump.SchemeRouter
import app.tenant.TenantMessage
import colors.ColorResolver
import com.quavano.enterprise.R
import com.quavano.model.personal.EmployeeStatus
import com.quavano.model.personal.Tenant
import com.quavano.model.personal.TenantType
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.EntAvatarUtils
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.widgets.AvatarImageView
import events.CallEventReporter

/**
 * typeCount is returned as the view-type count, so it must exceed every type code stored in
 * tenantItems; with codes up to TYPE_FOOTER that means at least 6.
 */
class EnterprisePopAdapter(
    private var tenantItems: List<Pair<Int, Tenant>>,
    val typeCount: Int,
    src: String
) : BaseAdapter() {

    private var source = src

    companion object {
        const val TYPE_ENTERPRISE = 0x00
        const val TYPE_SECTION = 0x01
        const val TYPE_HEADER = 0x02
        const val TYPE_EMPTY = 0x03
        /**
         * -1 equals the value Android's Adapter uses for rows the list does not recycle.
         */
        const val TYPE_NONE = -1
        const val TYPE_SWITCH_BUTTON = 0x04
        const val TYPE_FOOTER = 0x05
    }

    fun setSource(src: String) {
        this.source = src
    }

    /**
     * 获取当前 source
     */
    fun getSource(): String {
        return source
    }

    override fun getItem(position: Int): Pair<Int, Tenant> {
        return tenantItems[position]
    }

    /**
     * The position doubles as the id, so ids are not stable across replaceItems.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return tenantItems.size
    }

    /**
     * The type code is the first element of each pair, so rows of every type still carry a
     * non-null Tenant in second.
     */
    override fun getItemViewType(position: Int): Int {
        return tenantItems[position].first
    }

    override fun getViewTypeCount(): Int {
        return typeCount
    }

    /**
     * A new view is built on every call, and types other than enterprise and switch button become
     * an empty View with nothing bound.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        var manageTv: TextView?

        val itemViewType = getItemViewType(position)
        if (itemViewType == TYPE_ENTERPRISE) {
            val inflater = LayoutInflater.from(parent?.context)
            view = inflater.inflate(R.layout.ent_item_enterprise_list, parent, false)
        } else if (itemViewType == TYPE_SWITCH_BUTTON) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.ent_item_commit, parent, false)
        } else {
            view = View(parent?.context)
        }

        when (itemViewType) {
            TYPE_ENTERPRISE -> {
                bindTenantToView(tenantItems[position].second, view)
            }
            TYPE_SWITCH_BUTTON -> {
                // Scans every row and keeps the id of the last checked tenant; with none checked
                // it stays empty. Example: if the checked tenant is "t2" and this row's tenant is
                // "t2", the button gets drawable_btn_alpha, and any other id gives
                // drawable_btn_radius.
                var chooseTenantId: String? = ""
                for (item in tenantItems) {
                    val tenant = item.second
                    if (tenant.checked) {
                        chooseTenantId = tenant.tenantId
                    }
                }
                // The drawable lookup needs a context, so with no parent the button keeps its
                // layout background.
                if (parent != null) {
                    manageTv = view.findViewById(R.id.commit_switch_tv)
                    manageTv?.background = ContextCompat.getDrawable(
                        parent.context,
                        if (TextUtils.equals(
                                chooseTenantId,
                                tenantItems[position].second.tenantId
                            )
                        ) R.drawable.drawable_btn_alpha else R.drawable.drawable_btn_radius
                    )
                }
            }
        }
        return view
    }

    /**
     * 绑定租户信息和选中状态到view
     * @param tenant 租户信息
     * @param view 列表项视图
     */
    fun bindTenantToView(tenant: Tenant, view: View?) {
        // A null view is ignored; otherwise the view must contain every id looked up below,
        // because the results are used without null checks.
        if (view != null) {
            val tenantNameTv = view.findViewById<TextView>(R.id.tv_enterprise_name)
            val verifyStatusLayout = view.findViewById<LinearLayout>(R.id.ll_verify_status)
            val verifyStatusTv = view.findViewById<TextView>(R.id.tv_verify_status)
            val manageTv = view.findViewById<TextView>(R.id.manage_tv)
            val imgAvatar = view.findViewById<AvatarImageView>(R.id.imv_icon)
            val checkedLayout = view.findViewById<ConstraintLayout>(R.id.cl_container)
            val checkIcon = view.findViewById<ImageView>(R.id.check_iv)

            // A FORBID employee gets grey text and skips the highlight, which leaves the
            // background as inflated. Otherwise checked rows get an 8-radius filled background and
            // unchecked rows have it cleared.
            if (tenant.employeeStatus == EmployeeStatus.FORBID.name) {
                tenantNameTv.setTextColor(Color.parseColor("#C9CDD4"))
            } else {
                tenantNameTv.setTextColorRes(R.color.wyg_color_text_primary_dark)
                if (tenant.checked) {
                    checkedLayout.configureShape {
                        it.setCornerRadius(8.roundToInt())
                        it.setFillColor(ColorResolver.getColor(R.color.wyg_color_e5e8f5))
                    }
                } else {
                    checkedLayout.configureShape {
                        it.clearBackground()
                    }
                }
            }
            // A null avatar is passed as empty, and the last flag is true for every kind other
            // than PERSON.
            EntAvatarUtils.setAvatar(
                imgAvatar,
                tenant.tenantName,
                tenant.avatar ?: "",
                8f,
                tenant.kind != TenantType.PERSON.name
            )
            tenantNameTv.text = tenant.tenantName

            // The binder sets manageTv's text, which the next check reads, so it must run first.
            VerifyStatusBinder.bindVerifyState(tenant, manageTv, checkIcon, tenant.checked, verifyStatusLayout, verifyStatusTv)

            // While the label shows the in-progress text, the link gets no click listener at all.
            if (manageTv.text != "认证中...") {
                manageTv.setOnClickListener {
                    // Posts the tenant id with source as read at click time. It then opens the
                    // personal verify URL for kind "PERSON", or otherwise the enterprise one
                    // carrying enterpriseId and tenantId; both append the user's token and
                    // source=android.
                    CallEventReporter.getDefault().post(TenantMessage<Any?>(tenant.tenantId, source))
                    if (tenant.kind == "PERSON") {
                        SchemeRouter.open(
                            view.context,
                            ApiUrls.personalVerifyUrl() + "&satoken=" + WygUserManager.getInstanceLazy().getToken() + "&source=android"
                        )
                    } else {
                        SchemeRouter.open(
                            view.context,
                            ApiUrls.enterpriseVerifyUrl() + "&id=" + tenant.enterpriseId + "&tenantId=" + tenant.tenantId + "&satoken="
                                    + WygUserManager.getInstanceLazy().getToken() + "&source=android"
                        )
                    }
                }
            }
        }
    }

    /**
     * 替换数据
     */
    fun replaceItems(dataTemp: List<Pair<Int, Tenant>>) {
        // Copies the list, so later changes to the dataTemp list itself don't reach the adapter.
        // It sends no notification, so callers must call notifyDataSetChanged to redraw.
        tenantItems = dataTemp.toList()
    }
}
