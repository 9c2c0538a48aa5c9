/*
 * Adapter for zone rows grouped by group name. sortGroup runs when the adapter is built and on
 * every setNewData. It records the positions of each group in mGroupIndexMap and sets on each item
 * whether to show the group header and the divider line. convert then reads those flags when
 * binding a row. getGroupIndex finds the first row of a group, and mHighlightChosen decides
 * whether chosen rows get the highlight color.
 */
package app.region;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.AdapterView2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.Kits;
import app.log.AppLogger;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.ZoneItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

/**
 * 地区Adapter
 *
 */
public class ZoneItemAdapter extends AdapterView2<ZoneItemEntity, BaseViewHolder> {
    public static final String TAG = "ZoneItemAdapter";

    /**
     * 地区分组：map中key是地区领域；value是某一地区的所属的索引
     */
    public TreeMap<String, List<Integer>> mGroupIndexMap = new TreeMap<>();

    /**
     * Off by default, so chosen rows keep the primary color until setHighlightChosen(true).
     */
    public boolean mHighlightChosen;

    /**
     * 初始化ZoneItemAdapter
     *
     * @param zoneItemData 地区的list
     */
    public ZoneItemAdapter(@Nullable List<ZoneItemEntity> zoneItemData) {
        this(R.layout.uikit_adapter_zone_item, zoneItemData);
    }

    /**
     * 初始化ZoneItemAdapter
     *
     * @param layoutResId  xml获取
     * @param zoneItemData 地区的list
     */
    public ZoneItemAdapter(int layoutResId, @Nullable List<ZoneItemEntity> zoneItemData) {
        super(layoutResId, zoneItemData);
        // super runs first so the adapter holds the list, then the flags are computed on those
        // same items.
        sortGroup(zoneItemData);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ZoneItemEntity item) {
        if (item == null) {
            AppLogger.info(TAG, "convert zoneItemEntity is null");
            return;
        }
        String group = item.getGroupName();
        // The header is gone unless this item starts a group, and the line shows unless the item
        // is last in its group.
        helper.setGone(R.id.ll_zone_item, !item.isShowGroup());
        helper.setVisible(R.id.zone_item_line, item.isShowLine());
        helper.setText(R.id.zone_item_group, group);
        String areaName = item.getAreaName();
        int id = R.id.zone_item_name;
        // A null area name is shown as empty text.
        helper.setText(id, areaName == null ? "" : areaName);
        helper.setTextColor(id, getTextColor(item.isShowChoose()));
    }

    /**
     * 获取要选中的索引
     *
     * @param groupName 分组的名称
     * @return 索引的值 如果为-1，还没查询到；如果不是-1，查询到索引值
     */
    public int getGroupIndex(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            AppLogger.info(TAG, "getGroupIndex group is empty");
            return -1;
        }
        // Scans from the top and returns on the first match, so the result is the position of the
        // group's first row.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ZoneItemEntity item = getItem(i);
            if (item == null) {
                continue;
            }
            if (item.getGroupName().equals(groupName)) {
                return i;
            }
        }
        return -1;
    }

    @ColorInt
    public int getTextColor(boolean isChosen) {
        // Both the adapter flag and the item's chosen state are needed for the highlight color.
        if (mHighlightChosen && isChosen) {
            return getContext().getResources().getColor(R.color.color_007dff);
        } else {
            return getContext().getResources().getColor(R.color.dp_color_primary);
        }
    }

    /**
     * 设置是否高亮选中的地区
     *
     * @param highlightChosen boolean
     */
    public void setHighlightChosen(boolean highlightChosen) {
        mHighlightChosen = highlightChosen;
    }

    /**
     * First pass: an item shows a header when its group differs from the previous non-null item.
     * oldGroup starts as "", so the first item shows one unless its group is "". For groups A, A,
     * B the headers are true, false, true.
     */
    public final void sortGroup(List<ZoneItemEntity> data) {
        // Returns before clear(), so the map from the previous data is left as it was.
        if (Kits.isEmpty(data)) {
            AppLogger.info(TAG, "sortGroup data is empty");
            return;
        }
        mGroupIndexMap.clear();
        int dataSize = data.size();
        String oldGroup = "";
        for (int i = 0; i < dataSize; i++) {
            ZoneItemEntity item = data.get(i);
            // Null entries are skipped without updating oldGroup, so a null between two A items
            // does not start a new header.
            if (item == null) {
                continue;
            }
            String currentGroup = item.getGroupName();
            List<Integer> indexList = mGroupIndexMap.get(currentGroup);
            if (indexList == null) {
                indexList = new ArrayList<>();
            }
            indexList.add(i);
            item.setShowGroup(!oldGroup.equals(currentGroup));
            mGroupIndexMap.put(currentGroup, indexList);
            oldGroup = currentGroup;
        }

        int newDataSize = data.size();
        for (int i = 0; i < newDataSize; i++) {
            ZoneItemEntity item = data.get(i);
            if (item == null) {
                continue;
            }
            String currentGroup = item.getGroupName();
            List<Integer> indexList = mGroupIndexMap.get(currentGroup);
            if (indexList != null && indexList.size() > 0) {
                // Second pass: the line is hidden only on the last index recorded for the item's
                // group. For A, A, B the lines are true, false, false; for A, B, A the first A
                // keeps its line because the last A is at index 2.
                item.setShowLine(indexList.get(indexList.size() - 1) != i);
            } else {
                item.setShowLine(true);
            }
            // Called for each non-null item after its flags are set, giving subclasses the
            // position and its group's position list; the base method does nothing.
            onGroupItemSorted(i, indexList, item);
        }
    }

    public void onGroupItemSorted(int position, List<Integer> groupIndexList, ZoneItemEntity currentEntity) {
    }

    @Override
    public void setNewData(@NonNull Collection<? extends ZoneItemEntity> newData) {
        // Only List inputs get their flags recomputed; other collections pass to the base adapter
        // unchanged.
        if (newData instanceof List) {
            sortGroup((List<ZoneItemEntity>) newData);
        }
        super.setNewData(newData);
    }
}
