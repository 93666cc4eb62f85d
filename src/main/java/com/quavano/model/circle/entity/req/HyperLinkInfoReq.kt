/*
 * Carries content, hyperLinkUrl, ideaUrlList, source and title, each nullable and reassignable.
 */
package com.quavano.model.circle.entity.req

data class HyperLinkInfoReq(
        var content: String?,
        var hyperLinkUrl: String?,
        var ideaUrlList: List<String>?,
        var source: String?,
        var title: String?)
