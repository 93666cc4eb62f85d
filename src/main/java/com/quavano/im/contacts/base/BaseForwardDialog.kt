/*
 * Shows a centered confirmation dialog before chat content is forwarded. It previews the
 * recipients and what is sent: one message by its type, a count for several messages, a
 * merged-forward title, or a shared trend. Chained setters fill fields and also copy each value
 * into the arguments Bundle, and onCreate reads them back, so a dialog rebuilt by the system keeps
 * its content. Callbacks and the FragmentManager live in the companion object, with only
 * per-instance flags in the Bundle. The expected order is setters, then setFragmentManager, then
 * show; onCreateView sets the binding that onViewCreated and the click handler use, and onStart
 * sizes the window.
 */
package com.quavano.im.contacts.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import util.DateFormatUtils
import valrovex.util.DensityUtils
import util.JsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.chat.detail.bindFileInfo
import com.quavano.im.contacts.ui.adapter.ForwardDialogAdapter
import com.quavano.im.contacts.ui.adapter.ForwardTrendAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImDialogBaseForwardLayoutBinding
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.EmojiImageResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.chat.format.RichTextUtils
import app.chat.util.DateUtils
import app.chat.util.EmojiSpanUtils
import org.json.JSONObject

/**
 * 转发消息时的确认弹窗
 */
class BaseForwardDialog() : DialogFragment() {
    /**
     * Callbacks cannot be written into a Bundle, so they live here and are shared by every
     * instance. The matching "...Added" flags go into the arguments instead, so an instance
     * rebuilt from its arguments still knows which callbacks were set. Setting a callback on one
     * dialog replaces it for any other dialog of this class. They and the manager are cleared when
     * a dialog ends other than by a configuration change, so they do not keep its screen.
     */
    companion object {
        /**
         * Read only by show, which does nothing while this is null. onDestroy clears it, so after
         * one dialog ends the next needs setFragmentManager again.
         */
        var fragmentManager: FragmentManager? = null
        /**
         * Called from onCreateView with the dialog and the inflated root view, and only when this
         * instance's mBuildMethodAdded flag is set.
         */
        var buildMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        /**
         * Called from onDestroy, so it also fires when the fragment is torn down for a
         * configuration change, not only when the dialog closes.
         */
        var dismissMethod: (() -> Unit)? = null
        /**
         * Called from handleClick after the cancel button has optionally dismissed the dialog.
         */
        var negativeButtonMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null
        /**
         * Called when the send button is clicked; the dialog does not close itself there, so this
         * callback must dismiss it if that is wanted.
         */
        var positiveButtonMethod: ((dialog: Dialog?, view: View?) -> Unit)? = null

        /**
         * Fragment tag used by show, which removes any fragment already added under this tag
         * before adding the new one.
         */
        const val TAG = "BASE_DIALOG"
    }

    /**
     * Optional extra layout, inflated above the preview in onCreateView; 0 means none.
     */
    @LayoutRes
    private var layoutRes = 0
    /**
     * Window size in pixels, applied in onStart only when positive. 0 and the negative
     * MATCH_PARENT or WRAP_CONTENT constants leave the window's default size.
     */
    private var width = 0
    private var height = 0

    /**
     * Window animation style, applied in onStart only when positive.
     */
    @StyleRes
    private var animRes = 0

    /**
     * Avatar sources for the recipients, passed to the avatar helper or the list adapter. It must
     * be set before the view is created, because onViewCreated reads its size.
     */
    private var logoList : ArrayList<String> ?= null;
    /**
     * Shown only in the single-recipient layout, and passed to the avatar helper together with the
     * first logo.
     */
    private var name : String ?=null;
    /**
     * One message gets a typed preview, while more than one gets only a count. onCreate turns a
     * missing entry into an empty list.
     */
    private var messages : ArrayList<ImChatMsgModel> ?= null;
    /**
     * When non-null, this takes precedence over messages and also stops the trend section from
     * being filled.
     */
    private var mergeMsgModel :ChatMsgMergeForwardModel ?= null;
    /**
     * Shown after the message preview and overrides the trend views, but only when no merge model
     * is set.
     */
    private var trendResp: TrendResp?= null;

    /**
     * Defaults to true both here and in onCreate, so cancel closes the dialog unless this is
     * turned off.
     */
    private var negativeToDismiss = true
    private var canceledOnTouchOutside = false
    /**
     * These four flags come from the arguments and gate the shared callbacks. An instance that
     * never had a callback set therefore does not run one registered through another instance.
     */
    private var buildMethodAdded = false
    private var dismissMethodAdded = false
    private var negativeButtonMethodAdded = false
    private var positiveButtonMethodAdded = false

    /**
     * Holds the multi-recipient adapter created in onViewCreated.
     */
    private var forwardAdapter: ForwardDialogAdapter<String> ?=null

    /**
     * Gives the setters a Bundle to write into before the dialog is shown. The framework keeps
     * arguments across recreation and rebuilds the fragment through the no-argument constructor.
     */
    init {
        arguments = Bundle()
    }

    /**
     * Each setter below updates the field for the current instance and the matching argument key
     * for a rebuilt one, then returns this for chaining. The keys must match the ones onCreate
     * reads.
     */
    fun setAnimRes(@StyleRes animStyle: Int): BaseForwardDialog {
        animRes = animStyle
        arguments?.putInt("mAnimRes", animRes)
        return this
    }

    /**
     * 可以设置dialog的属性、设置view的点击事件等
     */
    fun setBuildMethod(buildMethod: (dialog: Dialog?, view: View?) -> Unit): BaseForwardDialog {
        // Writes the shared slot, replacing a callback set by any other instance; only the flag
        // belongs to this instance.
        BaseForwardDialog.buildMethod = buildMethod
        arguments?.putBoolean("mBuildMethodAdded", true)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): BaseForwardDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        arguments?.putBoolean("mCanceledOnTouchOutside", this.canceledOnTouchOutside)
        return this
    }

    /**
     * Null is stored as null under the key, and onCreate then turns it into an empty list.
     */
    fun setMessages(msg : ArrayList<ImChatMsgModel> ?): BaseForwardDialog {
        this.messages = msg
        arguments?.putParcelableArrayList("msgCommonModel", this.messages)
        return this
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int): BaseForwardDialog {
        this.layoutRes = layoutRes
        arguments?.putInt("mLayoutRes", this.layoutRes)
        return this
    }

    fun setDismissMethod(dismissMethod: () -> Unit): BaseForwardDialog {
        BaseForwardDialog.dismissMethod = dismissMethod
        arguments?.putBoolean("mDismissMethodAdded", true)
        return this
    }

    fun setHeight(height: Int): BaseForwardDialog {
        this.height = height
        arguments?.putInt("mHeight", this.height)
        return this
    }

    fun setLogoList(logoList : ArrayList<String> ?): BaseForwardDialog {
        this.logoList = logoList
        arguments?.putStringArrayList("logoList", this.logoList)
        return this
    }

    fun setMergeMsgModel(msg : ChatMsgMergeForwardModel ?): BaseForwardDialog {
        this.mergeMsgModel = msg
        arguments?.putParcelable("msgMergeModel", this.mergeMsgModel)
        return this
    }
    fun setName(name : String): BaseForwardDialog {
        this.name = name
        arguments?.putString("mName", this.name)
        return this
    }

    fun setNegativeButtonMethod(negativeButtonMethod: (dialog: Dialog?, view: View?) -> Unit): BaseForwardDialog {
        BaseForwardDialog.negativeButtonMethod = negativeButtonMethod
        arguments?.putBoolean("mNegativeButtonMethodAdded", true)
        return this
    }

    fun setNegativeToDismiss(negativeToDismiss: Boolean): BaseForwardDialog {
        this.negativeToDismiss = negativeToDismiss
        arguments?.putBoolean("mNegativeToDismiss", this.negativeToDismiss)
        return this
    }

    fun setPositiveButtonMethod(positiveButtonMethod: (dialog: Dialog?, view: View?) -> Unit): BaseForwardDialog {
        BaseForwardDialog.positiveButtonMethod = positiveButtonMethod
        arguments?.putBoolean("mPositiveButtonMethodAdded", true)
        return this
    }
    fun setTrendResp(trend : TrendResp?): BaseForwardDialog {
        this.trendResp = trend
        arguments?.putParcelable("trendResp", this.trendResp)
        return this
    }

    fun setWidth(width: Int): BaseForwardDialog {
        this.width = width
        arguments?.putInt("mWidth", this.width)
        return this
    }

    /**
     * Goes through both setters so the arguments receive both keys.
     */
    fun setSize(width: Int, height: Int): BaseForwardDialog {
        setWidth(width)
        setHeight(height)
        return this
    }

    override fun dismiss() {
        // this.fragmentManager is the fragment's own manager here, not the companion field;
        // without one there is nothing to dismiss. Allowing state loss lets a click dismiss the
        // dialog after the host has saved its state without an exception.
        if (this.fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Rebuilds every setter value from the arguments on both first creation and recreation.
        // Missing ints read as 0 and missing booleans as false, except mNegativeToDismiss, which
        // defaults to true.
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            layoutRes = bundle.getInt("mLayoutRes")
            width = bundle.getInt("mWidth")
            height = bundle.getInt("mHeight")

            logoList = bundle.getStringArrayList("logoList")
            name = bundle.getString("mName")
            messages = bundle.getParcelableArrayList<ImChatMsgModel>("msgCommonModel") ?: arrayListOf();
            mergeMsgModel = bundle.getParcelable("msgMergeModel")
            trendResp = bundle.getParcelable("trendResp")

            negativeToDismiss = bundle.getBoolean("mNegativeToDismiss", true)
            canceledOnTouchOutside = bundle.getBoolean("mCanceledOnTouchOutside")
            buildMethodAdded = bundle.getBoolean("mBuildMethodAdded")
            dismissMethodAdded = bundle.getBoolean("mDismissMethodAdded")
            negativeButtonMethodAdded = bundle.getBoolean("mNegativeButtonMethodAdded")
            positiveButtonMethodAdded = bundle.getBoolean("mPositiveButtonMethodAdded")
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base layout is always inflated. binding must be assigned here, before onViewCreated
        // and handleClick use it.
        val rootView =
            inflater.inflate(R.layout.im_dialog_base_forward_layout, container, false)
        this.binding = ImDialogBaseForwardLayoutBinding.bind(rootView)

        //将自定义布局加入容器顶部
        if (layoutRes > 0) {
            // Added at index 0 so the custom view sits above whatever the container already holds.
            // It is inflated with a null parent, so its root layout params are not taken from the
            // container.
            val container =
                inflater.inflate(layoutRes, null, false)
            rootView.findViewById<ViewGroup>(R.id.im_forward_dialog_custom_ll).addView(container, 0)
        }

        // Back press always cancels, while outside touches follow the setting. dialog already
        // exists here because DialogFragment builds it before the view.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)

        // The callback receives the root view before onViewCreated fills it.
        if (buildMethodAdded) {
            buildMethod?.invoke(dialog, rootView)
        }
        return rootView
    }

    /**
     * Runs whenever the fragment is destroyed, including when it is recreated, not only when the
     * user closes the dialog. Unless it is recreated, the shared callbacks and manager, which hold
     * the screen that showed it, are let go.
     */
    override fun onDestroy() {
        // Runs before the shared slots are cleared, so the callback still exists when it is
        // invoked.
        if (dismissMethodAdded) {
            dismissMethod?.invoke()
        }
        // During a configuration change the slots are kept, so the rebuilt dialog can still call
        // the callbacks set before.
        if (activity?.isChangingConfigurations != true) {
            BaseForwardDialog.fragmentManager = null
            buildMethod = null
            dismissMethod = null
            negativeButtonMethod = null
            positiveButtonMethod = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        // Runs each time the dialog becomes visible, so the window attributes are applied again
        // after recreation.
        super.onStart()
        val window = dialog?.window ?: return
        val windowParams = window.attributes
        // A transparent window background means only the layout's own drawing shows.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (animRes > 0) {
            window.setWindowAnimations(animRes)
        }
        if (width > 0) {
            windowParams.width = width
        }
        if (height > 0) {
            windowParams.height = height
        }
        // Dims the screen behind the dialog to 40% and centers the window whatever its size.
        windowParams.dimAmount = 0.4f
        windowParams.gravity = Gravity.CENTER
        window.attributes = windowParams
    }

    private lateinit var binding: ImDialogBaseForwardLayoutBinding

    @SensorsDataInstrumented
    private fun handleClick(dialog: BaseForwardDialog, view: View) {
        // Dispatches by which bound view was clicked; any other view goes straight to tracking.
        binding.let {
            when (view) {
                it.imForwardDialogCancel -> {
                    // Dismissal is requested before the callback runs, and the callback still
                    // receives the Dialog and the fragment view.
                    if (dialog.negativeToDismiss) {
                        dialog.dismiss()
                    }
                    if (negativeButtonMethodAdded) {
                        negativeButtonMethod?.invoke(dialog.dialog, dialog.getBaseView())
                    }
                }
                it.imForwardDialogSend -> {
                    if (positiveButtonMethodAdded) {
                        positiveButtonMethod?.invoke(dialog.dialog, dialog.getBaseView())
                    }
                }
            }
        }

        // Reports the click to the analytics helper after the dispatch, for either button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * One listener serves both buttons and is bound to this instance, so handleClick reads this
     * instance's flags.
     */
    private val clickListener = View.OnClickListener {
        handleClick(this, it)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A one-row horizontal grid, used only when there are several recipients.
        val layoutManager = GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false)
        this.binding.let {
           // Exactly one entry picks the single-user row. Two or more entries, or none, pick the
           // list, and the count text then reads, for example, 共3个对象 for three.
           if (logoList!!.size == 1){
               setVisible(it.imForwardDialogSingleUserLl)
               it.imForwardDialogSingleUserName.text = name
               IMAvatarUtils.setAvatar(it.imForwardDialogSingleUserImg,name,logoList!![0])
           }else{
               setVisible(it.imForwardDialogMoreUserRl)
               it.imForwardDialogMoreUserRv.layoutManager = layoutManager
               val forwardAdapter = ForwardDialogAdapter<String>()
               this.forwardAdapter = forwardAdapter
               forwardAdapter.setList(logoList)
               it.imForwardDialogMoreUserRv.adapter = forwardAdapter
               it.imForwardDialogMoreUserTv.text= "共"+logoList!!.size+"个对象";
           }
            it.imForwardDialogCancel.setOnClickListener(clickListener)
            it.imForwardDialogSend.setOnClickListener(clickListener)


            // A local copy, so the null and size checks below apply to one stable value.
            val messages = this.messages

            // With nothing to preview, the message section stays as the layout declares it, and
            // the trend block below also finds trendResp null and skips.
            if (messages.isNullOrEmpty() && mergeMsgModel == null && trendResp == null) {

            }else{
              if (mergeMsgModel != null){
                  setVisible(it.imForwardDialogMsgTv)
                  setVisible(it.imForwardDialogCustomLl)
                  setGone(it.imForwardDialogTrendLl)
                  // Shows the merged title after its label; messages are not looked at in this
                  // case.
                  it.imForwardDialogMsgTv.text = "[合并转发]" + mergeMsgModel!!.forwardMessageTitle
              }else{
                  // messages is non-null here because onCreate replaced a missing list with an
                  // empty one. With zero messages, which happens only when trendResp is set,
                  // neither branch runs and the trend block fills the dialog. Four messages, for
                  // example, give the 逐条转发 label followed by 共4条消息.
                  if (messages!!.size >1){
                      setVisible(it.imForwardDialogCustomLl)
                      setGone(it.imForwardDialogTrendLl)
                      setVisible(it.imForwardDialogMsgTv)
                      it.imForwardDialogMsgTv.text = "[逐条转发]"+"共"+messages.size+"条消息"
                  }else{
                      if (messages.size==1){
                          setVisible(it.imForwardDialogCustomLl)
                          setGone(it.imForwardDialogTrendLl)
                          setGone(it.imForwardDialogTrendSubcontent)
                          // contentType is a string compared against enum names, so an unknown or
                          // null type matches no branch and adds no preview content.
                          if (messages[0].contentType.equals(MsgContentType.LINK.name)
                              || messages[0].contentType.equals(MsgContentType.TEXT.name)
                          ){
                              val messageText = messages[0].content;
                              messageText?.let {
                                  setVisible(binding.imForwardDialogMsgTv)
                                  // Text and links go through the emoji span builder, so emoji in
                                  // the text render as spans.
                                  binding.imForwardDialogMsgTv.text = EmojiSpanUtils.buildEmojiText(binding.imForwardDialogMsgTv.context, messageText)
                              }
                          }else if (messages[0].contentType.equals(MsgContentType.RICH_TEXT.name)){
                              val messageText = messages[0].content;
                              messageText?.let {
                                  setVisible(binding.imForwardDialogMsgTv)
                                  // Rich text shows its text with images replaced by a
                                  // placeholder.
                                  binding.imForwardDialogMsgTv.text = RichTextUtils.replaceImagesWithPlaceholder(messageText)
                              }
                          }
                          else if (messages[0].contentType.equals(MsgContentType.EMOJI.name)){
                              val content  = messages[0].content;
                              content?.let {
                                  setVisible(binding.imForwardDialogMsgImg)
                                  // The content is JSON that holds the emoji's URL, and the image
                                  // is requested at 60dp square.
                                  var model = JsonUtils.fromJson(content, EmojiImageResp::class.java);
                                  context?.let { it1 -> Glide.with(it1)
                                      .load(model.emojiUrl)
                                      .override(DensityUtils.dpToPx(60f),DensityUtils.dpToPx(60f))
                                      .into(binding.imForwardDialogMsgImg) }
                              }
                          }  else if (messages[0].contentType.equals(MsgContentType.IMG.name)){
                              // Images load from fileUrl, not from content, cropped to fill and
                              // rounded by 8dp at 80x100dp.
                              val url  = messages[0].fileUrl;
                              url?.let {
                                  setVisible(binding.imForwardDialogMsgImg)
                                  Log.e("ssss", "onViewCreated: ", null)
                                  context?.let { it1 -> Glide.with(it1)
                                      .load(url)
                                      .transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(8f)))
                                      .override(DensityUtils.dpToPx(80f),DensityUtils.dpToPx(100f))
                                      .into(binding.imForwardDialogMsgImg) }
                              }
                          }else if (messages[0].contentType.equals(MsgContentType.FILE.name)) {
                              setVisible(it.clFileContainer)
                              // The file card fills its icon, name, size and time from the message
                              // itself.
                              bindFileInfo(it.imvFileType, it.tvFileName, it.tvFileSize, it.tvFileTime, messages[0])
                          }else if (messages[0].contentType.equals(MsgContentType.SHARE_PERSONAL_CARD.name) || messages[0].contentType.equals(MsgContentType.SHARE_ENTERPRISE_CARD.name)){

                            // Share cards reuse the trend container but hide its text and bottom
                            // rows, then show either the card view or the image list.
                            setGone(it.imForwardDialogTrendBottomLl);
                            setGone(it.imForwardDialogTrendContent);
                            setGone(it.imForwardDialogCustomLl)
                            setVisible(it.imForwardDialogTrendLl);
                            val content  = messages[0].content;

                              var jsonObj: JSONObject? = null;
                              var bizType: String? = null;
                              var contentJ: String? = null;
                              var subContent: String? = null;
                              var picUrl: String? = "";
                              if( content != null){
                                  // The JSONObject constructor throws JSONException when content
                                  // is not valid JSON.
                                  jsonObj = JSONObject(content);
                                  bizType= jsonObj?.optString("bizType");
                                  contentJ= jsonObj?.optString("content");
                                  subContent= jsonObj?.optString("subContent");
                                  val picUrlArray = jsonObj?.optJSONArray("picUrlList");

                                  // Only a non-null String at index 0 becomes picUrl; otherwise
                                  // picUrl stays empty.
                                  if (picUrlArray  != null && !picUrlArray.isNull( 0)) {
                                      if (picUrlArray.get(0) is String){
                                          val pic =  picUrlArray.get(0) as String;
                                          picUrl = if (!pic.isEmpty()) pic else "";
                                      }
                                  }
                              }
                            // optString returns an empty string for a missing key, so contentJ is
                            // null only when content itself is null. Any JSON content therefore
                            // shows the card, possibly with empty text.
                            if (contentJ != null){
                                setGone(binding.imForwardDialogTrendRv)
                                setVisible(binding.imForwardDialogCard)
                                binding.imForwardDialogCard.setData(picUrl,contentJ,subContent,bizType)
                            }else{
                                setGone(binding.imForwardDialogCard)
                                setVisible(binding.imForwardDialogTrendRv)
                            }
                          }else if (messages[0].contentType.equals(MsgContentType.SHARE_TREND.name) || messages[0].contentType.equals(MsgContentType.SHARE_OFFICIAL_ACCOUNT.name)){

                              var jsonObj: JSONObject? = null;
                              val content  = messages[0].content;
                              content?.let {
                                  jsonObj = JSONObject(content);
                              }
                              setGone(it.imForwardDialogCustomLl)
                              setVisible(it.imForwardDialogTrendLl);
                              // Missing keys show as empty text, since optString yields an empty
                              // string for them.
                              it.imForwardDialogTrendContent.text = jsonObj?.optString("content")
                              val  subContent =  jsonObj?.optString("subContent")
                              // The subtitle row appears only when the subtitle is non-empty; it
                              // was hidden above for every single message.
                              if (!subContent.isNullOrEmpty()){
                                  setVisible(it.imForwardDialogTrendSubcontent)
                                  it.imForwardDialogTrendSubcontent.text = subContent
                              }
                              it.imForwardDialogTrendName.text =jsonObj?.optString("publishUserName")
                              // publishDate is read as a long, 0 when absent. string2Date parses
                              // formatTimestamp's output with the pattern yyyy-MM-dd HH:mm:ss, and
                              // DateUtils then prints year, month and day after 发布于.
                              val date =  DateFormatUtils.formatTimestamp(jsonObj?.optLong("publishDate",).longOrZero())
                              val time =  DateFormatUtils.string2Date(date,"yyyy-MM-dd HH:mm:ss")
                              it.imForwardDialogTrendTime.text = "发布于"+ DateUtils.formatDate(time,"yyyy年M月d日")
                              it.imForwardDialogTrendRv.layoutManager = GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false)
                              val trendAdapter = ForwardTrendAdapter<String>()
                              val imgList = arrayListOf<String>()
                              // Collects at most three non-null entries in order, so [a, null, b,
                              // c, d] gives a, b, c. An absent list, or a null first entry, leaves
                              // the list empty.
                              if(jsonObj?.optJSONArray("picUrlList") != null  && !jsonObj?.optJSONArray("picUrlList")?.isNull(0)!!){
                                  val itemList = jsonObj?.optJSONArray("picUrlList");
                                  for (i in 0 until itemList!!.length()) {
                                      if (!itemList.isNull(i) && imgList.size < 3){
                                          imgList.add(itemList.get(i).toString())
                                      }
                                  }
                              }
                              trendAdapter.setList(imgList)
                              it.imForwardDialogTrendRv.adapter = trendAdapter
                          }else if (messages[0].contentType.equals(MsgContentType.CARD_LINK.name)){
                              var jsonObj: JSONObject? = null;
                              val content  = messages[0].content;

                              content?.let {
                                  jsonObj = JSONObject(content);
                              }
                              setGone(it.imForwardDialogCustomLl)
                              setVisible(it.imForwardDialogTrendLl);
                              // Card links map title and source onto the trend content and name
                              // rows, and time onto the date row.
                              it.imForwardDialogTrendContent.text = jsonObj?.optString("title")
                              it.imForwardDialogTrendName.text =jsonObj?.optString("source")
                              val date =  DateFormatUtils.formatTimestamp(jsonObj?.optLong("time",).longOrZero())

                              val time =  DateFormatUtils.string2Date(date,"yyyy-MM-dd HH:mm:ss")
                              it.imForwardDialogTrendTime.text = "发布于"+ DateUtils.formatDate(time,"yyyy年M月d日")
                              it.imForwardDialogTrendRv.layoutManager = GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false)
                              val trendAdapter = ForwardTrendAdapter<String>()
                              val imgList = arrayListOf<String>()
                              // At most one image is shown, taken from imageUrl and only when it
                              // is non-empty.
                              val imgUrl = jsonObj?.optString("imageUrl");
                              if (!imgUrl.isNullOrEmpty()){
                                  imgList.add(imgUrl)
                              }
                              trendAdapter.setList(imgList)
                              it.imForwardDialogTrendRv.adapter = trendAdapter
                          }
                      }
                  }
              }
            }

        }
        // 合并转发时不展示动态内容
        if (mergeMsgModel == null && trendResp != null){
            // Runs after the message preview, so the trend views end up in the state set here. A
            // trend with no id hides the content and bottom rows, leaving only the name and the
            // images.
            this.binding.let {
                setGone(it.imForwardDialogCustomLl)
                setVisible(it.imForwardDialogTrendLl);
                it.imForwardDialogTrendContent.text = trendResp?.content ?: ""
                it.imForwardDialogTrendName.text = trendResp?.userName ?: ""
                if (trendResp?.id == null){
                    setGone(it.imForwardDialogTrendBottomLl)
                    setGone(it.imForwardDialogTrendContent)
                }else{
                    setVisible(it.imForwardDialogTrendBottomLl)
                    setVisible(it.imForwardDialogTrendContent)
                }
                // created is converted with toLong and formatted like the message dates. When it
                // is absent, the time row keeps its layout text.
                if (trendResp?.created != null){
                    val dateStr = trendResp?.created?.toLong()
                    val date = DateFormatUtils.formatTimestamp(dateStr.longOrZero())
                    val time = DateFormatUtils.string2Date(date,"yyyy-MM-dd HH:mm:ss")
                    it.imForwardDialogTrendTime.text = "发布于" + DateUtils.formatDate(time,"yyyy年M月d日")
                }
                // An annex with a title shows the card with the first ideaUrlList entry, or an
                // empty image; without a title the image list shows instead.
                if (trendResp!!.annexInfo?.title != null){
                    setGone(it.imForwardDialogTrendRv)
                    setVisible(it.imForwardDialogCard);
                    this.binding.imForwardDialogCard.setData(
                        if (!trendResp?.annexInfo?.ideaUrlList.isNullOrEmpty()) trendResp?.annexInfo?.ideaUrlList?.get(0) else "",
                        trendResp!!.annexInfo!!.title ,
                        trendResp!!.annexInfo!!.subTitle ,trendResp!!.annexInfo!!.type )
                }else{
                    setGone(it.imForwardDialogCard)
                    setVisible(it.imForwardDialogTrendRv);
                }
              // The image list is filled from newIdeaUrlList in both cases, and is empty when that
              // is null, even while the card hides it.
              it.imForwardDialogTrendRv.layoutManager = GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false)
              val trendAdapter = ForwardTrendAdapter<String>()
              trendAdapter.setList(trendResp?.newIdeaUrlList ?: arrayListOf())
              it.imForwardDialogTrendRv.adapter = trendAdapter
            }
        }
        // Hands the finished view to the analytics helper after all binding is done.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun show() {
        // Does nothing until setFragmentManager has supplied a manager.
        BaseForwardDialog.fragmentManager?.let { manager ->
            val transaction = manager.beginTransaction()
            // Sets by reflection the two private flags that DialogFragment's own show sets, so the
            // base class treats this dialog as shown by itself. Committing with state loss allowed
            // means showing after onSaveInstanceState does not throw.
            try {
                val mDismissed =
                    DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissed.isAccessible = true
                mDismissed[this] = false
                val mShownByMe =
                    DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMe.isAccessible = true
                mShownByMe[this] = true
            } catch (ex: Exception) {
                // If either field cannot be reached, falls back to the standard show with the same
                // transaction and tag, which uses a plain commit.
                super.show(transaction, TAG)
                return
            }
            // Replaces an earlier dialog under the same tag within the same transaction.
            val prev = manager.findFragmentByTag(TAG)
            if (prev != null) {
                transaction.remove(prev)
            }
            transaction.add(this, TAG)
            transaction.commitAllowingStateLoss()
        }

    }

    /**
     * The manager is stored in the companion object, so it applies to every instance shown
     * afterwards, until a dialog ends (see onDestroy).
     */
    fun setFragmentManager(fragment: FragmentManager): BaseForwardDialog {
        BaseForwardDialog.fragmentManager = fragment
        return this
    }

    /**
     * This is the view the callbacks receive; it is null before onCreateView and after the view is
     * destroyed.
     */
    fun getBaseView(): View? {
        return view
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        // This override and the three below call the base class first, then report the state
        // change to the analytics helper.
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Forwards the visibility hint unchanged to analytics after the base class has handled it.
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
