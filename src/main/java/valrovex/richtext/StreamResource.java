package valrovex.richtext;

import java.io.IOException;

/**
 * 流资源接口
 */
public interface StreamResource {
    /**
     * 关闭收到请求的资源
     *
     * @e 异常
     */
    void close() throws IOException;
}
