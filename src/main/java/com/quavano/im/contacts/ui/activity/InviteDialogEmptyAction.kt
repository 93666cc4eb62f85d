package com.quavano.im.contacts.ui.activity

import kotlin.jvm.internal.Lambda

/**
 * Shares one no-op action, created lazily and reused.
 */
internal val InviteDialogEmptyAction: Function0<Unit> by lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
    object : Lambda<Unit>(0), Function0<Unit> {

        override fun invoke() {
        }
    }
}
