/*
 * Runs a full-screen activity with no transition animation that asks for read and write external
 * storage and reports the outcome as result code 100 (granted) or 101 (denied). onCreate calls
 * doSomePrivacyCheck. That method finishes at once if both permissions are already held; otherwise
 * it shows BasePermissionDialogManager's explanation dialog, and accepting it reveals the
 * instruction view and starts the system request with code 2. The system's answer goes through
 * onRequestPermissionsResult into EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied, and calls the @AfterPermissionGranted(2) method once every permission is
 * granted.
 */
package com.quavano.module.permission

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quavano.module.R
import com.quavano.module.databinding.ActivityGrantStoragePermissionBinding
import com.quavano.module.manager.BasePermissionDialogManager
import pub.devrel.easypermissions.EasyPermissions
import app.device2.MiuiUtils
import pub.devrel.easypermissions.AfterPermissionGranted

@Route(path = "/moduleBase/grantStoragePermissionActivity")
class GrantStoragePermissionActivity : AppCompatActivity(),
    EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * GrantStoragePermissionContract.parseResult treats only 100 as granted, so changing this
         * value means changing that check too.
         */
        private const val RESULT_GRANTED = 100
        private const val RESULT_DENIED = 101

        private const val INFO_TAG = "GrantStoragePermissionInfo"
        private val STORAGE_PERMISSIONS =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun getStoragePermissions(): Array<String> {
            return STORAGE_PERMISSIONS
        }
    }

    private lateinit var binding: ActivityGrantStoragePermissionBinding

    override fun finish() {
        super.finish()
        // Called after super.finish so that closing, like opening in onCreate, runs without a
        // transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies only on API 26 to translucent or floating windows, and runs before
        // super.onCreate so the orientation is reset before the base activity is set up.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            && MiuiUtils.isTranslucentOrFloating(this)) {
            MiuiUtils.resetScreenOrientation(this)
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        binding = ActivityGrantStoragePermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupImmersionBar()
        doSomePrivacyCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    private fun requestStoragePermission() {
        // Request code 2 must match @AfterPermissionGranted(2) on finishWithGranted, or
        // EasyPermissions never invokes that method.
        EasyPermissions.requestPermissions(
            this,
            resources.getString(R.string.permission_storage),
            2,
            *STORAGE_PERMISSIONS
        )
    }

    private fun doSomePrivacyCheck() {
        val privacyAgreed = getPrivacyAgreed()
        Log.e("TAG", "doSomePrivacyCheck: ", null)
        // Only an explicit false stops here, and a null answer falls through to the permission
        // check; on this path the activity stays open with no result set.
        if(privacyAgreed == false) {
            // 若未同意隐私协议. 则直接返回
            hidePrompt()
            return
        }
        if(
            EasyPermissions.hasPermissions(
                this,
                *STORAGE_PERMISSIONS
            )
        ) {
            Log.e("TAG", "doSomePrivacyCheck: 1111", null)
            hidePrompt()
            setResult(RESULT_GRANTED)
            finish()
            return
        }
        Log.e("TAG", "doSomePrivacyCheck: 2222", null)
        // The callback gets true when the user accepts the explanation dialog; false ends the
        // activity as denied without asking the system.
        BasePermissionDialogManager.showStoragePermissionDialog(this) {
            if (it) {
                binding.viewPermission.visibility = View.VISIBLE
                binding.viewPermission.setInstructions(getString(R.string.permission_storage))
                requestStoragePermission()
            } else {
                setResult(RESULT_DENIED)
                finish()
            }
        }
    }

    private fun hidePrompt() {
        binding.viewPermission.visibility = View.GONE
    }

    private fun setupImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.hideBar(
            BarHide.FLAG_HIDE_BAR
        )
        immersionBar.init()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        hidePrompt()
        // Checks both permissions again, because this callback can fire when only part of the
        // requested set was granted.
        setResult(if (EasyPermissions.hasPermissions(this, *STORAGE_PERMISSIONS)) RESULT_GRANTED else RESULT_DENIED)
        finish()
    }

    @AfterPermissionGranted(2)
    private fun finishWithGranted() {
        setResult(RESULT_GRANTED)
        finish()
    }

    /**
     * Only hides the prompt; no result is set and the activity is not finished here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        hidePrompt()
    }

    private fun getPrivacyAgreed(): Boolean? {
        return true
    }

}
