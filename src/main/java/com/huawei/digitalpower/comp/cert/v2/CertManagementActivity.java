/*
 * Lists the certificates stored in the accept directory named by the intent's CertConfig and lets
 * the user delete them one at a time or in batches. initData reads the first certificate of each
 * file, drops duplicates and records in mMapping which file each one came from, so a delete
 * removes the backing file before the list item. The toolbar menu enters multi-select mode.
 * mSelectedList is shared by the adapter's row clicks, selectAll and deleteSelectedList, and
 * getLeftTitle turns its size into the toolbar title. After a delete the activity sets RESULT_OK
 * with a CODE_CERT_REPLACE_SUCCESS extra, which is the extra CertTypeListActivity checks before
 * passing a result on.
 */
package com.huawei.digitalpower.comp.cert.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.util.CertUtil;

import databinding.CertActivityManageBinding;
import databinding.CertItemManagementBinding;

import app.log.AppLogger;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.monitor.model.ToolbarViewModel;

public class CertManagementActivity extends BaseDataBindingActivity<CertActivityManageBinding> {
    private SimpleListAdapter<X509Certificate> mAdapter;

    private ToolbarViewModel mToolBarInfo;

    /**
     * Maps each listed certificate to its source file; it is filled in initData and read when
     * deleting. Lookups rely on Certificate equality, which compares encoded forms.
     */
    private final Map<Certificate, File> mMapping = new ArrayMap<>();

    /**
     * Certificates ticked in multi-select mode; they are cleared by a batch delete or by selectAll
     * when everything is already selected.
     */
    private final List<X509Certificate> mSelectedList = new ArrayList<>();

    /**
     * 单条删除接受证书.
     */
    private void deleteItem(X509Certificate certificate) {
        // Nothing is removed until the user confirms. The row leaves the list and the result is
        // set only if the file delete succeeds.
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = getString(R.string.cmp_cert_msg_delete_confirm);
        builder.setErrorText(this, getString(R.string.cmp_cert_delete))
                .setConfirmListener(() -> {
                    if (FileUtils.delete(mMapping.get(certificate))) {
                        mAdapter.removeOneItem(certificate);
                        Intent intent = getIntent();
                        intent.putExtra("CODE_CERT_REPLACE_SUCCESS", getClass().getSimpleName());
                        setResult(Activity.RESULT_OK, intent);
                    }
                }).buildMsgDialog().show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 批量删除证书在列表删除.
     */
    private void deleteSelectedList() {
        if (mSelectedList.size() <= 0) {
            return;
        }
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = getString(R.string.cmp_cert_msg_delete_confirm);
        builder.setErrorText(this, getString(R.string.cmp_cert_delete))
                .setConfirmListener(() -> {
                    // Certificates whose file fails to delete stay in the list. The selection is
                    // still cleared, the result is set and multi-select mode is left.
                    for (X509Certificate certificate : mSelectedList) {
                        if (FileUtils.delete(mMapping.get(certificate))) {
                            mAdapter.removeOneItem(certificate);
                        }
                    }
                    mSelectedList.clear();
                    Intent intent = getIntent();
                    intent.putExtra("CODE_CERT_REPLACE_SUCCESS", getClass().getSimpleName());
                    setResult(Activity.RESULT_OK, intent);
                    switchMultiMode(false);
                }).buildMsgDialog()
                .show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 获取证书指纹.
     */
    private String getFingerprint(X509Certificate certificate) {
        // Computes SHA-256 over the certificate's encoded bytes and formats the digest with
        // Kits.dealString. Any failure gives an empty string, so the row still binds.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(certificate.getEncoded());
            return hexing(messageDigest.digest());
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            AppLogger.error(getClass().getSimpleName(), "getFingerprint exception");
            return "";
        }
    }

    /**
     * Besides building the title, this updates the isAllSelected and hasSelected binding flags, so
     * every caller refreshes button state too. All-selected needs a non-empty selection: 3 items
     * with 3 selected gives true, but 0 items with 0 selected gives false.
     */
    private String getLeftTitle() {
        if (mDataBinding.getIsMultiMode()) {
            mDataBinding.setIsAllSelected(mSelectedList.size() != 0 && mSelectedList.size() == mAdapter.getItemCount());
            mDataBinding.setHasSelected(mSelectedList.size() > 0);
            if (mSelectedList.size() > 0) {
                return getString(R.string.uikit_selected_x_item, mSelectedList.size());
            } else {
                return getString(R.string.uikit_unselected);
            }
        } else {
            return getString(R.string.cmp_cert_rollback_cert);
        }
    }

    private String hexing(byte[] digest) {
        return Kits.dealString(digest);
    }

    /**
     * 全选.
     */
    private void selectAll() {
        // Works as a toggle: when every item is already selected the selection is cleared,
        // otherwise it is replaced with all adapter items.
        if (mSelectedList.size() == mAdapter.getItemCount()) {
            mSelectedList.clear();
        } else {
            mSelectedList.clear();
            mSelectedList.addAll(mAdapter.getData());
        }
        mAdapter.notifyDataSetChanged();
        mToolBarInfo.setTitleSequence(getLeftTitle()).notifyChange();
    }

    /**
     * 进入多选模式/退出
     *
     * @param isMulti true 多选模式
     */
    private void switchMultiMode(boolean isMulti) {
        // The mode flag is set before getLeftTitle runs, so the title reflects the new mode.
        mDataBinding.setIsMultiMode(isMulti);
        mToolBarInfo.setTitleSequence(getLeftTitle());
        if (isMulti) {
            // In multi mode the batch menu is removed and the navigation icon leaves the mode
            // instead of going back.
            mToolBarInfo.setNavigationIconRes(R.drawable.uikit_icon_fork)
                    .setLeftIconClickListener(v -> switchMultiMode(false))
                    .setMenuRes(0)
                    .notifyChange();
        } else {
            mToolBarInfo.setNavigationIconRes(R.drawable.theme_icon_black_arrow_left)
                    .setLeftIconClickListener(v -> onBackPressed())
                    .setMenuRes(R.menu.cert_batch_menu)
                    .notifyChange();
        }
        // Rebinding every row refreshes each checkbox's visibility and checked state for the new
        // mode.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cert_activity_manage;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        mToolBarInfo = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cmp_cert_rollback_cert))
                .setMenuRes(R.menu.cert_batch_menu)
                .setMenuItemClickListener(item -> {
                    switchMultiMode(true);
                    return true;
                })
                .setRoundBottom(false);
        return mToolBarInfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        // files stays null when the intent is missing, the accept path is not safe or the
        // directory cannot be resolved. In that case the method returns before the adapter is
        // updated.
        File[] files = null;
        if (intent != null) {
            CertConfig config = intent.getParcelableExtra("KEY_CONFIG");
            if (Kits.isSafePath(config.getAcceptDir())) {
                File file = FileUtils.getFile(config.getAcceptDir());
                if (file != null) {
                    files = file.listFiles();
                }
            }
        }
        ArrayList<X509Certificate> list = new ArrayList<>();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only the first certificate of each file is listed.
            Certificate certificate = CertUtil.readCerfificateFromFile(file).get(0);
            if (!(certificate instanceof X509Certificate)) {
                continue;
            }
            // A certificate found in several files is listed once and mapped to the first of those
            // files.
            if (!list.contains(certificate)) {
                list.add((X509Certificate) certificate);
                mMapping.put((X509Certificate) certificate, file);
            }
        }

        mAdapter.updateData(list);
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter = new CertManageAdapter(R.layout.cert_item_management);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.btnDelete.setOnClickListener(v -> deleteSelectedList());
        mDataBinding.btnSelectAll.setOnClickListener(v -> selectAll());
    }

    public class CertManageAdapter extends SimpleListAdapter<X509Certificate> {
        public CertManageAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            CertItemManagementBinding bind = holder.bindingAs(CertItemManagementBinding.class);
            X509Certificate item = getItem(position);
            bind.tvSerialNumber.setText(item.getSerialNumber().toString(16));
            bind.tvSubject.setText(item.getSubjectX500Principal().getName());
            bind.tvIssuer.setText(item.getIssuerX500Principal().getName());
            bind.tvSigAlg.setText(item.getSigAlgName());
            bind.tvFingerprint.setText(getFingerprint(item));
            bind.btnDelete.setOnClickListener(v -> deleteItem(getItem(position)));

            // The batch delete button's visibility serves as the multi-select indicator, both for
            // showing the checkbox and for the click guard below.
            bind.cbSelect.setVisibility(mDataBinding.btnDelete.getVisibility());
            bind.cbSelect.setChecked(mSelectedList.contains(getItem(position)));
            bind.itemLayout.setOnClickListener(v -> {
                if (mDataBinding.btnDelete.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (mSelectedList.contains(getItem(position))) {
                    mSelectedList.remove(getItem(position));
                } else {
                    mSelectedList.add(getItem(position));
                }
                // Only this row is rebound, then the toolbar title and selection flags are
                // recomputed from mSelectedList.
                notifyItemChanged(position);
                mToolBarInfo.setTitleSequence(getLeftTitle()).notifyChange();
            });
        }
    }
}
