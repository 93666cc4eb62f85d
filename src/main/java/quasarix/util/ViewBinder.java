package quasarix.util;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * The binder stands for the behavior of the ViewHolder
 */
public abstract class ViewBinder<T>{

    /**
     * Return the layout res of the display item
     * @return int
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * Generate a new holder for the display item
     * @param view the view for the ViewHolder to save
     * @return ViewHolder
     */
    @NonNull
    public abstract T createHolder(View view);

    /**
     * The method will be called while the item is visiable
     * @param holder The viewHolder for display item
     * @param position The position of the item
     */
    public abstract void bindView(View view, int position, T holder);
}
