package result

import kotlin.jvm.JvmField

/**
 *
 * 代表执行的结果
 *
 * 1、成功 [SuccessResult]
 * 2、错误 [ErrorResult]
 *
 * [returnCode]、[returnMsg]
 *
 */
abstract class BaseResult<T>(
    val returnCode:Int = -1,
    var data:T? = null, // data 属性变量，var 属性可以修改它的值，类似 Java 中的普通赋值和 getter/setter 方法
    val returnMsg:String? = null)
{
    /**
     * Single shared EmptyResult; its returnCode stays at the default -1.
     */
    companion object{
        @JvmField val EMPTY = EmptyResult<Any>()
    }
}
