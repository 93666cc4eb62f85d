/*
 * Stops each observer from receiving the value that is already held when it registers, and hands
 * each later setValue to it once. It does this by wrapping every observer and keeping a consumed
 * flag for each one.
 */
package com.quavano.module.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * 解决LiveData的数据粘性问题，可保证每个观察者都能接收到数据
 *  1.重写MutableLiveData的observe方法，为每个观察者创建一个包装观察者。
 *  2.在包装观察者中，我们使用ConcurrentHashMap保存每个观察者是否已经处理过数据。
 *  3.如果数据已经被处理过，我们就不再调用原始观察者的onChanged回调
 *  4.在自定义的observe方法中，当有新的观察者注册时，我们会在consumedFlags中为该观察者创建一个条目
 *  5.重写MutableLiveData的setValue方法。在其中，我们遍历consumedFlags中的每一项，将所有观察者的状态初始化为false。然后调用父类的setValue方法来通知观察者。
 *  6.removeObserver、clearValue：清除状态
 **/
class UnStickLiveData<T> : MutableLiveData<T>() {

    /**
     * Keyed by the original observer's identity hash; true means the current value was already
     * delivered or was set before the observer registered.
     */
    private val consumedFlags = ConcurrentHashMap<Int, Boolean>()

    // 添加一个映射用于存储原始观察者和包装后的观察者
    private val observerMap = ConcurrentHashMap<Int, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val observeKey = System.identityHashCode(observer)
        // Observing again keeps the existing flag, so a value that has not yet been delivered
        // stays pending.
        if (consumedFlags[observeKey] == null) {
            consumedFlags[observeKey] = true
        }


        // 确保每个观察者都有一个唯一的包装
        val wrappedObserver: Observer<in T> = if (observerMap[observeKey] == null) {
            // Reusing the wrapper matters because LiveData throws when one observer is attached to
            // two different owners and ignores a repeat registration with the same owner.
            wrapObserver(observer, observeKey).also { observerMap[observeKey] = it }
        } else {
            observerMap[observeKey]!!
        }

        super.observe(owner, wrappedObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // 从映射中移除观察者
        observerMap.entries.find { it.value == observer }?.let {
            consumedFlags.remove(it.key)
            observerMap.remove(it.key)
        }

        // 传入的是原始观察者时，同时移除它的包装观察者
        val observeKey = System.identityHashCode(observer)
        observerMap.remove(observeKey)?.let {
            consumedFlags.remove(observeKey)
            super.removeObserver(it)
        }

        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        // Every flag is reset before dispatch, so each wrapper forwards this value once.
        for ((key, _) in consumedFlags) {
            consumedFlags[key] = false
        }
        super.setValue(value)
    }

    fun clearValue() {
        // This skips the flag reset, so observers whose flag is already true never see the null.
        super.setValue(null)
    }

    private fun wrapObserver(originalObserver: Observer<in T>, observeKey: Int): Observer<in T> {
        return Observer<T> {
            dispatchIfNotConsumed(this, observeKey, originalObserver, it)
        }
    }

    companion object {
        private fun <T> dispatchIfNotConsumed(
            liveData: UnStickLiveData<T>,
            observeKey: Int,
            originalObserver: Observer<in T>,
            o: T
        ) {
            if (liveData.consumedFlags[observeKey]!!.not()) {
                liveData.consumedFlags[observeKey] = true
                originalObserver.onChanged(o)
            }
        }
    }
}
