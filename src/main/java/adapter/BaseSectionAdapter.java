package adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's header-and-item lists on BRVAH's BaseSectionQuickAdapter; header rows are
 * bound through convertHead unless a subclass overrides convertHeader itself.
 */
public abstract class BaseSectionAdapter<T extends SectionEntity, VH extends BaseViewHolder>
        extends BaseSectionQuickAdapter<T, VH> {
    /**
     * The shown data list under the name the screens read it by.
     */
    public final List<T> data = new AdapterDataView<>(this);

    public BaseSectionAdapter(@LayoutRes int sectionHeadResId, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHeader(@NonNull VH helper, @NonNull T item) {
        convertHead(helper, item);
    }

    public void convertHead(@NonNull VH helper, @NonNull T item) {
    }
}
