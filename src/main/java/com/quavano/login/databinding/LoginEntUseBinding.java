/*
 * Wraps the login_ent_use layout, holding typed references to its ConstraintLayout root and six
 * children: three text views, two ConstraintLayout containers and an ExToolbar. Both inflate
 * overloads build the tree from the layout resource and call bind, which resolves each child by ID
 * in a fixed order and throws, naming the first absent one. Several IDs here, such as ent_use_tv,
 * personal_use_tv, tips_personal and tb_toolbar, are also looked up by other bindings in this
 * package. Each binding searches only its own inflated tree, so every layout must define them
 * itself.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.view.widgets.ExToolbar;

public final class LoginEntUseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView entUseText;

  @NonNull
  public final ConstraintLayout joinEntLayout;

  @NonNull
  public final TextView personalUseText;

  @NonNull
  public final ConstraintLayout settledEnterprisesLayout;

  @NonNull
  public final ExToolbar toolbar;

  @NonNull
  public final TextView personalTipsText;

  /**
   * Parameter order matches bind's lookup order. The three TextViews and two ConstraintLayouts can
   * be swapped without a compile error.
   */
  public LoginEntUseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView entUseText,
      @NonNull ConstraintLayout joinEntLayout, @NonNull TextView personalUseText,
      @NonNull ConstraintLayout settledEnterprisesLayout, @NonNull ExToolbar toolbar,
      @NonNull TextView personalTipsText) {
    this.rootView = rootView;
    this.entUseText = entUseText;
    this.joinEntLayout = joinEntLayout;
    this.personalUseText = personalUseText;
    this.settledEnterprisesLayout = settledEnterprisesLayout;
    this.toolbar = toolbar;
    this.personalTipsText = personalTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEntUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEntUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The addView below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_ent_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEntUseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      // If ent_use_tv and join_ent_layout resolve but personal_use_tv does not, id still equals
      // personal_use_tv at the break and the last three lookups are skipped.
      id = R.id.ent_use_tv;
      TextView entUseText = ViewBindings.findChildViewById(rootView, id);
      if (entUseText == null) {
        break missingId;
      }

      id = R.id.join_ent_layout;
      ConstraintLayout joinEntLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinEntLayout == null) {
        break missingId;
      }

      id = R.id.personal_use_tv;
      TextView personalUseText = ViewBindings.findChildViewById(rootView, id);
      if (personalUseText == null) {
        break missingId;
      }

      id = R.id.settled_enterprises_layout;
      ConstraintLayout settledEnterprisesLayout = ViewBindings.findChildViewById(rootView, id);
      if (settledEnterprisesLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tips_personal;
      TextView personalTipsText = ViewBindings.findChildViewById(rootView, id);
      if (personalTipsText == null) {
        break missingId;
      }

      // Only reached when all six are found, and the cast requires a ConstraintLayout root.
      return new LoginEntUseBinding((ConstraintLayout) rootView, entUseText, joinEntLayout,
          personalUseText, settledEnterprisesLayout, toolbar, personalTipsText);
    }
    // Converts the numeric id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
