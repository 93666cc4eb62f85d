/*
 * Produces a Drawable for one rich-text image from its holder, the rich-text config and the target
 * TextView.
 */
package valrovex.richtext;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;

public interface ImageDrawableProvider {
    /**
     * 创建Drawable
     */
    Drawable createDrawable(ImageHolder holder, com.zzhoujay.richtext.RichTextConfig richTextConfig, TextView textView);
}
