/*
 * Shows one group's members as a searchable, paged list of checkable rows, then confirms and
 * requests removal of the checked members. The group id arrives through ARouter injection.
 * refresh, the search box and pull-to-refresh all call getGroupMemberList. Its results come back
 * through an observer that fills the adapter and advances pageNum. Each check change updates two
 * parallel lists (user ids for the removal request, names for the dialog text) plus the count
 * label and button state. A removal result read as true closes the screen.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.request.RemoveMemberViewModel
import com.quavano.im.contacts.ui.adapter.SelectFriendAdapter
import com.quavano.im.databinding.ImActivityRemoveMemberBinding
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setBackgroundRes
import app.chat.format.ListPageHelper

@Route(path = "/contact/RemoveMemberActivity")
class RemoveMemberActivity : ImBaseActivity() {
    private lateinit var binding: ImActivityRemoveMemberBinding
    /**
     * Ids of the checked members; this is the list sent for removal. This and the other two lists
     * are first created in refresh, which must run before any search, pull-to-refresh or selection
     * change touches them.
     */
    private lateinit var selectList: ArrayList<String>
    /**
     * Display names of the checked members, used only to build the confirmation text.
     */
    private lateinit var selectNameList: ArrayList<String>
    private lateinit var memberList: ArrayList<GroupMemberResp>
    private lateinit var memberRecyclerView: RecyclerView
    private lateinit var memberAdapter: SelectFriendAdapter<GroupMemberResp>
    private val viewModel: RemoveMemberViewModel by viewModels()

    /**
     * Page number sent with the next request. A new query or pull-to-refresh resets it to 1, and
     * each result replaces it with the value handlePageResult returns.
     */
    private var pageNum = 1

    @JvmField
    @Autowired(name = "imGroupId")
    var groupId = ""

    override fun getLayoutId(): Int {
        return R.layout.im_activity_remove_member
    }

    override fun initParams() {
        super.initParams()
        // fills the @Autowired fields from the intent extras
        ARouter.getInstance().inject(this)
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_remove_member)
        return true
    }

    override fun refresh() {
        memberList = ArrayList()
        selectList = ArrayList()
        selectNameList = ArrayList()
        viewModel.getGroupMemberList(groupId, "", pageNum, 20)
    }

    override fun initView(rootView: View) {
        binding = ImActivityRemoveMemberBinding.bind(rootView)
        binding.addTextView.setOnClickListener {
            // No dialog is shown while nothing is checked.
            if (selectNameList.isEmpty()) {
                return@setOnClickListener
            }
            var nameList = ""
            // With three names A, B, C the text keeps the first two plus the total, "A，B 等3人";
            // with one or two names all of them are joined.
            if (selectNameList.size > 2) {
                nameList =
                    selectNameList[0] + "，" + selectNameList[1] + " 等" + selectNameList.size + "人"
            } else {
                selectNameList.forEach { name ->
                    nameList = nameList.plus("$name，")
                }
                // Drops the trailing separator the loop appended, so A and B give "A，B"; the list
                // is non-empty here, so the string is never empty.
                nameList = nameList.substring(0, nameList.length - 1)
            }
            showRemoveDialog(nameList)
        }
        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input hides the clear icon, but the trimmed text is still sent
                // as the query.
                val visibility = if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.mergeSearch.imSearchIconClose.visibility = visibility
                // A new query replaces the loaded rows, so the selection is dropped. Selection is
                // tracked by position in the adapter's rows.
                pageNum = 1
                clearSelectionLists()
                viewModel.getGroupMemberList(
                    groupId, s?.trim().toString(), pageNum, 20
                )
            }
        })
        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            binding.mergeSearch.imSearchEt.setText("")
        }
        initRecyclerView()
        observeViewModel()
        binding.refreshLayout
            .onRefresh {
                pageNum = 1
                clearSelectionLists()
                viewModel.getGroupMemberList(
                    groupId, binding.mergeSearch.imSearchEt.text.trim().toString(),
                    pageNum, 20
                )
            }
            .onLoadMore {
                // Load-more keeps the current selection and reuses pageNum as set by the last
                // result, with the same trimmed query.
                viewModel.getGroupMemberList(
                    groupId, binding.mergeSearch.imSearchEt.text.trim().toString(),
                    pageNum, 20
                )
            }
            .setEnableOverScrollDrag(false)
    }

    /**
     * Resets the rows, both selection lists, the count label and the button. The button gets its
     * zero-count background and is made unclickable.
     */
    private fun clearSelectionLists() {
        memberList.clear()
        selectList.clear()
        selectNameList.clear()
        binding.selectTextView.text = "已选择（${selectList.size}）"
        binding.addTextView.setBackgroundRes(
            if (selectList.size == 0) R.drawable.im_bg_radius_sea_blue_8 else R.drawable.im_bg_radius_blue_8
        )
        binding.addTextView.isClickable = selectList.size != 0
    }

    private fun initRecyclerView() {
        memberRecyclerView = binding.memberList
        memberRecyclerView.layoutManager = LinearLayoutManager(this)
        memberAdapter = SelectFriendAdapter(OrganizationType.SELECT, 0)
        // Checkbox taps take the box's new checked state, while taps elsewhere on the row toggle
        // the stored flag. Either way the row's select flag is set before initSelect reads it.
        memberAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_select_friend_select_bt) {
                val isSelected = (view as CheckBox).isChecked
                memberAdapter.data[position].select = isSelected
                initSelect(position)
            } else if (view.id == R.id.item_select_friend_cl) {
                memberAdapter.data[position].select = !memberAdapter.data[position].select
                initSelect(position)
            }
        }
        memberRecyclerView.adapter = memberAdapter
    }

    /**
     * Redraws the row and adds or removes its id and name according to its select flag. It then
     * refreshes the count label and the button's background and clickability.
     */
    private fun initSelect(position: Int) {
        memberAdapter.notifyItemChanged(position)
        if (memberAdapter.data[position].select) {
            // A null id or name is skipped, so the two lists can differ in length; remove drops
            // only the first equal entry.
            memberAdapter.data[position].imUserId?.let { selectList.add(it) }
            memberAdapter.data[position].memberName?.let { selectNameList.add(it) }
        } else {
            memberAdapter.data[position].imUserId?.let { selectList.remove(it) }
            memberAdapter.data[position].memberName?.let { selectNameList.remove(it) }
        }
        binding.selectTextView.text = "已选择（${selectList.size}）"
        binding.addTextView.background = resources.getDrawable(
            if (selectList.size == 0) R.drawable.im_bg_radius_sea_blue_8 else R.drawable.im_bg_radius_blue_8
        )
        binding.addTextView.isClickable = selectList.size != 0
    }

    private fun observeViewModel() {
        viewModel.groupMemberList.observe(this) {
            // memberList is passed together with the adapter and the current page; the returned
            // value becomes the page for the next load-more.
            pageNum = ListPageHelper.handlePageResult(binding.refreshLayout, it, memberAdapter, memberList, pageNum)
        }
        viewModel.removeResult.observe(this) {
            // Any result that booleanOrFalse does not report as true leaves the screen open.
            if (it.booleanOrFalse) {
                finish()
            }
        }
    }

    private fun showRemoveDialog(nameList:String) {
        BaseCommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            setTitle("提示")
            setShowRecyclerView(false)
            setContent("确定将 $nameList 移除群聊吗")
            setCanceledOnTouchOutside(true)
            setDismissMethod {
            }
            setNegativeButtonMethod{dialog, which ->
                dialog?.dismiss()
            }
            setPositiveButtonMethod{ dialog, which ->
                dismiss()
                // Removal uses the id list, not the names shown in the dialog, and the dialog is
                // dismissed first.
                viewModel.removeMember(groupId, selectList)
            }
        }.show()
    }
}
