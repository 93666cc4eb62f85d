/*
 * Empty no-argument callback whose invocation has no effect.
 */
package com.quavano.im.contacts_new.ui.activity

internal object NoOpCallback : () -> Unit {
    override fun invoke() { }
}
