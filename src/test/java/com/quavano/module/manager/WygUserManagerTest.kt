/*
 * Checks that WygUserManager's singleton keeps a full sign-in until logout clears it. Also checks
 * that NetworkConfig's gateway address follows two settings: the connect model and an explicit
 * gateway override.
 */
package com.quavano.module.manager

import android.os.Looper
import app.common.NetworkConfig
import app.prefs.AppPrefs
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.model.personal.Tenant
import com.quavano.module.base.ConnectModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signed-in user kept across screens, and the environment setting that picks the gateway. */
@RunWith(RobolectricTestRunner::class)
class WygUserManagerTest {

    private val users = WygUserManager.getInstance()

    @Test
    fun loginIsKeptUntilLogout() {
        users.token = "token-1"
        users.imUserId = "im-1"
        // tenantId is given as 7 and read back as 7L, so the manager exposes it as a Long.
        users.setPersonalInfo(PersonalInfoVO(userId = "u-1", tenantId = 7))
        users.setTenant(Tenant(tenantId = "t-1"))

        // stored in the app's settings store, so a new read (or a new process) sees the same user
        assertEquals("token-1", AppPrefs.UserPrefs.userInfo?.token)
        assertEquals("im-1", users.imUserId)
        assertEquals("u-1", users.userId)
        assertEquals(7L, users.tenantId)
        assertEquals("t-1", users.userInfo?.tenant?.tenantId)

        users.logout()
        // Idling the main looper lets any work that logout queued there run before the cleared
        // fields are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", users.token)
        assertEquals("", users.imUserId)
        assertEquals("", users.userId)
        assertNull(users.userInfo)
    }

    @Test
    fun gatewayFollowsTheSettings() {
        AppPrefs.SettingsPrefs.connectModel = ConnectModel.PRE.name
        assertEquals("https://pre.gateway.acme.example", NetworkConfig.gatewayUrl)

        // An explicit gatewayUrl setting takes priority over the address that connectModel chose.
        AppPrefs.SettingsPrefs.gatewayUrl = "http://127.0.0.1:8080"
        assertEquals("http://127.0.0.1:8080", NetworkConfig.gatewayUrl)
    }
}
