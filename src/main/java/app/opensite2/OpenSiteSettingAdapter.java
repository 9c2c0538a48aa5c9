/*
 * RecyclerView multi-type adapter for open-site setting or configuration rows, with normal rows as
 * type 1 and a footer as type 2. The constructor registers both layouts, and updateItems sets a
 * new list and installs a DiffUtil callback. That callback compares two items only when they share
 * a type: normal rows by data id for identity and by data toString for content, footer rows by
 * title for both.
 */
package app.opensite2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import java.util.List;

/**
 * 开局设置适配器
 */
public class OpenSiteSettingAdapter extends MultiTypeAdapter<GenericItem<OpenSiteSettingOrConfigItem>> {

    public OpenSiteSettingAdapter() {
        super(null, 0);
        registerItemTypes();
    }

    // 类型1为普通项，类型2为底部项
    public final void registerItemTypes() {
        addItemType(1, normalLayoutId());
        addItemType(2, footerLayoutId());
    }

    /**
     * The layout ids come from overridable methods, so a subclass can supply other layouts; they
     * are read when registerItemTypes runs, which is inside the constructor.
     */
    public int footerLayoutId() {
        return R.layout.item_setting_or_config_footer;
    }

    public int normalLayoutId() {
        return R.layout.item_setting_or_config_normal;
    }

    /**
     * 设置列表
     *
     * @param itemList 列表数据
     */
    public void updateItems(List<GenericItem<OpenSiteSettingOrConfigItem>> itemList) {
        setItemList(itemList);
        setDiffCallback(new DiffUtil.ItemCallback<GenericItem<OpenSiteSettingOrConfigItem>>() {
            @Override
            public boolean areItemsTheSame(@NonNull GenericItem<OpenSiteSettingOrConfigItem> oldItem,
                                           @NonNull GenericItem<OpenSiteSettingOrConfigItem> newItem) {
                // Normal rows match by data id through TextUtils.equals, which treats two null ids
                // as equal; getData must be non-null for type 1 items.
                if (isNormalPair(oldItem.getItemType(), newItem.getItemType())) {
                    return TextUtils.equals(oldItem.getData().getId(), newItem.getData().getId());
                } else if (isFooterPair(oldItem.getItemType(), newItem.getItemType())) {
                    return TextUtils.equals(oldItem.getTitle(), newItem.getTitle());
                }
                // Mixed-type pairs, or types other than 1 and 2, never count as the same item, so
                // DiffUtil handles them as a removal plus an insertion.
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull GenericItem<OpenSiteSettingOrConfigItem> oldItem,
                                              @NonNull GenericItem<OpenSiteSettingOrConfigItem> newItem) {
                if (isNormalPair(oldItem.getItemType(), newItem.getItemType())) {
                    // Content equality depends entirely on the data's toString; a changed field
                    // that toString leaves out does not cause a rebind.
                    return TextUtils.equals(oldItem.getData().toString(), newItem.getData().toString());
                } else if (isFooterPair(oldItem.getItemType(), newItem.getItemType())) {
                    return TextUtils.equals(oldItem.getTitle(), newItem.getTitle());
                }
                return false;
            }
        });
    }

    /**
     * True only when both types are 1; for example the pair (1, 2) gives false.
     */
    public final boolean isNormalPair(int oldType, int newType) {
        return oldType == 1 && newType == 1;
    }

    public final boolean isFooterPair(int oldType, int newType) {
        return oldType == 2 && newType == 2;
    }
}
