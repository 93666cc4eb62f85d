/*
 * Holds one shared file-upload service, created through NetServiceCreator on the first read of
 * ossService and then reused by every later caller.
 */
package com.quavano.module.oss.net

import com.quavano.module.net.retrofit.NetServiceCreator
import app.file.upload.FileUploadApi

object ApiServicesFactory {

    /**
     * Built once on first read, with locking.
     */
    private val ossServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(FileUploadApi::class.java)
    }
    val ossService: FileUploadApi
        get() = ossServiceLazy.value
}
