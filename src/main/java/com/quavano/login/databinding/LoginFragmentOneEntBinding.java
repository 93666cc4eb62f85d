/*
 * Binds the login_fragment_one_ent layout to typed fields. inflate creates the view tree and
 * passes it to bind, which looks up nine required child views in a fixed order and only then
 * builds the instance. A missing view stops binding with a NullPointerException that names the
 * first ID not found, so an instance built by bind never holds a null field.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

public final class LoginFragmentOneEntBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given root to ConstraintLayout, so this type must match the
   * layout's top element.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final EditText creditCodeEt;

  @NonNull
  public final EditText entNameEt;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final WygCommonButton nextStepWcb;

  /**
   * Only the reference is kept; nothing here sets an adapter or layout manager, so the caller has
   * to configure the list.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView title;

  /**
   * Performs no checks of its own; use bind to get an instance whose fields are known to be
   * present.
   */
  public LoginFragmentOneEntBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeLayout, @NonNull EditText creditCodeEt,
      @NonNull EditText entNameEt, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull WygCommonButton nextStepWcb, @NonNull RecyclerView rvList, @NonNull TextView tipsTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.creditCodeEt = creditCodeEt;
    this.entNameEt = entNameEt;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.nextStepWcb = nextStepWcb;
    this.rvList = rvList;
    this.tipsTv = tipsTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentOneEntBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentOneEntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout root itself; a non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.login_fragment_one_ent, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentOneEntBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id naming that view: if rv_list is absent after the first
    // six lookups succeed, the exception reports rv_list and tips_tv and title are never searched.
    missingId: {
      id = R.id.code_layout;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.credit_code_et;
      EditText creditCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (creditCodeEt == null) {
        break missingId;
      }

      id = R.id.ent_name_et;
      EditText entNameEt = ViewBindings.findChildViewById(rootView, id);
      if (entNameEt == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.next_step_wcb;
      WygCommonButton nextStepWcb = ViewBindings.findChildViewById(rootView, id);
      if (nextStepWcb == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LoginFragmentOneEntBinding((ConstraintLayout) rootView, codeLayout, creditCodeEt,
          entNameEt, lineView, nameTv, nextStepWcb, rvList, tipsTv, title);
    }
    // Resolves the numeric ID to its resource name so the message can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
