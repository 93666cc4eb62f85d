/*
 * Keeps typed handles to the search bar in merge_search2: an edit field, a search icon and a close
 * icon, all inside a LinearLayout root. Inflating through either inflate overload leads into bind,
 * which can also be called on a view inflated by other means. bind requires all three children and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class MergeSearch2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText imSearchEt;

  @NonNull
  public final ImageView imSearchIcon;

  @NonNull
  public final ImageView imSearchIconClose;

  /**
   * Holds the same LinearLayout as rootView; bind supplies the one cast reference for both.
   */
  @NonNull
  public final LinearLayout root;

  public MergeSearch2Binding(@NonNull LinearLayout rootView, @NonNull EditText imSearchEt,
      @NonNull ImageView imSearchIcon, @NonNull ImageView imSearchIconClose,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imSearchEt = imSearchEt;
    this.imSearchIcon = imSearchIcon;
    this.imSearchIconClose = imSearchIconClose;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // merge_search2 is inflated with attach false even when attaching is requested, so the only
    // attach point is the addView call below.
    View root = inflater.inflate(R.layout.merge_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeSearch2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.im_search_et;
      EditText imSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (imSearchEt == null) {
        break missingId;
      }

      id = R.id.im_search_icon;
      ImageView imSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imSearchIcon == null) {
        break missingId;
      }

      id = R.id.im_search_icon_close;
      ImageView imSearchIconClose = ViewBindings.findChildViewById(rootView, id);
      if (imSearchIconClose == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      // A root that is not a LinearLayout fails the cast here, after all the child lookups have
      // already passed.
      return new MergeSearch2Binding((LinearLayout) rootView, imSearchEt, imSearchIcon,
          imSearchIconClose, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
