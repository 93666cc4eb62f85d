/*
 * Tests the chat time formatting through the date extension functions and the date utilities.
 * Recent times are built from the running clock with daysAgo, so the today and yesterday branches
 * hold on any day the test runs. Older times are parsed from fixed text, which pins the full long
 * form.
 */
package app.chat.format

import app.chat.util.DateUtils
import com.quavano.model.im.resp.ImChatMsgModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.DateFormatUtils
import java.util.Calendar
import java.util.Date

/** Times shown in chat and in the circle lists: today, yesterday, this year, older. */
@RunWith(RobolectricTestRunner::class)
class DateFormattingTest {

    /**
     * Moves today back by whole days and sets only hour and minute, so seconds and milliseconds
     * stay those of now; daysAgo(1, 9, 5) gives yesterday at 09:05.
     */
    private fun daysAgo(days: Int, hour: Int, minute: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -days)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.time

    @Test
    fun relativeTimeByAge() {
        assertEquals("09:05", daysAgo(0, 9, 5).formatRelativeTime())
        assertEquals("昨天 09:05", daysAgo(1, 9, 5).formatRelativeTime())

        val old = DateFormatUtils.string2Date("2019-03-04 08:07:00")
        // 2019 is never the current year, so the long form applies: the year, the month and day
        // unpadded (3, 4), and the time zero-padded.
        assertEquals("2019年3月4日 08:07", old.formatRelativeTime())
        assertTrue(DateUtils.isToday(Date()))
    }

    @Test
    fun timestampTextGoesThroughTheDefaultPattern() {
        val millis = DateFormatUtils.string2Date("2019-03-04 08:07:09").time
        assertEquals("2019-03-04 08:07:09", DateFormatUtils.millis2String(millis))
        // The millis arrive as a decimal string and give the same long form as formatRelativeTime
        // does for an old date.
        assertEquals("2019年3月4日 08:07", DateFormatter.formatTimestamp(millis.toString()))
        assertEquals("", "".formatTimestamp())
        // Text not in the pattern used above gives null instead of an exception.
        assertNull(DateFormatUtils.string2Date("04.03.2019"))
    }

    /** A message saved on 2025-12-29 is grouped under its own year, not the next one its week belongs to. */
    @Test
    fun olderSavedMessagesAreGroupedByTheirYearAndMonth() {
        val groups = MessageGrouper.groupChatMessagesByCollectedTime(listOf(ImChatMsgModel(collectedTime = "2025-12-29 10:00:00")))
        assertEquals(listOf("2025年12月"), groups.map { it.first })
    }
}
