package com.quavano.im.contacts.ui.activity

class ColleagueCompanyTypeFactory2(val layout: Int) : (Any, Int) -> Int {
  /**
   * Same rule as Factory1: one fixed layout for every item and position.
   */
  override fun invoke(item: Any, position: Int) = layout
}
