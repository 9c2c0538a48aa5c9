/*
 * Locates the app's certificate and CRL directories, loads certificates from app files or bundled
 * assets, builds TLS contexts, and checks certificate chains against CRL files stored on the
 * device. All five directory getters route through getExternalPath. That method creates the
 * directory on first use and returns an empty string on failure, so callers test for emptiness
 * rather than null. Revocation checking runs checkCaRevoked, then getDefaultCrl, then
 * readCrlFromFile for each file, then checkCertificateIsRevoked for each chain certificate against
 * each CRL. getFileNameByCert names a CA's CRL file from the CA certificate itself.
 */
package com.velrotia.app.base.security.ssl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.SecurityUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import app.log.AppLogger;
import app.util2.ExceptionMessageUtils;

/**
 * 证书吊销相关操作
 */
public class CrlUtil {
    /**
     * Name of the certificate getCertificate reads, looked up first in the app's files directory
     * and otherwise in the bundled assets.
     */
    public static final String CER_FILE_NAME = "solar_huawei_com.cer";

    private static final String TAG = "CrlUtil";

    /**
     * https协议的证书。
     */
    public static final String SSL_PROTOCOL_ROOT_CA = "LIVE/RootCA.cer";

    /**
     * https协议的证书。
     */
    public static final String SSL_PROTOCOL_SUB_CA = "LIVE/SubCA.cer";

    /**
     * https协议的证书。
     */
    public static final String SSL_PROTOCOL_ROOT_CA_V2023 = "LIVE/Huawei Digital Power ECC Equipment Root CA.cer";

    /**
     * https协议的证书。
     */
    public static final String SSL_PROTOCOL_SUB_CA_V2023 = "LIVE/Huawei Digital Power ECC Equipment CA_Sub.cer";

    /**
     * https协议的server证书。
     */
    public static final String SERVER_CER = "server.cer";

    /**
     * Directory name under the data files root; getCrlDir and getHoupCrlDir both resolve this same
     * name, so both return the same directory.
     */
    public static final String CRL_PATH = "crl";

    /**
     * Directory name for extra accepted certificates; getAcceptDir resolves it, and addAcceptCert
     * can load every file inside it into a KeyStore.
     */
    public static final String PATH_ACCEPT_CER = "acceptCert";

    /**
     * IT根证书文件名
     */
    public static final String IT_ROOT = "HUAWEI-IT-ROOT.cer";

    /**
     * Houp根证书
     */
    public static final String HOUP_CA = "HoupCA.cer";

    /**
     * Houp证书根路径
     */
    public static final String HOUP_PATH_ACCEPT_CER = "houpAcceptCert";

    /**
     * Houp证书吊销列表路径
     */
    public static final String HOUP_CRL_PATH = CRL_PATH;

    /**
     * 过期证书路径
     */
    public static final String OVERDUE_CRL_PATH = "overdueCert";

    /**
     * 安全密码套件
     */
    private static final String[] SAFE_CIPHER_SUITES_LIST = {
        "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256",
        "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384",
        "TLS_DHE_DSS_WITH_AES_128_GCM_SHA256",
        "TLS_DHE_DSS_WITH_AES_256_GCM_SHA384",
        "TLS_PSK_WITH_AES_256_GCM_SHA384",
        "TLS_DHE_PSK_WITH_AES_128_GCM_SHA256",
        "TLS_DHE_PSK_WITH_AES_256_GCM_SHA384",
        "TLS_DHE_PSK_WITH_CHACHA20_POLY1305_SHA256",
        "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
        "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
        "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
        "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
        "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
        "TLS_ECDHE_PSK_WITH_CHACHA20_POLY1305_SHA256",
        "TLS_ECDHE_PSK_WITH_AES_128_GCM_SHA256",
        "TLS_ECDHE_PSK_WITH_AES_256_GCM_SHA384",
        "TLS_ECDHE_PSK_WITH_AES_128_CCM_SHA256",
        "TLS_DHE_RSA_WITH_AES_128_CCM",
        "TLS_DHE_RSA_WITH_AES_256_CCM",
        "TLS_DHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
        "TLS_PSK_WITH_AES_256_CCM",
        "TLS_DHE_PSK_WITH_AES_128_CCM",
        "TLS_DHE_PSK_WITH_AES_256_CCM",
        "TLS_ECDHE_ECDSA_WITH_AES_128_CCM",
        "TLS_ECDHE_ECDSA_WITH_AES_256_CCM",
        "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256",
        "TLS_AES_128_GCM_SHA256",
        "TLS_AES_256_GCM_SHA384",
        "TLS_CHACHA20_POLY1305_SHA256",
        "TLS_AES_128_CCM_SHA256",
        "TLS_AES_128_CCM_8_SHA256",
        "TLS_ECDHE_ECDSA_AES128_GCM_SHA256",
        "TLS_ECDHE_ECDSA_CHACHA20_POLY1305"
    };

    /**
     * 返回生效的外部访问证书路径
     *
     * @return String 生效的外部访问证书路径
     */
    public static String getAcceptDir() {
        return getExternalPath(PATH_ACCEPT_CER);
    }

    /**
     * 获取文件的规范路径，失败时输出日志并返回null
     *
     * @return String file路径
     */
    @Nullable
    public static String getCanonicalPath(File file) {
        // A null file and an IOException both yield null after logging, so callers must check for
        // null; getDefaultCrl skips files that come back this way.
        if (file == null) {
            AppLogger.error(TAG, "the file given was null");
            return null;
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            AppLogger.error(TAG, ExceptionMessageUtils.appendException("get absolute path failed:", e));
            return null;
        }
    }

    /**
     * 添加证书到指定路径
     *
     * @param acceptCert 添加的证书流
     * @param fileName   文件名
     * @return 是否添加成功
     */
    public static boolean addAcceptCerts(CertBean acceptCert, String fileName) {
        // Delegates to FileUtils.addCertToPath with an empty third argument and returns that
        // call's success flag unchanged.
        return FileUtils.addCertToPath(acceptCert, fileName, "");
    }

    /**
     * 添加生效的外部访问证书
     *
     * @param keyStore KeystoreInstance
     */
    public static void addAcceptCert(KeyStore keyStore, String filePath) {
        // Does nothing for a null KeyStore, an empty path, a missing path or a path that is not a
        // directory. The KeyStore must already be loaded, otherwise each setCertificateEntry
        // throws KeyStoreException, which is only logged.
        if (keyStore == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        File fileDir = new File(filePath);
        if (!fileDir.exists() || !fileDir.isDirectory()) {
            return;
        }
        CertificateFactory factory;
        try {
            factory = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            AppLogger.error(e.getMessage());
            return;
        }
        File[] files = fileDir.listFiles();
        if (files == null) {
            return;
        }
        // Aliases are numbered across all files of one call and restart at accept-cert0 on every
        // call. Two files holding two and one certificates give accept-cert0, accept-cert1 and
        // accept-cert2. A second call on the same KeyStore reuses those aliases and replaces the
        // earlier entries.
        AtomicInteger counter = new AtomicInteger();
        FileInputStream inStream = null;
        for (File file : files) {
            try {
                inStream = new FileInputStream(file);
                // generateCertificates reads every certificate in the file, so a file may hold a
                // bundle. A file that fails to parse adds nothing and is logged, and the remaining
                // files are still loaded.
                Collection<? extends Certificate> acceptCerts = factory.generateCertificates(inStream);
                for (Certificate cert : acceptCerts) {
                    keyStore.setCertificateEntry("accept-cert" + counter.getAndIncrement(), cert);
                }
            } catch (FileNotFoundException | CertificateException | KeyStoreException e) {
                AppLogger.error(e.getMessage());
            } finally {
                // Closing in finally releases each file's stream before the next iteration
                // reassigns the shared variable.
                FileUtils.closeStream(inStream);
            }
        }
    }

    /**
     * 得到证书
     *
     * @param context 上下文
     * @return X509Certificate数据
     */
    public static X509Certificate getCertificate(Context context) {
        X509Certificate certificate = null;
        InputStream inputStream = null;
        try {
            File file = new File(context.getFilesDir(), CER_FILE_NAME);
            AppLogger.error(TAG, "getCertificate,target file is exists:" + file.exists());
            // A copy in the app's private files directory takes precedence over the copy bundled
            // in assets.
            if (file.exists()) {
                inputStream = new FileInputStream(file);
            } else {
                inputStream = context.getResources().getAssets().open(CER_FILE_NAME);
            }
            // Any read or parse failure leaves certificate null, so callers receive null rather
            // than an exception.
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
        } catch (CertificateException | IOException e) {
            AppLogger.error(TAG, "getCertificate,create certificate failed");
        } finally {
            FileUtils.closeStream(inputStream);
        }
        return certificate;
    }

    /**
     * 返回生效的吊销列表路径
     *
     * @return String 生效的吊销列表路径
     */
    public static String getCrlDir() {
        return getExternalPath(CRL_PATH);
    }

    /**
     * 返回生效的外部访问证书路径
     *
     * @return String 生效的外部访问证书路径
     */
    public static String getHoupAcceptDir() {
        return getExternalPath(HOUP_PATH_ACCEPT_CER);
    }

    /**
     * 返回生效的吊销列表路径
     *
     * @return String 生效的吊销列表路径
     */
    public static String getHoupCrlDir() {
        return getExternalPath(CRL_PATH);
    }

    /**
     * 返回生效的过期证书路径
     *
     * @return String 生效的过期证书路径
     */
    public static String getOverdueDir() {
        return getExternalPath(OVERDUE_CRL_PATH);
    }

    /**
     * 该接口用于创建SSL通信的SSLContext
     *
     * @param certificate 证书
     * @return 返回SSLContext对象
     */
    public static SSLContext getSSLContext(Certificate certificate) {
        SSLContext sslContext = null;
        // A null certificate returns null at once; any later failure is logged and also yields
        // null.
        if (certificate == null) {
            AppLogger.info(TAG, "getSSLContext , get SSLContext failed,cause by certificate is null");
            return null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and null password creates an empty in-memory store, which
            // must happen before an entry can be set.
            keyStore.load(null, null);
            // The given certificate is the store's only entry, so the trust manager built from it
            // anchors server chains on this single certificate.
            keyStore.setCertificateEntry("trust0", certificate);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, null);
            CustomX509TrustManager trustManager = new CustomX509TrustManager(keyStore);
            // This context is fixed to TLSv1.2, while CustomSSLSocketFactory requests a generic
            // TLS context and limits versions per socket.
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(keyManagerFactory.getKeyManagers(), new TrustManager[] {trustManager}, SecurityUtil.drbg());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException | NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException | KeyManagementException e) {
            AppLogger.error(TAG, "getCertificate,create SSLContext failed");
        }
        return sslContext;
    }

    /**
     * Returns a clone, so a caller that edits the array cannot change the list seen by later
     * callers.
     */
    public static String[] getSafeSuitesList() {
        return SAFE_CIPHER_SUITES_LIST.clone();
    }

    /**
     * 返回生效的外部访问证书路径
     *
     * @param pathName 证书类型
     * @return String 生效的外部访问证书路径
     */
    public static String getExternalPath(String pathName) {
        // A failure to find or create the directory and a failure to canonicalise its path both
        // give an empty string, never null.
        File file = getSpecifyExternalFile(pathName);
        if (file == null) {
            return "";
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            AppLogger.error(TAG, "getExternalPath IOException");
        }
        return "";
    }

    /**
     * 获取指定的external_path 目录
     * 在不存在时进行一次创建操作
     *
     * @param pathName 获取的目录名称
     * @return null或 相应的目录
     */
    public static File getSpecifyExternalFile(String pathName) {
        File targetFile = Kits.getDataFilesDir(pathName);
        AppLogger.debug(TAG, "getSepcifyExternalFile " + Kits.getCanonicalPath(targetFile));
        if (targetFile == null) {
            return null;
        }
        // mkdirs runs only when the path does not exist yet; if it cannot create the directory,
        // null is returned.
        if (!targetFile.exists() && !targetFile.mkdirs()) {
            return null;
        }
        return targetFile;
    }

    /**
     * 读取crl文件
     *
     * @param filePath 文件路径
     * @return 查询的crl 数据
     */
    @Nullable
    public static X509CRL readCrlFromFile(String filePath) {
        // Returns null for an empty path, a missing or non-regular file, any read or parse error,
        // or a CRL that is not X.509. The try-with-resources closes the stream on every exit.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File crlFile = new File(filePath);
        if (!crlFile.exists() || !crlFile.isFile()) {
            return null;
        }
        try (InputStream inStream = new FileInputStream(crlFile)) {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            CRL crl = certificateFactory.generateCRL(inStream);
            if (crl instanceof X509CRL) {
                return (X509CRL) crl;
            }
        } catch (CRLException | FileNotFoundException | CertificateException e) {
            AppLogger.error(TAG, "readCrlFromFile ElvomexCertException ex");
        } catch (IOException e) {
            AppLogger.error(TAG, "readCrlFromFile IOException exception");
        }
        return null;
    }

    /**
     * The file name under which the CRL issued by this CA certificate is kept: the certificate's
     * SHA-256 fingerprint in hex, so importing again for the same CA replaces the file.
     */
    public static String getFileNameByCert(Certificate certificate) {
        // Each of the 32 digest bytes becomes two lowercase hex digits, negative ones included:
        // byte 0x0a gives "0a" and byte -1 gives "ff". On success the name is therefore 64 hex
        // characters followed by ".crl".
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format(Locale.ROOT, "%02x", b));
            }
            return name.append(".crl").toString();
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            AppLogger.error(TAG, "getFileNameByCert failed");
            // Every failure maps to the same fixed name, so different certificates that fail here
            // would share one file name.
            return "default.crl";
        }
    }

    /**
     * 从文件中获取吊销列表文件
     *
     * @param crlPath 吊销列表信息的文件夹路径
     * @return List<X509CRL> crl文件列表
     */
    @Nullable
    private static List<X509CRL> getDefaultCrl(String crlPath) {
        // Returns null when the directory is missing or cannot be listed; listFiles also gives
        // null for a regular file. Returns an empty list when the directory holds no readable CRL,
        // and subdirectories are skipped.
        File file = new File(crlPath);
        if (!file.exists()) {
            return null;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        List<X509CRL> crlList = new ArrayList<>();
        for (File crlFile : files) {
            if (crlFile.isFile()) {
                String filePath = getCanonicalPath(crlFile);
                if (TextUtils.isEmpty(filePath)) {
                    continue;
                }
                X509CRL x509Crl = readCrlFromFile(filePath);
                if (x509Crl != null) {
                    crlList.add(x509Crl);
                }
            }
        }
        return crlList;
    }

    /**
     * 校验证书是否吊销
     *
     * @param certChain  证书链
     * @param defaultCrl crl文件所在的文件夹路径
     * @return 检查证书链是否吊销
     */
    public static boolean checkCaRevoked(X509Certificate[] certChain, String defaultCrl) {
        // With no CRL files to check, the chain is reported as not revoked.
        List<X509CRL> crlList = getDefaultCrl(defaultCrl);
        if (crlList == null || crlList.isEmpty()) {
            return false;
        }
        // Every chain certificate is tested against every CRL, and the first match ends the search
        // with true.
        for (X509Certificate certificate : certChain) {
            for (X509CRL x509Crl : crlList) {
                // A CRL outside its update window is only logged here and is still consulted in
                // the next step.
                if (!checkIsCrlValid(x509Crl)) {
                    AppLogger.error(TAG, "checkCaRevoked crl is not valid");
                }
                if (checkCertificateIsRevoked(x509Crl, certificate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A CRL with no entries, a null certificate or a non-X.509 certificate all count as not
     * revoked. Otherwise X509CRL.getRevokedCertificate decides, returning a non-null entry when
     * the CRL lists this certificate.
     */
    private static boolean checkCertificateIsRevoked(X509CRL crl, Certificate certificate) {
        // 吊销列表中没有条目时getRevokedCertificates返回null
        if (crl == null || crl.getRevokedCertificates() == null || crl.getRevokedCertificates().isEmpty()) {
            return false;
        }
        if (certificate == null) {
            return false;
        }
        if (certificate instanceof X509Certificate) {
            return crl.getRevokedCertificate((X509Certificate) certificate) != null;
        }
        return false;
    }

    /**
     * Valid only strictly between thisUpdate and nextUpdate. A CRL whose thisUpdate equals the
     * current millisecond is treated as not yet valid.
     */
    private static boolean checkIsCrlValid(X509CRL crl) {
        if (crl == null) {
            return false;
        }
        long crlUpdateDate = crl.getThisUpdate().getTime();
        long crlExpirationDate = crl.getNextUpdate().getTime();
        long nowDate = new Date().getTime();
        return nowDate > crlUpdateDate && nowDate < crlExpirationDate;
    }
}
