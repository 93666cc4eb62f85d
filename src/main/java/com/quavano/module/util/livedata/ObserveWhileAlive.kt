package com.quavano.module.util.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 推送（ImMessenger 的 LiveData）在本页被别的页盖住时也要处理：在 [owner] 存活期间一直观察，每个值都收到
 * （按生命周期观察时，盖住期间只补发最后一个）；[newOnly] 时注册时补发的上一个值不算。
 */
fun <T> LiveData<T>.observeWhileAlive(owner: LifecycleOwner, newOnly: Boolean = false, observer: Observer<T>) {
    var registered = !newOnly
    val onNew = Observer<T> { if (registered) observer.onChanged(it) }
    observeForever(onNew)
    registered = true
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) removeObserver(onNew) })
}
