package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.AbstractList;

/**
 * Live view of an adapter's current data list, for the adapters and screens that read the list
 * as a field: every call goes to the list the adapter shows at that moment.
 */
public final class AdapterDataView<T> extends AbstractList<T> {
    private final BaseQuickAdapter<T, ?> adapter;

    public AdapterDataView(BaseQuickAdapter<T, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T get(int index) {
        return adapter.getData().get(index);
    }

    @Override
    public int size() {
        return adapter.getData().size();
    }

    @Override
    public T set(int index, T element) {
        return adapter.getData().set(index, element);
    }

    @Override
    public void add(int index, T element) {
        adapter.getData().add(index, element);
    }

    @Override
    public T remove(int index) {
        return adapter.getData().remove(index);
    }
}
