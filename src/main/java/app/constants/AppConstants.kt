/*
 * Holds shared string tags, a maximum length and a date-time format pattern.
 */
package app.constants

object AppConstants {

    const val TAG_ALL = "ALL"
    const val TAG_FOLLOW = "[关注]"
    const val TAG_MENTION = "[有人@我]"
    const val TAG_DRAFT = "[草稿]"

    const val MAX_LENGTH = 200
    const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

}
