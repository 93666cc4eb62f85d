/*
 * Fills a colleague-company row. On the first bind it creates the view binding reflectively and
 * caches it on the holder, and later binds reuse that binding. It then shows the row's String
 * model as the name and the group mipmap as the icon background.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding

/**
 * 绑定同事公司名称与群组图标。
 */
object ColleagueCompanyBinder: Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(`receiver`: BindingAdapter.BindingViewHolder) {
        // 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
        val binding: ImItemColleagueCompanyBinding
        if (`receiver`.viewBinding == null) {
            binding = ImItemColleagueCompanyBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, `receiver`.itemView) as ImItemColleagueCompanyBinding
            `receiver`.viewBinding = binding
        } else {
            binding = `receiver`.viewBinding as ImItemColleagueCompanyBinding
        }
        // The row model must be a String; any other type fails here.
        val model = `receiver`.getModel<String>()
        binding.itemColleagueCompanyName.text = model
        binding.itemColleagueCompanyIcon.background = `receiver`.context.resources.getDrawable(R.mipmap.icon_group)
    }
}
