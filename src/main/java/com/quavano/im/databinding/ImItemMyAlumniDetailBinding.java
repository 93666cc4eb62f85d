/*
 * Binds the views of the im_item_my_alumni_detail layout into one object, with a final field for
 * each view, so callers reach the views without repeated lookups. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up each required child by ID and builds the
 * instance, and it can also wrap a view inflated elsewhere. root and rootContainer both end up
 * holding the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemMyAlumniDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView letter;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  public ImItemMyAlumniDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView addIcon,
      @NonNull ImageView chatIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView letter, @NonNull IMAvatarImageView logo, @NonNull TextView name,
      @NonNull TextView remark) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.addIcon = addIcon;
    this.chatIcon = chatIcon;
    this.contentLayout = contentLayout;
    this.letter = letter;
    this.logo = logo;
    this.name = name;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemMyAlumniDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyAlumniDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // attaching. The addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.im_item_my_alumni_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyAlumniDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null breaks out of the
    // labelled block. The code after the block therefore reports exactly that ID. For example, if
    // the chat icon is absent, the add icon is found first, id then holds
    // item_my_alumni_detail_chat_iv, and the later views are never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.item_my_alumni_detail_add_iv;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.item_my_alumni_detail_chat_iv;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.item_my_alumni_detail_cl;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_my_alumni_detail_letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.item_my_alumni_detail_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_my_alumni_detail_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_my_alumni_detail_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      return new ImItemMyAlumniDetailBinding((ConstraintLayout) rootView, rootContainer, addIcon,
          chatIcon, contentLayout, letter, logo, name, remark);
    }
    // getResourceName turns the int ID into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
