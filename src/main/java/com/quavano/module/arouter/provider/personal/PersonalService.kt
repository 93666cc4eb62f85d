/*
 * Declares an ARouter provider to refresh the user and set avatars, with url defaulting to empty
 * and radius to 10f.
 */
package com.quavano.module.arouter.provider.personal

import com.alibaba.android.arouter.facade.template.IProvider
import com.quavano.view.widgets.AvatarImageView

interface PersonalService:IProvider {
    fun refreshUser()
    fun setAvatar(img: AvatarImageView, name: String?, url: String = "", radius: Float = 10f)
}
