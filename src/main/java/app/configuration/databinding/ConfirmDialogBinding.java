/*
 * Binds a dialog layout whose title, footer label and footer value texts come from three string
 * variables, while a guideline, a spacer and two action texts are only looked up by id. Each
 * setter stores its string, sets one dirty bit (0x1 result text, 0x2 title, 0x4 report name) and
 * requests a rebind, and invalidateAll sets 0x8 for a full refresh. executeBindings takes and
 * clears the bits under the lock and writes each text only when its own bit or 0x8 is set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;

import binding.BR;

public class ConfirmDialogBinding extends ReportCreatedResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 7 are found by id and slots 1 to 3 are the three text views located by their
        // tags. Slot 0 is the root, which makes eight slots in all.
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.negative_tv, 6);
        sViewsWithIds.put(R.id.positive_tv, 7);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: guideline 5,
        // negative 6, positive 7, space 4, then the three texts 1 to 3.
        super(bindingComponent, root, 0, (Guideline) bindings[5], (TextView) bindings[6], (TextView) bindings[7]
           , (Space) bindings[4], (AppCompatTextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]
           );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        this.footerValue.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter that runs during this pass
        // also leaves a bit set for the next pass.
        java.lang.String resultText = this.mResultText;
        java.lang.String createdTitle = this.mCreatedTitle;
        java.lang.String reportName = this.mReportName;

        // 0xa means the title (0x2) or a full refresh (0x8). Example: after only setReportName the
        // flags are 0x4, so this block and the next are skipped and only footerValue is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.actionText, createdTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, resultText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.footerValue, reportName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which every block in executeBindings tests, so all
            // three texts are rewritten.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only plain strings are bound, so there are no observed fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the three strings is rejected with false.
        if (BR.resultText == variableId) {
            setResultText((java.lang.String) variable);
        }
        else if (BR.createdTitle == variableId) {
            setCreatedTitle((java.lang.String) variable);
        }
        else if (BR.reportName == variableId) {
            setReportName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultText(@Nullable java.lang.String ResultText) {
        this.mResultText = ResultText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultText);
        super.requestRebind();
    }
    @Override
    public void setReportName(@Nullable java.lang.String ReportName) {
        // Bit 0x4 feeds only the footerValue block.
        this.mReportName = ReportName;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.reportName);
        super.requestRebind();
    }
    @Override
    public void setCreatedTitle(@Nullable java.lang.String CreatedTitle) {
        this.mCreatedTitle = CreatedTitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.createdTitle);
        super.requestRebind();
    }

}
