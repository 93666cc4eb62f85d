/*
 * Maps a one-item layout, a LinearLayout wrapping a single TextView, to typed fields. Creation
 * goes through inflate or bind, and bind refuses to construct the holder when the TextView is
 * absent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_common_phrases (im item common phrases).
 */
public final class ImItemCommonPhrasesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Non-null for every instance, because the constructor is private and only bind calls it, after
   * a null check.
   */
  @NonNull
  public final TextView tvCommonPhrases;

  private ImItemCommonPhrasesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonPhrases) {
    this.rootView = rootView;
    this.tvCommonPhrases = tvCommonPhrases;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCommonPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCommonPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root, which bind needs;
    // adding to parent happens separately below.
    View root = inflater.inflate(R.layout.im_item_common_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCommonPhrasesBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_common_phrases;
      TextView tvCommonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPhrases == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root to be of that type.
      return new ImItemCommonPhrasesBinding((LinearLayout) rootView, tvCommonPhrases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
