/*
 * Stateless Function4 callback taking a nullable room id, URL, and x and y coordinates; its body
 * is empty.
 */
package com.quavano.im.chat.detail

internal object VideoClickListener : Function4<@ParameterName(name = "roomId") String?, @ParameterName(name = "url") String?, @ParameterName(name = "x") Int?, @ParameterName(name = "y") Int?, Unit> {
  /**
   * 视频消息点击事件
   */
  override fun invoke(roomId: String?, url: String?, x: Int?, y: Int?) {
  }
  }
