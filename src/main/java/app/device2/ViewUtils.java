/*
 * Stateless view helpers: screen-width arithmetic, scaling pixel values by a ratio, building
 * Spanned text with a colored keyword or from HTML, and starting, stopping and timing frame
 * animations set as a view's background. highlightText sends text to highlightKeyword only when
 * the keyword occurs with exactly the same case, although highlightKeyword itself matches ignoring
 * case. The frame-animation methods cast the background to AnimationDrawable, so they need that
 * type or a null background.
 */
package app.device2;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *
 * 类描述：view相关工具
 *
 */
public class ViewUtils {

    /**
     * 屏幕宽度减去两侧边距（负数按0计）后，再除以给定比例
     */
    public static int calcWidth(Context context, int widthMargin, int endMargin, float dividePercent) {
        int devicesWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (widthMargin < 0) widthMargin = 0;
        if (endMargin < 0) endMargin = 0;
        // dividePercent is used as a divisor. With a width of 1080, margins of 20 and 20, and
        // dividePercent 2, the result is 1040 / 2 = 520, truncated toward zero.
        int widthPx = (int) ((devicesWidth - widthMargin - endMargin) / dividePercent);
        return widthPx;
    }

    /**
     * 将给定的数值缩小为设定的倍数后，并返回。
     */
    public static int scaleDown(int widthInPixels, float targetRatio) {
        int scaleWidth;
        if (widthInPixels <= 0) {
            throw new IllegalArgumentException("指定的宽度不正确，请检查宽度是否大于0");
        }
        if (targetRatio <= 0) {
            throw new IllegalArgumentException("目标比例错误，请传入大于0的比例");
        }
        // Example: 300 / 1.5 = 200. Fractions are dropped, so 100 / 3 gives 33.
        scaleWidth = (int) (widthInPixels / targetRatio);
        return scaleWidth;
    }

    /**
     * 将给定的数值放大为设定的倍数后，并返回。
     */
    public static int scaleUp(int widthInPixels, float targetRatio) {
        int scaleWidth;
        if (widthInPixels <= 0) {
            throw new IllegalArgumentException("指定的宽度不正确，请检查宽度是否大于0");
        }
        if (targetRatio <= 0) {
            throw new IllegalArgumentException("目标比例错误，请传入大于0的比例");
        }
        // Example: 300 * 1.5 = 450. 101 * 0.5 = 50.5 truncates to 50.
        scaleWidth = (int) (widthInPixels * targetRatio);
        return scaleWidth;
    }

    /**
     * 根据是否有指定的关键字，智能判断文本高亮或者翻译成HTML文本
     *
     * @return 返回特定文本的spannable
     */
    public static Spanned highlightText(@Nullable String strToHighLight, @NonNull String keyWord, @ColorInt int color) {
        // Null or empty text gives an empty SpannableString, whatever the keyword is.
        if (TextUtils.isEmpty(strToHighLight)) {
            return new SpannableString("");
        }
        if (!TextUtils.isEmpty(keyWord)) {
            // contains is case-sensitive. "Hello" with the keyword "hello" comes back uncolored,
            // even though highlightKeyword would match it.
            if (strToHighLight.contains(keyWord)) {
                return highlightKeyword(strToHighLight, keyWord, color);
            } else {
                return new SpannableString(strToHighLight);
            }
        } else {
            // With no keyword, the text is parsed as HTML, so tags in it become spans instead of
            // literal text.
            return Html.fromHtml(strToHighLight);
        }
    }


    /**
     * Spannable 显示不同颜色的效果
     */
    public static SpannableString colorSpan(String str, int start, int int_Length, @ColorInt int color) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // The span covers [start, start + int_Length). It must lie within the string, otherwise
        // setSpan throws.
        spannableString.setSpan(foregroundColorSpan, start, start + int_Length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置字符串中关键字高亮显示（不区分大小写，只高亮第一处）
     *
     * @param content 整个字符串
     * @param keyword 关键字
     * @return SpannableString
     */
    public static SpannableString highlightKeyword(String content, String keyword, @ColorInt int color) {
        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(keyword)) {
            return spannableString;
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // Both strings are upper-cased, so the search ignores case. Only the first occurrence is
        // colored; for "abcABC" with the keyword "bc", that is index 1 to 3.
        int index = content.toUpperCase().indexOf(keyword.toUpperCase());
        if (-1 == index) {
            return spannableString;
        }
        // With an exclusive-exclusive span, text later inserted at either edge stays uncolored.
        spannableString.setSpan(foregroundColorSpan, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 计算一个AnimationDrawable完整播放一次需要多长时间
     *
     * @param animationDrawable 需要播放的[序列帧动画]
     * @return 播放一次完整动画的时长，毫秒为单位
     */
    public static int getAnimationDuration(AnimationDrawable animationDrawable) {
        int duration = 0;
        if (animationDrawable != null && animationDrawable.getNumberOfFrames() > 0) {
            // Sums the per-frame durations: frames of 100, 100 and 50 ms give 250. A null drawable
            // or one with no frames gives 0.
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }
        }
        return duration;
    }

    /**
     * 启动序列帧动画
     *
     * @param bgView 需要设置的背景View
     * @return 返回 Animation Duration 值；如果获取不到则返回0
     */
    public static int startFrameAnimation(View bgView) {
        // A non-AnimationDrawable background throws ClassCastException. A null background passes
        // the cast, skips the start and returns 0.
        AnimationDrawable animationDrawable = (AnimationDrawable) bgView.getBackground();
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            // 延迟启动动画
            bgView.post(() -> animationDrawable.start()
            );
        }
        return getAnimationDuration(animationDrawable);
    }

    /**
     * 停止序列帧动画
     *
     * @param bgView 需要设置的背景View
     */
    public static void stopFrameAnimation(View bgView) {
        AnimationDrawable animationDrawable = (AnimationDrawable) bgView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.stop();
            // Selecting frame 0 after stopping shows the first frame and makes the next start
            // begin from it.
            animationDrawable.selectDrawable(0);
        }
    }

    /**
     * 获得view在屏幕中的坐标
     */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        // Fills [x, y] with the view's top-left corner in screen coordinates.
        view.getLocationOnScreen(location);
        return location;
    }
}
