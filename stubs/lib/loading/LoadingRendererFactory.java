// Stand-in for LoadingDrawable (dinuscxj): not served; written from this app's calls.
package loading;

import android.content.Context;

/** Makes the renderer for a loading_renderer value. */
public final class LoadingRendererFactory {
    public static final int ARC = 0;

    private LoadingRendererFactory() {
    }

    public static LoadingRenderer createLoadingRenderer(Context context, int type) throws Exception {
        if (type == ARC) return new ArcLoadingRenderer(context);
        throw new IllegalArgumentException("no loading renderer of type " + type);
    }
}
