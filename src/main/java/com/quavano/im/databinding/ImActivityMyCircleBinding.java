/*
 * Turns the im_activity_my_circle layout into an object holding typed references to its
 * FrameLayout root and twenty-four descendant views: app bar and collapsing toolbar layouts, ten
 * TextViews, four ImageViews, an IMAvatarImageView, a WygTabIndicator, a PageRefreshLayout, a
 * ViewPager2 and four container layouts. inflate builds the tree and hands its root to bind, which
 * looks up each id in a fixed order and passes all results positionally to the constructor. A
 * single missing view aborts the whole bind with a NullPointerException that names its id, so no
 * partly filled binding is ever returned.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.indicator.WygTabIndicator;

public final class ImActivityMyCircleBinding implements ViewBinding {
  /**
   * Same object that bind received and getRoot returns; every other field is looked up beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TextView blackTipText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final TextView fanText;

  @NonNull
  public final TextView fanCountText;

  @NonNull
  public final WygTabIndicator indicator;

  @NonNull
  public final IMAvatarImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final TextView noticeUnreadCountText;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView trendText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores every argument unchanged. Ten parameters are TextViews, four are ImageViews and two are
   * ConstraintLayouts, so callers must keep this exact positional order: swapping two arguments of
   * the same type still compiles but wires a view into the wrong field.
   */
  public ImActivityMyCircleBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView attentionText, @NonNull ImageView backImage,
      @NonNull LinearLayout bannerLayout, @NonNull ConstraintLayout bannerContainer,
      @NonNull TextView blackTipText, @NonNull TextView collectText, @NonNull TextView companyText,
      @NonNull ImageView createImage, @NonNull TextView fanText, @NonNull TextView fanCountText,
      @NonNull WygTabIndicator indicator, @NonNull IMAvatarImageView logoImage,
      @NonNull TextView nameText, @NonNull ImageView noticeImage,
      @NonNull RelativeLayout noticeLayout, @NonNull TextView noticeUnreadCountText,
      @NonNull PageRefreshLayout refreshLayout, @NonNull ImageView sexImage,
      @NonNull TextView titleText, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView trendText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.attentionText = attentionText;
    this.backImage = backImage;
    this.bannerLayout = bannerLayout;
    this.bannerContainer = bannerContainer;
    this.blackTipText = blackTipText;
    this.collectText = collectText;
    this.companyText = companyText;
    this.createImage = createImage;
    this.fanText = fanText;
    this.fanCountText = fanCountText;
    this.indicator = indicator;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.noticeImage = noticeImage;
    this.noticeLayout = noticeLayout;
    this.noticeUnreadCountText = noticeUnreadCountText;
    this.refreshLayout = refreshLayout;
    this.sexImage = sexImage;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.trendText = trendText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the concrete FrameLayout type rather than View, so callers need no cast; it is the
    // same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ImActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root view, which bind
    // expects; parent is still passed so layout params can be built for that root.
    View root = inflater.inflate(R.layout.im_activity_my_circle, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the validation, so a layout lacking any required id fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ImActivityMyCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the failing lookup, so
    // the first absent view in this sequence, from app_bar_layout to im_my_circle_vp, is the one
    // reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns a generic type, so its result is cast to AppBarLayout on
      // assignment; a view of another class under this id throws ClassCastException instead of
      // taking the missing-id path. The same holds for every lookup below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.im_my_circle_attention;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_back_iv;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.im_my_circle_banner_bg;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.im_my_circle_banner_cl;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.im_my_circle_black_tip;
      TextView blackTipText = ViewBindings.findChildViewById(rootView, id);
      if (blackTipText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_create_iv;
      ImageView createImage = ViewBindings.findChildViewById(rootView, id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.im_my_circle_fan;
      TextView fanText = ViewBindings.findChildViewById(rootView, id);
      if (fanText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_fan_count_tv;
      TextView fanCountText = ViewBindings.findChildViewById(rootView, id);
      if (fanCountText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_indicator;
      // The view under this id must be a WygTabIndicator or a subclass of it; a different view
      // class with the same id fails the cast.
      WygTabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.im_my_circle_logo;
      // Requires an IMAvatarImageView under this id, not just any ImageView.
      IMAvatarImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.im_my_circle_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_notice_iv;
      ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.im_my_circle_notice_rl;
      RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.im_my_circle_notice_unread_count;
      TextView noticeUnreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (noticeUnreadCountText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_prl;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.im_my_circle_sex;
      ImageView sexImage = ViewBindings.findChildViewById(rootView, id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.im_my_circle_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.im_my_circle_trend;
      TextView trendText = ViewBindings.findChildViewById(rootView, id);
      if (trendText == null) {
        break missingId;
      }

      id = R.id.im_my_circle_vp;
      // Last lookup; reaching the constructor below means all twenty-four views were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after the lookups, so a wrong root type surfaces as
      // ClassCastException once every child has already been found.
      return new ImActivityMyCircleBinding((FrameLayout) rootView, appBarLayout,
          collapsingToolbarLayout, attentionText, backImage, bannerLayout, bannerContainer,
          blackTipText, collectText, companyText, createImage, fanText, fanCountText, indicator,
          logoImage, nameText, noticeImage, noticeLayout, noticeUnreadCountText, refreshLayout,
          sexImage, titleText, toolbarLayout, trendText, viewPager);
    }
    // Reached only by a break above; getResourceName converts the recorded id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
