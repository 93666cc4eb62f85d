package com.quavano.model.im;

public final class R {

    private R() {
    }
}
