/*
 * No-op versions of the five ImageStateListener callbacks, so a subclass overrides only those it
 * needs; being abstract, it leaves any ImageFixCallback methods not written here to the subclass.
 */
package valrovex.richtext;

import com.zzhoujay.richtext.ImageHolder;

public abstract class EmptyImageStateListener implements ImageStateListener {

    @Override
    public void onSizeReady(ImageHolder imageHolder, int width, int height) {

    }

    @Override
    public void onFailed(ImageHolder imageHolder, Exception e) {

    }

    @Override
    public void onStart(ImageHolder imageHolder) {

    }

    @Override
    public void onResourceReady(ImageHolder imageHolder, int width, int height, ImageHolder.SizeHolder cacheSourceModel) {

    }

    @Override
    public void onCleared(ImageHolder imageHolder) {

    }

}
