/*
 * Gives typed access to the child views of the im_dialog_operate layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout through one of the inflate methods, which
 * hand the new tree to bind, or calls bind on a tree it already holds. bind finds each required
 * child by id and calls the constructor only once every lookup has succeeded, so every field of a
 * returned instance refers to a real view. If a child is missing, binding stops with a
 * NullPointerException that names the first missing id. The instance holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

/**
 * An immutable holder: every field is final, is set once in the constructor, and points into the
 * single view tree rooted at rootView.
 */
public final class ImDialogOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout createTodoLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView unlikeIcon;

  @NonNull
  public final LinearLayout unlikeLayout;

  @NonNull
  public final TextView unlikeText;

  /**
   * Assigns each argument to its field without any lookup or null check; bind is the caller that
   * does those checks first.
   */
  public ImDialogOperateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull LinearLayout cancelLayout, @NonNull LinearLayout createTodoLayout,
      @NonNull LinearLayout deleteLayout, @NonNull ImageView likeIcon,
      @NonNull LinearLayout likeLayout, @NonNull TextView likeText,
      @NonNull LinearLayout operateLayout, @NonNull LinearLayout shareLayout,
      @NonNull ImageView unlikeIcon, @NonNull LinearLayout unlikeLayout,
      @NonNull TextView unlikeText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.cancelLayout = cancelLayout;
    this.createTodoLayout = createTodoLayout;
    this.deleteLayout = deleteLayout;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.operateLayout = operateLayout;
    this.shareLayout = shareLayout;
    this.unlikeIcon = unlikeIcon;
    this.unlikeLayout = unlikeLayout;
    this.unlikeText = unlikeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the bound tree, which is the view a caller attaches or shows.
    return rootView;
  }

  @NonNull
  public static ImDialogOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent so it can build the root's LayoutParams, but attaching is
    // always false here. The result is therefore the layout root rather than the parent, which
    // bind needs. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.im_dialog_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup still leaves the new view added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ImDialogOperateBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id whose lookup returned
    // null.
    int id;
    // Any break skips the return and falls through to the error path. Lookups run top to bottom,
    // so if the cancel and like_ll views are both absent, the cancel id is the one reported.
    missingId: {
      id = R.id.im_dialog_operate_cancel;
      // findChildViewById returns null when no view under rootView carries this id. A view found
      // under the id but of another class fails this assignment with a ClassCastException.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_cancel_ll;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_create_todo_ll;
      LinearLayout createTodoLayout = ViewBindings.findChildViewById(rootView, id);
      if (createTodoLayout == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_delete_ll;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_like_iv;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_like_ll;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_like_tv;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_ll;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_share_ll;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_unlike_iv;
      ImageView unlikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlikeIcon == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_unlike_ll;
      LinearLayout unlikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlikeLayout == null) {
        break missingId;
      }

      id = R.id.im_dialog_operate_unlike_tv;
      TextView unlikeText = ViewBindings.findChildViewById(rootView, id);
      if (unlikeText == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a ConstraintLayout. It runs only after all
      // twelve lookups pass, so a missing child is reported before a wrong root type.
      return new ImDialogOperateBinding((ConstraintLayout) rootView, cancelText, cancelLayout,
          createTodoLayout, deleteLayout, likeIcon, likeLayout, likeText, operateLayout,
          shareLayout, unlikeIcon, unlikeLayout, unlikeText);
    }
    // getResourceName turns the failing id into its package:type/entry name, so a missing like row
    // yields a name ending in id/im_dialog_operate_like_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
