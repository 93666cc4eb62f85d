/*
 * Builds a typed handle on the views of the im_dialog_exit_group_layout resource. inflate turns
 * the layout into a view tree and hands its root to bind, which finds six required children by id
 * and passes them, with the root cast to LinearLayout, to the constructor. A binding is built only
 * when every lookup succeeds. The first id that finds nothing stops the search and raises an
 * exception naming that id. Callers then reach the tree through getRoot or the final fields, which
 * are set once and never change.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImDialogExitGroupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  public ImDialogExitGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull CheckBox checkBox, @NonNull LinearLayout content, @NonNull Button ok,
      @NonNull TextView title, @NonNull TextView tv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkBox = checkBox;
    this.content = content;
    this.ok = ok;
    this.title = title;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogExitGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and it is returned
    // detached from any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogExitGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would then return the parent rather than the
    // inflated root, and bind needs the root. The parent is still passed so that the root's layout
    // attributes are turned into LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.im_dialog_exit_group_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogExitGroupLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // missing. Reaching the end of the block means all six were found, and the method returns from
    // inside it.
    missingId: {
      id = R.id.im_exit_dialog_cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.im_exit_dialog_cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.im_exit_dialog_ll;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.im_exit_dialog_ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.im_exit_dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.im_exit_dialog_tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException even after every child was found.
      return new ImDialogExitGroupLayoutBinding((LinearLayout) rootView, cancel, checkBox, content,
          ok, title, tv);
    }
    // getResourceName gives the full "package:id/entry" form. For example, a missing
    // im_exit_dialog_ok yields a message ending in id/im_exit_dialog_ok, and the title and tv
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
