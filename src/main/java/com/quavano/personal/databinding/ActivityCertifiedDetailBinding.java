/*
 * Binds the certified-detail layout. inflate builds R.layout.activity_certified_detail, and bind
 * resolves seven child views: six text views in L/R pairs for name, number and type, plus the
 * toolbar. It then passes them with the root to the constructor. Fields are final and assigned
 * once, so each binding refers to a single view tree, and bind throws on the first absent view,
 * naming its ID.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityCertifiedDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameLTv;

  @NonNull
  public final TextView nameRTv;

  @NonNull
  public final TextView numberLTv;

  @NonNull
  public final TextView numberRTv;

  /**
   * Taken from R.id.tb_toolbar. Its constructor position sits between the number and type text
   * views, matching the order in which bind looks the views up.
   */
  @NonNull
  public final ExToolbar toolbar;

  @NonNull
  public final TextView typeLTv;

  @NonNull
  public final TextView typeRTv;

  /**
   * Arguments are positional and several share the TextView type. Swapping nameLTv and nameRTv,
   * for example, would still compile but bind the wrong views.
   */
  public ActivityCertifiedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameLTv, @NonNull TextView nameRTv, @NonNull TextView numberLTv,
      @NonNull TextView numberRTv, @NonNull ExToolbar toolbar, @NonNull TextView typeLTv,
      @NonNull TextView typeRTv) {
    this.rootView = rootView;
    this.nameLTv = nameLTv;
    this.nameRTv = nameRTv;
    this.numberLTv = numberLTv;
    this.numberRTv = numberRTv;
    this.toolbar = toolbar;
    this.typeLTv = typeLTv;
    this.typeRTv = typeRTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertifiedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters at inflation. addView below attaches the root on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_certified_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertifiedDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the seven lookups, so the error path names the first missing one.
    // With number_r_tv and type_l_tv both absent, the message names number_r_tv.
    missingId: {
      id = R.id.name_l_tv;
      TextView nameLTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLTv == null) {
        break missingId;
      }

      id = R.id.name_r_tv;
      TextView nameRTv = ViewBindings.findChildViewById(rootView, id);
      if (nameRTv == null) {
        break missingId;
      }

      id = R.id.number_l_tv;
      TextView numberLTv = ViewBindings.findChildViewById(rootView, id);
      if (numberLTv == null) {
        break missingId;
      }

      id = R.id.number_r_tv;
      TextView numberRTv = ViewBindings.findChildViewById(rootView, id);
      if (numberRTv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_l_tv;
      TextView typeLTv = ViewBindings.findChildViewById(rootView, id);
      if (typeLTv == null) {
        break missingId;
      }

      id = R.id.type_r_tv;
      TextView typeRTv = ViewBindings.findChildViewById(rootView, id);
      if (typeRTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, and any other root type throws at this cast.
      return new ActivityCertifiedDetailBinding((ConstraintLayout) rootView, nameLTv, nameRTv,
          numberLTv, numberRTv, toolbar, typeLTv, typeRTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
