package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * Base of the app's single-layout lists on BRVAH's BaseQuickAdapter. Rows are bound through
 * bindItem, bindViewHolder or convertItem, whichever a subclass overrides (convert calls them in
 * that chain), and the list setters the screens use all replace the shown data.
 */
public abstract class AdapterView2<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * The shown data list under the names the subclasses and screens read it by.
     */
    public final List<T> data = new AdapterDataView<>(this);
    public final List<T> dataList = data;
    public final List<T> items = data;

    public AdapterView2(int layoutResId) {
        super(layoutResId);
    }

    public AdapterView2(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull VH holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(@NonNull VH holder, T item) {
        bindViewHolder(holder, item);
    }

    public void bindViewHolder(@NonNull VH holder, T item) {
        convertItem(holder, item);
    }

    public void convertItem(@NonNull VH holder, T item) {
    }

    @Override
    protected void convert(@NonNull VH holder, T item, @NonNull List<?> payloads) {
        convertPayloads(holder, item, payloads);
    }

    public void convertPayloads(@NonNull VH holder, T item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
    }

    public void addDataAt(int position, @NonNull T item) {
        addData(position, item);
    }

    public void replaceList(@Nullable List<T> list) {
        super.setList(list);
    }

    public void setList(@Nullable List<T> list) {
        replaceList(list);
    }

    public void setNewData(@Nullable Collection<? extends T> list) {
        super.setList(list);
    }

    public void setData(@Nullable List<T> list) {
        setList(list);
    }

    public void submitList(@Nullable List<T> list) {
        setList(list);
    }

    public void setDataList(@Nullable List<T> list) {
        setList(list);
    }
}
