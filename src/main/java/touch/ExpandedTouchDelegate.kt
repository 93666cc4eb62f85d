package touch

import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration

/**
 * A TouchDelegate that only starts dispatching a gesture to the delegate view when the down event lands inside the
 * bounds, and reports later pointers outside the slop-expanded bounds as being outside the delegate view.
 */
class ExpandedTouchDelegate(bounds: Rect, delegateView: View) :
    TouchDelegate(bounds, delegateView) {
    // Whether the current gesture started inside the bounds and is being dispatched to the delegate view
    var touchStarted = false
    // The bounds passed into the constructor, normally the expanded hit rect of the delegated view
    var bounds: Rect?
    var touchSlop = 0

    // touchSlop is added to expandedBounds
    var expandedBounds: Rect?
    var delegateView: View?
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Coordinates are in the parent's space and truncated to whole pixels for the Rect checks.
        val x = event.x.toInt()
        val y = event.y.toInt()
        var dispatchEvent = false
        // Stays true for down and cancel, so those are always relocated to the delegate's center.
        var pointerInExpandedBounds = true

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only start a touch if the touch point is inside the bounds. The expanded bounds allow some
                // wiggle room for the following events to still be sent as inside when close to leaving the bounds
                dispatchEvent = bounds!!.contains(x, y)
                // A down outside the bounds clears touchStarted, so later events of that gesture
                // are not dispatched.
                touchStarted = dispatchEvent
            }

            MotionEvent.ACTION_CANCEL -> {
                // Pass the cancel along to the delegate if a touch had started, then reset
                dispatchEvent = touchStarted
                touchStarted = false
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                //Once started the touch will track the same regardless of the location of the primary touch.  So for down and moves
                //it will be delivered to delegate iff the the touch has started in our delegate view
                dispatchEvent = touchStarted
                // Only the first pointer's position is tested, since event.x and event.y read
                // pointer index 0.
                if (dispatchEvent) {
                    //checks for expanded touch area bounds
                    pointerInExpandedBounds = expandedBounds!!.contains(x, y)
                }
            }
            else -> {
                // Other actions are never passed to the delegate.
                dispatchEvent = false
            }
        }

        if (dispatchEvent) {
            // Since this is called on the parent view that holds the expanded touch area to pass it along to the
            // delegate view (child), the event must be either relocated to be inside or outside the delegate view's
            // allowed bounds such that the onTouchEvent of delegated the will perform the expected action.
            //
            // For touch delegate pass through, place the touch location in the center of the delegated view, otherwise
            // place it well outside of the involved views. Pass this updated event to the delegated view to make
            // the decision to consume the event.

            if (pointerInExpandedBounds) {
                // Offset event coordinates to be inside the target view
                event.setLocation(delegateView!!.width / 2.0f, delegateView!!.height / 2.0f)
            } else {
                // Offset event coordinates to be outside the target view (in case it does
                // something like tracking pressed state)
                val outsideSlop = -(2 * touchSlop).toFloat()
                // For example, touchSlop 8 gives (-16, -16), farther out than the slop a view
                // allows before dropping its pressed state.
                event.setLocation(outsideSlop, outsideSlop)
            }
            // setLocation changed the caller's event in place, so its coordinates are no longer in
            // parent space.
            return delegateView!!.dispatchTouchEvent(event)
        }

        // False lets the parent handle the event itself.
        return false
    }

    init {
        this.bounds = bounds
        touchSlop = ViewConfiguration.get(delegateView.context).scaledTouchSlop

        // A copy, so the inset leaves bounds unchanged. For example, (10,10,50,50) with slop 8
        // becomes (2,2,58,58).
        expandedBounds = Rect(bounds)
        (expandedBounds as Rect).inset(-touchSlop, -touchSlop)
        this.delegateView = delegateView
    }

    companion object {
        /**
         * At this API level and below this class is used; above it, the framework TouchDelegate.
         */
        const val legacySdkLimit: Int = 27

        fun expandClickArea(view: View, expandSize: Int) {
            expandClickAreaSides(view, expandSize, expandSize, expandSize, expandSize)
        }

        /**
         * for given view expand the clickable area (using a touch delegate).
         *
         * @param view [View] expand the click area of this view
         * @param expandSizeTop     pixels added above the click area
         */
        fun expandClickAreaSides(
            view: View, expandSizeTop: Int, expandSizeLeft: Int, expandSizeRight: Int,
            expandSizeBottom: Int
        ) {
            // Without a parent nothing is installed.
            if (view.parent == null) {
                Log.e("ClickUtils", "expandClickArea must have parent view.")
                return
            }
            // The parent must be a View, or this cast throws.
            val parentView = view.parent as View
            // Deferred so the hit rect is read later rather than during the current call.
            parentView.post {
                // Argument order here is top, bottom, left, right.
                applyTouchDelegate(
                    view, expandSizeTop, expandSizeBottom,
                    expandSizeLeft, expandSizeRight, parentView
                )
            }
        }

        private fun applyTouchDelegate(
            view: View, pxTopDelta: Int, pxBottomDelta: Int,
            pxLeftDelta: Int, pxRightDelta: Int, parentView: View
        ) {
            val parentRect = Rect()
            // For example, hit rect (100,100,140,140) with 10 on every side becomes
            // (90,90,150,150).
            view.getHitRect(parentRect)
            parentRect.top -= pxTopDelta
            parentRect.bottom += pxBottomDelta
            parentRect.left -= pxLeftDelta
            parentRect.right += pxRightDelta
            // This replaces any delegate already set on the parent, so only the last expanded
            // child of a parent keeps its larger area.
            parentView.touchDelegate = if (Build.VERSION.SDK_INT > legacySdkLimit) TouchDelegate(
                parentRect,
                view
            ) else ExpandedTouchDelegate(parentRect, view)
        }
    }
}
