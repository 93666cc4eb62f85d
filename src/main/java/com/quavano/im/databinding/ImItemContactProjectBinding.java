/*
 * Binds a contact-row layout: a ConstraintLayout root holding an avatar view, three TextViews, an
 * ImageView, a RecyclerView and a plain View. bind looks up all seven ids in a fixed order, quits
 * at the first absent one with a NullPointerException naming it, and builds the holder only once
 * every view is found. The inflate overloads create the tree and route its root through bind, so
 * every instance carries the same guarantees.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_contact_project (im item contact project).
 */
public final class ImItemContactProjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * findChildViewById's result is cast to the declared type on assignment, so a view of another
   * class at this id raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final IMAvatarImageView imItemContactProjectLogo;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView projectIcon;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final TextView imItemContactProjectMoreTv;

  @NonNull
  public final RecyclerView imItemContactProjectRemarkRv;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  private ImItemContactProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView imItemContactProjectLogo,
      @NonNull TextView userNameText,
      @NonNull ImageView projectIcon,
      @NonNull TextView projectNameText,
      @NonNull TextView imItemContactProjectMoreTv,
      @NonNull RecyclerView imItemContactProjectRemarkRv,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.imItemContactProjectLogo = imItemContactProjectLogo;
    this.userNameText = userNameText;
    this.projectIcon = projectIcon;
    this.projectNameText = projectNameText;
    this.imItemContactProjectMoreTv = imItemContactProjectMoreTv;
    this.imItemContactProjectRemarkRv = imItemContactProjectRemarkRv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row is returned detached.
   */
  @NonNull
  public static ImItemContactProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemContactProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_contact_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemContactProjectBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Seven lookups run in order; if project_icon and im_item_contact_project_more_tv are both
    // absent, the logo and user_name_text succeed, project_icon breaks out, and the message names
    // project_icon.
    missingId: {
      id = R.id.im_item_contact_project_logo;
      IMAvatarImageView imItemContactProjectLogo = ViewBindings.findChildViewById(rootView, id);
      if (imItemContactProjectLogo == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.project_icon;
      ImageView projectIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectIcon == null) {
        break missingId;
      }

      id = R.id.project_name_text;
      TextView projectNameText = ViewBindings.findChildViewById(rootView, id);
      if (projectNameText == null) {
        break missingId;
      }

      id = R.id.im_item_contact_project_more_tv;
      TextView imItemContactProjectMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (imItemContactProjectMoreTv == null) {
        break missingId;
      }

      id = R.id.im_item_contact_project_remark_rv;
      RecyclerView imItemContactProjectRemarkRv = ViewBindings.findChildViewById(rootView, id);
      if (imItemContactProjectRemarkRv == null) {
        break missingId;
      }

      // The id looked up is im_item_top_line, not one named after the field, so a missing-view
      // message for this field shows that id.
      id = R.id.im_item_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast is the last step that
      // can fail.
      return new ImItemContactProjectBinding((ConstraintLayout) rootView, imItemContactProjectLogo, userNameText, projectIcon, projectNameText, imItemContactProjectMoreTv, imItemContactProjectRemarkRv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
