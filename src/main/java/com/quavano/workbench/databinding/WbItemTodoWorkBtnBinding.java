/*
 * Binds the wb_item_todo_work_btn layout, a ConstraintLayout root around a single WygCommonButton,
 * to final fields. bind looks up btn_action and throws naming that ID if it is absent. Otherwise
 * it casts the root and stores it as both rootLayout and containerLayout. inflate and
 * inflateWithParent reach bind after inflating the layout.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.button.WygCommonButton;
import com.quavano.workbench.R;

public final class WbItemTodoWorkBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as WygCommonButton, so the view found under btn_action must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final WygCommonButton btnAction;

  @NonNull
  public final ConstraintLayout containerLayout;

  public WbItemTodoWorkBtnBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull WygCommonButton btnAction, @NonNull ConstraintLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.btnAction = btnAction;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WbItemTodoWorkBtnBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.btn_action;
      WygCommonButton btnAction = (WygCommonButton)ViewBindings.findChildViewById(view, id);
      if (btnAction == null) {
        break missingId;
      }

      // containerLayout is the root itself, so in a binding built here it equals rootLayout. The
      // cast only runs once btn_action has been found.
      ConstraintLayout containerLayout = (ConstraintLayout) view;
      return new WbItemTodoWorkBtnBinding((ConstraintLayout) view, btnAction, containerLayout);
    }
    // Only a missing btn_action can reach this point, so the message always names that ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemTodoWorkBtnBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.wb_item_todo_work_btn, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemTodoWorkBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
