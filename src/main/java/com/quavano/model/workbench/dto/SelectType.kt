/*
 * Three-way choice: agree, cancel, or no selection made.
 */
package com.quavano.model.workbench.dto

enum class SelectType {
    AGREE, CANCEL, NOTHING
}
