/*
 * Binds region list rows in a grouped card layout. onGroupItemSorted stores a background on each
 * item from its place in its group, and convert later applies that background along with the group
 * header, divider, title and chosen-state color.
 */
package app.site.zone;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.log.AppLogger;
import app.region.ZoneItemAdapter;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.ZoneItemEntity;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.List;

/**
 * LanleRioZoneAdapter 高默版分区adapter
 */
public class LanleRioZoneAdapter extends ZoneItemAdapter {
    public static final String TAG = "LanleRioZoneAdapter";

    /**
     * Instantiates a new site hmzone adapter.
     *
     * @param data the data
     */
    public LanleRioZoneAdapter(@Nullable List<ZoneItemEntity> data) {
        super(R.layout.site_hm_content_zone_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ZoneItemEntity zoneItemEntity) {
        // Null entries are logged and left unbound.
        if (zoneItemEntity == null) {
            AppLogger.info(TAG, "convert zoneItemEntity is null");
            return;
        }
        String groupName = zoneItemEntity.getGroupName();
        // The group letter header shows only on items flagged isShowGroup.
        helper.setGone(R.id.txtIndex, !zoneItemEntity.isShowGroup());
        // 显示字母分割线的对应标题name
        helper.setText(R.id.txtIndex,groupName);
        DPGeneralListCell cell = helper.getView(R.id.contentRegion);
        cell.setDividerVisible(zoneItemEntity.isShowLine());
        cell.setTitle(zoneItemEntity.getAreaName());
        cell.getBinding().header.rightGroup.setTextColor(getTextColor(zoneItemEntity.isShowChoose()));
        // Uses the drawable stored earlier by onGroupItemSorted, so that call has to run first for
        // the corners to match the item's position.
        helper.getView(R.id.contentBg).setBackgroundResource(zoneItemEntity.getBackBg());
        // Resource id 0 removes any background from the action layout.
        cell.getBinding().actionLayout.setBackgroundResource(0);
    }

    @Override
    @ColorInt
    public int getTextColor(boolean chosen) {
        // Uses the accent color only when mHighlightChosen is set and the item is chosen;
        // otherwise it uses the primary color.
        if (mHighlightChosen && chosen) {
            return getContext().getResources().getColor(R.color.colorAccent);
        } else {
            return getContext().getResources().getColor(R.color.dp_color_primary);
        }
    }

    @Override
    public void onGroupItemSorted(int index, List<Integer> tailIds, ZoneItemEntity item) {
        if (item == null || tailIds == null) {
            return;
        }
        // An empty id list gives the item a card rounded on all corners.
        if (tailIds.size() == 0) {
            item.setBackBg(R.drawable.uikit_shape_card_panel_bg_rounded);
            return;
        }
        // The Integer unboxes, so ids compare by value. E.g. with ids [3,4,5], index 3 gets the
        // rounded top, 5 the rounded bottom and 4 the unrounded middle; with a single id [3],
        // index 3 matches the top check first.
        boolean isTop = tailIds.get(0) == index;
        boolean isBottom = tailIds.get(tailIds.size() - 1) == index;
        if (isTop) {
            item.setBackBg(R.drawable.uikit_shape_card_panel_bg_rounded_top);
        } else if (isBottom) {
            item.setBackBg(R.drawable.uikit_shape_card_panel_bg_rounded_bottom);
        } else {
            item.setBackBg(R.drawable.uikit_shape_card_panel_bg_un_rounded);
        }
    }
}
