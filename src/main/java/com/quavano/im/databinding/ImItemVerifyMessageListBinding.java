/*
 * Binds the im_item_verify_message_list layout, a ConstraintLayout root, to typed fields: text
 * views for agree and refuse actions, an agree label, company, name, a new marker and a type, plus
 * an avatar. The inflate overloads inflate the layout and feed its root to bind, and bind also
 * accepts a view inflated elsewhere. bind finds eight children by id in a fixed order, throws a
 * NullPointerException naming the first missing one, and otherwise returns a binding in which
 * every view field is set.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemVerifyMessageListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the layout field is the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemVerifyMessageAgreeBt;

  @NonNull
  public final TextView itemVerifyMessageAgreeTv;

  @NonNull
  public final TextView itemVerifyMessageCompany;

  @NonNull
  public final IMAvatarImageView itemVerifyMessageLogo;

  @NonNull
  public final TextView itemVerifyMessageName;

  @NonNull
  public final TextView itemVerifyMessageNew;

  @NonNull
  public final TextView itemVerifyMessageRefuseBt;

  @NonNull
  public final TextView itemVerifyMessageType;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Stores the views as given without checks; bind confirms each exists before calling this
   * constructor.
   */
  public ImItemVerifyMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemVerifyMessageAgreeBt, @NonNull TextView itemVerifyMessageAgreeTv,
      @NonNull TextView itemVerifyMessageCompany, @NonNull IMAvatarImageView itemVerifyMessageLogo,
      @NonNull TextView itemVerifyMessageName, @NonNull TextView itemVerifyMessageNew,
      @NonNull TextView itemVerifyMessageRefuseBt, @NonNull TextView itemVerifyMessageType,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.itemVerifyMessageAgreeBt = itemVerifyMessageAgreeBt;
    this.itemVerifyMessageAgreeTv = itemVerifyMessageAgreeTv;
    this.itemVerifyMessageCompany = itemVerifyMessageCompany;
    this.itemVerifyMessageLogo = itemVerifyMessageLogo;
    this.itemVerifyMessageName = itemVerifyMessageName;
    this.itemVerifyMessageNew = itemVerifyMessageNew;
    this.itemVerifyMessageRefuseBt = itemVerifyMessageRefuseBt;
    this.itemVerifyMessageType = itemVerifyMessageType;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemVerifyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemVerifyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's own root rather than parent; parent
    // still provides layout params. Attaching happens below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.im_item_verify_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemVerifyMessageListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks to the throw below, and id still holds the id just
    // searched, so the message names the first absent view in this order.
    missingId: {
      id = R.id.item_verify_message_agree_bt;
      TextView itemVerifyMessageAgreeBt = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyMessageAgreeBt == null) {
        break missingId;
      }

      id = R.id.item_verify_message_agree_tv;
      TextView itemVerifyMessageAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyMessageAgreeTv == null) {
        break missingId;
      }

      id = R.id.item_verify_message_company;
      TextView itemVerifyMessageCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyMessageCompany == null) {
        break missingId;
      }

      id = R.id.item_verify_message_logo;
      IMAvatarImageView itemVerifyMessageLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyMessageLogo == null) {
        break missingId;
      }

      id = R.id.item_verify_message_name;
      TextView itemVerifyMessageName = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyMessageName == null) {
        break missingId;
      }

      id = R.id.item_verify_message_new;
      TextView itemVerifyMessageNew = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyMessageNew == null) {
        break missingId;
      }

      id = R.id.item_verify_message_refuse_bt;
      TextView itemVerifyMessageRefuseBt = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyMessageRefuseBt == null) {
        break missingId;
      }

      id = R.id.item_verify_message_type;
      TextView itemVerifyMessageType = ViewBindings.findChildViewById(rootView, id);
      if (itemVerifyMessageType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error, after all eight lookups have passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // rootView is cast again for the root field, giving the same object as layout.
      return new ImItemVerifyMessageListBinding((ConstraintLayout) rootView, itemVerifyMessageAgreeBt,
          itemVerifyMessageAgreeTv, itemVerifyMessageCompany, itemVerifyMessageLogo,
          itemVerifyMessageName, itemVerifyMessageNew, itemVerifyMessageRefuseBt, itemVerifyMessageType,
          layout);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
