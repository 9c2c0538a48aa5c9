/*
 * Builds TLS trust for the certificate component. init reads certificates from each configuration
 * into a fresh in-memory key store, adds the accepted certificates from acceptDir through
 * CrlUtil.addAcceptCert, and wraps the store in CustomX509TrustManager. getSslSocketFactory
 * gathers up to three configurations, calls init and builds a TLS socket factory on the resulting
 * manager. addAcceptCerts writes certificates into the folder that init later hands to CrlUtil.
 * The class keeps no state beyond its one eager instance, so each init call starts from an empty
 * store.
 */
package com.huawei.digitalpower.comp.cert.verify;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log.AppLogger;

import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.util.CertUtil;
import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.security.ssl.CustomX509TrustManager;
import com.velrotia.app.base.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The certificate component's trust: a trust manager over the certificates that the given
 * configurations name (their text, replacement file, file or asset) and the certificates the user
 * accepted (files in the accept folder), and the SSL socket factory built on it.
 */
public final class NetecoCertHelp {
    private static final String TAG = "NetecoCertHelp";

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final NetecoCertHelp INSTANCE = new NetecoCertHelp();

    private NetecoCertHelp() {
    }

    public static NetecoCertHelp getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the bean and folder to FileUtils.addCertToPath and returns its result unchanged.
     */
    public boolean addAcceptCerts(CertBean bean, String acceptDir) {
        return FileUtils.addCertToPath(bean, acceptDir);
    }

    /**
     * Keeps each certificate in the accept folder, named by its fingerprint.
     */
    public boolean addAcceptCerts(X509Certificate[] certs, String acceptDir) {
        // Null or empty input fails before anything is created on disk.
        if (certs == null || certs.length == 0 || TextUtils.isEmpty(acceptDir)) {
            return false;
        }
        File dir = new File(acceptDir);
        // An existing directory skips mkdirs; mkdirs also creates any missing parent folders.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        for (X509Certificate cert : certs) {
            // The name is CrlUtil's name for the certificate with .crl swapped for .cer, so a
            // certificate that gets the same name overwrites the older file.
            File file = new File(dir, CrlUtil.getFileNameByCert(cert).replace(".crl", ".cer"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(cert.getEncoded());
            } catch (IOException | GeneralSecurityException e) {
                AppLogger.error(TAG, "addAcceptCerts failed");
                // The first failing certificate stops the loop, but the files already written for
                // earlier certificates stay on disk.
                return false;
            }
        }
        return true;
    }

    /**
     * Null when no key store can be made.
     */
    @Nullable
    public X509TrustManager init(List<CertConfig> certConfigs, String acceptDir) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store instead of reading one.
            keyStore.load(null, null);
            // One counter runs across all configurations, so aliases never collide: if the first
            // configuration gives two certificates they become cert-0 and cert-1, and the next
            // configuration's first becomes cert-2.
            int index = 0;
            for (CertConfig config : certConfigs) {
                for (Certificate cert : readCertificates(config)) {
                    keyStore.setCertificateEntry("cert-" + index++, cert);
                }
            }
            // Accepted certificates go in after the configured ones.
            CrlUtil.addAcceptCert(keyStore, acceptDir);
            return new CustomX509TrustManager(keyStore);
        } catch (IOException | GeneralSecurityException e) {
            AppLogger.error(TAG, "init trust manager failed");
            return null;
        }
    }

    /**
     * The trust manager over the non-null configurations is also added to trustManagerList, so
     * that the caller can hand it to its client.
     */
    @Nullable
    public SSLSocketFactory getSslSocketFactory(CertConfig netCertList, @Nullable CertConfig caCertList,
            @Nullable CertConfig ioCertList, String acceptDir, List<TrustManager> trustManagerList) {
        // Null configurations, including netCertList, are dropped so that init never sees a null
        // entry.
        List<CertConfig> configs = Arrays.asList(netCertList, caCertList, ioCertList).stream()
                .filter(Objects::nonNull).collect(Collectors.toList());
        X509TrustManager trustManager = init(configs, acceptDir);
        if (trustManager == null) {
            return null;
        }
        // The manager is added before the SSL context is built, so it stays in the list even if
        // this method then returns null.
        if (trustManagerList != null) {
            trustManagerList.add(trustManager);
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // With no key managers, no client certificate is offered; a null random source lets
            // the provider use its default.
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            AppLogger.error(TAG, "getSslSocketFactory failed");
            return null;
        }
    }

    private static List<Certificate> readCertificates(CertConfig config) throws GeneralSecurityException {
        // The sources are tried in order and the first one found wins: inline text read as UTF-8
        // X.509 data, then the replacement path, then the certificate file path, then the asset.
        if (!TextUtils.isEmpty(config.getFileContent())) {
            return new ArrayList<>(CertificateFactory.getInstance("X.509").generateCertificates(
                    new ByteArrayInputStream(config.getFileContent().getBytes(StandardCharsets.UTF_8))));
        }
        for (String path : new String[]{config.getReplaceCertPath(), config.getCertFilePath()}) {
            // A path counts only if it names an existing regular file; otherwise the next source
            // is tried.
            if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                return CertUtil.readCerfificateFromFile(new File(path));
            }
        }
        if (!TextUtils.isEmpty(config.getAssetFilePath())) {
            return CertUtil.readCertFromAsset(config.getAssetFilePath());
        }
        // A configuration with no source adds nothing instead of failing.
        return Collections.emptyList();
    }
}
