/*
 * Shows a bottom-sheet dialog that lists enterprises near a given location, lets the user search
 * them by name and pick at most one, and passes the pick to the chooseAction callback. Each
 * request goes through AttendanceTrackViewModel.getEnterprise with a body built from the location,
 * the current keyword and currentPage. Results come back through the enterpriseList LiveData that
 * observeList watches, which fills the list and advances currentPage. Refresh, load-more,
 * search-field edits and the keyboard's search key each reset or reuse currentPage and keyword
 * before they request. The selection is held both in each item's select flag and in selectedVo,
 * and the row click handlers keep the two in step.
 */
package com.quavano.oa.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.model.oa.body.SignInEnterpriseBody
import com.quavano.model.oa.dto.SignInEnterpriseVo
import com.quavano.module.base.BaseDialogFragment
import com.quavano.oa.R
import com.quavano.oa.databinding.OaDialogFragmentChooseEnterpriseBinding
import com.quavano.oa.databinding.OaItemSingInEnterpriseBinding
import com.quavano.oa.viewmodel.AttendanceTrackViewModel
import com.quavano.view.kotlinextension.applyColorSpan
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.visible
import colors.ColorResolver
import util.ScreenMetrics
import throttle.ClickThrottle

/**
 * location supplies the coordinates for every request and must carry errorCode 0 before the first
 * load. select is the entry to show as already chosen. chooseAction receives the entry that is
 * chosen when the user confirms.
 */
class SignEnterpriseDialogFragment(var location: AMapLocation?, var select: SignInEnterpriseVo?, var chooseAction: (SignInEnterpriseVo) -> Unit) : BaseDialogFragment() {

    /**
     * This no-argument form lets the framework re-create the fragment. It has no location and an
     * empty callback, which is why onCreate dismisses a restored instance.
     */
    constructor() : this(null, null, {})

    private val viewModel: AttendanceTrackViewModel by viewModels()
    /**
     * Holds the entry that is checked now, or null. Only this value reaches chooseAction, and the
     * row handlers reset it whenever they toggle the selection.
     */
    private var selectedVo: SignInEnterpriseVo? = null
    /**
     * Limits the search text length in onTextChanged. It starts at Int.MAX_VALUE, so neither
     * length branch fires unless the value is lowered.
     */
    private var maxKeywordLength = Int.MAX_VALUE
    /**
     * Holds the page number for the next request. Refresh, search and a cleared keyword reset it
     * to 1. The observer sets it from the response and then adds one, so load-more fetches the
     * following page.
     */
    private var currentPage: Int = 1
    /**
     * Holds the rows loaded so far, across pages. The click handlers walk this list to flip select
     * flags.
     */
    private var enterprises = emptyList<SignInEnterpriseVo>().toMutableList()
    /**
     * Holds the trimmed search text sent with each request. The row binder also uses it to find
     * the span to highlight.
     */
    private var keyword = ""

    private val isFirstPage: Boolean
        get() {
            return currentPage == 1
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = R.layout.oa_dialog_fragment_choose_enterprise
        prepareViews()

        // binding must be assigned before initViews runs, because every init step reads the
        // lateinit binding.
        val view = inflater.inflate(layout, container, false)
        binding = OaDialogFragmentChooseEnterpriseBinding.bind(view)
        initViews()
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window = window ?: return
            // The dialog fills the width and takes 80% of the screen height, anchored at the
            // bottom. For example, a 2000 px tall screen gives a 1600 px dialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenMetrics.getScreenHeight() * 8 / 10f).toInt())
            window.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
            this@SignEnterpriseDialogFragment.isCancelable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null location also takes this branch, because null != 0. In that case no request is
        // made and selectedVo stays null, so the select button only closes the dialog.
        if (location?.errorCode != 0) {
            ToastUtils.showShort("位置信息获取失败")
            return
        }
        // selectedVo is seeded before the first request, so the observer can mark the preselected
        // row when that page arrives.
        selectedVo = select
        viewModel.getEnterprise(buildRequestBody(keyword))
    }

    private lateinit var binding: OaDialogFragmentChooseEnterpriseBinding

    private fun initViews() {
        initSearchBar()

        initRecyclerView()
        observeList()


        val oavClose = binding.closeText
        // Ignore repeated clicks on the same view within the interval
        oavClose.setOnClickListener {
            if (oavClose.hashCode() != ClickThrottle.lastHashCode) {
                ClickThrottle.lastHashCode = oavClose.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismissAllowingStateLoss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismissAllowingStateLoss()
            }
        }


        // Gives the sheet a white background with 16 dp rounded top corners and square bottom
        // corners.
        binding.rootLayout.configureShape {
            it.fillColor(ColorResolver.getColor(R.color.wyg_color_white))
            it.cornerRadii(16.dp.toFloat(), 16.dp.toFloat(), 0.0f, 0.0f)
        }
        val tvSelect = binding.selectText
        // This uses the same one-second guard as the close button. The throttle fields are shared,
        // so a click on a different view always passes at once.
        tvSelect.setOnClickListener {
            if (tvSelect.hashCode() != ClickThrottle.lastHashCode) {
                ClickThrottle.lastHashCode = tvSelect.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // chooseAction runs only when an entry is checked. The dialog closes either way.
                selectedVo?.let { chooseAction(it) }
                dismissAllowingStateLoss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                selectedVo?.let { chooseAction(it) }
                dismissAllowingStateLoss()
            }
        }


    }


    private fun initRecyclerView() {
        binding.enterpriseList.linear().setup {
            addType<SignInEnterpriseVo>(R.layout.oa_item_sing_in_enterprise)
            onBind {
                val model = _data as SignInEnterpriseVo
                val itemBinding = getBinding<OaItemSingInEnterpriseBinding>()

                // A null name is treated as empty. The row highlights the first occurrence of
                // keyword in the name and shows the name unstyled when keyword is absent.
                val enterpriseName = model.businessName.orEmpty()
                val index = enterpriseName.indexOf(keyword)

                if (index != -1) {
                    itemBinding.enterpriseNameText.text = enterpriseName.applyColorSpan(index..index + keyword.length, Color.parseColor("#2A59F2"))
                } else {
                    itemBinding.enterpriseNameText.text = enterpriseName
                }

                itemBinding.checkBox.isSelected = model.select
                val root = itemBinding.root
                // Tapping the row and tapping its checkbox act the same way, and both follow the
                // shared click throttle.
                root.setOnClickListener {
                    if (root.hashCode() != ClickThrottle.lastHashCode) {
                        ClickThrottle.lastHashCode = root.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        // The value is read before the loop, so the tapped entry flips once while
                        // every other entry is cleared. Tapping a checked row unchecks it and sets
                        // selectedVo to null. Tapping an unchecked row checks it and makes it
                        // selectedVo.
                        val selected = model.select
                        enterprises.forEach {
                            if (it.businessId == model.businessId) {
                                it.select = !selected
                                selectedVo = if (it.select) it else null
                            } else {
                                it.select = false
                            }

                        }

                        // The whole list is redrawn, because the previously checked row can be
                        // anywhere.
                        this@setup.notifyDataSetChanged()
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val selected = model.select
                        enterprises.forEach {
                            if (it.businessId == model.businessId) {
                                it.select = !selected
                                selectedVo = if (it.select) it else null
                            } else {
                                it.select = false
                            }

                        }

                        this@setup.notifyDataSetChanged()
                    }
                }
                val cbMultiChoose = itemBinding.checkBox
                cbMultiChoose.setOnClickListener {
                    if (cbMultiChoose.hashCode() != ClickThrottle.lastHashCode) {
                        ClickThrottle.lastHashCode = cbMultiChoose.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val selected = model.select
                        enterprises.forEach {
                            if (it.businessId == model.businessId) {
                                it.select = !selected
                                selectedVo = if (it.select) it else null
                            } else {
                                it.select = false
                            }

                        }

                        this@setup.notifyDataSetChanged()
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val selected = model.select
                        enterprises.forEach {
                            if (it.businessId == model.businessId) {
                                it.select = !selected
                                selectedVo = if (it.select) it else null
                            } else {
                                it.select = false
                            }

                        }

                        this@setup.notifyDataSetChanged()
                    }
                }

            }
        }


        binding.enterpriseRefreshLayout.onRefresh {
            // A pull-to-refresh reloads from page 1. Load-more below reuses currentPage, which the
            // observer already moved past the last loaded page.
            currentPage = 1
            viewModel.getEnterprise(buildRequestBody(keyword))
        }.onLoadMore {
            viewModel.getEnterprise(buildRequestBody(keyword))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchBar() {
        // The field is cleared before the text watcher is attached, so this reset does not trigger
        // a request.
        resetSearchBar()
        binding.searchEditText.configureShape {
            it.setCornerRadius(4.dp)
            it.fillColor(Color.parseColor("#CCF4F6F9"))
        }

        // The cursor stays hidden until the first touch. Returning false lets the EditText still
        // take focus and open the keyboard.
        binding.searchEditText.setOnTouchListener { _, _ ->
            showSearchCursor()
            false
        }

        binding.searchEditText.setOnDeleteClickListener {

        }


        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                val str = text.toString()
                when {
                    // Truncating calls setText, which runs this callback again at exactly the
                    // maximum length and lands in the next branch. That branch moves the cursor to
                    // the end and searches.
                    str.length > maxKeywordLength -> {
                        binding.searchEditText.setText(text.subSequence(0, maxKeywordLength))
                        ToastUtils.showShort(R.string.oa_edt_search_key_word_max_length, maxKeywordLength)
                    }
                    str.length == maxKeywordLength -> {
                        binding.searchEditText.setSelection(text.length)
                        // Every edit that leaves text behind starts a new search from page 1, so
                        // typing queries on each keystroke.
                        onSearchContentChanged(str.isNotEmpty())

                    }
                    else -> {
                        onSearchContentChanged(str.isNotEmpty())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })


        binding.searchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search key hides the keyboard and runs the same search. Returning
                // true marks the action as handled.
                KeyboardUtils.hideSoftInput(binding.searchEditText)
                search()
                return@OnEditorActionListener true
            }
            false
        })

    }

    private fun onSearchContentChanged(hasContent: Boolean) {
        with(binding) {
            if (hasContent) {
                search()
            } else {
                // Clearing the field drops the keyword and reloads the unfiltered list from page
                // 1.
                keyword = ""
                currentPage = 1
                viewModel.getEnterprise(buildRequestBody(keyword))
            }
        }
    }

    private fun search() {
        currentPage = 1
        // The text is trimmed of characters up to and including the space character.
        // Whitespace-only input therefore gives an empty keyword, which only focuses the field and
        // sends no request.
        keyword = binding.searchEditText.text?.toString()?.trim { it <= ' ' }.orEmpty()
        if (keyword.isEmpty()) {
            binding.searchEditText.requestFocus()
        } else {
            viewModel.getEnterprise(buildRequestBody(keyword))
        }
    }

    private fun resetSearchBar() {
        // The refresh layout is made visible here, and the keyboard is hidden so the sheet opens
        // without it.
        binding.enterpriseRefreshLayout.visible()
        binding.searchEditText.setText("")
        binding.searchEditText.isCursorVisible = false
        KeyboardUtils.hideSoftInput(binding.searchEditText)
    }

    private fun showSearchCursor() {
        binding.searchEditText.isCursorVisible = true
    }

    private fun prepareViews() {

    }

    private fun observeList() {
        viewModel.enterpriseList.observe(this) {
            // A null value means the request failed. The failure ends whichever indicator is
            // running, chosen by whether currentPage is still 1.
            if (it == null) {
                if (isFirstPage) {
                    binding.enterpriseRefreshLayout.finishRefresh(false)
                } else {
                    binding.enterpriseRefreshLayout.finishLoadMore(false)
                }
                return@observe
            }

            // Taking the page number from the response keeps isFirstPage in line with the page
            // that actually arrived.
            this.currentPage = it.current

            // An empty first page clears both the adapter and enterprises, so no stale rows remain
            // and none can be selected.
            if (it.records.isNullOrEmpty() && isFirstPage) {
                binding.enterpriseRefreshLayout.finishRefresh()
                binding.enterpriseList.models = emptyList<SignInEnterpriseVo>()
                enterprises.clear()
                return@observe
            }

            // Page 1 replaces the list and enterprises. Later pages are appended to both.
            if (isFirstPage) {
                binding.enterpriseList.models = it.records
                enterprises = it.records!!.toMutableList()
                binding.enterpriseRefreshLayout.finishRefresh()
            } else {
                binding.enterpriseList.addModels(it.records)
                enterprises.addAll(it.records!!)
            }

            // Rows whose businessId matches selectedVo are marked as checked. This keeps the
            // chosen enterprise ticked after a refresh, a search or a new page. The pass only sets
            // flags and never clears them.
            if (selectedVo != null) {
                binding.enterpriseList.models?.forEach { item ->
                    if (item is SignInEnterpriseVo) {
                        if (item.businessId == selectedVo!!.businessId) {
                            item.select = true
                        }
                    }
                }
                binding.enterpriseList.bindingAdapter.notifyDataSetChanged()
            }
            // 20 is the page size sent in buildRequestBody. A page with fewer rows, for example 7,
            // ends paging with no more data. A full page of 20 keeps load-more enabled.
            if (it.records!!.size < 20) {
                //不足一页
                binding.enterpriseRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.enterpriseRefreshLayout.finishLoadMore()
            }
            // After page 1 loads, currentPage becomes 2, and the next load-more request asks for
            // page 2.
            this.currentPage++
        }
    }

    private fun buildRequestBody(keyword: String): SignInEnterpriseBody {
        // Coordinates are sent as one "longitude,latitude" string, followed by the keyword, the
        // page number and a page size of 20.
        return SignInEnterpriseBody("${location?.longitude},${location?.latitude}", keyword, currentPage, 20)
    }

}
