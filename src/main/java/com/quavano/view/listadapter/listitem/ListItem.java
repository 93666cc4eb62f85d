/*
 * A base row view that holds one data item and turns user actions into Handler messages. The
 * adapter fills in position, first/last flags, parent id and the event Handler, then setData
 * stores the item and calls the subclass's onBindData. Clicks wired through bindClickListener, and
 * events built with createEvent or createEventWithData, are delivered to that Handler. They are
 * silently dropped while no Handler is set. EventMessage is a small chainable builder whose fields
 * map one-to-one onto a Message's what, arg1, arg2 and obj, plus a send delay.
 */
package com.quavano.view.listadapter.listitem;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import holder.DataHolder;

public abstract class ListItem<D> extends RelativeLayout implements DataHolder<D> {
    public D data;
    public boolean first = false;
    public HashMap extras;
    public Handler eventHandler = null;
    public boolean last = false;
    public int position;
    public String parentId;
    public boolean selectable = false;

    /**
     * Each with-method mutates this instance and returns it for chaining; arg1, arg2 and
     * delayMillis default to 0, so an unconfigured event is sent immediately with zero arguments.
     */
    public static final class EventMessage {
        public Handler handler;
        public long delayMillis;
        public int what;
        public int arg1;
        public int arg2;
        public Object obj;

        public EventMessage(Handler handler, int what, Object obj) {
            this.handler = handler;
            this.what = what;
            this.obj = obj;
        }

        /**
         * obtainMessage takes a Message from the Handler's pool already targeted at that Handler;
         * with withDelay(500) it is delivered about 500 ms after send, and with the default 0 as
         * soon as the queue reaches it.
         */
        public void send() {
            if (handler != null) {
                Message msg = handler.obtainMessage(what, arg1, arg2, obj);
                handler.sendMessageDelayed(msg, delayMillis);
            }
        }

        /**
         * Despite the name, this allocates a new instance on every call, exactly like create;
         * nothing is pooled.
         */
        public static EventMessage obtain(Handler handler, int what, Object obj) {
            return create(handler, what, obj);
        }

        public static EventMessage create(Handler handler, int what, Object obj) {
            return new EventMessage(handler, what, obj);
        }

        public EventMessage withArg1(int arg1) {
            this.arg1 = arg1;
            return this;
        }

        public EventMessage withArg2(int arg2) {
            this.arg2 = arg2;
            return this;
        }

        public EventMessage withDelay(long delay) {
            this.delayMillis = delay;
            return this;
        }

        public EventMessage withObj(Object obj) {
            this.obj = obj;
            return this;
        }

        public EventMessage withWhat(int what) {
            this.what = what;
            return this;
        }
    }

    /**
     * 创建事件消息
     */
    public EventMessage createEventWithData(int what){
        // Captures the data reference at call time, so an event built now and sent after a later
        // setData still carries the older item.
        return createEvent(what, data);
    }

    /**
     * 创建事件消息
     */
    public EventMessage createEvent(int what, Object obj){
        return EventMessage.obtain(eventHandler, what, obj);
    }

    public ListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindClickListener(int what, int arg1){
        // The lambda captures what and arg1 by value; calling this again replaces the previous
        // click listener on this view.
        setOnClickListener((view) -> dispatchClick(what, arg1, view));
    }

    @SensorsDataInstrumented
    private void dispatchClick(int what, int arg1, View view){    // 一个可复用的点击事件派发方法
        if (eventHandler != null) {
            // Unlike the event builder, arg2 is always 0 here, and data is read at click time, so
            // it reflects the most recent setData.
            Message msg = eventHandler.obtainMessage(what, arg1, 0, data);
            eventHandler.sendMessage(msg);
        }
        // The click is recorded by the analytics helper whether or not a Handler was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setData(D data) {
        // The field is assigned before onBindData runs, so a subclass calling getData inside
        // onBindData already sees the new item.
        this.data = data;
        this.onBindData(data);
    }

    /**
     * 设置是否可选
     * @param selectable    是否可选
     * @param extras        附带数据
     */
    public void setSelectableExtras(boolean selectable, HashMap extras) {
        this.selectable = selectable;
        this.extras = extras;
    }


    public boolean isSelectable() {
        return this.selectable;
    }

    public abstract void onBindData(D data);

    @Override
    public D getData() {
        return data;
    }

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public int getViewType() {
        return -1;
    }

    @Nullable
    public Handler getEventHandler() {
        return eventHandler;
    }

    public boolean getIsFirst() {
        return this.first;
    }

    public boolean getIsLast() {
        return this.last;
    }

    public String getParentId() {
        return parentId;
    }

    public int getPosition(){
        return this.position;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setHandler(Handler handler) {
        this.eventHandler = handler;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setParentId(String id){
        this.parentId = id;
    }

    public void setPosition(int position){
        this.position = position;
    }
}
