// Stand-in for LoadingDrawable (dinuscxj): not served; written from this app's calls.
package loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** A turning arc that grows and shrinks while it turns. */
public class ArcLoadingRenderer extends LoadingRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float rotation;
    private float sweep;

    public ArcLoadingRenderer(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFF3369FF);
    }

    @Override
    protected void draw(Canvas canvas, Rect bounds) {
        float inset = paint.getStrokeWidth();
        float size = Math.min(bounds.width(), bounds.height()) - 2 * inset;
        oval.set(bounds.centerX() - size / 2, bounds.centerY() - size / 2, bounds.centerX() + size / 2, bounds.centerY() + size / 2);
        canvas.drawArc(oval, rotation, sweep, false, paint);
    }

    @Override
    protected void computeRender(float progress) {
        rotation = 360f * progress * 2;
        sweep = 30f + 240f * (float) Math.sin(Math.PI * progress);
    }

    @Override
    protected void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    protected void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    protected void reset() {
        rotation = 0;
        sweep = 30f;
    }
}
