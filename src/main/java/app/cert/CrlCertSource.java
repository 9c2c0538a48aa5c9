/*
 * Collects trusted root certificates from file paths and raw byte blobs, then uses them to load,
 * compare and merge CRL files through CrlStore. compareCertificates builds one store per CRL file
 * and ranks them by thisUpdate times, then by CRL count. It confirms the ranking with verifyCrls
 * before returning it. updateCrlFile builds a store from a new CRL file and writes either its
 * contents or a merge with the existing local file back to the local path. Only certificates that
 * prove self-issued are kept as roots.
 */
package app.cert;

import com.velrotia.app.base.util.IOExceptionMessageUtils;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Security;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.jce.provider.AnnotatedException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import org.bouncycastle.cert.X509CertificateHolder;

/**
 * CRL检查公共类
 */
public class CrlCertSource {
    /**
     * Result codes of compareCertificates. RESULT_UNDECIDED equals the literal 3 that
     * CrlStore.compareCrlTimes stops on.
     */
    public static final int RESULT_EQUAL = 0;
    public static final int RESULT_FIRST_NEWER = 1;
    public static final int RESULT_SECOND_NEWER = 2;
    public static final int RESULT_UNDECIDED = 3;

    /**
     * loadCertificates reads paths before blobs and throws when both lists are empty.
     */
    public final List<String> certPaths = new ArrayList<>();
    public final List<byte[]> certBlobs = new ArrayList<>();

    static {
        // The BouncyCastle provider is registered once when the class is loaded, before any
        // instance exists.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Constructor
     */
    public CrlCertSource() {
    }

    /**
     * Constructor
     *
     * @param certPath certificate path
     */
    public CrlCertSource(String certPath) {
        if (certPath != null) {
            certPaths.add(certPath);
        }
    }

    /**
     * Constructor
     *
     * @param cert cert
     */
    public CrlCertSource(byte[] cert) {
        // Unlike addCertBytes, this copies the array and does not skip an empty one.
        this.certBlobs.add(cert.clone());
    }

    /**
     * 添加证书信息
     *
     * @param cert cert bytes
     */
    public void addCertBytes(byte[] cert) {
        if (cert != null && cert.length != 0) {
            // The array is stored without a copy, so later changes by the caller show up when
            // certificates are loaded.
            this.certBlobs.add(cert);
        }
    }

    /**
     * 添加证书路径
     *
     * @param cert cert path
     */
    public void addCertPath(String cert) {
        if (cert != null) {
            this.certPaths.add(cert);
        }
    }

    /**
     * 比较两个CRL文件的新旧
     *
     * @param crl1 crl1
     * @param crl2 crl2
     * @return 比较状态
     * @throws AnnotatedException AnnotatedException
     * @throws GeneralSecurityException GeneralSecurityException
     */
    public int compareCertificates(String crl1, String crl2) throws AnnotatedException, GeneralSecurityException {
        List<X509CertificateHolder> certificates;
        CrlStore first;
        CrlStore second;
        try {
            // Both CRL files are validated against the same root list. A failure in either one
            // ends the comparison with AnnotatedException.
            certificates = loadCertificates();
            first = buildCrlStore(crl1, certificates, true);
            second = buildCrlStore(crl2, certificates, true);
        } catch (IOException ioException) {
            throw new AnnotatedException(IOExceptionMessageUtils.appendMessage(ioException,
                    new StringBuilder("Failed to parse the certificate. exception message: ")));
        } catch (ValidationException validationException) {
            throw new AnnotatedException(validationException.getMessage());
        }
        // A store whose CertStore2 reports a replaced CRL cannot be ranked, so duplicates make the
        // result undecided.
        if (first.hasDuplicateCrls() || second.hasDuplicateCrls()) {
            return RESULT_UNDECIDED;
        }
        // When the times tie, the store holding more CRLs is taken as newer. Example: equal times
        // with 3 CRLs against 2 gives RESULT_FIRST_NEWER.
        int compareResult = first.compareCrlTimes(second);
        if (compareResult == RESULT_EQUAL) {
            int firstCrlCount = first.getParams().getCrlMap().size();
            int secondCrlCount = second.getParams().getCrlMap().size();
            if (firstCrlCount != secondCrlCount) {
                compareResult = firstCrlCount > secondCrlCount ? RESULT_FIRST_NEWER : RESULT_SECOND_NEWER;
            }
        }
        // The store ranked older verifies the newer one. EQUAL and UNDECIDED rankings also fall
        // into the branch where first verifies second. A failed check downgrades any ranking to
        // RESULT_UNDECIDED.
        boolean verifyResult = compareResult == RESULT_FIRST_NEWER
                ? second.verifyCrls(first) : first.verifyCrls(second);
        return verifyResult ? compareResult : RESULT_UNDECIDED;
    }

    /**
     * The output mixes two kinds of encodings: all CRLs first, then, when includeSoftCa is set,
     * each CA certificate recognized by RevocationUtils.isCa. writeCrlFile stores the whole list
     * in the CRL file.
     */
    public final List<byte[]> collectEncodedCrls(List<X509Certificate> certificates, List<X509CRL> crls,
        boolean includeSoftCa) throws CRLException, CertificateEncodingException {
        ArrayList<byte[]> crlEncoded = new ArrayList<>();
        for (X509CRL crl : crls) {
            crlEncoded.add(crl.getEncoded());
        }
        if (includeSoftCa) {
            for (X509Certificate cert : certificates) {
                if (RevocationUtils.isCa(cert)) {
                    crlEncoded.add(cert.getEncoded());
                }
            }
        }
        return crlEncoded;
    }

    /**
     * initialize is called here because every CrlStore query except hasDuplicateCrls with
     * verification off fails until it has run. With verifyCrlSign set, each CRL's issuer must be
     * among the given certificates.
     */
    public final CrlStore buildCrlStore(String crlpath, List<X509CertificateHolder> certificates, boolean verifyCrlSign)
            throws GeneralSecurityException, AnnotatedException, ValidationException {
        CertStore2 certStore2 = new CertStore2(crlpath);
        for (X509CertificateHolder certificate : certificates) {
            certStore2.addCertificate(certificate);
        }
        CrlStore crlStore = new CrlStore(verifyCrlSign, certStore2);
        crlStore.initialize();
        return crlStore;
    }

    /**
     * Wrapping in CertInfo2 also demands keyUsage and basicConstraints extensions, so a
     * certificate lacking them fails with AnnotatedException rather than being skipped.
     */
    public final boolean isAcceptedCert(X509CertificateHolder cert) throws AnnotatedException {
        CertInfo2 certInfo;
        try {
            certInfo = new CertInfo2(cert);
        } catch (ValidationException validationException) {
            throw new AnnotatedException(validationException.getReason().toString());
        }
        return certInfo.isSelfIssued();
    }

    /**
     * Certificates that are not self-issued are dropped without error, so the result can be empty
     * even when sources were given.
     */
    public final List<X509CertificateHolder> loadCertificates() throws GeneralSecurityException, AnnotatedException,
            IOException {
        if (certPaths.isEmpty() && certBlobs.isEmpty()) {
            throw new AnnotatedException("Certificate setting has conflict.");
        }
        ArrayList<X509CertificateHolder> trustedRootCerts = new ArrayList<>();
        for (String certFile : certPaths) {
            X509CertificateHolder cert = CertificateUtils.loadCertificateFile(certFile);
            if (isAcceptedCert(cert)) {
                trustedRootCerts.add(cert);
            }
        }
        for (byte[] certBytes : certBlobs) {
            X509CertificateHolder cert = new X509CertificateHolder(certBytes);
            if (isAcceptedCert(cert)) {
                trustedRootCerts.add(cert);
            }
        }
        return trustedRootCerts;
    }

    public final void writeCrlFile(List<X509Certificate> certificates, List<X509CRL> crls,
        List<X509CertificateHolder> trustedCerts, String crlPath, boolean isCheckCertRevoke)
            throws GeneralSecurityException, AnnotatedException, IOException, ValidationException {
        List<byte[]> previousCrls;
        // An empty local file has nothing to merge, so the new CRLs and, optionally, CA
        // certificates are written as they are. Otherwise the local contents are merged with them.
        if (CertUtils.isEmptyFile(crlPath)) {
            previousCrls = collectEncodedCrls(certificates, crls, isCheckCertRevoke);
        } else {
            previousCrls = collectLocalCrls(certificates, crls, trustedCerts, crlPath, isCheckCertRevoke);
        }
        CertUtils.writeFile(crlPath, previousCrls);
    }

    /**
     * 更新CRL文件
     *
     * @param newCrlPath newCrlPath
     * @param localCrlPath localCrlPath
     * @param isCheckCertRevoke isCheckCertRevoke
     * @throws AnnotatedException AnnotatedException
     * @throws GeneralSecurityException GeneralSecurityException
     */
    public void updateCrlFile(String newCrlPath, String localCrlPath, boolean isCheckCertRevoke)
            throws AnnotatedException, GeneralSecurityException {
        // Only the local file must already exist; the new CRL path is only checked for null here,
        // and its loading fails later if it is unreadable.
        if (newCrlPath == null || localCrlPath == null || !new File(localCrlPath).exists()) {
            throw new AnnotatedException("file is not exsit!");
        }
        try {
            List<X509CertificateHolder> certificates = loadCertificates();
            CrlStore updateCrlStore = buildCrlStore(newCrlPath, certificates, true);
            // Duplicates in the incoming file are rejected before anything is written, so the
            // local file stays unchanged.
            if (updateCrlStore.hasDuplicateCrls()) {
                throw new AnnotatedException("there are duplicate crls in the updateCrl.");
            }
            writeCrlFile(updateCrlStore.getParams().getX509Certificates(), updateCrlStore.getParams().getCrls(),
                certificates, localCrlPath, isCheckCertRevoke);
        } catch (IOException ioException) {
            throw new AnnotatedException(ioException.getMessage());
        } catch (ValidationException validationException) {
            throw new AnnotatedException(validationException.getMessage());
        }
    }

    /**
     * The local file is rebuilt against the trusted roots, with signature checks only when
     * isCheckCertRevoke is set. Each new CRL then goes through addCrl, which keeps the newer CRL
     * per issuer. The merged set is encoded for the new store's certificates.
     */
    public final List<byte[]> collectLocalCrls(List<X509Certificate> certificates, List<X509CRL> crls,
        List<X509CertificateHolder> trustedCerts, String localCrlPath, boolean isCheckCertRevoke)
            throws GeneralSecurityException, AnnotatedException, IOException, ValidationException {
        CrlStore localCrlStore = buildCrlStore(localCrlPath, trustedCerts, isCheckCertRevoke);
        if (localCrlStore.hasDuplicateCrls()) {
            throw new AnnotatedException("there are duplicate crls in the localCrl.");
        }
        for (X509CRL crlInfo : crls) {
            localCrlStore.addCrl(crlInfo);
        }
        return localCrlStore.encodeCrlsFor(certificates);
    }
}
