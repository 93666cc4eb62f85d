/*
 * Wraps the group member header layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree and bind checks for that single child before constructing the binding.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_group_member_header (im activity group member header).
 */
public final class ImActivityGroupMemberHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child this binding tracks; bind fails unless it is found.
   */
  @NonNull
  public final RecyclerView imGroupMemberHeaderRv;

  private ImActivityGroupMemberHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imGroupMemberHeaderRv) {
    this.rootView = rootView;
    this.imGroupMemberHeaderRv = imGroupMemberHeaderRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityGroupMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but never attaches; the attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.im_activity_group_member_header, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupMemberHeaderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, any missing-view error names im_group_member_header_rv.
      id = R.id.im_group_member_header_rv;
      RecyclerView imGroupMemberHeaderRv = ViewBindings.findChildViewById(rootView, id);
      if (imGroupMemberHeaderRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, not the ConstraintLayout used by the other screens,
      // or the cast throws ClassCastException.
      return new ImActivityGroupMemberHeaderBinding((LinearLayout) rootView, imGroupMemberHeaderRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
