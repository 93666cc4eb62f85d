/*
 * Gives typed access to the im_activity_status_add layout: a ConstraintLayout root and seventeen
 * child views, among them two text inputs, icons, divider views and toolbar parts, each held in a
 * final public field. inflate builds the view tree and passes its root to bind, which resolves
 * every child by id in a fixed order. bind returns a binding only when all seventeen children are
 * found, and otherwise throws a NullPointerException naming the first missing id. The toolbar ids
 * im_status_back_iv, im_status_confirm, im_status_title and im_status_toolbar_cl are also bound by
 * ImActivityStatusManagerBinding.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.ued.WygSingleLineListItem;

public final class ImActivityStatusAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed only as View, so bind accepts a view of any class under im_status_add_bottom_line; the
   * same holds for topLine.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final WygSingleLineListItem bottomSettingsItem;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText replyEdit;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topEditIcon;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final ConstraintLayout topLogoLayout;

  /**
   * Looked up under im_status_back_iv as a LinearLayout; the layout must put a LinearLayout or a
   * subclass there, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView deleteText;

  /**
   * Looked up under im_status_manager_delete_cl as a LinearLayout; the same class rule applies as
   * for backIcon.
   */
  @NonNull
  public final LinearLayout managerDeleteLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The arguments are stored without checks. Several of them share a type (ConstraintLayout,
   * ImageView, TextView, View), so their order must match the call in bind or fields end up
   * pointing at the wrong views.
   */
  public ImActivityStatusAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View bottomLine,
      @NonNull WygSingleLineListItem bottomSettingsItem, @NonNull EditText nameEdit,
      @NonNull EditText replyEdit, @NonNull ImageView replyIcon,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView topEditIcon, @NonNull View topLine,
      @NonNull ImageView topLogo, @NonNull ConstraintLayout topLogoLayout,
      @NonNull LinearLayout backIcon, @NonNull TextView confirmText, @NonNull TextView deleteText,
      @NonNull LinearLayout managerDeleteLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.bottomSettingsItem = bottomSettingsItem;
    this.nameEdit = nameEdit;
    this.replyEdit = replyEdit;
    this.replyIcon = replyIcon;
    this.topLayout = topLayout;
    this.topEditIcon = topEditIcon;
    this.topLine = topLine;
    this.topLogo = topLogo;
    this.topLogoLayout = topLogoLayout;
    this.backIcon = backIcon;
    this.confirmText = confirmText;
    this.deleteText = deleteText;
    this.managerDeleteLayout = managerDeleteLayout;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityStatusAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityStatusAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.im_activity_status_add, parent, false);
    if (attachToParent) {
      // This path expects a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityStatusAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. For example, with both
    // im_status_add_name_edit and im_status_title absent, the name edit is checked earlier and is
    // the id named in the exception.
    missingId: {
      id = R.id.im_status_add_bottom_cl;
      // findChildViewById returns its result under the caller's declared type, so a view of
      // another class under this id throws ClassCastException here rather than taking the
      // missing-view path.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.im_status_add_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.im_status_add_bottom_sl;
      WygSingleLineListItem bottomSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomSettingsItem == null) {
        break missingId;
      }

      id = R.id.im_status_add_name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.im_status_add_reply_edit;
      EditText replyEdit = ViewBindings.findChildViewById(rootView, id);
      if (replyEdit == null) {
        break missingId;
      }

      id = R.id.im_status_add_reply_iv;
      ImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.im_status_add_top_cl;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.im_status_add_top_edit_iv;
      ImageView topEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (topEditIcon == null) {
        break missingId;
      }

      id = R.id.im_status_add_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.im_status_add_top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.im_status_add_top_logo_cl;
      ConstraintLayout topLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLogoLayout == null) {
        break missingId;
      }

      id = R.id.im_status_back_iv;
      LinearLayout backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.im_status_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.im_status_delete_tv;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.im_status_manager_delete_cl;
      LinearLayout managerDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDeleteLayout == null) {
        break missingId;
      }

      id = R.id.im_status_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.im_status_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new ImActivityStatusAddBinding((ConstraintLayout) rootView, bottomLayout, bottomLine,
          bottomSettingsItem, nameEdit, replyEdit, replyIcon, topLayout, topEditIcon, topLine,
          topLogo, topLogoLayout, backIcon, confirmText, deleteText, managerDeleteLayout,
          titleText, toolbarLayout);
    }
    // getResourceName gives the id's package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
