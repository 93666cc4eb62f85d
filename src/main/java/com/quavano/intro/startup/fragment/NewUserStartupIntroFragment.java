/*
 * Shows one page of the new-user intro, choosing among three page variants from an int that one of
 * three factory methods stores in the fragment's arguments. onCreateView inflates and binds the
 * layout, then scales four top margins by the ratio of screen width to a 1624 dp reference.
 * onViewCreated reads the page type, and bindPage fills images, texts, content width and button
 * visibility. Both buttons call navigateAndFinish, which routes to the main activity through the
 * router and finishes the hosting activity once the route arrives. The Context kept from onAttach
 * gates navigation and is cleared in onDetach.
 */
package com.quavano.intro.startup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import util.ScreenMetrics;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavano.intro.R;
import com.quavano.intro.databinding.FragmentNewUserStartupIntroBinding;
import com.quavano.view.easyintro.EasyIntroFragment;

import app.routes.MainRoutes;

import valrovex.util.DensityUtils;

/**
 * 新用户使用引导
 */
public class NewUserStartupIntroFragment extends EasyIntroFragment {
    /**
     * Page type values are stored under EASY_INTRO_TYPE_KEY and compared in bindPage; any other
     * value leaves images and texts as inflated.
     */
    public static final int TYPE_FIRST_PAGE = 0;

    public static final int TYPE_SECOND_PAGE = 1;

    public static final int TYPE_THIRD_PAGE = 2;

    /**
     * Top margins in dp; onCreateView converts them to pixels and multiplies them by scale before
     * applying them.
     */
    public static final float IMAGE_TOP_MARGIN_DP = 340F;

    public static final float BUTTON_TOP_MARGIN_DP = 70F;

    public static final float TITLE_TOP_MARGIN_DP = 108F;

    public static final float CONTENT_TOP_MARGIN_DP = 32F;

    /**
     * Content text widths in dp for each page; bindPage converts them to pixels without applying
     * the screen scale factor.
     */
    public static final float THIRD_CONTENT_WIDTH_DP = 560F;

    public static final float SECOND_CONTENT_WIDTH_DP = 448F;

    public static final float FIRST_CONTENT_WIDTH_DP = 476F;

    public static final String EASY_INTRO_TYPE_KEY = "easy_intro_type";

    /**
     * Set in onCreateView; bindPage dereferences it, so bindPage must run only after the view has
     * been created.
     */
    public FragmentNewUserStartupIntroBinding binding;

    /**
     * Held from onAttach until onDetach; navigateAndFinish does nothing while it is null.
     */
    public Context context;

    /**
     * 缩放比例
     */
    public float scale;

    /**
     * Each factory puts its page type into the arguments, so the type survives when the framework
     * re-creates the fragment.
     */
    public static NewUserStartupIntroFragment newFirstPageInstance() {
        NewUserStartupIntroFragment fragment = new NewUserStartupIntroFragment();
        Bundle args = new Bundle();
        args.putInt(EASY_INTRO_TYPE_KEY, TYPE_FIRST_PAGE);
        fragment.setArguments(args);
        return fragment;
    }


    public static NewUserStartupIntroFragment newSecondPageInstance() {
        NewUserStartupIntroFragment fragment = new NewUserStartupIntroFragment();
        Bundle args = new Bundle();
        args.putInt(EASY_INTRO_TYPE_KEY, TYPE_SECOND_PAGE);
        fragment.setArguments(args);
        return fragment;
    }

    public static NewUserStartupIntroFragment newThirdPageInstance() {
        NewUserStartupIntroFragment fragment = new NewUserStartupIntroFragment();
        Bundle args = new Bundle();
        args.putInt(EASY_INTRO_TYPE_KEY, TYPE_THIRD_PAGE);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取屏幕缩放比例
     */
    public final float getScreenScale() {
        // The result is screen width divided by the pixel size of 1624 dp; for example, if
        // dpToPx(1624) returns 3248 and the screen is 1624 px wide, scale is 0.5.
        float screenWidth = (float) ScreenMetrics.getScreenWidth();
        return screenWidth / DensityUtils.dpToPx(1624F);
    }

    /**
     * 跳转页面，到达后关闭当前页面
     */
    public final void navigateAndFinish() {
        // Navigation is skipped when the fragment is detached, because context is null then.
        if (context != null) {
            // Only onArrival acts; found, lost and interrupted routes are ignored, so a route that
            // does not arrive leaves the current activity open.
            MainRoutes.MainActivityRoute.INSTANCE.buildPostcard().navigation(context, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    // The fragment may already be detached when the route arrives, so getActivity
                    // is checked before finish is called.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager adds the returned view to container itself.
        View view = inflater.inflate(R.layout.fragment_new_user_startup_intro, container, false);
        binding = FragmentNewUserStartupIntroBinding.bind(view);
        // scale must be set before the margin code below uses it. Each getLayoutParams result is
        // cast to RelativeLayout.LayoutParams, which throws ClassCastException if the view's
        // parent produces a different params type.
        scale = getScreenScale();
        // 调整图片区域到坑位顶部距离
        RelativeLayout.LayoutParams ivLayoutParams = (RelativeLayout.LayoutParams) binding.ivEasyIntroContent.getLayoutParams();
        // Continuing the example, with scale 0.5 and dpToPx(340) returning 680, the top margin is
        // (int)(680 × 0.5) = 340 px; the int cast drops any fraction.
        ivLayoutParams.topMargin = (int) (DensityUtils.dpToPx(IMAGE_TOP_MARGIN_DP) * scale);
        // 调整按钮区域到坑位顶部距离
        RelativeLayout.LayoutParams btnLayoutParams = (RelativeLayout.LayoutParams) binding.btnEasyIntroEntry.getLayoutParams();
        btnLayoutParams.topMargin = (int) (DensityUtils.dpToPx(BUTTON_TOP_MARGIN_DP) * scale);
        // 调整标题区域到坑位顶部距离
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) binding.tvIntroTitle.getLayoutParams();
        titleLayoutParams.topMargin = (int) (DensityUtils.dpToPx(TITLE_TOP_MARGIN_DP) * scale);
        // 调整内容区域顶部距离
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) binding.tvIntroContent.getLayoutParams();
        contentLayoutParams.topMargin = (int) (DensityUtils.dpToPx(CONTENT_TOP_MARGIN_DP) * scale);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing context turns any later navigateAndFinish call into a no-op.
        this.context = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments bindPage is not called, so neither button gets a click listener; a
        // missing key falls back to the first page.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int easyIntroType = arguments.getInt(EASY_INTRO_TYPE_KEY, TYPE_FIRST_PAGE);
            bindPage(easyIntroType);
        }
    }

    public final void bindPage(int type) {
        // Only the third page shows the entry button. The first two pages hide it with GONE so it
        // takes no layout space, while the jump button keeps its inflated visibility on every
        // page.
        if (type == TYPE_FIRST_PAGE) {
            binding.ivEasyIntroBg.setImageResource(R.mipmap.easy_intro_upgrade_user_bg);
            binding.ivEasyIntroContent.setImageResource(R.mipmap.easy_intro_upgrade_user_content_first);
            binding.btnEasyIntroEntry.setVisibility(View.GONE);
            binding.tvIntroTitle.setText(R.string.intro_page_title_1);
            binding.tvIntroContent.setText(R.string.intro_page_title_content_1);
            // The width is changed on the existing params object without calling setLayoutParams;
            // this runs in onViewCreated, before the first layout pass that reads it.
            binding.tvIntroContent.getLayoutParams().width = DensityUtils.dpToPx(FIRST_CONTENT_WIDTH_DP);
        } else if (type == TYPE_SECOND_PAGE) {
            binding.ivEasyIntroBg.setImageResource(R.mipmap.easy_intro_upgrade_user_bg);
            binding.ivEasyIntroContent.setImageResource(R.mipmap.easy_intro_upgrade_user_content_second);
            binding.btnEasyIntroEntry.setVisibility(View.GONE);
            binding.tvIntroTitle.setText(R.string.intro_page_title_2);
            binding.tvIntroContent.setText(R.string.intro_page_content_2);
            binding.tvIntroContent.getLayoutParams().width = DensityUtils.dpToPx(SECOND_CONTENT_WIDTH_DP);
        } else if (type == TYPE_THIRD_PAGE) {
            binding.ivEasyIntroBg.setImageResource(R.mipmap.easy_intro_upgrade_user_bg);
            binding.ivEasyIntroContent.setImageResource(R.mipmap.easy_intro_upgrade_user_content_third);
            binding.btnEasyIntroEntry.setVisibility(View.VISIBLE);
            binding.tvIntroTitle.setText(R.string.intro_page_title_3);
            binding.tvIntroContent.setText(R.string.intro_page_content_3);
            binding.tvIntroContent.getLayoutParams().width = DensityUtils.dpToPx(THIRD_CONTENT_WIDTH_DP);
        }
        // Listeners are set after the branch, so they are attached even when type matches no page.
        binding.btnEasyIntroEntry.setOnClickListener(this::onEntryClick);
        binding.btnEasyIntroJump.setOnClickListener(this::onJumpClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 点击入口按钮
     */
    @SensorsDataInstrumented
    private void onEntryClick(View v) {
        // Navigation starts before the Sensors Data helper records the click.
        navigateAndFinish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击跳过按钮
     */
    @SensorsDataInstrumented
    private void onJumpClick(View v) {
        // The skip button ends the intro in exactly the same way as the entry button.
        navigateAndFinish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
