package valrovex.richtext;

import spans.SpanNode;

/**
 * Span加载完毕的回调接口
 */
public interface SpanCallback {

    /**
     * 回调函数
     *
     * @param span 节点
     */
    void onSpanReady(SpanNode span);
}
