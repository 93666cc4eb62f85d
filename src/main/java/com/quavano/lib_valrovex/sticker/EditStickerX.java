/*
 * Models a draggable sticker frame: a body rectangle centred on position, with a remove handle in
 * its top-left corner and an adjust handle in its bottom-right. On ACTION_DOWN, onTouchEvent
 * hit-tests to pick a StickerEvent, and while that event is BODY each ACTION_MOVE delta shifts
 * position. moveBy, setSize and applyMatrix each re-centre bodyRect on position. draw rotates
 * about position and hitTest about the body centre, and these coincide once bodyRect has been
 * centred.
 */
package com.quavano.lib_valrovex.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class EditStickerX {

    public static final float HANDLE_SIZE = 60f;
    public static final float STROKE_WIDTH = 6f;

    public enum StickerEvent {
        REMOVE,
        BODY,
        ADJUST;

        public static StickerEvent[] getAll() {
            // Builds a new array on every call.
            return new StickerEvent[]{REMOVE, BODY, ADJUST};
        }
    }

    public float scaleX = 1f;
    public float scaleY = 1f;
    public float skew = 0f;
    public float rotation = 0f;

    /**
     * This is null until a DOWN lands, and onTouchEvent ignores non-DOWN actions while it is null.
     */
    public StickerEvent currentEvent;
    /**
     * Last touch point, used to turn each MOVE into a delta.
     */
    public float lastX = 0f;
    public float lastY = 0f;

    /**
     * Centre of the sticker in canvas coordinates, which bodyRect is offset to match.
     */
    public float[] position = {0f, 0f};

    public boolean visible = true;


    public RectF bodyRect;
    public RectF removeHandleRect;


    public Paint paint;

    public EditStickerX() {
        super();

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);

        bodyRect = new RectF(0, 0, 120, 120);

        removeHandleRect = new RectF(0, 0, 60, 60);
        adjustHandleRect = new RectF(0, 0, 60, 60);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSkew(float skew) {
        this.skew = skew;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setCurrentEvent(StickerEvent currentEvent) {
        this.currentEvent = currentEvent;
    }

    public boolean containsPoint(float x, float y) {
        float[] rotate = {x, y};

        Matrix matrix = new Matrix();
        // Rotating the touch point by -rotation about the centre maps it into the unrotated frame,
        // so an axis-aligned contains test works for a rotated body.
        matrix.setRotate(-rotation, bodyRect.centerX(), bodyRect.centerY());
        matrix.mapPoints(rotate);

        return bodyRect.contains(rotate[0], rotate[1]);
    }

    public boolean isOnRemoveHandle(float x, float y) {

        // The point is shifted so the body's top-left becomes the origin, which makes
        // removeHandleRect (0,0,60,60) cover the body's top-left 60 by 60 corner.
        return removeHandleRect.contains(x - bodyRect.left, y - bodyRect.top);
    }

    public RectF adjustHandleRect;

    public boolean isOnAdjustHandle(float x, float y) {
        // Shifts the point so the body's bottom-right corner lands on the handle's bottom-right.
        // E.g. with body (0,0,120,120), point (100,110) maps to (40,50), inside the 60x60 handle.
        return adjustHandleRect.contains(x - bodyRect.right + adjustHandleRect.width(), y - bodyRect.bottom + adjustHandleRect.height());
    }

    public void moveBy(float dx, float dy) {
        position[0] += dx;
        position[1] += dy;
        // Re-centres the body on the new position. E.g. position (60,60) plus (10,-5) gives
        // (70,55), and a 120 body then spans (10,-5,130,115).
        bodyRect.offset(position[0] - bodyRect.centerX(), position[1] - bodyRect.centerY());
    }

    public void draw(Canvas canvas) {
        if (visible) {
            //draw rect
            canvas.save();
            canvas.rotate(rotation, position[0], position[1]);

            canvas.drawRect(bodyRect, paint);
            canvas.translate(bodyRect.left, bodyRect.top);
            canvas.drawRect(removeHandleRect, paint);

            // Translations accumulate, so this moves from the body's top-left to (width-60,
            // height-60) inside it, which is (60,60) for a 120x120 body.
            canvas.translate(bodyRect.width() - adjustHandleRect.width(), bodyRect.height() - adjustHandleRect.height());
            canvas.drawRect(adjustHandleRect, paint);

            canvas.restore();
        }
    }

    public void setSize(float w, float h) {
        bodyRect.set(0, 0, w, h);
        // E.g. position (200,300) and setSize(100,50) give bodyRect (150,275,250,325).
        bodyRect.offset(position[0] - bodyRect.centerX(), position[1] - bodyRect.centerY());
    }

    public StickerEvent onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        if (currentEvent == null && action != MotionEvent.ACTION_DOWN) {
            return null;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                currentEvent = hitTest(lastX, lastY);

                break;
            case MotionEvent.ACTION_MOVE:
                // REMOVE and ADJUST are only reported back to the caller, and only BODY moves the
                // sticker here.
                if (currentEvent == StickerEvent.BODY) {
                    moveBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
        }

        return currentEvent;
    }

    public final StickerEvent hitTest(float x, float y) {
        float[] rotate = {x, y};

        Matrix matrix = new Matrix();
        matrix.setRotate(-rotation, bodyRect.centerX(), bodyRect.centerY());
        matrix.mapPoints(rotate);

        if (bodyRect.contains(rotate[0], rotate[1])) {
            // Handle tests take the already rotated point. Remove is checked first, so where the
            // corners overlap on a body under 120 wide or high, REMOVE wins.
            if (isOnRemoveHandle(rotate[0], rotate[1])) {
                currentEvent = StickerEvent.REMOVE;
                return currentEvent;
            }
            if (isOnAdjustHandle(rotate[0], rotate[1])) {
                currentEvent = StickerEvent.ADJUST;
                return currentEvent;
            }
            // BODY is returned without writing currentEvent, and onTouchEvent stores it from the
            // return value.
            return StickerEvent.BODY;
        }
        return null;
    }

    public void applyMatrix(Matrix matrix) {
        // Only position is mapped, so size and rotation are kept and the body is re-centred on the
        // mapped point.
        matrix.mapPoints(position);
        bodyRect.offset(position[0] - bodyRect.centerX(), position[1] - bodyRect.centerY());
    }
}
