package com.velrotia.app.base.security.ssl;

import com.velrotia.app.base.bean.cert.CertBean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * 证书校验失败：错误码（过期、无效、吊销）和服务器证书链的信息
 */
public class CertException extends CertificateException {
    private static final long serialVersionUID = 1L;

    private static final String LINE_SEPARATOR = System.lineSeparator();

    private final int errorCode;

    private final transient CertBean certBean;

    /**
     * @param errorCode CustomX509TrustManager.CERT_EXPIRED, CERT_INVALID or CERT_REVOKED
     * @param chain     the server chain, leaf first; may be null
     */
    public CertException(int errorCode, X509Certificate[] chain) {
        super("certificate check failed, code " + errorCode);
        this.errorCode = errorCode;
        this.certBean = toCertBean(chain);
    }

    /**
     * The code as its callers compare and pass it on: text, e.g. "3001".
     */
    public String getErrorCode() {
        return String.valueOf(errorCode);
    }

    public CertBean getCertBean() {
        return certBean;
    }

    /**
     * The leaf certificate gives subject, issuer, algorithm and SHA-256 fingerprint; every
     * certificate of the chain gives its Base64 body (line-wrapped, ending in a line break, ready
     * for a PEM block) and its serial number in hex.
     */
    private static CertBean toCertBean(X509Certificate[] chain) {
        CertBean bean = new CertBean();
        List<String> certList = new ArrayList<>();
        List<String> serialNumberList = new ArrayList<>();
        bean.setCertList(certList);
        bean.setSerialNumberList(serialNumberList);
        if (chain == null || chain.length == 0 || chain[0] == null) {
            return bean;
        }
        X509Certificate leaf = chain[0];
        bean.setTheme(leaf.getSubjectX500Principal().getName());
        bean.setAuthor(leaf.getIssuerX500Principal().getName());
        bean.setAlgorithm(leaf.getSigAlgName());
        Base64.Encoder encoder = Base64.getMimeEncoder(64, LINE_SEPARATOR.getBytes());
        for (X509Certificate cert : chain) {
            if (cert == null) {
                continue;
            }
            serialNumberList.add(cert.getSerialNumber().toString(16).toUpperCase(Locale.ENGLISH));
            try {
                byte[] encoded = cert.getEncoded();
                certList.add(encoder.encodeToString(encoded) + LINE_SEPARATOR);
                if (cert == leaf) {
                    bean.setFingerprint(fingerprint(encoded));
                }
            } catch (CertificateEncodingException e) {
                certList.add("");
            }
        }
        return bean;
    }

    private static String fingerprint(byte[] encoded) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format(Locale.ENGLISH, "%02X", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
