/*
 * Concrete binding for the edit-image layout. It maps the inflated views into a seventeen-slot
 * array, wires each slot to the matching base-class field, and turns the ClipViewModel into click
 * listeners on seven buttons. Changes are tracked in mDirtyFlags: 0x1 when the model is set and
 * 0x2 for a full invalidate. setViewModel and invalidateAll set a bit and request a rebind;
 * executeBindings later clears the flags and applies the listeners. Each listener class holds the
 * model, forwards its click to one ClipViewModel handler, then reports the click to the analytics
 * tracker.
 */
package com.quavano.lib_valrovex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingIds;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavano.lib_valrovex.EditImageView;
import com.quavano.lib_valrovex.R;
import com.quavano.lib_valrovex.model.ClipViewModel;

public class ActivityEditImageBindingImpl extends ActivityEditImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by binding tag, each mapped to its slot in the bindings
        // array; slots 0 to 8 are filled from tagged views instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIMGView, 9);
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.edit_image_param_list, 12);
        sViewsWithIds.put(R.id.clip_view, 13);
        sViewsWithIds.put(R.id.ed_tools, 14);
        sViewsWithIds.put(R.id.edit_image_tools_list, 15);
        sViewsWithIds.put(R.id.edit_image_last_step, 16);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // click listeners
    @Nullable
    public ConfirmClickListener confirmListener;
    @Nullable
    public SaveClickListener saveListener;
    @Nullable
    public ZoomClickListener zoomListener;
    @Nullable
    public CancelClickListener cancelListener;
    @Nullable
    public ResetClickListener resetListener;
    @Nullable
    public FlipClickListener flipListener;
    @Nullable
    public RotateClickListener rotateListener;

    public ActivityEditImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 to 16, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityEditImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false. Each cast
        // index must match the slot its view was mapped to; for example, slot 6 is the confirm
        // button and slot 7 the rotate text view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[7]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[15]
            , (EditImageView) bindings[9]
            , (View) bindings[10]
            , (RelativeLayout) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        this.saveButton.setTag(null);
        this.toolbarLayout.setTag(null);
        this.zoomButton.setTag(null);
        this.cancelButton.setTag(null);
        this.resetButton.setTag(null);
        this.flipButton.setTag(null);
        this.rotateButton.setTag(null);
        // Slot 0 is the layout's root element.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass and replaces the all-ones initial value of mDirtyFlags
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens inside a block synchronized on
        // this binding.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the viewModel id; any other id is ignored and reported as not set.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ClipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; executeBindings acts on either this bit or 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable viewModel property are notified before the rebind is
        // requested.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    /**
     * All seven listener classes below share this shape: a stored model, a setter that returns
     * null for a null model, and an onClick that calls one handler and then records the click.
     */
    public static class ConfirmClickListener implements View.OnClickListener{
        public ClipViewModel viewModel;
        public ConfirmClickListener setViewModel(ClipViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields null, so the button ends up with no listener; otherwise the same
            // instance is returned, and the binding reuses it across rebinds.
            return viewModel == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.viewModel.onConfirmClick(arg0);
            // Tracking runs after the handler returns, so it is skipped if the handler throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    public static class SaveClickListener implements View.OnClickListener{
        public ClipViewModel viewModel;
        public SaveClickListener setViewModel(ClipViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.viewModel.onSaveClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    public static class ZoomClickListener implements View.OnClickListener{
        public ClipViewModel viewModel;
        public ZoomClickListener setViewModel(ClipViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.viewModel.onZoomClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    public static class CancelClickListener implements View.OnClickListener{
        public ClipViewModel viewModel;
        public CancelClickListener setViewModel(ClipViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.viewModel.onCancelClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    public static class ResetClickListener implements View.OnClickListener{
        public ClipViewModel viewModel;
        public ResetClickListener setViewModel(ClipViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.viewModel.onResetClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    public static class FlipClickListener implements View.OnClickListener{
        public ClipViewModel viewModel;
        public FlipClickListener setViewModel(ClipViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.viewModel.onFlipClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    public static class RotateClickListener implements View.OnClickListener{
        public ClipViewModel viewModel;
        public RotateClickListener setViewModel(ClipViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.viewModel.onRotateClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClipViewModel viewModel = this.viewModel;
        View.OnClickListener confirmClick = null;
        View.OnClickListener saveClick = null;
        View.OnClickListener zoomClick = null;
        View.OnClickListener cancelClick = null;
        View.OnClickListener resetClick = null;
        View.OnClickListener flipClick = null;
        View.OnClickListener rotateClick = null;

        // Listeners are built only when the model changed or everything was invalidated; with a
        // null model all seven stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // Each listener is created on first use and reused afterwards; only its model
                    // is replaced.
                    cancelClick = (((cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener).setViewModel(viewModel));
                    confirmClick = (((confirmListener == null) ? (confirmListener = new ConfirmClickListener()) : confirmListener).setViewModel(viewModel));
                    rotateClick = (((rotateListener == null) ? (rotateListener = new RotateClickListener()) : rotateListener).setViewModel(viewModel));
                    flipClick = (((flipListener == null) ? (flipListener = new FlipClickListener()) : flipListener).setViewModel(viewModel));
                    resetClick = (((resetListener == null) ? (resetListener = new ResetClickListener()) : resetListener).setViewModel(viewModel));
                    zoomClick = (((zoomListener == null) ? (zoomListener = new ZoomClickListener()) : zoomListener).setViewModel(viewModel));
                    saveClick = (((saveListener == null) ? (saveListener = new SaveClickListener()) : saveListener).setViewModel(viewModel));
                }
        }
        // Applied even when the model is null, which removes any listener set by an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(confirmClick);
            this.saveButton.setOnClickListener(saveClick);
            this.zoomButton.setOnClickListener(zoomClick);
            this.cancelButton.setOnClickListener(cancelClick);
            this.resetButton.setOnClickListener(resetClick);
            this.flipButton.setOnClickListener(flipClick);
            this.rotateButton.setOnClickListener(rotateClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
