/*
 * Drives the phone-book friend screen: each test signs a user in on the server, puts that token
 * and id into WygUserManager, grants the contacts and phone-state permissions, registers a
 * ContentProvider under the ContactsContract authority and marks the SIM ready, and only then
 * opens the screen by its route. Both providers answer every query with the same fixed rows, so
 * whatever the screen asks for, it reads the same contacts. One test checks that a number
 * belonging to a signed-in user is shown with 已注册. The other uses 21 contacts and scrolls to the
 * last one, which is only there once the next page has loaded.
 */
package com.quavano.im.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telephony.TelephonyManager
import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.MobileFriendActivity
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** The phone book's numbers are looked up; a number of a registered user shows as registered with its name. */
@RunWith(RobolectricTestRunner::class)
class MobileFriendTest {

    /** The phone book: one contact, 王五, whose number belongs to a registered user. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection, args and sort, and answers from one row keyed by column
         * name. If the caller names a projection, only those columns come back, in that order,
         * with null for any column the row lacks; with no projection all four come back. For
         * example, a projection of NUMBER alone gives a one-column cursor holding "13700380062".
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val row = mapOf(ContactsContract.Data.RAW_CONTACT_ID to "1", ContactsContract.Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE,
                Phone.NUMBER to "13700380062", Phone.DISPLAY_NAME to "王五")
            val columns = projection ?: row.keys.toTypedArray()
            return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
        }
        /**
         * Writes change nothing: getType and insert give null, and delete and update report zero
         * rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A longer phone book: 21 contacts, 13690000101 to 13690000121, one page and one more. */
    class LongPhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // Uses the same query rule as PhoneBook, over one row for each n in 101..121. Each
            // row's raw contact id is n, its number is "13690000" followed by n, and its name is
            // 联系人 followed by n, so the rows run from 13690000101 to 13690000121.
            val rows = (101..121).map { mapOf(ContactsContract.Data.RAW_CONTACT_ID to "$it", ContactsContract.Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE,
                Phone.NUMBER to "13690000$it", Phone.DISPLAY_NAME to "联系人$it") }
            // Every row has the same keys, so the first row's keys serve as the columns for all of
            // them when no projection is given.
            val columns = projection ?: rows[0].keys.toTypedArray()
            return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** With more numbers than a page, scrolling to the list's end loads the next page. */
    @Test
    fun theNextPageLoadsAtTheListsEnd() {
        val app = AppDriver()
        val server = AppDriver.server()
        val myToken = server.signIn("13690000100")
        (101..121).forEach { AppDriver.userId("13690000$it") }
        // The user is signed in by setting the token and imUserId directly; the id comes from the
        // record the server holds for that token.
        WygUserManager.getInstance().token = myToken
        WygUserManager.getInstance().imUserId = server.userOf(myToken)!!.get("id").asString
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        // This must happen before navigation so that the screen's contact queries reach
        // LongPhoneBook.
        Robolectric.setupContentProvider(LongPhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(ctx.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)

        ContactRoutes.MobileFriendRoute.buildPostcard().navigation(ctx)
        // The first contact showing means the first page has come in.
        app.until { app.texts().takeIf { "13690000101" in it } }
        // According to the class comment, 21 contacts is one page and one more, so the last number
        // can only be found and scrolled to once the next page has loaded.
        app.swipe("text:13690000121")
    }

    @Test
    fun registeredNumberIsMarked() {
        val app = AppDriver()
        val server = AppDriver.server()
        val myToken = server.signIn("13700380061")
        // Signing this number in gives it a user, matching the one contact in PhoneBook.
        server.signIn("13700380062")
        WygUserManager.getInstance().token = myToken
        WygUserManager.getInstance().imUserId = server.userOf(myToken)!!.get("id").asString
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // a phone with a SIM card (without one the screen says so and closes)
        shadowOf(ctx.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)

        ContactRoutes.MobileFriendRoute.buildPostcard().navigation(ctx)
        app.settle()
        assertTrue(app.current() is MobileFriendActivity)
        // This passes once the number and 已注册 both appear anywhere in the screen's texts; it does
        // not tie the mark to that row.
        app.until { app.texts().takeIf { "13700380062" in it && "已注册" in it } }
    }
}
