/*
 * Callback of type (Boolean) -> Unit that discards its flag and does nothing.
 */
package com.quavano.im.contacts.ui.activity

private val MemberViewThirdNoOp: (Boolean) -> Unit = {}
