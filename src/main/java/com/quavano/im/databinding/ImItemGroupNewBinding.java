/*
 * Binds the im_item_group_new layout, exposing seven child views found by id plus the
 * ConstraintLayout root, which is stored as both rootView and rootAll. The inflate overloads
 * create the view and delegate to bind. bind checks the seven ids in a fixed order, and the first
 * one it cannot find ends the search with a NullPointerException naming that id. The root is cast
 * only after every lookup has succeeded, so the constructor always receives non-null views from
 * bind.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygTagView;

public final class ImItemGroupNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView imItemGroupNewLogo;

  @NonNull
  public final TextView imItemGroupNewName;

  /**
   * A CheckBox, unlike the ImageView that ImItemGroupSelectBinding binds in the matching position.
   */
  @NonNull
  public final CheckBox imItemGroupNewSelectBt;

  @NonNull
  public final TextView imItemGroupNewSubtitle;

  /**
   * This and itemMyGroupNewType are both WygTagView instances, looked up under separate ids.
   */
  @NonNull
  public final WygTagView itemMyGroupNewRelationship;

  @NonNull
  public final WygTagView itemMyGroupNewType;

  /**
   * A LinearLayout looked up by id; bind does not inspect its children.
   */
  @NonNull
  public final LinearLayout llFirstLine;

  /**
   * The same view as rootView, obtained by casting the root.
   */
  @NonNull
  public final ConstraintLayout rootAll;

  public ImItemGroupNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView imItemGroupNewLogo, @NonNull TextView imItemGroupNewName,
      @NonNull CheckBox imItemGroupNewSelectBt, @NonNull TextView imItemGroupNewSubtitle,
      @NonNull WygTagView itemMyGroupNewRelationship, @NonNull WygTagView itemMyGroupNewType,
      @NonNull LinearLayout llFirstLine, @NonNull ConstraintLayout rootAll) {
    this.rootView = rootView;
    this.imItemGroupNewLogo = imItemGroupNewLogo;
    this.imItemGroupNewName = imItemGroupNewName;
    this.imItemGroupNewSelectBt = imItemGroupNewSelectBt;
    this.imItemGroupNewSubtitle = imItemGroupNewSubtitle;
    this.itemMyGroupNewRelationship = itemMyGroupNewRelationship;
    this.itemMyGroupNewType = itemMyGroupNewType;
    this.llFirstLine = llFirstLine;
    this.rootAll = rootAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. addView below attaches, so bind sees a complete tree
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.im_item_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemGroupNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // For example, if item_my_group_new_relationship is absent, the four views found before it
      // are dropped and the type and first-line lookups never run.
      id = R.id.im_item_group_new_logo;
      IMAvatarImageView imItemGroupNewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupNewLogo == null) {
        break missingId;
      }

      id = R.id.im_item_group_new_name;
      TextView imItemGroupNewName = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupNewName == null) {
        break missingId;
      }

      id = R.id.im_item_group_new_select_bt;
      CheckBox imItemGroupNewSelectBt = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupNewSelectBt == null) {
        break missingId;
      }

      id = R.id.im_item_group_new_subtitle;
      TextView imItemGroupNewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imItemGroupNewSubtitle == null) {
        break missingId;
      }

      id = R.id.item_my_group_new_relationship;
      WygTagView itemMyGroupNewRelationship = ViewBindings.findChildViewById(rootView, id);
      if (itemMyGroupNewRelationship == null) {
        break missingId;
      }

      id = R.id.item_my_group_new_type;
      WygTagView itemMyGroupNewType = ViewBindings.findChildViewById(rootView, id);
      if (itemMyGroupNewType == null) {
        break missingId;
      }

      id = R.id.ll_first_line;
      LinearLayout llFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLine == null) {
        break missingId;
      }

      // The cast comes after all seven lookups. A ViewGroup root of another type therefore fails
      // here with a ClassCastException, while a root that is not a ViewGroup fails the first
      // lookup and reports the logo id.
      ConstraintLayout rootAll = (ConstraintLayout) rootView;

      return new ImItemGroupNewBinding((ConstraintLayout) rootView, imItemGroupNewLogo,
          imItemGroupNewName, imItemGroupNewSelectBt, imItemGroupNewSubtitle,
          itemMyGroupNewRelationship, itemMyGroupNewType, llFirstLine, rootAll);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
