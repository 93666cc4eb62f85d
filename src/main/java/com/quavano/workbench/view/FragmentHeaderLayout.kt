/*
 * Builds a header view that shows the current tenant's avatar, name and certification tags, and
 * forwards taps to listeners the host sets. The init block injects dependencies, inflates the
 * layout, looks up the child views and shows a first tenant name from the logged-in user.
 * bindTenant and bindAuthState later replace that name and the certification area from a Tenant.
 * The two listener fields start as null, so taps before the setters are called do nothing.
 */
package com.quavano.workbench.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.model.personal.AuthCertTypeEnum
import com.quavano.model.personal.AuthStatusEnum
import com.quavano.model.personal.Tenant
import com.quavano.model.personal.TenantType
import com.quavano.module.arouter.provider.personal.PersonalService
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.EntAvatarUtils
import com.quavano.view.kotlinextension.noDoubleClick
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.widgets.AvatarImageView
import com.quavano.workbench.R
import com.quavano.workbench.TagAdapter

/**
 * 用户信息头部
 */
class FragmentHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Each view is looked up once in init from the inflated layout and is non-null after
     * construction.
     */
    private val avatarView: AvatarImageView
    private val companyNameView: TextView
    private val switchCompanyView: ImageView
    private val moreView: ImageView
    private val certiListView: RecyclerView
    private val tagView: TextView
    private val tenantLayout: ConstraintLayout

    /**
     * This is assigned only in the certified branch of bindAuthState, so reading it before that
     * branch has run throws.
     */
    private lateinit var tagAdapter: TagAdapter
    private var switchTenantListener: SwitchTenantListener? = null
    private var clickListener: HeaderClickListener? = null

    /**
     * ARouter's inject in init fills this field, and JvmField exposes it as a plain field for the
     * injector.
     */
    @JvmField
    @Autowired
    var personalService: PersonalService? = null

    init {
        ARouter.getInstance().inject(this)
        // Passing this as the root attaches the layout's children to this view, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.wb_layout_fragment_header, this)
        avatarView = findViewById(R.id.imv_user_name)
        companyNameView = findViewById(R.id.tv_company_name)
        switchCompanyView = findViewById(R.id.imv_switch_company)
        moreView = findViewById(R.id.imv_more)
        certiListView = findViewById(R.id.imv_certi)
        tagView = findViewById(R.id.text_tag)
        tenantLayout = findViewById(R.id.tenant_cl)

        // Tapping the tenant area and tapping the switch icon both reach the same onSwitchTenant
        // call.
        tenantLayout.noDoubleClick {
            switchTenantListener?.onSwitchTenant()
        }

        // Shows an empty name when the user info, tenant or tenant name is null, until bindTenant
        // sets the real one.
        companyNameView.text = WygUserManager.getInstance().userInfo?.tenant?.tenantName ?: ""

        switchCompanyView.noDoubleClick {
            switchTenantListener?.onSwitchTenant()
        }

        moreView.noDoubleClick {
            clickListener?.onHeaderClick()
        }
    }

    /**
     * A null tenant leaves every view unchanged. The status is compared by enum name. For example,
     * a CERTIFIED tenant with an empty authCertType shows a single DEFAULT tag, while any other
     * status hides the list and shows tagView.
     */
    fun bindAuthState(tenant: Tenant?, context: Context) {
        if (tenant == null) return
        var certList: Collection<String>? = tenant.authCertType
        if (tenant.authStatus == AuthStatusEnum.CERTIFIED.name) {
            certiListView.setVisible()
            tagView.setGone()
            if (certList.isNullOrEmpty()) {
                certList = mutableListOf(AuthCertTypeEnum.DEFAULT.name)
            }
            // Each certified bind builds a new layout manager and adapter, and lays the tags out
            // in one horizontal row.
            certiListView.layoutManager = LinearLayoutManager(context)
            (certiListView.layoutManager as LinearLayoutManager).setOrientation(RecyclerView.HORIZONTAL)
            tagAdapter = TagAdapter()
            certiListView.adapter = tagAdapter
            tagAdapter.setList(certList)
        } else {
            certiListView.setGone()
            tagView.setVisible()
        }
    }

    fun bindTenant(tenant: Tenant?) {
        if (tenant != null) {
            // The fifth argument is true for every tenant kind except PERSON, compared by name,
            // and a null avatar is passed as an empty string.
            EntAvatarUtils.setAvatar(
                avatarView,
                tenant.tenantName,
                tenant.avatar ?: "",
                22F,
                tenant.kind != TenantType.PERSON.name,
                true
            )
            companyNameView.text = tenant.tenantName
        }
    }

    /**
     * This overloads View.setOnClickListener by parameter type and sets no View click listener.
     * Only taps on moreView reach this listener.
     */
    fun setOnClickListener(onClickListener: HeaderClickListener) {
        clickListener = onClickListener
    }

    fun setOnSwitchTenantClickListener(onSwitchTenantClickListener: SwitchTenantListener) {
        switchTenantListener = onSwitchTenantClickListener
    }

    interface HeaderClickListener {
        fun onHeaderClick()
    }

    interface SwitchTenantListener {
        fun onSwitchTenant()
    }
}
