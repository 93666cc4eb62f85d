/*
 * Binds a record tab item whose LinearLayout root holds a search image and a search text. The root
 * is exposed twice, as rootView and as tabLayout, which are the same object. inflate loads the
 * layout and calls bind, which checks the image and then the text by ID and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ItemRecordTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, so any change made through either reference affects the one view.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView searchText;

  public ItemRecordTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabLayout,
      @NonNull ImageView searchImage, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.searchImage = searchImage;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself doubles as the tab layout.
      LinearLayout tabLayout = (LinearLayout) rootView;

      // Because the cast above runs first, a root that is not a LinearLayout throws
      // ClassCastException before any child is looked up.
      id = R.id.search_image_iv;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new ItemRecordTabBinding((LinearLayout) rootView, tabLayout, searchImage, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
