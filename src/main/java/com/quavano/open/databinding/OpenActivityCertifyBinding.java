/*
 * Holds typed references to the certify screen's views: a LinearLayout root, a toolbar, two text
 * fields and a start button. inflate builds the layout and passes its root to bind. bind looks up
 * each child by id in a fixed order and returns a binding only when all four are found; otherwise
 * it throws an exception naming the first id it could not find. Callers use getRoot as the content
 * view and read the public fields directly.
 */
package com.quavano.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.open.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.open_activity_certify (open activity certify).
 */
public final class OpenActivityCertifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar openCertifyToolbar;

  @NonNull
  public final EditText openCertifyNameEt;

  @NonNull
  public final EditText openCertifyCardEt;

  @NonNull
  public final Button openCertifyStartBtn;

  private OpenActivityCertifyBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar openCertifyToolbar,
      @NonNull EditText openCertifyNameEt,
      @NonNull EditText openCertifyCardEt,
      @NonNull Button openCertifyStartBtn) {
    this.rootView = rootView;
    this.openCertifyToolbar = openCertifyToolbar;
    this.openCertifyNameEt = openCertifyNameEt;
    this.openCertifyCardEt = openCertifyCardEt;
    this.openCertifyStartBtn = openCertifyStartBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenActivityCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenActivityCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params, and attaching
    // is done separately below; bind then sees the same root either way.
    View root = inflater.inflate(R.layout.open_activity_certify, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenActivityCertifyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Completing this block means every lookup succeeded and returns the binding, so the code
    // after the block runs only after a break.
    missingId: {
      id = R.id.open_certify_toolbar;
      Toolbar openCertifyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (openCertifyToolbar == null) {
        break missingId;
      }

      id = R.id.open_certify_name_et;
      EditText openCertifyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (openCertifyNameEt == null) {
        break missingId;
      }

      id = R.id.open_certify_card_et;
      EditText openCertifyCardEt = ViewBindings.findChildViewById(rootView, id);
      if (openCertifyCardEt == null) {
        break missingId;
      }

      id = R.id.open_certify_start_btn;
      Button openCertifyStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCertifyStartBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OpenActivityCertifyBinding((LinearLayout) rootView, openCertifyToolbar, openCertifyNameEt, openCertifyCardEt, openCertifyStartBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
