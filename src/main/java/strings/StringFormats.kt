/*
 * Format helpers under several names, all ending in String.format with the default locale; a
 * format and arguments that mismatch throw as String.format does.
 */
package strings

/** This text as a format (e.g. "需要获取%1\$s权限") filled with [args]. */
fun String.formatWith(vararg args: Any?): String = String.format(this, *args)

fun String.replaceText(vararg args: Any?): String = formatWith(*args)

fun String.wrapLabel(vararg args: Any?): String = formatWith(*args)

infix fun String.replace(arg: Any?): String = formatWith(arg)

object StringFormatter {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = format.formatWith(*args)

    @JvmStatic
    fun replaceKeyword(format: String, vararg args: Any?): String = format.formatWith(*args)
}
