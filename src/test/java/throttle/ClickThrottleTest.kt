/*
 * Checks the two shared fields of ClickThrottle, the last view's hash and the last click time,
 * through both setDebouncedClickListener and clickThrottle. A repeat tap on the same view inside
 * the window is dropped, and a tap on another view runs at once.
 */
package throttle

import android.view.View
import com.quavano.view.kotlinextension.setDebouncedClickListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The double-tap window that every throttled click listener shares through ClickThrottle. */
@RunWith(RobolectricTestRunner::class)
class ClickThrottleTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // These fields outlive a test, so each test starts with no previous view and a click time
        // of zero.
        ClickThrottle.lastViewHash = 0
        ClickThrottle.lastClickTime = 0L
    }

    @Test
    fun secondTapOnTheSameViewInsideTheWindowIsDropped() {
        val button = View(context)
        var runs = 0
        button.setDebouncedClickListener(1000) { runs++ }

        button.performClick()
        button.performClick()
        assertEquals(1, runs)

        // The window has passed: the next tap runs again.
        ClickThrottle.lastClickTime -= 1001
        button.performClick()
        assertEquals(2, runs)
    }

    @Test
    fun tapOnAnotherViewRunsAtOnce() {
        val first = View(context)
        val second = View(context)
        var runs = 0
        ClickThrottle.clickThrottle(first, 1000L) { runs++ }
        ClickThrottle.clickThrottle(second, 1000L) { runs++ }

        first.performClick()
        second.performClick()
        first.performClick()
        assertEquals(3, runs)
        // The order was first, second, first, and all three ran, so the recorded hash is first's.
        assertEquals(first.hashCode(), ClickThrottle.lastHash())
    }
}
