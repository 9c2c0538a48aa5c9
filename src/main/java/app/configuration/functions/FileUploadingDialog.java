package app.configuration.functions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.configuration.databinding.UploadDialogBinding;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import app.viewmodel.SmartLiUpgradeViewModel;

/**
 * 设置-升级管理 界面-文件正在上传dialog
 */
public class FileUploadingDialog extends BaseBindingDialogFragment<UploadDialogBinding> {
    public SmartLiUpgradeViewModel viewModel;
    public String filePath;

    /**
     * For the system, which recreates a shown dialog through this constructor: such a dialog
     * starts no upload and shows the progress of the one already started.
     */
    public FileUploadingDialog() {
        this(null);
    }

    /**
     * 构造方法
     *
     * @param filePath 文件路径
     */
    public FileUploadingDialog(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ups_smartli_file_uploading;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The progress bar tint is overridden only when Kits.getIsHsMetaData() is true; otherwise
        // the layout's tint stays.
        if (Kits.getIsHsMetaData()) {
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            progressBar.setProgressTintList(ColorStateList.valueOf(Kits.getColor(R.color.color_FF10809F)));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The view model is scoped to the host activity, so this dialog shares it with that
        // activity. The cast throws if the host is not a FragmentActivity.
        viewModel = new ViewModelProvider((FragmentActivity) context).get(SmartLiUpgradeViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel is assigned in onAttach, which runs before onViewCreated. The upload starts
        // when the dialog is first shown, not again when the system recreates it.
        binding.setViewModel(viewModel);
        // 上传文件
        if (savedInstanceState == null) {
            viewModel.upgradeFromPackage(filePath);
        }
    }
}
