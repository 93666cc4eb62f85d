package valrovex.richtext;

/**
 * 回收
 *
 */
public interface Recyclable {
    /**
     * 回收保存的内存数据
     */
    void recycle();
}
