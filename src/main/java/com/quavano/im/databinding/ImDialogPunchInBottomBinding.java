/*
 * Gives typed access to the im_dialog_punch_in_bottom layout. Its fields are a close icon, an
 * address row, a content area holding an EditText and a RecyclerView, a button row and a submit
 * TextView, all inside a ConstraintLayout root. bind looks up eleven children by id in a fixed
 * order and exposes the root both as rootView and as containerLayout. It returns a complete holder
 * only when every lookup succeeds, and otherwise throws naming the first missing id. The binding
 * only references views: it sets no text, listeners or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImDialogPunchInBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * This is the root view itself, cast in bind, not a separate child, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is the view that takes user text input; binding reads nothing from it and writes nothing
   * to it.
   */
  @NonNull
  public final EditText contentInput;

  /**
   * bind sets no adapter or layout manager here; whoever uses the holder must configure the list
   * before it shows items.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout punchInLayout;

  public ImDialogPunchInBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout addressLayout, @NonNull ImageView addressIcon,
      @NonNull TextView addressLabel, @NonNull TextView addressText, @NonNull TextView submitText,
      @NonNull LinearLayout buttonLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText contentInput, @NonNull RecyclerView imageList,
      @NonNull LinearLayout punchInLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.containerLayout = containerLayout;
    this.addressLayout = addressLayout;
    this.addressIcon = addressIcon;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.submitText = submitText;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.contentInput = contentInput;
    this.imageList = imageList;
    this.punchInLayout = punchInLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogPunchInBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogPunchInBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. Attachment is done
    // manually below, so the returned view is the layout root that bind expects. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.im_dialog_punch_in_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogPunchInBottomBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path can report which child was missing.
    int id;
    missingId: {
      // close_iv is checked first, so if it is absent it is reported even when other children are
      // also missing.
      id = R.id.close_iv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast only after the close icon is found. A missing close icon therefore
      // produces the NullPointerException, while a non-ConstraintLayout root with the icon present
      // produces a ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.im_punch_in_dialog_address_cl;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_address_tv;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Although this view is looked up under a "btn" id, the lookup asks for a TextView, and a
      // view of an unrelated class there would throw ClassCastException.
      id = R.id.im_punch_in_dialog_btn;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_btn_ll;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_content_cl;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_content_et;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_image_rv;
      // As with every other lookup, a null result here breaks out; a view of another class under
      // this id fails the generic assignment.
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.im_punch_in_dialog_ll;
      LinearLayout punchInLayout = ViewBindings.findChildViewById(rootView, id);
      if (punchInLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout, so the two fields always
      // point at one view.
      return new ImDialogPunchInBottomBinding((ConstraintLayout) rootView, closeIcon,
          containerLayout, addressLayout, addressIcon, addressLabel, addressText, submitText,
          buttonLayout, contentLayout, contentInput, imageList, punchInLayout);
    }
    // Resolves the id left over from the failed lookup into its package:type/entry name, so the
    // exception says which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
