/*
 * A single stateless callback whose invocation has no effect at all.
 */
package com.quavano.im.contacts.ui.activity

internal object EmptyForwardAction : Function0<Unit> {
    override fun invoke() {
        //no-op
    }
}
