/*
 * Shows one entry of a file list: its name, an icon chosen from the file's kind, a detail line,
 * and a bottom divider whose visibility follows an enabled flag. Three setters each raise their
 * own dirty bit. executeBindings snapshots the bits and, from the file's isFile result, adds
 * branch bits so that only the chosen side is computed. A regular file gets a zip or plain icon
 * and a "size  |  datetime" line. Anything else, including a null file, gets a directory icon
 * based on its children and a count line.
 */
package app.uikit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.uikit.R;

import java.io.File;

public class FileItemBinding3 extends FileItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline and the right-side image have no expressions, so they are found by id and
        // stored in slots 5 and 6 of the seven-slot array.
        sViewsWithIds.put(R.id.hCenterLine, 5);
        sViewsWithIds.put(R.id.right, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.view.View bottomView;

    public FileItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FileItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.iconImage.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.bottomView = (android.view.View) bindings[4];
        this.bottomView.setTag(null);
        setRootTag(root);
        // 0x8 is the full-rebind bit, so the first pass computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Values must match the boxed types in the casts below, so a wrong type for a known id
        // throws ClassCastException; an unknown id returns false.
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.file == variableId) {
            setFile((java.io.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // count feeds only the directory detail text, so a count change never reloads the icon
            // or the name, because mask 0xc excludes bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setFile(@Nullable java.io.File File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.file);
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
            // Snapshots and clears the flags under the lock, so bits set by a setter during this
            // pass survive for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        java.lang.Integer count = mCount;
        java.io.File file = mFile;
        java.lang.String javaLangStringsBDateTimeFileFileSizeFileJavaLangString = null;
        java.lang.String countItemJavaLangString = null;
        java.lang.String javaLangStringFileName = null;
        boolean isFileJavaIoFileExistsJavaLangObjectNull = false;
        Drawable directoryIcon = null;
        Drawable fileIcon = null;
        Drawable icon = null;
        java.lang.String infoText = null;

        int enabledViewGONEViewVISIBLE = 0;

        // 0x9 means enabled changed or a full rebind. safeUnbox turns a null enabled into false,
        // so true hides bottomView (GONE) while false or null shows it.
        if ((dirtyFlags & 0x9L) != 0) {
                // read enabled ? View.GONE : View.VISIBLE
                boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= enabledUnboxed ? 0x20L : 0x10L;
                }
                enabledViewGONEViewVISIBLE = ((enabledUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xe means count, file or a full rebind, and all three need isFile to choose between the
        // file and directory detail text. A null file leaves the flag false and so follows the
        // directory branch.
        if ((dirtyFlags & 0xeL) != 0) {

                if (file != null) {
                    // read File.isFile
                    isFileJavaIoFileExistsJavaLangObjectNull = file.isFile();
                }
                // Under 0xc (file or full), 0x80 marks the file-icon branch and 0x40 the
                // directory-icon branch. Bits 0x200 and 0x100 below do the same for the detail
                // text under the wider 0xe mask.
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= isFileJavaIoFileExistsJavaLangObjectNull ? 0x80L : 0x40L;
                }
                // For example, if only count changed on a regular file, 0xc is clear so neither
                // the icon nor the name is touched, but 0x200 is set and the size line is rebuilt.
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= isFileJavaIoFileExistsJavaLangObjectNull ? 0x200L : 0x100L;
                }
                // The name is read only when the file or full bit is set, which is the same
                // condition under which nameText is written.
                if ((dirtyFlags & 0xcL) != 0 && file != null) {
                    // read File.getName()
                    javaLangStringFileName = file.getName();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // file size and modification time, separated by "  |  "
                java.lang.String fileSize = FileUtils.getFileSize(file);
                // A null file gives a time of 0 here, and FileUtils.getFileSize receives the null
                // unchanged.
                long lastModified = (file != null) ? file.lastModified() : 0L;
                javaLangStringsBDateTimeFileFileSizeFileJavaLangString =
                        fileSize + "  |  " + DateUtils.getDatetime(lastModified);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // This is plain string concatenation: a count of 3 becomes "3" followed by the
                // R.string.item text, and a null count becomes "null" followed by it.
                countItemJavaLangString = count + nameText.getResources().getString(R.string.item);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // directory icon depends on whether the directory has children
                File[] children = FileUtils.collectFilePath((file != null) ? file.getAbsolutePath() : null);
                // A null or zero-length listing counts as no children and selects the
                // empty-directory icon.
                boolean hasChildren = children != null && children.length > 0;
                if ((dirtyFlags & 0x40L) != 0) {
                    dirtyFlags |= hasChildren ? 0x2000L : 0x1000L;
                }
                directoryIcon = AppCompatResources.getDrawable(iconImage.getContext(),
                        hasChildren ? R.drawable.icon_dir_have_children : R.drawable.icon_dir_empty);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // The zip test is a case-sensitive suffix check on the name, so "a.zip" gets the
                // zip icon and "a.ZIP" gets the plain one.
                boolean isZip = javaLangStringFileName != null && javaLangStringFileName.endsWith(".zip");
                if ((dirtyFlags & 0x80L) != 0) {
                    dirtyFlags |= isZip ? 0x800L : 0x400L;
                }
                fileIcon = AppCompatResources.getDrawable(iconImage.getContext(),
                        isZip ? R.drawable.icon_file_zip : R.drawable.icon_file_normal);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The icon from the branch that was not taken was never loaded and stays null, so
                // the ternary picks the icon loaded for this branch.
                icon = isFileJavaIoFileExistsJavaLangObjectNull ? fileIcon : directoryIcon;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Uses the same isFile choice for the text: the size and date line for regular
                // files, and the count line otherwise.
                infoText = isFileJavaIoFileExistsJavaLangObjectNull ? javaLangStringsBDateTimeFileFileSizeFileJavaLangString : countItemJavaLangString;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Each write is guarded by the same mask that guarded its computation, so a view is
            // touched only when one of its inputs changed.
            TextViewBindingAdapter.setText(this.sizeText, infoText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, javaLangStringFileName);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.bottomView.setVisibility(enabledViewGONEViewVISIBLE);
        }
    }
    // dirty flag: bits 0-2 are enabled, count and file, bit 3 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
