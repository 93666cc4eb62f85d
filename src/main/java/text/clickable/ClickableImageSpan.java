/*
 * An image span inside styled text that records where it was last drawn. A touch handler can then
 * test whether a tap's x coordinate falls on the image. Taps and long presses are forwarded to
 * listeners together with the full list of image sources and this image's index. `draw` stores the
 * horizontal offset, and `isInBounds` adds that offset to the drawable's bounds. Each click is
 * also reported to the SensorsData auto-track helper.
 */
package text.clickable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import valrovex.richtext.PermissionGrantListener;
import valrovex.richtext.RationaleChecker;

/**
 * 可点击的图片span ，非ClickableSpan
 */
public class ClickableImageSpan extends ImageSpan implements ClickHandler {

  /**
   * All image sources of the text; `position` indexes this span's own entry.
   */
  public final List<String> sources;

  public final int position;

  public final PermissionGrantListener clickListener;

  public final RationaleChecker longClickListener;


  /**
   * Horizontal offset from the last `draw` call. It stays 0 until the span has been drawn.
   */
  public float x;

  public ClickableImageSpan(Drawable d, ClickableImageSpan imageSpan,
      PermissionGrantListener clickListener, RationaleChecker longClickListener) {
    // Keeps the other span's sources and position but takes a new drawable and listeners.
    super(d, imageSpan.getSource());
    this.sources = imageSpan.sources;
    this.position = imageSpan.position;
    this.clickListener = clickListener;
    this.longClickListener = longClickListener;
  }

  public ClickableImageSpan(Drawable d, List<String> sources, int position,
      PermissionGrantListener clickListener, RationaleChecker longClickListener) {
    // `position` must be a valid index into `sources`, or `get` throws
    // `IndexOutOfBoundsException`.
    super(d, sources.get(position));
    this.sources = sources;
    this.position = position;
    this.clickListener = clickListener;
    this.longClickListener = longClickListener;
  }

  public ClickableImageSpan copy() {
    // The copy keeps only `sources` and `position`. With both listeners null, a click only reaches
    // the tracker and a long click returns false.
    return new ClickableImageSpan(null, sources, position, null, null);
  }

  @Override
  public String getSource() {
    return sources.get(position);
  }


  /**
   * 检查这个点击事件是否在图片范围内
   */
  public boolean isInBounds(int x) {
    Drawable b = getDrawable();
    if (b != null) {
      Rect r = b.getBounds();
      // Only the horizontal axis is checked. For example, bounds left 0 and right 40 drawn at x
      // 100 count taps from 100 to 140 inclusive as hits.
      return x <= r.right + this.x && x >= r.left + this.x;
    }
    return false;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, Paint paint) {
    super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    // The offset is recorded on every draw, so `isInBounds` follows the span's current position.
    this.x = x;
  }


  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    if (clickListener != null) {
      this.clickListener.onGranted(this.sources, this.position);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override public boolean onLongClick(View view) {
    // Returns false when no listener is set; otherwise the listener's answer is returned.
    return longClickListener != null && longClickListener.shouldShowRationale(sources, this.position);
  }

}
