/*
 * Draws a span's text in textColor inside a filled rounded rectangle, optionally with a second
 * inset rounded rectangle in strokeColor. getSize reports the width, text plus 2 × (padding +
 * horizontalPadding), and grows the line's font metrics by padding above and below so draw has
 * room. draw repeats the same width calculation and afterwards restores the Paint's style, color
 * and text size.
 */
package valrovex.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 自定义BackgroundColorSpan，实现圆角矩形背景
 * ReplacementSpan类在android.text.style包中，实现此类以允许修改引用的文本区域中使用的字形。
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    /**
     * Font metrics of the paint, refreshed on every getSize call.
     */
    public Paint.FontMetricsInt fontMetrics;
    //背景色
    public int backgroundColor;
    //字体颜色
    public int textColor;
    //内边距
    public int padding;
    //水平内边距
    public int horizontalPadding;
    //圆角半径
    public int radius;
    //内层填充色，为0时不绘制
    public int strokeColor;


    /**
     * 构造器
     *
     * @param stroke_color     内层填充色
     * @param background_Color 背景色
     * @param padding          内边距
     * @param horizontalPadding          水平内边距
     * @param radius           圆角半径
     */
    public RoundBackgroundSpan(int stroke_color, int background_Color, int padding, int horizontalPadding, int radius) {
        // Without a text color, the text is drawn in the background color.
        this(stroke_color, background_Color, padding, horizontalPadding,radius,background_Color);
    }

    /**
     * 构造器
     *
     * @param stroke_color     内层填充色
     * @param background_Color 背景色
     * @param padding          内边距
     * @param horizontalPadding          水平内边距
     * @param radius           圆角半径
     * @param text_Color       字体颜色
     */
    public RoundBackgroundSpan(int stroke_color, int background_Color, int padding, int horizontalPadding, int radius, int text_Color) {
        this.strokeColor = stroke_color;
        this.backgroundColor = background_Color;
        this.padding = padding;
        this.horizontalPadding = horizontalPadding;
        this.radius = radius;
        this.textColor = text_Color;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //暂存原始值
        int tempColor = paint.getColor();
        Paint.Style tempStyle = paint.getStyle();
        float tempSize = paint.getTextSize();
        int tempTextColor = paint.getColor();
        Paint.FontMetricsInt tempMetrics = paint.getFontMetricsInt();

        //获取宽度
        int width = (int) (paint.measureText(text, start, end) + 2 * (padding+horizontalPadding));

        //获取当前文本的高度
        int fontHeight = Math.abs(tempMetrics.descent - tempMetrics.ascent);
        //初始化矩形
        int rectHeight = fontHeight + 2 * padding;
        //顶点 y 坐标， 为了让其居中，文字以baseline为基准，上方空间-descent，下方-ascent,2px为baseline以下空间。
        int startY = y + tempMetrics.ascent - 2 * padding + 2;
        //底部y坐标
        int endY = startY + rectHeight;

        // Worked case: y 100, ascent -20, descent 5, padding 4 give fontHeight 25, rectHeight 33,
        // startY 74 and endY 107, so the box runs from 6 px above the ascent line (2 × padding −
        // 2) to 2 px below the descent line.
        RectF roundRect = new RectF(x, startY, x + width, endY);
        //绘制圆角矩形,并改变画笔颜色，画出边框
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(roundRect, radius, radius, paint);

        // A strokeColor of 0 skips the inner box; otherwise it is inset by padding on every side,
        // with the corner radius reduced by padding but not below 0, e.g. radius 10 and padding 4
        // give 6.
        if (strokeColor!=0) {
            roundRect = new RectF(x + padding, startY + padding, x + width - padding, endY - padding);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(roundRect, Math.max(0, radius - padding), Math.max(0, radius - padding), paint);
        }

        // Text starts after the left padding plus horizontal padding, matching the width added in
        // getSize.
        x = x + padding + horizontalPadding;

        //绘制文本
        float centerY = startY + rectHeight / 2F - (tempMetrics.descent + tempMetrics.ascent) / 2F;
        // centerY places the baseline so the ascent-to-descent band sits centred in the box; in
        // the worked case it is 74 + 16.5 + 7.5 = 98.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, centerY, paint);

        //恢复原始值
        paint.setStyle(tempStyle);
        paint.setColor(tempColor);
        paint.setTextSize(tempSize);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        fontMetrics = paint.getFontMetricsInt();
        //获取宽度
        int width = (int) (paint.measureText(text, start, end) + 2 * (padding + horizontalPadding));
        //获取字体高度
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = fontMetrics;
            int fontHeight = Math.abs(fmPaint.descent - fmPaint.ascent);
            // des always equals padding, since the two fontHeight terms cancel.
            int des = (2 * padding + fontHeight - fontHeight) / 2;
            fm.ascent = fmPaint.ascent - des;
            fm.descent = fmPaint.descent + des;
            //也要修改top, bottom，不然show不全
            fm.top = fmPaint.top - des;
            fm.bottom = fmPaint.bottom + des;
        }
        return width;
    }
}
