/*
 * A (Boolean) -> Unit callback that ignores its flag and does nothing.
 */
package com.quavano.im.contacts.ui.activity

private val MemberViewFirstNoOp: (Boolean) -> Unit = {}
