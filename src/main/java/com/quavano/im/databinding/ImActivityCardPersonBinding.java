/*
 * Holds the im_activity_card_person layout's root LinearLayout and its two required children, a
 * RecyclerView and a WygSingleLineListItem. Both inflate methods hand the inflated root to bind,
 * which looks up the RecyclerView first and the list item second. It throws a NullPointerException
 * naming the first id it cannot find, so the private constructor only receives found views.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.view.ued.WygSingleLineListItem;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_card_person (im activity card person).
 */
public final class ImActivityCardPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemCardCompanyRv;

  @NonNull
  public final WygSingleLineListItem ivSwitch;

  private ImActivityCardPersonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemCardCompanyRv, @NonNull WygSingleLineListItem ivSwitch) {
    this.rootView = rootView;
    this.itemCardCompanyRv = itemCardCompanyRv;
    this.ivSwitch = ivSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityCardPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityCardPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true it must be non-null,
    // since the root is then added to it before bind runs.
    View root = inflater.inflate(R.layout.im_activity_card_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityCardPersonBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_card_company_rv;
      RecyclerView itemCardCompanyRv = ViewBindings.findChildViewById(rootView, id);
      if (itemCardCompanyRv == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      WygSingleLineListItem ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ImActivityCardPersonBinding((LinearLayout) rootView, itemCardCompanyRv, ivSwitch);
    }
    // If item_card_company_rv is absent, id still holds it, so the message names it and iv_switch
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
