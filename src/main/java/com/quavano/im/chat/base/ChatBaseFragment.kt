/*
 * Empty abstract base for chat fragments; it adds nothing to BaseFragment.
 */
package com.quavano.im.chat.base

import com.quavano.module.base.BaseFragment

abstract class ChatBaseFragment : BaseFragment()
