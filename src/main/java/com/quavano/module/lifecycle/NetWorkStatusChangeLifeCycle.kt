/*
 * Ties a connectivity broadcast receiver to a lifecycle: onCreate creates and registers it with a
 * fresh main-thread coroutine scope, and onDestroy unregisters it and cancels that scope. Each
 * connectivity broadcast launches a coroutine that runs the full network check and passes the
 * Boolean result to action.
 */
package com.quavano.module.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Lifecycle观察者，用于管理网络连接状态的广播接收。
 * 该Lifecycle观察者将在生命周期中注册和注销BroadcastReceiver，
 * 以监听网络连接状态的变化，并根据当前状态执行相应的操作。
 * @param context 上下文
 * @param action 网络连接状态变化回调函数，参数为是否连接到网络
 */
class NetWorkStatusChangeLifeCycle(val context: Context, val action: (Boolean) -> Unit) : DefaultLifecycleObserver {

    var receiver: NetworkChangeReceiver? = null

    private var scope = MainScope()


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        receiver = NetworkChangeReceiver()
        // A new scope is needed because one cancelled by an earlier onDestroy would not run new
        // launches, so an observer reused for another lifecycle would never report.
        scope = MainScope()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, filter)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        context.unregisterReceiver(receiver)
        scope.cancel()
    }

    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The blocking checks run on the IO dispatcher inside isRealNetworkAvailable, so
                // onReceive returns at once while action is still invoked on the main thread.
                scope.launch {
                    val isNetworkAvailable = NetworkUtils().isRealNetworkAvailable(context)
                    Log.e("TAG", "onReceive: $isNetworkAvailable", null)
                    if (isNetworkAvailable) {
                        action(true)
                    } else {
                        action(false)
                    }
                }
            }
        }
    }
}
