/*
 * Checks a detached CMS signature over a source file. It requires an RFC 3161 signature time
 * stamp, and the signing certificate chain must be valid at the time-stamp date. verify() reads
 * the signature, loads the configured certificates and, when checkCRL is set, the CRLs into
 * certMap, crlMap and crts. It then takes the first signer: getVerifier checks the time-stamp
 * token and the signer's certificate path before the CMS signature is verified. Each verify() call
 * clears the loaded maps and rebuilds them from the file lists, so the lists persist between calls
 * but the certificates do not.
 */
package com.velrotia.app.base.util.integritycheck;

import android.annotation.TargetApi;
import android.os.Build;

import app.log.AppLogger;

import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampTokenInfo;
import org.bouncycastle.tsp.TimeStampToken;

import org.bouncycastle.asn1.cms.AttributeTable;

import org.bouncycastle.util.CollectionStore;
import common.DigestUtil;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Security;
import java.security.cert.CRLReason;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableFile;
import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInformation;

import org.bouncycastle.jce.provider.AnnotatedException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.OperatorCreationException;

import org.bouncycastle.cert.X509CertificateHolder;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Set;

/**
 * Verifies a CMS signature over a source file against the configured certificates and CRLs.
 */
public class CMSVerify {
    private static final String TAG = CMSVerify.class.getSimpleName();

    /**
     * Certificate file paths read by loadCert; the constructor fills this from strCrt.
     */
    private List<String> crtFiles = new ArrayList<>();

    /**
     * Encoded certificates read by loadCert after the file paths.
     */
    private List<byte[]> crtDatas = new ArrayList<>();

    /**
     * CRL file paths read by loadCRL; the constructor fills this from strCrl.
     */
    private List<String> crlFiles = new ArrayList<>();

    /**
     * Encoded CRL buffers read by loadCRL after the file paths.
     */
    private List<byte[]> crlDatas = new ArrayList<>();

    /**
     * default is true
     */
    private boolean checkCRL = true;

    /**
     * Path of the signature; verify() reads it as PEM first, then as raw bytes.
     */
    private String sigFile;

    /**
     * Path of the signed content; it is wrapped as detached content for the CMS signature.
     */
    private String srcFile;

    /**
     * Loaded and chain certificates keyed by serial number; addCert rejects a second, different
     * certificate with an already seen serial.
     */
    private Map<BigInteger, X509Certificate> certMap = new HashMap<>();

    /**
     * One CRL per issuer; addCRL keeps only the one with the latest thisUpdate.
     */
    private Map<X500Principal, X509CRL> crlMap = new HashMap<>();

    /**
     * Trust anchors for path building, filled only from self-issued certificates passing the
     * checks in addCert.
     */
    private Set<TrustAnchor> crts = new HashSet<>();

    static {
        // Registers the Bouncy Castle provider once per class load, so the
        // BouncyCastleProvider.PROVIDER_NAME lookups for CertPathBuilder and CertStore resolve.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Creates a verifier for the given signature and source file.
     *
     * @param sigFile String
     * @param srcFile String
     * @param strCrt  String[]
     * @param strCrl  String[]
     */
    public CMSVerify(String sigFile, String srcFile, String[] strCrt, String[] strCrl) {
        this.sigFile = sigFile;
        this.srcFile = srcFile;
        if (strCrt != null) {
            crtFiles.addAll(Arrays.asList(strCrt));
        }
        if (strCrl != null) {
            crlFiles.addAll(Arrays.asList(strCrl));
        }
    }

    /**
     * Merges a CRL into crlMap by issuer. If the issuer already has a CRL, the new one replaces it
     * only when its thisUpdate is strictly later. An equal or older date leaves the stored CRL in
     * place.
     */
    private void addCRL(X509CRL paramX509CRL) {
        AppLogger.debug(TAG, "addCRL");
        X500Principal localX500Principal = null;
        localX500Principal = paramX509CRL.getIssuerX500Principal();
        if (crlMap.containsKey(localX500Principal)) {
            X509CRL tmpCRL = crlMap.get(localX500Principal);
            if (paramX509CRL.getThisUpdate().after(tmpCRL.getThisUpdate())) {
                crlMap.remove(localX500Principal);
                crlMap.put(localX500Principal, paramX509CRL);
            }
        } else {
            crlMap.put(paramX509CRL.getIssuerX500Principal(), paramX509CRL);
        }
    }

    /**
     * Validates a certificate's signature algorithm and key usage before storing it; either check
     * may throw. A repeat of the same certificate under a known serial is silently skipped. A
     * differing certificate with that serial aborts verification. A new self-issued certificate
     * must also pass the key usage and basic-constraints checks, and only then becomes a trust
     * anchor.
     */
    private void addCert(X509Certificate cert) throws AnnotatedException {
        CMSVerifyUtil.getInstance().checkAlgAlgorithm(cert.getSigAlgOID());
        CMSVerifyUtil.getInstance().checkCertHaveKeyUsage(cert);
        BigInteger sn = cert.getSerialNumber();
        if (certMap.containsKey(sn)) {
            X509Certificate tmp = certMap.get(sn);
            if (!tmp.equals(cert)) {
                String logStr = "Certificates has conflict";
                AppLogger.error(TAG, logStr);
                throw new AnnotatedException("Certificates has conflict.");
            }
        } else {
            certMap.put(cert.getSerialNumber(), cert);
            if (CMSVerifyUtil.getInstance().isSelfIssued(cert)) {
                CMSVerifyUtil.getInstance().checkKeyUsage(cert, 5);
                CMSVerifyUtil.getInstance().checkBasicConstraints(cert);
                TrustAnchor ta = new TrustAnchor(cert, null);
                crts.add(ta);
            }
        }
    }

    /**
     * Builds a PKIX path from cert to one of the trust anchors in crts, so loadCert or loadCRL
     * must already have run. Non-self-issued certificates from the signature's own store are
     * merged into certMap as intermediates. Self-issued ones are skipped, so anchors come only
     * from the loaded files. The certificate is first checked by CMSVerifyUtil for key usage, and
     * the builder applies the given extended key usage OID through
     * ExtendedKeyUsagePropertyChecker. Build failures propagate as GeneralSecurityException.
     */
    private PKIXCertPathBuilderResult checkCertPath(
        CollectionStore<X509CertificateHolder> certStore,
        X509Certificate cert,
        Date validDate,
        String keyUsage)
        throws AnnotatedException, GeneralSecurityException {
        AppLogger.debug(TAG, "checkCertPath");
        CMSVerifyUtil.getInstance().checkCertHaveKeyUsage(cert);
        CMSVerifyUtil.getInstance().checkKeyUsage(cert, 0);
        X509CertSelector target = new X509CertSelector();
        target.setCertificate(cert);
        for (X509CertificateHolder certHolder : certStore) {
            X509Certificate tmpCert = CMSVerifyUtil.getInstance().coverte(certHolder);
            // Self-issued certificates here are ignored rather than added, which keeps them out of
            // crts.
            if (!CMSVerifyUtil.getInstance().isSelfIssued(tmpCert)) {
                addCert(tmpCert);
            }
        }
        AppLogger.debug(TAG, "checkCertPath builder");
        CertPathBuilder buidler = CertPathBuilder.getInstance(
            "PKIX", BouncyCastleProvider.PROVIDER_NAME);
        PKIXBuilderParameters param = new PKIXBuilderParameters(crts, target);
        // Collects every loaded certificate and CRL for the builder's certificate store.
        ArrayList tmp = getCertAndCRLs();
        // The path length limit equals the number of collected objects: for example, 3
        // certificates and 1 CRL allow a path length of 4.
        param.setMaxPathLength(tmp.size());
        CertStore store = CertStore.getInstance(
            "Collection",
            new CollectionCertStoreParameters(tmp),
            BouncyCastleProvider.PROVIDER_NAME);
        param.addCertStore(store);
        ExtendedKeyUsagePropertyChecker keyUsageChecker =
            new ExtendedKeyUsagePropertyChecker(keyUsage);
        param.addCertPathChecker(keyUsageChecker);
        // With checkCRL set, the builder also performs its own revocation checking against the
        // CRLs in the store.
        param.setRevocationEnabled(checkCRL);
        // A null date leaves the builder's default, the current time; callers here pass the
        // time-stamp generation time.
        if (null != validDate) {
            param.setDate(validDate);
        }
        return (PKIXCertPathBuilderResult)
            buidler.build(param);
    }

    /**
     * Walks the built path and looks up each certificate in the loaded CRLs. A listed certificate
     * is still accepted when its revocation reason is affiliation changed, superseded or cessation
     * of operation. Any other reason throws, including an entry that carries no reason.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private void checkCertPathResult(PKIXCertPathBuilderResult certBuilder)
        throws AnnotatedException {
        CertPath certPath = certBuilder.getCertPath();
        for (Certificate tmpCert : certPath.getCertificates()) {
            X509Certificate x509Cert = (X509Certificate) tmpCert;
            X509CRL crl = getCRLofcert(x509Cert);
            if (crl != null) {
                X509CRLEntry entry = crl.getRevokedCertificate(x509Cert);
                AppLogger.debug(TAG, "checkCertPathResult");
                if (entry != null) {
                    CRLReason reason = entry.getRevocationReason();
                    if (!(reason == CRLReason.AFFILIATION_CHANGED
                        || reason == CRLReason.SUPERSEDED
                        || reason == CRLReason.CESSATION_OF_OPERATION)) {
                        throw new AnnotatedException("Certificate has revoked。");
                    }
                }
            }
        }
    }

    /**
     * Validates a time-stamp token and returns its generation time. The token's hash algorithm
     * must pass checkAlgAlgorithm. The TSA certificate needs a path valid at the generation time
     * with the time-stamping extended key usage (1.3.6.1.5.5.7.3.8). The token signature must
     * verify, and its message imprint must match the digest of content.
     */
    private Date checkTimeStamp(
        CMSProcessable content,
        TimeStampToken timeStampToken)
        throws AnnotatedException, IOException, OperatorCreationException, TSPException, CMSException, GeneralSecurityException {
        AppLogger.debug(TAG, "checkTimeStamp");
        CollectionStore<X509CertificateHolder> certStore = (CollectionStore<X509CertificateHolder>) timeStampToken.getCertificates();
        TimeStampTokenInfo timeStampTokenInfo = timeStampToken.getTimeStampInfo();
        CMSVerifyUtil.getInstance().checkAlgAlgorithm(timeStampTokenInfo.getHashAlgorithm().getAlgorithm().getId());
        X509CertificateHolder tmpHolder = getSignCert(certStore, timeStampToken.getSID());
        X509Certificate signCert = CMSVerifyUtil.getInstance().coverte(tmpHolder);
        Date date = timeStampTokenInfo.getGenTime();
        PKIXCertPathBuilderResult pkixCertPathBuilderResult =
            checkCertPath(certStore, signCert, date, "1.3.6.1.5.5.7.3.8");
        AppLogger.debug(TAG, "checkTimeStamp:" + date.toString());
        // The reason-based CRL scan runs on the TSA path only when CRL checking is enabled;
        // otherwise the CRL maps are empty anyway.
        if (checkCRL) {
            checkCertPathResult(pkixCertPathBuilderResult);
        }
        SignerInformationVerifier measureSucceedView =
            CMSVerifyUtil.getInstance().genVerifier(tmpHolder);
        // Checks the token signature with the TSA certificate; failure throws from the library.
        timeStampToken.validate(measureSucceedView);
        verifyTSPMatchCMS(measureSucceedView, content, timeStampToken);
        return date;
    }

    /**
     * Returns the first CRL in crlMap that lists cert as revoked, or null when none does or cert
     * is null. The result is therefore not the CRL of cert's issuer in general, only a CRL
     * containing it.
     */
    private X509CRL getCRLofcert(X509Certificate cert) {
        AppLogger.debug(TAG, "getCRLofcert");
        X509CRL crl = null;
        if (cert != null) {
            for (Entry<X500Principal, X509CRL> entry : crlMap.entrySet()) {
                X509CRL crlTmp = entry.getValue();
                X509CRLEntry crlEntry = crlTmp.getRevokedCertificate(cert);
                if (crlEntry != null) {
                    crl = crlTmp;
                    break;
                }
            }
        }
        return crl;
    }

    /**
     * Returns an untyped list of all certificates in certMap followed by all CRLs in crlMap. It
     * feeds the Collection CertStore and sizes the path length limit.
     */
    private ArrayList getCertAndCRLs() {
        AppLogger.debug(TAG, "getCertAndCRLs");
        ArrayList ret = new ArrayList();
        Iterator iter = certMap.entrySet().iterator();
        while (iter.hasNext()) {
            Entry entry = (Entry) iter.next();
            Object val = entry.getValue();
            ret.add(val);
        }
        iter = crlMap.entrySet().iterator();
        while (iter.hasNext()) {
            Entry entry = (Entry) iter.next();
            Object val = entry.getValue();
            ret.add(val);
        }
        return ret;
    }

    /**
     * Finds the signing certificate in the store, falling back to the loaded certificates.
     *
     * @param certStore CollectionStore<X509CertificateHolder>
     * @param signerID  SignerId
     * @return X509CertificateHolder
     * @throws GeneralSecurityException ex
     * @throws IOException              ex
     */
    private X509CertificateHolder getSignCert(
        CollectionStore<X509CertificateHolder> certStore,
        SignerId signerID)
        throws GeneralSecurityException, IOException {
        AppLogger.debug(TAG, "getSignCert");
        // The first certificate in the signature's store that matches the signer ID wins.
        Collection certCollection = certStore.getMatches(signerID);
        for (Object tmp : certCollection) {
            return (X509CertificateHolder) tmp;
        }
        // With no match in the store, the loaded certificates are searched by the signer's serial
        // number only.
        X509Certificate signCert = certMap.get(signerID.getSerialNumber());
        return new X509CertificateHolder(signCert.getEncoded());
    }

    /**
     * Checks the signer's time stamp and certificate path and builds its verifier.
     *
     * @param signer    SignerInformation
     * @param cmsSigned CMSSignedData
     * @return SignerInformationVerifier
     * @throws GeneralSecurityException ex
     * @throws AnnotatedException       ex
     * @throws IOException              ex
     */
    private SignerInformationVerifier getVerifier(
        SignerInformation signer,
        CMSSignedData cmsSigned)
        throws GeneralSecurityException, AnnotatedException, CMSException, OperatorCreationException, TSPException, IOException {
        AppLogger.debug(TAG, "getVerifier");
        Date date = null;
        // The signer's digest algorithm must pass checkAlgAlgorithm before anything else is
        // checked.
        CMSVerifyUtil.getInstance().checkAlgAlgorithm(signer.getDigestAlgOID());
        AttributeTable attrTable = signer.getUnsignedAttributes();
        if (attrTable != null) {
            // The time stamp is read from the unsigned attributes, and only the first value of the
            // signature time-stamp attribute is used.
            ASN1Set attr = attrTable.get(
                PKCSObjectIdentifiers.id_aa_signatureTimeStampToken).getAttrValues();
            if (attr != null) {
                ASN1Encodable timeStampAtt = attr.getObjectAt(0);
                if (timeStampAtt != null) {
                    AppLogger.debug(TAG, "getVerifier AttributeTable");
                    // The time stamp covers the signer's signature bytes, not the file, so those
                    // bytes are the content whose digest must match the message imprint.
                    CMSProcessable msg = new CMSProcessableByteArray(signer.getSignature());
                    TimeStampToken timeStamp = new TimeStampToken(
                        new CMSSignedData(timeStampAtt.toASN1Primitive().getEncoded()));
                    date = checkTimeStamp(msg, timeStamp);
                }
            }
        }
        // A time stamp is mandatory: without one no validation date exists and verification stops
        // here.
        if (null == date) {
            AppLogger.error(TAG, "CMS signature does not have time stamp");
            throw new AnnotatedException("CMS signature does not have time stamp.");
        }
        CollectionStore<X509CertificateHolder> certStore = (CollectionStore<X509CertificateHolder>) cmsSigned.getCertificates();
        X509CertificateHolder signCert = getSignCert(certStore, signer.getSID());
        // The signer certificate is validated at the time-stamp date, not the current time, with
        // the code-signing extended key usage (1.3.6.1.5.5.7.3.3). Unlike the TSA path, no
        // reason-based CRL scan is run on this path afterwards.
        checkCertPath(certStore,
            CMSVerifyUtil.getInstance().coverte(signCert),
            date,
            "1.3.6.1.5.5.7.3.3");
        return CMSVerifyUtil.getInstance().genVerifier(signCert);
    }

    /**
     * Reads every CRL path, then every CRL buffer, into shared lists. Certificates found alongside
     * the CRLs are also collected. CRLs are merged first, then the certificates go through
     * addCert, so they may add trust anchors too.
     */
    private void loadCRL() throws GeneralSecurityException, IOException, AnnotatedException {
        ArrayList<X509CRL> crls = new ArrayList<X509CRL>();
        ArrayList<X509Certificate> certs = new ArrayList<X509Certificate>();
        AppLogger.info(TAG, new StringBuilder("loadCRL size:").append(crlFiles.size()).toString());
        for (String tmp : crlFiles) {
            CMSVerifyUtil.getInstance().readCRLs(tmp, crls, certs);
        }
        for (byte[] tmp : crlDatas) {
            CMSVerifyUtil.getInstance().readCRLBuf(tmp, crls, certs);
        }
        for (X509CRL tmpCRL : crls) {
            addCRL(tmpCRL);
        }
        for (X509Certificate tmpX509Cert : certs) {
            addCert(tmpX509Cert);
        }
        AppLogger.debug(TAG, "loadCRL end");
    }

    /**
     * Reads and adds certificate files, then certificate buffers, in list order. A failing read or
     * a failed addCert check aborts the load.
     */
    private void loadCert() throws GeneralSecurityException, IOException, AnnotatedException {
        AppLogger.info(TAG, new StringBuilder("loadCert size:").append(crtFiles.size()).toString());
        for (String tmpCert : crtFiles) {
            X509Certificate tmp = CMSVerifyUtil.getInstance().readCert(tmpCert);
            addCert(tmp);
        }
        for (byte[] tmpCert : crtDatas) {
            X509Certificate tmp = CMSVerifyUtil.getInstance().readCertBuf(tmpCert);
            addCert(tmp);
        }
    }

    /**
     * Recomputes the digest of msgContent with the time-stamp token's hash algorithm through the
     * verifier's digest calculator. The result is compared with the token's message imprint. A
     * null content or null output stream leaves the digest null, which is treated the same as a
     * mismatch and throws.
     */
    private void verifyTSPMatchCMS(SignerInformationVerifier verifier,
                                   CMSProcessable msgContent,
                                   TimeStampToken timeStampToken)
        throws AnnotatedException, OperatorCreationException, CMSException, IOException {
        byte[] contentDigest = null;
        if (null != msgContent) {
            DigestCalculator msgDigestCalculator =
                verifier.getDigestCalculator(timeStampToken.getTimeStampInfo().getHashAlgorithm());
            OutputStream cOut = msgDigestCalculator.getOutputStream();
            AppLogger.error(TAG,"verifyTSPMatchCMS");
            if (cOut != null) {
                try {
                    msgContent.write(cOut);
                    contentDigest = msgDigestCalculator.getDigest();
                } finally {
                    try {
                        cOut.close();
                    } catch (IOException e) {
                        AppLogger.error(TAG,"Close output stream failed");
                    }
                }
            }
        }
        if (null == contentDigest
            || !(DigestUtil.isEqual(contentDigest,
            timeStampToken.getTimeStampInfo().getMessageImprintDigest()))) {
            String str =
                "MessageImprint digest value does not match calculated value";
            AppLogger.error(TAG, str);
            throw new AnnotatedException(str + ".");
        }
    }

    /**
     * Returns the signature file path.
     *
     * @return String
     */
    public String getSigFile() {
        return sigFile;
    }

    /**
     * Clears all loaded files, certificates and settings.
     */
    public void reSet() {
        this.crtFiles.clear();
        this.crtDatas.clear();
        this.crlFiles.clear();
        this.crlDatas.clear();
        this.certMap.clear();
        this.crlMap.clear();
        this.crts.clear();
        this.checkCRL = true;
        this.sigFile = null;
        this.srcFile = null;
    }

    /**
     * Sets whether CRLs are checked.
     *
     * @param ischeckCRL boolean
     */
    public void setCheckCRL(boolean ischeckCRL) {
        this.checkCRL = ischeckCRL;
    }

    /**
     * Sets the signature file path.
     *
     * @param sigFile String
     */
    public void setSigFile(String sigFile) {
        this.sigFile = sigFile;
    }

    /**
     * Sets the source file path.
     *
     * @param srcFile String
     */
    public void setSrcFile(String srcFile) {
        this.srcFile = srcFile;
    }

    /**
     * Verifies the signature file against the source file.
     *
     * @return boolean
     * @throws AnnotatedException       ex
     * @throws IOException              ex
     * @throws GeneralSecurityException ex
     */
    public boolean verify() throws GeneralSecurityException, AnnotatedException, CMSException, OperatorCreationException, TSPException, IOException {

        AppLogger.info(TAG, "verify");
        // State from a previous call is dropped so certificates and CRLs reflect only the current
        // file lists.
        this.certMap.clear();
        this.crlMap.clear();
        this.crts.clear();
        byte[] sig = null;
        try {
            // readPEM returning null means the file is not PEM, so the raw bytes are used as the
            // DER signature.
            sig = CMSVerifyUtil.getInstance().readPEM(this.sigFile);
            if (null == sig) {
                sig = CMSVerifyUtil.getInstance().readbuf(this.sigFile);
            }
        } catch (java.io.IOException ex) {
            AppLogger.error(TAG, "verify IOException:" + ex.toString());
            throw new AnnotatedException("Read signature file fail.");
        }
        try {
            // Certificates must load before CRLs and before any path building, because crts is
            // filled during addCert.
            loadCert();
        } catch (IOException ex) {
            AppLogger.debug(TAG, "ex.getMessage = " + ex.getMessage() + " ex = " + ex);
            throw new AnnotatedException("Read certificate files fail.");
        }
        // With CRL checking off, no CRL files are read and crlMap stays empty.
        if (this.checkCRL) {
            try {
                loadCRL();
            } catch (IOException ex) {
                AppLogger.debug(TAG, "ex.getMessage = " + ex.getMessage() + " ex = " + ex);
                throw new AnnotatedException("Read CRL files fail.");
            }
        }
        AppLogger.info(TAG, "verify" + checkCRL);

        File contentFile = new File(srcFile);
        CMSProcessableFile typeData = new CMSProcessableFile(contentFile);
        // The signature is treated as detached: the signed content comes from srcFile.
        CMSSignedData cmsSigned = new CMSSignedData(typeData, sig);
        Iterator<SignerInformation> iter = cmsSigned.getSignerInfos().getSigners().iterator();
        SignerInformation signer = null;
        // Only the first signer is checked; any further signers in the signature are ignored.
        if (iter.hasNext()) {
            signer = iter.next();
        } else {
            String logStr = "CMS signature does not have signer information";
            AppLogger.info(TAG, "verify" + logStr);
            throw new AnnotatedException(logStr + ".");
        }
        SignerInformationVerifier verifier = getVerifier(signer, cmsSigned);
        // The CMS signature check runs last, after the time stamp and certificate path have been
        // accepted. False means the signature did not verify, while every earlier failure throws
        // instead.
        return signer.verify(verifier);
    }
}
