/*
 * Captures a view into a bitmap through its drawing cache and passes a non-null bitmap to
 * ImageSaver for sharing.
 */
package app.share2

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import imaging.ImageSaver

object ShareUtils {

    /**
     * view 转 bitmap
     * @param view
     */
    @JvmStatic
    fun captureView(view: View): Bitmap? {
        // A software layer makes the drawing cache render in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.isDrawingCacheEnabled=true
        view.buildDrawingCache()
        return  view.drawingCache
    }
    @JvmStatic
    fun shareBitmap(context: Context, bmp:Bitmap?){
        // A null bitmap is ignored without any error.
        if(bmp!==null){
            ImageSaver.shareImage(context,"Share", bmp);
        }
    }
}
