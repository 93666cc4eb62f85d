/*
 * Shows one project's groups in a horizontal list and its members in a vertical list, with a
 * search box that filters the members by name on the device. refresh asks the view model for one
 * page of groups and for the project members. observeViewModel passes the results to onPageLoaded
 * and onMembersLoaded. Group paging shares page and isLoadingGroups between the scroll listener,
 * refresh and the group observer. Member search keeps allMembers as the full loaded set and
 * filteredMembers as what the list shows, and the row binder reads searchKeyword again to
 * highlight matches.
 */
package com.quavano.im.contacts_new.ui.activity

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.MyProjectNewViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityMyProjectSearchNewBinding
import com.quavano.im.databinding.ImItemGroupMemberBinding
import com.quavano.im.databinding.ImItemLabelText2Binding
import com.quavano.im.databinding.ImItemMyFriendNewBinding
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.resp.MemberList
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.contact.entity.resp.MyProjectMemberNewResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.getRelationshipLabel
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ContactRoutes
import app.routes.ImRoutes

/**
 * ARouter opens this screen by this path; projectId and projectName are filled from the extras of
 * the same name.
 */
@Route(path = "/contact_new/MyProjectInfoNewActivity")
class MyProjectInfoNewActivity : ImBaseActivity() {

    /**
     * 项目id
     */
    @JvmField
    @Autowired(name = "projectId")
    var projectId: String? = ""

    /**
     * Used as the toolbar title in hasToolbar; it may be null if the extra is absent.
     */
    @JvmField
    @Autowired(name = "projectName")
    var projectName: String? = ""

    private val viewModel by viewModels<MyProjectNewViewModel>()

    /**
     * Next group page to request, starting at 1; onPageLoaded sets it to the server's current page
     * and then adds 1, so after page 1 arrives it holds 2.
     */
    private var page: Int = 1

    /**
     * True while a group request is pending; the scroll listener starts no new request while it is
     * set, and the group observer clears it on every emission.
     */
    private var isLoadingGroups: Boolean = false

    private lateinit var binding: ImActivityMyProjectSearchNewBinding

    // 存储所有成员用于搜索过滤
    private var allMembers: ArrayList<MemberList> = arrayListOf()

    // 按搜索关键词过滤后的成员
    private var filteredMembers: ArrayList<MemberList> = arrayListOf()

    // 当前搜索关键词
    private var searchKeyword: String = ""

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    /**
     * Sets a back arrow that finishes the screen and uses projectName as the title; returning true
     * keeps the toolbar.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        val toolbar = getToolbar()
        toolbar?.setTitle(projectName)
        return true
    }

    override fun initView(rootView: View) {
        binding = ImActivityMyProjectSearchNewBinding.bind(rootView)
        
        // 初始化搜索框
        binding.mergeSearch.apply {
            imSearchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any non-blank text shows the clear icon and hides the group section, so
                    // groups are only visible while no search is active.
                    if (s != null && s.isNotEmpty() && s.toString().trim().isNotEmpty()) {
                        imSearchIconClose.setVisible()
                        binding.imMyProjectGroupCl.setGone()
                    } else {
                        imSearchIconClose.setGone()
                        val groupModels = binding.imMyProjectGroupRv.bindingAdapter.models
                        // With no text the group section returns unless the group adapter holds an
                        // empty list; if models is still null, nothing has loaded yet and the
                        // section is shown.
                        binding.imMyProjectGroupCl.setVisibleOrGone(!(groupModels != null && groupModels.size == 0))
                    }
                    
                    // 获取搜索关键词
                    searchKeyword = binding.mergeSearch.imSearchEt.text.toString().trim()
                    
                    // 过滤联系人
                    filteredMembers.clear()
                    // Matching is a case-sensitive substring test on userName against the trimmed
                    // text, so "an" matches "Zhang" but not "AN".
                    if (searchKeyword.isNotEmpty()) {
                        // 直接使用当前已加载的成员进行过滤
                        for (member in allMembers) {
                            val userName = member.userName
                            if ((userName?.contains(searchKeyword)).booleanOrFalse()) {
                                filteredMembers.add(member)
                            }
                        }
                    } else {
                        // 如果搜索框为空，显示所有成员
                        filteredMembers.addAll(allMembers)
                    }
                    // The list always shows filteredMembers, rebuilt from allMembers on each text
                    // change, so results are only as complete as the last member load.
                    binding.imMyProjectContactRv.models = filteredMembers
                }

            })
            imSearchIconClose.setOnClickListener {
                // Clearing the text fires afterTextChanged, which restores the full member list
                // and the group section.
                imSearchEt.setText("")
            }
        }

        // 群列表
        binding.imMyProjectGroupRv.linear(RecyclerView.HORIZONTAL).setup {
            addType<MyGroupResp>(R.layout.im_item_group_member_new)
            onBind {
                val itemData = getModel<MyGroupResp>()
                val itemBinding = getBinding<ImItemGroupMemberBinding>()
                IMAvatarUtils.setAvatar(itemBinding.itemGroupMemberLogo, itemData.name, itemData.avatarUrl)
                // The role label appears only when groupAttr is non-empty and shows its
                // relationship label.
                itemBinding.itemGroupMemberRole.setVisibleOrGone(!itemData.groupAttr.isNullOrEmpty())
                itemBinding.itemGroupMemberRole.text = itemData.groupAttr?.getRelationshipLabel() ?: ""
                itemBinding.itemGroupMemberName.text = itemData.name
            }
            onClick(R.id.root) {
                val itemData = getModel<MyGroupResp>()
                // Opens the chat for this group by its IM group id and chat type.
                ImRoutes.ChatRoute.buildPostcard(itemData.imGroupId, itemData.chatType, "").navigation()
            }
        }

        // 横向滑动停止且到达最右侧时加载下一页群列表
        binding.imMyProjectGroupRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads only when scrolling has stopped at the right edge and no group
                    // request is in flight.
                    if (!recyclerView.canScrollHorizontally(1) && !isLoadingGroups) {
                        isLoadingGroups = true
                        // Requests the value page already holds, which onPageLoaded advanced past
                        // the last loaded page.
                        viewModel.loadGroups(
                            page, "", projectId
                        )
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // 设置联系人列表
        binding.imMyProjectContactRv.linear().setup {
            addType<MemberList>(R.layout.im_item_my_friend_new)
            onBind {
                val item = getModel<MemberList>()
                val layoutBinding = getBinding<ImItemMyFriendNewBinding>()
                
                IMAvatarUtils.setAvatar(layoutBinding.itemMyFriendLogo, item.userName, item.avatar)
                
                // 显示联系人姓名，并高亮搜索关键字
                val userName = item.userName ?: ""
                // Only the first occurrence is highlighted; for "Zhang San" with keyword "San",
                // startIndex is 6, so 0 to 6 is grey, 6 to 9 is blue and 9 to 9 is an empty grey
                // span.
                if (searchKeyword.isNotEmpty() && userName.contains(searchKeyword)) {
                    val startIndex = userName.indexOf(searchKeyword)
                    if (startIndex != -1) {
                        val spannableString = SpannableStringBuilder(userName).apply {
                            // 设置非关键字部分颜色
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                                0,
                                startIndex,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            // 设置关键字部分颜色
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                                startIndex,
                                startIndex + searchKeyword.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            // 设置关键字后部分颜色
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                                startIndex + searchKeyword.length,
                                userName.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                        layoutBinding.itemMyFriendName.text = spannableString
                    } else {
                        layoutBinding.itemMyFriendName.text = userName
                    }
                } else {
                    layoutBinding.itemMyFriendName.text = userName
                }
                
                // Each bind sets up the nested label list again and fills it from this member's
                // memberTypeList.
                layoutBinding.itemMyFriendRemarkRv.linear(RecyclerView.HORIZONTAL).setup {
                    addType<String>(R.layout.im_item_label_text2)
                    onBind {
                        val itemData = getModel<String>()
                        val itemBinding = getBinding<ImItemLabelText2Binding>()
                        itemBinding.labelText.text = itemData
                    }
                }
                layoutBinding.itemMyFriendRemarkRv.models = item.memberTypeList
                // The colleague icon and name are hidden on every row of this screen.
                layoutBinding.itemMyFriendColleagueIcon.setGone()
                layoutBinding.itemMyFriendColleagueName.setGone()
            }
            onClick(R.id.root) {
                val item = getModel<MemberList>()
                // Members without an IM user id get a toast instead of the personal card, since
                // the card is opened by that id.
                if (item.imUserId.isNullOrEmpty()) {
                    ToastUtils.showShort("该用户未注册商云，暂无相关信息")
                } else {
                    ContactRoutes.CardPersonRoute.buildPostcard(
                        InfoType.CHECK.name,
                        item.imUserId, null, ChannelType.CHAT.name
                    ).navigation()
                }
            }
        }


        // Observers are registered at the end of initView, after both adapters exist, because the
        // callbacks write to their models.
        observeViewModel()
    }


    private fun observeViewModel() {
        viewModel.memberListView.observe(this) { items ->
            onMembersLoaded(items)
        }


        // The flag is cleared even for a null result so a later scroll to the edge can try again;
        // only non-null pages reach onPageLoaded.
        viewModel.groupPagesView.observe(this) { group ->
            isLoadingGroups = false
            if (group != null) {
                onPageLoaded(group)
            }
        }
    }

    /**
     * 处理群列表分页加载
     */
    private fun onPageLoaded(group: CommonPageResp<MyGroupResp>?) {
        if (group != null) {
            // Trusts the server's current page over the local counter.
            page = group.current
            // An empty first page clears the list and hides the section without advancing page; an
            // empty later page returns early and leaves page unchanged, so the next scroll to the
            // edge requests that same page again.
            if (group.records.isEmpty() && page == 1) {
                binding.imMyProjectGroupRv.models = emptyList()
                binding.imMyProjectGroupCl.setGone()
                return
            } else if (group.records.isEmpty()) {
                return
            }
            // Page 1 replaces the list, which covers a refresh, and later pages append.
            if (page == 1) {
                binding.imMyProjectGroupRv.models = (group.records)
            } else {
                binding.imMyProjectGroupRv.addModels(group.records)
            }
        }
        binding.imMyProjectGroupCl.setVisible()
        // Example: after the server returns current 3 with records, page becomes 4.
        page += 1
    }

    /**
     * 当成员加载完成时更新UI
     */
    private fun onMembersLoaded(items: List<MyProjectMemberNewResp>?) {
        // A null result leaves the current lists untouched.
        if (items != null) {
            // 存储所有成员数据
            allMembers.clear()
            // Only the first response entry's memberList is used; any further entries are ignored,
            // and an empty list or null memberList leaves allMembers empty.
            items.firstOrNull()?.memberList?.let { allMembers.addAll(it) }
            // 重置过滤后的成员并显示
            filteredMembers.clear()
            // The filter resets to all members even if search text is still typed; the text is
            // only applied again on the next edit.
            items.firstOrNull()?.memberList?.let { filteredMembers.addAll(it) }
            // The list is given the filteredMembers list itself, the same object the search
            // watcher later clears and refills.
            binding.imMyProjectContactRv.models = filteredMembers
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Sets the immersive status bar after the base class prepares data.
        setupImmersiveBar()
    }

    /**
     * Supplies the layout that initView binds through ImActivityMyProjectSearchNewBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.im_activity_my_project_search_new
    }

    /**
     * Sets the flag before requesting groups so the scroll listener waits for this page; the first
     * call uses page 1.
     */
    override fun refresh() {
        isLoadingGroups = true
        viewModel.loadGroups(page, "", projectId)
        // Members are requested for a one-element list holding projectId, or an empty string when
        // it is null.
        viewModel.loadProjectMembers(arrayListOf(projectId ?: ""))
    }

    /**
     * Only defers to the base class; this screen releases nothing of its own.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
