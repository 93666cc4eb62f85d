/*
 * Wraps the im_layout_msg_business_card layout, a ConstraintLayout holding an image and three
 * texts, in an object with one final field per view. inflate creates the tree and passes its root
 * to bind. bind checks for each of the four children before building the binding, so a layout
 * without one of them fails at bind time with a NullPointerException naming that id.
 */
package com.quavano.im.databinding;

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
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_layout_msg_business_card (im layout msg business card).
 */
public final class ImLayoutMsgBusinessCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvHeader;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvBizType;

  @NonNull
  public final TextView tvCardDesc;

  private ImLayoutMsgBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvHeader,
      @NonNull TextView tvCardName,
      @NonNull TextView tvBizType,
      @NonNull TextView tvCardDesc) {
    this.rootView = rootView;
    this.imvHeader = imvHeader;
    this.tvCardName = tvCardName;
    this.tvBizType = tvBizType;
    this.tvCardDesc = tvCardDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutMsgBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutMsgBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here; attaching is done separately, before bind
    // runs. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.im_layout_msg_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutMsgBusinessCardBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.imv_header;
      // Starting with imv_header, each id is checked in turn and the first absent one is the one
      // the exception names; for example, a layout missing tv_biz_type and tv_card_desc reports
      // tv_biz_type.
      ImageView imvHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvHeader == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_biz_type;
      TextView tvBizType = ViewBindings.findChildViewById(rootView, id);
      if (tvBizType == null) {
        break missingId;
      }

      id = R.id.tv_card_desc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ImLayoutMsgBusinessCardBinding((ConstraintLayout) rootView, imvHeader, tvCardName, tvBizType, tvCardDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
