/*
 * Holds a shared lambda that does nothing when invoked.
 */
package com.quavano.im.chat.collect

internal val CollectNoopAction: () -> Unit = {}
