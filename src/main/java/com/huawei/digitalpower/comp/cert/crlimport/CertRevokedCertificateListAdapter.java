/*
 * Shows one row per CRL in a RecyclerView, with the issuer's common name and the thisUpdate and
 * nextUpdate dates. It holds the caller's list by reference, so the owner refills that list and
 * calls notifyDataSetChanged to refresh it.
 */
package com.huawei.digitalpower.comp.cert.crlimport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.cert.R;

import java.security.cert.CRL;
import java.security.cert.X509CRL;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 废除证书列表适配器
 */
public class CertRevokedCertificateListAdapter extends
        RecyclerView.Adapter<CertRevokedCertificateListAdapter.RevokedCertificateItemViewHolder> {
    /**
     * Shared by all holders. The pattern "yyyy-MM-dd" formats in the default time zone, and
     * SimpleDateFormat is not thread-safe, so it must only be used on one thread.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<CRL> mCrlList;

    public CertRevokedCertificateListAdapter(List<CRL> crlList) {
        mCrlList = crlList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called with it.
        if (mCrlList != null) {
            return mCrlList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RevokedCertificateItemViewHolder revokedCertificateItemViewHolder, int i) {
        revokedCertificateItemViewHolder.bindData(mCrlList.get(i));
    }

    @NonNull
    @Override
    public RevokedCertificateItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cert_recycler_view_item_revoked_certificate, viewGroup, false);
        return new RevokedCertificateItemViewHolder(view);
    }

    public static class RevokedCertificateItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView mIssuerTv;
        private final TextView mValidDateTv;
        private final TextView mInvalidDateTv;

        public RevokedCertificateItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mIssuerTv = itemView.findViewById(R.id.tv_issuer);
            mValidDateTv = itemView.findViewById(R.id.tv_valid_date);
            mInvalidDateTv = itemView.findViewById(R.id.tv_invalid_date);
        }

        @Nullable
        private String getIssuerName(String issuerAll) {
            if (issuerAll == null) {
                return null;
            }

            String[] items = issuerAll.split(",");
            if (items.length == 0) {
                return issuerAll;
            }

            for (String item : items) {
                // X500Principal.getName() uses RFC 2253 form, with no space after commas, so the
                // prefix test also matches a CN that is not the first attribute.
                if (item.startsWith("CN=")) {
                    return item.replace("CN=", "");
                }
            }

            return issuerAll;
        }

        public void bindData(CRL crl) {
            if (crl == null) {
                setNull();
                return;
            }

            if (crl instanceof X509CRL) {
                X509CRL x509CRL = (X509CRL) crl;
                String issuer = getIssuerName(x509CRL.getIssuerX500Principal().getName());
                mIssuerTv.setText(issuer);

                String validDate = simpleDateFormat.format(x509CRL.getThisUpdate());
                mValidDateTv.setText(validDate);

                // nextUpdate is optional in an X509 CRL, so it is shown as "NA" when absent;
                // thisUpdate is always present.
                String invalidDate = x509CRL.getNextUpdate() == null
                        ? "NA" : simpleDateFormat.format(x509CRL.getNextUpdate());
                mInvalidDateTv.setText(invalidDate);
            } else {
                setNull();
            }
        }

        /**
         * Used for null entries and for CRLs that are not X509CRL, so a reused holder never keeps
         * an earlier row's text.
         */
        public void setNull() {
            mIssuerTv.setText("NA");
            mValidDateTv.setText("NA");
            mInvalidDateTv.setText("NA");
        }
    }
}
