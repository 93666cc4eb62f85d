package quasarix.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewUtils {
    /**
     * Get status bar height
     * @param context  Activity
     * @return int
     */
    public static int getStatusBarHeight(Context context){
        // Raw pixel fallback, returned unscaled when the reflective lookup fails.
        int height = 25;
        try{
            // Any failure here, such as a missing class or field, is swallowed and the fallback is
            // returned.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            int heightId = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(obj).toString());
            height = context.getResources().getDimensionPixelSize(heightId);
        } catch(Exception e){
        }
        return height;
    }

    /**
     * Judge if a point is in the specify View
     * @param x the parent view's x coordinate
     * @param y the parent view's y coordinate
     * @return true if the coordinate is contained in the specify View, false otherwise
     */
    public static boolean isPointInView(@NonNull View view, int x, int y) {
        // Bounds are in the parent's coordinates. Left and top are inclusive and right and bottom
        // exclusive, so adjacent views never both match a point.
        if (x >= view.getLeft() && x < view.getRight() && y >= view.getTop()
                && y < view.getBottom()) {
            return true;
        } else return false;
    }

    /**
     * Judge if a point is in the specify View
     * @param x the screen x coordinate
     * @param y the screen y coordinate
     * @return true if the coordinate is contained in the specify View, false otherwise
     */
    public static boolean isPointInScreenView(@Nullable View view, int x, int y) {
        if(view == null) return false;
        int[] positions=new int[2];
        // Screen location is used here, unlike the parent-relative bounds in isPointInView.
        view.getLocationOnScreen(positions);
        // The bounds are half-open as in isPointInView; for example, left 100 and width 50 accept
        // x from 100 to 149.
        int right=view.getWidth()+positions[0];
        int bottom = view.getHeight()+positions[1];
        if(x >= positions[0] && x < right && y >= positions[1]&&y< bottom)
            return true;
        else
            return false;
    }
}
