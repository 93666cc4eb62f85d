/*
 * Stateless Function5 callback for file taps, taking room id, message id, URL, file name and click
 * type.
 */
package com.quavano.im.chat.detail

/**
 * Every argument is nullable and none of them is read.
 */
internal object FileClickListener : Function5<@ParameterName(name = "roomId") String?, @ParameterName(name = "msgId") String?, @ParameterName(name = "url") String?, @ParameterName(name = "fileName") String?, @ParameterName(name = "clickType") String?, Unit> {
  // Default listener: does nothing
  override fun invoke(
    roomId: String?,
    msgId: String?,
    url: String?,
    fileName: String?,
    clickType: String?,
  ) {
  }
  }
