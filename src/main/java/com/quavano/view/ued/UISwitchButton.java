/*
 * Draws an on/off switch from a scaled background bitmap, a rounded colour track and a thumb
 * bitmap. It keeps its own `checked` flag in place of the CheckBox state. A touch counts as a tap
 * or as a drag. A tap posts `performClick`, which animates to the opposite state. A drag moves the
 * thumb under the finger, and on release it animates to the side chosen by `pendingToggle`.
 * Animation steps run through `handler` messages every 16 ms, moving `animPosition` until it
 * reaches `offPosition` or `onPosition`; `setChecked` is then posted 10 ms later and the listeners
 * fire. Touch handling, the animation and `setCheckedWithNotify` all write `thumbPosition`, and
 * `onDraw` reads it.
 */
package com.quavano.view.ued;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.quavano.view.R;

/**
 *  <declare-styleable name="UISwitchButton">
 *      <attr name="bmWidth" format="dimension" />
 *      <attr name="bmHeight" format="dimension" />
 *      <attr name="switch_selectColor" format="color"/>
 *  </declare-styleable>
 */
public class UISwitchButton extends AppCompatCheckBox {
    /**
     * Message code that the handler callback checks before running the Runnable carried in `obj`.
     */
    public static final int MSG_RUN = 1000;
    /**
     * Delay between animation frames, and also the time step `stepAnimation` uses to turn px per
     * second into px per frame.
     */
    public static final int FRAME_INTERVAL_MS = 16;

    /**
     * Default size of 44x24 dp. Its width/height ratio is the aspect that `init` forces on custom
     * bitmap sizes.
     */
    public final int defaultWidthPx = dpToPx(44);
    public final int defaultHeightPx = dpToPx(24);

    // 背景
    public Bitmap backgroundBitmap, switchBgBitmap;
    //游标
    public Bitmap normalThumbBitmap;
    public Bitmap pressedThumbBitmap;

    /**
     * Points to `pressedThumbBitmap` while an enabled switch is held down, and to
     * `normalThumbBitmap` otherwise.
     */
    public Bitmap currentThumbBitmap;

    public Paint bitmapPaint;
    public Paint trackPaint;
    public RectF switchRect;

    /**
     * Sizes include padding, and `onMeasure` reports them as the fixed view size.
     */
    public float viewWidth, viewHeight;
    public float thumbWidth; // 游标的宽度
    /**
     * Offset of the thumb from `switchRect.left`, kept between `offPosition` and `onPosition`.
     */
    public float thumbPosition; // 计算后的滚动游标位置
    public float onPosition, offPosition;//滚动游标的两个状态
    public float pressStartPosition;//按下起始位置

    /**
     * Coordinates of the last ACTION_DOWN, used for drag offset and tap detection.
     */
    public float s_x, s_y; //摁下的x y 坐标
    public int longPressTimeout;//长按时间
    public int touchSlop;

    public final int opaqueAlpha = 255; //绘制不透明的bitmap 255
    /**
     * Layer alpha for `onDraw`: 255 when enabled, and 255/3 = 85 when disabled.
     */
    public int enabledAlpha = opaqueAlpha;//透明度

    /**
     * Starts true, so the switch is on unless `android:checked` in XML says otherwise.
     */
    public boolean checked = true; // check选中状态
    /**
     * State the switch will settle in after a drag is released.
     */
    public boolean pendingToggle; // 滑动到指定位置

    public boolean animating; // 动画状态判断
    public float animPosition; // 动画的位置[滚动的游标位置]
    public float animVelocity; // 单位时间的速率
    /**
     * Animation speed of 350 dp per second, converted to px in `init`.
     */
    public float animSpeedPx;

    /**
     * Set while listeners run, so a `setChecked` made from inside a listener changes state without
     * notifying again.
     */
    public boolean isNotifying;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;// 由外部程调用该方法  用于SwitchButton 开关状态变化以及滑动松开后
    public CompoundButton.OnCheckedChangeListener onCheckedChangeWidgetListener;
    public OnClickListener onClickListener;
    public ClickRunnable clickRunnable;//点击任务

    /**
     * Runs each posted frame Runnable on the thread that created the view.
     */
    public Handler handler = new Handler(message -> {
        if (message.what == MSG_RUN) {
            Runnable frame = (Runnable) message.obj;
            if (frame != null) {
                frame.run();
            }
        }
        return false;
    });

    public UISwitchButton(Context context, AttributeSet attrs) {
        // Uses the platform checkbox style as the default style attribute.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the attributes, scales the bitmaps and derives every size and position field. Those
     * fields must be set before any measure, draw or touch.
     */
    public final void init(Context context, AttributeSet attrs) {
        bitmapPaint = new Paint();
        bitmapPaint.setColor(Color.WHITE);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);//抗锯齿
        trackPaint.setStyle(Paint.Style.FILL); //实心

        Resources resources = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UISwitchButton);
        int bmWidth = typedArray.getDimensionPixelSize(R.styleable.UISwitchButton_bmWidth, 0);
        int bmHeight = typedArray.getDimensionPixelSize(R.styleable.UISwitchButton_bmHeight, 0);
        int colorChecked = typedArray.getColor(R.styleable.UISwitchButton_switch_selectColor, ContextCompat.getColor(context, R.color.wyg_color_primary));
        typedArray.recycle();
        // `android:checked` is read separately because it is not in the custom styleable; when it
        // is absent the current value, true, is kept.
        TypedArray checkedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        checked = checkedArray.getBoolean(0, checked);
        checkedArray.recycle();

        // Shrinks one dimension to match the default aspect ratio. With a ratio of 88/48 ≈ 1.83, a
        // size of 100x30 becomes 55x30 (by height), and 44x40 becomes 44x24 (by width).
        if (bmWidth > 0 && bmHeight > 0) {
            // fix bitmaps 比较 宽高 自适应
            float dw = (float) defaultWidthPx / defaultHeightPx;
            float bw = (float) bmWidth / (float) bmHeight;

            if (bw > dw) { //按高缩放
                bmWidth = (int) (bmHeight * dw);
            } else if (bw < dw) { //按宽缩放
                bmHeight = (int) (bmWidth / dw);
            }
        } else {
            //默认大小
            bmWidth = defaultWidthPx;
            bmHeight = defaultHeightPx;
        }

        // 长按状态的触发时间；这里才用点击时间加上按下时间
        longPressTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        // 判断滑动的时候 距离 判断是否滑动
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 默认背景
        switchBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.switch_btn_bg_white);
        //滚动游标
        normalThumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.switch_btn_normal);
        pressedThumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.switch_btn_pressed);

        // 根据自定义width 和 height 获取bitmap setBmWidth比较
        switchBgBitmap = Bitmap.createScaledBitmap(switchBgBitmap, bmWidth, bmHeight, true);
        // Thumbs are square with the background's height as their side.
        normalThumbBitmap = Bitmap.createScaledBitmap(normalThumbBitmap, bmHeight, bmHeight, true);
        pressedThumbBitmap = Bitmap.createScaledBitmap(pressedThumbBitmap, bmHeight, bmHeight, true);

        //滑动漏出的部分颜色
        trackPaint.setColor(colorChecked);

        currentThumbBitmap = normalThumbBitmap;
        backgroundBitmap = switchBgBitmap;
        viewWidth = getPaddingLeft() + getPaddingRight() + backgroundBitmap.getWidth();
        viewHeight = getPaddingTop() + getPaddingBottom() + backgroundBitmap.getHeight();
        // Padding appears in both `viewWidth` and `thumbWidth` and cancels out. So `onPosition` =
        // background width − thumb width; for example 88 − 48 = 40 px.
        thumbWidth = getPaddingLeft() + getPaddingRight() + normalThumbBitmap.getWidth();
        offPosition = 0;
        onPosition = viewWidth - thumbWidth;
        //获取滚动和底部距离differ
        thumbPosition = checked ? onPosition : offPosition;
        // convert 350 dip in pixels
        final float density = resources.getDisplayMetrics().density;
        // Rounded to whole px. At density 2 this is 700 px/s, which is 11.2 px per 16 ms frame, so
        // a 40 px travel takes about 4 frames.
        animSpeedPx = (int) (350 * density + 0.5f);

        //初始化开关部分的Rect
        switchRect = new RectF(getPaddingLeft(), getPaddingTop(), viewWidth - getPaddingRight(), viewHeight - getPaddingBottom());
    }

    /**
     * Builds a new Message for each frame and delivers it after `FRAME_INTERVAL_MS`.
     */
    public void postFrame(Runnable r) {
        Message msg = new Message();
        msg.what = MSG_RUN;
        msg.obj = r;
        handler.sendMessageDelayed(msg, FRAME_INTERVAL_MS);
    }

    /**
     * Runs one animation step and reschedules itself until `animating` is cleared.
     */
    public final class AnimRunnable implements Runnable {
        @Override
        public void run() {
            // The frame posted after the final step lands here and ends the chain.
            if (!animating) {
                return;
            }

            // 计算动画的位置
            stepAnimation();

            // 下一帧再次执行，动画结束后在开头返回
            postFrame(this);
        }
    }

    /**
     * This listener is called each time an animation settles (see `applyCheckedDelayed`), even if
     * the state did not change. It is not called by a plain `setChecked`.
     */
    public void setOnCheckedClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs, so parent constraints cannot resize the switch.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    public boolean performClick() {
        // Does not call `super`. A tap only starts the animation, and the state changes when the
        // animation reaches an end.
        startAnimation(!checked);
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        enabledAlpha = enabled ? opaqueAlpha : opaqueAlpha / 3;
        super.setEnabled(enabled);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw background.
        canvas.saveLayerAlpha(switchRect, enabledAlpha); //进行绘图操作前，设置 bitmap 透明度
        // Track opacity follows thumb progress, because the denominator equals `onPosition`. For
        // example, a position of 20 out of 40 gives (20/40)·255 = 127.
        trackPaint.setAlpha((int) ((thumbPosition / (switchBgBitmap.getWidth() - normalThumbBitmap.getWidth())) * opaqueAlpha)); //滑动部分的透明度模式

        // Only at exactly the off position is the background bitmap shown; at any other position
        // the coloured track is drawn.
        if (thumbPosition == 0) {
            canvas.drawBitmap(backgroundBitmap, switchRect.left, switchRect.top, bitmapPaint);
        } else {
            canvas.drawRoundRect(switchRect, viewHeight / 2, viewHeight / 2, trackPaint); //绘制圆角矩形部分
        }
        // Draw thumb.
        canvas.drawBitmap(currentThumbBitmap, switchRect.left + thumbPosition, switchRect.top, bitmapPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so secondary-pointer actions fall into `default` and only
        // trigger a redraw.
        int action = event.getAction();
        float xPosition = event.getX();
        float yPosition = event.getY();
        // Measured from the previous ACTION_DOWN; only meaningful for MOVE and UP.
        float dx = Math.abs(xPosition - s_x); // 滑动的 x 距离
        float dy = Math.abs(yPosition - s_y); // 滑动的  y 距离
        switch (action) {
            case MotionEvent.ACTION_DOWN: //对应设置指定事件的回调[包含父View]，默认支持false 不需要
                // Stops scrolling parents from taking over a horizontal drag.
                ViewParent ViewParent = getParent();
                if (ViewParent != null) {
                    ViewParent.requestDisallowInterceptTouchEvent(true);
                }
                s_x = xPosition;
                s_y = yPosition;//获取按下坐标
                currentThumbBitmap = isEnabled() ? pressedThumbBitmap : normalThumbBitmap; //按下游标发生变化
                // 记录按下的位置
                pressStartPosition = checked ? onPosition : offPosition; //滑动的起始位置
                // Releasing without any MOVE keeps the current state.
                pendingToggle = checked;
                break;
            case MotionEvent.ACTION_MOVE://滑动状态
                //直接赋值
                thumbPosition = pressStartPosition + event.getX() - s_x;
                if (thumbPosition >= onPosition) {
                    thumbPosition = onPosition;
                }
                if (thumbPosition <= offPosition) {
                    thumbPosition = offPosition; //计算 开始滑动位置 与 当前滑动比较
                }
                // 判断动画终值
                pendingToggle = thumbPosition > viewWidth / 2 - thumbWidth / 2;//判断最终位置  在新的位置上就停住
                break;
            case MotionEvent.ACTION_UP://抬起事件
                currentThumbBitmap = normalThumbBitmap; //切换回原有游标

                // 执行点击事件，据点击时间、移动的距离 判断是否属于点击事件
                float dt = event.getEventTime() - event.getDownTime();//按下和抬起的事件
                // 判断是否属于点击事件
                if (dy < touchSlop && dx < touchSlop && dt < longPressTimeout) {//如果抬起 和 按下位置没怎么变化
                    if (clickRunnable == null) {
                        clickRunnable = new ClickRunnable();//最后又执行performClick ,设置切换开关状态,设置动画
                    }

                    // `post` returns false when the runnable cannot be queued, and then the click
                    // runs at once.
                    if (!post(clickRunnable)) {
                        performClick();
                    }
                } else {
                    // 执行释放的动画
                    startAnimation(pendingToggle);//开启动画
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                currentThumbBitmap = normalThumbBitmap;
                // Cancel snaps the thumb back to the current state's position with no animation.
                thumbPosition = checked ? onPosition : offPosition;
                break;
            default:
                break;
        }

        invalidate();

        // A disabled switch returns false from ACTION_DOWN, so it gets no further events of that
        // gesture.
        return isEnabled();
    }

    /**
     * 执行点击事件
     */
    public class ClickRunnable implements Runnable {
        @Override
        public void run() {
            performClick();
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 44 dp at density 2.75 is 121 + 0.5 → 121.
     */
    public int dpToPx(float dip) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Lets callers change the state without notifying listeners by passing `notify` false.
     */
    public void setCheckedInternal(boolean checked, boolean notify) {
        setCheckedWithNotify(checked, notify);
    }

    @Override
    public boolean isChecked() {
        // Reports this class's own flag. The CheckBox superclass state is never updated here.
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * The sign of the velocity picks the direction. The first step runs right away, and later
     * steps come through `postFrame`.
     */
    public final void startAnimation(boolean checked) {
        animating = true;
        animVelocity = checked ? animSpeedPx : -animSpeedPx;//设置启动is true or false
        animPosition = thumbPosition;
        new AnimRunnable().run();
    }

    public final void stepAnimation() {
        // add velocity
        animPosition += animVelocity * FRAME_INTERVAL_MS / 1000;//计算动画的位置
        // Reaching either end stops the animation, clamps the position and schedules the final
        // state change.
        if (animPosition <= offPosition) {
            clearAnimating();
            //状态设置
            animPosition = offPosition;
            setCheckedDelayed(false);
        } else if (animPosition >= onPosition) {
            clearAnimating();
            //状态设置
            animPosition = onPosition;
            setCheckedDelayed(true);
        }
        //滚动的位置
        thumbPosition = animPosition;
        invalidate();
    }

    // 10毫秒
    private void setCheckedDelayed(final boolean checked) {
        // The state is applied 10 ms after the final frame rather than during it.
        postDelayed(() -> applyCheckedDelayed(checked), 10);
    }

    private void applyCheckedDelayed(boolean checked) {
        // Listeners fire only if the state differs, but `onClickListener` runs every time.
        setChecked(checked);
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }

    public final void clearAnimating() {
        animating = false;//设置动画启动状态
    }

    @Override
    public void setChecked(boolean checked) {
        setCheckedWithNotify(checked, true);
    }

    public final void setCheckedWithNotify(boolean checked, boolean notify) {
        // Setting the same value does nothing, so there is no redraw and no callbacks.
        if (this.checked != checked) {
            this.checked = checked;
            // Jumps the thumb straight to the new state's position; any animation in progress
            // keeps writing `thumbPosition` until it ends.
            thumbPosition = checked ? onPosition : offPosition;//位置切换
            invalidate();
            // A nested change made from inside a listener updates the state and view but returns
            // before notifying.
            if (isNotifying) return;
            // 由外部程调用该方法  用于SwitchButton 开关状态变化以及滑动松开后
            if (notify) {
                isNotifying = true;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(this, this.checked);//触发回调
                }
                if (onCheckedChangeWidgetListener != null) {
                    onCheckedChangeWidgetListener.onCheckedChanged(this, this.checked);//特殊触发回调
                }
                isNotifying = false;
            }
        }
    }

    /**
     * A second, independent callback slot that is notified after `onCheckedChangeListener`.
     */
    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        onCheckedChangeWidgetListener = listener;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Stored only in this class's field, which `setCheckedWithNotify` invokes.
        onCheckedChangeListener = listener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Goes to the View's click listener, which is separate from the `onClickListener` field
        // called after animations.
        super.setOnClickListener(l);
    }


}
