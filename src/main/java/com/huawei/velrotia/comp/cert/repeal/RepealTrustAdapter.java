/*
 * Binds a list of X.509 certificates to rows that show the hex serial number, subject, issuer,
 * signature algorithm and a SHA-256 fingerprint. Each row shows either a delete icon or a
 * selection checkbox, and mMultiSelect chooses which. In multi mode a row tap flips that
 * certificate's entry in mSelectStatus and tells the listener whether every row is now selected.
 * The constructor keeps the given list by reference. deleteItem and deleteItemList shrink it and
 * remove the matching selection entries.
 */
package com.huawei.velrotia.comp.cert.repeal;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.comp.cert.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 证书列表的适配器
 *
 */

public class RepealTrustAdapter extends RecyclerView.Adapter<RepealTrustAdapter.CertManagementViewHolder> {
    private final CertAdapterListener mListener;
    /**
     * Holds the caller's list object itself, so removals here also change the list the activity
     * built.
     */
    private List<X509Certificate> mCertList = new ArrayList<>();
    /**
     * Selection per certificate, keyed by Certificate.equals, which compares encoded forms; a
     * missing key means unselected.
     */
    private final Map<X509Certificate, Boolean> mSelectStatus = new ArrayMap<>();
    private boolean mMultiSelect;

    public RepealTrustAdapter(List<X509Certificate> certList, CertAdapterListener listener) {
        mCertList = certList;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mCertList.size();
    }

    /**
     * Hashes the certificate's DER encoding with SHA-256 and turns the 32-byte digest into text
     * with Kits.dealString. Returns an empty string if hashing or encoding fails.
     */
    private String getFingerprint(X509Certificate pubKey) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(pubKey.getEncoded());
            byte[] md = digest.digest();
            return hexing(md);
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String hexing(byte[] digest) {
        return Kits.dealString(digest);
    }

    /*判断当前列表项是否全部选上*/
    private boolean isAllSelected() {
        // A size mismatch returns false at once. With a matching size, any false value also gives
        // false. For example, with 3 rows and entries true, false, true, the loop stops at the
        // second row.
        boolean selectAll = mSelectStatus.size() == getItemCount();
        if (selectAll) { // 判断是否全选
            for (X509Certificate cert : mCertList) {
                if (!Optional.ofNullable(mSelectStatus.get(cert)).orElse(Boolean.FALSE)) {
                    return false;
                }
            }
        }
        return selectAll;
    }

    /*删除单个*/
    public void deleteItem(X509Certificate cert) {
        // List.remove drops only the first equal occurrence.
        mCertList.remove(cert);
        mSelectStatus.remove(cert);
        notifyDataSetChanged();
    }

    public void deleteItemList(List<X509Certificate> certs) {
        mCertList.removeAll(certs);
        // Removing through keySet also removes those entries from the map.
        mSelectStatus.keySet().removeAll(certs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CertManagementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cert_item_cert_management, parent, false);
        return new CertManagementViewHolder(mView);
    }

    public List<X509Certificate> getSelectedCerts() {
        List<X509Certificate> certsList = new ArrayList<>();
        // The order follows map iteration, not row order.
        for (Map.Entry<X509Certificate, Boolean> certSelectStatus : mSelectStatus.entrySet()) {
            if (certSelectStatus.getValue()) {
                certsList.add(certSelectStatus.getKey());
            }
        }
        return certsList;
    }

    public void selectAll(boolean isAllChecked) {
        for (X509Certificate cert : mCertList) {
            // Every current row gets an explicit value. After selectAll(false) the map still holds
            // false entries, so isAllSelected passes its size test and then fails in the loop.
            mSelectStatus.put(cert, isAllChecked);
        }
        notifyDataSetChanged();
    }

    public void switchMode(boolean isMulti) {
        mMultiSelect = isMulti;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CertManagementViewHolder holder, int index) {
        // Click listeners use the position captured at bind time; each deletion calls
        // notifyDataSetChanged, so rows are rebound with fresh positions.
        final int position = index;
        X509Certificate cert = mCertList.get(position);
        holder.mCbSelect.setVisibility(mMultiSelect ? View.VISIBLE : View.GONE);
        holder.mIvDelete.setVisibility(mMultiSelect ? View.GONE : View.VISIBLE);
        // BigInteger.toString(16) gives lowercase hex without leading zeros.
        holder.mTvCertNo.setText(cert.getSerialNumber().toString(16));
        holder.mTvTheme.setText(cert.getSubjectX500Principal().getName());
        holder.mTvAuthor.setText(cert.getIssuerX500Principal().getName());
        holder.mTvAlgorithm.setText(cert.getSigAlgName());
        holder.mTvFingerprint.setText(getFingerprint(cert));
        // A certificate with no entry shows as unchecked.
        holder.mCbSelect.setChecked(Optional.ofNullable(mSelectStatus.get(cert)).orElse(Boolean.FALSE));
        holder.mIvDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.deleteItem(mCertList.get(position));
            }
        });
        holder.mClickView.setOnClickListener(v -> {
            // Row taps are ignored outside multi-select mode.
            if (!mMultiSelect) {
                return;
            }
            // The key comes from the list at the bound position, and the flip reads the entry of
            // cert bound at that same position.
            mSelectStatus.put(mCertList.get(position),
                    !Optional.ofNullable(mSelectStatus.get(cert)).orElse(Boolean.FALSE));
            if (mListener != null) {
                mListener.selectedStatusChanged(isAllSelected());
            }
            // Rebinds only the tapped row instead of the whole list.
            notifyItemChanged(position);
        });
    }

    /**
     * 证书点击回调
     *
     */

    public interface CertAdapterListener {
        /**
         * 点击删除生成的动作
         *
         * @param cert 选择的证书
         */

        void deleteItem(X509Certificate cert);

        /**
         * 选择状态变化的回调
         *
         * @param allSelected 是否已全部选中
         */

        void selectedStatusChanged(boolean allSelected);
    }

    /**
     * 单个证书信息显示的View
     *
     */

    public static class CertManagementViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox mCbSelect;
        private final TextView mTvCertNo;
        private final ImageView mIvDelete;
        private final TextView mTvTheme;
        private final TextView mTvAuthor;
        private final TextView mTvAlgorithm;
        private final TextView mTvFingerprint;
        private final View mClickView;

        /**
         * Looks each child view up once, when the holder is created, so binding does no further
         * searches.
         */
        public CertManagementViewHolder(@NonNull View itemView) {
            super(itemView);
            mCbSelect = itemView.findViewById(R.id.cbSelect);
            mTvCertNo = itemView.findViewById(R.id.tvCertNo);
            mIvDelete = itemView.findViewById(R.id.ivDelete);
            mTvTheme = itemView.findViewById(R.id.tvTheme);
            mTvAuthor = itemView.findViewById(R.id.tvAuthor);
            mTvAlgorithm = itemView.findViewById(R.id.tvAlgorithm);
            mTvFingerprint = itemView.findViewById(R.id.tvFingerprint);
            mClickView = itemView.findViewById(R.id.clickView);
        }
    }
}
