package com.quavano.personal.provider

import android.content.Context
import com.quavano.module.arouter.provider.personal.PersonalService
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.ProjectAvatarUtils
import com.quavano.personal.api.PersonalApiManager
import com.quavano.view.widgets.AvatarImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The "/personal/personalService" provider: draws an avatar (the picture, or the name when there is none)
 * and reloads the signed-in user's personal info.
 */
class PersonalServiceProvider : PersonalService {

    override fun init(context: Context?) {}

    override fun refreshUser() {
        MainScope().launch {
            PersonalApiManager.getPersonalInfo().catch { }.collect { WygUserManager.getInstanceLazy().setPersonalInfo(it) }
        }
    }

    override fun setAvatar(img: AvatarImageView, name: String?, url: String, radius: Float) =
        ProjectAvatarUtils.setAvatar(img, name, url, radius)
}
