package com.huawei.digitalpower.comp.cert.util;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.log.AppLogger;

import com.huawei.digitalpower.comp.cert.bean.CrsCerBean;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.FileUtils;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.CRL;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Certificate and CRL helpers of the certificate pages: reading certificates and CRLs from files,
 * assets and content URIs, checking that a CRL is signed by a certificate, and generating a key
 * pair with its signing request.
 */
public final class CertUtil {
    private static final String TAG = "CertUtil";

    private static final String X509 = "X.509";

    private CertUtil() {
    }

    public static void printDebug(String msg) {
        AppLogger.debug(TAG, msg);
    }

    public static boolean copySingleFile(Uri originUri, String targetPath) {
        return FileUtils.copySingleFile(originUri, targetPath);
    }

    @Nullable
    public static X509CRL readCrlFromFile(String filePath) {
        return CrlUtil.readCrlFromFile(filePath);
    }

    /**
     * Null when the URI can't be read or holds no X.509 CRL.
     */
    @Nullable
    public static X509CRL readCrlFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            CRL crl = CertificateFactory.getInstance(X509).generateCRL(in);
            return crl instanceof X509CRL ? (X509CRL) crl : null;
        } catch (IOException | GeneralSecurityException | SecurityException e) {
            AppLogger.error(TAG, "readCrlFromUri failed");
            return null;
        }
    }

    /**
     * Every certificate in the file; empty when it can't be read.
     */
    public static List<Certificate> readCerfificateFromFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readCertificates(in);
        } catch (IOException | GeneralSecurityException e) {
            AppLogger.error(TAG, "readCerfificateFromFile failed");
            return Collections.emptyList();
        }
    }

    /**
     * Every certificate in the asset file; empty when it can't be read.
     */
    public static List<Certificate> readCertFromAsset(String assetPath) {
        try (InputStream in = BaseApp.getContext().getAssets().open(assetPath)) {
            return readCertificates(in);
        } catch (IOException | GeneralSecurityException e) {
            AppLogger.error(TAG, "readCertFromAsset failed");
            return Collections.emptyList();
        }
    }

    private static List<Certificate> readCertificates(InputStream in) throws GeneralSecurityException {
        return new ArrayList<>(CertificateFactory.getInstance(X509).generateCertificates(in));
    }

    /**
     * True when the CRL's signature verifies with the certificate's public key.
     */
    public static boolean verifyCrl(Certificate certificate, X509CRL crl) {
        if (certificate == null || crl == null) {
            return false;
        }
        try {
            crl.verify(certificate.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * A new key pair (EC P-256 when ecc, else RSA 2048) and a PKCS#10 request for it, subject CN the
     * app's package name, both PEM encoded.
     */
    public static CrsCerBean generateCsr(Context context, boolean ecc) throws GeneralSecurityException,
            IOException, OperatorCreationException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(ecc ? "EC" : "RSA");
        if (ecc) {
            generator.initialize(new ECGenParameterSpec("secp256r1"));
        } else {
            generator.initialize(2048);
        }
        KeyPair keyPair = generator.generateKeyPair();
        ContentSigner signer = new JcaContentSignerBuilder(ecc ? "SHA256withECDSA" : "SHA256withRSA")
                .build(keyPair.getPrivate());
        PKCS10CertificationRequest request = new JcaPKCS10CertificationRequestBuilder(
                new X500Name("CN=" + context.getPackageName()), keyPair.getPublic()).build(signer);
        return new CrsCerBean(toPem(request), toPem(keyPair.getPrivate()));
    }

    private static String toPem(Object object) throws IOException {
        StringWriter writer = new StringWriter();
        try (JcaPEMWriter pemWriter = new JcaPEMWriter(writer)) {
            pemWriter.writeObject(object);
        }
        return writer.toString();
    }
}
