/*
 * Shows a company's organisation as a drill-down screen: a breadcrumb row of departments, the
 * sub-departments of the current one, that department's members, and a horizontal, paged row of
 * group chats. refresh starts two view-model requests, and the observers set up in
 * observeViewModel pass the results to onDeptTreeLoaded, onGroupsLoaded and onUsersPageLoaded.
 * Picking a department, in the sub list or in the breadcrumb, updates orgPath, tenantId and deptId
 * and then calls autoRefresh. The onRefresh handler then asks the view model for that department's
 * members. observeViewModel runs last in initView, so binding and companyUserAdapter already exist
 * when any handler runs.
 */
package com.quavano.im.contacts_new.ui.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.contacts_new.request.ContactNewViewModel
import com.quavano.im.contacts_new.ui.adapter.MyCompanyUserAdapter
import com.quavano.im.databinding.ImActivityMyCompanyInfoBinding
import com.quavano.im.databinding.ImActivityMyCompanyInfoHeaderBinding
import com.quavano.im.databinding.ImItemGroupMemberNewBinding
import com.quavano.im.databinding.ImItemOrgTitleBinding
import com.quavano.im.databinding.ImItemOrganizationSubBinding
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.resp.DeptTreeResp
import com.quavano.model.contact.entity.resp.DeptUserResp
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.TagStyler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.routes.ContactRoutes
import app.routes.ContactNewRoutes
import app.routes.ImRoutes

@Route(path = "/contact_new/MyCompanyInfoNewActivity")
class MyCompanyInfoNewActivity : ImBaseActivity() {

    private val viewModel: ContactNewViewModel by viewModels()

    /**
     * Holds the latest tree response. Only the children of its first element fill the
     * sub-department list.
     */
    private var deptTrees: MutableList<DeptTreeResp> = mutableListOf()
    /**
     * Breadcrumb from the root to the department on screen, and its last element is the current
     * one. The title adapter reads its size to style that last item.
     */
    private var orgPath: MutableList<DeptTreeResp> = mutableListOf()
    private lateinit var headerBinding: ImActivityMyCompanyInfoHeaderBinding
    private lateinit var headerView: View
    private lateinit var binding: ImActivityMyCompanyInfoBinding
    private lateinit var companyUserAdapter: MyCompanyUserAdapter<DeptUserResp>
    /**
     * Members of the current department. onUserItemClick also indexes into this list by click
     * position.
     */
    private var companyUsers: MutableList<DeptUserResp> = mutableListOf()
    /**
     * tenantId and deptId name the department whose members onRefresh loads. They are set before
     * every autoRefresh.
     */
    private var tenantId = ""
    private var deptId = ""
    /**
     * Next page of the group list to request. It is taken from the response's current page and
     * advanced after each non-empty page.
     */
    private var pageNo = 1

    /**
     * ARouter fills this from the route extra "parentId". It scopes both requests in refresh and
     * the search route.
     */
    @Autowired(name = "parentId")
    @JvmField
    var parentId: String? = null

    @Autowired(name = "companyName")
    @JvmField
    var companyName: String? = null

    /**
     * The loading dialog shown here is dismissed in onDeptTreeLoaded, not when the group list
     * arrives.
     */
    override fun refresh() {
        //加载企业组织树
        showLoadingDialog(this)
        viewModel.getCompanyGroup(pageNo, "", parentId)
        viewModel.deptTreeInfo(parentId ?: "", "ALL")
    }

    private fun onGroupsLoaded(list: List<DeptUserResp>?) {
        if (list == null) return
        // Stops the refresh indicator that autoRefresh started. Load-more is disabled, so the
        // whole member list is replaced in one go.
        binding.orgRefreshLayout.finishRefresh()
        companyUsers = list.toMutableList()
        companyUserAdapter.setList(companyUsers)
    }

    private fun onDeptTreeLoaded(list: List<DeptTreeResp>?) {
        if (list == null) return

        deptTrees = list.toMutableList()
        // The contains check stops the root from being added again when the tree reloads. Only its
        // first arrival selects the root and starts the member load.
        if (deptTrees.size > 0 && !orgPath.contains(deptTrees[0])) {
            orgPath.add(deptTrees[0])
            tenantId = deptTrees[0].info?.tenantId ?: ""
            deptId = deptTrees[0].id ?: ""
            binding.orgRefreshLayout.autoRefresh()
        }

        binding.orgTitleRecyclerView.models = orgPath
        // Shows the first root's children, or an empty list if there is no root or it has no
        // children.
        binding.orgSubRecyclerView.models = deptTrees.firstOrNull()?.children ?: arrayListOf()

        // 控制加载框显示
        MainScope().launch {
            Log.e(
                javaClass.simpleName, "initObserver445: " + (deptTrees.firstOrNull()?.children?.size), null
            )
            // intOrZero turns a missing count into 0. For example, 600 children wait 500 ms before
            // the dialog closes, while 20 children close it at once.
            if ((deptTrees.firstOrNull()?.children?.size).intOrZero() > 500) {
                delay(500)
            }
            dismissLoadingDialog()
        }
    }

    private fun onUsersPageLoaded(resp: CommonPageResp<MyGroupResp>?) {
        if (resp == null) return
        // pageNo follows the page number the server reports, not the one that was requested.
        pageNo = resp.current

        // An empty first page means there are no groups, so the whole group section is hidden.
        if (resp.records.isEmpty() && pageNo == 1) {
            binding.groupRecyclerView.models = emptyList()
            binding.groupLayout.setGone()
            return
        }

        // An empty later page leaves the list and pageNo unchanged, so the next scroll to the end
        // asks for the same page again.
        if (resp.records.isEmpty()) return

        if (pageNo == 1) {
            binding.groupRecyclerView.models = resp.records
        } else {
            binding.groupRecyclerView.addModels(resp.records)
        }

        binding.groupLayout.setVisible()
        // Example: a response with current 2 and some records is appended, and pageNo becomes 3
        // for the next scroll-end request.
        pageNo++
    }

    private fun onSearchClick(view: View) {
        ContactNewRoutes.CompanySearchRoute.build(parentId).navigation()
    }

    private fun onUserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Guards the indexing below when the member list has been cleared during a department
        // switch.
        if (companyUsers.isEmpty()) return
        ContactRoutes.CardPersonRoute.buildPostcard(
                InfoType.CHECK.name,
                null,
                null,
                ChannelType.CHAT.name,
                companyUsers[position].userId
            ).navigation()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    private fun observeViewModel() {
        viewModel.deptUserListLive.observe(this) { onGroupsLoaded(it) }
        viewModel.deptTreeListLive.observe(this) { onDeptTreeLoaded(it) }
        viewModel.companyGroupListLive.observe(this) { onUsersPageLoaded(it) }
    }

    override fun initView(rootView: View) {
        binding = ImActivityMyCompanyInfoBinding.bind(rootView)
        binding.searchBinding.run {
            // The field is made non-focusable so a tap opens the search route instead of the
            // keyboard.
            imSearchEt.isFocusable = false
            imSearchEt.setOnClickListener { onSearchClick(it) }
        }

        // Inflated with no parent because the member adapter attaches it below as a header view.
        headerView = LayoutInflater.from(this).inflate(R.layout.im_activity_my_company_info_header, null)
        headerBinding = ImActivityMyCompanyInfoHeaderBinding.bind(headerView)

        binding.orgRefreshLayout.run {
            // Loads the members of the department held in tenantId and deptId. The result arrives
            // through deptUserListLive in onGroupsLoaded.
            onRefresh {
                pageNo = 1
                viewModel.deptUserList(tenantId, deptId)
            }
            onLoadMore { }
            // Refresh is on and load-more is off, so members always come from a single request per
            // department.
            setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true).setEnableRefresh(true).setEnableLoadMore(false)
        }

        // 我的群聊
        binding.groupRecyclerView.apply {
            linear(RecyclerView.HORIZONTAL).setup {
                addType<MyGroupResp>(R.layout.im_item_group_member_new)
                onBind {
                    val item = getModel<MyGroupResp>()
                    val binding = getBinding<ImItemGroupMemberNewBinding>()
                    IMAvatarUtils.setAvatar(binding.itemGroupMemberLogo, item.name, item.avatarUrl)

                    val groupAttr = item.groupAttr
                    // The role tag shows only when groupAttr is non-empty, and TagStyler supplies
                    // its label.
                    binding.itemGroupMemberRole.setVisibleOrGone(!groupAttr.isNullOrEmpty())
                    binding.itemGroupMemberRole.text = groupAttr?.run { TagStyler.getRelationshipLabel(groupAttr) } ?: ""
                    binding.itemGroupMemberName.text = item.name
                }

                onClick(R.id.root) {
                    val item = getModel<MyGroupResp>()
                    // Opens the chat using the group's IM id and chat type.
                    ImRoutes.ChatRoute.buildPostcard(item.imGroupId, item.chatType, "").navigation()
                }
            }


        }

        // 分页加载更多
        binding.groupRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 加载更多
                if (!recyclerView.canScrollHorizontally(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.getCompanyGroup(pageNo, "", parentId)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })


        // 树形结构列表
        binding.orgSubRecyclerView.apply {
            linear().setup {
                addType<DeptTreeResp>(R.layout.im_item_organization_sub)

                onBind {
                    val item = getModel<DeptTreeResp>()
                    val binding = getBinding<ImItemOrganizationSubBinding>()
                    binding.title.text = item.label
                    // Shows the employee count in full-width parentheses.
                    binding.subtitle.text = "（" + item.employeeNum + "）"

                    // 处理是内部还是外部
                    when (item.info?.mark) {
                        "INNER" -> {
                            binding.type.run {
                                text = "内部"
                                background = resources.getDrawable(R.drawable.im_bg_radius_stroke_light_blue_4)
                                setTextColorRes(R.color.im_2F5DF2)
                                setVisible()
                            }
                        }
                        "RELATION" -> {
                            binding.type.run {
                                text = "外部"
                                background = resources.getDrawable(R.drawable.im_bg_radius_stroke_light_yellow_4)
                                setTextColorRes(R.color.im_FF9F47)
                                setVisible()
                                setVisible()
                            }
                        }
                        else -> {
                            binding.type.setGone()
                        }
                    }
                }

                onClick(R.id.container) {
                    val item = getModel<DeptTreeResp>()
                    // Tapping a sub-department drills into it, so its children replace the list.
                    binding.orgSubRecyclerView.models = item.children ?: arrayListOf()
                    // The contains check keeps a department from appearing twice in the
                    // breadcrumb.
                    if (!orgPath.contains(item)) {
                        orgPath.add(item)
                    }
                    binding.orgTitleRecyclerView.models = orgPath
                    // 滚到最后
                    if (orgPath.size > 1) binding.orgTitleRecyclerView.smoothScrollToPosition(orgPath.size - 1)

                    // The previous department's members are cleared at once, so they are not shown
                    // while the new list loads.
                    companyUsers.clear()
                    companyUserAdapter.setList(companyUsers)
                    tenantId = item.info?.tenantId ?: ""
                    deptId = item.id ?: ""
                    binding.orgRefreshLayout.autoRefresh()
                }
            }
        }

        // 标题：路径
        binding.orgTitleRecyclerView.apply {
            linear(RecyclerView.HORIZONTAL).setup {
                addType<DeptTreeResp>(R.layout.im_item_org_title)

                onBind {
                    val item = getModel<DeptTreeResp>()
                    val binding = getBinding<ImItemOrgTitleBinding>()
                    binding.title.text = item.label
                    // The last breadcrumb item is the current department, drawn in the primary
                    // colour with no arrow. Earlier items are blue with an arrow.
                    if (this.modelPosition == orgPath.size - 1) {
                        binding.title.setTextColorRes(R.color.wyg_color_text_primary)
                        binding.rightIcon.setGone()
                    } else {
                        binding.title.setTextColorRes(R.color.im_3369FF)
                        binding.rightIcon.setVisible()
                    }
                }

                onClick(R.id.container) {
                    val item = getModel<DeptTreeResp>()
                    // 加载子节点
                    binding.orgSubRecyclerView.models = item.children ?: arrayListOf()
                    //容器找出此节点
                    val index = orgPath.indexOf(item)
                    // Removes everything after the tapped item. Example: path [A, B, C] with B
                    // tapped gives index 1, so the loop runs once and removes position 2, leaving
                    // [A, B]. Tapping the last item or an unknown one leaves the path unchanged.
                    if (index != -1 && index != orgPath.size - 1) {
                        for (i in (index + 1) until orgPath.size) {
                            orgPath.removeAt(index + 1)
                        }
                    }

                    binding.orgTitleRecyclerView.models = orgPath
                    // 滚到最后
                    if (orgPath.size > 1) binding.orgTitleRecyclerView.smoothScrollToPosition(orgPath.size - 1)

                    companyUsers.clear()
                    companyUserAdapter.setList(companyUsers)
                    tenantId = item.info?.tenantId ?: ""
                    deptId = item.id ?: ""
                    binding.orgRefreshLayout.autoRefresh()
                }
            }
        }

        // The header view sits above the members, and tapping a member opens their person card in
        // check mode.
        companyUserAdapter = MyCompanyUserAdapter<DeptUserResp>().apply {
            addHeaderView(headerView)
            setOnItemClickListener { adapter, view, position -> onUserItemClick(adapter, view, position) }
        }.also {
            binding.orgRecyclerView.setLayoutManager(LinearLayoutManager(binding.orgRecyclerView.context))
            binding.orgRecyclerView.adapter = it
        }

        // Observers are registered only after every view and adapter above is ready, because the
        // handlers use them.
        observeViewModel()

    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Adds the back arrow, which finishes the activity, and sets the title to the injected
     * companyName.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { onBackClick(it) }
        getToolbar()?.setTitle(companyName)
        return true
    }

    override fun getLayoutId(): Int =
        R.layout.im_activity_my_company_info
}
