/*
 * Lets the user search for people either to add as friends or, when `source` equals
 * `SearchFriendType.MEMBER.name`, to pick several of them and invite them into the group
 * `imGroupId`. Each edit to the search box clears the results and the selection, then asks the
 * view model for page 1. The results observer merges each page into `searchResults` through
 * `ListPageHelper`. In member mode, checked rows build `selectList`, which passes through an
 * invite check, an optional confirmation dialog, and then the invite. Success sets the shared
 * refreshing flag, and this screen finishes when it sees that flag turn true.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.PageRefreshLayout
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.request.AddFriendMessageViewModel
import com.quavano.im.contacts.ui.adapter.SelectFriendAdapter
import com.quavano.im.databinding.ImActivitySearchFriendBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.enum_.SearchFriendType
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.contact.entity.resp.SearchBeforeAddFriendResp
import com.quavano.view.kotlinextension.click
import com.quavano.view.kotlinextension.setBackgroundRes
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.routes.ContactRoutes.AddFriendMessageRoute
import app.routes.ContactRoutes.CardPersonRoute
import app.device2.PhoneValidator
import app.chat.format.ListPageHelper

@Route(path = "/contact/SearchFriendActivity")
class SearchFriendActivity : ImBaseActivity() {
    private val viewModel: AddFriendMessageViewModel by viewModels()
    private lateinit var binding: ImActivitySearchFriendBinding
    private lateinit var searchRecyclerView: RecyclerView
    /**
     * Filled by `ARouter` injection in `release2`. Until then it is empty, and an empty value
     * reads as neither COMMON nor MEMBER. In that case the title is `im_select_user`,
     * `friendLayout` is hidden, and the adapter gets `OrganizationType.COMMON`.
     */
    @JvmField
    @Autowired(name = "source")
    var source: String = ""

    /**
     * Sent with searches and invite calls only in member mode.
     */
    @JvmField
    @Autowired(name = "imGroupId")
    var imGroupId: String = ""
    private lateinit var searchAdapter: SelectFriendAdapter<SearchBeforeAddFriendResp>
    /**
     * Holds the `imUserId` of each checked row. It is created in `refresh()`, and `refreshUI` and
     * `onSelectionChanged` use it without checking whether it has been created yet.
     */
    private lateinit var selectList: ArrayList<String>
    private var searchResults = arrayListOf<SearchBeforeAddFriendResp>()
    /**
     * The page number for the next search request. It is reset to 1 for a new keyword or a
     * pull-to-refresh, and after each result it takes the value `ListPageHelper` returns.
     */
    private var pageNum = 1
    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(if (source == SearchFriendType.COMMON.name) R.string.im_add_friend else R.string.im_select_user)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_search_friend
    }

    override fun initView(rootView: View) {
        binding = ImActivitySearchFriendBinding.bind(rootView)

        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit, even one that only adds a space, drops the loaded rows and the current
            // selection before anything else happens.
            override fun afterTextChanged(s: Editable?) {
                refreshUI()
                if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                    binding.mergeSearch.imSearchIconClose.setGone()
                    // `refreshUI` has just cleared `searchResults`, so a blank box shows an empty
                    // list and sends no request.
                    searchAdapter.setList(searchResults)
                } else {
                    binding.mergeSearch.imSearchIconClose.setVisible()
                    pageNum = 1
                    searchFriends(s.toString().trim())
                }
            }
        })
        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            // Setting the text to empty fires `afterTextChanged`, which hides this icon and clears
            // the list.
            binding.mergeSearch.imSearchEt.setText("")
        }
        binding.refreshLayout.onRefresh {
            pageNum = 1
            refreshUI()
            searchFriends(binding.mergeSearch.imSearchEt.text.toString().trim())

        }.onLoadMore {
            // The page number is not reset here, so this asks for the page that the last result
            // handling left in `pageNum`.
            searchFriends(binding.mergeSearch.imSearchEt.text.toString().trim())
        }.setEnableOverScrollDrag(false)
        if (source == SearchFriendType.MEMBER.name) {
            binding.friendLayout.setVisible()
        } else {
            binding.friendLayout.setGone()
        }
        binding.addText.click {
            if (selectList.isNotEmpty()) {
                viewModel.checkInvite(imGroupId, selectList)
            }
        }
        initRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.searchResultLiveData.observe(this) {
           // A null result only ends the spinner, so pageNum and the shown list stay as they were.
           if (it == null) {
               binding.refreshLayout.finish(false)
               // A failure on a later page leaves the rows already loaded on screen. The empty
               // view appears only if nothing has been loaded.
               if (searchResults.isEmpty()) binding.emptyStub.setVisible()
               return@observe
           }
            // The helper receives the adapter and the backing list and returns the page to request
            // next. The empty view then follows whatever `searchResults` holds afterwards.
            pageNum = ListPageHelper.handlePageResult(binding.refreshLayout,it,searchAdapter, searchResults, pageNum)
            if (searchResults.isEmpty()) binding.emptyStub.setVisible() else binding.emptyStub.setGone()
        }
        viewModel.inviteCheckLiveData.observe(this) {
           if (it == null) {
               return@observe
           }
            if (it.checkUsers == null) {
                return@observe
            }
            // An empty check list means no user was flagged, so the invite goes out with no
            // prompt.
            if (it.checkUsers!!.isEmpty()) {
                viewModel.inviteMembers(imGroupId, selectList)
                return@observe
            }
            var infoList = arrayListOf<PersonInfoResp>()
            infoList.addAll(it.checkUsers!!)
            // Flagged users are listed in a dialog. Confirming it still invites the whole
            // `selectList`, flagged users included.
            showInviteDialog(infoList)
        }
        viewModel.inviteLiveData.observe(this) {
            ToastUtils.showShort("邀请成功")
            // Setting the shared flag is what closes this screen, through the observer below.
            CommonStatusManager.getInstanceLazy().setRefreshing(true)
        }
        // This activity finishes whenever this flag becomes true while it is observed, whichever
        // code set it.
        CommonStatusManager.getInstanceLazy().refreshing.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    private fun initRecyclerView() {
        searchRecyclerView = binding.recycler
        val layoutManager = LinearLayoutManager(this)
        searchRecyclerView.layoutManager = layoutManager
        // Member mode asks the adapter for selectable rows (`OrganizationType.SELECT`). Every
        // other source gets `OrganizationType.COMMON` rows.
        searchAdapter = SelectFriendAdapter<SearchBeforeAddFriendResp>(if (source == SearchFriendType.MEMBER.name) {
            OrganizationType.SELECT
        } else {
            OrganizationType.COMMON
        }, 0)
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_select_friend_cl) {
                //对群组成员，单选或者多选操作
               if (this.source == SearchFriendType.MEMBER.name) {
                   // Tapping the row body toggles the row's flag. Tapping the checkbox instead
                   // (handled further down) copies the checkbox's own new state.
                   val select = !searchResults[position].select
                   searchResults[position].select = select
                   onSelectionChanged(position)
               } else {
               //直接跳转用户名片
                   val type = InfoType.CHECK.name
                   val ids = searchResults[position].imUserId
                   // The channel is chosen from the current box text, not from the row. A keyword
                   // that `PhoneValidator` accepts opens the card as PHONE, and anything else
                   // opens it as USER_NAME.
                   val keywordType = if (PhoneValidator.isPhoneNumber(binding.mergeSearch.imSearchEt.text.toString().trim())) ChannelType.PHONE else ChannelType.USER_NAME
                   CardPersonRoute.buildPostcard(type, ids, null, keywordType.name).navigation()
               }
            } else if (view.id == R.id.item_select_friend_add_friend_iv) {
                val ids = searchResults[position].imUserId
                // Rows without an `imUserId` ignore the add-friend tap.
                if (ids != null) {
                    val channel = if (PhoneValidator.isPhoneNumber(binding.mergeSearch.imSearchEt.text.toString().trim())) ChannelType.PHONE else ChannelType.USER_NAME
                    AddFriendMessageRoute.buildPostcard(ids, channel).navigation()
                }
            } else if (view.id == R.id.item_select_friend_select_bt) {
                val select = (view as CheckBox).isChecked
                searchResults[position].select = select
                onSelectionChanged(position)
            }
        }
        searchRecyclerView.adapter = searchAdapter
    }

    private fun searchFriends(keyword: String) {
        // The group id is passed only when choosing members, and is null for an ordinary friend
        // search.
        viewModel.searchBeforeAddFriend(pageNum, keyword, if (source == SearchFriendType.MEMBER.name) imGroupId else null)
    }
    private fun showInviteDialog(infoList: ArrayList<PersonInfoResp>) {
        val dialog = BaseCommonDialog()
        dialog.setFragmentManager(supportFragmentManager)
        dialog.setTitle(resources.getString(R.string.im_invite_check))
        dialog.setShowRecyclerView(true)
        dialog.setInfoList(infoList)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setDismissMethod {

        }
        // The negative button only closes the dialog, so `selectList` keeps its entries and the
        // user can try again.
        dialog.setNegativeButtonMethod { d, _ ->
            d?.dismiss()
        }
        // The dialog is dismissed before the invite is sent, so the invite request starts only
        // after the dialog has closed.
        dialog.setPositiveButtonMethod { _, _ ->
            dialog.dismiss()
            viewModel.inviteMembers(imGroupId, selectList)
        }
        dialog.show()
    }

    /**
     * Resets the screen to an empty state. The counter shows 0, and the add button switches to the
     * `sea_blue` background and stops taking clicks until a row is checked again.
     */
    private fun refreshUI() {
        searchResults.clear()
        searchAdapter.setList(searchResults)
        selectList.clear()
        binding.selectText.text = "已选择（${selectList.size}）"
        binding.addText.let {
            it.setBackgroundRes(if (selectList.isEmpty()) R.drawable.im_bg_radius_sea_blue_8 else R.drawable.im_bg_radius_blue_8)
            it.isClickable = selectList.isNotEmpty()
        }
    }
    override fun refresh() {
        // This replaces the list with a new empty one, so any ids selected before are lost.
        selectList = arrayListOf<String>()
    }
    /**
     * Reads the row's `select` flag after the caller has set it. Checking a row appends its id
     * (rows without an id are skipped), and unchecking removes the first matching entry. The
     * counter and the add button are then updated to match, just as in `refreshUI`.
     */
    private fun onSelectionChanged(position: Int) {
        searchAdapter.notifyItemChanged(position)
        if (searchResults[position].select) {
            searchResults[position].imUserId?.let {
                selectList.add(it)
            }
        } else {
            selectList.remove(searchResults[position].imUserId)
        }
        binding.selectText.text = "已选择（${selectList.size}）"
        binding.addText.let {
            it.setBackgroundRes(if (selectList.isEmpty()) R.drawable.im_bg_radius_sea_blue_8 else R.drawable.im_bg_radius_blue_8)
            it.isClickable = selectList.isNotEmpty()
        }
    }
}
