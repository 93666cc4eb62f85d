/*
 * Binds R.layout.im_dialog_common_phrases_add to its ConstraintLayout root and five children: the
 * TextViews tvTitle, tvCount and tvSaveCommonPhrases, plus an ImageView and an EditText. inflate
 * creates the tree, and bind looks up the children by id in field order. The private constructor
 * stores them only after all five are found.
 */
package com.quavano.im.databinding;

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
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_dialog_common_phrases_add (im dialog common phrases add).
 */
public final class ImDialogCommonPhrasesAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final EditText edtPhrases;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSaveCommonPhrases;

  /**
   * Three parameters are TextViews, so the argument order in bind must follow the fields.
   * Otherwise tvTitle, tvCount and tvSaveCommonPhrases would be crossed without a compile error.
   */
  private ImDialogCommonPhrasesAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ImageView imvClose,
      @NonNull EditText edtPhrases,
      @NonNull TextView tvCount,
      @NonNull TextView tvSaveCommonPhrases) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.imvClose = imvClose;
    this.edtPhrases = edtPhrases;
    this.tvCount = tvCount;
    this.tvSaveCommonPhrases = tvSaveCommonPhrases;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogCommonPhrasesAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogCommonPhrasesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root for bind to cast. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.im_dialog_common_phrases_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogCommonPhrasesAddBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      // If tv_title occurs more than once under the root, the first match in child order is the
      // one bound.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.edt_phrases;
      // A view with this id that is not an EditText makes this assignment throw ClassCastException
      // instead of the missing-view exception.
      EditText edtPhrases = ViewBindings.findChildViewById(rootView, id);
      if (edtPhrases == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save_common_phrases;
      TextView tvSaveCommonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCommonPhrases == null) {
        break missingId;
      }

      return new ImDialogCommonPhrasesAddBinding((ConstraintLayout) rootView, tvTitle, imvClose, edtPhrases, tvCount, tvSaveCommonPhrases);
    }
    // Only a break gets here. For example, if edt_phrases is absent, tvTitle and imvClose were
    // found, id holds R.id.edt_phrases, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
