// Stand-in for EasyFloat (com.lzf.easyfloat): not served; written from this app's calls.
package com.lzf.easyfloat.enums

/** Which edge a float window sticks to: while dragged (the plain ones) or once let go (RESULT_*). */
enum class SidePattern {
    DEFAULT,
    LEFT, RIGHT, TOP, BOTTOM,
    AUTO_HORIZONTAL, AUTO_VERTICAL,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM,
    RESULT_HORIZONTAL, RESULT_VERTICAL,
}
