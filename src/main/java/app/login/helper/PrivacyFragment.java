/*
 * Checks whether the privacy statement is authorized for mAppId and, if not, loads its content and
 * shows an agreement dialog. initObserver subscribes to the view model's status, content and agree
 * results before it starts the status check, so each response reaches a registered observer.
 * Sending the agree request leads to handleAgreeResult, which notifies the host activity on
 * success or offers a retry dialog on failure. The host is notified only when it implements
 * AgreementCallback.
 */
package app.login.helper;

import androidx.fragment.app.FragmentActivity;

import app.login.databinding.FragmentPrivacyBinding;
import app.common.viewmodel.CommonAgreementViewModel;

import com.velrotia.app.login.R;
import com.velrotia.app.platform.cloud.bean.PrivateStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.util.DialogHelper;

import java.util.List;

/**
 * 隐私声明界面
 */
public class PrivacyFragment extends MVVMLoadingFragment<CommonAgreementViewModel, FragmentPrivacyBinding> {
    public static final String TAG = "PrivacyFragment";

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment_privacy;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getPrivacyStatusResult().observe(getViewLifecycleOwner(), this::handlePrivacyStatus);
        mViewModel.getPrivacyContentResult().observe(getViewLifecycleOwner(), this::showPrivacyDialog);
        mViewModel.getAgreeResult().observe(getViewLifecycleOwner(), this::handleAgreeResult);

        mViewModel.checkPrivacyStatus(mAppId);
    }

    private void handlePrivacyStatus(BaseResponse response) {
        // Null data does nothing; unauthorized loads the content and authorized notifies the host,
        // and the two checks never both pass.
        if (response.getData() != null && !((PrivateStatusBean) response.getData()).isAuthorized()) {
            mViewModel.loadPrivacyContent(mAppId);
        }
        if (response.getData() != null && ((PrivateStatusBean) response.getData()).isAuthorized()) {
            notifyAgreed();
        }
    }

    private void showPrivacyDialog(BaseResponse response) {
        if (response.getData() == null) {
            return;
        }
        // The dialog receives the list content, with exitApp and onPrivacyRejected as its two
        // actions.
        showDialogFragment(AgreementDialogFactory.createAgreementDialog(
            "digipower.cloud.frame.privacy.title", requireActivity(),
            (List) response.getData(), this::exitApp, this::onPrivacyRejected), TAG);
    }

    private void handleAgreeResult(BaseResponse response) {
        if (response.isSuccess()) {
            notifyAgreed();
        } else {
            // On failure, the retry action sends the same agree request again.
            DialogHelper.createDialog(getString(R.string.uikit_operation_failed), response.getMsg(),
                this::onRetryPrivacy);
        }
    }

    private void onPrivacyRejected() {
        // Sends agreePrivacy for mAppId; its response arrives in handleAgreeResult.
        mViewModel.agreePrivacy(mAppId);
    }

    private void onRetryPrivacy() {
        mViewModel.agreePrivacy(mAppId);
    }

    public final void exitApp() {
        requireActivity().finish();
    }

    public final void notifyAgreed() {
        final FragmentActivity activity = requireActivity();
        // Activities that do not implement AgreementCallback are not notified.
        if (activity instanceof AgreementCallback) {
            ((AgreementCallback) activity).onAgreed();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public Class<CommonAgreementViewModel> getDefaultVMClass() {
        return CommonAgreementViewModel.class;
    }

    /**
     * 隐私声明回调
     */
    public interface AgreementCallback {
        /**
         * 同意隐私协议
         */
        void onAgreed();
    }
}
