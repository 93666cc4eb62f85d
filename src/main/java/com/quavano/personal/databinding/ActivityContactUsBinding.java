/*
 * Turns the contact-us layout into typed view references. Both inflate overloads create the view
 * tree and pass it to bind. bind looks up four required children by id and either builds the
 * binding or throws. The binding then holds the LinearLayout root and those children in final
 * fields, and getRoot returns the root.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayout, so a layout whose top view is another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactUsCount;

  @NonNull
  public final EditText contactUsEt;

  @NonNull
  public final TextView contactUsFeedback;

  @NonNull
  public final ExToolbar tbToolbar;

  public ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView contactUsCount,
      @NonNull EditText contactUsEt, @NonNull TextView contactUsFeedback,
      @NonNull ExToolbar tbToolbar) {
    this.rootView = rootView;
    this.contactUsCount = contactUsCount;
    this.contactUsEt = contactUsEt;
    this.contactUsFeedback = contactUsFeedback;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the parent can shape the root's layout
    // params while this method decides on attaching. When attachToParent is true, parent must not
    // be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The lookups run in a fixed order and stop at the first failure. If contact_us_et and
    // tb_toolbar are both absent, only contact_us_et ends up in id and in the message.
    missingId: {
      id = R.id.contact_us_count;
      TextView contactUsCount = ViewBindings.findChildViewById(rootView, id);
      if (contactUsCount == null) {
        break missingId;
      }

      id = R.id.contact_us_et;
      EditText contactUsEt = ViewBindings.findChildViewById(rootView, id);
      if (contactUsEt == null) {
        break missingId;
      }

      id = R.id.contact_us_feedback;
      TextView contactUsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (contactUsFeedback == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, contactUsCount, contactUsEt,
          contactUsFeedback, tbToolbar);
    }
    // Converts the numeric id into its resource name, one ending in id/contact_us_count for
    // example, so the exception names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
