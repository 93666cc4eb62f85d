/*
 * A RecyclerView whose rows can be dragged sideways to show a menu, which is the row's second
 * child; the row scrolls its own content left by up to that menu's width. onInterceptTouchEvent
 * records the touch-down point and row, starts closing a different open row, and claims the
 * gesture once it turns horizontal. onTouchEvent then moves the touched row with the finger. On
 * release it picks open or closed and starts the shared Scroller, whose position computeScroll
 * applies to openItem each frame. Both handlers feed one VelocityTracker, which is obtained on
 * demand and released when the gesture ends.
 */
package com.quavano.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    /**
     * Minimum sideways distance in pixels, from ViewConfiguration, before a move counts as a drag
     * when the fling test fails.
     */
    public int touchSlop;
    /**
     * Speed in pixels per second, because every velocity is computed with units of 1000 ms; used
     * both to detect a sideways fling and to decide open or closed on release.
     */
    public static final int flingVelocityThreshold = 500;

    /**
     * Null between gestures: trackVelocity creates it and releaseVelocityTracker recycles it.
     */
    public VelocityTracker velocityTracker;

    /**
     * One Scroller serves every open and close animation, and computeScroll always applies its
     * position to openItem, so openItem must be set before an animation starts.
     */
    public Scroller scroller;
    /**
     * Set once a gesture is claimed as a sideways drag and cleared on up or cancel in
     * onTouchEvent; while set, moves scroll touchedItem instead of the list.
     */
    public boolean isDragging;
    /**
     * Touch-down coordinates; total displacement for the drag test is measured from here, not from
     * the previous event.
     */
    public int downX;
    public int downY;

    /**
     * 打开菜单占用的位置
     */
    public int menuWidth;

    /**
     * 手指按下时所触摸的item
     */
    public ViewGroup touchedItem;

    /**
     * 上次打开的菜单
     */
    public ViewGroup openItem;

    /**
     * X of the last handled event; lastX - x is the per-move delta, so a finger moving left gives
     * a positive delta that scrolls the row content left and shows the menu.
     */
    public int lastX;

    public SlideRecyclerView(Context context) {
        super(context);
        init();
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called at the top of both touch handlers so the velocity read on move or release includes
     * the current event.
     */
    public final void trackVelocity(MotionEvent event) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Animates scrollX back to 0 over 500 ms, and invalidate starts the computeScroll frames; both
     * callers check first that openItem is non-null and scrolled.
     */
    public void closeOpenItemAnimated() {
        scroller.startScroll(openItem.getScrollX(), 0, -openItem.getScrollX(), 0, 500);
        invalidate();
    }

    /**
     * Jumps to closed without animation; used when a gesture ends without being claimed as a drag.
     */
    public void snapOpenItemClosed() {
        if (null != openItem && openItem.getScrollX() != 0) {
            openItem.scrollTo(0, 0);
        }
    }

    /**
     * Runs during drawing: while the Scroller is active it moves openItem and invalidates to ask
     * for the next frame. If the row has left the visible range, the animation stops and the row
     * jumps straight to its final X, so no further frames are requested.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (isChildVisible(openItem)) {
                openItem.scrollTo(scroller.getCurrX(), 0);
                invalidate();
            } else {
                scroller.abortAnimation();
                openItem.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }

    /**
     * Every constructor calls this; touchSlop and scroller must exist before any touch event or
     * computeScroll.
     */
    public final void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    /**
     * Compares the view's adapter position with the first and last visible positions, both
     * inclusive; for example first 3, last 9 and position 10 gives false. Any other layout manager
     * always gives true.
     */
    public final boolean isChildVisible(View view) {

        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();

            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            int position = linearLayoutManager.getPosition(view);

            return position >= firstItem && position <= lastItem;
        }

        return true;
    }

    /**
     * Clearing and recycling returns the tracker to its pool; nulling it makes the next
     * trackVelocity obtain a fresh one.
     */
    public final void releaseVelocityTracker() {
        if (null != velocityTracker) {
            //加入的数据回收
            velocityTracker.clear();
            velocityTracker.recycle();
            //速度追踪回收
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();

        int scrollXDistance = 0;
        int scrollYDistance = 0;

        trackVelocity(e);

        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running animation, leaving openItem wherever the last
                // frame put it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                downX = x;
                downY = y;
                lastX = x;

                // touchedItem becomes null when nothing is under the finger or the child is not a
                // ViewGroup, and menuWidth then falls to -1.
                View childUnder = findChildViewUnder(x, y);
                touchedItem = childUnder instanceof ViewGroup ? (ViewGroup) childUnder : null;

                //如果打开了item 将其他item关闭
                if (null != openItem && openItem != touchedItem && openItem.getScrollX() != 0) {
                    //滑动动画
                    closeOpenItemAnimated();
                }

                //获取所触摸item的菜单宽度
                if (null != touchedItem && touchedItem.getChildCount() == 2) {
                    // The menu's measured width bounds the drag; a 240 px menu lets the row scroll
                    // from 0 to 240.
                    menuWidth = touchedItem.getChildAt(1).getWidth();
                } else {
                    // A negative width fails the menuWidth > 0 test, so rows without exactly two
                    // children are never dragged.
                    menuWidth = -1;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);

                scrollXDistance = (int) Math.abs(velocityTracker.getXVelocity());
                scrollYDistance = (int) Math.abs(velocityTracker.getYVelocity());

                // Example with touchSlop 16: dx 30 and dy 10 qualifies by distance; a short move
                // whose speed is 800 sideways and 200 vertically qualifies by fling. Either way
                // menuWidth must be positive and the list must be idle, so a vertical scroll in
                // progress is never turned into a row drag.
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);

                //满足水平方向滑动，则拦截事件
                boolean shouldIntercept = ((Math.abs(scrollXDistance) >= flingVelocityThreshold && scrollXDistance > scrollYDistance) //fling滑动的速度阈值
                        || dx > dy && dx > touchSlop) && menuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE;

                //拦截事件的处理
                if (shouldIntercept) {
                    isDragging = true;
                    // Returning true routes the rest of the gesture to onTouchEvent, and the row
                    // under the finger receives a cancel.
                    return true;
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // A gesture that was never claimed as a drag closes the open row at once, without
                // animation.
                snapOpenItemClosed();
                break;
        }

        // Touch-down and vertical moves fall through here, so normal list scrolling keeps working.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        int x = (int) e.getX();
        int y = (int) e.getY();

        int dx;
        int dy;

        int scrollXDistance = 0;
        int scrollYDistance = 0;

        trackVelocity(e);

        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    //moved processing
                    dx = lastX - x;

                    // The delta is applied only if the result stays within 0..menuWidth, and it is
                    // not clamped: with scrollX 200, menuWidth 240 and dx 50, the target 250 is
                    // out of range, so the row stays at 200 for that move.
                    if (touchedItem.getScrollX() + dx >= 0 && touchedItem.getScrollX() + dx <= menuWidth) {
                        touchedItem.scrollBy(dx, 0);
                    }
                    // Updated even when the move was dropped, so the next delta is measured from
                    // this point.
                    lastX = x;
                    // Consuming the move keeps RecyclerView from scrolling vertically during the
                    // drag.
                    return true;
                } else {

                    // Same horizontal test as in onInterceptTouchEvent.
                    velocityTracker.computeCurrentVelocity(1000);

                    scrollXDistance = (int) Math.abs(velocityTracker.getXVelocity());
                    scrollYDistance = (int) Math.abs(velocityTracker.getYVelocity());

                    dx = Math.abs(x - downX);
                    dy = Math.abs(y - downY);

                    //满足水平方向滑动，则拦截事件
                    boolean shouldIntercept = ((Math.abs(scrollXDistance) >= flingVelocityThreshold && scrollXDistance > scrollYDistance) //fling滑动的速度阈值
                            || dx > dy && dx > touchSlop) && menuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE;

                    //拦截事件的处理
                    if (shouldIntercept) {
                        // dx is reused here as the signed per-move delta, and the same bounded
                        // scroll is applied to the first claimed move.
                        dx = lastX - x;

                        if (touchedItem.getScrollX() + dx >= 0 && touchedItem.getScrollX() + dx <= menuWidth) {
                            touchedItem.scrollBy(dx, 0);
                        }
                        lastX = x;
                        isDragging = true;
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    // A still-running animation belongs to the previous openItem, so it is
                    // finished on that row before openItem is switched.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        openItem.scrollTo(scroller.getFinalX(), 0);
                    }
                    isDragging = false;

                    // The dragged row becomes openItem, so computeScroll animates it and a later
                    // touch elsewhere closes it.
                    openItem = touchedItem;

                    velocityTracker.computeCurrentVelocity(1000);
                    int scrollX = openItem.getScrollX();

                    // A rightward fling of at least 500 px/s closes and a leftward one opens;
                    // otherwise the row opens when past half the menu. The duration in ms equals
                    // the distance: with menuWidth 240 and a slow release at 180, 180 > 120, so it
                    // opens by 60 px over 60 ms.
                    if (velocityTracker.getXVelocity() >= flingVelocityThreshold) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (velocityTracker.getXVelocity() <= -flingVelocityThreshold) {
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                    } else if (scrollX > menuWidth / 2) {
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                    } else {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    }
                    invalidate();
                } else {
                    //关闭打开的contentView
                    if (null != openItem && openItem.getScrollX() != 0) {
                        // A release that was not a drag closes any open row with animation.
                        closeOpenItemAnimated();
                    }
                }

                // Released only after the velocity above has been read.
                releaseVelocityTracker();
                break;
        }

        // Moves that are not drags, and every up or cancel, still go through RecyclerView's own
        // handling.
        return super.onTouchEvent(e);
    }
}
