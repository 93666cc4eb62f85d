/*
 * Lists five record search categories: MEMBER, MEDIA, LINK, FILE and ROBOT.
 */
package com.quavano.model.im.resp

enum class RecordSearchEnum {
    MEMBER, MEDIA, LINK, FILE, ROBOT
}
