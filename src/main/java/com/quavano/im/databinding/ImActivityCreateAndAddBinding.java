/*
 * Binds the im_activity_create_and_add layout to typed final fields over a RelativeLayout root.
 * Both inflate methods end in bind, which looks up nineteen ids in a fixed order. It builds the
 * instance only when all of them are present, and otherwise throws with the resource name of the
 * first missing id. One entry, R.id.merge_search, is not kept as a view: its view is handed to
 * MergeSearchBinding.bind and the resulting nested binding is stored. Its own children are
 * therefore reached through searchBinding.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.view.widgets.AvatarImageView;

public final class ImActivityCreateAndAddBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final AvatarImageView logoImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final PageRefreshLayout orgRefreshLayout;

  @NonNull
  public final RecyclerView orgRv;

  @NonNull
  public final RecyclerView orgSubRv;

  @NonNull
  public final RecyclerView orgTitleRv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView subtitleTv;

  /**
   * A nested binding, not a view: bind builds it by wrapping the view found under
   * R.id.merge_search.
   */
  @NonNull
  public final MergeSearchBinding searchBinding;

  @NonNull
  public final RecyclerView rvCreateAndAdd;

  /**
   * Assigns the twenty references as given, without checks; bind confirms each one is present
   * before calling this.
   */
  public ImActivityCreateAndAddBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTv,
      @NonNull TextView changeTv, @NonNull ConstraintLayout container,
      @NonNull TextView companyTv, @NonNull ConstraintLayout contentContainer,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView labelRv,
      @NonNull AvatarImageView logoImage, @NonNull TextView nameTv,
      @NonNull PageRefreshLayout orgRefreshLayout, @NonNull RecyclerView orgRv,
      @NonNull RecyclerView orgSubRv, @NonNull RecyclerView orgTitleRv, @NonNull TextView remarkTv,
      @NonNull ConstraintLayout selectContainer, @NonNull TextView selectTv,
      @NonNull TextView subtitleTv, @NonNull MergeSearchBinding searchBinding,
      @NonNull RecyclerView rvCreateAndAdd) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.changeTv = changeTv;
    this.container = container;
    this.companyTv = companyTv;
    this.contentContainer = contentContainer;
    this.emptyLayout = emptyLayout;
    this.labelRv = labelRv;
    this.logoImage = logoImage;
    this.nameTv = nameTv;
    this.orgRefreshLayout = orgRefreshLayout;
    this.orgRv = orgRv;
    this.orgSubRv = orgSubRv;
    this.orgTitleRv = orgTitleRv;
    this.remarkTv = remarkTv;
    this.selectContainer = selectContainer;
    this.selectTv = selectTv;
    this.subtitleTv = subtitleTv;
    this.searchBinding = searchBinding;
    this.rvCreateAndAdd = rvCreateAndAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityCreateAndAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityCreateAndAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not for attaching here, so a null parent is
    // accepted unless attachToParent is true, in which case addView would throw.
    View root = inflater.inflate(R.layout.im_activity_create_and_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityCreateAndAddBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw after the block reports whichever id caused the break.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id; if both the add text and the
      // subtitle are missing, only im_create_and_add_add_tv is reported.
      id = R.id.im_create_and_add_add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_change;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_cl;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_company;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_content_cl;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_empty;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_logo;
      AvatarImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_name;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_org_prl;
      PageRefreshLayout orgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_org_rv;
      RecyclerView orgRv = ViewBindings.findChildViewById(rootView, id);
      if (orgRv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_org_sub_rv;
      RecyclerView orgSubRv = ViewBindings.findChildViewById(rootView, id);
      if (orgSubRv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_org_title_rv;
      RecyclerView orgTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (orgTitleRv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_remark;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_select_cl;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.im_create_and_add_subtitle;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.merge_search;
      // Fetched as a plain View because only its presence is checked here; its typed access comes
      // from the nested binding below.
      View searchBinding = ViewBindings.findChildViewById(rootView, id);
      if (searchBinding == null) {
        break missingId;
      }
      // MergeSearchBinding.bind runs before rv_create_and_add is checked, so any exception it
      // throws surfaces first, even when that later id is also missing.
      MergeSearchBinding binding_searchBinding = MergeSearchBinding.bind(searchBinding);

      id = R.id.rv_create_and_add;
      RecyclerView rvCreateAndAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateAndAdd == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException when the root
      // is not a RelativeLayout.
      return new ImActivityCreateAndAddBinding((RelativeLayout) rootView, addTv, changeTv,
          container, companyTv, contentContainer, emptyLayout, labelRv, logoImage, nameTv,
          orgRefreshLayout, orgRv, orgSubRv, orgTitleRv, remarkTv, selectContainer, selectTv,
          subtitleTv, binding_searchBinding, rvCreateAndAdd);
    }
    // getResourceName gives the package-qualified name of the id left in id, and that name becomes
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
