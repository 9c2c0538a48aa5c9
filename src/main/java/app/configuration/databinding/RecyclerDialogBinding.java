/*
 * Binds a dialog layout holding a recycler view, cancel and confirm texts, a selected-items text
 * and a checkable select-all view to a BranchSettingViewModel. setViewModel stores the model and
 * sets a dirty bit. executeBindings then reads the model's selected-text and select-all LiveData,
 * registers them as local fields 0 and 1, and pushes their values into the text view and the
 * checked state. Later LiveData changes arrive through onFieldChange, which sets the matching
 * dirty bit so that the next executeBindings refreshes only the affected view. All reads and
 * writes of dirtyFlags happen under the instance lock.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.velrotia.app.configuration.R;
import app.configsync.BranchSettingViewModel;

/**
 * 数据绑定类
 *
 */
public class RecyclerDialogBinding extends RecyclerDialogBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // recycler_view, cancel_tv and confirm_tv take slots 3 to 5; slots 1 and 2 are the tagged
        // views bound by expressions, and slot 0 is the root.
        viewIdMap.put(R.id.recycler_view, 3);
        viewIdMap.put(R.id.cancel_tv, 4);
        viewIdMap.put(R.id.confirm_tv, 5);
    }
    @NonNull
    public final TextView selectedTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public RecyclerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    public RecyclerDialogBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The CheckedTextView at slot 2 becomes the base class's titleText, which executeBindings
        // later checks or unchecks.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.CheckedTextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedTextView = (android.widget.TextView) bindings[1];
        this.selectedTextView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks 0xd and 0xe include it, so an
                // invalidate re-reads both LiveData values.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BranchSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable BranchSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model and, like 0x8, falls in both masks, so both LiveData are
            // looked up again and re-registered.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration calls: 0 for the selected text and 1 for
        // select-all.
        switch (localFieldId) {
                case 0 :
                    return onChangeStringLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeBooleanLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBooleanLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        // Only a whole-object change is acted on; any other field id returns false and leaves the
        // flags untouched.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStringLiveData(androidx.lifecycle.LiveData<java.lang.String> StringLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BranchSettingViewModel viewModel = this.viewModel;
        java.lang.String viewModelSelectedTextLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedTextLiveData = null;
        boolean safeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelectAllLiveData = null;
        java.lang.Boolean viewModelSelectAllLiveDataGetValue = null;

        // Bit map: 0x1 means the text LiveData changed, 0x2 the select-all LiveData changed, 0x4
        // the view model was set and 0x8 a full refresh. Example: a text change alone gives 0x1;
        // 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, so only the text view is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTextLiveData
                    viewModelSelectedTextLiveData = viewModel.getSelectedTextLiveData();
                }
                // Called even when the LiveData is null, so the earlier registration in slot 0 is
                // replaced and a model that was swapped out stops updating the view.
                updateLiveDataRegistration(0, viewModelSelectedTextLiveData);


                if (viewModelSelectedTextLiveData != null) {
                    // read viewModel.selectedTextLiveData.getValue()
                    viewModelSelectedTextLiveDataGetValue = viewModelSelectedTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectAllLiveData
                    viewModelSelectAllLiveData = viewModel.getSelectAllLiveData();
                }
                updateLiveDataRegistration(1, viewModelSelectAllLiveData);


                if (viewModelSelectAllLiveData != null) {
                    // read viewModel.selectAllLiveData.getValue()
                    viewModelSelectAllLiveDataGetValue = viewModelSelectAllLiveData.getValue();
                }


                // read safeUnbox(viewModel.selectAllLiveData.getValue())
                safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAllLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null text goes straight to the adapter, as happens when no view model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedTextView, viewModelSelectedTextLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.titleText.setChecked(safeUnbox);
        }
    }
}
