/*
 * Receives the photo captured by the camera, stores it on the activity and shows it, then derives
 * croppedBitmap from it. The crop area is the rectangle of the on-screen mask, expressed as
 * fractions of the mask view's width and height.
 */
package elnedor;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.dtf.face.ocr.ui.widget.RectMaskView;

import camera.PhotoTakenListener;
import imaging.ImageUtils;

public class TakePhotoCallback  implements PhotoTakenListener {
    public final OcrTakePhotoActivity activity;

    public TakePhotoCallback(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakenPicture(Bitmap bitmap) {
        activity.takenBitmap = bitmap;
        // This local shadows the field but refers to the same activity.
        OcrTakePhotoActivity activity = this.activity;
        // showTakenPhoto runs before the crop, so it has already run if the steps below throw.
        activity.showTakenPhoto(true);
        RectMaskView maskView = (RectMaskView) this.activity.findViewById(R.id.ocr_take_photo_rect_mask);
        // A zero width or height, as before layout, makes the float divisions below give infinity
        // or NaN.
        int width = maskView.getWidth();
        int height = maskView.getHeight();
        // The casts to int drop fractional pixels before the divisions.
        int left = (int) maskView.getRectLeft();
        int top = (int) maskView.getRectTop();
        int rectWidth = (int) maskView.getRectWidth();
        int rectHeight = (int) maskView.getRectHeigth();
        RectF rectF = new RectF();
        // Example: a 1000x600 mask with a rect at left 100, top 150 and size 800x300 gives left
        // 0.1, top 0.25, right 0.9 and bottom 0.75.
        float f = left / (float) width;
        rectF.left = f;
        float f2 = top / (float) height;
        rectF.top = f2;
        rectF.right = f + (rectWidth / (float) width);
        rectF.bottom = f2 + (rectHeight / (float) height);
        // The crop reads the stored takenBitmap, and the result is then scaled with 800.
        activity.croppedBitmap = ImageUtils.scaleBitmap(ImageUtils.cropBitmap(activity.takenBitmap, rectF), 800);
    }

}
