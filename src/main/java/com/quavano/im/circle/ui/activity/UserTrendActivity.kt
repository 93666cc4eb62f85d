/*
 * Shows one person's or one service account's circle page and keeps it current through
 * MyTrendViewModel's LiveData. initView sets the bindings, hides or shows controls by owner, admin
 * or visitor, and wires clicks to other routes. observe fills the header from circleInfo, pages
 * posts into trendList by trendOffset, and reloads the header after a follow change. The header is
 * fetched again on every onResume, while posts load only through load, refresh and load-more.
 * circleInfo and trendOffset are shared between the click handlers and the observers.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.MyCircleAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityUserCircleBinding
import com.quavano.model.circle.entity.resp.AttentionStatusEnum
import com.quavano.model.circle.entity.resp.MyCircleInfoResp
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.SexType
import com.quavano.model.im.resp.ChatType
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.routes.CircleRoutes
import app.routes.ImRoutes

/**
 * Someone's circle page: their profile stats (posts, followers, following, collects, visitors,
 * notices), follow or unfollow, chat, and the list of their posts. Opened for a service account
 * (info) from the workbench with form_work, which also lets its admin edit and post for it.
 */
@Route(path = "/circle/UserTrendActivity")
class UserTrendActivity : ImBaseActivity() {

    /**
     * The page's subject. It goes to the adapter, the info and list requests, the follow calls and
     * the visitor route, and it is compared with the signed-in user's id in isMine.
     */
    @JvmField
    var userId: String? = ""

    /**
     * Used on this page only as the argument of the service-info route.
     */
    @JvmField
    var info: SaveInfoMainResp? = null

    /**
     * When true, the page shows the admin view: visitors, the post button (which opens the service
     * post route) and settings are shown, and follow and chat are hidden. It is also passed to
     * every getInfo call.
     */
    @JvmField
    var formWork: Boolean = false

    private lateinit var binding: ImActivityUserCircleBinding
    private val viewModel by viewModels<MyTrendViewModel>()
    /**
     * Each page is given the one trendList through setList, so the adapter's positions are indices
     * into trendList.
     */
    private lateinit var trendAdapter: MyCircleAdapter<TrendResp>
    private val trendList = ArrayList<TrendResp>()
    /**
     * "0" makes the next trends response count as a first page. After each response it holds
     * nextOffset, and "-1" means there are no more pages. A null response leaves it as it was, so
     * the next load-more asks for the same page again.
     */
    private var trendOffset: String? = "0"
    /**
     * The last non-null info response. Before it arrives, a follow tap sees a null status and
     * calls save, and chat passes a null imUserId.
     */
    private var circleInfo: MyCircleInfoResp? = null

    override fun getLayoutId() = R.layout.im_activity_user_circle

    override fun release2() {
        super.release2()
        // Hands this activity to ARouter to fill its route fields from the launching intent.
        ARouter.getInstance().inject(this)
    }

    /**
     * Evaluated once in initView for visibility and click rules, and again on each info response
     * for the new-fans badge.
     */
    private fun isMine() = userId == WygUserManager.getInstance().getUserId()

    override fun initView(rootView: View) {
        binding = ImActivityUserCircleBinding.bind(rootView)
        binding.backIcon.setOnClickListener(BackClickListener(binding.backIcon, 1000, this))
        // The adapter is built with this page's userId.
        trendAdapter = MyCircleAdapter(null, userId)
        trendAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_my_circle_cl || view.id == R.id.item_my_circle_comment_ll) {
                // The route gets send = false, the post's id, its row position and no circle type.
                CircleRoutes.TrendDetailRoute.build(false, trendList[position].id, position, null).navigation()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = trendAdapter
        // A pull resets the offset to "0" so that the next response replaces the list instead of
        // being appended to it.
        binding.refreshLayout.onRefresh {
            trendOffset = "0"
            load()
        }.onLoadMore {
            // Asks for 20 posts after the current offset.
            viewModel.getOtherTrendList(20, trendOffset, userId)
        }

        // Captured once, so the fan and following listeners below keep the value from this moment.
        val mine = isMine()
        // Only the owner (or the service account's admin) sees who follows, visits and notifies.
        binding.noticeLayout.setVisibleOrGone(mine)
        // Owner sees notices, visitors, collects and the post button. Admin sees visitors, the
        // post button and settings. Anyone else sees only follow and chat.
        binding.visitorLayout.setVisibleOrGone(mine || formWork)
        binding.collectLayout.setVisibleOrGone(mine)
        binding.createIcon.setVisibleOrGone(mine || formWork)
        binding.serviceSetting.setVisibleOrGone(formWork)
        binding.addLayout.setVisibleOrGone(!mine && !formWork)
        binding.chat.setVisibleOrGone(!mine && !formWork)

        // Fans open with "1" and following with null. For someone else's page the taps do nothing,
        // though the counts are still shown.
        binding.fanLayout.setOnClickListener { if (mine) CircleRoutes.TrendAttentionRoute.build("1").navigation() }
        binding.attentionLayout.setOnClickListener { if (mine) CircleRoutes.TrendAttentionRoute.build(null).navigation() }
        binding.visitorLayout.setOnClickListener { CircleRoutes.TrendVisitorRoute.build(userId ?: "").navigation() }
        binding.noticeLayout.setOnClickListener { CircleRoutes.TrendNoticeRoute.build().navigation() }
        binding.collectLayout.setOnClickListener { CircleRoutes.MyCollectRoute.build().navigation() }
        binding.serviceSetting.setOnClickListener { CircleRoutes.ServiceInfoRoute.build(info).navigation() }
        binding.createIcon.setOnClickListener {
            // An admin posts as the service account, identified by userId. The owner opens the
            // ordinary post screen.
            if (formWork) CircleRoutes.ServiceAddTrendRoute.build(userId).navigation()
            else CircleRoutes.AddTrendRoute.build().navigation()
        }
        binding.chat.setOnClickListener {
            ImRoutes.ChatRoute.buildPostcard(circleInfo?.imUserId, ChatType.CHAT.name, "").navigation()
        }
        binding.addLayout.setOnClickListener {
            // Without a userId the tap is ignored.
            val uid = userId ?: return@setOnClickListener
            val status = circleInfo?.attentionStatus?.status
            // The status is an Int compared with enum ordinals. Already-following and mutual
            // unfollow; every other value, including REPLY_ATTENTION (shown as 回关) and null,
            // follows.
            if (status == AttentionStatusEnum.ALREADY_ATTENTION.ordinal || status == AttentionStatusEnum.MUTUAL_ATTENTION.ordinal) {
                viewModel.removeAttentionResult(uid)
            } else {
                viewModel.saveAttentionResult(uid)
            }
        }
        observe()
    }

    override fun refresh() {
        // Continues from the current offset rather than resetting it.
        viewModel.getOtherTrendList(20, trendOffset, userId)
    }

    /** The counts change on the screens this page opens (fans, notices, posts): reloaded on each return, as the post detail does. */
    override fun onResume() {
        super.onResume()
        // Only the header is fetched here. The post list stays as it was until a pull or
        // load-more.
        viewModel.getInfo(userId ?: "", formWork)
    }

    /**
     * The offset is not reset here; the refresh handler sets it to "0" before calling this.
     */
    private fun load() {
        viewModel.getInfo(userId ?: "", formWork)
        viewModel.getOtherTrendList(20, trendOffset, userId)
    }

    private fun observe() {
        viewModel.circleInfo.observe(this) { resp ->
            circleInfo = resp ?: return@observe
            // Each field prefers the service account's value and falls back to the user's own
            // value separately. For example, an account with no description shows the user's desc.
            val account = resp.officialAccountDTO
            val name = account?.accountName ?: resp.userName
            binding.title.text = name
            binding.name.text = name
            binding.company.text = account?.tenantName ?: resp.tenantName
            IMAvatarUtils.setAvatar(binding.logo, name, account?.accountAvatar ?: resp.avatar)
            val desc = account?.accountDesc ?: resp.desc
            binding.intro.setOriginalText(desc.orEmpty())
            // An empty or null introduction hides the view.
            binding.intro.setVisibleOrGone(!desc.isNullOrEmpty())
            when (resp.sex) {
                SexType.MAN.name -> binding.sex.setImageResource(R.mipmap.im_icon_man)
                SexType.WOMAN.name -> binding.sex.setImageResource(R.mipmap.im_icon_woman)
                else -> binding.sex.setGone()
            }
            // Missing counts show as 0.
            binding.trendCount.text = (resp.trendTotal ?: 0).toString()
            binding.fanCount.text = (resp.attentionMeTotal ?: 0).toString()
            binding.attentionCount.text = (resp.attentionOtherTotal ?: 0).toString()
            binding.collectCount.text = (resp.collectionTotal ?: 0).toString()
            binding.visitorCount.text = (resp.visitorCount ?: 0).toString()
            binding.noticeCount.text = (resp.messageUnreadCount ?: 0).toString()
            val newFans = resp.newAddAttentionMeTotal ?: 0
            binding.unreadCount.text = newFans.toString()
            // The new-fans badge appears only on one's own page and only when the count is above
            // 0.
            binding.unreadCount.setVisibleOrGone(isMine() && newFans > 0)
            showAttention(resp.attentionStatus?.status)
        }
        viewModel.myTrend.observe(this) {
            // While the offset is still "0", this response answers a refresh, so old rows are
            // cleared before the new ones are added.
            if (trendOffset == "0") {
                trendList.clear()
                binding.refreshLayout.finishRefresh()
            }
            if (it == null) {
                // On a null response the load-more spinner stops and the list is shown unchanged.
                binding.refreshLayout.finishLoadMore()
                trendAdapter.setList(trendList)
                return@observe
            }
            trendOffset = it.nextOffset
            // "-1" ends paging, so the footer switches to its no-more state.
            if (trendOffset == "-1") binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding.refreshLayout.finishLoadMore()
            it.list?.let { list -> trendList.addAll(list) }
            // The empty view follows the whole accumulated list, not just this page.
            if (trendList.isEmpty()) binding.trendEmpty.setVisible() else binding.trendEmpty.setGone()
            trendAdapter.setList(trendList)
        }
        viewModel.attentionState.observe(this) {
            // Each result is a pair of the user id and a success flag. Only successes for this
            // page's user show a toast and refetch the header, which redraws the button and the
            // fan count.
            if (it.second && it.first == userId) {
                ToastUtils.showShort("关注成功")
                viewModel.getInfo(userId ?: "", formWork)
            }
        }
        viewModel.removeAttentionState.observe(this) {
            if (it.second && it.first == userId) {
                ToastUtils.showShort("已取消关注")
                viewModel.getInfo(userId ?: "", formWork)
            }
        }
    }

    /** The follow button names the viewer's relation, an AttentionStatusEnum ordinal. */
    private fun showAttention(status: Int?) {
        // Any status not listed here, null included, gets the plain follow label.
        binding.addText.text = when (status) {
            AttentionStatusEnum.ALREADY_ATTENTION.ordinal -> "已关注"
            AttentionStatusEnum.MUTUAL_ATTENTION.ordinal -> "互相关注"
            AttentionStatusEnum.REPLY_ATTENTION.ordinal -> "回关"
            else -> "关注"
        }
    }

    /**
     * The layout draws its own title and back icon.
     */
    override fun hasToolbar(): Boolean = false
}
