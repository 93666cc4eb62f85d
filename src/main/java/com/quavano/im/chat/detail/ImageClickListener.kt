/*
 * Stateless Function5 callback for image taps. It receives nullable room and message ids, an item
 * position, and x and y coordinates.
 */
package com.quavano.im.chat.detail

internal object ImageClickListener : Function5<@ParameterName(name = "roomId")
String?, @ParameterName(name = "msgId") String?, @ParameterName(name = "position")
Int?, @ParameterName(name = "x") Int?,
@ParameterName(name = "y") Int?, Unit> {
  // Default listener: does nothing
  override fun invoke(
    roomId: String?,
    msgId: String?,
    position: Int?,
    x: Int?,
    y: Int?,
  ) {
  }
  }
