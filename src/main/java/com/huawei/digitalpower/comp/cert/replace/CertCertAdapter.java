package com.huawei.digitalpower.comp.cert.replace;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.bean.CertInfo;

import java.util.List;

/**
 * Cert Certificate Management Adapter
 */
public class CertCertAdapter extends RecyclerView.Adapter<CertCertAdapter.CertViewHolder> {
    /**
     * This is the caller's list, held without copying. The caller changes it and must notify the
     * adapter.
     */
    private final List<CertInfo> certInfo;
    private CertCertAdapter.OnItemClickListener itemClickListener;

    /**
     * Construction method
     *
     * @param certInfo Certificate information
     */
    public CertCertAdapter(List<CertInfo> certInfo) {
        this.certInfo = certInfo;
    }

    @Override
    public int getItemCount() {
        return this.certInfo.size();
    }

    @NonNull
    @Override
    public CertCertAdapter.CertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the view itself.
        return new CertCertAdapter.CertViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cert_adapter_item_cert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CertViewHolder holder, int position) {
        CertInfo data = this.certInfo.get(position);
        holder.certNameView.setText(data.getName());
        holder.certPathView.setText(data.getPath());
        // The listener is read when the click happens, so setItemClickListener must be called
        // before the first click.
        holder.itemView.setOnClickListener(v -> this.itemClickListener.onClickItem(data));
    }

    /**
     * Sets the listener notified when an item is clicked.
     *
     * @param itemClickListener listener for item clicks
     */
    public void setItemClickListener(CertCertAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * interface For Item Click Listener.
     */
    public interface OnItemClickListener {
        /**
         * Called when an item is clicked.
         *
         * @param data data in item.
         */
        void onClickItem(CertInfo data);
    }

    /**
     * Cert View Holder
     */
    public static final class CertViewHolder extends RecyclerView.ViewHolder {
        private final TextView certNameView;
        private final TextView certPathView;

        /**
         * Construction method
         *
         * @param itemView item view
         */
        public CertViewHolder(@NonNull View itemView) {
            super(itemView);
            this.certNameView = itemView.findViewById(R.id.adapter_cert_name);
            this.certPathView = itemView.findViewById(R.id.adapter_cert_path);
        }
    }
}
