/*
 * Source-only int constants for top, bottom and centred placement.
 */
package app.popup2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PositionType {
    int TOP = 0;
    int BOTTOM = 1;
    int CENTER_ALIGN = 2;
}
