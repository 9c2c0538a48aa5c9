package upgrade2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The text fields start as empty strings, so an item whose setters were never called returns ""
 * rather than null. itemType starts at 0 and is reported through MultiItemEntity.
 */
public class UpgradeListItem implements MultiItemEntity {
    public String title = "";
    public String subtitle = "";
    public String detail = "";
    public int itemType;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
