package com.quavano.im.circle.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.base.ReplyBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.CommentAdapter
import com.quavano.im.circle.ui.adapter.ImageAdapter
import com.quavano.im.databinding.ImActivityTrendDetailHeaderBinding
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.ResourceInfoResp
import com.quavano.model.circle.entity.resp.TrendLikeResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.module.util.PopupContentCopyUtil
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisibleOrGone
import kotlin.jvm.JvmField
import routes.Routes
import app.tracking.ElementClickTracker

@Route(path = "/circle/TrendDetailActivity")
class TrendDetailActivity : ImBaseActivity() ,
    ScreenAutoTracker {

    @JvmField
    @Autowired(name = "trendId")
    var trendId: String? = null  // 从Intent中获取的动态ID

    @JvmField
    @Autowired(name = "send")
    var send: Boolean? = null

    @JvmField
    @Autowired(name = "source")
    var source: String? = null

    val viewModel by viewModels<MyTrendViewModel>()

    private var trend: TrendResp? = null  // 动态信息对象
    /**
     * These lateinit fields must be set before any update method runs, or access throws.
     */
    private lateinit var commentList: ArrayList<CommentResp>  // 评论列表
    private lateinit var likeList: ArrayList<TrendLikeResp>  // 点赞列表
    private lateinit var headerBinding: ImActivityTrendDetailHeaderBinding
    private var commentAdapter: CommentAdapter<CommentResp>? = null  // 评论适配器
    private lateinit var likeAdapter: ImageAdapter<TrendLikeResp>
    private var replyDialog: ReplyBottomDialog? = null

    /**
     * 更新点赞列表UI
     */
    fun updateLikeList(likes: ArrayList<TrendLikeResp>?) {
        // A null list leaves the current likes and the header unchanged. An empty list hides the
        // like section and shows "0人点赞".
        likes?.let {
            likeList.clear()
            likeList.addAll(it)
            // The adapter receives the same likeList instance, which was just cleared and
            // refilled.
            likeAdapter.setList(likeList)

            // 根据是否有点赞显示/隐藏"赞"区域
            headerBinding.imTrendDetailLikeCl.setVisibleOrGone(likeList.isNotEmpty())
            // 更新点赞数量显示
            headerBinding.imTrendDetailLikeTv.text = "${likeList.size}人点赞"
        }
    }

    /**
     * 添加点赞（更新本地状态）
     */
    fun applyLike(likeId: String?) {
        // This only runs when the trend is not already liked, so a repeated callback never adds
        // the count twice. A null likeId is ignored.
        if (likeId != null && !trend?.isLike.booleanOrFalse()) {
            trend?.isLike = true
            trend?.notLike = false

            // 更新点赞数量 UI
            val currentLikes = headerBinding.trendDetail.likeText.text.toString().toInt()
            // The new count is read back from the label, so that text must hold a plain integer or
            // toInt throws; for example "12" becomes "13".
            headerBinding.trendDetail.likeText.text = (currentLikes + 1).toString()
            headerBinding.trendDetail.likeText.setTextColorRes(R.color.im_2A59F2)
            headerBinding.trendDetail.likeIcon.setBackgroundResource(R.mipmap.im_my_circle_collect_y)
            ToastUtils.showShort("点赞成功！")
            // The like list is reloaded after the local change. If trendId is null, an empty id is
            // sent.
            viewModel.loadLikeList(trendId?:"")

            //埋点
            ElementClickTracker.trackClick(headerBinding.trendDetail.likeLayout,
                "卡片点赞-点击",trendId, 1,  source=source?:"")
        }
    }

    /**
     * 移除点赞（更新本地状态）
     */
    fun removeLike(likeId: String?) {
        // This requires isLike to be true, so a null trend or a null isLike skips the whole block.
        if (likeId != null && trend?.isLike?.booleanOrFalse() == true) {
            trend?.isLike = false
            trend?.notLike = false

            // 更新点赞数量 UI
            val currentLikes = headerBinding.trendDetail.likeText.text.toString().toInt()
            // The count is clamped at zero: "5" becomes "4", and "0" stays "0".
            headerBinding.trendDetail.likeText.text = (if (currentLikes >= 1) currentLikes - 1 else 0).toString()
            headerBinding.trendDetail.likeText.setTextColorRes(R.color.im_999999)
            headerBinding.trendDetail.likeIcon.setBackgroundResource(R.mipmap.im_my_circle_collect_n)
            ToastUtils.showShort("取消点赞！")
            viewModel.loadLikeList(trendId?:"")
            //埋点
            ElementClickTracker.trackClick(headerBinding.trendDetail.likeLayout,
                "卡片点赞-点击",trendId, 0,  source=source?:"")
        }
    }

    /**
     * 收藏动态
     */
    fun applyCollect(followed: String?) {
        if (followed != null && !trend?.isCollection.booleanOrFalse()) {
            trend?.isCollection = true
            trend?.notCollect = false

            // 更新收藏数量 UI
            val currentCollections = headerBinding.trendDetail.collectText.text.toString().toInt()
            headerBinding.trendDetail.collectText.text = (currentCollections + 1).toString()
            headerBinding.trendDetail.collectText.setTextColorRes(R.color.im_FF9839)
            headerBinding.trendDetail.collectIcon.setBackgroundResource(R.mipmap.im_my_circle_like_y)
            ToastUtils.showShort("收藏成功！")
            //埋点
            ElementClickTracker.trackClick(headerBinding.trendDetail.likeLayout,
                "卡片收藏-点击",trendId, 1,  source=source?:"")
        }
    }

    /**
     * 取消收藏动态
     */
    fun removeCollect(followed: String?) {
        if (followed != null && trend?.isCollection?.booleanOrFalse() == true) {
            trend?.isCollection = false
            trend?.notCollect = false

            // 更新收藏数量 UI
            val currentCollections = headerBinding.trendDetail.collectText.text.toString().toInt()
            headerBinding.trendDetail.collectText.text = (if (currentCollections >= 1) currentCollections - 1 else 0).toString()
            headerBinding.trendDetail.collectText.setTextColorRes(R.color.im_999999)
            headerBinding.trendDetail.collectIcon.setBackgroundResource(R.mipmap.im_my_circle_like_n)
            ToastUtils.showShort("取消收藏！")
            //埋点
            ElementClickTracker.trackClick(headerBinding.trendDetail.likeLayout,
                "卡片收藏-点击",trendId, 0,  source=source?:"")
        }
    }

    /**
     * 评论区点赞处理
     * 当指定位置的评论被点赞时更新 UI 显示
     * 先判断当前是否已点赞，如果未点赞则执行点赞操作
     */
    fun applyCommentLike(position: Int?) {
        // -1 means there is no item. Any other value must be a non-null index inside commentList,
        // or the lookup throws.
        if (position == -1) return

        // 获取指定位置的评论数据
        // commentList 保存所有评论数据，position 定位当前操作的评论
        val resp = commentList[position!!].copy()
        // 如果未点赞（hasLiked 为 false 或 null），则执行点赞逻辑
        if (!resp.hasLiked.booleanOrFalse()) {
            // 更新本地数据的点赞状态
            resp.hasLiked = true
            // Only the copy is changed here. The element in commentList stays untouched until the
            // copy replaces it.
            resp.notLike = false  // 取消 notLike 状态

            // 将修改后的对象替换到 commentList 的指定位置
            commentList[position] = resp

            // 通知适配器更新 RecyclerView 以反映变化
            commentAdapter?.apply {
                // The whole list is handed over again, not just the changed position.
                setList(commentList)
            }
            // 显示点赞成功的 Toast 提示
            ToastUtils.showShort("点赞成功！")
        }
    }

    /**
     * 长按弹出复制菜单
     * @param activity 当前页面
     * @param view 被长按的视图
     * @return true 表示事件已被消费
     */
    fun onTextLongClick(activity: TrendDetailActivity,view: View): Boolean {
        PopupContentCopyUtil.instance.showCopyPopup(activity,
            mutableListOf("复制"),
            { }
        )
            .show(view)
        // Returning true consumes the long press, so no normal click follows it.
        return true
    }

    /**
     * 资源项点击事件处理
     * 当用户点击资源/文章项时进行页面跳转
     * @param resourceInfo 资源信息对象
     */
    fun navigateToResource(resourceInfo: ResourceInfoResp?) {
        // Nothing happens for a null resourceInfo or an empty resource id. A missing title is
        // passed as an empty string.
        resourceInfo?.apply {
            // 检查资源是否为空
            if (this.resource?.isNotEmpty() == true) {
                // 使用ARouter路由到文章详情页
                // 参数依次为：资源ID，文章标题（如果资源响应中有标题信息则使用，否则使用空字符串）
                Routes.ContactRoutes.navigateToArticleDetail(
                    this.resource!!,
                    this.resourceResp?.title.orEmpty()
                ).navigation()
            }
        }
    }

}
