/*
 * Checks that a NewPersonInfoVO put in an Intent as its body extra comes back equal after the
 * Intent is written to a Parcel and read again.
 */
package com.quavano.model.personal

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The personal center hands NewPersonInfoVO to the modify screen as the "body" Intent extra. */
@RunWith(RobolectricTestRunner::class)
class PersonInfoParcelTest {
    @Test
    fun personInfoSurvivesTheIntent() {
        val info = NewPersonInfoVO(id = "p1", personName = "张三", email = "a@b.c", mobile = "13800000000",
            authStatus = "CERTIFIED", maritalStatus = null)
        val parcel = Parcel.obtain()
        Intent().putExtra("body", info).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val received = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Without the model's class loader, the extras bundle cannot find NewPersonInfoVO when it
        // unparcels the body.
        received.setExtrasClassLoader(NewPersonInfoVO::class.java.classLoader)
        @Suppress("DEPRECATION")
        assertEquals(info, received.getParcelableExtra<NewPersonInfoVO>("body"))
    }
}
