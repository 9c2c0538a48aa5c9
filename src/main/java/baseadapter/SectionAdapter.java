package baseadapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.AdapterView2;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's sectioned lists: header rows use the header layout and are bound by
 * bindHeader; every other row uses the layout registered for its item type and is bound by
 * bindItem.
 */
public abstract class SectionAdapter<T extends SectionEntity, VH extends BaseViewHolder> extends AdapterView2<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public SectionAdapter(@LayoutRes int headerLayoutResId, @Nullable List<T> data) {
        super(0, data);
        layouts.put(SectionEntity.HEADER_TYPE, headerLayoutResId);
    }

    public void registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @NonNull
    @Override
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @Override
    protected void convert(@NonNull VH holder, T item) {
        if (item.isHeader()) {
            bindHeader(holder, item);
        } else {
            bindItem(holder, item);
        }
    }

    public void bindHeader(@NonNull VH holder, @NonNull T item) {
    }
}
