package app.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.Routes
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.file.FileEntity

/**
 * 路由入口
 */
object SchemeRouter {

    const val SCHEME_NAME = "WygScheme"
    const val NO_MATCH = -1

    const val HTTP_SCHEME = "http"
    const val HTTPS_SCHEME = "https"
    const val SHANGYUN_PREFIX = "shangyun://"
    const val UMENG_HOST = "umeng.com"
    const val SHANGYUN_SCHEME = "shangyun"
    const val AROUTER_SCHEME = "arouter"
    const val ALIYUN_HOST = "m.aliyun.com"
    /**
     * The root code is NO_MATCH, so match returns -1 for any URI whose pattern was never added.
     */
    val URI_MATCHER = UriMatcher(NO_MATCH)

    @JvmStatic
    fun getMatchCode(uri: Uri?): Int {
        if (uri == null) {
            return NO_MATCH
        }

        val uriScheme = uri.scheme

        // TextUtils.equals tolerates a null scheme, which gives NO_MATCH like any other scheme.
        return if (TextUtils.equals(uriScheme, SHANGYUN_SCHEME)) {
            URI_MATCHER.match(uri)
        } else NO_MATCH
    }

    fun isSchemeUrl(jumpUrl: String): Boolean {
        return jumpUrl.startsWith(SHANGYUN_PREFIX)
    }

    private fun navigateWithPostcard(
        context: Context,
        jumpUrl: String,
        isExternalOpen: Boolean,
        navigationCallback: NavigationCallback?,
        requestCode: Int
    ) {
        val postcard = Routes.WebViewRoute.build(jumpUrl)
        if (isExternalOpen) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A request code is only used with an Activity and a value other than -1; otherwise plain
        // navigation is used with the same callback.
        if (context is Activity && requestCode != -1) {
            postcard.navigation(context, requestCode, navigationCallback)
        } else {
            postcard.navigation(context, navigationCallback)
        }
    }

    /**
     * @param context:context
     * @param jumpUrl：url路由
     */
    fun open(context: Context, jumpUrl: String) {
        // The five-argument overload supplies -1 as the request code and no file.
        navigate(context, jumpUrl, false, null, null)
    }

    /**
     * 根据 jumpUrl 创建对应的 Postcard 并跳转
     *
     * @param context
     * @param jumpUrl
     * @param isExternalOpen：是否以新任务栈打开
     * @param navigationCallback
     */
    fun navigate(
        context: Context, jumpUrl: String, isExternalOpen: Boolean,
        navigationCallback: NavigationCallback?, requestCode: Int, file: FileEntity?
    ) {
        // An empty jumpUrl does nothing at all.
        if (!TextUtils.isEmpty(jumpUrl)) {
            val uri = Uri.parse(jumpUrl)
            if (isSchemeUrl(jumpUrl)) {
                // shangyun:// 格式，替换为阿里云支持的格式
                if (SchemeDispatcher.isAdditionalDealScheme(jumpUrl)) {
                    SchemeDispatcher.dispatch(context, jumpUrl)
                } else {
                    val arouterUri = toArouterUri(uri)
                    val Postcard: Postcard = ARouter.getInstance().build(arouterUri)
                    if (isExternalOpen) {
                        Postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (context is Activity && requestCode != -1) {
                        Postcard.navigation(context, requestCode, navigationCallback)
                    } else {
                        Postcard.navigation(context, navigationCallback)
                    }
                }
            } else if (file != null) {
                // A file without a fileUrl shows a toast instead of navigating; the route receives
                // jumpUrl together with the file.
                if (file.fileUrl.isNullOrEmpty()) {
                    ToastUtils.showShort("文件路径为空，无法预览！")
                } else {
                    Routes.FilePreviewRoute.build(jumpUrl, file).navigation()
                }
            } else {
                navigateWithPostcard(context, jumpUrl, isExternalOpen, navigationCallback, requestCode)
            }
        }
    }

    /**
     * 转为：阿里云路由
     *
     * @param uri：input
     */
    fun toArouterUri(uri: Uri): Uri {
        val newUri: Uri
        if (uri.host != UMENG_HOST) {
            newUri = uri.buildUpon()
                .scheme(AROUTER_SCHEME)
                .path(uri.authority + uri.path)
                .authority(ALIYUN_HOST)
                .build()
        } else {
            newUri = uri.buildUpon()
                .scheme(AROUTER_SCHEME)
                .path(uri.path)
                .authority(ALIYUN_HOST)
                .build()
        }
        return newUri
    }

    /**
     * 文件打开
     */
    fun openFile(context: Context, jumpUrl: String, file: FileEntity) {
        // No callback is used; the five-argument overload adds -1 as the request code.
        navigate(context, jumpUrl, false, null, file)
    }

    /**
     * Fixes requestCode at -1, so callers of this overload never get an activity result.
     */
    fun navigate(
        context: Context, jumpUrl: String, isExternalOpen: Boolean,
        navigationCallback: NavigationCallback?, file: FileEntity?
    ) = navigate(context, jumpUrl, isExternalOpen, navigationCallback, -1, file)

    /**
     * Adds a callback to the plain open path, still without a request code or a new task.
     */
    fun openWithCallback(context: Context, jumpUrl: String, navigationCallback: NavigationCallback?) {
        navigate(context, jumpUrl, false, navigationCallback, null)
    }
}
