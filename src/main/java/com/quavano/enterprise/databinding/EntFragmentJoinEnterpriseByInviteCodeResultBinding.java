/*
 * Binds the result layout shown after joining by invite code: a button, an image and a subtitle
 * text. The inflate methods create the layout and pass its root to bind. bind looks up the three
 * children by id and returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class EntFragmentJoinEnterpriseByInviteCodeResultBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to ConstraintLayout, so any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton btnEnterWorkbench;

  @NonNull
  public final ImageView imvSuccess;

  @NonNull
  public final TextView tvSubTitle;

  public EntFragmentJoinEnterpriseByInviteCodeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton btnEnterWorkbench, @NonNull ImageView imvSuccess,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnEnterWorkbench = btnEnterWorkbench;
    this.imvSuccess = imvSuccess;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntFragmentJoinEnterpriseByInviteCodeResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntFragmentJoinEnterpriseByInviteCodeResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens only through addView when attachToParent is
    // true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.ent_fragment_join_enterprise_by_invite_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntFragmentJoinEnterpriseByInviteCodeResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this block reports the first view found
    // missing, in the order button, image, subtitle.
    missingId: {
      id = R.id.btn_enter_workbench;
      WygCommonButton btnEnterWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterWorkbench == null) {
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

      return new EntFragmentJoinEnterpriseByInviteCodeResultBinding((ConstraintLayout) rootView,
          btnEnterWorkbench, imvSuccess, tvSubTitle);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
