// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout): not served; written from this app's calls.
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import quasarix.util.ChildChangeListener;
import quasarix.util.Draggable;
import quasarix.util.Logger;
import quasarix.util.ViewBinder;
import quasarix.util.ViewUtils;

/**
 * Lays its items out in rows that wrap. When draggable, an item held down can be dragged onto
 * another place and the items are reordered. Items are made and bound by the ViewBinder set with
 * setDragAdapter and are managed through getDragItemManager().
 */
public class QuasaRixLayout extends ViewGroup implements Draggable {
    public static final int DRAG_STATE_IDLE = 1;
    public static final int DRAG_STATE_DRAGGING = 2;
    public static final int DRAG_STATE_DRAGGABLE = 3;

    private final Logger logger = new Logger("QuasaRixLayout", Logger.VERBOSE);
    private final DragItemManager itemManager = new DragItemManager();
    private ViewBinder<Object> adapter;
    private ClickToDeleteItemListener itemClickListener;
    private ChildChangeListener childChangeListener;
    private boolean draggable;
    private View dragging;
    private float downX;
    private float downY;
    private final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private final Runnable startDrag = () -> {
        if (dragging != null) {
            dragging.setAlpha(0.6f);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    };

    public QuasaRixLayout(Context context) {
        this(context, null);
    }

    public QuasaRixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public <T> void setDragAdapter(ViewBinder<T> adapter) {
        this.adapter = (ViewBinder<Object>) adapter;
    }

    public void setOnItemClickListener(ClickToDeleteItemListener listener) {
        itemClickListener = listener;
    }

    public void setChildChangeListener(ChildChangeListener listener) {
        childChangeListener = listener;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        for (int i = 0; i < getChildCount(); i++) bind(getChildAt(i), itemManager.dataOf(getChildAt(i)));
    }

    @Override
    public boolean isDraggable() {
        return draggable;
    }

    public DragItemManager getDragItemManager() {
        return itemManager;
    }

    private int dragState() {
        return draggable ? DRAG_STATE_DRAGGABLE : DRAG_STATE_IDLE;
    }

    private void bind(View child, Object data) {
        if (itemClickListener != null) {
            View clickView = child.findViewById(itemClickListener.clickViewId);
            if (clickView != null) {
                clickView.setOnClickListener(v -> {
                    if (!draggable) return;
                    itemManager.removeItem(itemManager.dataOf(child));
                    itemClickListener.onDeleteSuccess(this, child, itemManager.dataOf(child));
                });
            }
        }
        adapter.bindView(child, dragState(), data);
    }

    private View createChild(Object data) {
        View child = LayoutInflater.from(getContext()).inflate(adapter.getLayoutRes(), this, false);
        bind(child, data);
        return child;
    }

    /** Adds, removes, replaces and lists the items of the layout. */
    public class DragItemManager {
        Object dataOf(View child) {
            return adapter.createHolder(child);
        }

        public void addItem(Object data) {
            addItem(getChildCount(), data);
        }

        public void addItem(int index, Object data) {
            View child = createChild(data);
            addView(child, index);
            if (childChangeListener != null) childChangeListener.onChildAdded(child, index);
        }

        public void addItems(List<?> items) {
            for (Object data : items) addItem(data);
        }

        public void updateItem(int index, Object data) {
            if (index < 0 || index >= getChildCount()) return;
            bind(getChildAt(index), data);
        }

        public void removeItem(Object data) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Object childData = dataOf(child);
                if (childData == data || (childData != null && childData.equals(data))) {
                    removeViewAt(i);
                    if (childChangeListener != null) childChangeListener.onChildRemoved(child, i);
                    return;
                }
            }
            logger.logWarn("removeItem", "no item for " + data);
        }

        public void clearItems() {
            removeAllViews();
        }

        @SuppressWarnings("unchecked")
        public <T> List<T> getItems() {
            List<T> items = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) items.add((T) dataOf(getChildAt(i)));
            return items;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = childAt((int) downX, (int) downY);
            if (dragging != null) postDelayed(startDrag, longPressTimeout);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            endDrag();
        }
        return dragging != null && dragging.getAlpha() < 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!draggable || dragging == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging.getAlpha() >= 1f) return true;
                dragging.setTranslationX(ev.getX() - downX);
                dragging.setTranslationY(ev.getY() - downY);
                View target = childAt((int) ev.getX(), (int) ev.getY());
                if (target != null && target != dragging) {
                    int from = indexOfChild(dragging);
                    int to = indexOfChild(target);
                    float left = dragging.getLeft() + dragging.getTranslationX();
                    float top = dragging.getTop() + dragging.getTranslationY();
                    removeViewAt(from);
                    addView(dragging, to);
                    downX = ev.getX() - (left - target.getLeft());
                    downY = ev.getY() - (top - target.getTop());
                    logger.logInfo("drag", "moved item " + from + " to " + to);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        removeCallbacks(startDrag);
        if (dragging != null) {
            dragging.setAlpha(1f);
            dragging.setTranslationX(0f);
            dragging.setTranslationY(0f);
            dragging = null;
        }
    }

    private View childAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != dragging && ViewUtils.isPointInView(child, x, y)) return child;
        }
        return dragging != null && ViewUtils.isPointInView(dragging, x, y) ? dragging : null;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
