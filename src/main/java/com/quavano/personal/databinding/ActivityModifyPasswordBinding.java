/*
 * Wraps the modify-password layout, keeping the root ConstraintLayout and ten child views, among
 * them two PasswordEditText inputs, a WygCommonButton and an ExToolbar. inflate builds the tree
 * from the layout resource and passes it to bind. bind finds every child by ID, casts it and calls
 * the constructor, after which the fields give direct access without further lookups. If any child
 * is absent, bind throws instead of returning a binding.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.button.WygCommonButton;
import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;
import com.quavano.view.widgets.PasswordEditText;

public final class ActivityModifyPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Held as a plain View, so bind accepts whatever widget type carries this ID; the same holds
     * for circleOld and line.
     */
    @NonNull
    public final View circleNew;
    @NonNull
    public final View circleOld;
    @NonNull
    public final PasswordEditText editFirst;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final PasswordEditText editTwo;
    @NonNull
    public final View line;
    @NonNull
    public final WygCommonButton nextWcb;
    @NonNull
    public final TextView setNewTv;
    @NonNull
    public final ExToolbar tbToolbar;
    @NonNull
    public final TextView verifyOldTv;

    /**
     * Assigns without validation; bind checks that each view is present before calling here.
     */
    public ActivityModifyPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull View circleNew, @NonNull View circleOld, @NonNull PasswordEditText editFirst, @NonNull LinearLayout editLayout, @NonNull PasswordEditText editTwo, @NonNull View line, @NonNull WygCommonButton nextWcb, @NonNull TextView setNewTv, @NonNull ExToolbar tbToolbar, @NonNull TextView verifyOldTv) {
        this.rootView = rootView;
        this.circleNew = circleNew;
        this.circleOld = circleOld;
        this.editFirst = editFirst;
        this.editLayout = editLayout;
        this.editTwo = editTwo;
        this.line = line;
        this.nextWcb = nextWcb;
        this.setNewTv = setNewTv;
        this.tbToolbar = tbToolbar;
        this.verifyOldTv = verifyOldTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params, and manual attaching
        // below requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up, so on the first null result the code after the nested
        // checks can name it. Lookups run in the order shown and stop at the first miss.
        int i = R.id.circle_new;
        // No cast here, so only absence can fail this step; typed lookups such as editFirst also
        // throw ClassCastException on a type mismatch.
        View circleNew = ViewBindings.findChildViewById(rootView, i);
        if (circleNew != null) {
            i = R.id.circle_old;
            View circleOld = ViewBindings.findChildViewById(rootView, i);
            if (circleOld != null) {
                i = R.id.edit_first;
                PasswordEditText editFirst = (PasswordEditText) ViewBindings.findChildViewById(rootView, i);
                if (editFirst != null) {
                    i = R.id.edit_layout;
                    LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (editLayout != null) {
                        i = R.id.edit_two;
                        PasswordEditText editTwo = (PasswordEditText) ViewBindings.findChildViewById(rootView, i);
                        if (editTwo != null) {
                            i = R.id.line;
                            View line = ViewBindings.findChildViewById(rootView, i);
                            if (line != null) {
                                i = R.id.next_wcb;
                                WygCommonButton nextWcb = (WygCommonButton) ViewBindings.findChildViewById(rootView, i);
                                if (nextWcb != null) {
                                    i = R.id.set_new_tv;
                                    TextView setNewTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (setNewTv != null) {
                                        i = R.id.tb_toolbar;
                                        ExToolbar tbToolbar = (ExToolbar) ViewBindings.findChildViewById(rootView, i);
                                        if (tbToolbar != null) {
                                            i = R.id.verify_old_tv;
                                            TextView verifyOldTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (verifyOldTv != null) {
                                                // Reached only when all ten views were found;
                                                // rootView must itself be a ConstraintLayout or the
                                                // cast throws.
                                                return new ActivityModifyPasswordBinding((ConstraintLayout) rootView, circleNew, circleOld, editFirst, editLayout, editTwo, line, nextWcb, setNewTv, tbToolbar, verifyOldTv);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if circle_new, circle_old and edit_first are present but edit_layout is
        // missing, i is R.id.edit_layout. The exception message then ends with its resource name
        // in package:id/edit_layout form.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
