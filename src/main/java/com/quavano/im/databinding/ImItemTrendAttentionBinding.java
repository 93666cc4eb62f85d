/*
 * Gives a ConstraintLayout row its typed children: an IMAvatarImageView and two text views, found
 * by three IDs. bind looks them up in declaration order, stops at the first missing one and throws
 * with its name. Otherwise it returns a binding whose final fields never change. inflate builds
 * the tree and passes its root to bind.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_trend_attention (im item trend attention).
 */
public final class ImItemTrendAttentionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView itemTrendAttentionLogo;

  @NonNull
  public final TextView itemTrendAttentionName;

  @NonNull
  public final TextView imTrendAttentionTrend;

  private ImItemTrendAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView itemTrendAttentionLogo,
      @NonNull TextView itemTrendAttentionName,
      @NonNull TextView imTrendAttentionTrend) {
    this.rootView = rootView;
    this.itemTrendAttentionLogo = itemTrendAttentionLogo;
    this.itemTrendAttentionName = itemTrendAttentionName;
    this.imTrendAttentionTrend = imTrendAttentionTrend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemTrendAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemTrendAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the layout
    // root and never the parent. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.im_item_trend_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemTrendAttentionBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_trend_attention_logo;
      // The generic lookup casts on assignment, so a view with this ID of another class throws
      // ClassCastException instead of taking the break.
      IMAvatarImageView itemTrendAttentionLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemTrendAttentionLogo == null) {
        break missingId;
      }

      id = R.id.item_trend_attention_name;
      TextView itemTrendAttentionName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrendAttentionName == null) {
        break missingId;
      }

      id = R.id.im_trend_attention_trend;
      TextView imTrendAttentionTrend = ViewBindings.findChildViewById(rootView, id);
      if (imTrendAttentionTrend == null) {
        break missingId;
      }

      return new ImItemTrendAttentionBinding((ConstraintLayout) rootView, itemTrendAttentionLogo, itemTrendAttentionName, imTrendAttentionTrend);
    }
    // id names whichever lookup failed, for example item_trend_attention_name when the avatar was
    // found but the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
