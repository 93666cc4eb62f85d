/*
 * Binds the enterprise-choosing dialog layout, whose root is a ConstraintLayout, to typed fields.
 * inflate reads R.layout.oa_dialog_fragment_choose_enterprise and calls bind. bind exposes the
 * root twice, checks six children by id in order, and throws with the name of the first absent id.
 */
package com.quavano.oa.databinding;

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
import com.quavano.oa.R;
import com.quavano.view.widgets.DeleteEditText;

public final class OaDialogFragmentChooseEnterpriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Always the same object as rootLayout, because bind fills both fields from one cast of
   * rootView. A change made through either reference affects the same view.
   */
  @NonNull
  public final ConstraintLayout rootAliasLayout;

  @NonNull
  public final DeleteEditText searchEditText;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final RecyclerView enterpriseList;

  @NonNull
  public final PageRefreshLayout enterpriseRefreshLayout;

  @NonNull
  public final TextView selectText;

  public OaDialogFragmentChooseEnterpriseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootAliasLayout, @NonNull DeleteEditText searchEditText,
      @NonNull LinearLayout searchBarLayout, @NonNull TextView closeText,
      @NonNull RecyclerView enterpriseList,
      @NonNull PageRefreshLayout enterpriseRefreshLayout, @NonNull TextView selectText) {
    this.rootLayout = rootLayout;
    this.rootAliasLayout = rootAliasLayout;
    this.searchEditText = searchEditText;
    this.searchBarLayout = searchBarLayout;
    this.closeText = closeText;
    this.enterpriseList = enterpriseList;
    this.enterpriseRefreshLayout = enterpriseRefreshLayout;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OaDialogFragmentChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaDialogFragmentChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attach stays false so bind receives the
    // layout root. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.oa_dialog_fragment_choose_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaDialogFragmentChooseEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not by findChildViewById, because that lookup searches only the root's
      // descendants and would never return the root itself. A root of another type throws
      // ClassCastException before any child is checked.
      ConstraintLayout rootAliasLayout = (ConstraintLayout) rootView;

      id = R.id.det_search_enterprise;
      DeleteEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.oav_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.rv_enterprise_list;
      RecyclerView enterpriseList = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseList == null) {
        break missingId;
      }

      id = R.id.srl_enterprise_list;
      // enterpriseList is looked up before this container, and both are required. If this one is
      // absent, id holds R.id.srl_enterprise_list when the message is built.
      PageRefreshLayout enterpriseRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // Passes rootView twice, once cast for the root field and once as the alias taken earlier,
      // so both fields are set to the same view.
      return new OaDialogFragmentChooseEnterpriseBinding((ConstraintLayout) rootView,
          rootAliasLayout, searchEditText, searchBarLayout, closeText, enterpriseList,
          enterpriseRefreshLayout, selectText);
    }
    // For example, with tv_select missing, five lookups pass and the exception message ends in the
    // resource name of R.id.tv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
