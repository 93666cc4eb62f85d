/*
 * Source-only int constants for AnchorPopup.animationStyle. SCALE selects the vertical scale
 * styles.
 */
package app.popup2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnimationStyle {
    /** 从左边弹出 */
    int LEFT = 0;
    /** 从右边弹出 */
    int RIGHT = 1;
    /** 从中间弹出 */
    int CENTER = 2;
    /** 自动判断弹出位置（左侧、中间或右侧） */
    int AUTO = 3;
    int SCALE = 4;
}
