/*
 * Shows the certificate files of a directory as a list in a dialog and lets the user delete them
 * one at a time or several at once. initView reads the directory path from the CERT_LIST_DIR
 * argument and calls dealAdapter, which parses each file, keeps X509 certificates unique by serial
 * number and records in mMapping which file each one came from. Every deletion asks for
 * confirmation first, then deletes the file found through mMapping and removes the row from the
 * adapter. Multi-select mode shows or hides the select-all checkbox and the delete button together
 * with the adapter's mode.
 */
package com.huawei.digitalpower.comp.cert.repeal;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment;
import com.huawei.velrotia.comp.cert.dialog.CommonDialog;
import com.huawei.velrotia.comp.cert.repeal.RepealTrustAdapter;
import com.huawei.digitalpower.comp.cert.util.CertUtil;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 撤销证书管理
 */
public class RepealTrustFragment extends BaseDialogFragment implements RepealTrustAdapter.CertAdapterListener {
    /**
     * 证书列表目录
     */
    public static final String CERT_LIST_DIR = "certListDir";

    /**
     * Links each listed certificate to the file it was read from, so a delete removes the right
     * file; only dealAdapter fills it.
     */
    private final Map<Certificate, File> mMapping = new ArrayMap<>();

    private RepealTrustAdapter mAdapter;

    private TextView mTvDelete;

    private CheckBox mCbSelectAll;

    private boolean mMultiSelect;

    /**
     * Does nothing when files is null, which File.listFiles returns when the path is not a
     * readable directory. Certificates that are not X509 are skipped. Example: files A and B both
     * hold serial 5, so only A's certificate is added and mapped.
     */
    public static void dealAdapter(Map<Certificate, File> mapping, List<X509Certificate> adapter, File[] files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only the first certificate in each file is listed.
            Certificate certificate = CertUtil.readCerfificateFromFile(file).get(0);
            if (certificate instanceof X509Certificate) {
                X509Certificate x509Certificate = (X509Certificate) certificate;
                // 按序列号去重
                boolean anyMatch = adapter.stream().anyMatch(x -> x.getSerialNumber()
                        .compareTo(x509Certificate.getSerialNumber()) == 0);
                // A later file with a serial number already listed is neither shown nor mapped, so
                // it cannot be deleted from this screen.
                if (!anyMatch) {
                    adapter.add(x509Certificate);
                    mapping.put(x509Certificate, file);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cert_fragment_cert_management;
    }

    @Override
    public void initView(View view) {
        ImageView mIvEdit = view.findViewById(R.id.edit);
        mIvEdit.setOnClickListener(this::multiSelect);
        TextView tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(R.string.cmp_cert_rollback_cert);
        RecyclerView rvCertList = view.findViewById(R.id.rvCertList);
        rvCertList.setLayoutManager(new LinearLayoutManager(getActivity()));

        mCbSelectAll = view.findViewById(R.id.cbSelectAll);
        // CheckBox also calls this listener when its state is changed in code, so
        // selectedStatusChanged ends up calling selectAll with the same flag.
        mCbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> mAdapter.selectAll(isChecked));
        mTvDelete = view.findViewById(R.id.tvDelete);
        mTvDelete.setOnClickListener(this::deleteSelectedList);

        // Without arguments the method returns before the certificate list and mAdapter are built.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        File trustFile = new File(args.getString(CERT_LIST_DIR));
        ArrayList<X509Certificate> adapter = new ArrayList<>();
        dealAdapter(mMapping, adapter, trustFile.listFiles());
        mAdapter = new RepealTrustAdapter(adapter, this);
        rvCertList.setAdapter(mAdapter);
    }

    /**
     * Does nothing on an empty list; otherwise switches multi-select on or off.
     */
    public void multiSelect(View view) {
        if (mAdapter.getItemCount() <= 0) {
            return;
        }
        changeMultiSelectStatus(!this.mMultiSelect);
    }

    /**
     * Keeps the select-all box, the delete button and the adapter's mode in step, so none of them
     * shows a different state.
     */
    private void changeMultiSelectStatus(boolean status) {
        this.mMultiSelect = status;
        mCbSelectAll.setVisibility(status ? View.VISIBLE : View.GONE);
        mTvDelete.setVisibility(status ? View.VISIBLE : View.GONE);
        mAdapter.switchMode(status);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets a tap outside the dialog close it.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void deleteItem(X509Certificate item) {
        CommonDialog commonDialog = new CommonDialog(getString(R.string.cmp_cert_msg_delete_confirm));
        commonDialog.setListener(() -> {
            // The row is removed only when the file was actually deleted, so a failed delete
            // leaves the entry on screen.
            if (FileUtils.delete(mMapping.get(item))) {
                mAdapter.deleteItem(item);
            }
        });
        commonDialog.show(getChildFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void selectedStatusChanged(boolean flag) {
        // Shows on the select-all box the selection state that the adapter reports.
        mCbSelectAll.setChecked(flag);
    }

    public void deleteSelectedList(View view) {
        List<X509Certificate> selectedCerts = mAdapter.getSelectedCerts();
        // With nothing selected, no confirmation dialog is shown.
        if (selectedCerts.size() <= 0) {
            return;
        }

        CommonDialog commonDialog = new CommonDialog(getString(R.string.cmp_cert_msg_delete_confirm));
        commonDialog.setListener(() -> {
            for (Certificate cert : selectedCerts) {
                // Delete failures are not checked here; every selected row is removed below
                // anyway.
                FileUtils.delete(mMapping.get(cert));
            }
            // The selection is read again when the user confirms, not taken from the list captured
            // before the dialog.
            mAdapter.deleteItemList(mAdapter.getSelectedCerts());
            changeMultiSelectStatus(false);
        });
        commonDialog.show(getChildFragmentManager(), getClass().getSimpleName());
    }
}
