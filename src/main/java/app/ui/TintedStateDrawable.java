/*
 * Builds a drawable whose content is recolored by selection. Both constructors register a selected
 * entry and a default entry. isStateful makes the framework deliver state changes, and
 * onStateChange picks selectedColor or unselectedColor as an SRC_IN filter before the usual state
 * matching runs.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * StateListDrawable that applies one color filter when selected and another otherwise.
 */
@SuppressLint("InlinedApi")
public class TintedStateDrawable extends StateListDrawable{
	public int unselectedColor;
	
	public int selectedColor;
	
	public TintedStateDrawable(Drawable drawable, int unselectedColor, int selectedColor) {
		// mutate gives this drawable its own state, so the filter set later does not recolor other
		// drawables built from the same source.
		drawable = drawable.mutate();
		addState(new int[]{android.R.attr.state_selected}, drawable);
		// The empty state set matches any state, so it must follow the selected entry to act as
		// the fallback.
		addState(new int[]{}, drawable);
		this.unselectedColor = unselectedColor;
		this.selectedColor = selectedColor;
	}
	
	public TintedStateDrawable(Drawable unselected, Drawable selected, int unselectedColor, int selectedColor){
		unselected = unselected.mutate();
		selected = selected.mutate();
		addState(new int[]{android.R.attr.state_selected}, selected);
		addState(new int[]{}, unselected);
		this.unselectedColor = unselectedColor;
		this.selectedColor = selectedColor;
	}
	
	@Override
	public boolean isStateful() {
		return true;
	}
	
	@Override
	public boolean onStateChange(int[] stateSet) {
		boolean selected = false;
		for (int state : stateSet){
		    if (state == android.R.attr.state_selected){
		        selected = true;
		    }
		}
		if (selected){
			// SRC_IN keeps each pixel's alpha and replaces its color, so the shape stays and only
			// the tint changes.
			super.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);//设置滤镜颜色和模式
		}else{
			super.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
		}
		return super.onStateChange(stateSet);
	}

	
}
