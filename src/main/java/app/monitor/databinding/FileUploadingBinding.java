/*
 * Holds the six views of the pm_dialog_file_uploading layout and a bindable
 * PmCheckUpgradeViewModel, with static helpers that inflate the layout or bind to an existing
 * view. Overloads without a component pass DataBindingUtil's default component, so every helper
 * ends in ViewDataBinding's inflateInternal or bind with this layout id. setUploadInfo is
 * abstract, so how the view model reaches the title, progress, percent, size and file-name views
 * is left to a concrete subclass.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.functions.PmCheckUpgradeViewModel;
import com.velrotia.app.monitor.R;

public abstract class FileUploadingBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View maskView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final AppCompatTextView fileNameText;

    /**
     * No code here writes this field; getUploadInfo returns whatever a concrete setUploadInfo
     * stored, or null before that.
     */
    @Bindable
    public PmCheckUpgradeViewModel mUploadInfo;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass will
     * register; each view argument is stored once in a final field.
     */
    public FileUploadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, View maskView, ProgressBar progressBar, TextView percentText,
        TextView sizeText, AppCompatTextView fileNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.maskView = maskView;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.sizeText = sizeText;
        this.fileNameText = fileNameText;
    }

    public abstract void setUploadInfo(@Nullable PmCheckUpgradeViewModel uploadInfo);

    @Nullable
    public PmCheckUpgradeViewModel getUploadInfo() {
        return mUploadInfo;
    }

    @NonNull
    public static FileUploadingBinding inflateDialog(@NonNull LayoutInflater inflater) {
        return inflateDialog(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FileUploadingBinding inflateDialogWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateDialogWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FileUploadingBinding inflateDialogWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent true adds the root to parent; false uses parent only for layout
        // parameters, as LayoutInflater.inflate does.
        return ViewDataBinding.<FileUploadingBinding>inflateInternal(inflater, R.layout.pm_dialog_file_uploading, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FileUploadingBinding inflateDialog(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false give a detached root, which the caller must place itself, e.g.
        // as a dialog's content view.
        return ViewDataBinding.<FileUploadingBinding>inflateInternal(inflater, R.layout.pm_dialog_file_uploading, null, false, component);
    }

    public static FileUploadingBinding bindDialog(@NonNull View view) {
        return bindDialog(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileUploadingBinding bindDialog(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when bind yields a binding for pm_dialog_file_uploading.
        return (FileUploadingBinding)bind(component, view, R.layout.pm_dialog_file_uploading);
    }
}
