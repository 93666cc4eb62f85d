/*
 * Checks that convert turns each OaAttendanceClockInRecord into two display rows: first the up row
 * with type UPTIME, then the down row with type DOWNTIME.
 */
package com.quavano.model.oa

import com.quavano.model.oa.dto.OaAttendanceClockInRecord
import com.quavano.model.oa.dto.convert
import org.junit.Assert.assertEquals
import org.junit.Test

/** Today's clock-in record shown on the clock-in screen: one up row and one down row per shift. */
class ClockInRecordMappingTest {
    @Test
    fun eachShiftGivesAnUpRowThenADownRow() {
        val rows = listOf(
            OaAttendanceClockInRecord(
                downClockTime = "18:02", downConditionEnum = "NORMAL", downLocation = "Office",
                downTime = "18:00", upClockTime = "09:10", upConditionEnum = "LATE",
                upLocation = "Gate", upTime = "09:00"
            )
        ).convert()
        assertEquals(listOf("UPTIME", "DOWNTIME"), rows.map { it.type })
        // shouldAttendanceTime takes the scheduled upTime and attendanceTime takes the actual
        // upClockTime, so a late clock-in shows 09:00 against 09:10.
        assertEquals("09:00", rows[0].shouldAttendanceTime)
        assertEquals("09:10", rows[0].attendanceTime)
        assertEquals("Gate", rows[0].attendanceLocation)
        assertEquals("LATE", rows[0].attendanceResult)
        assertEquals("18:00", rows[1].shouldAttendanceTime)
        assertEquals("NORMAL", rows[1].attendanceResult)
    }
}
