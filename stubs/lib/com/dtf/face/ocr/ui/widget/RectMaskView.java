// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Darkens the preview outside a centred card-shaped (1.58:1) window. */
public class RectMaskView extends View {
    private final Paint paint = new Paint();

    public RectMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(153, 0, 0, 0));
    }

    public float getRectWidth() {
        return getWidth() * 0.85f;
    }

    public float getRectHeigth() {
        return getRectWidth() / 1.58f;
    }

    public float getRectLeft() {
        return (getWidth() - getRectWidth()) / 2;
    }

    public float getRectTop() {
        return (getHeight() - getRectHeigth()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float l = getRectLeft(), t = getRectTop(), r = l + getRectWidth(), b = t + getRectHeigth();
        canvas.drawRect(0, 0, getWidth(), t, paint);
        canvas.drawRect(0, b, getWidth(), getHeight(), paint);
        canvas.drawRect(0, t, l, b, paint);
        canvas.drawRect(r, t, getWidth(), b, paint);
    }
}
