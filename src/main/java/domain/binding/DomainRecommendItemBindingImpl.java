/*
 * Concrete binding for the recommended-address item. Construction maps the layout's views into a
 * two-slot array, with slot 0 the root and slot 1 the name text view via idToViewMap, records this
 * binding on the root and marks everything dirty. dirtyFlags drives hasPendingBindings, and every
 * access to it is synchronized on the instance. setDomainName and setVariable only store the
 * value, and executeBindings writes nothing to the views.
 */
package domain.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.comp.uikit.R;
import com.velrotia.comp.uikit.bean.RecommendDomainInfo;

public class DomainRecommendItemBindingImpl extends DomainRecommendItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray idToViewMap;

    static {
        idToViewMap = new SparseIntArray();
        // Sends the name view's id to slot 1, the index the constructor casts to TextView.
        idToViewMap.put(R.id.domain_recommend_domain_item_name, 1);
    }

    @NonNull
    public final LinearLayout root;

    public long dirtyFlags;

    public DomainRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root in slot 0 plus the one mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, idToViewMap));
    }

    public DomainRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // All bits set before invalidateAll, called at the end of this constructor, replaces the
        // value with 2.
        this.dirtyFlags = -1L;

        this.root = (LinearLayout) bindings[0];
        // Clears the root's existing tag before setRootTag records this binding on the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so a field change never asks
        // for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Trace: after construction the flags are 2, so this returns true; once
            // executeBindings sets them to 0 it returns false until invalidateAll runs again.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Asks the library to run executeBindings later rather than right away.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Returns false for any other variable id so the caller knows it was not handled; a value
        // that is not a DomainNameBean throws ClassCastException at the cast.
        if (bindingids.DataBindingIds.domainName == variableId) {
            setDomainName((RecommendDomainInfo.DomainNameBean) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setDomainName(@Nullable RecommendDomainInfo.DomainNameBean domainName) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.domainName = domainName;
    }
}
