/*
 * Shows a paged list of visitors to a user's trends, fetched through MyTrendViewModel with a
 * string cursor. initView wires the list rows, pull-to-refresh and load-more to
 * viewModel.getVisitorList, then observes visitorList so every response reaches onVisitorsLoaded.
 * The shared field nextOffset decides how a response is applied: null or empty means a first page
 * that replaces the list, anything else means a page appended to it. Each response then moves
 * nextOffset to the server's cursor. Tapping a row opens that visitor's person card.
 */
package com.quavano.im.circle.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.databinding.ImActivityTrendVisitorBinding
import com.quavano.im.databinding.ImItemVisitorBinding
import com.quavano.model.circle.entity.resp.SocialUserRespList
import com.quavano.model.circle.entity.resp.TrendVisitorResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.visibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ContactRoutes.CardPersonRoute
import app.chat.util.ChatMsgTimeUtils

/**
 * Shows the paged list of users who visited a user's trends.
 */
@Route(path = "/circle/TrendVisitorActivity")
class TrendVisitorActivity : ImBaseActivity() {

    private lateinit var binding: ImActivityTrendVisitorBinding

    private val viewModel: MyTrendViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.im_activity_trend_visitor
    }

    /**
     * Route parameter read under the key user_id; wherever it is null, an empty string is sent to
     * the view model instead.
     */
    @JvmField
    @Autowired(name = "user_id")
    var userId: String? = ""

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View) {
        binding = ImActivityTrendVisitorBinding.bind(rootView)
        // Each row binds a SocialUserRespList, and every field read goes through the nullable
        // socialUserResp, so a missing user leaves the text empty.
        binding.imTrendVisitorRv.linear().setup {
            addType<SocialUserRespList> { R.layout.im_item_visitor }
            onBind {
                val data = getModel<SocialUserRespList>()
                val itemHeadBinding = getBinding<ImItemVisitorBinding>()
                Glide.with(this@TrendVisitorActivity).load(data.socialUserResp?.avatarUrl)
                    .into(itemHeadBinding.logo)
                itemHeadBinding.title.text = data.socialUserResp?.userName
                itemHeadBinding.companyName.text = data.socialUserResp?.tenantName
                // The company name and icon are shown or hidden together; a null socialUserResp or
                // an empty tenantName hides both.
                itemHeadBinding.companyName.visibleOrGone = !data.socialUserResp?.tenantName.isNullOrEmpty()
                itemHeadBinding.companyIcon.visibleOrGone = !data.socialUserResp?.tenantName.isNullOrEmpty()
                itemHeadBinding.time.text = ChatMsgTimeUtils.formatMsgTime(data.visitTime, false)
            }
            onClick(R.id.root) {
                val data = getModel<SocialUserRespList>()
                // Opens the person card in CHECK mode on the ADDRESS_BOOK channel for the
                // visitor's userId.
                CardPersonRoute.buildPostcard(InfoType.CHECK.name, null, null, ChannelType.ADDRESS_BOOK.name, data.socialUserResp?.userId)
                    .navigation()
            }

        }
        // Refresh clears the cursor first, so the response is handled as a first page and replaces
        // the rows; load-more reuses the cursor saved from the last response.
        binding.imTrendVisitorSrl.onRefresh {
            nextOffset = null
            viewModel.getVisitorList(userId ?: "", nextOffset)
        }.onLoadMore {
            viewModel.getVisitorList(userId ?: "", nextOffset)
        }
        observeVisitors()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow, { onBackClick(it) })
        setToolbarTitle(R.string.im_trend_visitor)
        return true
    }

    override fun refresh() {
        binding.imTrendVisitorEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
        binding.imTrendVisitorEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
        // Requests with the current cursor, so before any response this loads the first page.
        viewModel.getVisitorList(userId ?: "", nextOffset)
    }


    /**
     * Paging cursor: null or empty marks the next response as a first page.
     */
    private var nextOffset: String? = null


    private fun onRetryClick(view: View) {

    }

    fun onBackClick(view: View) {
        finish()
    }

    private fun observeVisitors() {
        viewModel.visitorList.observe(this) {
            onVisitorsLoaded(it)
        }
    }

    private fun onVisitorsLoaded(resp: TrendVisitorResp?) {
        // A null response on a first page finishes the refresh as failed; on a later page it shows
        // the error state instead.
        if (resp == null) {
            if (nextOffset.isNullOrEmpty()) {
                binding.imTrendVisitorSrl.finish(false)
            } else {
                binding.imTrendVisitorSrl.showError()
            }
            return
        }
        // An empty first page clears the rows and shows the empty view, then returns without
        // touching the cursor.
        if (resp.list.isNullOrEmpty() && nextOffset.isNullOrEmpty()) {
            binding.imTrendVisitorSrl.finish()
            binding.imTrendVisitorRv.models = emptyList()
            showEmptyWithListener(binding.imTrendVisitorEmpty) {
                onRetryClick(it)
            }
            return
        } else if (nextOffset.isNullOrEmpty()) {
            binding.imTrendVisitorRv.models = resp.list
            binding.imTrendVisitorSrl.finish()
            hideEmpty(binding.imTrendVisitorEmpty)
        } else {
            binding.imTrendVisitorRv.addModels(resp.list)
        }
        // A page shorter than 20 items is the last one
        if (resp.list?.size.intOrZero() < 20) {
            binding.imTrendVisitorSrl.finishLoadMoreWithNoMoreData()
        } else {
            binding.imTrendVisitorSrl.showContent()
        }
        // The cursor only advances here, after a non-null response that was not an empty first
        // page.
        nextOffset = resp.nextOffset
    }

    override fun release2() {
        super.release2()
        // ARouter's inject assigns the @Autowired field userId from the route extras.
        ARouter.getInstance().inject(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    public override fun onResume() {
        super.onResume()
    }
}
