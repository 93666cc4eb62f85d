/*
 * Runs an app search screen: each edit of the search field stores the text in content and asks the
 * view model to search, and the result list observed in refresh is filtered by that same text,
 * turned into WygIconVo items and handed to the adapter. The content field is the state shared by
 * the text watcher and the observer. The observer relies on binding and searchAdapter, which
 * initView assigns.
 */
package com.quavano.appcenter.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.appcenter.AppCenterViemModel
import com.quavano.appcenter.R
import com.quavano.appcenter.adapter.SearchItemAdapter
import com.quavano.appcenter.databinding.ActivityAppSearchBinding
import com.quavano.model.appcenter.response.AppItemVO
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.base.BaseActivity

/**
 * ARouter registers the screen under this path so it can be opened by path instead of by class.
 */
@Route(path = "/appcenter/appSearchActivity")
class AppSearchActivity : BaseActivity() {
    private lateinit var binding: ActivityAppSearchBinding
    private lateinit var searchAdapter: SearchItemAdapter
    private var content:String = ""
    /**
     * The view model is scoped to this activity, so it lasts as long as the screen does.
     */
    private val viewModel by viewModels<AppCenterViemModel>()

    override fun initView(v: View) {
        binding = ActivityAppSearchBinding.bind(v)
        searchAdapter = SearchItemAdapter()
        binding.backBtn.setOnClickListener {
            onBackClick(it)
        }
        binding.searchContentEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clear button keeps its space while hidden
                binding.clearBtn.visibility = if (!TextUtils.isEmpty(binding.searchContentEt.text)) View.VISIBLE else View.INVISIBLE
                // The text is stored before the search request so that results are filtered
                // against the current input. Results read this value, which is empty before the
                // first edit.
                content = binding.searchContentEt.text.toString()
                // Every change sends a request, including a change to empty text.
                viewModel.searchApplication(content)
            }

        })

        binding.clearBtn.setOnClickListener {
            onClearClick(binding, it)
        }

        binding.searchRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.searchRecyclerView.adapter = searchAdapter
        // The list starts empty, so nothing shows until the first results arrive.
        searchAdapter.setList(mutableListOf())
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_app_search
    }

    override fun refresh() {
        // Results are delivered only while the activity is at least started.
        viewModel.appItemsLiveData.observe(this, ::onSearchResultsChanged)

    }

    /**
     * Matching uses case-sensitive String.contains. With content "Pay", "Payroll" is kept and "pay
     * slip" is dropped. With empty content, every app with a non-empty title is kept.
     */
    private fun onSearchResultsChanged(appCenterTabLiveData: List<AppItemVO>) {
        LogUtils.e(className, " appCenterTabLiveData is ${appCenterTabLiveData} ")
        val items = mutableListOf<WygIconVo>()
        // The adapter gets the same text that is used for filtering below.
        searchAdapter.updateSearchContent(content)
        // Keep only apps whose title contains the search text
        for (item in appCenterTabLiveData) {
            if (!TextUtils.isEmpty(item.title) && item.title.contains(content)) {
                items.add(
                    WygIconVo(item.title
                        , item.iconUrl
                        , item.description
                        , 0, 0, item.path, 0, item.menuId)
                )
            }
        }
        searchAdapter.setNewInstance(items)
    }




    @SensorsDataInstrumented
    private fun onBackClick(v:View) {

        finish()
        // finish only schedules closing, so the click is still tracked after it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    @SensorsDataInstrumented
    private fun onClearClick(binding: ActivityAppSearchBinding, v:View) {

        // Clearing a non-empty field fires afterTextChanged. That hides this button, resets
        // content to empty and sends a search for empty text.
        binding.searchContentEt.text.clear()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }




}
