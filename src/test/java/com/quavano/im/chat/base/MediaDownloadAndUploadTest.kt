/*
 * Checks that copying a stored picture through MediaDownloadAndUpload returns the copy's file name
 * and the server's bucket, and that the returned object key exists in the server's object store.
 */
package com.quavano.im.chat.base

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BUCKET
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class MediaDownloadAndUploadTest {

    /** Copying a picture of the social folder gives the copy's name, object key and bucket. */
    @Test
    fun copyGivesTheCopiedFile() {
        val app = AppDriver()
        val server = AppDriver.server()
        app.signIn("13982000101")
        // copyOSSFile runs inside a GlobalScope async job, and the test polls isCompleted before
        // it calls getCompleted, because getCompleted throws while the job is still running.
        val copy = GlobalScope.async { MediaDownloadAndUpload.instance.copyOSSFile("https://media.example/wst/-1/wygtech-social/photo.jpg") }
        app.waitUntil { copy.isCompleted }
        val copied = copy.getCompleted()
        assertEquals("photo.jpg", copied?.fileName)
        assertEquals(BUCKET, copied?.ossBucketName)
        assertTrue(synchronized(server.store) { copied?.fileKey in server.store.objects })
    }
}
