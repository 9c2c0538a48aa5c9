/*
 * Binds a LoginVersionDownloadEntity to a download row. Its file name goes to versionTv and its
 * getTotalSizeByUnit text goes to sizeTv, and the root layout gets a rounded container background.
 * The dirty bits follow the same scheme: 0x1 from setDownloadEntity and 0x2 from invalidateAll,
 * with the texts refreshed when either bit is set.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingids.BR;

import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.LoginVersionDownloadEntity;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.huawei.uikit.hwprogressbutton.widget.HwProgressButton;

public class VersionDownloadBinding extends ChargeDownloadBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The icon and the download button are found by id and placed in slots 3 and 4. Slots 1
        // and 2 hold the two text views, and slot 0 holds the root.
        viewIdMap.put(R.id.charge_file_icon, 3);
        viewIdMap.put(R.id.btn_download_file, 4);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    public VersionDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the two text views, the icon and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5, includedLayouts, viewIdMap));
    }

    public VersionDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button, icon, versionTv and sizeTv in that order, which is why
        // slot 4 is passed first.
        super(bindingComponent, root, 0, (HwProgressButton) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.versionTv.setTag(null);
        this.sizeTv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDownloadEntity(@Nullable LoginVersionDownloadEntity downloadEntity) {
        this.mDownloadEntity = downloadEntity;
        synchronized (this) {
            // The OR keeps a pending full invalidation.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.downloadEntity);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the downloadEntity id is accepted; any other id returns false.
        if (BR.downloadEntity == variableId) {
            setDownloadEntity((LoginVersionDownloadEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and zeroes the flags inside the lock, so a setter that runs meanwhile sets a
            // fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String getTotalSizeByUnitDownloadEntity = null;
        LoginVersionDownloadEntity downloadEntity = mDownloadEntity;
        java.lang.String getFileNameDownloadEntity = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity leaves both strings null, and both text views are then set from null.
            if (downloadEntity != null) {
                getTotalSizeByUnitDownloadEntity = downloadEntity.getTotalSizeByUnit();
                getFileNameDownloadEntity = downloadEntity.getFileName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.versionTv, getFileNameDownloadEntity);
            TextViewBindingAdapter.setText(this.sizeTv, getTotalSizeByUnitDownloadEntity);
        }
        // the background style is only applied on a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
            // Uses the container background colour and the default large radius from resources;
            // the remaining arguments are zero or null. Example: a setDownloadEntity after the
            // first pass leaves the flags at 0x1, so only the texts refresh.
            AppBindingAdapter.bindDrawableStyle(this.rootLayout, getColorFromResource(this.rootLayout, R.color.dp_color_container_background), null, this.rootLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }
}
