/*
 * Wraps the im_item_my_colleague layout in an object holding its avatar, more icon, name, remark
 * list, checkbox, top divider and root, each found once by ID. inflate builds the layout and
 * delegates to bind. bind either returns a filled instance or throws an exception naming the first
 * ID it could not find. root and rootContainer end up as the same ConstraintLayout.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemMyColleagueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView remarkList;

  @NonNull
  public final CheckBox selectBox;

  /**
   * This field is typed as a plain View, so a widget of any kind under im_item_top_line satisfies
   * the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final ConstraintLayout rootContainer;

  public ImItemMyColleagueBinding(@NonNull ConstraintLayout root,
      @NonNull IMAvatarImageView logo, @NonNull ImageView moreIcon, @NonNull TextView name,
      @NonNull RecyclerView remarkList, @NonNull CheckBox selectBox, @NonNull View topLine,
      @NonNull ConstraintLayout rootContainer) {
    this.root = root;
    this.logo = logo;
    this.moreIcon = moreIcon;
    this.name = name;
    this.remarkList = remarkList;
    this.selectBox = selectBox;
    this.topLine = topLine;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemMyColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below attaches the root when
    // requested.
    View root = inflater.inflate(R.layout.im_item_my_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyColleagueBinding bind(@NonNull View rootView) {
    int id;
    // The ID of each step is kept in id, and a null result exits the labelled block with that ID.
    // For example, if im_item_my_colleague_select_bt is absent, logo through remarkList are found,
    // id holds the checkbox ID, and the top line is never searched.
    missingId: {
      id = R.id.im_item_my_colleague_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.im_item_my_colleague_more_iv;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.im_item_my_colleague_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.im_item_my_colleague_remark_rv;
      RecyclerView remarkList = ViewBindings.findChildViewById(rootView, id);
      if (remarkList == null) {
        break missingId;
      }

      id = R.id.im_item_my_colleague_select_bt;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.im_item_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Here the cast comes after all lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ImItemMyColleagueBinding((ConstraintLayout) rootView, logo, moreIcon, name,
          remarkList, selectBox, topLine, rootContainer);
    }
    // getResourceName converts the failing int ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
