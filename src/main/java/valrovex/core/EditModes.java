/*
 * Edit mode codes 0 to 4; those set in the static block aren't compile-time constants, so can't be
 * switch labels.
 */
package valrovex.core;

public class EditModes {
    public EditModes() {
    }

    public final static int MODE_NONE = 0;
    public final static int MODE_CROP;
    public final static int MODE_FILTER;
    public final static int MODE_STICKER;
    public final static int MODE_TEXT;

    static {
        MODE_CROP = 1;
        MODE_FILTER = 2;
        MODE_STICKER = 3;
        MODE_TEXT = 4;
    }
}
