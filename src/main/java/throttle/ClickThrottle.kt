package throttle

import android.view.View

/**
 * Double-tap guard shared by every throttled click listener of the app: the hash code of the view
 * clicked last and the time its click last ran. A listener runs a click on another view at once and
 * a click on the same view only when its window has passed since [lastClickTime].
 *
 * Callers read and write the two values under several names; each name below is the same value.
 */
object ClickThrottle {

    @JvmStatic
    val instance: ClickThrottle
        get() = this

    /** Time (System.currentTimeMillis) of the last click that ran. */
    @JvmStatic
    var lastClickTime: Long = 0L

    /** hashCode of the view clicked last. */
    @JvmStatic
    var lastViewHash: Int = 0

    var lastTime: Long
        get() = lastClickTime
        set(value) { lastClickTime = value }
    var preClickTime: Long
        get() = lastClickTime
        set(value) { lastClickTime = value }

    var lastHash: Int
        get() = lastViewHash
        set(value) { lastViewHash = value }
    var lastClickViewHash: Int
        get() = lastViewHash
        set(value) { lastViewHash = value }
    var lastHashCode: Int
        get() = lastViewHash
        set(value) { lastViewHash = value }
    var lastClickHash: Int
        get() = lastViewHash
        set(value) { lastViewHash = value }
    var lastId: Int
        get() = lastViewHash
        set(value) { lastViewHash = value }
    var lastViewId: Int
        get() = lastViewHash
        set(value) { lastViewHash = value }
    var preClickHashCode: Int
        get() = lastViewHash
        set(value) { lastViewHash = value }
    var hash: Int
        get() = lastViewHash
        set(value) { lastViewHash = value }

    fun lastClickTime(): Long = lastClickTime
    fun lastTime(): Long = lastClickTime
    fun lastFireTime(): Long = lastClickTime
    @JvmName("readLastClickTime")
    fun getLastClickTime(): Long = lastClickTime

    fun lastViewHash(): Int = lastViewHash
    fun lastHash(): Int = lastViewHash
    fun lastHashCode(): Int = lastViewHash
    fun lastId(): Int = lastViewHash
    fun lastKey(): Int = lastViewHash
    fun getTargetId(): Int = lastViewHash
    @JvmName("readLastViewHash")
    fun getLastViewHash(): Int = lastViewHash
    @JvmName("readLastHash")
    fun getLastHash(): Int = lastViewHash
    @JvmName("readLastHashCode")
    fun getLastHashCode(): Int = lastViewHash
    @JvmName("readLastClickHash")
    fun getLastClickHash(): Int = lastViewHash

    @JvmName("putLastClickTime")
    fun setLastClickTime(time: Long) { lastClickTime = time }
    @JvmName("putLastTime")
    fun setLastTime(time: Long) { lastClickTime = time }
    fun saveTime(time: Long) { lastClickTime = time }
    fun saveLastClickTime(time: Long) { lastClickTime = time }
    fun updateLastClickTime(time: Long) { lastClickTime = time }
    fun updateFireTime(time: Long) { lastClickTime = time }

    @JvmName("putLastViewHash")
    fun setLastViewHash(hash: Int) { lastViewHash = hash }
    @JvmName("putLastHash")
    fun setLastHash(hash: Int) { lastViewHash = hash }
    @JvmName("putLastHashCode")
    fun setLastHashCode(hash: Int) { lastViewHash = hash }
    @JvmName("putLastClickHash")
    fun setLastClickHash(hash: Int) { lastViewHash = hash }
    @JvmName("putLastId")
    fun setLastId(hash: Int) { lastViewHash = hash }
    fun setLastKey(hash: Int) { lastViewHash = hash }
    fun setTargetId(hash: Int) { lastViewHash = hash }
    fun saveHash(hash: Int) { lastViewHash = hash }
    fun saveLastViewHash(hash: Int) { lastViewHash = hash }
    fun updateLastViewHash(hash: Int) { lastViewHash = hash }
    fun updateHashCode(hash: Int) { lastViewHash = hash }

    /** Sets a click listener on [view] that runs [action] at most once per [windowMillis] for that view. */
    fun clickThrottle(view: View, windowMillis: Long, action: (View) -> Unit) {
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (view.hashCode() != lastViewHash) {
                lastViewHash = view.hashCode()
                lastClickTime = now
                action(it)
            } else if (now - lastClickTime > windowMillis) {
                lastClickTime = now
                action(it)
            }
        }
    }
}
