package valrovex.richtext;

/**
 * 图片加载结果回调接口
 */
public interface ResultCallback {
    /**
     * 图片加载结果回调
     *
     * @param result 结果
     */
    void onResult(Object result);
}
