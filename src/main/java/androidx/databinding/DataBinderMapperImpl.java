package androidx.databinding;

import android.view.View;

import com.quavano.lib_valrovex.R;
import com.quavano.lib_valrovex.databinding.AppItemNullBindingImpl;
import com.quavano.lib_valrovex.databinding.ItemEditImageToolsLayoutBindingImpl;

/**
 * The layout-to-binding table DataBindingUtil reads, as the data-binding compiler would generate
 * it (written by hand: the layouts whose bindings are in the build). A layout's root carries the
 * tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.app_item_null) return new AppItemNullBindingImpl(component, view);
        if (layoutId == R.layout.item_edit_image_tools_layout) return new ItemEditImageToolsLayoutBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/app_item_null_0".equals(tag)) return R.layout.app_item_null;
        if ("layout/item_edit_image_tools_layout_0".equals(tag)) return R.layout.item_edit_image_tools_layout;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
