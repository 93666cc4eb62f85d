/*
 * Code entry field that paints its own frame: six rounded boxes in two groups of three with a
 * short bar between them, and the typed characters centered in the boxes. onTextChanged measures
 * each character into charBounds and invalidates; onDraw then uses those bounds to place each
 * character. onDraw doesn't call super.onDraw, so the EditText's own text, hint and cursor are not
 * painted. Long click and the text action menus are turned off.
 */
package com.quavano.view.ued.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.quavano.view.R;

import java.util.ArrayList;

import valrovex.util.DensityUtils;

public class WygVerifyCodeInputView extends AppCompatEditText {
    /**
     * Number of boxes drawn; input length is not limited here, and characters past the sixth keep
     * moving right by the same step, beyond the last box.
     */
    public final int codeLength = 6;

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float boxWidth;
    public float boxSpacing;

    /**
     * Extra horizontal room for the bar slot between the two groups.
     */
    public int groupGap;//中间组之间大一些

    /**
     * One entry per character of the current text, rebuilt in onTextChanged; onDraw takes its size
     * as the text length.
     */
    public ArrayList<Rect> charBounds = new ArrayList<>();

    public WygVerifyCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxWidth = DensityUtils.dp2px(getContext(), 40.0F);
        boxSpacing = DensityUtils.dp2px(getContext(), 8.0F);
        groupGap = DensityUtils.dp2px(getContext(), 10.0F);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FFE5E6EB"));
        borderPaint.setStrokeWidth(DensityUtils.dp2px(context, 1.0F));

        textPaint.setTextSize(DensityUtils.dp2px(context, 18.0F));
        textPaint.setColor(ContextCompat.getColor(context, R.color.wyg_color_text_primary_dark));
        textPaint.setFakeBoldText(true);

        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(Color.parseColor("#666666"));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // setCustomInsertionActionModeCallback exists from API 23 on; older devices get only
            // the selection callback.
            setCustomInsertionActionModeCallback(new ActionModeCallback());
        }
        setCustomSelectionActionModeCallback(new ActionModeCallback());

        setLongClickable(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example with boxWidth 40, boxSpacing 8 and groupGap 10 pixels: boxes 0 to 2 start at 0,
        // 48 and 96; at i == 3 the bar spans 144 to 154 at height 20±2 and the box starts at
        // 144+10+8 = 162; boxes 4 and 5 start at 210 and 258, so the second group is shifted by
        // groupGap + boxSpacing.
        for (int i = 0; i < codeLength; i++) {
            if (i < 3) {
                // 前三位
                canvas.drawRoundRect(new RectF(i * (boxWidth + boxSpacing), 0, i * (boxWidth + boxSpacing) +
                                boxWidth, boxWidth),
                        DensityUtils.dp2px(getContext(), 8.0F), DensityUtils.dp2px(getContext(), 8.0F), borderPaint);
            } else if (i == 3) {
                //画中线
                canvas.drawRect(new RectF(i * (boxWidth + boxSpacing), boxWidth / 2 - 2f,
                        i * (boxWidth + boxSpacing) + groupGap, boxWidth / 2 + 2f), cursorPaint);
                canvas.drawRoundRect(new RectF(i * (boxWidth + boxSpacing) + groupGap +
                                boxSpacing, 0, i * (boxWidth + boxSpacing) + groupGap +
                                boxWidth + boxSpacing, boxWidth),
                        DensityUtils.dp2px(getContext(), 8.0F), DensityUtils.dp2px(getContext(), 8.0F), borderPaint);
            } else {
                // 后三位
                canvas.drawRoundRect(new RectF(i * (boxWidth + boxSpacing) + groupGap +
                                boxSpacing, 0, i * (boxWidth + boxSpacing) + groupGap +
                                boxWidth + boxSpacing, boxWidth),
                        DensityUtils.dp2px(getContext(), 8.0F), DensityUtils.dp2px(getContext(), 8.0F), borderPaint);
            }
        }

        for (int position = 0; position < charBounds.size(); position++) {
            Rect bounds = charBounds.get(position);
            String word = getText().toString().substring(position, position + 1);
            if (position < 3) {
                // bounds.width() / 2 is integer division; the y value puts the baseline half a
                // glyph height below the box middle, which centers the character roughly.
                canvas.drawText(word, position * (boxWidth + boxSpacing) + boxWidth / 2 - bounds.width() / 2, boxWidth / 2 + bounds.height() / 2.0F, textPaint);
            } else {
                // Adding groupGap + boxSpacing, the same shift as the second group's boxes, keeps
                // these characters centered in them.
                canvas.drawText(word, position * (boxWidth + boxSpacing) + boxWidth / 2 - bounds.width() / 2 + groupGap + boxSpacing, boxWidth / 2 + bounds.height() / 2.0F, textPaint);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        String password = text.toString();//获取输入的密码
        int length = password.length();//显示的个数
        invalidate();//更新/刷新 验证码绘制界面

        // onTextChanged can run from the TextView constructor, before this class's field
        // initializers assign charBounds and textPaint; the null check skips that early call.
        if (charBounds != null) {//字符串容器
            charBounds.clear();//清空遗留数据   用来存储List数据的 记录TextBound
            for (int i = 0; i < length; i++) {
                //for 循环遍历 输入的字符串
                String s = password.substring(i, i + 1);
                Rect bound = new Rect();
                textPaint.getTextBounds(s, 0, s.length(), bound);
                float measureText = textPaint.measureText(s);
                // left and right become 0 and the advance width from measureText, so width() is
                // the space the character takes; top and bottom from getTextBounds are kept for
                // the height.
                bound.left = 0;
                bound.right = (int) measureText;
                charBounds.add(bound);
            }
        }
    }

    /**
     * Every method declines; returning false from onCreateActionMode stops the action mode, so no
     * cut, copy, paste or select menu starts.
     */
    public class ActionModeCallback implements ActionMode.Callback{

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }
}
