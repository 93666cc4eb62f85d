package com.quavano.model.enterprise;

public final class R {

    private R() {
    }
}
