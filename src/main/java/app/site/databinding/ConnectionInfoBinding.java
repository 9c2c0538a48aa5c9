/*
 * Binds one login-history card. mapBindings collects six views: the card cell at slot 0 and the
 * title and four description items at slots 1 to 5. The constructor forwards them to the parent.
 * The class keeps only a dirty flag, which invalidateAll sets and executeBindings clears. It has
 * no variables of its own, and setVariable returns true for any id without storing anything.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPCardTitleView;
import com.velrotia.jalrevia.list.DPListDescItemView;

/**
 * 登录信息的BINDING类
 */
public class ConnectionInfoBinding extends LoginHistoryItemBinding {
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable public static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvConnect, 2);
        sViewsWithIds.put(R.id.tvUser, 3);
        sViewsWithIds.put(R.id.tvIp, 4);
        sViewsWithIds.put(R.id.tvLastTime, 5);
    }

    /**
     * 登录信息的BINDING类的初始化
     *
     * @param component 传递过来的component
     * @param root 传递过来的root
     * @param bindings root对象
     */
    public ConnectionInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent's order differs from slot order: card (0), connect (2), IP (4), last time
        // (5), title (1), user (3). The id map and these casts must change together.
        super(component, root, 0, (DPCardBaseCell) bindings[0], (DPListDescItemView) bindings[2],
                (DPListDescItemView) bindings[4], (DPListDescItemView) bindings[5],
                (DPCardTitleView) bindings[1], (DPListDescItemView) bindings[3]);
        this.cardCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 stays until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // 线程阻塞
        synchronized (this) {
            // Clearing to zero is all the pass does. No view is written here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // 数据是否绑定(true:还未绑定，false:数据已绑定)
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. Any non-zero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id, including a null value, although nothing is stored.
        return variableSet;
    }

    /**
     * 登录信息的BINDING类的初始化
     *
     * @param component 传递过来的component
     * @param root 传递过来的root
     */
    public ConnectionInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 slots: the card cell plus the five mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
}
