/*
 * Gives typed access to a ConstraintLayout row with two TextViews and a RecyclerView. bind checks
 * the three ids in order and returns a holder only when all exist; otherwise it throws a
 * NullPointerException naming the first absent id. The inflate overloads just create the tree and
 * pass its root on to bind.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_colleague_company2 (im item colleague company2).
 */
public final class ImItemColleagueCompany2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final TextView deptLeaderTv;

  /**
   * The RecyclerView is only located here; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView imItemColleagueRemarkRv;

  private ImItemColleagueCompany2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyNameTv,
      @NonNull TextView deptLeaderTv,
      @NonNull RecyclerView imItemColleagueRemarkRv) {
    this.rootView = rootView;
    this.companyNameTv = companyNameTv;
    this.deptLeaderTv = deptLeaderTv;
    this.imItemColleagueRemarkRv = imItemColleagueRemarkRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemColleagueCompany2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise;
   * it is still passed to the inflater so the root's layout params can be built for that
   * container.
   */
  @NonNull
  public static ImItemColleagueCompany2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_colleague_company2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemColleagueCompany2Binding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.company_name_tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      // Checked after company_name_tv, so if both are missing the message names company_name_tv.
      id = R.id.dept_leader_tv;
      TextView deptLeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (deptLeaderTv == null) {
        break missingId;
      }

      id = R.id.im_item_colleague_remark_rv;
      RecyclerView imItemColleagueRemarkRv = ViewBindings.findChildViewById(rootView, id);
      if (imItemColleagueRemarkRv == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups succeed.
      return new ImItemColleagueCompany2Binding((ConstraintLayout) rootView, companyNameTv, deptLeaderTv, imItemColleagueRemarkRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
