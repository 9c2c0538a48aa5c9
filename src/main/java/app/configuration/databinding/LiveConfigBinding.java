/*
 * Binds two nullable Boolean flags to a header: the two text views and an image take their
 * visibility from them, and the inner ConstraintLayout gets a background on full invalidation.
 * setFirstFlag and setSecondFlag store their value, set bit 0x1 or 0x2, and request a rebind;
 * invalidateAll sets bit 0x4. executeBindings takes and clears the flags under the lock and
 * unboxes each flag, reading null as false. It then writes only the views whose inputs are dirty.
 * Both text views always receive the same visibility value.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

import binding.BR2;

public class LiveConfigBinding extends SiteConfigFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by id; slots 0 to 4 are the views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.live_title_view, 5);
        sViewsWithIds.put(R.id.rvConfigItem, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameRoot;

    public LiveConfigBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LiveConfigBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.imageView.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. The 0x7 and 0x6 tests below treat it as if both flags
                // had changed, and it alone triggers the background at the end.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves both flags as they were.
        if (BR2.firstFlag == variableId) {
            setFirstFlag((java.lang.Boolean) variable);
        }
        else if (BR2.secondFlag == variableId) {
            setSecondFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondFlag(@Nullable java.lang.Boolean SecondFlag) {
        this.mSecondFlag = SecondFlag;
        synchronized(this) {
            // Bit 0x2 marks the second flag; it feeds the image block (mask 0x6) and the text
            // block (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.secondFlag);
        super.requestRebind();
    }
    @Override
    public void setFirstFlag(@Nullable java.lang.Boolean FirstFlag) {
        this.mFirstFlag = FirstFlag;
        synchronized(this) {
            // Bit 0x1 marks the first flag and reaches only the 0x7 blocks, so the image is not
            // rewritten when just this flag changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.firstFlag);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one value of each
        // flag.
        java.lang.Boolean firstFlag = mFirstFlag;
        boolean firstFlagGetZero = false;
        int textFirstViewINVISIBLETextFirstInt = 0;
        boolean secondFlagGetZeroBoolean = false;
        java.lang.Boolean secondFlag = mSecondFlag;
        int imageViewVISIBLEImageViewInt = 0;
        boolean secondFlagGetZero = false;
        // Starts true, which would mean GONE for the texts, but it is used only when a 0x7 bit is
        // set, and then it is recomputed first.
        boolean firstFlagOrSecondFlagGetZero = true;
        boolean imageViewINVISIBLEImageViewBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // read ViewDataBinding.safeUnbox(firstFlag)
                firstFlagGetZero = ViewDataBinding.safeUnbox(firstFlag);
            // 0x100 and 0x80 live only in this call. 0x80 means the first flag is false, so the
            // second flag must be read to settle the text visibility.
            if((dirtyFlags & 0x7L) != 0) {
                if(firstFlagGetZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs when the second flag changed or on full invalidation. A true second flag gives GONE
        // for the image's visibility tag and false for bindVisibleOrGone; a false one gives
        // VISIBLE and true.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(secondFlag)
                secondFlagGetZero = ViewDataBinding.safeUnbox(secondFlag);
            if((dirtyFlags & 0x6L) != 0) {
                if(secondFlagGetZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !secondFlagGetZero
                secondFlagGetZeroBoolean = !secondFlagGetZero;
                // read secondFlagGetZero ? View.GONE : View.VISIBLE
                imageViewVISIBLEImageViewInt = (secondFlagGetZero) ? View.GONE : View.VISIBLE;
                // read ViewDataBinding.safeUnbox(!secondFlagGetZero)
                imageViewINVISIBLEImageViewBoolean = ViewDataBinding.safeUnbox(secondFlagGetZeroBoolean);
        }

        // Covers a change to the first flag alone that leaves it false: bits 0x6 are clear, so the
        // second flag was not read above and is read here for its negation.
        if ((dirtyFlags & 0x80L) != 0) {


                // read ViewDataBinding.safeUnbox(secondFlag)
                secondFlagGetZero = ViewDataBinding.safeUnbox(secondFlag);
            if ((dirtyFlags & 0x6L) != 0) {
                if(secondFlagGetZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !secondFlagGetZero
                secondFlagGetZeroBoolean = !secondFlagGetZero;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // read firstFlagGetZero ? true : secondFlagGetZeroBoolean
                firstFlagOrSecondFlagGetZero = firstFlagGetZero ? true : secondFlagGetZeroBoolean;
            if((dirtyFlags & 0x7L) != 0) {
                if(firstFlagOrSecondFlagGetZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read firstFlagOrSecondFlagGetZero ? View.GONE : View.VISIBLE
                textFirstViewINVISIBLETextFirstInt = (firstFlagOrSecondFlagGetZero) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textFirst.setVisibility(textFirstViewINVISIBLETextFirstInt);
            // Each text's visibility is also passed to LoadingLayout.setVisibilityTag with the
            // same value, right after setVisibility.
            app.monitor.model.LoadingLayout.setVisibilityTag(this.textFirst, textFirstViewINVISIBLETextFirstInt);
            this.textSecond.setVisibility(textFirstViewINVISIBLETextFirstInt);
            app.monitor.model.LoadingLayout.setVisibilityTag(this.textSecond, textFirstViewINVISIBLETextFirstInt);
        }
        // Only the invalidate bit redraws the background, so setting either flag leaves it as it
        // is.
        if ((dirtyFlags & 0x4L) != 0) {

            // Uses color_green_gray and two common_size_8dp dimensions in the second and third
            // float positions; the other numeric arguments are zero.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.rootLayout, getColorFromResource(this.rootLayout, R.color.color_green_gray), null, 0.0f, this.rootLayout.getResources().getDimension(R.dimen.common_size_8dp), this.rootLayout.getResources().getDimension(R.dimen.common_size_8dp), 0.0f, 0.0f, 0, null, 0.0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.monitor.model.LoadingLayout.setVisibilityTag(this.imageView, imageViewVISIBLEImageViewInt);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.imageView, imageViewINVISIBLEImageViewBoolean);
        }
    }
	// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
