/*
 * Confirm-dialog result handler that, when confirmed, asks the view model to run removeTrendOpen
 * for the stored trend id and the activity's current user id.
 */
package com.quavano.im.circle.ui.activity

class RemoveTrendOpenCallback : Function1<Boolean, Unit> {
    private val activity: TrendDetailActivity
    private val id: String

    constructor(activity: TrendDetailActivity, id: String) {
        this.activity = activity
        this.id = id
    }

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.getViewModel().removeTrendOpen(trendId = id, userId = activity.userId)
        }
    }
}
