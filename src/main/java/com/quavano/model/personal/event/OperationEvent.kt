/*
 * Pairs a string type with an Android MotionEvent in one mutable value.
 */
package com.quavano.model.personal.event

import android.view.MotionEvent

data class OperationEvent(var type: String, var event: MotionEvent)
