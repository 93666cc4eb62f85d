/*
 * Holds typed references to the views of the activity_edit_image layout and to the ClipViewModel
 * variable bound to it. The static inflate and bind entry points hand the layout id to the
 * data-binding runtime and cast the result. The subclass supplies setViewModel, which stores the
 * model and schedules a rebind that attaches the click handlers.
 */
package com.quavano.lib_valrovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavano.lib_valrovex.EditImageView;
import com.quavano.lib_valrovex.R;
import com.quavano.lib_valrovex.model.ClipViewModel;

/**
 * Abstract base; ActivityEditImageBindingImpl fills every view field from its mapped bindings
 * array and implements setViewModel.
 */
public abstract class ActivityEditImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final RelativeLayout clipLayout;

    @NonNull
    public final ImageView zoomButton;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView resetButton;

    @NonNull
    public final ImageView flipButton;

    @NonNull
    public final RelativeLayout edToolsLayout;

    @NonNull
    public final ImageView lastStepButton;

    @NonNull
    public final RecyclerView paramList;

    @NonNull
    public final RecyclerView toolsList;
    @NonNull
    public final RelativeLayout titleView;

    /**
     * Declared as a TextView, unlike the other buttons, yet it receives a click listener like
     * them.
     */
    @NonNull
    public final TextView rotateButton;

    @NonNull
    public final View statusBar;

    /**
     * The custom image view, the only view field typed with a class from this library.
     */
    @NonNull
    public final EditImageView imageView;

    /**
     * Stays null until setViewModel runs; while it is null, no click listeners are attached.
     */
    @Nullable
    @Bindable
    public ClipViewModel viewModel;

    /**
     * The parameter order differs from the field order (rotateButton comes after edToolsLayout),
     * so callers must follow this signature rather than the field list.
     */
    public ActivityEditImageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView confirmButton,
            ImageView saveButton,
            RelativeLayout toolbarLayout,
            RelativeLayout clipLayout,
            ImageView zoomButton,
            ImageView cancelButton,
            ImageView resetButton,
            ImageView flipButton,
            RelativeLayout edToolsLayout,
            TextView rotateButton,
            ImageView lastStepButton,
            RecyclerView paramList,
            RecyclerView toolsList,
            EditImageView imageView,
            View statusBar,
            RelativeLayout titleView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.saveButton = saveButton;
        this.toolbarLayout = toolbarLayout;
        this.clipLayout = clipLayout;
        this.zoomButton = zoomButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.flipButton = flipButton;
        this.edToolsLayout = edToolsLayout;
        this.rotateButton = rotateButton;
        this.lastStepButton = lastStepButton;
        this.paramList = paramList;
        this.toolsList = toolsList;
        this.imageView = imageView;
        this.statusBar = statusBar;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent, so the root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the root's layout params are not resolved against
        // any container.
        return (ActivityEditImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_image, null, false, component);
    }

    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the single-argument form but lets the caller choose the parent and whether to
        // attach to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityEditImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_image, root, attachToRoot, component);
    }

    public static ActivityEditImageBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditImageBinding)bind(component, view, R.layout.activity_edit_image);
    }

    @Nullable
    public ClipViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null.
        return viewModel;
    }

    /**
     * Implemented by the generated subclass, which also flags the binding dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ClipViewModel viewModel);
}
