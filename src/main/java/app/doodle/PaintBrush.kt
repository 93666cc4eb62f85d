/*
 * Pairs a Path with an edit mode, color and width, and draws it with a caller's Canvas and Paint;
 * drawDoodle draws only DOODLE brushes and drawMosaic draws only MOSAIC ones.
 */
package app.doodle

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import com.quavano.lib_valrovex.core.EditImageMode

/**
 * 类  述：涂鸦画笔
 */
open class PaintBrush @JvmOverloads constructor(
    var path: Path = Path(),
    var mode: EditImageMode = EditImageMode.DOODLE,
    var color: Int = Color.RED,
    width: Float = DEFAULT_WIDTH
) {

    var width: Float

    init {
        this.mode = mode
        this.color = color
        this.width = width

        // With even-odd fill, an area covered by an even number of overlapping loops counts as
        // outside the path.
        if (mode == EditImageMode.MOSAIC) {
            path.fillType = Path.FillType.EVEN_ODD
        }
    }

    fun drawDoodle(canvas: Canvas, paint: Paint) {
        if (mode == EditImageMode.DOODLE) {
            paint.color = this.color
            // Doodle strokes use the fixed width 20 and ignore the width field, which only mosaic
            // drawing applies.
            paint.strokeWidth = DOODLE_STROKE_WIDTH
            canvas.drawPath(path, paint)
        }
    }

    fun drawMosaic(canvas: Canvas, paint: Paint) {
        if (mode == EditImageMode.MOSAIC) {
            paint.strokeWidth = width
            canvas.drawPath(path, paint)
        }
    }

    fun applyMatrix(matrix: Matrix?) {
        path.transform(matrix!!)
    }

    companion object {

        @JvmStatic
        var DEFAULT_WIDTH = 72f

        internal const val DOODLE_STROKE_WIDTH = 20F

    }


}
