/*
 * Reads the tapped row's bound model, logs it at error level tagged with the activity's className,
 * and passes that same model to the activity's openRecord.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter

/**
 * 搜索结果列表点击：打印条目并交给 `openRecordFor` 处理。
 */
internal class SearchImAllItemClick(
    private val activity : SearchImAllActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(
        binding: BindingAdapter.BindingViewHolder,
        index: Int,
    ) {
        val model = binding.getModel<Any>()
        Log.e(activity.className, "initView: ${model}", null)
        activity.openRecord(model)
    }
}
