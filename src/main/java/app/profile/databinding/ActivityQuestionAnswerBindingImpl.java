/*
 * Concrete binding for activity_question_answer that turns one variable, answered, into the
 * horizontal padding of rootLayout. setAnswered stores the value, sets flag 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears both bits under the
 * object lock, then recomputes the padding if either bit was set. Views are located once by
 * mapBindings; slots 0 and 1 come from tags in the layout, and VIEWS_WITH_IDS supplies the rest.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.BR;
import com.velrotia.app.profile.R;

/**
 * 我 - 我的问题
 */
public class ActivityQuestionAnswerBindingImpl extends ActivityQuestionAnswerBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The ids fill slots 2 to 5, and tagged views fill slots 0 and 1, so mapBindings must be
        // given an array size of 6.
        VIEWS_WITH_IDS.put(R.id.scr_view, 2);
        VIEWS_WITH_IDS.put(R.id.tv_name, 3);
        VIEWS_WITH_IDS.put(R.id.pictures, 4);
        VIEWS_WITH_IDS.put(R.id.img, 5);
    }

    /**
     * -1 marks everything dirty until invalidateAll replaces it in the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * ActivityQuestionAnswerBindingImpl
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     */
    public ActivityQuestionAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityQuestionAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[5],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
            (android.widget.LinearLayout) bindings[4],
            (android.widget.LinearLayout) bindings[0],
            (androidx.core.widget.NestedScrollView) bindings[2],
            (android.widget.TextView) bindings[3]);
        // Both tagged views have their mapping tags cleared, so the tags are not read again as
        // binding markers.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 does not include the answered bit, but executeBindings tests the mask 0x3, so
            // the padding is still applied on the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding does not hold that
        // variable.
        if (BR.answered == variableId) {
            setAnswered((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnswered(@Nullable Boolean answered) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        super.answered = answered;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.answered);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying the flags and resetting them under the lock means a setAnswered that arrives
            // during binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean answered = this.answered;
        float commonSize0DpCommonSize12Dp;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null answered into false, so null behaves like not answered.
            boolean answeredValue = androidx.databinding.ViewDataBinding.safeUnbox(answered);
            // Bits 0x8 and 0x4 are set only in the local copy, and nothing below reads them.
            dirtyFlags |= answeredValue ? 0x8L : 0x4L;
            // no horizontal padding once answered, 12dp otherwise
            commonSize0DpCommonSize12Dp = answeredValue?this.rootLayout.getResources().getDimension(R.dimen.common_size_0dp):this.rootLayout.getResources().getDimension(R.dimen.common_size_12dp);
        } else {
            // This value is used only when the padding calls are skipped by the same mask test.
            commonSize0DpCommonSize12Dp = 0.0F;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, answered true gives common_size_0dp at both start and end, and false or
            // null gives common_size_12dp at both.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootLayout, commonSize0DpCommonSize12Dp);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rootLayout, commonSize0DpCommonSize12Dp);
        }
    }
    /* flag mapping
        flag 0 (0x1L): answered
        flag 1 (0x2L): null
    flag mapping end*/
}
