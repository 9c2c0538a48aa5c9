/*
 * Enables or disables an upload button from a LiveData<Boolean> on an upload view model; a
 * RecyclerView is only found by id. setCertFile stores the model and sets bit 0x2, a new value of
 * the observed LiveData arrives through onFieldChange and sets bit 0x1, and invalidateAll sets
 * 0x4. Any of the three makes executeBindings read uploadCompleted from the current model again,
 * move the observation in slot 0 to that LiveData, and enable the button only when its value is
 * true.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

import binding.BR;

public class FileRecycleBinding extends UpLoadCertBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.co_om_up_file_recycle, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public FileRecycleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the tagged upload button and slot 2 the RecyclerView mapped
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FileRecycleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the uploadCompleted LiveData.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (Button) bindings[1]
           );
        this.uploadButton.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        app.uploadcert.UploadFileViewModel certFile = this.mCertFile;

        boolean javaLangObjectCertFileGetUploadCompletedGetValueViewDataBindingSafeUnboxCertFileGetUploadCompletedJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> CertFileGetUploadCompleted = null;
        java.lang.Boolean certFileGetUploadCompletedGetValue = null;

        // All three bits lead here, because a new model, a new LiveData value and a full refresh
        // all need the same read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (certFile != null) {
                    // read certFile.uploadCompleted
                    CertFileGetUploadCompleted = certFile.getUploadCompleted();
                }
                // Registers even when the LiveData is null. Replacing or clearing the model
                // therefore drops the observer on the old LiveData and, when there is one,
                // observes the new LiveData.
                updateLiveDataRegistration(0, CertFileGetUploadCompleted);


                if (CertFileGetUploadCompleted != null) {
                    // read certFile.uploadCompleted.getValue()
                    certFileGetUploadCompletedGetValue = CertFileGetUploadCompleted.getValue();
                }


                // read ViewDataBinding.safeUnbox(certFile.uploadCompleted.getValue())
                javaLangObjectCertFileGetUploadCompletedGetValueViewDataBindingSafeUnboxCertFileGetUploadCompletedJavaLangObjectNull = ViewDataBinding.safeUnbox(certFileGetUploadCompletedGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean into false, so the button is disabled when the model,
            // its LiveData or the value is null.
            this.uploadButton.setEnabled(javaLangObjectCertFileGetUploadCompletedGetValueViewDataBindingSafeUnboxCertFileGetUploadCompletedJavaLangObjectNull);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, which falls inside the 0x7 mask.
            this.dirtyFlags = 4;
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
        // Only slot 0 exists; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onEnableChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> EnableObj, int fieldId){
        // Only an _all notification, which is how a LiveData value change is reported, marks bit
        // 0x1. Returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not the view model fails at the cast.
        if (BR.certFile == variableId) {
            setCertFile((app.uploadcert.UploadFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCertFile(@Nullable app.uploadcert.UploadFileViewModel CertFile) {
        this.mCertFile = CertFile;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.certFile);
        super.requestRebind();
    }

}
