/*
 * Validates server chains with a platform trust manager built from a KeyStore, adds a conditional
 * expiry check and a CRL lookup, and records the outcome for callers to read afterwards.
 * checkServerTrusted compares the chain against two sets of locally stored certificates through
 * FileUtils.checkCertResult. The validity period is enforced only when both comparisons return
 * true; otherwise each certificate is wrapped in NoDateVerificationCertificate before the trust
 * check. Once the chain is trusted, CrlUtil.checkCaRevoked scans the CRL directory. mCertException
 * is the state read by getCertException: cleared on success, and set to a CertException carrying
 * an expired, invalid or revoked code on failure.
 */
package com.velrotia.app.base.security.ssl;

import android.text.TextUtils;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;

import java.io.File;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.log.AppLogger;

/**
 * 证书校验方法
 */
public class CustomX509TrustManager implements X509TrustManager {
    /**
     * Codes carried by CertException: CERT_EXPIRED for expired or not-yet-valid errors,
     * CERT_REVOKED for a CRL match, and CERT_INVALID for every other certificate or argument
     * failure inside checkServerTrusted.
     */
    public static final int CERT_EXPIRED = 3001;
    public static final int CERT_INVALID = 3002;
    public static final int CERT_REVOKED = 3003;
    private static final String TAG = "CustomX509TrustManager";
    /**
     * Outcome of the most recent checkServerTrusted call that got past the empty-chain check; each
     * such call overwrites it.
     */
    private CertException mCertException;
    private X509TrustManager mStandardTrustManager = null;

    /**
     * 构造方法
     *
     * @param keyStore keyStore证书
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws KeyStoreException        证书异常
     */
    public CustomX509TrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        // Only the first trust manager from the factory is used, cast to X509TrustManager. A null
        // KeyStore makes the factory use the platform's default trust store.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        TrustManager[] trustManagers = factory.getTrustManagers();
        if (trustManagers.length == 0) {
            throw new NoSuchAlgorithmException("can not find trustmanagers");
        }
        mStandardTrustManager = (X509TrustManager) trustManagers[0];
    }

    /**
     * Stores the revoked exception before throwing, so getCertException returns the same object
     * the caller receives.
     */
    private void handleRevoked(boolean isRevoked, X509Certificate[] chain) throws CertificateException {
        if (isRevoked) {
            mCertException = new CertException(CERT_REVOKED, chain);
            throw mCertException;
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Client chains go only through the platform manager, without the date handling or CRL
        // lookup used for server chains.
        mStandardTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // This check sits outside the try, so an empty chain throws without touching
        // mCertException.
        if (chain == null || chain.length <= 0) {
            throw new IllegalArgumentException("certificate chain is empty");
        }
        try {
            List<File> elvomexPathInfo = FileUtils.getTrustFiles(BaseApp.getContext(), "inverterapp/Certification/overdue");
            List<X509Certificate> elvomexCerts = FileUtils.getTrustList(elvomexPathInfo);
            boolean isOverdue = FileUtils.checkCertResult(elvomexCerts, chain);

            List<File> caPathInfo = FileUtils.getCertFiles(CrlUtil.getOverdueDir());
            List<X509Certificate> caCerts = FileUtils.getTrustList(caPathInfo);
            boolean isCa = FileUtils.checkCertResult(caCerts, chain);
            // 两项结果均为true时校验服务器证书的有效期
            if (isOverdue && isCa) {
                // Date checking covers the leaf certificate only; an expired or not-yet-valid leaf
                // goes to the CERT_EXPIRED handler.
                chain[0].checkValidity();
            }
            // 校验本地信任证书与外部访问证书
            if (mStandardTrustManager == null) {
                throw new CertificateException("no trust manager available");
            }
            if (isOverdue && isCa) {
                mStandardTrustManager.checkServerTrusted(chain, authType);
            } else {
                // 否则无视校验时间范围
                X509Certificate[] x509CertificateList = new X509Certificate[chain.length];
                for (int i = 0; i < chain.length; i++) {
                    x509CertificateList[i] = new NoDateVerificationCertificate(chain[i]);
                }
                mStandardTrustManager.checkServerTrusted(x509CertificateList, authType);
            }
            String crlPath = CrlUtil.getCrlDir();
            boolean isRevoked = false;
            if (!TextUtils.isEmpty(crlPath)) {
                isRevoked = CrlUtil.checkCaRevoked(chain, crlPath);
            }
            // Cleared before the revocation step, so a successful check drops a failure left by an
            // earlier call.
            mCertException = null;
            handleRevoked(isRevoked, chain);
        } catch (CertificateExpiredException | CertificateNotYetValidException ex) {
            AppLogger.error(TAG, "CertificateExpiredException | CertificateNotYetValidException ex.getMessage= "
                    + ex.getMessage() + " ex= " + ex);
            mCertException = new CertException(CERT_EXPIRED, chain);
            throw mCertException;
        } catch (CertificateException | IllegalArgumentException ex) {
            // A CertException thrown by handleRevoked keeps its revoked code instead of being
            // replaced by CERT_INVALID.
            if (ex instanceof CertException) {
                AppLogger.error(TAG, "checkServerTrusted, cert is Revoked");
                mCertException = (CertException) ex;
                throw ex;
            }
            AppLogger.error(TAG, "checkServerTrusted, CertificateException ex.getMessage= " + ex.getMessage() + " ex= "
                    + ex);
            mCertException = new CertException(CERT_INVALID, chain);
            throw mCertException;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return mStandardTrustManager.getAcceptedIssuers();
    }

    /**
     * 证书校验异常内容
     *
     * @return 证书校验异常内容
     */
    public CertException getCertException() {
        return mCertException;
    }
}
