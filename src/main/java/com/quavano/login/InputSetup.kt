package com.quavano.login

import com.quavano.view.ued.input.WygCommonVerifyCodeInputView
import com.quavano.view.ued.input.WygPasswordInputView
import com.quavano.view.ued.input.WygPhoneEditText

/**
 * The login screens set their input rows up this way: the rows sit in the screen's white card, so
 * each drops the lines it draws itself.
 */
fun WygPhoneEditText.initInput() = hideLines()

fun WygCommonVerifyCodeInputView.initInput() = hideDivider()

fun WygPasswordInputView.initPasswordInput() = removeDivider()
