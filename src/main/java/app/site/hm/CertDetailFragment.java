/*
 * Shows one certificate's theme, author, algorithm and fingerprint in a dialog, and picks the
 * failure message and the visibility of two action buttons from a result code. inflateContent
 * inflates the binding into the container and only then calls bindCert, which depends on the
 * binding already existing.
 */
package app.site.hm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.cert.CertBean;
import app.dialog2.BaseDialogFragment2;
import com.velrotia.app.site.R;
import app.site.databinding.CertExpireDialogBinding;

/**
 * 证书详情dialog
 */
public class CertDetailFragment extends BaseDialogFragment2 {
    private CertBean cert;
    private CertExpireDialogBinding binding;
    /**
     * Compared as a string; null or any value other than "3001" and "3003" falls to the last
     * branch, which shows the verify-failure text and both buttons.
     */
    private String resultCode;

    public CertDetailFragment(CertBean cert, String resultCode) {
        this.cert = cert;
        this.resultCode = resultCode;
    }

    private void bindCert() {
        // A null certificate leaves every text and both buttons as the layout defines them,
        // including the message.
        if (cert == null) {
            return;
        }
        binding.tvTheme.setText(cert.getTheme());
        binding.tvAuthor.setText(cert.getAuthor());
        binding.tvAlgorithm.setText(cert.getAlgorithm());
        binding.tvFingerprint.setText(cert.getFingerprint());
        // Both special codes hide the replace and accept-warning buttons, so only the message
        // remains; the two branches differ just in which text resource they show.
        if (TextUtils.equals(resultCode, "3001")) {
            binding.certVerifyCertFail.setText(getString(R.string.uikit_device_cert_timeout));
            binding.certReplaceCertTry.setVisibility(View.GONE);
            binding.certAcceptWarnContinue.setVisibility(View.GONE);
        } else if (TextUtils.equals(resultCode, "3003")) {
            binding.certReplaceCertTry.setVisibility(View.GONE);
            binding.certAcceptWarnContinue.setVisibility(View.GONE);
            binding.certVerifyCertFail.setText(R.string.cmp_cert_revoke_cert_retry);
        } else {
            binding.certVerifyCertFail.setText(R.string.cmp_cert_verify_cert_fail);
            binding.certReplaceCertTry.setVisibility(View.VISIBLE);
            binding.certAcceptWarnContinue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedState) {
        // bindCert must follow this assignment because it dereferences binding.
        binding = CertExpireDialogBinding.inflate(inflater, container, true);
        bindCert();
    }
}
