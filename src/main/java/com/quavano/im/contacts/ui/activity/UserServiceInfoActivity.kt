/*
 * Shows a service account's profile card from a MyCircleInfoResp route extra and lets the user
 * share it, follow or unfollow it, and report it. initView reads circleInfo, which is filled only
 * by the ARouter injection in initParams. Follow and unfollow requests go out through
 * MyTrendViewModel, but their outcome comes back through the shared CommonStatusManager LiveData,
 * which closes the screen. Reports go through ServiceViewModel, and its report LiveData triggers a
 * success toast.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.request.ServiceViewModel
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityUserServiceInfoBinding
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.circle.entity.resp.MyCircleInfoResp
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.req.ReportReq
import com.quavano.module.dialog.TextChooseBottomDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.click
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.CircleRoutes
import app.routes.ContactRoutes

@Route(path = "/contact/UserServiceInfoActivity")
class UserServiceInfoActivity : ImBaseActivity() {

    lateinit var binding: ImActivityUserServiceInfoBinding

    private val serviceViewModel by viewModels<ServiceViewModel>()

    private val trendViewModel by viewModels<MyTrendViewModel>()

    @JvmField
    @Autowired(name = "circleInfo")
    var circleInfo: MyCircleInfoResp? = null

    /**
     * super runs first, then the injection fills circleInfo for initView.
     */
    override fun initParams() {
        super.initParams()
        //注入路由
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_user_service_info
    }

    override fun initView(rootView: View) {
        // rootView is inflated from the layout returned by getLayoutId, so the binding class must
        // match that layout.
        binding = ImActivityUserServiceInfoBinding.bind(rootView)
        // Makes the status bar transparent with dark icons while content still fits the system
        // windows and is not drawn under the bar.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // circleInfo comes from the route extra injected in initParams. If it is absent, the
        // title is empty and the share, follow and report actions have no user.
        binding.toolbar.title = circleInfo?.userName ?: ""

        binding.sendFriendLayout.click {
            //直接分享
            circleInfo?.let {
                // Wraps the card in a TrendResp as its annexInfo so the forward screen can send it
                // to a chat.
                ContactRoutes.NewForwardAndShareRoute.buildPostcard(null, null, TrendResp(annexInfo = buildShareAttachment(it))).navigation()
            }
        }

        binding.sendTrendLayout.click {
            //直接分享
            circleInfo?.let {
                // Opens the trend composer with the same card attachment prefilled.
                CircleRoutes.AddTrendRoute.build(buildShareAttachment(it)).navigation()
            }
        }

        binding.reportLayout.click {
            showReportDialog()
        }

        // Statuses 0 and 1 show the follow button and 2 and 3 show unfollow. Any other value, or a
        // null attentionStatus, leaves both views at their layout visibility with no click
        // handler. Each handler reads circleInfo and userId at click time and does nothing if
        // either is null.
        circleInfo?.attentionStatus?.apply {
            when (status) {
                0 -> {
                    binding.follow.setVisible()
                    binding.unfollow.setGone()
                    binding.follow.click {
                        //关注
                        circleInfo?.let {
                            it.userId?.let {
                                trendViewModel.saveAttentionResult(it)
                            }
                        }
                    }
                }
                1 -> {
                    binding.follow.setVisible()
                    binding.unfollow.setGone()
                    binding.follow.click {
                        //关注
                        circleInfo?.let {
                            it.userId?.let {
                                trendViewModel.saveAttentionResult(it)
                            }
                        }
                    }
                }
                2 -> {
                    binding.follow.setGone()
                    binding.unfollow.setVisible()

                    binding.unfollow.click {
                        //取消关注
                        circleInfo?.let {
                            it.userId?.let {
                                trendViewModel.removeAttentionResult(it)
                            }
                        }
                    }
                }
                3 -> {
                    binding.follow.setGone()
                    binding.unfollow.setVisible()

                    binding.unfollow.click {
                        //取消关注
                        circleInfo?.let {
                            it.userId?.let {
                                trendViewModel.removeAttentionResult(it)
                            }
                        }
                    }
                }
            }
        }
        observeViewModels()
    }

    /**
     * The avatar becomes the only image when it is non-empty, otherwise the image list stays
     * empty. The deep link and id both carry userId, and type is a fixed label for this card kind.
     */
    private fun buildShareAttachment(it: MyCircleInfoResp): TrendAttachment {
        val images = arrayListOf<String>()
        if (!it.avatar.isNullOrEmpty()) {
            images.add(it.avatar!!)
        }
        return TrendAttachment(
            appJumpUrl = "shangyun://circle/UserTrendActivity?userId=${it.userId}",
            ideaUrlList = images,
            title = it.userName,
            subTitle = it.desc,
            type = "服务号名片",
            id = it.userId
        )
    }

    override fun refresh() {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each observer is tied to this activity's lifecycle. A pair with second == true closes the
     * screen. The toast shows only while isSelectable is true, and the flag is then cleared so a
     * later emission closes the screen without another toast.
     */
    private fun observeViewModels() {
        CommonStatusManager.getInstance().pairResult.observe(this) {
            if (it.second) {
                if (CommonStatusManager.isSelectable) {
                    ToastUtils.showShort("取消关注！")
                    CommonStatusManager.isSelectable = false
                }
                finish()
            }
        }

        // Same flow as pairResult, but for a successful follow, with its own toast text.
        CommonStatusManager.getInstance().toggleResult.observe(this) {
            if (it.second) {
                if (CommonStatusManager.isSelectable) {
                    ToastUtils.showShort("关注成功！")
                    CommonStatusManager.isSelectable = false
                }
                finish()
            }
        }

        serviceViewModel.getReportLiveData().observe(this) {
            // booleanOrFalse treats a null result as failure, so no toast is shown; false also
            // shows nothing.
            if (it.booleanOrFalse()) {
                ToastUtils.showShort("举报成功！")
            }
        }
    }

    //举报
    private fun showReportDialog() {
        // Fixed report reasons. The chosen text itself is sent as the report content, so changing
        // a string changes what the server receives.
        val list = arrayListOf<String>(
            "色情或淫秽内容",
            "骚扰或威胁",
            "暴力或令人不安的内容",
            "诈骗或欺诈行为",
            "违反版权或知识产权",
            "广告或垃圾信息",
            "冒充或恶意行为"
        )
        val textChooseBottomDialog = TextChooseBottomDialog(list, null, object : TextChooseBottomDialog.TextChooseCallback {
            override fun onTextSelected(content: String) {
                //举报
                val reportReq = ReportReq(content = content, peerId = circleInfo?.userId)
                serviceViewModel.reportService(reportReq)
            }
        })
        textChooseBottomDialog.show(supportFragmentManager, "report")
    }
}
