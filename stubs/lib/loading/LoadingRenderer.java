// Stand-in for LoadingDrawable (dinuscxj): not served; written from this app's calls.
package loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/** Draws one frame of a loading animation for a progress from 0 to 1 of its cycle. */
public abstract class LoadingRenderer {
    protected final float density;
    protected long duration = 1333;
    protected int width;
    protected int height;

    protected LoadingRenderer(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        width = (int) (40 * density);
        height = (int) (40 * density);
    }

    protected abstract void draw(Canvas canvas, Rect bounds);

    protected abstract void computeRender(float progress);

    protected abstract void setAlpha(int alpha);

    protected abstract void setColorFilter(ColorFilter colorFilter);

    protected abstract void reset();
}
