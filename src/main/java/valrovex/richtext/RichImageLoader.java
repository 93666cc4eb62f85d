package valrovex.richtext;

/**
 * 图片加载接口
 */
public interface RichImageLoader extends ImageDrawableProvider, Recyclable {

    /**
     * 结果回调
     */
    void setResultCallback(ResultCallback resultCallback);
}
