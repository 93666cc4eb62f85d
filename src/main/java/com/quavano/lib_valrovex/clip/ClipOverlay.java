/*
 * Draws and edits a crop rectangle over an image. cropRect is fitted into frameRect, hit-tested
 * for drag anchors, moved through those anchors, and eased toward a refitted target by
 * interpolating between startRect and endRect. Call updateBounds before setSize or
 * resizeForRotation, because both fit the crop into frameRect. prepareAnimation then sets the two
 * endpoints, and applyAnimationStep moves cropRect along them. draw paints grid lines, the border
 * and corner marks, and paints nothing while hidden is true.
 */
package com.quavano.lib_valrovex.clip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import geometry.RectHelper;

public class ClipOverlay implements EditClip
{
    /**
     * Share of the view height given to frameRect in updateBounds; a 1000 by 2000 view gets a 1000
     * by 1600 frame.
     */
    public static final float RATIO = 0.8f;

    public static final int SHADE_COLOR = 0x80FFFFFF;
    public static final int MASK_COLOR = 0xCC000000;
    public static final int BORDER_COLOR = Color.parseColor("#007EFA");
    public static final int CORNER_COLOR = Color.parseColor("#007EFA");

    public RectF cropRect = new RectF();
    public RectF startRect = new RectF();
    public RectF endRect = new RectF();
    public RectF frameRect = new RectF();
    public RectF boundsRect = new RectF();

    /**
     * Four segments for drawLines, four floats each (x0, y0, x1, y1), relative to the crop's
     * top-left corner.
     */
    public float[] gridLines = new float[4 * 4];
    /**
     * Eight corner segments in the same four-float layout, also crop-relative.
     */
    public float[] cornerLines = new float[4 * 8];

    /**
     * Row 0 holds the crop width times each GRID_SCALES entry and row 1 the height times each
     * entry; both rows are rebuilt on every draw.
     */
    public float[][] gridCoords = new float[2][4];

    public Paint paint;
    public Matrix matrix = new Matrix();

    public Path path = new Path();

    public boolean dragging = false;
    public boolean hidden = true;
    public boolean locked = false;
    public boolean animating = false;

    public ClipOverlay()
    {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    public EditClip.Anchor findAnchor(float x, float y)
    {
        // Only touches that the -48 check accepts and the 48 check rejects go on to anchor
        // matching; every other touch returns null.
        if (EditClip.Anchor.isCohesionContains(cropRect, -48.0f, x, y) &&
                !EditClip.Anchor.isCohesionContains(cropRect, 48.0f, x, y))
        {
            float[] result = EditClip.Anchor.cohesion(cropRect, 0);
            float[] given = new float[] {x, y};

            int anchor = 0;

            // Entries 0 and 1 are compared with x and entries 2 and 3 with y (i >> 1); each entry
            // within 48 of the touch sets bit i, so matching entries 0 and 2 gives the mask 5.
            for (int i = 0; i < result.length; i++)
                if (Math.abs(result[i] - given[i >> 1]) < 48.0f)
                    anchor |= 1 << i;

            Anchor value = EditClip.Anchor.valueOf(anchor);
            // A hit stops any running animation, so applyAnimationStep does not overwrite the
            // drag.
            if (value != null)
                animating = false;

            return value;
        }
        return null;
    }

    @Override
    public RectF getOffsetBounds(float dx, float dy)
    {
        // Works on a copy, so cropRect itself is not moved.
        RectF copy = new RectF(cropRect);
        copy.offset(dx, dy);
        return copy;
    }

    public RectF getOffsetBoundsAlt(float dx, float dy)
    {
        RectF copy = new RectF(cropRect);
        copy.offset(dx, dy);
        return copy;
    }

    @Override
    public void applyAnimationStep(float t)
    {
        // Interpolates each edge linearly: with startRect.left 0, endRect.left 100 and t 0.5, the
        // new left is 50; t 0 gives startRect and t 1 gives endRect.
        if (animating)
            cropRect.set(startRect.left + t * (endRect.left - startRect.left),
                    startRect.top + t * (endRect.top - startRect.top),
                    startRect.right + t * (endRect.right - startRect.right),
                    startRect.bottom + t * (endRect.bottom - startRect.bottom));
    }

    @Override
    public boolean prepareAnimation()
    {
        startRect.set(cropRect);

        endRect.set(cropRect);
        // The target is the current crop refitted into frameRect, with 60.0f passed to fitCenter.
        RectHelper.fitCenter(frameRect, endRect, 60.0f);

        // Sets and returns the flag, so nothing animates when the refit leaves the rectangle
        // unchanged.
        return animating = !endRect.equals(startRect);
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (hidden) return;

        float[] cropCoords = new float[]{cropRect.width(), cropRect.height()};

        for (int i = 0; i < gridCoords.length; i++)
            for (int j = 0; j < gridCoords[i].length; j++)
                gridCoords[i][j] = cropCoords[i] * EditClip.GRID_SCALES[j];

        // each grid line endpoint picks a scaled coordinate through a packed 2-bit index table
        for (int i = 0; i < gridLines.length; i++)
            gridLines[i] = gridCoords[i & 1][0x7362DC98 >>> (i << 1) & 3];

        // corner segments start at the frame edge (packed 1-bit index) and are shifted by step and size
        for (int i = 0; i < cornerLines.length; i++)
            cornerLines[i] = gridCoords[i & 1][0x0AAFF550 >>> i & 1]
                    + EditClip.CORNER_STEPS[EditClip.CORNERS[i] & 3]
                    + EditClip.CORNER_SIZES[EditClip.CORNERS[i] >> 2];

        // Grid and corner coordinates are crop-relative, so the canvas is shifted to the crop's
        // top-left for them and shifted back for the border, which uses cropRect's own
        // coordinates.
        canvas.translate(cropRect.left, cropRect.top);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(SHADE_COLOR);
        paint.setStrokeWidth(3.0f);

        canvas.drawLines(gridLines, paint);

        canvas.translate(-cropRect.left, -cropRect.top);

        paint.setColor(BORDER_COLOR);
        paint.setStrokeWidth(8.0f);

        canvas.drawRect(cropRect, paint);

        canvas.translate(cropRect.left, cropRect.top);

        paint.setColor(CORNER_COLOR);
        paint.setStrokeWidth(14.0f);

        // Drawn last and widest (14 against 8 and 3), so the corners lie over the border and grid.
        canvas.drawLines(cornerLines, paint);
    }

    public final void setSize(float width, float height)
    {
        // The overlay stays hidden until setHidden(false) is called.
        setHidden(true);
        cropRect.set(0, 0, width, height);
        RectHelper.fitCenter(frameRect, cropRect, 60.0f);
        // Keeps the animation target equal to the new crop, so a later step does not jump back to
        // an old target.
        endRect.set(cropRect);
    }

    @Override
    public void resizeForRotation(RectF area, float rotation)
    {
        RectF RectR = new RectF();

        // Reuses matrix, since setRotate replaces whatever it held. A 100 by 50 area rotated 90
        // degrees maps to a 50 by 100 bounding box, and that size becomes the crop.
        matrix.setRotate(rotation, area.centerX(), area.centerY());
        matrix.mapRect(RectR, area); /* bounding area */
        setSize(RectR.width(), RectR.height());
    }

    public void updateBounds(float width, float height)
    {
        boundsRect.set(0, 0, width, height);
        frameRect.set(0, 0, width, RATIO * height);

        // An empty crop is left alone; otherwise it is recentred in the new frame without
        // resizing, and the target follows it.
        if (!cropRect.isEmpty())
        {
            RectHelper.center(frameRect, cropRect);
            endRect.set(cropRect);
        }
    }

    public RectF getCropRect()
    {
        // Returns the live rectangle, not a copy, so a caller that changes it changes the overlay.
        return cropRect;
    }

    public RectF getEndRect()
    {
        return endRect;
    }

    public RectF getFrameRect()
    {
        return frameRect;
    }

    public boolean isDragging()
    {
        return dragging;
    }

    public boolean isAnimating()
    {
        return animating;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    @Override
    public boolean isLocked()
    {
        return locked;
    }

    public void moveAnchor(EditClip.Anchor anchor, float x, float y)
    {
        anchor.move(frameRect, cropRect, x, y);
    }

    public void setDragging(boolean dragging)
    {
        this.dragging = dragging;
    }

    public void setAnimating(boolean animating)
    {
        this.animating = animating;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }
}
