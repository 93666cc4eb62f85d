package com.quavano.im.contacts.ui.activity

/**
 * A callback that has no effect when invoked, kept as a singleton.
 */
internal object InviteDialogEmptyAction : Function0<Unit> {
  override fun invoke() {

  }
}
