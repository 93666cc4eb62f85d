/*
 * Gives typed access to the fragment_mine layout, whose root is a FrameLayout. The fields cover an
 * avatar view, a header ConstraintLayout, three image views, seven WygSingleLineListItem rows, a
 * LinearLayout, a plain View and two text views. inflate builds the tree and delegates to bind.
 * bind looks up sixteen children by id in a fixed order, and the first absent one aborts with a
 * NullPointerException carrying its resource name. A binding that is returned therefore has every
 * field set.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.ued.WygSingleLineListItem;
import com.quavano.view.widgets.AvatarImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * This is the same object as root. bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView headerBgImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final WygSingleLineListItem collectItem;

  @NonNull
  public final WygSingleLineListItem customerAndHelpItem;

  @NonNull
  public final WygSingleLineListItem inviteItem;

  @NonNull
  public final WygSingleLineListItem mineInfoItem;

  @NonNull
  public final WygSingleLineListItem myEnterpriseItem;

  @NonNull
  public final WygSingleLineListItem settingAndPrivacyItem;

  @NonNull
  public final WygSingleLineListItem trendItem;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Typed as plain View, so bind accepts any view class declared under status_bar_view.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView enterpriseTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Stores the references as given and checks none of them. Only bind guarantees that each is
   * non-null and that containerLayout is the root.
   */
  public FragmentMineBinding(@NonNull FrameLayout root, @NonNull AvatarImageView avatarView,
      @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout containerLayout,
      @NonNull ImageView avatarImage, @NonNull ImageView headerBgImage,
      @NonNull ImageView qrCodeImage, @NonNull WygSingleLineListItem collectItem,
      @NonNull WygSingleLineListItem customerAndHelpItem, @NonNull WygSingleLineListItem inviteItem,
      @NonNull WygSingleLineListItem mineInfoItem, @NonNull WygSingleLineListItem myEnterpriseItem,
      @NonNull WygSingleLineListItem settingAndPrivacyItem,
      @NonNull WygSingleLineListItem trendItem, @NonNull LinearLayout contentContainer,
      @NonNull View statusBarView, @NonNull TextView enterpriseTv, @NonNull TextView nameTv) {
    this.root = root;
    this.avatarView = avatarView;
    this.headerLayout = headerLayout;
    this.containerLayout = containerLayout;
    this.avatarImage = avatarImage;
    this.headerBgImage = headerBgImage;
    this.qrCodeImage = qrCodeImage;
    this.collectItem = collectItem;
    this.customerAndHelpItem = customerAndHelpItem;
    this.inviteItem = inviteItem;
    this.mineInfoItem = mineInfoItem;
    this.myEnterpriseItem = myEnterpriseItem;
    this.settingAndPrivacyItem = settingAndPrivacyItem;
    this.trendItem = trendItem;
    this.contentContainer = contentContainer;
    this.statusBarView = statusBarView;
    this.enterpriseTv = enterpriseTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that contains every other field. It has to be attached somewhere for
    // any of them to appear.
    return root;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the fragment_mine root instead of parent, which is the view
    // bind expects. When attachToParent is true, parent must be non-null because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The order of lookups decides which id the error names. If both aiv_header and tv_name are
      // absent, only aiv_header is reported.
      id = com.quavano.personal.R.id.aiv_header;
      // The generic return type is inferred from the variable. A view with this id of a different
      // class fails with ClassCastException, not the NullPointerException below.
      AvatarImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.cl_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // containerLayout is rootView cast to FrameLayout. A root of another class throws
      // ClassCastException here, after the first two lookups have already passed.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = com.quavano.personal.R.id.imv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.imv_header_bg;
      ImageView headerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBgImage == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.imv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.item_collect;
      // Each of the seven list rows is checked on its own. A single missing row stops bind even
      // when all the others exist.
      WygSingleLineListItem collectItem = ViewBindings.findChildViewById(rootView, id);
      if (collectItem == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.item_customer_and_help;
      WygSingleLineListItem customerAndHelpItem = ViewBindings.findChildViewById(rootView, id);
      if (customerAndHelpItem == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.item_invite;
      WygSingleLineListItem inviteItem = ViewBindings.findChildViewById(rootView, id);
      if (inviteItem == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.item_mine_info;
      WygSingleLineListItem mineInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoItem == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.item_my_enterprise;
      WygSingleLineListItem myEnterpriseItem = ViewBindings.findChildViewById(rootView, id);
      if (myEnterpriseItem == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.item_setting_and_privacy;
      WygSingleLineListItem settingAndPrivacyItem = ViewBindings.findChildViewById(rootView, id);
      if (settingAndPrivacyItem == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.item_trend;
      WygSingleLineListItem trendItem = ViewBindings.findChildViewById(rootView, id);
      if (trendItem == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.ll_content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.tv_enterprise;
      TextView enterpriseTv = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTv == null) {
        break missingId;
      }

      id = com.quavano.personal.R.id.tv_name;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new FragmentMineBinding((FrameLayout) rootView, avatarView, headerLayout,
          containerLayout, avatarImage, headerBgImage, qrCodeImage, collectItem, customerAndHelpItem,
          inviteItem, mineInfoItem, myEnterpriseItem, settingAndPrivacyItem, trendItem,
          contentContainer, statusBarView, enterpriseTv, nameTv);
    }
    // getResourceName turns the numeric id into package:type/entry form. A missing tv_name, for
    // example, yields a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
