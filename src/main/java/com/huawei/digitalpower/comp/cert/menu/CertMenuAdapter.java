/*
 * Renders one card per CertConfig with a title and three action rows: replace certificate, import
 * revocation list, and manage trusted certificates. Each row's click calls the CertManager
 * singleton with the view's Context, that card's config and the CertStyle given to the adapter, so
 * every card uses the same style. The list is kept as passed in, not copied. It must be non-null
 * because getItemCount reads its size.
 */
package com.huawei.digitalpower.comp.cert.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.comp.cert.R;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;

import java.util.List;

import app.log.AppLogger;

public class CertMenuAdapter extends RecyclerView.Adapter<CertMenuAdapter.CertViewHolder> {
    private static final String TAG = "CertCertManagerAdapter";


    private final List<CertConfig> mList;
    /**
     * Applied to every launch from this adapter; it is passed on unchanged even when null.
     */
    private final CertStyle mCertStyle;

    public CertMenuAdapter(List<CertConfig> list, CertStyle deviceType) {
        mList = list;
        mCertStyle = deviceType;
    }

    /**
     * 导入吊销列表
     */
    private void turnCertRevoked(Context context, CertConfig config) {
        // The config is passed through even if null; only the rollback action checks for it.
        CertManager.getInstance().turnCrlImport(context, config, mCertStyle);
    }

    /**
     * 打开可信任证书列表管理
     */
    private void turnCertRollback(Context context, CertConfig config) {
        // A null config is logged and ignored, because its accept directory is needed for the
        // Intent.
        if (config == null) {
            AppLogger.error(TAG, "turnCertRollback config = null.");
            return;
        }
        // Opens the trusted-list screen by directory rather than by config, so only getAcceptDir
        // reaches it.
        CertManager.getInstance().turnCertListManager(context, config.getAcceptDir(), mCertStyle);
    }

    /**
     * 更换证书
     */
    private void turnReplaceCert(Context context, CertConfig config) {
        CertManager.getInstance().turnReplaceCert(context, config, mCertStyle);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CertViewHolder holder, int position) {
        // Each click lambda captures this config, so a row acts on the item bound at this
        // position.
        CertConfig config = mList.get(position);
        holder.titleView.setTitleWithLevel(2, config.getTitle());
        holder.certReplaceView.setTitle(Kits.getString(R.string.cmp_cert_replaceCert))
                .setDividerVisible(true)
                .setRightText("", "", v -> turnReplaceCert(v.getContext(), config));
        holder.certRevokedView.setTitle(Kits.getString(R.string.cmp_cert_import_ca_revoked_list))
                .setDividerVisible(true)
                .setRightText("", "", v -> turnCertRevoked(v.getContext(), config));
        // The last row hides its divider, unlike the two rows above it.
        holder.certRollbackView.setTitle(Kits.getString(R.string.cmp_cert_rollback_cert))
                .setDividerVisible(false)
                .setRightText("", "", v -> turnCertRollback(v.getContext(), config));
    }

    @NonNull
    @Override
    public CertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cert_adapter_item_cert_manager, null);
        return new CertViewHolder(view);
    }

    public static final class CertViewHolder extends RecyclerView.ViewHolder {

        private final DPContentTitleView titleView;
        private final DPGeneralListCell certReplaceView;
        private final DPGeneralListCell certRevokedView;
        private final DPGeneralListCell certRollbackView;

        public CertViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every bind.
            titleView = itemView.findViewById(R.id.title);
            certReplaceView = itemView.findViewById(R.id.cer_replace);
            certRevokedView = itemView.findViewById(R.id.cer_revoked_list);
            certRollbackView = itemView.findViewById(R.id.cer_rollback);
        }
    }
}
