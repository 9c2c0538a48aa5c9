package baseadapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.AdapterDataView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's multi-type lists on BRVAH's BaseMultiItemQuickAdapter: a layout per item
 * type. Rows are bound through onBindViewHolder(holder, item) and then bindItem, whichever a
 * subclass overrides, and the list setters the screens use all replace the shown data.
 */
public abstract class AdapterBase<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, VH> {
    /**
     * The shown data list under the names the subclasses and screens read it by.
     */
    public final List<T> data = new AdapterDataView<>(this);
    public final List<T> items = data;

    public AdapterBase(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected void convert(@NonNull VH holder, T item) {
        onBindViewHolder(holder, item);
    }

    public void onBindViewHolder(@NonNull VH holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(@NonNull VH holder, T item) {
    }

    public void registerLayout(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }

    public void updateData(@Nullable List<T> list) {
        setList(list);
    }

    public void setItems(@Nullable List<T> list) {
        setList(list);
    }

    public void setItemList(@Nullable List<T> list) {
        setList(list);
    }

    public void setData(@Nullable List<T> list) {
        setList(list);
    }
}
