/*
 * Carries one page of ImCommonPhrase records, with its current, size and total counters as plain
 * integers.
 */
package com.quavano.model.im.resp

data class ImCommonPhraseListResp(
    val current: Int,
    val records: List<ImCommonPhrase>,
    val size: Int,
    val total: Int
)
