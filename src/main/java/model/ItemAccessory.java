package model;

import android.widget.ImageView;

/**
 * What a list row shows in its left image: it binds itself into that image view.
 */
public interface ItemAccessory {

    void bind(ImageView imageView);
}
