/*
 * Builds a vertical list of grouped rows. ItemBuilder gathers the settings for one row, and
 * build() turns them into a new WygSingleLineListItem. Section collects built rows with optional
 * click listeners, an optional header and a spacer flag. Section.attachTo adds the spacer, header
 * and rows as child views of a WygTableView, clears the divider of the last row and records the
 * section in the sections map. Rows must be added to a Section before attachTo, since views are
 * added only during that call; removeSection changes only the map, not the child views.
 */
package com.quavano.view.ued;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.quavano.view.R;

public class WygTableView extends LinearLayout {

    /**
     * Registry of attached sections, filled through addSection from Section.attachTo; the rows
     * themselves live as child views of this layout, not here.
     */
    public SparseArray<Section> sections;

    public WygTableView(Context context) {
        this(context, null);
    }

    public WygTableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WygTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sections = new SparseArray<Section>();
        setOrientation(VERTICAL);
    }

    /**
     * Static route used by Section.attachTo; same effect as calling addSection on the view
     * directly.
     */
    public static void addSectionTo(WygTableView wygTableView, Section section) {
        wygTableView.addSection(section);
    }
    public static ItemBuilder createItem(Context context) {
        return new ItemBuilder(context);
    }

    /**
     * Same as createItem; both return a fresh builder bound to the given context.
     */
    public static ItemBuilder createItemBuilder(Context context) {
        return createItem(context);
    }

    public static Section createSection(Context context) {
        return new Section(context);
    }
    /**
     * The key is one past the last key in use, so keys stay 0..n-1 only while nothing is removed.
     */
    public final void addSection(Section child) {
        // Example: with sections at keys 0, 1 and 2, removing key 1 leaves 0 and 2, and the next
        // section gets key 3. Keys only grow, which keeps SparseArray.append on its cheap
        // end-of-array path.
        sections.append(sections.size() == 0 ? 0 : sections.keyAt(sections.size() - 1) + 1, child);
    }
    public void removeSection(Section child) {
        for (int i = 0; i < sections.size(); i++) {
            // Compares by identity, so only this exact Section instance matches.
            if (sections.valueAt(i) == child) {
                sections.removeAt(i);
            }
        }
    }


    /**
     * Mutable settings for one row; setters return this for chaining, and build() reads every
     * field at call time, so one builder can be changed and built again to make further rows.
     */
    public static class ItemBuilder {
        public Context context;
        /**
         * Passed unchanged to setData in build(); null when never set.
         */
        public model.ItemAccessory accessory;
        public boolean hasDivider;
        public String title;
        public int titleColor;
        public int titleSize;
        public String description;
        public int descriptionColor;
        public int descriptionSize;
        public String iconFontLeft;
        public String iconFontRight;
        public int imageResource;
        public boolean hasSwitch;
        public boolean checked;
        public CompoundButton.OnCheckedChangeListener checkedListener;

        public ItemBuilder(Context context) {
            this.context = context;
            // Defaults are read from the context's resources when the builder is made;
            // setTitleColor and setDescriptionColor replace them.
            titleColor = ResourcesCompat.getColor(context.getResources(), R.color.wyg_color_text_primary_dark, null);
            descriptionColor = ResourcesCompat.getColor(context.getResources(), R.color.wyg_color_text_secondary, null);
            hasDivider = true;
        }

        /**
         * Once called, hasSwitch stays true for every later build from this builder.
         */
        public ItemBuilder setSwitch(boolean checked, CompoundButton.OnCheckedChangeListener checkedListener) {
            hasSwitch = true;
            this.checked = checked;
            this.checkedListener = checkedListener;
            return this;
        }

        /**
         * Each call creates a new item, so rows built from one builder never share a view; title,
         * description and icon fonts are passed on even when null.
         */
        public BaseSingleLineListItem build() {
            WygSingleLineListItem wygSingleLineListItem = new WygSingleLineListItem(context);
            wygSingleLineListItem.setHasDivider(hasDivider);
            wygSingleLineListItem.setTitleColor(titleColor);
            wygSingleLineListItem.setTitleText(title);
            wygSingleLineListItem.setDescriptionColor(descriptionColor);
            wygSingleLineListItem.setDescriptionText(description);
            wygSingleLineListItem.setIconFontLeftSrc(iconFontLeft);
            wygSingleLineListItem.setIconFontRightSrc(iconFontRight);
            // 0 keeps the item's own text size; other sizes are in pixels, as the item's size attributes.
            if (titleSize != 0) {
                wygSingleLineListItem.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
            if (descriptionSize != 0) {
                wygSingleLineListItem.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionSize);
            }
            // 0 is never a valid resource id, so it stands for no image and setImageResource is
            // skipped.
            if (imageResource != 0) {
                wygSingleLineListItem.setImageResource(imageResource);
            }
            wygSingleLineListItem.setData(accessory);
            if (hasSwitch) {
                wygSingleLineListItem.setSwitchListener(checked, checkedListener);
            } else {
                wygSingleLineListItem.resetItem();
            }
            return wygSingleLineListItem;
        }

        public ItemBuilder setDescriptionColor(int descriptionColor) {
            this.descriptionColor = descriptionColor;
            return this;
        }

        public ItemBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ItemBuilder setHasDivider(boolean hasDivider) {
            this.hasDivider = hasDivider;
            return this;
        }

        public ItemBuilder setIconFontLeft(String iconFontLeft) {
            this.iconFontLeft = iconFontLeft;
            return this;
        }

        public ItemBuilder setIconFontRight(String iconFontRight) {
            this.iconFontRight = iconFontRight;
            return this;
        }

        public ItemBuilder setAccessory(model.ItemAccessory accessory) {
            this.accessory = accessory;
            return this;
        }

        public ItemBuilder setImageResource(int imageResource) {
            this.imageResource = imageResource;
            return this;
        }

        public ItemBuilder setDescriptionSize(int descriptionSize) {
            this.descriptionSize = descriptionSize;
            return this;
        }

        public ItemBuilder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public ItemBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public ItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * One group of rows. The keys of items are 0..n-1 in the order added, because addItem uses the
     * current size as the key and nothing here removes entries; attachTo reads rows back with
     * get(i) on that basis. spaced defaults to true.
     */
    public static class Section {
        public Context context;
        public SparseArray<BaseSingleLineListItem> items;
        public WygSectionHeaderView header;
        public boolean spaced;

        public Section(Context context) {
            this.context = context;
            items = new SparseArray<>();
            spaced = true;
        }

        public Section addItem(BaseSingleLineListItem item, View.OnClickListener clickListener) {
            // A null item is ignored and the call still returns this; a null listener leaves any
            // listener already on the item in place.
            if (item != null) {
                if (clickListener != null) {
                    item.setOnClickListener(clickListener);
                }
                items.append(items.size(), item);
            }
            return this;
        }

        /**
         * Call once per section: the rows get this table as parent here, and Android throws
         * IllegalStateException when adding a view that already has a parent. Rows added after
         * this call are not shown.
         */
        public void attachTo(WygTableView wygTableView) {
            if (spaced) {
                // empty spacer view above the section
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.wyg_section_to_section));
                wygTableView.addView(new View(context), lp);
            }
            if (header != null) {
                wygTableView.addView(header);
            }
            int itemCount = items.size();
            for (int i = 0; i < itemCount; i++) {
                BaseSingleLineListItem item = items.get(i);
                // With three rows, rows 0 and 1 keep the divider chosen by their builder and row 2
                // loses it; with no rows the loop does nothing.
                if (i == itemCount - 1) {
                    item.setHasDivider(false);
                }
                wygTableView.addView(item);
            }
            // Recorded only after its views are added, so its key follows those of sections
            // attached earlier.
            WygTableView.addSectionTo(wygTableView, this);
        }

        /**
         * Returns a new header without storing it; setHeaderText is what assigns header.
         */
        public final WygSectionHeaderView createHeader(String headerName) {
            return new WygSectionHeaderView(context, headerName);
        }

        public Section setSpaced(boolean spaced) {
            this.spaced = spaced;
            return this;
        }

        /**
         * Replaces any earlier header; it reaches the table only if called before attachTo.
         */
        public Section setHeaderText(String headerText) {
            header = createHeader(headerText);
            return this;
        }
    }
}
