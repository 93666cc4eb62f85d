/*
 * Inflates the card layout and binds a contact-style card with an avatar, a title, a subtitle and
 * a type label, all set in one setData call that can be repeated to rebind.
 */
package com.quavano.im.contacts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils

class CardLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val avatarView: IMAvatarImageView
    private val titleView:TextView
    private val subtitleView:TextView
    private val typeView:TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_card, this, true)
        avatarView = findViewById(R.id.card_layout_logo_iv)
        titleView = findViewById(R.id.card_layout_title_tv)
        subtitleView = findViewById(R.id.card_layout_subtitle_tv)
        typeView = findViewById(R.id.card_layout_type_tv)
    }

    fun setData(avatar: String?, title:String?, subTitle:String?, cardType: String?){
        // The avatar URL goes to IMAvatarUtils together with the title. The three text fields take
        // their values as given, so a null shows empty text.
        IMAvatarUtils.setAvatar(avatarView, title, avatar)
        titleView.text = title
        subtitleView.text = subTitle
        typeView.text = cardType
    }
}
