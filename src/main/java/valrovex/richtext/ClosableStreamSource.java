package valrovex.richtext;

import java.io.IOException;
import java.io.InputStream;

/**
 * 流资源接口
 */
public interface ClosableStreamSource extends StreamResource {

    /**
     * 获取流
     *
     * @return 流
     * @e 异常
     */
    InputStream openStream() throws IOException;
}
