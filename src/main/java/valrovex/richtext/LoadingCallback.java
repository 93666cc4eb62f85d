package valrovex.richtext;

/**
 * 加载事件
 */
public interface LoadingCallback {
    /**
     * 加载状态改变
     *
     * @param loading 是否正在加载
     */
    void onLoadingStateChanged(boolean loading);
}
