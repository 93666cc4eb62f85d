/*
 * Builds string IDs by joining the current millisecond timestamp with a random UUID that has its
 * dashes removed.
 */
package app.chat.util

import java.util.UUID

object IdGenerator {
    // 生成一个唯一的ID
    fun generateId(): String {
        // 使用当前时间毫秒数作为基础
        val timestamp = System.currentTimeMillis()
        // 使用UUID的随机性来确保唯一性
        val uuid = UUID.randomUUID().toString()
        // 将时间戳和去掉横线的UUID结合，形成最终的ID
        return "$timestamp${uuid.replace("-", "")}"
    }
}
