package util

import java.util.Date

/** This date as text of [pattern]. */
fun Date.format(pattern: String): String = DateFormatUtils.format(this, pattern)
