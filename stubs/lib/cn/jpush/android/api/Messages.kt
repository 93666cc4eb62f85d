// Stand-in for JPush (cn.jpush): not served, and push cannot run here; written from this app's calls.
package cn.jpush.android.api

/** A notification pushed to the device. */
class NotificationMessage {
    @JvmField var notificationTitle: String? = null
    @JvmField var notificationContent: String? = null
    @JvmField var notificationExtras: String? = null
}

/** A pass-through (non-notification) message. */
class CustomMessage

/** The outcome of a push command. */
class CmdMessage

/** The outcome of an alias/tag/mobile-number operation. */
class JPushMessage
