package com.quavano.im.chat.detail

internal object DownloadDialogCallback : () -> Unit {
    /**
     * Does nothing, so a caller handed this callback gets no follow-up action.
     */
    override fun invoke() = Unit
}
