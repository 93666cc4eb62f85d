/*
 * Shows the result screen after an enterprise is created, with a rounded QR-code panel, an invite
 * line carrying the current user's username, and the enterprise name from the activity-scoped
 * EnterpriseViewModel. The save button asks for storage permission through a launcher registered
 * before content creation. When permission is granted, the QR panel is rendered to a bitmap and
 * handed to ImageSaver. All three buttons share one global click throttle in ClickThrottle.
 */
package com.quavano.enterprise.create

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.R
import com.quavano.enterprise.databinding.EntFragmentCreateEnterpriseResultBinding
import com.quavano.module.manager.WygUserManager
import com.quavano.module.permission.GrantStoragePermissionContract
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dp
import throttle.ClickThrottle
import imaging.ImageSaver
import qrcode.QrCodeEncoder as QrCodeGenerator

class EntCreateEnterpriseResultFragment : EntCreateOrJoinEnterpriseBaseFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * shares this instance.
     */
    private val viewModelLazy = activityViewModels<EnterpriseViewModel>()

    private lateinit var binding: EntFragmentCreateEnterpriseResultBinding

    private lateinit var launcher: ActivityResultLauncher<Void?>

    /**
     * registerForActivityResult must be called before the fragment is started, so registration
     * happens here and the click handlers only call launch.
     */
    override fun beforeContentCreate() {
        super.beforeContentCreate()
        // 注册存储权限
        launcher =
            registerForActivityResult(GrantStoragePermissionContract()) { isGranted ->
                onStoragePermissionResult(isGranted)
            }
    }

    /**
     * On true, captures the QR panel and saves it. On false, it only shows the storage-permission
     * toast.
     */
    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            val capture = captureQrCode()
            shareBitmap(capture)
        } else {
            ToastUtils.showShort(R.string.ent_base_rationale_permission_storage_open_tips)
        }
    }

    override fun getLayoutId2(): Int = R.layout.ent_fragment_create_enterprise_result

    override fun initContent(view: View) {
        binding = EntFragmentCreateEnterpriseResultBinding.bind(view)

        // The shape set here is part of what captureQrCode renders into the saved image.
        binding.clQrCode.configureShape {
            it.fillColor = Color.parseColor("#FFF8FAFB")
            it.cornerRadius = 8.dp.toFloat()
        }

        QrCodeGenerator.generate(
            requireContext(),
            "http://www.baidu.com",
            binding.imvQrCode
        )

        // A missing user or profile yields an empty username rather than the text null.
        binding.tvInvite.text = String.format(
            getString(R.string.ent_invite_join_enterprise),
            WygUserManager.getInstanceLazy().getUserInfo()?.personalInfoVo?.username.orEmpty()
        )

        // Read once, so later changes to this view model value do not update the TextView.
        binding.tvEnterpriseName.text = viewModelLazy.value.createdEnterpriseNameView.value

        // Each button ignores repeated clicks within 1000 ms
        val btnSave: View = binding.btnSave
        btnSave.setOnClickListener {
            // ClickThrottle keeps one last-view hash and time shared by every view, so tapping
            // another view resets the window. For example, save at 0 ms launches, save at 600 ms
            // is dropped and save at 1200 ms launches, while save, share, save in quick succession
            // fires all three.
            if (btnSave.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = btnSave.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                launcher.launch(null)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                launcher.launch(null)
            }
        }

        val btnShare: View = binding.btnShare
        btnShare.setOnClickListener {
            if (btnShare.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = btnShare.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ToastUtils.showShort("share")
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ToastUtils.showShort("share")
            }
        }

        val tvEnterWorkbench: View = binding.tvEnterWorkbench
        tvEnterWorkbench.setOnClickListener {
            if (tvEnterWorkbench.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = tvEnterWorkbench.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                requireActivity().finish()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                requireActivity().finish()
            }
        }
    }

    /**
     * Switches the panel to software rendering, builds its drawing cache and returns that cached
     * bitmap, which may be null.
     */
    private fun captureQrCode(): Bitmap? {
        binding.clQrCode.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.clQrCode.isDrawingCacheEnabled = true
        binding.clQrCode.buildDrawingCache()
        return binding.clQrCode.drawingCache
    }

    /**
     * Only saves the bitmap through ImageSaver under the label Share, and a null bitmap returns
     * without doing anything.
     */
    private fun shareBitmap(bmp: Bitmap?) {
        bmp ?: return
        ImageSaver.save(requireContext(), "Share", bmp)
    }

    private fun getViewModel(): EnterpriseViewModel {
        return viewModelLazy.value
    }
}
