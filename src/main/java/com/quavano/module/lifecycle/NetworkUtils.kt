/*
 * Network probes: a capability check through ConnectivityManager, HTTP and DNS reachability tests,
 * a proxy check, and a token request to the configured gateway. isRealNetworkAvailable runs on the
 * IO dispatcher, returns false at once without a usable network, otherwise succeeds if any remote
 * check passes.
 */
package com.quavano.module.lifecycle

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import app.common.NetworkConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI
import java.net.URL
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return when {
            // From API 23 the active network must report the INTERNET capability; older releases
            // use the deprecated NetworkInfo connected flag, and both give false with no active
            // network.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
            else -> {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected
            }
        }
    }


     fun isInternetReachable(context: Context): Boolean {
        return try {
            val httpUrlConnection = URL("http://connectivitycheck.gstatic.com/generate_204")
                .openConnection() as HttpURLConnection
            // With redirects off, a redirecting response shows its own code and yields false; only
            // the connect timeout is bounded.
            httpUrlConnection.instanceFollowRedirects = false
            httpUrlConnection.connectTimeout = 2000
            httpUrlConnection.responseCode == 204
        } catch (e: Exception) {
            false
        }
    }

    fun isHostReachable(host: String): Boolean {
        return try {
            val address = InetAddress.getByName(host)
            Log.e("TAG", "11111111111111111}$address", null)
            // Succeeds whenever DNS resolves the name; no connection to the host is opened.
            !address.hostAddress.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    // Requests the url and compares the returned code with the expected value
    fun checkRemoteToken(url: String): Boolean {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            Log.e("TAG", "directHttpCheck: ${connection.responseCode}", null)
            if (connection.responseCode == 200) {
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                // Removing every double quote lets a JSON string body such as "abc" compare as
                // abc.
                val token = response.replace("\"","")
                if ("CDC406FED2E9B7083F8852DCC38C11A4" == token) {
                    true
                } else {
                    false
                }
            } else false
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            false
        }
    }


    // 网络代理检测
    fun isProxyEnabled(): Boolean {
        return try {
            val proxyList = ProxySelector.getDefault().select(URI.create("http://www.baidu.com"))
            // An empty proxy list makes first() throw, which the catch turns into false.
            proxyList.first() != Proxy.NO_PROXY
        } catch (e: Exception) {
            false
        }
    }

    suspend fun isRealNetworkAvailable(context: Context): Boolean = withContext(Dispatchers.IO) {
        Log.e("TAG", "isRealNetworkAvailable: ${isNetworkAvailable(context)}", null)
        if (!isNetworkAvailable(context)) return@withContext false
        val checks = listOf(
            { checkRemoteToken("${NetworkConfig.gatewayUrl}/app/api/common/getWifiCode") },
        )

        // any stops at the first check returning true.
        checks.any { it() }
    }

}
