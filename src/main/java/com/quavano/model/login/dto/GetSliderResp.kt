/*
 * Carries two image strings, their dimensions, random X/Y offsets, a key and a time value, all
 * read-only.
 */
package com.quavano.model.login.dto

/**
 * Being a data class, equality and copy() cover all ten properties.
 */
data class GetSliderResp(
    val originalHeight: Float,
    val sliderHeight: Float,
    val effectiveTime: Float,
    val slidingImage: String,
    val randomX: Float,
    val sliderWidth: Float,
    val originalWidth: Float,
    val key: String,
    val backImage: String,
    val randomY: Float
)
