/*
 * Removes four fixed company-name words from a string; a null receiver gives "".
 */
package app.text2

/**
 * 删除公司关键字
 */
fun String?.removeCompanyWords(): String {
    if (this == null) return ""
    return replace("公司", "")
        .replace("有限", "")
        .replace("科技", "")
        .replace("技术", "")
}
