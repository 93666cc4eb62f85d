/*
 * Carries feedback text, and the content is allowed to be null.
 */
package com.quavano.model.personal.body

data class FeedbackReq(
    var content: String?

)
