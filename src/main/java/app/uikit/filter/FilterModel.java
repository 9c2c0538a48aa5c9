/*
 * Holds a filter's choice beans and an optional formatter for their display names; clear unchecks
 * every bean so the filter can be reset.
 */
package app.uikit.filter;

import com.velrotia.app.uikit.bean.CheckBean;

import java.util.List;

/**
 * 筛选实体
 */
public class FilterModel<ITEM> implements Clearable {
    public List<CheckBean<ITEM>> items;
    public ItemNameFormatter<ITEM> nameFormatter;

    public FilterModel() {}

    /**
     * Used by clear for each bean; resetBean does the same.
     */
    public static void uncheckBean(CheckBean<?> bean) {
        bean.setChecked(false);
    }

    public static void resetBean(CheckBean<?> checkBean) {
        checkBean.setChecked(false);
    }

    @Override
    public void clear() {
        // When items is null, clear does nothing.
        if (items != null) {
            items.forEach(FilterModel::uncheckBean);
        }
    }

    public List<CheckBean<ITEM>> getItems() {
        return items;
    }

    public ItemNameFormatter<ITEM> getNameFormatter() {
        return nameFormatter;
    }

    public void setItems(List<CheckBean<ITEM>> items) {
        this.items = items;
    }

    public void setNameFormatter(ItemNameFormatter<ITEM> nameFormatter) {
        this.nameFormatter = nameFormatter;
    }

    /**
     * get item name for display
     */
    public interface ItemNameFormatter<ITEM> {
        /**
         * FilterChoiceAdapter uses the returned string to replace the row's name text.
         */
        String format(ITEM item);
    }

    public interface NameProvider<NAME> {
        String getName(NAME name);
    }
}
