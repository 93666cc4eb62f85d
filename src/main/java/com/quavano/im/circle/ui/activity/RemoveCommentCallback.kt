/*
 * Confirm-dialog result handler that deletes the comment at a stored list position through the
 * view model; declining does nothing.
 */
package com.quavano.im.circle.ui.activity

class RemoveCommentCallback : Function1<Boolean, Unit> {
    private val activity: TrendDetailActivity
    private val position: Int

    constructor(activity: TrendDetailActivity, position: Int) {
        this.activity = activity
        this.position = position
    }

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // The list may have shrunk since the dialog opened; position 3 needs four or more
            // items, otherwise nothing is removed.
            if (activity.commentList.size > position) {
                activity.getViewModel().removeComment(
                    commentId = activity.commentList[position].id,
                    position = position,
                    userId = activity.userId
                )
            }
        }
    }
}
