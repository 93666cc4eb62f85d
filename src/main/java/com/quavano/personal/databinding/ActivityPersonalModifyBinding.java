/*
 * Binds the activity_personal_modify layout, holding eight views: an EditText, a toolbar and a
 * group of image and text views inside sexLayout's id. inflate inflates the layout and hands the
 * root to bind, which finds each view by id beneath the root in field order. The first absent view
 * stops the search and is reported by name. The root is cast to ConstraintLayout, stored and
 * returned by getRoot.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityPersonalModifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View centerLineV;

  /**
   * The only editable field in this binding; read and write its text through this reference.
   */
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final ImageView femaleIv;

  @NonNull
  public final TextView femaleTv;

  @NonNull
  public final ImageView maleIv;

  @NonNull
  public final TextView maleTv;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Stores references without checks; bind reaches this only after all eight lookups succeed.
   */
  public ActivityPersonalModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLineV, @NonNull EditText contentEt, @NonNull ImageView femaleIv,
      @NonNull TextView femaleTv, @NonNull ImageView maleIv, @NonNull TextView maleTv,
      @NonNull ConstraintLayout sexLayout, @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.centerLineV = centerLineV;
    this.contentEt = contentEt;
    this.femaleIv = femaleIv;
    this.femaleTv = femaleTv;
    this.maleIv = maleIv;
    this.maleTv = maleTv;
    this.sexLayout = sexLayout;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the return value is the layout root, not parent, while the root still gets
    // parent's layout params.
    View root = inflater.inflate(R.layout.activity_personal_modify, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalModifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that failed.
      id = R.id.center_line_v;
      View centerLineV = ViewBindings.findChildViewById(rootView, id);
      if (centerLineV == null) {
        break missingId;
      }

      id = R.id.content_et;
      // A view with this id that is not an EditText throws ClassCastException at this assignment.
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.female_iv;
      ImageView femaleIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleIv == null) {
        break missingId;
      }

      id = R.id.female_tv;
      TextView femaleTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleTv == null) {
        break missingId;
      }

      id = R.id.male_iv;
      ImageView maleIv = ViewBindings.findChildViewById(rootView, id);
      if (maleIv == null) {
        break missingId;
      }

      id = R.id.male_tv;
      TextView maleTv = ViewBindings.findChildViewById(rootView, id);
      if (maleTv == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      ConstraintLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ActivityPersonalModifyBinding((ConstraintLayout) rootView, centerLineV, contentEt,
          femaleIv, femaleTv, maleIv, maleTv, sexLayout, tbToolbar);
    }
    // The message carries the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
