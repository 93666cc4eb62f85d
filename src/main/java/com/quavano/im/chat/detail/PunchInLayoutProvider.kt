/*
 * Returns the same layout resource for every item and position, ignoring both arguments.
 */
package com.quavano.im.chat.detail

class PunchInLayoutProvider(
  private val layout: Int,
) : Function2<@ParameterName(name = "item") Any, @ParameterName(name = "position") Int, Int> {
  override fun invoke(item: Any, position: Int) = layout
}
