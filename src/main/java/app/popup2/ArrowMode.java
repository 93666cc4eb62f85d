/*
 * Source-only int constants for the requested popup side and the arrow shown.
 */
package app.popup2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ArrowMode {
    /** 不显示箭头 */
    int NONE = 0;
    /** 显示在锚点上方 */
    int ABOVE = 1;
    /** 显示在锚点下方 */
    int BELOW = 2;
}
