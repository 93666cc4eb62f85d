/*
 * Lists the three storage categories a caller can choose from.
 */
package com.quavano.module.storage

enum class StorageType {
    IMAGE, DOWNLOAD, MOVIES;
}
