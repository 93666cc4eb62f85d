/*
 * Registers the avatar image item layout for RobotResp models on a BindingAdapter and hands
 * binding to RobotListOnBind.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.RobotResp

import java.lang.reflect.Modifier

import kotlin.reflect.typeOf

/** GroupInfoActivity 机器人列表配置 */
internal object RobotListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // 接口类型与普通类型分别登记条目布局
        val layoutPayLoad: Any.(Int) -> Int = { R.layout.im_item_avatar_image }
        // The layout goes into interfacePool or typePool depending on whether RobotResp is
        // declared as an interface; either way, RobotResp models map to the same layout.
        if (Modifier.isInterface(RobotResp::class.java.modifiers)){
            setup.interfacePool.put(typeOf<RobotResp>(),layoutPayLoad)
        }else
            setup.typePool.put(typeOf<RobotResp>(),layoutPayLoad)
        setup.onBind(RobotListOnBind)
    }
}
