/*
 * Gives typed access to the ent_fragment_join_enterprise_apply_result layout: a confirm button, a
 * success image and two text views under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind resolves the four children in a fixed order, then either builds the holder or throws
 * an exception that names the first id not found. The holder keeps no state beyond these final
 * references, which are set once in the constructor.
 */
package com.quavano.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.enterprise.R;
import com.quavano.module.view.button.WygCommonButton;

public final class EntFragmentJoinEnterpriseApplyResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton btnConfirm;

  @NonNull
  public final ImageView imvSuccess;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind supplies all four children from one root, so every field points into the same view tree.
   */
  public EntFragmentJoinEnterpriseApplyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton btnConfirm, @NonNull ImageView imvSuccess,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imvSuccess = imvSuccess;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntFragmentJoinEnterpriseApplyResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller owns placing getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntFragmentJoinEnterpriseApplyResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create matching layout params without attaching anything. Attaching
    // is done only by addView, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.ent_fragment_join_enterprise_apply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntFragmentJoinEnterpriseApplyResultBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The lookups run in the order btn_confirm, imv_success, tv_sub_title, tv_title. Only the
    // first missing one is ever reported, because the block exits on the first null.
    missingId: {
      id = R.id.btn_confirm;
      WygCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imv_success;
      ImageView imvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root type throws ClassCastException
      // after all four children were found.
      return new EntFragmentJoinEnterpriseApplyResultBinding((ConstraintLayout) rootView, btnConfirm,
          imvSuccess, tvSubTitle, tvTitle);
    }
    // The message resolves the id from the failed lookup to its resource name, for example an
    // entry of imv_success when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
