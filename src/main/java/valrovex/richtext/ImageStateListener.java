package valrovex.richtext;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.callback.ImageFixCallback;

/**
 * Per-image load callbacks; sizes arrive in onSizeReady and onResourceReady.
 * EmptyImageStateListener implements all of them as no-ops.
 */
public interface ImageStateListener extends ImageFixCallback {
    /**
     * 计算完图片大小回调
     */
    void onSizeReady(ImageHolder imageHolder, int width, int height);

    /**
     * @param imageHolder 错误图片 holder
     * @param e           错误信息
     */
    void onFailed(ImageHolder imageHolder, Exception e);

    /**
     * @param imageHolder onStart 图片 holder
     */
    void onStart(ImageHolder imageHolder);

    /**
     * @param imageHolder      holder
     * @param width            width
     * @param height           height
     * @param cacheSourceModel cache source model
     */
    void onResourceReady(ImageHolder imageHolder, int width, int height, ImageHolder.SizeHolder cacheSourceModel);

    /**
     * 图片加载资源被清除回调
     *
     * @param imageHolder image holder
     */
    void onCleared(ImageHolder imageHolder);
}
