/*
 * Lists the trusted CA certificates of one device and lets the user revoke them. initView resolves
 * the device id from the launching intent and wires a new adapter whose revoke callback points
 * back at onRevokeItem. loadData asks the view model for the list, and the list observer pushes it
 * into the adapter. Tapping a row's icon opens a one-entry popup menu; choosing that entry sends
 * the row's fingerprint and the device id to the view model, reopens loading and fetches the list
 * again. The remove result arrives on its own LiveData and is shown as a toast or an error dialog.
 */
package com.velrotia.app.configuration.ui.om.operation;

import app.galvarex.TrustCertificateIntentFunction;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateBean;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.jalrevia.button.DPCombineButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.galvarex.TrustCertificateViewModel;

import app.configuration.databinding.TrustCertificateBinding;
import app.configuration.databinding.TrustCertificateBinding2;

import app.dialog2.TextContentDialog;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import popupmenu.PopupMenuHelper;

/**
 * 信任证书
 *
 */
@Router(path = "/ui/om/operation/TrustCertificateActivity")
public class TrustCertificateActivity extends MVVMLoadingActivity<TrustCertificateViewModel, TrustCertificateBinding2> {
    public static final String TAG = "TrustCertificateActivity";

    /**
     * Held statically and replaced on each initView; the list observer skips updates while it is
     * still null.
     */
    public static TrustCertificateAdapter certificateAdapter;

    /**
     * Empty until initView fills it; both the list fetch and every removal pass this value to the
     * view model.
     */
    public String deviceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_trust_certificate;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.cfg_config_trust_certificate))
                .setLeftTitleClickListener(this::onBackClick)
                .setRoundBottom(false);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Loading is always finished, but a null list returns early and leaves the rows
        // already shown in place.
        mViewModel.getCertificateListLiveData().observe(this, lst -> {
            loadingLayout.dismiss();
            List<TrustCertificateBean> list = lst.getTrustCertificateList();
            if (certificateAdapter == null || list == null) {
                return;
            }
            certificateAdapter.updateData(list);
        });
        // A result of 0 means the certificate was removed; any other code is logged and mapped to
        // text by getRemoveErrorMessage, so 3, for example, shows the cfg_remove_ca_code3 message
        // in a dialog.
        mViewModel.getRemoveResultLiveData().observe(this, integer -> {
            if (integer == 0) {
                ToastUtils.show(getString(R.string.delete_succ));
            } else {
                String messageContent = getRemoveErrorMessage(integer);
                AppLogger.error(TAG, "remove certificate failed, resultCode is " + integer);
                showErrorDialog(messageContent);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The intent is mapped through TrustCertificateIntentFunction; when there is no intent or
        // the mapping yields null, Optional falls back to the fixed id, and the cast expects the
        // mapped value to be a String.
        deviceId = (String) Optional.ofNullable(getIntent()).map(new TrustCertificateIntentFunction()).orElse("0x5028");
        AppLogger.info(TAG, "devId is " + deviceId);
        // A new adapter is built here each time and stored in the static field, and its revoke
        // listener is set before the adapter is attached, so the first row tap already reaches
        // onRevokeItem.
        certificateAdapter = new TrustCertificateAdapter(R.layout.cfg_item_trust_certificate);
        certificateAdapter.setRevokeListener(this::onRevokeItem);
        mDataBinding.certificateList.setAdapter(certificateAdapter);
    }

    @Override
    public void loadData() {
        mViewModel.fetchCaCertificateList(deviceId);
    }

    @Override
    public Class<TrustCertificateViewModel> getDefaultVMClass() {
        return TrustCertificateViewModel.class;
    }

    /**
     * Reads the device_id extra; Intent.getStringExtra yields null when that extra is absent.
     */
    public static String getDeviceId(Intent value) {
        return value.getStringExtra("device_id");
    }

    /**
     * Only codes 1, 3 and 4 have their own text; every other value, for example 2 or -1, falls
     * through to the generic unknown-error string.
     */
    public final String getRemoveErrorMessage(int code) {
        String messageContent;
        switch (code) {
            case 1:
                messageContent = getString(R.string.cfg_remove_ca_code1);
                break;
            case 3:
                messageContent = getString(R.string.cfg_remove_ca_code3);
                break;
            case 4:
                messageContent = getString(R.string.cfg_remove_ca_code4);
                break;
            default:
                messageContent = getString(R.string.platform_unknown_error);
                break;
        }
        return messageContent;
    }

    /**
     * The fingerprint is read from the row at this position before anything reloads. Loading is
     * reopened and shown, then loadData fetches the list from the device again, while the outcome
     * of the removal itself comes back through the remove observer.
     */
    public final void onRevokeItem(int position) {
        mViewModel.removeCertificate(certificateAdapter.getItem(position).getFingerprint(), deviceId);
        loadingLayout.reopen();
        loadingLayout.showLoading();
        loadData();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Each row shows the serial number as its title, four label and value pairs, and an icon that
     * opens the revoke menu.
     */
    public static class TrustCertificateAdapter extends SimpleListAdapter<TrustCertificateBean> {
        /**
         * onRevokeConfirmed calls this directly, so it has to be set before a menu entry can be
         * chosen.
         */
        public RevokeListener revokeListener;

        public void setRevokeListener(RevokeListener revokeListener) {
            this.revokeListener = revokeListener;
        }

        public RevokeListener getRevokeListener() {
            return revokeListener;
        }

        public TrustCertificateAdapter(int layoutId, List<TrustCertificateBean> list) {
            super(layoutId, list);
        }

        public TrustCertificateAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * All four label columns get the width measured for the validity-period label, so the
         * values line up in one column. The lambdas capture position, so the value cells and the
         * revoke menu read the item at that index when they run.
         */
        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TrustCertificateBean certificate = getItem(position);
            TrustCertificateBinding binding = holder.bindingAs(TrustCertificateBinding.class);
            binding.titleText.setText(getItem(position).getCertificateSerialNumber());
            binding.iconImage.setOnClickListener(v -> showRevokeMenu(binding.iconImage, position));
            int width = binding.thirdItem.measureMaxTextWidth(
                    Collections.singletonList(Kits.getString(R.string.cfg_cer_validity_period)));
            binding.thirdItem.setVertical(false)
                    .applyTextFunctions(view -> bindSubjectHeader(width, view), view -> bindUserCell(position, view));
            binding.secondItem.setVertical(false)
                    .applyTextFunctions(view -> bindIssuerHeader(width, view), view -> bindIssuerCell(position, view));
            binding.fourthItem.setVertical(false)
                    .applyTextFunctions(view -> bindValidityHeader(width, view), view -> bindValidityCell(position, view));
            binding.firstItem.setVertical(false)
                    .applyTextFunctions(view -> bindFingerprintHeader(width, view), view -> bindFingerprintCell(position, view));
        }

        /**
         * The menu has an empty title and the single revoke entry; a selection passes the bound
         * row position on to onRevokeConfirmed.
         */
        public final void showRevokeMenu(View anchorView, int position) {
            List<String> menuItems = new ArrayList<>();
            menuItems.add(Kits.getString(R.string.cfg_cer_revoke_authorization));
            PopupMenuHelper.showSimpleMenu(anchorView, "", null,
                    menuItems,
                    selectIndex -> onRevokeConfirmed(position, selectIndex));
        }

        /**
         * Each header binder sets its label, applies the shared width and returns the same view,
         * the shape applyTextFunctions takes; the issuer, validity and fingerprint binders below
         * work the same way.
         */
        public static TextView bindSubjectHeader(int width, TextView headerTextView) {
            headerTextView.setText(R.string.cfg_cer_subject);
            headerTextView.setWidth(width);
            return headerTextView;
        }

        public static TextView bindIssuerHeader(int width, TextView headerTextView) {
            headerTextView.setText(R.string.cfg_cer_issuer);
            headerTextView.setWidth(width);
            return headerTextView;
        }

        public static TextView bindValidityHeader(int width, TextView headerTextView) {
            headerTextView.setText(R.string.cfg_cer_validity_period);
            headerTextView.setWidth(width);
            return headerTextView;
        }

        public static TextView bindFingerprintHeader(int width, TextView headerTextView) {
            headerTextView.setText(R.string.cfg_cer_fingerprint);
            headerTextView.setWidth(width);
            return headerTextView;
        }

        /**
         * The cell binders read the item at call time and write one field each; this one fills the
         * subject row with the user value.
         */
        public final TextView bindUserCell(int position, TextView cellTextView) {
            cellTextView.setText(getItem(position).getUser());
            return cellTextView;
        }

        public final TextView bindIssuerCell(int position, TextView cellTextView) {
            cellTextView.setText(getItem(position).getIssuer());
            return cellTextView;
        }

        public final TextView bindValidityCell(int position, TextView cellTextView) {
            cellTextView.setText(getItem(position).getValidity());
            return cellTextView;
        }

        public final TextView bindFingerprintCell(int position, TextView cellTextView) {
            cellTextView.setText(getItem(position).getFingerprint());
            return cellTextView;
        }

        /**
         * The menu holds one entry, so the chosen index is not read; the position goes to the
         * listener, which initView sets to the activity's onRevokeItem.
         */
        public final void onRevokeConfirmed(int position, int which) {
            revokeListener.onRevoke(position);
        }

    }


    /**
     * 撤销委托接口
     *
     */
    public interface RevokeListener {
        /**
         * 撤销委托点击事件
         *
         * @param position 列表中的位置
         */
        void onRevoke(int position);
    }

    /**
     * Adds one confirm button whose click only dismisses the dialog.
     */
    public final void bindDialogButton(TextContentDialog dialog, DPCombineButton buttonPanel) {
        buttonPanel.appendFlatButton(2,
                getString(R.string.uikit_sure), view -> dialog.dismiss());
    }

    /**
     * Shows the error text in a dialog with an empty title and the single confirm button from
     * bindDialogButton, attached through the fragment manager.
     */
    public final void showErrorDialog(String message) {
        TextContentDialog remoteErrorInfoDialog = TextContentDialog.ofTitleAndContent("", message);
        remoteErrorInfoDialog.buttonSetting(buttonPanel -> bindDialogButton(remoteErrorInfoDialog, buttonPanel));
        remoteErrorInfoDialog.show(getSupportFragmentManager());
    }
}
