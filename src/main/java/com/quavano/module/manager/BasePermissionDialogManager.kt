/*
 * Builds and shows PermissionDialog prompts for an Android FragmentActivity. Each public show
 * method fixes a title, message, logo, button labels and an outside-touch flag, then hands them to
 * showDialog. showDialog creates a fresh dialog per call and reports true for the positive button
 * and false for the negative one. showPermissionDeniedDialog first maps the denied permission list
 * to a matching logo and message. The network-error path uses showDialogOnly instead, which keeps
 * one dialog in the shared dialog field that dismissDialog and showNetworkErrorDialog close and
 * clear, while dialogs from showDialog are never stored there.
 */
package com.quavano.module.manager

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.quavano.module.R
import com.quavano.module.dialog.PermissionDialog

object BasePermissionDialogManager {
    /**
     * Returns the object itself, giving callers an instance-style accessor for the singleton.
     */
    val instance: BasePermissionDialogManager get() = this

    /**
     * Holds only the dialog built by showDialogOnly and stays null between uses; it is cleared by
     * dismissDialog, showNetworkErrorDialog, that dialog's positive button, or its dismiss lambda
     * when outside-touch cancelling was enabled.
     */
    private var dialog: PermissionDialog? = null


    /**
     * Passes true for canceledOnTouchOutside, as most pre-request prompts here do; the floating
     * window, location, storage and voice prompts pass false instead.
     */
    fun showStorageCameraPermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "温馨提示",
            "系统想访问您的相机及存储权限，用于拍摄、录制视频、扫一扫、人脸认证，发动态等，是否确定授权",
            R.mipmap.permission_logo_more,
            "立即开启",
            "暂不开启",
            true
        ) { result ->
            action.invoke(result)
        }
    }

    fun showCameraPermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "开启相机权限",
            "系统想要访问您的相机权限，用于拍照照片视频等，是否确定授权",
            R.mipmap.permission_logo_camera,
            "立即开启",
            "暂不开启",
            true
        ) { result ->
            action.invoke(result)
        }
    }

    /**
     * Picks a logo and message from the denied permissions, then always shows the same title,
     * buttons and a false outside-touch flag, and the callback gets true when the settings button
     * is tapped. The order inside the list does not matter, because the two-item cases use
     * contains.
     */
    fun showPermissionDeniedDialog(
        context: Context,
        perms: List<String?>,
        action: (Boolean) -> Unit
    ) {
        // These placeholders are overwritten on every path that reaches the final showDialog call,
        // while the generic cases show their own dialog and return early.
        var logo = 0
        var message = ""
        if (perms.size == 1) {
            // A single null entry cannot match any constant, so it gets the generic logo and
            // message directly.
            if (perms.get(0) == null) {
                logo = R.mipmap.permission_logo_more
                message = "所需权限已禁用，请检查设置"
                showDialog(
                    context,
                    "温馨提示",
                    message,
                    logo,
                    "前往设置",
                    "知道了",
                    false
                ) { result ->
                    action.invoke(result)
                }
                return
            }
            // Example: listOf(READ_EXTERNAL_STORAGE) lands on the picture logo with the album
            // message, while WRITE_EXTERNAL_STORAGE alone gets the storage logo.
            when (perms.get(0)) {
                Manifest.permission.RECORD_AUDIO -> {
                    message = "麦克风权限已禁用，请检查设置"
                    logo = R.mipmap.permission_logo_microphone
                }

                // READ_PHONE_STATE shares the contacts logo and message with the two contacts
                // permissions.
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE -> {
                    message = "通讯录权限已禁用，请检查设置"
                    logo = R.mipmap.permission_logo_phone
                }

                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    message = "存储权限已禁用，请检查设置"
                    logo = R.mipmap.permission_logo_storage
                }

                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    message = "相册权限已禁用，请检查设置"
                    logo = R.mipmap.permission_logo_picture
                }

                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION -> {
                    message = "定位权限已禁用，请检查设置"
                    logo = R.mipmap.permission_logo_location
                }

                Manifest.permission.CAMERA -> {
                    message = "相机权限已禁用，请检查设置"
                    logo = R.mipmap.permission_logo_camera
                }

                else -> {
                    // Any other single permission falls back to the generic message and returns,
                    // so the final showDialog is not reached a second time.
                    logo = R.mipmap.permission_logo_more
                    message = "所需权限已禁用，请检查设置"
                    showDialog(
                        context,
                        "温馨提示",
                        message,
                        logo,
                        "前往设置",
                        "知道了",
                        false
                    ) { result ->
                        action.invoke(result)
                    }
                    return
                }
            }
        } else if (perms.size == 2) {
            // Only these three exact pairs get a specific message. For example,
            // [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION] gives location, but [READ_CONTACTS,
            // WRITE_CONTACTS] or a duplicated [CAMERA, CAMERA] fall to the generic branch.
            if (perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && perms.contains(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                logo = R.mipmap.permission_logo_storage
                message = "存储权限已禁用，请检查设置"
            } else if (perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION) && perms.contains(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                logo = R.mipmap.permission_logo_location
                message = "定位权限已禁用，请检查设置"
            } else if (perms.contains(Manifest.permission.READ_PHONE_STATE) && perms.contains(
                    Manifest.permission.READ_CONTACTS
                )
            ) {
                logo = R.mipmap.permission_logo_phone
                message = "通讯录权限已禁用，请检查设置"
            } else {
                logo = R.mipmap.permission_logo_more
                message = "所需权限已禁用，请检查设置"
                showDialog(
                    context,
                    "温馨提示",
                    message,
                    logo,
                    "前往设置",
                    "知道了",
                    false
                ) { result ->
                    action.invoke(result)
                }
                return
            }
        } else {
            // An empty list, or one with three or more entries, always shows the generic message.
            logo = R.mipmap.permission_logo_more
            message = "所需权限已禁用，请检查设置"
            showDialog(
                context,
                "温馨提示",
                message,
                logo,
                "前往设置",
                "知道了",
                false
            ) { result ->
                action.invoke(result)
            }
            return
        }
        // Reached only after a specific logo and message were set in a size-one or size-two
        // branch.
        showDialog(
            context,
            "温馨提示",
            message,
            logo,
            "前往设置",
            "知道了",
            false
        ) { result ->
            action.invoke(result)
        }
    }

    fun showFloatingWindowPermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "温馨提示",
            "系统想开启应用悬浮窗权限，若禁止将会导致通话中断",
            R.mipmap.permission_logo_more,
            "立即开启",
            "暂不开启",
            false
        ) { result ->
            action.invoke(result)
        }
    }

    fun showLocationStoragePhonePermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "温馨提示",
            "系统想访问您的定位、存储、电话权限,用于考勤打卡、轨迹上报、签到、附近内容推荐等，是否确定授权",
            R.mipmap.permission_logo_more,
            "立即开启",
            "暂不开启",
            true
        ) { result ->
            action.invoke(result)
        }
    }

    fun showLocationPermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "开启位置权限",
            "系统想要访问您的实时定位，用于考勤打卡，轨迹定位等，是否确定授权",
            R.mipmap.permission_logo_location,
            "立即开启",
            "暂不开启",
            false
        ) { result ->
            action.invoke(result)
        }
    }

    fun showMicrophonePermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "开启麦克风权限",
            "系统想要访问您的麦克风权限，用于发送录音等，是否确定授权",
            R.mipmap.permission_logo_microphone,
            "立即开启",
            "暂不开启",
            true
        ) { result ->
            action.invoke(result)
        }
    }

    /**
     * Closes and clears any shared dialog first, so showDialogOnly always builds a new one with
     * this text and callback rather than re-showing an older dialog.
     */
    fun showNetworkErrorDialog(context: Context, action: (Boolean) -> Unit) {
        dialog?.let {
            it.dismiss();
            this@BasePermissionDialogManager.dialog = null
        };
        showDialogOnly(
            context,
            "温馨提示",
            "无法连接到网络，请切换网络或检查网络设置",
            R.mipmap.permission_logo_network,
            "前往设置",
            "知道了",
            false
        ) { result ->
            action.invoke(result)
        }
    }


    fun showPhonePermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "开启通讯录权限",
            "系统想要访问您的通讯录权限，用于获取商云好友，是否确定授权",
            R.mipmap.permission_logo_phone,
            "立即开启",
            "暂不开启",
            true
        ) { result ->
            action.invoke(result)
        }
    }

    fun showAlbumCameraPermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "温馨提示",
            "系统想访问您的相册及相机权限，用于发送图片、上传头像、打卡汇报、发动态等，是否确定授权",
            R.mipmap.permission_logo_more,
            "立即开启",
            "暂不开启",
            true
        ) { result ->
            action.invoke(result)
        }
    }


    fun showAlbumPermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "开启相册权限",
            "系统想要访问您的相册权限，用于读取照片，保存发送图片等，是否确定授权",
            R.mipmap.permission_logo_picture,
            "立即开启",
            "暂不开启",
            true
        ) { result ->
            action.invoke(result)
        }
    }


    fun showStoragePermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "开启储存权限",
            "系统想要访问您的存储权限，用于保存文件，下载等，是否确定授权",
            R.mipmap.permission_logo_storage,
            "立即开启",
            "暂不开启",
            false
        ) { result ->
            action.invoke(result)
        }
    }

    fun showVoiceStoragePhonePermissionDialog(context: Context, action: (Boolean) -> Unit) {
        showDialog(
            context,
            "温馨提示",
            "系统想访问您的声音、存储、电话权限，用于进行实时音视频通话，是否确定授权",
            R.mipmap.permission_logo_more,
            "立即开启",
            "暂不开启",
            false
        ) { result ->
            action.invoke(result)
        }
    }

    /**
     * Affects only the shared dialog from showDialogOnly; dialogs created by showDialog are not
     * stored and stay open. With no shared dialog it only logs.
     */
    fun dismissDialog() {
        Log.e("TAG", "dismissDialog: " + dialog + "----" + this)
        dialog?.let {
            it.dismiss();
            this@BasePermissionDialogManager.dialog = null
        };
    }

    /**
     * Each call creates a separate PermissionDialog without touching the shared field, so
     * consecutive calls can stack dialogs. The context must be a FragmentActivity, since any other
     * Context fails the cast with ClassCastException.
     */
    fun showDialog(
        context: Context,
        title: String,
        content: String,
        drawable: Int,
        positiveButtonTitle: String,
        negativeButtonTitle: String,
        canceledOnTouchOutside: Boolean,
        callback: (Boolean) -> Unit
    ) {
        val dialog = PermissionDialog()
        dialog.setFragmentManager((context as FragmentActivity).supportFragmentManager)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.setLogoDrawable(drawable)
        dialog.setPositiveButtonTitle(positiveButtonTitle)
        dialog.setNegativeButtonTitle(negativeButtonTitle)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // This lambda only logs; callback is invoked solely from the two button lambdas below.
        dialog.setDismissMethod(dismissMethod = {
            Log.e("TAG", "dismissDialog222: " + dialog + "----" + this)
        })
        // The negative button dismisses before reporting false, whereas the positive button
        // reports true before dismissing.
        dialog.setNegativeButtonMethod(negativeButtonMethod = { _, _ ->
            dialog.dismiss()
            callback.invoke(false)
        })
        dialog.setPositiveButtonMethod(positiveButtonMethod = { _, _ ->
            callback.invoke(true)
            dialog.dismiss()
        })
        dialog.show()
    }

    // Reuses the shared dialog so that only one instance is shown at a time
    private fun showDialogOnly(
        context: Context,
        title: String,
        content: String,
        drawable: Int,
        positiveButtonTitle: String,
        negativeButtonTitle: String,
        canceledOnTouchOutside: Boolean,
        callback: (Boolean) -> Unit
    ) {
        Log.e("TAG", "showDialog: " + dialog)
        // When a shared dialog already exists, all of this setup is skipped and the old dialog is
        // shown again with its original text and callback, so the arguments of this call are
        // ignored.
        if (dialog == null) {
            dialog = PermissionDialog()
            Log.e("TAG", "showDialog: " + dialog + " --" + this)
            // Keeps a non-null reference to this instance, so the positive lambda dismisses the
            // dialog it belongs to even if the field is later cleared or replaced.
            val newDialog = dialog!!
            dialog!!.setFragmentManager((context as FragmentActivity).supportFragmentManager)
            dialog!!.setContent(content)
            dialog!!.setTitle(title)
            dialog!!.setLogoDrawable(drawable)
            dialog!!.setPositiveButtonTitle(positiveButtonTitle)
            dialog!!.setNegativeButtonTitle(negativeButtonTitle)
            dialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog!!.setDismissMethod(dismissMethod = {
                Log.e("TAG", "dismissDialog222: " + dialog + "----" + this)
                if (canceledOnTouchOutside) {
                    // Clears the field only when outside-touch cancelling was enabled. With false,
                    // as the network prompt passes, the field stays set after a dismiss until the
                    // positive button or dismissDialog clears it.
                    dialog = null
                }
            })
            // Reports false but neither dismisses the dialog nor clears the field.
            dialog!!.setNegativeButtonMethod(negativeButtonMethod = { _, _ ->
                callback.invoke(false)
            })
            // Reports true, then dismisses and clears the field so the next call builds a fresh
            // dialog.
            dialog!!.setPositiveButtonMethod(positiveButtonMethod = { _, _ ->
                callback.invoke(true)
                newDialog.dismiss()
                this@BasePermissionDialogManager.dialog = null
            })
        }
        // Runs for both a freshly built dialog and a reused one.
        dialog?.let {
            it.show();
        };
    }
}
