package app.common

/**
 * Removes these words anywhere in the string, not only at the end. "ABC科技有限公司" gives "ABC", and
 * null gives "".
 */
fun String?.stripCompanySuffix(): String = this
    ?.replace("公司", "")
    ?.replace("有限", "")
    ?.replace("科技", "")
    ?.replace("技术", "")
    ?: ""

/** The function above called with the name as argument. */
object CompanyNameUtils {
    @JvmStatic
    fun stripCompanySuffix(name: String?): String = name.stripCompanySuffix()

    @JvmStatic
    fun removeCompanyWords(name: String?): String = name.stripCompanySuffix()
}
