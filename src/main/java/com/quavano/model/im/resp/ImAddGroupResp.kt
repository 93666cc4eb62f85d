package com.quavano.model.im.resp

/**
 * <h1>创群</h1>
 */
data class ImAddGroupResp(val directEntryGroup: Boolean?, val imGroupId: String?)
