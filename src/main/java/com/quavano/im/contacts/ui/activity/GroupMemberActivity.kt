/*
 * Shows a group's members, with leaders and managers in a header list above a paged list of the
 * other members, and a search box that filters by keyword. Every load calls
 * GroupInfoViewModel.getGroupMemberList with a page size of 40. The observer on
 * groupMemberPageLive splits each page by memberType into memberHeaderList and memberList, hands
 * both lists to their views and advances pageNum for the next load-more. Search edits,
 * pull-to-refresh and the first refresh all set pageNum to 1 and empty both lists, so the observer
 * treats the reply as a first page. Tapping a member opens either a chat search scoped to that
 * member (when isRecord) or the member's person card.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.contacts.ui.adapter.SelectMemberAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityGroupMemberBinding
import com.quavano.im.databinding.ImActivityGroupMemberHeaderBinding
import com.quavano.im.databinding.ImItemLabelText5Binding
import com.quavano.im.databinding.ImItemLabelText6Binding
import com.quavano.im.databinding.ImItemUserNew3Binding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.enum_.MemberType
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.PostRespList
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setOnSingleClickListener
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.prefs.AppPrefs
import app.routes.ContactRoutes
import app.routes.ImRoutes

/**
 * 群成员列表
 */
@Route(path = "/contact/GroupMemberActivity")
class GroupMemberActivity : ImBaseActivity() {
    // 为 true 时成员项按外部成员展示（租户名、标签）
    @Autowired(name = "isOuter")
    @JvmField
    var outer: Boolean = false

    /**
     * When true, a tap on a member in either list opens ImRoutes.ChatSearchSingleRoute for this
     * group and that member; when false, it opens the person card instead.
     */
    @Autowired(name = "isRecord")
    @JvmField
    var isRecord: Boolean = false

    private lateinit var binding: ImActivityGroupMemberBinding
    private lateinit var headerBinding: ImActivityGroupMemberHeaderBinding

    /**
     * Shared by every load path; its groupMemberPageLive is the only source of list data for this
     * screen.
     */
    private val viewModel: GroupInfoViewModel by viewModels()

    /**
     * Injected by ARouter in release2 and passed as the group id to every member request and every
     * navigation out of this screen.
     */
    @Autowired(name = "imGroupId")
    @JvmField
    var groupId: String = ""

    /**
     * The page the next request asks for; reset to 1 by search and refresh, and otherwise moved by
     * the observer to the reply's current page plus one.
     */
    private var pageNum = 1
    /**
     * The trimmed search text, or empty when the box is cleared; read by refresh and load-more
     * requests and by the highlight in header rows.
     */
    private var keyword = ""
    /**
     * Members that are neither LEADER nor MANAGER, in load order; lateinit and only assigned in
     * refresh, so the search watcher, pull-to-refresh and observer need refresh to have run first.
     */
    private lateinit var memberList: ArrayList<GroupMemberResp>
    /**
     * LEADER and MANAGER members from all loaded pages; shown by the header RecyclerView.
     */
    private lateinit var memberHeaderList: ArrayList<GroupMemberResp>
    /**
     * Inflated in initView before initMemberViewVertical adds it as the adapter header, so leaders
     * and managers scroll above the regular rows.
     */
    private lateinit var headerView: View

    /**
     * A count of characters, not pixels: label chips are shown collapsed once their summed text
     * length passes 23.
     */
    private val labelMaxWidth = 23

    private lateinit var memberVerticalAdapter: SelectMemberAdapter<GroupMemberResp>
    private lateinit var memberRecyclerView: RecyclerView

    private lateinit var memberType: MemberType

    /**
     * Injection has to run here so outer, isRecord and groupId hold the routed values before the
     * views read them.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
        // The launching intent must carry a MemberType under "memberType"; a missing extra makes
        // this cast to a non-null type fail.
        memberType =
            intent.getSerializableExtra("memberType") as MemberType
    }

    /**
     * 成员列表（分页加载）
     */
    private fun initMemberViewVertical() {
        // The info area is hidden; this screen only shows the member lists.
        binding.imGroupMemberInfo.setGone()
        memberRecyclerView = binding.imGroupMemberMemberRvV
        memberRecyclerView.layoutManager = LinearLayoutManager(this)
        // Gets the same label width limit and outer flag that the header rows use.
        memberVerticalAdapter = SelectMemberAdapter(
            labelMaxWidth,
            outer
        )
        memberVerticalAdapter.addHeaderView(headerView)
        memberVerticalAdapter.setOnItemClickListener(this::onMemberItemClick)
        memberRecyclerView.adapter = memberVerticalAdapter

        // Pull-to-refresh restarts from page 1 with the current keyword; emptying both lists here
        // means a failed reply leaves nothing stale on screen.
        binding.imGroupMemberMemberRvPrlV.onRefresh {
            pageNum = 1
            memberList.clear()
            memberHeaderList.clear()
            viewModel.getGroupMemberList(groupId, pageNum, 40, keyword)
        }.onLoadMore {
            // No reset here: pageNum was already advanced by the observer after the previous page,
            // so this asks for the following page.
            viewModel.getGroupMemberList(groupId, pageNum, 40, keyword)
        }.setEnableOverScrollDrag(false)
    }

    override fun initView(rootView: View) {
        binding = ImActivityGroupMemberBinding.bind(rootView)
        // Each text change starts a new search from page 1, so the results of the old keyword
        // never mix with the new ones.
        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty and brings back the unfiltered list.
                val content = s?.toString()?.trim() ?: ""
                if (content.isNotEmpty()) {
                    binding.mergeSearch.imSearchIconClose.visibility = View.VISIBLE
                    pageNum = 1
                    memberList.clear()
                    memberHeaderList.clear()
                    keyword = content
                    viewModel.getGroupMemberList(groupId, pageNum, 40, content)
                } else {
                    keyword = ""
                    binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                    pageNum = 1
                    memberList.clear()
                    memberHeaderList.clear()
                    // The keyword argument is left out here, so the view model's default for the
                    // fourth parameter applies.
                    viewModel.getGroupMemberList(groupId, pageNum, 40)
                }
            }

        })

        // Clearing the text fires afterTextChanged with an empty string, which reloads the full
        // list.
        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            binding.mergeSearch.imSearchEt.setText("")
        }

        headerView =
            LayoutInflater.from(this).inflate(R.layout.im_activity_group_member_header, null)
        headerBinding = ImActivityGroupMemberHeaderBinding.bind(headerView)
        val rv = headerBinding.imGroupMemberHeaderRv
        // The header list holds only what the observer put in memberHeaderList, so every row bound
        // here is a LEADER or MANAGER.
        rv.linear().setup {
            addType<GroupMemberResp>(R.layout.im_item_user_new3)
            onBind {
                val item = getModel<GroupMemberResp>()
                val binding = getBinding<ImItemUserNew3Binding>()
                // A remark is appended in parentheses, for example name "Alice" and remark "Al"
                // give "Alice(Al)".
                val memberName = if (item.memberRemark.isNullOrEmpty()) {
                    item.memberName ?: ""
                } else {
                    (item.memberName ?: "") + "(" + (item.memberRemark ?: "") + ")"
                }
                // Matching is case-sensitive and only the first occurrence is coloured. For
                // "Alice(Al)" and keyword "Al", index is 0, so the grey span is empty, 0..2 is
                // blue, and 2..9 is grey.
                if (keyword.isNotEmpty() && memberName.contains(keyword)) {
                    val index: Int = memberName.indexOf(keyword)
                    if (index != -1) {
                        val spannableString = SpannableStringBuilder()
                        spannableString.append(memberName)
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                            0,
                            index,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                            index,
                            index + keyword.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                            index + keyword.length,
                            memberName.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        binding.tvGroupMemberName.text = spannableString
                    } else {
                        binding.tvGroupMemberName.text = memberName
                    }
                } else {
                    binding.tvGroupMemberName.text = memberName
                }
                IMAvatarUtils.setAvatar(binding.logo, item.memberName, item.memberAvatar)


                // 标签渲染
                binding.tvGroupMemberType.setVisibleOrGone(!item.relation.isNullOrEmpty())
                // Maps the relation code to a tag of internal or external; any other non-empty
                // code leaves the tag visible but blank.
                binding.tvGroupMemberType.text = when (item.relation) {
                    "INNER" -> "内部"
                    "FRANCHISE" -> "外部"
                    else -> ""
                }


                // A new flex layout manager and adapter are set up on every bind, so the chips
                // wrap onto as many rows as they need.
                val layoutManager = FlexboxLayoutManager(this@GroupMemberActivity)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.alignItems = AlignItems.CENTER
                layoutManager.justifyContent = JustifyContent.FLEX_START
                binding.imItemGroupMemberLabelRv.layoutManager = layoutManager
                binding.imItemGroupMemberLabelRv.setup {
                    addType<PostRespList>(R.layout.im_item_label_text6)
                    addType<String>(R.layout.im_item_label_text5)
                    onBind {
                        val item = getModel<Any>()
                        // Outer members bind plain String labels and internal members bind
                        // PostRespList posts, each with its own item layout.
                        if (item is PostRespList) {
                            val binding = getBinding<ImItemLabelText6Binding>()
                            binding.labelText.text = item.postName
                        } else if (item is String) {
                            val binding = getBinding<ImItemLabelText5Binding>()
                            binding.labelText.text = item
                        }
                    }
                }

                // labelExpand lives on the model, so the expanded or collapsed arrow state
                // survives rebinding and scrolling.
                if (item.labelExpand) {
                    binding.imItemGroupMemberLabelIv.rotation = 180f
                } else {
                    binding.imItemGroupMemberLabelIv.rotation = 0f
                }
                // 添加标签切换按钮逻辑
                binding.imItemGroupMemberLabelIv.setOnSingleClickListener {
                    // Collapsing uses labelPosition, which the label measuring further down in
                    // this bind stored for this item.
                    item.labelExpand = !item.labelExpand
                    if (item.labelExpand) {
                        binding.imItemGroupMemberLabelIv.rotation = 180f
                    } else {
                        binding.imItemGroupMemberLabelIv.rotation = 0f
                    }
                    if (outer) {
                        if (item.labelExpand) {
                            binding.imItemGroupMemberLabelRv.models = item.labelList
                        } else {
                            binding.imItemGroupMemberLabelRv.models =
                                item.labelList?.subList(0, item.labelPosition)
                        }
                    } else {
                        if (item.labelExpand) {
                            binding.imItemGroupMemberLabelRv.models = item.postList
                        } else {
                            binding.imItemGroupMemberLabelRv.models =
                                item.postList?.subList(0, item.labelPosition)
                        }

                    }
                    // Setting models and then notifying forces the chip list to redraw after
                    // expanding or collapsing.
                    binding.imItemGroupMemberLabelRv.bindingAdapter.notifyDataSetChanged()
                }


                // Outer members show a tenant name or robot description and string labels;
                // internal members show phone, departments and post names.
                if (outer) {
                    // 外部成员  租户名称
                    binding.tvGroupMemberColleague.setVisibleOrGone(item.tenantName.isNullOrEmpty().not() || item.robotInfoResp != null)
                    binding.tvGroupMemberColleagueText.setVisibleOrGone(item.tenantName.isNullOrEmpty().not() || item.robotInfoResp != null)
                    binding.imItemGroupMemberDeptName.setGone()
                    binding.imItemGroupMemberDeptIv.setGone()
                    if (item.robotInfoResp != null) {
                        // A robot description takes precedence over the tenant name.
                        binding.tvGroupMemberColleagueText.text = item.robotInfoResp?.desc ?: ""
                    } else {
                        binding.tvGroupMemberColleagueText.text = item.tenantName
                    }
                    // 标签
                    val listWithIndex = item.labelList?.withIndex() ?: emptyList()
                    // Walks the labels adding their lengths until the total passes labelMaxWidth.
                    // With labels of 5, 16 and 4 characters the totals are 5, 21, 25, so position
                    // is 2 and the collapsed view shows the first two labels.
                    var accumulatedLength = 0
                    var position = -1
                    for ((index, elementByIndex) in listWithIndex) {
                        val elementLength = elementByIndex.length
                        accumulatedLength += elementLength
                        if (accumulatedLength > labelMaxWidth) {
                            position = index
                            break
                        }
                    }
                    // Position stays -1 when the total never passes 23; then the arrow is hidden
                    // and all labels are shown. A single first label longer than 23 gives position
                    // 0, and the collapsed view shows no labels.
                    if (accumulatedLength > labelMaxWidth && position != -1) {
                        if (item.labelExpand) {
                            binding.imItemGroupMemberLabelRv.models = item.labelList
                        } else {
                            binding.imItemGroupMemberLabelRv.models =
                                item.labelList?.subList(0, position)
                        }
                        // Stored so the arrow's click handler can collapse to the same cut point.
                        item.labelPosition = position
                        binding.imItemGroupMemberLabelIv.setVisible()
                    } else {
                        binding.imItemGroupMemberLabelIv.setGone()
                        binding.imItemGroupMemberLabelRv.models = item.labelList
                    }

                } else {
                    // 内部成员  手机号
                    binding.tvGroupMemberColleague.setVisibleOrGone(!item.memberPhone.isNullOrEmpty())
                    binding.tvGroupMemberColleagueText.setVisibleOrGone(!item.memberPhone.isNullOrEmpty())
                    // Internal members swap in the phone icon as the background of the colleague
                    // badge.
                    binding.tvGroupMemberColleague.background =
                        context.resources.getDrawable(R.mipmap.icon_phone_member)
                    binding.tvGroupMemberColleagueText.text = item.memberPhone
                    // 部门
                    binding.imItemGroupMemberDeptIv.setVisibleOrGone(!item.deptList.isNullOrEmpty())
                    binding.imItemGroupMemberDeptName.setVisibleOrGone(!item.deptList.isNullOrEmpty())
                    // Department names are joined with "/", for example "Sales/East".
                    var deptNames = ""
                    item.deptList?.forEach {
                        deptNames = deptNames + if (deptNames.isEmpty()) it.deptName else {
                            "/" + it.deptName
                        }
                    }
                    binding.imItemGroupMemberDeptName.text = deptNames
                    // The line count is only known after layout, so the check waits for a global
                    // layout pass and removes the listener on its first call.
                    binding.imItemGroupMemberDeptName.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.imItemGroupMemberDeptName.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // With no layout yet, the more icon keeps whatever visibility it had.
                            val layout: Layout = binding.imItemGroupMemberDeptName.layout ?: return
                            val lineCount: Int = layout.lineCount
                            // The more icon is shown when the name wraps or its first line is cut
                            // with an ellipsis.
                            if (lineCount > 1 || layout.getEllipsisCount(0) > 0) {
                                binding.imItemGroupMemberDeptMoreIv.setVisible()
                            } else {
                                binding.imItemGroupMemberDeptMoreIv.setGone()
                            }
                        }
                    })
                    // Expanding removes the line limit and the ellipsis and hides the icon; it is
                    // not collapsed again from here.
                    binding.imItemGroupMemberDeptMoreIv.setOnClickListener {
                        binding.imItemGroupMemberDeptMoreIv.setGone()
                        binding.imItemGroupMemberDeptName.maxLines = Int.MAX_VALUE
                        binding.imItemGroupMemberDeptName.ellipsize = null
                    }


                    // 标签
                    val listWithIndex = item.postList?.withIndex() ?: emptyList()
                    // Same cut-point search as for outer labels, using post names; a null name
                    // counts as zero characters.
                    var accumulatedLength = 0
                    var position = -1
                    for ((index, elementByIndex) in listWithIndex) {
                        val elementLength = elementByIndex.postName?.length ?: 0
                        accumulatedLength += elementLength
                        if (accumulatedLength > labelMaxWidth) {
                            position = index
                            break
                        }
                    }

                    // Same rule as the outer branch: the arrow appears only when the posts pass
                    // labelMaxWidth at some index.
                    if (accumulatedLength > labelMaxWidth && position != -1) {
                        if (item.labelExpand) {
                            binding.imItemGroupMemberLabelRv.models = item.postList
                        } else {
                            binding.imItemGroupMemberLabelRv.models =
                                item.postList?.subList(0, position)
                        }
                        item.labelPosition = position
                        binding.imItemGroupMemberLabelIv.setVisible()
                    } else {
                        binding.imItemGroupMemberLabelIv.setGone()
                        binding.imItemGroupMemberLabelRv.models = item.postList
                    }

                }

                // 角色
                binding.role.setVisibleOrGone(
                    item.memberType == MemberType.LEADER.name || item.memberType == MemberType.MANAGER.name
                )
                // Only reached visibly for LEADER or MANAGER: LEADER reads as group owner and any
                // other role as group admin.
                binding.role.text = if (item.memberType == MemberType.LEADER.name) {
                    "群主"
                } else {
                    "群管理员"
                }
            }

            // The click target is the row root; the navigation rules match onMemberItemClick, but
            // use the bound model instead of an adapter index.
            onClick(R.id.root) {
                val model = getModel<GroupMemberResp>()
                if (isRecord) {
                    if (AppPrefs.ChatPrefs.isMemberRecordTip) {
                        ImRoutes.ChatSearchSingleRoute
                            .buildPostcard(groupId, model.imUserId)
                            .navigation()
                    } else {
                        ImRoutes.ChatSearchSingleRoute
                            .buildPostcard(groupId, model.imUserId)
                            .navigation()
                    }
                } else {
                    // Opens the person card in group context, passing the member's IM user id and
                    // this group's id.
                    ContactRoutes.CardPersonRoute.buildPostcard(
                        InfoType.GROUP.name,
                        model.imUserId,
                        groupId,
                        ChannelType.GROUP.name
                    ).navigation()
                }
            }

        }

        // The adapter setup needs headerView, which is inflated above, so this must come after the
        // header setup.
        initMemberViewVertical()
        // Registered after the views exist, because the observer writes into both lists and the
        // refresh layout.
        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Applies the status bar styling once the data is being prepared.
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        // The back arrow closes this screen.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_group_member)
        return true
    }


    override fun refresh() {
        // Fresh lists are created here before the first request; this is the only place the
        // lateinit lists are assigned.
        this.memberList = arrayListOf()
        this.memberHeaderList = arrayListOf()
        // The loading dialog is closed by the observer on any reply, including a null one.
        showLoadingDialog(this)
        // Uses the current pageNum, which starts at 1, and no keyword.
        viewModel.getGroupMemberList(groupId, pageNum, 40)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_group_member
    }

    private fun observeViewModel() {
        //查询群成员
        viewModel.groupMemberPageLive.observe(this) {
            // A null reply is a failed load; it ends the pending refresh or marks the load-more as
            // failed.
            dismissLoadingDialog()
            if (it == null) {
                // On a first-page failure both lists are emptied and the header list is hidden, so
                // the screen shows no members.
                if (isFirstPage()) {
                    this.memberList.clear()
                    this.memberHeaderList.clear()
                    binding.imGroupMemberMemberRvPrlV.finishRefresh()
                } else {
                    // finishLoadMore(false) reports the load-more as failed without ending paging,
                    // so it can be retried.
                    binding.imGroupMemberMemberRvPrlV.finishLoadMore(false)
                }

                // The adapter is updated even on failure, so it matches the lists in memory.
                memberVerticalAdapter.setList(memberList)
                memberVerticalAdapter.keyword = keyword
                headerBinding.imGroupMemberHeaderRv.models = this.memberHeaderList
                headerBinding.imGroupMemberHeaderRv.setGone()
                return@observe
            }
            // An empty page does not advance pageNum. On a later page (after a full page of 40)
            // it is the end: the load-more ends with no more data until the next refresh.
            if (it.records.isEmpty()) {
                // An empty first page, such as a search with no matches, empties both lists.
                if (isFirstPage()) {
                    this.memberList.clear()
                    this.memberHeaderList.clear()
                } else {
                    binding.imGroupMemberMemberRvPrlV.finishLoadMoreWithNoMoreData()
                }
                // Called on both the first-page and later-page paths of an empty reply.
                binding.imGroupMemberMemberRvPrlV.finishRefresh()
                memberVerticalAdapter.setList(memberList)
                memberVerticalAdapter.keyword = keyword
                headerBinding.imGroupMemberHeaderRv.models = this.memberHeaderList
                return@observe
            }
            // Logs the page that was requested when the reply arrives.
            Log.e(className, "initObserver: $pageNum", null)
            // Only a first-page reply replaces the lists; later pages are appended.
            if (isFirstPage()) {
                this.memberList.clear()
                binding.imGroupMemberMemberRvPrlV.finishRefresh()
                this.memberHeaderList.clear()
            }
            // LEADER and MANAGER go to the header list; every other memberType, including null,
            // goes to the main list.
            it?.records?.forEach { item ->
                if (item.memberType == MemberType.LEADER.name || item.memberType == MemberType.MANAGER.name) {
                    memberHeaderList.add(item)
                } else {
                    this.memberList.add(item)
                }
            }
            // Fewer than 40 records means this was the last page, so load-more stops until the
            // next refresh.
            if (it.records.size < 40) {
                binding.imGroupMemberMemberRvPrlV.finishLoadMoreWithNoMoreData()
            } else {
                binding.imGroupMemberMemberRvPrlV.finishLoadMore()
            }
            // The reply's own page number decides the next page: a reply with current 1 leaves
            // pageNum at 2 after the increment below.
            pageNum = it.current
            memberVerticalAdapter.setList(memberList)
            memberVerticalAdapter.keyword = keyword
            headerBinding.imGroupMemberHeaderRv.models = this.memberHeaderList
            // The header list is hidden when no leader or manager has been loaded.
            headerBinding.imGroupMemberHeaderRv.setVisibleOrGone(memberHeaderList.isNotEmpty())

            // Done last so the next onLoadMore asks for the page after the one just shown.
            pageNum++
        }

    }

    /**
     * True only right after a search, refresh or first load, and before the reply to it arrives.
     */
    private fun isFirstPage(): Boolean = pageNum == 1

    fun onMemberItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Unit {
        // position indexes the adapter's rows (non-leader, non-manager members, in load order),
        // which stay while memberList is cleared for a search or a refresh.
        if (isRecord) {
            // Reads the tapped row from the adapter's data, so the index must fall inside the list
            // last passed to setList.
            if (AppPrefs.ChatPrefs.isMemberRecordTip) {
                ImRoutes.ChatSearchSingleRoute
                    .buildPostcard(groupId, memberVerticalAdapter.data[position].imUserId)
                    .navigation()
            } else {
                ImRoutes.ChatSearchSingleRoute
                    .buildPostcard(groupId, memberVerticalAdapter.data[position].imUserId)
                    .navigation()
            }
        } else {
            // Outside record mode, opens the person card for the tapped member in group context.
            ContactRoutes.CardPersonRoute.buildPostcard(
                InfoType.GROUP.name,
                memberVerticalAdapter.data[position].imUserId,
                groupId,
                ChannelType.GROUP.name
            ).navigation()
        }
    }
}
