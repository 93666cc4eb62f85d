/*
 * Makes smoothScrollToPosition scroll a RecyclerView so the target item ends up centred in the
 * visible area. The override swaps in CenterSmoothScroller, whose calculateDtToFit returns the
 * offset between the item's centre and the box's centre. All other layout behaviour is inherited
 * from LinearLayoutManager.
 */
package com.quavano.im.contacts.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built per call with the RecyclerView's context; startSmoothScroll
        // stops any scroll that is already running.
        RecyclerView.SmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    // 滚动使目标项居中
    public static class CenterSmoothScroller extends LinearSmoothScroller{
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and returns the box centre minus the view centre. A box of
            // 0..1000 and an item of 1200..1300 give 500 - 1250 = -750, the shift that moves the
            // item's centre to 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

    }
}
