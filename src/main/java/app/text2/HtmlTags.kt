/*
 * Holds opening and closing tag strings that wrap text in a highlight em element or a red font
 * element.
 */
package app.text2

/**
 * HTML 标签常量
 * 统一管理文本中使用的富文本标签
 */
object HtmlTags {

    // 高亮标签（样式类）
    const val highlightOpenTag = "<em class='highlight'>"
    const val highlightCloseTag = "</em>"

    // 红色文字字体标签
    const val redFontOpenTag = "<font color=\"red\">"
    const val redFontCloseTag = "</font>"
}
