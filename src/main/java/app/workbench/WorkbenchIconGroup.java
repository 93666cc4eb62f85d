package app.workbench;

import com.quavano.model.workbench.dto.WygIconVo;

import java.util.List;

/**
 * Row item for a multi-type list. getItemType returns the stored itemType, meant to be one of the
 * four constants, to pick the row type. name and icons carry the group's title and its icon
 * entries.
 */
public class WorkbenchIconGroup implements com.chad.library.adapter.base.entity.MultiItemEntity {
    /**
     * These are the row types an item can report, but setItemType and the constructor accept any
     * int.
     */
    public static final int ITEM_TYPE_ONE = 1;
    public static final int ITEM_TYPE_TWO = 2;
    public static final int ITEM_TYPE_THREE = 3;
    public static final int ITEM_TYPE_FOUR = 4;

    public int itemType;
    public List<WygIconVo> icons;
    public String name;

    public WorkbenchIconGroup(int itemType, String name, List<WygIconVo> icons) {
        this.itemType = itemType;
        this.name = name;
        this.icons = icons;
    }

    public List<WygIconVo> getIcons() {
        return icons;
    }

    public String getName() {
        return name;
    }

    public void setIcons(List<WygIconVo> icons) {
        this.icons = icons;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
