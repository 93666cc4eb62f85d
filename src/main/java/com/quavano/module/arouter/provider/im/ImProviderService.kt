/*
 * Declares an ARouter provider for opening chat and handling scanned strings.
 */
package com.quavano.module.arouter.provider.im

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Im服务
 * 外部接口
 */
interface ImProviderService:IProvider{

    fun openChat()

    /** 处理扫一扫结果 */
    fun handleScanResult(scanResult: String): Boolean
}
