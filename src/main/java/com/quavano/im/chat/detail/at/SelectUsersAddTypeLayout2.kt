/*
 * Returns an item-type callback whose layout is fixed regardless of its arguments.
 */
package com.quavano.im.chat.detail.at

import androidx.annotation.LayoutRes

@Suppress("FunctionName")
fun SelectUsersAddTypeLayout2(@LayoutRes layout: Int): (Any, Int) -> Int =
    { _, _ -> layout }
