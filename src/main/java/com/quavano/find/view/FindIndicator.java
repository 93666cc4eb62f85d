/*
 * Draws a row or column of ImageView dots, one per ViewPager2 page, showing the current page with
 * the selected drawable and every other page with the unselected one. Construction reads the XML
 * attributes and then fills defaults: negative sizes become 5 dp, and the animators are inflated
 * from animatorRes. setViewPager rebuilds the dots and registers pageChangeCallback. Its
 * onPageSelected reverts the dot at currentPage, marks the new dot and plays the shared animators
 * on each. getDataSetObserver hands out an observer that rebuilds the dots when the adapter's item
 * count changes.
 */
package com.quavano.find.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;
import androidx.viewpager2.widget.ViewPager2;

import com.quavano.view.R;

import java.util.Objects;

public class FindIndicator extends LinearLayout {

    /* === viewpager 2 ===*/
    public ViewPager2 viewPager;

    /**
     * One shared instance per role, retargeted to whichever dot changes; the two Init animators
     * are duration-0 copies used when dots are built, so new dots appear already in their end
     * state.
     */
    public Animator selectedAnimator;
    public Animator unselectedAnimator;
    public Animator selectedInitAnimator;
    public Animator unselectedInitAnimator;

    /* === 指示器间距与宽高 ===*/
    public int margin = -1;
    /**
     * -1 marks these as unset; initDefaults replaces any negative value with 5 dp in pixels.
     */
    public int width = -1;
    public int height = -1;

    /* === 默认动画 ===*/
    public int animatorRes = R.animator.easyintro_circle_indicator_scale;
    // 反向动画
    public int reverseAnimatorRes = 0;

    /* === 选中的图片资源 ===*/
    public int selectedDrawable = R.drawable.easyintro_indicator_bxs_selected;
    /* === 未选中的图片资源 ===*/
    public int unselectedDrawable = R.drawable.easyintro_indicator_bxs;
    /* === 当前页 ===*/
    public int currentPage = -1;

    /* === 页面回调监听 ===*/
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Relies on child index equalling page index, which buildIndicators guarantees by removing
        // all children before adding one dot per item.
        @Override
        public void onPageSelected(int position) {
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getItemCount() <= 0) {
                return;
            }
            // 如果未选中的小圆点动效在运行，结束它
            if (unselectedAnimator != null && unselectedAnimator.isRunning()) {
                // Ending first leaves the previous dot at the animation's final values instead of
                // mid-way, before the shared animator is retargeted below.
                unselectedAnimator.end();
                unselectedAnimator.cancel();
            }
            // 如果选中的小圆点动效在运行，结束它
            if (selectedAnimator != null && selectedAnimator.isRunning()) {
                selectedAnimator.end();
                selectedAnimator.cancel();
            }

            // currentPage is -1 right after setViewPager's reset, so there is no old dot to revert.
            if (currentPage >= 0) {
                // 获取当前的页
                ImageView currentIndicator = ((ImageView) getChildAt(currentPage));
                // 如果当前页存在
                if (currentIndicator != null) {
                    // 设置成未选中的小圆点
                    currentIndicator.setImageResource(unselectedDrawable);
                    // 如果未选中的动效不为空
                    if (unselectedAnimator != null) {
                        // 给动画添加target 并开始播放
                        unselectedAnimator.setTarget(currentIndicator);
                        unselectedAnimator.start();
                    }
                }
            }


            // getChildAt returns null for an index outside the children, so a position past the
            // built dots changes nothing visually but is still stored in currentPage.
            ImageView selectedIndicator = ((ImageView) getChildAt(position));
            if (selectedIndicator != null) {
                selectedIndicator.setImageResource(selectedDrawable);
                if (selectedAnimator != null) {
                    selectedAnimator.setTarget(selectedIndicator);
                    selectedAnimator.start();
                }
            }

            // Stored so the next selection knows which dot to revert.
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /* === 数据监听器 ===*/
    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Nothing to compare against until setViewPager has stored a pager.
            if (viewPager == null) {
                return;
            }
            int newCount = viewPager.getAdapter().getItemCount();
            int currentCount = getChildCount();
            // Only a change in item count rebuilds; a change that keeps the count leaves the dots
            // as they are.
            if (newCount == currentCount) {
                return;
            }
            // The rebuilt dots mark the current item, so it is the dot the next selection reverts.
            currentPage = viewPager.getCurrentItem();
            buildIndicators();
        }
    };

    /**
     * 添加一个指示器
     */
    public final void addIndicator(@DrawableRes int drawableRes, Animator animator) {
        // The animator is shared across dots, so a run still going on an earlier dot is finished
        // before it is retargeted to the new one.
        if (animator != null && animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        // 创建一个image view
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // 设置图片资源
        imageView.setImageResource(drawableRes);

        // 创建时，需要指定宽高
        addView(imageView, width, height);
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        // 左右间距相同
        params.rightMargin = params.leftMargin = margin;
        imageView.setLayoutParams(params);
        if (animator != null) {
            animator.setTarget(imageView);
            animator.start();
        }
    }

    public final void initDefaults(Context context) {
        // With the 5 dp default at density 2.75, dpToPx gives (int)(13.75 + 0.5) = 14 px.
        if (width < 0) {
            width = dpToPx(defaultSizeDp);
        }

        if (height < 0) {
            height = dpToPx(defaultSizeDp);
        }
        if (margin < 0) {
            margin = dpToPx(defaultSizeDp);
        }
        // If animatorRes is 0, all four animators are null and dots switch drawables with no
        // animation. That happens when the XML attribute is missing, or after setIndicatorSize.
        selectedAnimator = createPlainAnimator(context);
        selectedInitAnimator = createPlainAnimator(context);
        if (selectedInitAnimator != null) {
            // Duration 0 makes the animator jump straight to its end values when started.
            selectedInitAnimator.setDuration(0);
        }

        unselectedAnimator = createAnimator(context);
        unselectedInitAnimator = createAnimator(context);
        if (unselectedInitAnimator != null) {
            unselectedInitAnimator.setDuration(0);
        }

        // A zero resource id falls back to the default drawables.
        selectedDrawable = selectedDrawable == 0 ? R.drawable.easyintro_indicator_bxs_selected : selectedDrawable;
        unselectedDrawable = unselectedDrawable == 0 ? R.drawable.easyintro_indicator_bxs : unselectedDrawable;
    }

    /**
     * Dots already added keep their old drawables and size until buildIndicators runs again.
     */
    public void setIndicatorStyle(int width, int heigth, int margin, @AnimatorRes int animatorId, @AnimatorRes int reverseAnimatorId, @DrawableRes int selectedDrawableResId, @DrawableRes int unselectedDrawableResId) {
        this.width = width;
        this.height = heigth;
        this.margin = margin;
        this.animatorRes = animatorId;
        this.reverseAnimatorRes = reverseAnimatorId;
        this.selectedDrawable = selectedDrawableResId;
        this.unselectedDrawable = unselectedDrawableResId;
        initDefaults(getContext());
    }

    /**
     * 创建反向动画，未指定反向动画时使用ReversingInterpolator
     */
    public final Animator createAnimator(Context context) {
        Animator animator = null;
        // A resource id of 0 means no animation; valid ids are positive.
        if (animatorRes > 0) {
            // 如果翻转动画 是0 （不存在时）
            if (reverseAnimatorRes == 0) {
                // 直接加载动画
                animator = AnimatorInflater.loadAnimator(context, animatorRes);
                // 设置动画的插值器
                animator.setInterpolator(new ReversingInterpolator());
            } else {
                animator = AnimatorInflater.loadAnimator(context, reverseAnimatorRes);
            }
        }
        return animator;
    }

    /**
     * Each call inflates a fresh instance, so setting duration 0 on the Init copy leaves
     * selectedAnimator untouched.
     */
    public final Animator createPlainAnimator(Context context) {
        Animator animator = null;
        if (animatorRes > 0) {
            animator = AnimatorInflater.loadAnimator(context, animatorRes);
        }

        return animator;
    }

    public final void buildIndicators() {
        // Every child is removed, not just earlier dots, so child i is always the dot for page i.
        removeAllViews();
        int count = viewPager.getAdapter().getItemCount();
        // An empty adapter leaves the layout with no children.
        if (count <= 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();

        for (int i = 0; i < count; i++) {
            if (currentItem == i) {
                addIndicator(selectedDrawable, selectedInitAnimator);
            } else {
                addIndicator(unselectedDrawable, unselectedInitAnimator);
            }
        }

    }

    /**
     * 读取自定义属性
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // 获取自定义属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BxsIndicator);
        // Missing dimensions read as -1, so initDefaults substitutes 5 dp.
        width = typedArray.getDimensionPixelSize(R.styleable.BxsIndicator_bxs_width, -1);
        height = typedArray.getDimensionPixelSize(R.styleable.BxsIndicator_bxs_height, -1);
        margin = typedArray.getDimensionPixelSize(R.styleable.BxsIndicator_bxs_margin, -1);
        // Unlike the field's own default, which only applies when attrs is null, a missing
        // animator attribute yields 0 and turns off every animator.
        animatorRes = typedArray.getResourceId(R.styleable.BxsIndicator_bxs_animator, 0);
        reverseAnimatorRes = typedArray.getResourceId(R.styleable.BxsIndicator_bxs_animator_reverse, 0);
        selectedDrawable = typedArray.getResourceId(R.styleable.BxsIndicator_bxs_drawable, R.drawable.easyintro_indicator_bxs_selected);
        unselectedDrawable = typedArray.getResourceId(R.styleable.BxsIndicator_bxs_drawable_unselected, R.drawable.easyintro_indicator_bxs);
        // 设置排版方式 和 居中方式（向左，居中，向右）
        int orientation = typedArray.getInt(R.styleable.BxsIndicator_bxs_orientation, -1);
        // Any value other than VERTICAL, including -1 for a missing attribute, gives a horizontal
        // layout.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);

        int gravity = typedArray.getInt(R.styleable.BxsIndicator_bxs_gravity, -1);
        // A missing gravity (-1) centres the dots.
        setGravity(gravity < 0 ? Gravity.CENTER : gravity);

        typedArray.recycle();
    }

    public final void init(Context context, AttributeSet attrs) {
        // Attributes are read first so that initDefaults fills in only what they left unset.
        readAttributes(context, attrs);
        initDefaults(context);
    }

    @Deprecated
    public void setOnPageChangeListener(ViewPager2.OnPageChangeCallback onPageChangeCallback) {
        Objects.requireNonNull(viewPager, "can not find Viewpager , setViewPager first");
        // Unregistering first keeps the same callback from being registered twice on repeated
        // calls.
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    public void setViewPager(ViewPager2 viewPager) {
        // Detaches from the old pager so it stops driving these dots.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        // With no adapter, the pager is stored but no dots are built and no callback is registered
        // until setViewPager is called again once an adapter exists.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        currentPage = -1;
        buildIndicators();
        // Unregistering before registering makes a repeat call with the same pager leave a single
        // registration.
        this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        this.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Runs the selection logic directly for the current item. With currentPage at -1, only the
        // new dot is marked and animated.
        pageChangeCallback.onPageSelected(this.viewPager.getCurrentItem());
    }


    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    public void setIndicatorSize(int width, int height, int margin) {
        // Passing 0 for both animator ids clears animatorRes, so every animator becomes null. The
        // drawables are reset to the defaults.
        setIndicatorStyle(width, height, margin, 0, 0, R.drawable.easyintro_indicator_bxs_selected, R.drawable.easyintro_indicator_bxs);
    }


    public FindIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public FindIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FindIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FindIndicator(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    public static final int defaultSizeDp = 5;

    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds a positive result to the nearest pixel: 5 dp at
        // density 1.5 is 7.5 + 0.5 = 8.0, giving 8 px.
        return (int) (dp * density + 0.5f);
    }


    public class ReversingInterpolator implements Interpolator {
        public ReversingInterpolator() {

        }

        @Override
        public float getInterpolation(float factor) {
            // Progress 0 becomes 1, 0.25 becomes 0.75, and 1 becomes 0, so the animator's values
            // play back to front.
            return Math.abs(1.0f - factor);
        }
    }
}
