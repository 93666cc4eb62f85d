/*
 * Turns the login_fragment_legal_person layout into an object with one typed, public final field
 * per required view, so callers reach the views without repeated lookups. Callers can use inflate,
 * which inflates the layout, optionally adds it to a parent and passes the result to bind. They
 * can also call bind directly on a view tree they already hold. bind finds all sixteen child views
 * by ID and only then calls the constructor, so a binding built this way never holds a null field.
 * If the layout lacks any of those views, binding ends in a NullPointerException that names the
 * first absent ID.
 */
package com.quavano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.login.R;
import com.quavano.module.view.button.WygCommonButton;

/**
 * Instances only keep references to views found in the hierarchy passed to bind; the hierarchy
 * itself stays owned by whoever inflated or attached it.
 */
public final class LoginFragmentLegalPersonBinding implements ViewBinding {
  /**
   * Top view of the layout; typed as ConstraintLayout because bind casts the given root to that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPolicySelected;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final EditText creditCodeEt;

  @NonNull
  public final ConstraintLayout entLegalLayout;

  @NonNull
  public final TextView entLegalTv;

  @NonNull
  public final EditText entNameEt;

  @NonNull
  public final EditText legalIdCardEt;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final WygCommonButton nextStepWcb;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvLegalServicePolicy;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, with no checks of its own; bind is the path that
   * guarantees each argument was actually found.
   */
  public LoginFragmentLegalPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPolicySelected, @NonNull ConstraintLayout codeLayout,
      @NonNull EditText creditCodeEt, @NonNull ConstraintLayout entLegalLayout,
      @NonNull TextView entLegalTv, @NonNull EditText entNameEt, @NonNull EditText legalIdCardEt,
      @NonNull View lineView, @NonNull View lineView2, @NonNull EditText nameEt,
      @NonNull TextView nameTv, @NonNull WygCommonButton nextStepWcb, @NonNull TextView tipsTv,
      @NonNull TextView tvLegalServicePolicy, @NonNull TextView tvRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbPolicySelected = cbPolicySelected;
    this.codeLayout = codeLayout;
    this.creditCodeEt = creditCodeEt;
    this.entLegalLayout = entLegalLayout;
    this.entLegalTv = entLegalTv;
    this.entNameEt = entNameEt;
    this.legalIdCardEt = legalIdCardEt;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.nextStepWcb = nextStepWcb;
    this.tipsTv = tipsTv;
    this.tvLegalServicePolicy = tvLegalServicePolicy;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static LoginFragmentLegalPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params, even though
   * attaching is done separately below.
   */
  @NonNull
  public static LoginFragmentLegalPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.login_fragment_legal_person, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, such as one a fragment already created; rootView
   * must itself be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static LoginFragmentLegalPersonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched: if cb_policy_selected is found but code_layout is not, the
    // break leaves id equal to R.id.code_layout and the later lookups never run.
    missingId: {
      id = R.id.cb_policy_selected;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      CheckBox cbPolicySelected = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicySelected == null) {
        break missingId;
      }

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

      id = R.id.ent_legal_layout;
      ConstraintLayout entLegalLayout = ViewBindings.findChildViewById(rootView, id);
      if (entLegalLayout == null) {
        break missingId;
      }

      id = R.id.ent_legal_tv;
      TextView entLegalTv = ViewBindings.findChildViewById(rootView, id);
      if (entLegalTv == null) {
        break missingId;
      }

      id = R.id.ent_name_et;
      EditText entNameEt = ViewBindings.findChildViewById(rootView, id);
      if (entNameEt == null) {
        break missingId;
      }

      id = R.id.legal_id_card_et;
      EditText legalIdCardEt = ViewBindings.findChildViewById(rootView, id);
      if (legalIdCardEt == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.next_step_wcb;
      // The generic lookup is cast to the declared button type at this assignment, so a view with
      // this ID of another class throws ClassCastException here instead of taking the missing-ID
      // path.
      WygCommonButton nextStepWcb = ViewBindings.findChildViewById(rootView, id);
      if (nextStepWcb == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_legal_service_policy;
      TextView tvLegalServicePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalServicePolicy == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new LoginFragmentLegalPersonBinding((ConstraintLayout) rootView, cbPolicySelected,
          codeLayout, creditCodeEt, entLegalLayout, entLegalTv, entNameEt, legalIdCardEt, lineView,
          lineView2, nameEt, nameTv, nextStepWcb, tipsTv, tvLegalServicePolicy, tvRead, tvTitle);
    }
    // Turns the numeric ID into its resource name (package:type/entry form) so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; if several are absent, each one appears only after
    // the one before it is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
