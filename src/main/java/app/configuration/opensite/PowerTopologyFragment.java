/*
 * Shows the charging power topology in a site setup step: loadData requests data, onTopologyLoaded
 * keeps a usable response in topologyBean, and renderTopology draws it. The binding's connected
 * flag becomes true when the response fails or holds neither routing boards nor chargers, false
 * when data arrives, and otherwise follows the view model's loading state. A linked charger port
 * opens a rules dialog, which the tip view's click can also open. Moving forward sets connect
 * status "2" in the view model without blocking the step.
 */
package app.configuration.opensite;

import app.configuration.databinding.PowerModuleFragmentBinding;
import app.dialog2.TextContentDialog;
import app.log.AppLogger;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.jalrevia.button.DPCombineButton;

import com.velrotia.app.uikit.base.BaseVmFragment;

import java.util.ArrayList;
import java.util.stream.Stream;

public class PowerTopologyFragment extends BaseVmFragment<OpenSiteChargingHostViewModel, PowerTopologyViewModel,
        PowerModuleFragmentBinding> {

    public static final String TAG = "PowerTopologyFragment";

    public static Stream<PowerTopologyBean.PortDetail> getPortDetailStream(PowerTopologyBean.ChargerBean chargerBean) {
        return chargerBean.getPortDetailList().stream();
    }

    /**
     * True only for the exact status "1"; a null or any other status counts as not linked.
     */
    public static boolean isLinkUp(PowerTopologyBean.PortDetail portDetail) {
        return TextUtils.equals("1", portDetail.getLinkStatus());
    }

    /**
     * Kept so showConnectRuleTips can skip opening a second dialog while one is visible.
     */
    public TextContentDialog tipsDialog;
    /**
     * Last response with data, drawn by renderTopology.
     */
    public PowerTopologyBean topologyBean;

    @Override
    public Class<PowerTopologyViewModel> getDefaultVMClass() {
        return PowerTopologyViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_power_module;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();

    }

    @Override
    @NonNull
    public Class<OpenSiteChargingHostViewModel> getStepClass() {
        return OpenSiteChargingHostViewModel.class;
    }

    @Override
    public void loadData() {
        showLoading();
        this.viewModel.requestTopologyData();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        this.viewModel.getTopologyData().observe(this, this::onTopologyLoaded);
        this.viewModel.getLoadingState().observe(this, this::onLoadingStateChanged);
    }

    private void onTopologyLoaded(BaseResponse<PowerTopologyBean> response) {
        if (!response.isSuccess() || response.getData() == null) {
            mDataBinding.setConnected(true);
            return;
        }
        // Only when both lists are empty is the response treated as no data; one non-empty list is
        // enough to render.
        if (Kits.isEmpty(response.getData().getEnergyRoutingBoardList()) && Kits.isEmpty(response.getData().getChargerBeanList())) {
            mDataBinding.setConnected(true);
            AppLogger.error(TAG, "both device data is empty");
            return;
        }
        // 成功且有数据  更新充电桩连接状态
        mDataBinding.setConnected(false);
        this.topologyBean = response.getData();
        renderTopology();

    }

    /**
     * Each loading state update ends the indicator from loadData and copies the flag into the
     * binding.
     */
    private void onLoadingStateChanged(Boolean isConnected) {
        dismissLoading();
        mDataBinding.setConnected(isConnected);
    }

    @Override
    public void initView() {
        super.initView();
        setupTipsText();
    }

    @Override
    public void initStepController(StepController stepController) {
        // Both checks return false, so navigation is never blocked; forward only records status
        // "2" first.
        stepController.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override // com.velrotia.app.uikit.views.step.StepController.StepInterceptor
            public boolean isForwardIntercepted() {
                PowerTopologyFragment.this.viewModel.setConnectStatus("2");
                return false;
            }

            @Override // com.velrotia.app.uikit.views.step.StepController.StepInterceptor
            public boolean isBackwardIntercepted() {
                return false;
            }
        });
    }

    /**
     * Makes only the last character of the tips string bold (StyleSpan 1) at 14sp; for a
     * 20-character string the spans cover index 19 to 20. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
     * text inserted at the span edges stays unstyled.
     */
    public final void setupTipsText() {
        String tipsValue = getString(R.string.cfg_charging_connect_request_tips);
        SpannableString spannableString = new SpannableString(tipsValue);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(Kits.getDimen(R.dimen.text_14sp), false);
        StyleSpan styleSpan = new StyleSpan(1);
        int tipsLength = tipsValue.length();
        spannableString.setSpan(absoluteSizeSpan, tipsLength - 1, tipsLength, 33);
        spannableString.setSpan(styleSpan, tipsLength - 1, tipsLength, 33);
        mDataBinding.tipView.setTitle(spannableString);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.tipView.setClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        showConnectRuleTips();
    }

    public final void dismissTips(View view) {
        tipsDialog.dismiss();
    }

    /**
     * Adds the acknowledge button, which closes tipsDialog through dismissTips.
     */
    public final void bindKnowButton(DPCombineButton dpCombineButton) {
        // 明白按钮文本
        dpCombineButton.appendFlatButton(2, getString(R.string.wlan_know),
                this::dismissTips);
    }

    /**
     * 显示设备连接规范提示
     */
    public final void showConnectRuleTips() {
        // 如果已经显示了tips，不再显示

        if (null != tipsDialog && tipsDialog.isVisible()) {
            return;
        }

        // The title is empty, so only the rule text shows.
        tipsDialog = TextContentDialog.ofTitleAndContent("", getString(R.string.cfg_charging_connect_rule_tips));
        tipsDialog.buttonSetting(this::bindKnowButton);
        tipsDialog.show(getParentFragmentManager());
    }

    public final void renderTopology() {
        if (null == this.topologyBean) {
            AppLogger.error(TAG, "loadPowerModuleView, mPowerTopologyBean is null");
            return;
        }

        // A missing charger list is drawn as none, so the boards still show.
        if (null == this.topologyBean.getChargerBeanList()) {
            this.topologyBean.setChargerBeanList(new ArrayList<>());
        }
        mDataBinding.connectStatusView.setTopologyData(topologyBean);

        // Streams the chargers' port details through PortDetailStreamFunction and tests them with
        // LinkUpPredicate; a single match opens the rule tips, and an empty charger list opens
        // nothing.
        boolean anyMatch = false;
        if (this.topologyBean.getChargerBeanList().stream()
                .flatMap(new PortDetailStreamFunction())
                .anyMatch(new LinkUpPredicate())) {
            anyMatch = true;
        }
        if (anyMatch) {
            showConnectRuleTips();
        }

    }
}
