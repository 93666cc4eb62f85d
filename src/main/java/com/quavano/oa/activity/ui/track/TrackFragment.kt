/*
 * Shows the signed-in user's name and avatar and opens the attendance track screen in two ways:
 * after a tap on the record entry, once the view model delivers a track interval, or automatically
 * after half a second when a user preference flag is set. The pendingNavigation flag links the tap
 * to the interval observer, so values that arrive without a tap do not navigate. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.quavano.oa.activity.ui.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.module.arouter.provider.personal.PersonalService
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.AvatarUtils
import com.quavano.oa.databinding.FragmentTrackBinding
import com.quavano.oa.viewmodel.AttendanceTrackViewModel

import app.prefs.AppPrefs
import app.routes.OaRoutes

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TrackFragment : Fragment(){

    private var _binding: FragmentTrackBinding? = null
    private var pendingNavigation: Boolean = false
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val viewModel: AttendanceTrackViewModel by viewModels()

    @Autowired
    @JvmField
    var personalService: PersonalService? = null
    /**
     * Injection runs at construction, so personalService is filled through ARouter's service
     * lookup before any view exists.
     */
    init {
        ARouter.getInstance().inject(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTrackBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // 获取并设置数据
        binding.apply {
            val userInfo = WygUserManager.getInstance().userInfo
            val username = userInfo?.personalInfoVo?.username
            val avatarUrl = WygUserManager.getInstance().userInfo?.personalInfoVo?.avatar

            nameTv.text = username
            AvatarUtils.setAvatar(headerIv, username ?: "", avatarUrl?: "")

            openRecordIn.setOnClickListener {
                // The flag is set before the request so that the interval observer treats the next
                // value as the answer to this tap.
                pendingNavigation = true
                viewModel.getTrackInterval()
            }
        }

        return root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 仅在用户点击后才跳转
        viewModel.getTrackIntervalValue().observe(viewLifecycleOwner) { interval ->
            if (pendingNavigation) {
                OaRoutes.AttendanceTrack.build().navigation()
                pendingNavigation = false
            }
        }

        val updTrackAction = AppPrefs.UserPrefs.isUpdateTracks
        if(updTrackAction){
            // Launched in the view's lifecycle scope, so leaving the view within 500 ms cancels
            // the navigation. The flag is not cleared here, so each new view repeats it.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                OaRoutes.AttendanceTrack.build().navigation()
            }
        }
    }
}
