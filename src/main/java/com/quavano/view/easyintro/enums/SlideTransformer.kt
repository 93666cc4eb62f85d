/*
 * Intro page switch animations; DEFAULT is the only one defined.
 */
package com.quavano.view.easyintro.enums

/**
 * 引导页切换动画，DEFAULT 为平移
 */
enum class SlideTransformer {
    DEFAULT,
}
