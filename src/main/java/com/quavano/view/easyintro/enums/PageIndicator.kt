/*
 * Intro page indicator styles; CIRCLE is the only one defined.
 */
package com.quavano.view.easyintro.enums

/**
 * 引导页指示器样式
 */
enum class PageIndicator {
    CIRCLE,
}
