/*
 * Shows a bottom sheet for switching to another group or project, with the list source chosen by
 * the runtime type of selectData. A MyGroupResp loads the group list. An ApprovalPageRecord or
 * FlexStaffPageRecord loads the project list, filtered by "APPROVAL" or "FLEX_STAFF".
 * PageRefreshLayout gestures call the view models, and the LiveData observers append each returned
 * page to items, mark the entry matching selectData, and close the refresh or load-more state. The
 * shared page and items fields tie requests and responses together. Tapping a row reports it
 * through callBack and dismisses the sheet, while the close icon and the outer area dismiss it
 * through throttled listeners.
 */
package com.quavano.im.contacts.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import util.ScreenMetrics
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.request.MyGroupViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.contacts_new.request.ContactNewViewModel
import com.quavano.im.databinding.ImItemGroupSelectBinding
import com.quavano.im.databinding.ImItemLabelTextBinding
import com.quavano.im.databinding.ImItemMyProjectSelectBinding
import com.quavano.model.contact.entity.req.MyProjectNewReq
import com.quavano.model.contact.entity.resp.ApprovalPageRecord
import com.quavano.model.contact.entity.resp.FlexStaffPageRecord
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.util.ProjectAvatarUtils
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.TagStyler

/**
 * selectData is the entry currently chosen; its type decides which request runs, which observer
 * branch handles the result and which row is marked selected.
 */
class ChangeItemBottomDialog(
    private var selectData: Any,
    private val callBack: ItemSelectListener
) : BaseDialogFragment() {
    /**
     * With this constructor, selectData matches none of the handled types, so refresh requests
     * nothing, and a row tap reports to a callback that does nothing.
     */
    constructor() : this(Any(), { _, _ -> })

    /**
     * Called with the tapped MyGroupResp, ApprovalPageRecord or FlexStaffPageRecord and its
     * adapter position, just before the sheet dismisses.
     */
    fun interface ItemSelectListener {
        fun onItemSelected(model: Any, position: Int)

    }

    // 可以通过懒加载，或直接初始化为新对象
    private var items = arrayListOf<Any>()
    /**
     * Activity-scoped, so these view models and their LiveData are shared with the host activity
     * and its other fragments; the observers see every posted value, not only replies to this
     * sheet's requests.
     */
    private val groupViewModel by activityViewModels<MyGroupViewModel>()
    private val contactViewModel by activityViewModels<ContactNewViewModel>()
    /**
     * Next page number to request. Refresh sets it to 1, and each observer overwrites it with the
     * response's current value and then adds 1 after appending. For example, current 2 with 20
     * records leaves page at 3 for the next load more.
     */
    private var page: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TopDialog)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()

    }

    /**
     * Window attributes are set in onStart because the dialog's window exists by then. The sheet
     * fills the width and is anchored to the bottom.
     */
    override fun onStart() {
        super.onStart()
        // If there is no dialog or window, the method returns without changing any window
        // attributes.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params: WindowManager.LayoutParams = dialog.window?.attributes ?: return
        dialog.setCanceledOnTouchOutside(true)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The window is as tall as the screen and gravity is BOTTOM; the visible list height is
        // limited separately in onViewCreated.
        params.height = ScreenMetrics.getScreenHeight()
        params.x = 0
        params.y = 0
        params.gravity = Gravity.BOTTOM
        window.setAttributes(params)
        setCancelable(true)
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeIv = view.findViewById<ImageView>(R.id.im_change_item_dialog_close_iv)
        val out = view.findViewById<LinearLayout>(R.id.im_change_item_dialog_out)
        val title = view.findViewById<TextView>(R.id.im_change_item_dialog_title)
        val selectRecyclerView = view.findViewById<RecyclerView>(R.id.im_dialog_change_item_rv)
        val prl = view.findViewById<PageRefreshLayout>(R.id.im_dialog_change_item_prl)

        // Refresh resets page and clears items before requesting, so the reply replaces the list.
        // Group requests pass null as the first argument, and project requests ask for 20 rows of
        // the type matching selectData.
        prl.onRefresh {
            page = 1
            items.clear()
            when (selectData) {
                is MyGroupResp -> {
                    groupViewModel.getGroupList(null, page)
                }

                is ApprovalPageRecord -> {
                    // The page size of 20 is the same number the observers compare against to
                    // decide that no more data remains.
                    contactViewModel.getProjectList(MyProjectNewReq(arrayListOf("APPROVAL"), page, 20))
                }

                is FlexStaffPageRecord -> {
                    contactViewModel.getProjectList(MyProjectNewReq(arrayListOf("FLEX_STAFF"), page, 20))
                }
            }
        }.onLoadMore {
            when (selectData) {
                is MyGroupResp -> {
                    groupViewModel.getGroupList(null, page)
                }

                is ApprovalPageRecord -> {
                    contactViewModel.getProjectList(MyProjectNewReq(arrayListOf("APPROVAL"), page, 20))
                }

                is FlexStaffPageRecord -> {
                    contactViewModel.getProjectList(MyProjectNewReq(arrayListOf("FLEX_STAFF"), page, 20))
                }
            }
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true)

        // Only MyGroupResp gets the group title; every other selectData type, handled or not, gets
        // the project title.
        title.text = if (selectData is MyGroupResp) "切换群组" else "切换项目"

        val params = selectRecyclerView.layoutParams
        // The list takes 80% of the screen height; on a 2400 px screen, 2400 * 8 / 10.0f gives
        // 1920.
        params.height = (ScreenMetrics.getScreenHeight() * 8 / 10.0f).toInt()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A tap on the outer area dismisses the sheet, throttled to one accepted tap per 1000 ms
        // on the same anchor.
        out.setOnClickListener(OutsideClickListener(out, 1000, this))
        groupViewModel.getGroupListLiveData().observe(this, Observer {
            // A null value counts as a failed request; page 1 means the refresh failed, any other
            // page means load more failed.
            if (it == null) {
                if (page == 1) {
                    prl.finishRefresh(false)
                } else {
                    prl.finishLoadMore(false)
                }
                return@Observer
            }
            page = it.current
            // An empty first page ends the refresh and shows an empty list without touching the
            // load-more state.
            if (it.records.isEmpty() && page == 1) {
                prl.finishRefresh()
                selectRecyclerView.models = emptyList()
                return@Observer
            }
            // Because the view model is shared, group results that arrive while the sheet lists
            // projects are dropped here after page has already been updated.
            if (selectData !is MyGroupResp) {
                return@Observer
            }
            for (model in it.records) {
                // Marks the row whose imGroupId equals the current group's; onBind reads this flag
                // for the check icon and background.
                model.select = (selectData as MyGroupResp).imGroupId == model.imGroupId
                items.add(model)
            }
            selectRecyclerView.models = items
            prl.finishRefresh()
            // A page shorter than 20 rows ends paging, for example 7 rows on page 2 stops further
            // load more.
            if (it.records.size < 20) {
                prl.finishLoadMoreWithNoMoreData()
            } else {
                prl.finishLoadMore()
            }
            page++


        })
        contactViewModel.projectListLive.observe(this, Observer {
            Log.e("TAG", "onViewCreated: 3333333333333", null)


            // The same LiveData carries both project kinds; the branch for selectData picks the
            // matching sub-page, and a MyGroupResp selection matches no branch and ignores it.
            when (selectData) {
                is ApprovalPageRecord -> {
                    val approvalPage = it?.approvalPage
                    if (approvalPage == null) {
                        if (page == 1) {
                            prl.finishRefresh(false)
                        } else {
                            prl.finishLoadMore(false)
                        }
                        return@Observer
                    }
                    // A missing current becomes 0 through intOrZero.
                    page = approvalPage.current.intOrZero()
                    // A null records list is not treated as empty here. The loop then adds
                    // nothing, and the null size counts as 0, which is below 20, so paging ends.
                    if (approvalPage.records?.isEmpty().booleanOrFalse() && page == 1) {
                        prl.finishRefresh()
                        selectRecyclerView.models = emptyList()
                        return@Observer
                    }

                    if (selectData is ApprovalPageRecord) {
                        for (model in approvalPage.records.orEmpty()) {
                            // Selection is matched by projectId against the record passed in.
                            model.select = (selectData as ApprovalPageRecord).projectId == model.projectId
                            items.add(model)
                        }
                        selectRecyclerView.models = items
                        prl.finishRefresh()
                        if (approvalPage.records?.size.intOrZero() < 20) {
                            prl.finishLoadMoreWithNoMoreData()
                        } else {
                            prl.finishLoadMore()
                        }
                        page++
                    }
                }

                is FlexStaffPageRecord -> {
                    val flexStaffPage = it?.flexStaffPage
                    if (flexStaffPage == null) {
                        if (page == 1) {
                            prl.finishRefresh(false)
                        } else {
                            prl.finishLoadMore(false)
                        }
                        return@Observer
                    }
                    // Same flow as the approval branch, reading flexStaffPage instead.
                    page = flexStaffPage.current.intOrZero()
                    if (flexStaffPage.records?.isEmpty().booleanOrFalse() && page == 1) {
                        prl.finishRefresh()
                        selectRecyclerView.models = emptyList()
                        return@Observer
                    }

                    for (model in flexStaffPage.records.orEmpty()) {
                        model.select = (selectData as FlexStaffPageRecord).projectId == model.projectId
                        items.add(model)
                    }
                    selectRecyclerView.models = items
                    prl.finishRefresh()
                    if (flexStaffPage.records?.size.intOrZero() < 20) {
                        prl.finishLoadMoreWithNoMoreData()
                    } else {
                        prl.finishLoadMore()
                    }
                    page++
                }
            }


        })


        // Both project types share one row layout, and only MyGroupResp uses the group layout.
        selectRecyclerView.linear().setup {
            addType<MyGroupResp>(R.layout.im_item_group_select)
            addType<ApprovalPageRecord>(R.layout.im_item_my_project_select)
            addType<FlexStaffPageRecord>(R.layout.im_item_my_project_select)

            onBind {
                when (val model = getModel<Any>()) {
                    is MyGroupResp -> {
                        val binding = getBinding<ImItemGroupSelectBinding>()
                        IMAvatarUtils.setAvatar(
                            binding.imItemGroupSearchLogo,
                            if (model.name.isNullOrEmpty()) "群聊" else model.name.toString(),
                            model.avatarUrl
                        )
                        var nameStr: String
                        // The name shows the member total in brackets; name "Dev" with total 12
                        // gives "Dev(12)", an empty name gives "群聊(12)".
                        nameStr = if (model.name.isNullOrEmpty()) "群聊(" else "${model.name}("
                        nameStr += "${model.total})"
                        binding.imItemGroupSearchName.text = nameStr

                        TagStyler.styleGroupTypeTag(binding.itemMyGroupNewType, model.groupType)

                        binding.imItemGroupSearchSubtitle.text = model.desc
                        // The subtitle is hidden when desc is null or empty.
                        binding.imItemGroupSearchSubtitle.setVisibleOrGone(!model.desc.isNullOrEmpty())
                        binding.imItemGroupSearchSelectIv.setVisibleOrGone(model.select)
                        // Both branches set a background because row views are recycled and would
                        // otherwise keep a previous row's highlight.
                        binding.rootAll.background = if (model.select) context.resources.getDrawable(
                            R.drawable.im_bg_radius_gray3_8
                        ) else context.resources.getDrawable(R.drawable.im_bg_radius_white_8)
                    }

                    is ApprovalPageRecord -> {
                        val binding = getBinding<ImItemMyProjectSelectBinding>()
                        ProjectAvatarUtils.setAvatar(
                            binding.logo,
                            model.projectName,
                            "",
                            8f,
                            true,
                            R.color.im_3369FF
                        )
                        binding.name.text = model.projectName

                        // The member count defaults to 0. Location is added only when province or
                        // city is present; memberNum 5, province "A" and city null give "5人  |
                        // A-".
                        binding.remark.text =
                            if (model.province.isNullOrEmpty() && model.city.isNullOrEmpty()) "${model.memberNum ?: 0}人" else "${model.memberNum ?: 0}人  |  ${model.province ?: ""}-${model.city ?: ""}"

                        // A fresh horizontal adapter for the tag labels is set up on every bind of
                        // the row.
                        binding.projectList.linear(RecyclerView.HORIZONTAL).setup {
                            addType<String>(R.layout.im_item_label_text)
                            onBind {
                                val label: String = getModel()
                                val binding = getBinding<ImItemLabelTextBinding>()
                                binding.labelText.text = label
                            }
                        }
                        binding.projectList.models = model.tagList

                        binding.projectList.setVisibleOrGone(!model.tagList.isNullOrEmpty())

                        // select is nullable on project records, so null counts as not selected.
                        binding.selectIcon.setVisibleOrGone(model.select.booleanOrFalse())

                        binding.container.background = if (model.select.booleanOrFalse()) context.resources.getDrawable(
                            R.drawable.im_bg_radius_gray3_8
                        ) else context.resources.getDrawable(R.drawable.im_bg_radius_white_8)
                    }

                    is FlexStaffPageRecord -> {
                        val binding = getBinding<ImItemMyProjectSelectBinding>()
                        ProjectAvatarUtils.setAvatar(
                            binding.logo,
                            model.projectName,
                            "",
                            8f,
                            true,
                            R.color.im_3369FF
                        )
                        binding.name.text = model.projectName

                        // Uses provinceName and cityName, and only memberNum gets a default.
                        binding.remark.text =
                            if (model.provinceName.isNullOrEmpty() && model.cityName.isNullOrEmpty()) "${model.memberNum ?: 0}人" else "${model.memberNum ?: 0}人  |  ${model.provinceName}-${model.cityName}"

                        binding.projectList.linear(RecyclerView.HORIZONTAL).setup {
                            addType<String>(R.layout.im_item_label_text)
                            onBind {
                                val label: String = getModel()
                                val binding = getBinding<ImItemLabelTextBinding>()
                                binding.labelText.text = label
                            }
                        }
                        binding.projectList.models = model.tagList

                        binding.projectList.setVisibleOrGone(!model.tagList.isNullOrEmpty())

                        binding.selectIcon.setVisibleOrGone(model.select.booleanOrFalse())

                        binding.container.background = if (model.select.booleanOrFalse()) context.resources.getDrawable(
                            R.drawable.im_bg_radius_gray3_8
                        ) else context.resources.getDrawable(R.drawable.im_bg_radius_white_8)
                    }

                }

            }
            // The callback runs before dismiss, so it receives the model while the sheet is still
            // attached.
            onClick(R.id.root) {
                callBack.onItemSelected(getModel<Any>(), modelPosition)
                dismiss()
            }
        }

        // The close icon is throttled the same way, and both listeners write the same
        // ClickThrottle fields.
        closeIv.setOnClickListener(CloseClickListener(closeIv, 1000, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.im_dialog_change_item_bottom, container)
    }
}
