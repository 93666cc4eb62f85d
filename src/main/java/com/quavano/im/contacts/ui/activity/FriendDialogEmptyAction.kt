/*
 * A callback that does nothing when invoked.
 */
package com.quavano.im.contacts.ui.activity

internal val FRIEND_DIALOG_DEFAULT_ACTION: () -> Unit = {}
