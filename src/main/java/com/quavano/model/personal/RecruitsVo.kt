/*
 * Holds three nullable counts, each defaulting to zero rather than null.
 */
package com.quavano.model.personal

data class RecruitsVo(
    var certificateCount: Int? = 0,
    var jobCount: Int? = 0,
    var workerCount: Int? = 0
)
