package com.quavano.model.oa.dto;

/**
 * Punch record of one business location. created is the punch time as the server sends it and
 * stays null until set.
 */
public class OaPunchInfo {
    private String created;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
