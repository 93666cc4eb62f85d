package com.quavano.module.oss.net

import com.quavano.module.net.retrofit.NetServiceCreator
import app.file.upload.FileUploadApi

object ApiServicesFactory {

    /**
     * Built on first read without any locking, so the first access must stay on one thread.
     */
    private val ossServiceLazy = lazy(LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(FileUploadApi::class.java)
    }
    val ossService: FileUploadApi
        get() = ossServiceLazy.value
}
