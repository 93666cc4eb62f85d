/*
 * Holds one page of trends plus the offset for the next page.
 */
package com.quavano.model.circle.entity.resp

data class MyTrendResp(val list: List<TrendResp>?, val nextOffset: String?, val requestTime: String?)
