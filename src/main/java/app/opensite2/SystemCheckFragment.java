/*
 * Final step of the open-site flow, which runs the system check and shows its results. Tapping the
 * title text or retrying calls startSystemCheck with the shared step's check data, showing loading
 * only while no result exists yet. Signal items from the view model fill the adapter. A non-null
 * summary pair enables the forward button, ends loading and opens ReportResultDialog with both
 * summary strings as paths. Forward stays disabled until the first summary arrives, and pressing
 * it finishes the activity.
 */
package app.opensite2;

import app.configuration.databinding.OpenSiteSystemCheckBinding;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.views.step.StepController;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统检查页面
 */
public class SystemCheckFragment extends BaseOpenSiteFragment<OpenSiteCheckViewModel, OpenSiteSystemCheckBinding> {

    public SystemCheckAdapter adapter;

    public TextView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_site_system_check;
    }

    @Override
    public Class<OpenSiteCheckViewModel> getDefaultVMClass() {
        return OpenSiteCheckViewModel.class;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        mDataBinding.setViewData(viewModel);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new SystemCheckAdapter();
        mDataBinding.recyclerView.setAdapter(adapter);
        // The empty-text view is kept so applyPadding can pad it.
        contentView = mDataBinding.emptyText;
    }

    @Override
    public void initStepController(StepController controller) {
        controller.setForwardText(getString(R.string.uikit_completion));
        // Stays disabled until onCheckFinished receives a summary.
        controller.setForwardEnabled(false);
        controller.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                // Finishes the hosting activity and returns false, so the forward press is not
                // reported as intercepted.
                mActivity.finish();
                return false;
            }
        });
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getSignalItems().observe(getViewLifecycleOwner(), this::onItemsChanged);
        viewModel.getSummaryInfo().observe(getViewLifecycleOwner(), this::onCheckFinished);
    }

    private void onCheckFinished(Pair<String, String> summaryInfo) {
        // A null summary is ignored, so an initial or cleared value neither enables forward nor
        // opens a dialog.
        if (summaryInfo == null) {
            return;
        }
        if (!getStepController().isForwardEnabled()) {
            getStepController().setForwardEnabled(true);
        }
        // Mirrors requestCheck, which showed loading only when hasResult was false.
        if (!viewModel.hasResult.get()) {
            dismissLoading();
        }
        String resultText = getString(R.string.system_checking_completed);
        String title = getString(R.string.hint_checking_report_path);
        ArrayList<String> pathList = new ArrayList<>();
        // Both summary strings go in as paths; the dialog drops empty ones and opens the first
        // that remains.
        pathList.add(summaryInfo.first);
        pathList.add(summaryInfo.second);
        // resultText is passed as createdTitle and the report-path hint as textResult, in that
        // order.
        showReportDialog(resultText, title, pathList);
    }

    /**
     * 显示signal列表
     *
     * @param items signal列表项
     */
    public void setItems(List<IMultiTypeItem<ConfigSignalInfo>> items) {
        adapter.setItemList(items);
    }

    public void applyPadding() {
        // Adds 16 dp of top and bottom padding, converted to pixels for the current screen
        // density.
        contentView.setPadding(0, DisplayUtils.dp2px(getContext(), 16f), 0,

            DisplayUtils.dp2px(getContext(), 16f));
    }

    private void onItemsChanged(List<IMultiTypeItem<ConfigSignalInfo>> items) {
        setItems(items);
    }

    @Override
    public void onRetry() {
        requestCheck();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.titleText.setOnClickListener(this::onCheckClick);
    }

    private void onCheckClick(View view) {
        requestCheck();
    }

    private void requestCheck() {
        if (!viewModel.hasResult.get()) {
            showLoading();
        }
        // Sends the shared check data, which the versions page has already filled with version
        // information.
        viewModel.startSystemCheck(stepViewModel.getCheckData());
    }

    /**
     * 显示指定路径的操作结果对话框
     *
     * @param createdTitle createdTitle
     * @param textResult   textResult
     * @param pathList     资源路径列表
     */
    public void showReportDialog(String createdTitle, String textResult, ArrayList<String> pathList) {
        // The tag lets the fragment manager identify the dialog.
        showDialogFragment(ReportResultDialog.newInstance(createdTitle, textResult, pathList),
            "report_result_dialog");
    }
}
