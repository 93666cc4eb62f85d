/*
 * Shows a company's card for the tenantId passed in the route, and handles the actions that start
 * from that card. ARouter injects tenantId in initParams and refresh requests the company data.
 * When the data arrives, bindEnterpriseInfo stores it in enterpriseInfo, fills the views and
 * attaches click handlers that open web pages, a member picker or the share panel. Picking a
 * WeChat target first records the share through ShareViewModel, and its result then drives
 * onShareChannelSelected. The member check runs from getMemberStatus to handleShowPermission, and
 * can go on through a dialog to getSingleImUserId and then startChat.
 */
package com.quavano.im.contacts.ui.activity

import android.graphics.Bitmap
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.request.CardInfoViewModel
import com.quavano.im.contacts.request.ShareViewModel
import com.quavano.im.databinding.ImActivityCardCompanyBinding
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.resp.EnterpriseInfoResp
import com.quavano.model.im.req.SaveShareReq
import com.quavano.model.im.req.ShareBizType
import com.quavano.model.im.resp.ChatType
import com.quavano.module.dialog.TipDialog
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.share.ShareChannel
import com.quavano.share.model.WygShareInfo
import com.quavano.view.kotlinextension.orFalse
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setMarginsAndLayout
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import app.routes.ContactNewRoutes
import app.routes.ImRoutes
import app.routes.Routes
import app.constants2.ApiUrls
import app.share.ShareHelper
import throttle.ClickThrottle
import imaging.ImageSaver
import com.alibaba.android.arouter.launcher.ARouter
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.jvm.JvmField

/**
 * buildShareAttachment builds a jump URL with this same path plus a tenantId query parameter,
 * which matches the name of the Autowired field below.
 */
@Route(path = "/contact/CardCompanyActivity")
class CardCompanyActivity : ImBaseActivity() {

    /**
     * Closes the activity when the back icon is tapped, using the same shared ClickThrottle state
     * as every other click handler in this class.
     */
    class BackClickListener internal constructor(
        private val targetView: View,
        private val delay: Long,
        private val activity: CardCompanyActivity
    ) :
        View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val e: ClickThrottle = ClickThrottle
            // A click on a view other than the last accepted one passes at once. A repeat click on
            // the same view passes only once more than delay ms have gone by. With delay 1000: a
            // tap at t=0 finishes, a tap at t=600 is ignored without changing lastTime, and a tap
            // at t=1200 finishes.
            if (targetView.hashCode() != e.lastHash) {
                e.lastHash = targetView.hashCode()
                e.lastTime = System.currentTimeMillis()
                activity.finish()
            } else if ((System.currentTimeMillis() - e.lastTime) > delay) {
                e.lastTime = System.currentTimeMillis()
                activity.finish()
            }
            // The tracking call sits outside the throttle branches, so ignored taps are reported
            // too.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Both view models are scoped to this activity; their LiveData is wired up in initObserver.
     */
    private val cardInfoViewModel: CardInfoViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()
    private lateinit var binding: ImActivityCardCompanyBinding
    /**
     * Stays null until the first non-null company response is bound. onShareChannelSelected
     * returns early while it is null.
     */
    private var enterpriseInfo: EnterpriseInfoResp? = null

    /**
     * Empty until ARouter.inject in initParams copies the "tenantId" route extra; refresh sends it
     * to getEnterpriseInfo.
     */
    @JvmField
    @Autowired(name = "tenantId")
    var tenantId: String = ""

    /**
     * Maps the platform picked on the share board to an action. enterpriseInfo is the snapshot
     * captured when the share button was tapped.
     */
    class ShareClickListener(
        private val activity: CardCompanyActivity,
        private val enterpriseInfo: EnterpriseInfoResp
    ) : ShareBoardlistener {
        override fun onclick(snsPlatform: SnsPlatform?, shareMedia: SHARE_MEDIA?) {
            // Matching uses the platform keyword string. A null platform or a keyword that matches
            // no branch does nothing.
            when (snsPlatform?.mKeyword) {
                SHARE_MEDIA.WEIXIN.toSnsPlatform().mKeyword -> {
                    // The WeChat branches do not share directly. saveShare records the share, and
                    // the pair it posts to shareViewModel.result carries the share id that
                    // onShareChannelSelected appends to the link.
                    activity.shareViewModel.saveShare(
                        SaveShareReq(
                            type = com.quavano.model.im.req.ShareChannel.WE_CHAT.name,
                            target = ShareBizType.企业名片.name,
                            content = activity.enterpriseInfo
                        ), ShareChannel.WECHAT
                    )
                }

                SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mKeyword -> {
                    activity.shareViewModel.saveShare(
                        SaveShareReq(
                            type = com.quavano.model.im.req.ShareChannel.WE_CHAT.name,
                            target = ShareBizType.企业名片.name,
                            content = activity.enterpriseInfo
                        ), ShareChannel.WECHAT_TIMELINE
                    )
                }

                // Opens the post editor with the card packed as an attachment.
                ShareChannel.SOCIAL.name -> {
                    CircleRoutes.AddTrendRoute.build(activity.buildShareAttachment(enterpriseInfo))
                        .navigation()
                }

                // Opens the forward screen with a TrendResp that wraps only the card attachment.
                ShareChannel.MSG.name -> {
                    ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                        null,
                        null,
                        TrendResp(
                            annexInfo = activity.buildShareAttachment(
                                enterpriseInfo
                            )
                        )
                    )
                        .navigation()
                }

                // Saves a snapshot of the card view to the album; shareImage drops a null bitmap.
                ShareChannel.PIC_DOWNLOAD.name -> {
                    activity.shareImage(activity.captureCardBitmap())
                }
            }
        }
    }

    /**
     * Private extension functions on the activity are kept here so they can read its private
     * members while called from initObserver.
     */
    companion object {
        /**
         * The pair's first value picks the channel and its second is the share id. Only the two
         * WeChat channels build a share; every other channel does nothing.
         */
        private fun CardCompanyActivity.onShareChannelSelected(
            it: Pair<ShareChannel, String>
        ) {
            if (enterpriseInfo == null) return
            val bpEnterprise = enterpriseInfo?.bpEnterprise
            when (it.first) {
                ShareChannel.WECHAT -> {
                    // The content joins province, city and area, with orEmpty dropping the missing
                    // parts. For example, province "A", city null and area "C" give "AC".
                    ShareHelper.create(this)
                        .shareInfo(
                            ShareChannel.WECHAT,
                            WygShareInfo(
                                title = bpEnterprise?.name,
                                content = bpEnterprise?.province.orEmpty() + bpEnterprise?.city
                                    .orEmpty() + bpEnterprise?.area.orEmpty(),
                                imageUrl = bpEnterprise?.avatar,
                                url = ApiUrls.cardCompanyShareUrl() + "&shareId=" + it.second,
                            )
                        )
                }

                ShareChannel.WECHAT_TIMELINE -> {
                    ShareHelper.create(this)
                        .shareInfo(
                            ShareChannel.WECHAT_TIMELINE,
                            WygShareInfo(
                                title = bpEnterprise?.name,
                                content = bpEnterprise?.province.orEmpty() + bpEnterprise?.city
                                    .orEmpty() + bpEnterprise?.area.orEmpty(),
                                imageUrl = bpEnterprise?.avatar,
                                url = ApiUrls.cardCompanyShareUrl() + "&shareId=" + it.second,
                            )
                        )
                }

                else -> {}
            }
        }

        /**
         * Handles the member-status result. Null is ignored. A non-member gets a dialog without
         * logo or operation whose button does nothing beyond closing it. A member goes on to the
         * externalShow check.
         */
        private fun CardCompanyActivity.handleShowPermission(isMember: Boolean?) {
            if (isMember == null) {
                return
            }
            if (isMember) {
                // A missing flag counts as false, so the member sees the dialog rather than the
                // company info screen.
                val isExternalShow = enterpriseInfo?.bpEnterprise?.externalShow.orFalse()
                if (isExternalShow) {
                    ContactNewRoutes.CompanyInfoRoute.build(
                        enterpriseInfo?.bpEnterprise?.tenantId,
                        enterpriseInfo?.bpEnterprise?.name
                    ).navigation()
                } else {
                    // Confirming this dialog asks for the company user's IM id.
                    // singleImUserIdLiveData then hands it to startChat, which opens a chat.
                    showDialog(resources.getString(R.string.im_tip_out_show), true, true) {
                        cardInfoViewModel.getSingleImUserId(enterpriseInfo?.bpEnterprise?.userId)
                    }
                }
            } else {
                showDialog(resources.getString(R.string.im_tip_member), false, false) {
                }
            }
        }

        /**
         * A null response is ignored, so the views and enterpriseInfo keep whatever an earlier
         * response set.
         */
        private fun CardCompanyActivity.bindEnterpriseInfo(enterprise: EnterpriseInfoResp?) {
            enterprise ?: return
            // Stored before the listeners are attached, so the share flow and
            // onShareChannelSelected see the same data the card shows.
            enterpriseInfo = enterprise
            // This non-null local is what every click lambda below captures. A later response
            // replaces the lambdas with new ones that capture the newer data.
            val enterpriseInfo = enterprise
            binding.also { enterpriseViewBinding ->
                enterpriseViewBinding.imCardCompanyNameTv.text = enterpriseInfo.bpEnterprise?.name
                enterpriseViewBinding.imCardCompanyLogo.load(enterpriseInfo.bpEnterprise?.avatar) {
                    applyOptions(WygImageOptions.OPTION_ENT)
                    // The corner radius comes from 7 run through the project's roundToInt
                    // extension; the margin is 0.
                    applyTransformation(RoundedCornersTransformation(7.roundToInt(), 0))
                }
                enterpriseViewBinding.imCardCompanyAreaTv.text =
                    enterpriseInfo.bpEnterprise?.province.orEmpty() + enterpriseInfo.bpEnterprise?.city.orEmpty() + enterpriseInfo.bpEnterprise?.area.orEmpty()
                // The record counts fall back to 0 when hrEnterprise or the field is missing. For
                // example, a null hrEnterprise shows "0" in each of these seven views.
                enterpriseViewBinding.imCardCompanyCredentialCountTv.text =
                    (enterpriseInfo.hrEnterprise?.credentialCount ?: 0).toString()
                enterpriseViewBinding.imCardCompanyPersonCountTv.text =
                    (enterpriseInfo.hrEnterprise?.personCount ?: 0).toString()
                enterpriseViewBinding.imCardCompanyProjectCountTv.text =
                    (enterpriseInfo.hrEnterprise?.projectCount ?: 0).toString()
                enterpriseViewBinding.imCardCompanyGoodBehaviorCountTv.text =
                    (enterpriseInfo.hrEnterprise?.goodBehaviorCount ?: 0).toString()
                enterpriseViewBinding.imCardCompanyBadBehaviorCountTv.text =
                    (enterpriseInfo.hrEnterprise?.badBehaviorCount ?: 0).toString()
                enterpriseViewBinding.imCardCompanyDishonestyCountTv.text =
                    (enterpriseInfo.hrEnterprise?.dishonestyPunishmentCount ?: 0).toString()
                enterpriseViewBinding.imCardCompanyBlacklistCountTv.text =
                    (enterpriseInfo.hrEnterprise?.blacklistCount ?: 0).toString()
                // The three talent-market values go into the views as they are, with no 0
                // fallback.
                enterpriseViewBinding.imCardCompanyCertificateCountTv.text = enterpriseInfo.talentMarketEnterprise?.certificateCount
                enterpriseViewBinding.imCardCompanyJobCountTv.text = enterpriseInfo.talentMarketEnterprise?.jobCount
                enterpriseViewBinding.imCardCompanyWorkerCountTv.text = enterpriseInfo.talentMarketEnterprise?.workerCount
                // Only the exact string "CERTIFIED" shows the certified icon; any other value,
                // including null, shows the other one.
                enterpriseViewBinding.imCardCompanyCertifyIv.setBackgroundResource(
                    if (enterpriseInfo.bpEnterprise?.authStatus == "CERTIFIED") {
                        R.mipmap.im_card_certify
                    } else {
                        R.mipmap.im_card_no_certify
                    }
                )
                // Each handler below repeats the ClickThrottle pattern with a 1000 ms window. An
                // outside user (isInner false or null) goes through getMemberStatus and
                // handleShowPermission. An inner user opens the member picker for this company's
                // name and tenantId.
                enterpriseViewBinding.imCardCompanyCheckPersonTv.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        if (!enterpriseInfo.isInner.orFalse()) {
                            cardInfoViewModel.getMemberStatus()
                        } else {
                            ContactRoutes.SelectUserRoute
                                .buildPostcard(
                                    OrganizationType.COMMON,
                                    null,
                                    null,
                                    null,
                                    enterpriseInfo.bpEnterprise?.name,
                                    "",
                                    enterpriseInfo.bpEnterprise?.tenantId,
                                    "0",
                                    0
                                ).navigation()
                        }
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        if (!enterpriseInfo.isInner.orFalse()) {
                            cardInfoViewModel.getMemberStatus()
                        } else {
                            ContactRoutes.SelectUserRoute
                                .buildPostcard(
                                    OrganizationType.COMMON,
                                    null,
                                    null,
                                    null,
                                    enterpriseInfo.bpEnterprise?.name,
                                    "",
                                    enterpriseInfo.bpEnterprise?.tenantId,
                                    "0",
                                    0
                                ).navigation()
                        }
                    }
                }
                // Each accepted tap makes a new ShareHelper and a new ShareClickListener, which
                // holds the data bound at this point.
                enterpriseViewBinding.imCardCompanyShareTv.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        ShareHelper.create(this)
                            .openSharePanel(
                                ShareHelper.defaultShareTypes,
                                ShareClickListener(this, enterpriseInfo)
                            )
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        ShareHelper.create(this)
                            .openSharePanel(
                                ShareHelper.defaultShareTypes,
                                ShareClickListener(this, enterpriseInfo)
                            )
                    }
                }
                // Each record link adds "&id=" and the company id to its base URL. A null id goes
                // through string interpolation as the text "null".
                enterpriseViewBinding.imCardCompanyCertificationLl.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.certificationUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.certificationUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    }
                }
                enterpriseViewBinding.imCardCompanyLicenseLl.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.licenseUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.licenseUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    }
                }
                enterpriseViewBinding.imCardCompanyPerformanceLl.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.performanceUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.performanceUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    }
                }
                enterpriseViewBinding.imCardCompanyBehaviorGoodLl.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.behaviorGoodUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.behaviorGoodUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    }
                }
                enterpriseViewBinding.imCardCompanyBehaviorBadnessLl.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.behaviorBadnessUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.behaviorBadnessUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    }
                }
                enterpriseViewBinding.imCardCompanyBehaviorBrokenLl.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.behaviorBrokenUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.behaviorBrokenUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    }
                }
                enterpriseViewBinding.imCardCompanyBehaviorBlacklistLl.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.behaviorBlacklistUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.behaviorBlacklistUrl() + "&id=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    }
                }
                // The recruitment links add "&enterpriseId=" rather than "&id=", with the same
                // company id.
                enterpriseViewBinding.imCardCompanyRecruitmentCertificateLl.setOnClickListener { view ->
                    val e: ClickThrottle = ClickThrottle
                    if (view.hashCode() != e.lastHash) {
                        e.lastHash = view.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(
                            ApiUrls.recruitmentCertificateUrl() + "&enterpriseId=${enterpriseInfo.bpEnterprise?.id}"
                        ).navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(
                            ApiUrls.recruitmentCertificateUrl() + "&enterpriseId=${enterpriseInfo.bpEnterprise?.id}"
                        ).navigation()
                    }
                }
                enterpriseViewBinding.imCardCompanyRecruitmentPostLl.setOnClickListener { view ->
                    val e: ClickThrottle = ClickThrottle
                    if (view.hashCode() != e.lastHash) {
                        e.lastHash = view.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(
                            ApiUrls.recruitmentPostUrl() + "&enterpriseId=${enterpriseInfo.bpEnterprise?.id}"
                        ).navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(
                            ApiUrls.recruitmentPostUrl() + "&enterpriseId=${enterpriseInfo.bpEnterprise?.id}"
                        ).navigation()
                    }
                }

                // Same pattern as the other recruitment links, with the labour page URL.
                enterpriseViewBinding.imCardCompanyRecruitmentLabourLl.setOnClickListener {
                    val e: ClickThrottle = ClickThrottle
                    if (it.hashCode() != e.lastHash) {
                        e.lastHash = it.hashCode()
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.recruitmentLabourUrl() + "&enterpriseId=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    } else if ((System.currentTimeMillis() - e.lastTime) > 1000L) {
                        e.lastTime = System.currentTimeMillis()
                        Routes.WebViewRoute.build(ApiUrls.recruitmentLabourUrl() + "&enterpriseId=${enterpriseInfo.bpEnterprise?.id}")
                            .navigation()
                    }
                }
            }
        }

        /**
         * A null or empty id opens nothing. Otherwise it opens a single chat with that user and an
         * empty private group id.
         */
        private fun startChat(imUserId: String?) {
            if (!imUserId.isNullOrEmpty()) {
                ImRoutes.ChatRoute.buildPostcard(
                    targetId = imUserId,
                    chatType = ChatType.CHAT.name,
                    privateGroupId = ""
                )
                    .navigation()
            }
        }
    }

    /**
     * Builds the attachment used by the post and forward share channels. The cover list holds the
     * avatar, or is empty when there is none. The subtitle reads the area text already shown on
     * screen, so it depends on bindEnterpriseInfo having run.
     */
    private fun buildShareAttachment(bpEnterprise: EnterpriseInfoResp): TrendAttachment {
        val coverIcons = mutableListOf<String>().also {
            val avatar = bpEnterprise.bpEnterprise?.avatar
            if (!avatar.isNullOrEmpty()) {
                it.add(avatar)
            }
        }
        return TrendAttachment(
            appJumpUrl = "shangyun://contact/CardCompanyActivity?tenantId=${bpEnterprise.bpEnterprise?.tenantId}",
            title = bpEnterprise.bpEnterprise?.name,
            subTitle = "所在区域：" + binding.imCardCompanyAreaTv.text,
            ideaUrlList = coverIcons,
            type = "企业名片",
            id = bpEnterprise.bpEnterprise?.tenantId
        )
    }

    /**
     * Switches the card view to a software layer and builds its drawing cache. It returns that
     * cache bitmap, which can be null; shareImage skips a null bitmap.
     */
    private fun captureCardBitmap(): Bitmap? {
        binding.imCardCompanyCardContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.imCardCompanyCardContent.isDrawingCacheEnabled = true
        binding.imCardCompanyCardContent.buildDrawingCache()
        val bitmap = binding.imCardCompanyCardContent.drawingCache
        return bitmap
    }

    /**
     * Every observer is bound to this activity's lifecycle. Together they link the view-model
     * results to the handlers above: company data, member status, IM user id and share result.
     */
    private fun initObserver() {
        cardInfoViewModel.singleImUserIdLiveData.observe(this) {
            startChat(it)
        }
        cardInfoViewModel.memberStatusLiveData.observe(this) {
            handleShowPermission(it)
        }
        cardInfoViewModel.enterpriseInfoLiveData.observe(this) {
            bindEnterpriseInfo(it)
        }
        // Listens to the app-wide share status through ShareResultObserver.
        CommonStatusManager.instance.share.observe(this, ShareResultObserver())
        // Each saved share posts the channel and share id that onShareChannelSelected needs to
        // finish the WeChat share.
        shareViewModel.result.observe(this) {
            onShareChannelSelected(it)
        }
    }

    /**
     * Shows a tip dialog with a fixed button title. The callback runs only from the positive
     * button, after the dialog is dismissed. Closing it by touching outside skips the callback.
     */
    fun showDialog(
        content: String,
        isLogo: Boolean,
        isOpereation: Boolean,
        callback: () -> Unit
    ) {
        TipDialog().also {
            it.setFragmentManager(supportFragmentManager)
            it.setContent(content)
            it.setShowLogo(isLogo)
            it.setShowOperation(isOpereation)
            it.setPositiveButtonTitle("知道了")
            it.setCanceledOnTouchOutside(true)
            // Nothing extra runs when the dialog is dismissed.
            it.setDismissMethod { }
            it.setPositiveButtonMethod { _, _ ->
                it.dismiss()
                callback.invoke()
            }
            it.show()
        }
    }

    /**
     * Injection fills tenantId from the route extras, so it has to happen before refresh reads the
     * field.
     */
    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
    }

    /**
     * Binds the layout, makes the status bar transparent with dark icons, attaches the back
     * handler and registers the observers.
     */
    override fun initView(view: View) {
        binding = ImActivityCardCompanyBinding.bind(view)
        //设置satausbar
        ImmersionBar.with(this, false).also {
            it.transparentStatusBar()
            it.statusBarDarkFont(true)
            it.init()
        }
        // The status bar is transparent, so the toolbar is pushed down by the status bar height to
        // keep it from sitting under it.
        binding.imCardCompanyToolbarCl.setMarginsAndLayout(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // The back icon uses a 1000 ms repeat window, matching the card's other handlers.
        binding.imCardCompanyBackIv.setOnClickListener(BackClickListener(binding.imCardCompanyBackIv, 1000, this));
        initObserver()
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_card_company
    }

    /**
     * Requests the company data for the injected tenantId; the result comes back through
     * enterpriseInfoLiveData to bindEnterpriseInfo.
     */
    override fun refresh() {
        cardInfoViewModel.getEnterpriseInfo(tenantId)
    }

    /**
     * Saves the bitmap to the album with the label "Share"; a null bitmap from captureCardBitmap
     * saves nothing.
     */
    private fun shareImage(bitmap: Bitmap?) {
        bitmap ?: return
        ImageSaver.saveToAlbum(this, "Share", bitmap)
    }

    override fun onResume() {
        super.onResume()
    }

}
