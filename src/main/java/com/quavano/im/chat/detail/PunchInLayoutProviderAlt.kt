/*
 * Like PunchInLayoutProvider, it always returns its single layout, whatever the item or position.
 */
package com.quavano.im.chat.detail

class PunchInLayoutProviderAlt(
  private val layout: Int,
) : Function2<@ParameterName(name = "item") Any, @ParameterName(name = "position") Int, Int> {
  override fun invoke(item: Any, position: Int) = layout
}
