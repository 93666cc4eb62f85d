/*
 * Draws a vertical index strip of 27 labels, "#" then A to Z, and turns touches on it into label
 * choices. A touch or drag maps its y position to a slot, enlarges and recolours that label, shows
 * it in an optional TextView and passes it to an optional listener. Lifting the finger clears the
 * choice, hides the TextView and drops the grey background. The selected slot lives in checkIndex:
 * dispatchTouchEvent writes it and onDraw reads it, so each change is followed by invalidate().
 */
package com.quavano.im.contacts.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavano.im.R;

/**
 * 描述：排序栏
 */
public class LettersView extends View {
    // 字母变化监听

    public OnLetterSelectedListener onLettersListViewListener;
    // 索引字母
    public String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    // 选中
    public int checkIndex;
    // 画笔
    public Paint paint;
    // 显示选中字母的TextView
    public TextView textView;

    public static final String TAG = "LettersView";
    public LettersView(Context context) {
        super(context);
        init();
    }

    /**
     * Shared by every constructor so the paint starts bold and antialiased; onDraw restores these
     * same two settings after each reset.
     */
    public final void init() {
        paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);

    }

    public LettersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LettersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    /**
     * 设置字母变化调用者
     * @param onLettersListViewListener
     */
    public void setOnLettersListViewListener(OnLetterSelectedListener onLettersListViewListener) {
        this.onLettersListViewListener = onLettersListViewListener;
    }

    /**
     * 获取字母变化调用者
     * @return
     */
    public OnLetterSelectedListener getOnLettersListViewListener() {
        return onLettersListViewListener;
    }

    /**
     * 设置选中的字母下标
     * @param checkIndex
     */
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }

    /**
     * 设置点击显示的TextView
     * @param textView
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    // 触摸
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                //按下或移动时高亮并通知选中的字母
                setBackgroundResource(R.color.im_40999999);
                float y = event.getY();
                int preIndex = checkIndex;
                // Scales y to a slot among the 27 labels. On a 540 px tall view, y = 100 gives
                // (int)(100 / 540 * 27) = 5, which is "E". A drag above the top or below the
                // bottom gives an index outside 0..26.
                final int index = (int) (y / getHeight() * letters.length);

                // Callbacks and redraws happen only when the slot changes, so small moves within
                // one label do not notify the listener again.
                if (preIndex != index) {
                    // 判断数组越界(按住移动容易越界)
                    if (index >= 0 && index < letters.length) {
                        if (onLettersListViewListener != null) {

                            onLettersListViewListener.onLetterSelected(letters[index]);
                        }
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(letters[index]);
                        }
                    }
                    // Stored even when out of range, so onDraw then highlights no label; moving
                    // back inside counts as a change and notifies again.
                    checkIndex = index;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                //松开取消选中并隐藏提示
                setBackgroundResource(android.R.color.transparent);
                // -1 matches no slot, so every label draws unhighlighted.
                checkIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }

                break;

        }
        // Consuming every event keeps the later MOVE and UP events of the gesture coming to this
        // view.
        return true;
    }

    // 绘制文字
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth(); // 获取宽度
        int h = getHeight(); // 获取高度
        // Integer division: a 540 px view gives 20 px per label, and any remainder is left blank
        // at the bottom.
        int singleHeight = h / letters.length; // 单个高度

        // 绘制索引字母
        for (int i = 0; i < letters.length; i++) {
            // The selected label is drawn larger, 55 px against 36 px, and in the highlight
            // colour.
            if (i == checkIndex) {
                // 选中
                paint.setColor(getResources().getColor(R.color.im_2A59F2));
                paint.setTextSize(55);
            } else {
                paint.setColor(getResources().getColor(R.color.im_222222));
                paint.setTextSize(36);
            }
            // 使用宽度，算出文字的起点
            float x = (w - paint.measureText(letters[i])) / 2;
            // The baseline sits at the bottom of the label's slot, singleHeight * (i + 1). With 20
            // px slots, "#" sits at 20 and "Z" at 540.
            canvas.drawText(letters[i], x, singleHeight * i + singleHeight,
                    paint);
            paint.reset();
            // reset() 会清除字体和抗锯齿，需要重新设置
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
        }
    }

}
