package com.quavano.im.contacts.ui.activity

class ColleagueCompanyTypeClass(val layout: Int) : (Any, Int) -> Int {
  /**
   * Same rule as ColleagueCompanyTypeInterface: one fixed layout for every item and position.
   */
  override fun invoke(item: Any, position: Int) = layout
}
