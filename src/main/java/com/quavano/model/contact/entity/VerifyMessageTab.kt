/*
 * Pairs a fixed tab title with a selection flag that can change.
 */
package com.quavano.model.contact.entity

data class VerifyMessageTab(val title:String, var select: Boolean)
