/*
 * Names the image display presets that callers can request; a new preset is added as a constant
 * here.
 */
package com.quavano.module.imageloader;

/**
 * 封装支持的多种图片类型参数，需要新的，登记到这里
 */
public enum WygImageOptions {
    NONE,
    OPTION_HEAD,
    OPTION_ENT,
    OPTION_CHAT_LIST,
    OPTION_CHAT_IMAGE_BROKEN,
    OPTION_CIRCLE_IMAGE,
    OPTION_CHAT_RECORD,
    OPTION_CARD_LINK;

    /**
     * Returns a fresh array in declaration order, matching values(); a new constant must also be
     * listed here or this array omits it.
     */
    public static WygImageOptions[] allOptions() {
        return new WygImageOptions[]{
                NONE,
                OPTION_HEAD,
                OPTION_ENT,
                OPTION_CHAT_LIST,
                OPTION_CHAT_IMAGE_BROKEN,
                OPTION_CIRCLE_IMAGE,
                OPTION_CHAT_RECORD,
                OPTION_CARD_LINK
        };
    }
}
