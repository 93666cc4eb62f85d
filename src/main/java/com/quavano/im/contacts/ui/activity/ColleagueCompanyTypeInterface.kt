/*
 * Maps every item and position to the one layout id given.
 */
package com.quavano.im.contacts.ui.activity

class ColleagueCompanyTypeInterface(val layout: Int) : (Any, Int) -> Int {
  override fun invoke(item: Any, position: Int) = layout
}
