/*
 * Shows the user's groups in two modes that share the page, keyword and category fields. In the
 * composite mode, getMyGroup feeds myGroupLive and then onLabelsLoaded, which fills the horizontal
 * label tabs and the per-category preview list. In the single-category mode, getOneGroup feeds
 * oneGroupListLive and then onPageLoaded, which fills the paged list inside refreshLayout. An
 * empty category string marks composite mode, and the search watcher, tab clicks and "more" clicks
 * use it to choose which request to send. initView must assign binding before observeViewModel
 * registers its observers, because every observer callback writes to binding.
 */
package com.quavano.im.contacts_new.ui.activity

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.contacts_new.request.ContactNewViewModel
import com.quavano.im.databinding.ImActivityMyGroupNewBinding
import com.quavano.im.databinding.ImItemGroupNewBinding
import com.quavano.im.databinding.ImItemMyGroupCompositeBinding
import com.quavano.im.databinding.ImItemMyGroupLabelBinding
import com.quavano.im.databinding.MergeSearchBinding
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.resp.GroupCategoryLabelList
import com.quavano.model.contact.entity.resp.GroupCategoryList
import com.quavano.model.contact.entity.resp.GroupNewResp
import com.quavano.model.contact.entity.resp.MyGroupNewResp
import com.quavano.view.kotlinextension.isTure
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ImRoutes
import app.chat.format.TagStyler
import valrovex.util.DensityUtils

/**
 * 我的群聊
 */
@Route(path = "/contact_new/MyGroupNewActivity")
class MyGroupNewActivity : ImBaseActivity() {

    /**
     * Shared ViewModel; both list observers and every reload request go through it.
     */
    private val viewModel: ContactNewViewModel by viewModels()
    /**
     * Next page number to request for the single-category list; onPageLoaded sets it from the
     * response, and refresh, tab, "more" and search actions reset it to 1.
     */
    private var page = 1

    private lateinit var binding: ImActivityMyGroupNewBinding

    /**
     * Tab models, kept as one list so selection flags can be changed in place and the same list
     * can be reassigned to labelRecycler.
     */
    private var labelList: ArrayList<GroupCategoryLabelList> = arrayListOf()
    /**
     * Trimmed search text; it is sent with every request and read at bind time to highlight
     * matches in group names.
     */
    private var keyword = ""
    /**
     * Selected category code; an empty string means the composite view is active.
     */
    private var category = ""

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        //沉浸式
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        // Sets the back arrow and title on the base toolbar, then hides that toolbar.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_my_group)
        setToolbarVisible(false)
        return true
    }

    override fun getLayoutId(): Int = R.layout.im_activity_my_group_new

    /**
     * Handles one page of the single-category list; a null response counts as a failed load, so it
     * fails the refresh or the load-more according to which page was being requested.
     */
    private fun onPageLoaded(data: CommonPageResp<MyGroupNewResp>?) {
        binding.emptyLayout.setGone()
        binding.dataRecycler.setVisible()
        if (data == null) {
            // page still holds the requested page here because it is only overwritten from data
            // further down.
            if (page == 1) {
                binding.refreshLayout.finishRefresh(false)
                binding.dataRecycler.setGone()
                binding.emptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout, null)
            } else {
                binding.refreshLayout.finishLoadMore(false)
            }
            return
        }

        // The server's current page replaces the local counter, so a response with current=2
        // leaves page at 3 after the increment below, ready for the next load-more.
        page = data.current

        //第一页数据为空
        if (data.records.isEmpty() && page == 1) {
            binding.refreshLayout.finishRefresh()
            binding.dataRecycler.models = emptyList()
            binding.emptyLayout.setConfigResources(
                R.string.empty_view_no_data_common,
                R.mipmap.im_industry_no_data
            )
            showEmptyWithListener(binding.emptyLayout, null)
            binding.dataRecycler.setGone()
        } else {
            //设置一个新数据
            if (page == 1) {
                // Page 1 replaces all rows, while later pages are appended, so a refresh never
                // mixes rows from an earlier category or keyword.
                binding.dataRecycler.models = data.records
                binding.refreshLayout.finishRefresh()
                hideEmpty(binding.emptyLayout)
            } else  //加载更多
                binding.dataRecycler.addModels(data.records)

            // 20 is the page size this check assumes, so a page with fewer records takes the finishLoadMoreWithNoMoreData
            // branch and a full page takes finishLoadMore.
            if (data.records.size < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }

            // Page is advanced even when no more data was signalled, so a later load-more would
            // ask for the following page.
            page++
        }

    }


    //综合标签的数据
    private fun onLabelsLoaded(data: GroupNewResp?) {
        // Rebuilds the tabs and the composite list from a composite response; a null response
        // leaves both lists as they were.
        if (data == null) return
        labelList.clear()
        // A fresh synthetic "ALL" tab, created as selected, always comes first; the tab click
        // handler checks its code "ALL" to switch back to composite mode.
        labelList.add(GroupCategoryLabelList("ALL", "综合", true))
        // When the server sends no labels, only the "ALL" tab remains.
        data.groupCategoryLabelList?.forEach {
            labelList.add(it)
        }
        binding.labelRecycler.models = labelList

        binding.allRecycler.models = data.groupCategoryList
        // The empty view for the composite list is shown for both a null and an empty category
        // list.
        if (!data.groupCategoryList.isNullOrEmpty()) {
            hideEmpty(binding.allEmptyLayout)
        } else {
            binding.allEmptyLayout.setConfigResources(
                R.string.empty_view_no_data_common,
                R.mipmap.im_industry_no_data
            )
            showEmptyWithListener(binding.allEmptyLayout, null)
        }

    }


    override fun initView(view: View) {
        binding = ImActivityMyGroupNewBinding.bind(view)
        //输入框
        val searchBar = binding.searchBar
        searchBar.imSearchEt.hint = "请输入群组名称"
        // The watcher gets the activity itself so it can reset paging state and send the request
        // that matches the current mode.
        searchBar.imSearchEt.addTextChangedListener(
            SearchTextWatcher(
                searchBar, this, binding
            )
        )

        //清除输入框内容
        searchBar.imSearchIconClose.setOnClickListener {
            // Clearing the text fires the watcher, which hides this icon and reloads with an empty
            // keyword.
            searchBar.imSearchEt.setText("")
        }


        // A pull-to-refresh, or autoRefresh from a tab click, always restarts the category list at
        // page 1.
        binding.refreshLayout.onRefresh { // 刷新时触发
            page = 1
            viewModel.getOneGroup(
                page, category, keyword
            )
        }.onLoadMore { // 上拉加载时触发
            // Load-more sends the page already advanced by onPageLoaded.
            viewModel.getOneGroup(
                page, category, keyword
            )
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true)


        //综合列表
        binding.allRecycler.linear().setup {
            // Each composite row is one category with a title and a nested list of its preview
            // groups.
            addType<GroupCategoryList>(R.layout.im_item_my_group_composite)
            onBind {
                val item = getModel<GroupCategoryList>()
                val itemView = getBinding<ImItemMyGroupCompositeBinding>()
                itemView.labelText.text = item.name
                // The nested adapter is set up again on every bind of the outer row, and its
                // callbacks read the activity's current keyword.
                itemView.imItemCompositeRv.linear().setup {
                    addType<MyGroupNewResp>(R.layout.im_item_group_new)
                    onBind {
                        val item = getModel<MyGroupNewResp>()
                        val itemView = getBinding<ImItemGroupNewBinding>()

                        IMAvatarUtils.setAvatar(
                            itemView.imItemGroupNewLogo,
                            if (item.name.isNullOrEmpty()) "群聊" else item.name.toString(),
                            item.avatarUrl
                        )

                        //群名字后面带上群人数
                        val groupName =
                            ((if (item.name.isNullOrEmpty()) "群聊(" else "${item.name}(") + "${item.total})")
                        // Highlights the first match of the keyword, case-sensitive. For
                        // "Team(12)" and keyword "am", sumIndex is 2, so characters 0–2 stay gray,
                        // 2–4 turn blue and 4–8 stay gray.
                        if (keyword.length > 0 && groupName.contains(keyword)) {
                            val sumIndex = groupName.indexOf(keyword)
                            if (sumIndex != -1) {
                                //生成一个相同的字符串
                                val spannableString =
                                    SpannableStringBuilder().append(groupName)
                                // 关键词之前的文字颜色
                                spannableString.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(
                                            R.color.im_666666
                                        )
                                    ),
                                    0,
                                    sumIndex,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                // 关键词高亮
                                spannableString.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(
                                            R.color.im_2A59F2
                                        )
                                    ),
                                    sumIndex,
                                    keyword.length + sumIndex,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                // 关键词之后的文字颜色
                                spannableString.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(
                                            R.color.im_666666
                                        )
                                    ),
                                    sumIndex + keyword.length,
                                    groupName.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )

                                itemView.imItemGroupNewName.text = spannableString
                            } else { //不存在关键词
                                itemView.imItemGroupNewName.text = groupName
                            }
                        } else { //不存在关键词
                            itemView.imItemGroupNewName.text = groupName
                        }


                        // Both tags are styled from the item on every bind, so recycled rows
                        // cannot keep another group's tag look.
                        TagStyler.styleGroupTypeTag(itemView.itemMyGroupNewType, item.groupType)
                        TagStyler.styleRelationshipTag(itemView.itemMyGroupNewRelationship, item.groupAttr)

                        itemView.imItemGroupNewSubtitle.text = item.desc
                        // The subtitle is hidden when desc is null or empty, so rows without a
                        // description do not keep a blank gap.
                        itemView.imItemGroupNewSubtitle.setVisibleOrGone(!item?.desc.isNullOrEmpty())

                    }

                    // Opens the chat for the tapped group with its IM group id and chat type,
                    // passing an empty string as the third argument.
                    R.id.root.onClick {
                        val item = getModel<MyGroupNewResp>()
                        ImRoutes.ChatRoute.buildPostcard(
                            item.imGroupId,
                            item.chatType,
                            ""
                        ).navigation()
                    }

                }
                // Fills the nested list with the records the server returned for this category; a
                // null pageResult gives it null models.
                itemView.imItemCompositeRv.models = item.pageResult?.records

                // The "more" entry and its divider appear only when the category has over three
                // groups; a total of 5 shows them, while 3 or a missing total hides them.
                itemView.imItemCompositeMoreCl.setVisibleOrGone((item.pageResult?.total ?: 0L) > 3L)
                itemView.imItemCompositeLine2.setVisibleOrGone((item.pageResult?.total ?: 0L) > 3L)

            }

            //查看更多
            R.id.im_item_composite_more_cl.onClick {
                // Jumps from a category preview to that category's full list: it moves the tab
                // selection to the matching tab and requests page 1 directly.
                val item = getModel<GroupCategoryList>()
                for (labelData in labelList) {
                    labelData.select = item.groupCategory == labelData.groupCategory
                }
                binding.labelRecycler.models = labelList
                // Selection flags were changed in place on the same list, so a full notify makes
                // every tab rebind with its new state.
                binding.labelRecycler.bindingAdapter.notifyDataSetChanged()


                //具体分类数据
                binding.allRecycler.setGone()
                binding.refreshLayout.setVisible()
                page = 1
                category = item.groupCategory ?: ""
                viewModel.getOneGroup(page, category, keyword)
            }
        }


        //标签列表
        binding.labelRecycler.linear(RecyclerView.HORIZONTAL).setup {
            addType<GroupCategoryLabelList>(R.layout.im_item_my_group_label)
            onBind {
                val item = getModel<GroupCategoryLabelList>()
                val itemView = getBinding<ImItemMyGroupLabelBinding>()
                itemView.tabTv.text = item.name
                Log.e(
                    this@MyGroupNewActivity.className,
                    "initView1: ${item.select}--${item.name}",
                    null
                )
                // Both branches set color and indicator, because recycled tab views keep whatever
                // style an earlier item gave them.
                if (item.select.isTure()) { //被选中的item
                    itemView.tabTv.setTextColor(resources.getColor(R.color.im_3369FF))
                    itemView.tabIv.setVisible()
                } else {
                    itemView.tabTv.setTextColor(resources.getColor(R.color.wyg_color_text_primary_dark))
                    itemView.tabIv.setGone()
                }
            }
            R.id.root.onClick {
                val item = getModel<GroupCategoryLabelList>()
                Log.e(this@MyGroupNewActivity.className, "initView: ${item}", null)
                for (labelData in labelList) {
                    // Exactly the tabs whose code equals the tapped one become selected, so tab
                    // codes should be unique for a single highlight.
                    labelData.select = item.groupCategory == labelData.groupCategory
                }
                binding.labelRecycler.models = labelList
                notifyDataSetChanged()

                // Choosing "ALL" clears category, so later searches go to getMyGroup instead of
                // getOneGroup.
                if (item.groupCategory == "ALL") { //综合
                    binding.allRecycler.setVisible()
                    binding.refreshLayout.setGone()
                    //请求网络
                    viewModel.getMyGroup(keyword)
                    category = ""
                } else {//具体分类数据
                    binding.allRecycler.setGone()
                    binding.allEmptyLayout.setGone()
                    binding.refreshLayout.setVisible()
                    // page is reset before autoRefresh, so the category list starts from page 1.
                    page = 1
                    category = item.groupCategory ?: ""
                    // Scrolling to the top before the refresh keeps the new category from opening
                    // part-way down the old list.
                    binding.dataRecycler.scrollToPosition(0)
                    binding.refreshLayout.autoRefresh()
                }
            }
        }


        // Full paged list for one category, bound the same way as the nested preview rows plus a
        // 12dp top margin.
        binding.dataRecycler.linear().setup {
            addType<MyGroupNewResp>(R.layout.im_item_group_new)
            onBind {
                val item = getModel<MyGroupNewResp>()
                val itemView = getBinding<ImItemGroupNewBinding>()
                IMAvatarUtils.setAvatar(
                    itemView.imItemGroupNewLogo,
                    if (item.name.isNullOrEmpty()) "群聊" else item.name.toString(),
                    item.avatarUrl
                )
                // The margin is set on every bind, so recycled views always end up with the same
                // spacing.
                itemView.root.setMarginsAndLayout(0, DensityUtils.dp2px(12f),0,0)

                //群名字后面带上群人数
                val groupName =
                    ((if (item.name.isNullOrEmpty()) "群聊(" else "${item.name}(") + "${item.total})")
                // Same keyword highlighting as in the composite preview; without a keyword, or
                // without a match, the plain name with its member count is shown.
                if (keyword.length > 0 && groupName.contains(keyword)) {
                    val sumIndex = groupName.indexOf(keyword)
                    if (sumIndex != -1) {
                        //生成一个相同的字符串
                        val spannableString =
                            SpannableStringBuilder().append(groupName)
                        // 关键词之前的文字颜色
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                            0,
                            sumIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // 关键词高亮
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                            sumIndex,
                            keyword.length + sumIndex,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // 关键词之后的文字颜色
                        spannableString.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_666666)),
                            sumIndex + keyword.length,
                            groupName.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        itemView.imItemGroupNewName.text = spannableString
                    } else { //不存在关键词
                        itemView.imItemGroupNewName.text = groupName
                    }
                } else { //不存在关键词
                    itemView.imItemGroupNewName.text = groupName
                }


                TagStyler.styleGroupTypeTag(itemView.itemMyGroupNewType, item.groupType)
                TagStyler.styleRelationshipTag(itemView.itemMyGroupNewRelationship, item.groupAttr)
                itemView.imItemGroupNewSubtitle.text = item.desc
                itemView.imItemGroupNewSubtitle.setVisibleOrGone(!item?.desc.isNullOrEmpty())

            }

            // A tap opens the chat for that group through the same route as the preview rows.
            R.id.root.onClick {
                val item = getModel<MyGroupNewResp>()
                ImRoutes.ChatRoute.buildPostcard(item.imGroupId, item.chatType, "")
                    .navigation()
            }

        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observers are tied to the activity lifecycle, so results that arrive after destruction
        // are not delivered.
        viewModel.oneGroupListLive.observe(this, Observer {
            onPageLoaded(it)
        })

        viewModel.myGroupLive.observe(this, Observer {
            onLabelsLoaded(it)
        })
    }


    /**
     * A nested class, not an inner one, so it gets the activity passed in explicitly and reaches
     * its private paging fields through that reference.
     */
    class SearchTextWatcher(
        private val searchBinding: MergeSearchBinding,
        private val activity: MyGroupNewActivity,
        val binding: ImActivityMyGroupNewBinding
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The close icon stays hidden for text that is only whitespace, matching the trimmed
            // keyword that will be sent.
            if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                searchBinding.imSearchIconClose.setGone()
            } else {
                searchBinding.imSearchIconClose.setVisible()
            }
            // Every text change restarts paging, because results for a new keyword start from the
            // first page.
            activity.page = 1
            activity.keyword = binding.searchBar.imSearchEt.text.toString().trim() //关键词
            // An empty category means the composite view is shown, so only that view is reloaded;
            // otherwise the selected category is requested from page 1.
            if (activity.category.isEmpty()) {//综合数据
                activity.viewModel.getMyGroup(activity.keyword)
            } else {//具体分类数据
                activity.viewModel.getOneGroup(
                        activity.page, activity.category, activity.keyword
                )
            }
        }

    }

    override fun release2() {
        super.release2()
        // Runs ARouter field injection on this activity after the base class release step.
        ARouter.getInstance().inject(this)
    }

    override fun refresh() {
        // Reloads the composite data with the current keyword, whichever mode is on screen.
        viewModel.getMyGroup(keyword)
    }
}
