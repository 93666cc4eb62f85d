/*
 * Four mode codes kept as string constants in one object.
 */
package oa.ui

/**
 * 模式常量
 */
object ModeConstants {

    const val MODE_AUTO = "AUTO"

    const val MODE_ENABLE = "ENABLE"

    /**
     * 主动模式
     */
    const val MODE_PROACTIVE = "PROACTIVE"
    /**
     * 无模式
     */
    const val MODE_CLOSE = "CLOSE"



}
