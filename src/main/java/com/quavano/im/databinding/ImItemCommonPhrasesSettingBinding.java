/*
 * Binds a settings row, a ConstraintLayout with three TextViews. bind finds the three in order,
 * stops at the first absent one and throws a NullPointerException with that id's resource name;
 * when all are found it casts the root and builds the holder. Both inflate overloads end in bind.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_common_phrases_setting (im item common phrases setting).
 */
public final class ImItemCommonPhrasesSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommonPhrasesContent;

  @NonNull
  public final TextView tvEditCommonPhrases;

  @NonNull
  public final TextView tvDeleteCommonPhrases;

  /**
   * Stores the views exactly as bind found them; no listeners or text are set here, so the caller
   * wires them up.
   */
  private ImItemCommonPhrasesSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommonPhrasesContent,
      @NonNull TextView tvEditCommonPhrases,
      @NonNull TextView tvDeleteCommonPhrases) {
    this.rootView = rootView;
    this.tvCommonPhrasesContent = tvCommonPhrasesContent;
    this.tvEditCommonPhrases = tvEditCommonPhrases;
    this.tvDeleteCommonPhrases = tvDeleteCommonPhrases;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCommonPhrasesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the row is appended at the end of parent via addView, after
   * inflation has used parent only for layout params.
   */
  @NonNull
  public static ImItemCommonPhrasesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_common_phrases_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCommonPhrasesSettingBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // The possible messages name tv_common_phrases_content, tv_edit_common_phrases or
    // tv_delete_common_phrases, whichever is first absent in that order; for example, if only the
    // last is missing, two lookups succeed and the third breaks.
    missingId: {
      id = R.id.tv_common_phrases_content;
      TextView tvCommonPhrasesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPhrasesContent == null) {
        break missingId;
      }

      id = R.id.tv_edit_common_phrases;
      TextView tvEditCommonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCommonPhrases == null) {
        break missingId;
      }

      id = R.id.tv_delete_common_phrases;
      TextView tvDeleteCommonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCommonPhrases == null) {
        break missingId;
      }

      return new ImItemCommonPhrasesSettingBinding((ConstraintLayout) rootView, tvCommonPhrasesContent, tvEditCommonPhrases, tvDeleteCommonPhrases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
