/*
 * Turns the im_activity_my_company_info layout into an object holding its LinearLayout root, a
 * ConstraintLayout, four RecyclerViews, a PageRefreshLayout, a TextView and a nested
 * MergeSearchBinding. inflate builds the tree and passes its root to bind, which resolves eight
 * ids in a fixed order and passes the results positionally to the constructor. Any id that cannot
 * be found ends bind with a NullPointerException naming it, so no binding with absent views is
 * returned.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

public final class ImActivityMyCompanyInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final PageRefreshLayout orgRefreshLayout;

  @NonNull
  public final RecyclerView orgRecyclerView;

  @NonNull
  public final RecyclerView orgSubRecyclerView;

  @NonNull
  public final TextView orgTitleText;

  @NonNull
  public final RecyclerView orgTitleRecyclerView;

  @NonNull
  public final MergeSearchBinding searchBinding;

  /**
   * Four parameters are RecyclerViews, so their positions must match the call in bind exactly;
   * swapping two still compiles but stores each list in the other's field.
   */
  public ImActivityMyCompanyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout groupLayout, @NonNull RecyclerView groupRecyclerView,
      @NonNull PageRefreshLayout orgRefreshLayout, @NonNull RecyclerView orgRecyclerView,
      @NonNull RecyclerView orgSubRecyclerView, @NonNull TextView orgTitleText,
      @NonNull RecyclerView orgTitleRecyclerView, @NonNull MergeSearchBinding searchBinding) {
    this.rootView = rootView;
    this.groupLayout = groupLayout;
    this.groupRecyclerView = groupRecyclerView;
    this.orgRefreshLayout = orgRefreshLayout;
    this.orgRecyclerView = orgRecyclerView;
    this.orgSubRecyclerView = orgSubRecyclerView;
    this.orgTitleText = orgTitleText;
    this.orgTitleRecyclerView = orgTitleRecyclerView;
    this.searchBinding = searchBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMyCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMyCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root that bind expects.
    View root = inflater.inflate(R.layout.im_activity_my_company_info, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMyCompanyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out with id still at that lookup, so the reported view is the
    // first missing one from im_my_company_group_cl through merge_search.
    missingId: {
      id = R.id.im_my_company_group_cl;
      ConstraintLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.im_my_company_group_rv;
      // The generic result is cast on assignment; a view under this id that is not a RecyclerView
      // throws ClassCastException rather than reaching the missing-id path.
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_my_company_org_prl;
      PageRefreshLayout orgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.im_my_company_org_rv;
      RecyclerView orgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orgRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_my_company_org_sub_rv;
      RecyclerView orgSubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orgSubRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_my_company_org_title;
      TextView orgTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orgTitleText == null) {
        break missingId;
      }

      id = R.id.im_my_company_org_title_rv;
      RecyclerView orgTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orgTitleRecyclerView == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The merge_search view is checked only for presence before being passed to
      // MergeSearchBinding.bind.
      MergeSearchBinding searchBinding = MergeSearchBinding.bind(searchView);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImActivityMyCompanyInfoBinding((LinearLayout) rootView, groupLayout,
          groupRecyclerView, orgRefreshLayout, orgRecyclerView, orgSubRecyclerView, orgTitleText,
          orgTitleRecyclerView, searchBinding);
    }
    // Reached only through a break; getResourceName turns the recorded id back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
