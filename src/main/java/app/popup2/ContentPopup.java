package app.popup2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An anchored popup whose content gets a fixed size (contentWidth x contentHeight, WRAP_CONTENT
 * when not given) unless the content view already carries its own layout params.
 */
public class ContentPopup extends AnchorPopup {
    public int contentWidth;
    public int contentHeight;
    /** When limitHeight is set, the content is never taller than maxHeight. */
    public boolean limitHeight;
    public int maxHeight;

    public ContentPopup(Context context, int contentWidth) {
        this(context, contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ContentPopup(Context context, int contentWidth, int contentHeight) {
        super(context, ArrowMode.BELOW);
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
    }

    public void setMaxHeight(boolean limitHeight, int maxHeight) {
        this.limitHeight = limitHeight;
        this.maxHeight = maxHeight;
    }

    @Override
    public void setContentView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(createLayoutParams(contentWidth, contentHeight));
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = params.height;
        if (limitHeight && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int widthSpec = params.width >= 0
                    ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        if (limitHeight && height > maxHeight) {
            params.height = maxHeight;
        }
        super.setContentView(view);
    }
}
