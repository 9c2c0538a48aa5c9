package app.cert;

import org.bouncycastle.tsp.TSPValidationException;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampTokenInfo;

import org.bouncycastle.asn1.cms.AttributeTable;

import org.bouncycastle.util.CollectionStore;
import org.bouncycastle.util.Store;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Security;
import java.security.cert.CertPathBuilderException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bouncycastle.util.Selector;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.CMSSignedData;

import org.bouncycastle.jce.provider.AnnotatedException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import org.bouncycastle.operator.OperatorCreationException;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509CRLHolder;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Set;

/**
 * <b>TimestampVerifier</b>
 * 时间戳验证器(A timestamp verifier).
 */
public class TimestampVerifier {

    /**
     * Returned unchanged by getVersion().
     */
    public static final String VERSION = "Signature Verify CBB Library 21.1.1";

    static {
        Security.addProvider(new BouncyCastleProvider());
        // A second instance carries aliases so that AlgorithmParameters requested under the
        // SHA-256, SHA-384 and SHA-512 with ECDSA signature names resolve to the EC
        // implementation.
        BouncyCastleProvider provider = new BouncyCastleProvider();
        provider.addAlgorithm("Alg.Alias.AlgorithmParameters.SHA256WITHECDSA", "EC");
        provider.addAlgorithm("Alg.Alias.AlgorithmParameters.SHA384WITHECDSA", "EC");
        provider.addAlgorithm("Alg.Alias.AlgorithmParameters.SHA512WITHECDSA", "EC");
        // Security.addProvider ignores a provider whose name is already installed, so the plain
        // "BC" instance must be removed first for the aliased one to take its place.
        Security.removeProvider("BC");
        Security.addProvider(provider);
    }

    /**
     * Holds every input: data bytes, source stream range, certificate and CRL lists, paths and
     * options.
     */
    public final SignatureRequest settings = new SignatureRequest();

    /**
     * Created only by verify(). checkPurpose(false, ...), the non-path branch of verifyToken and
     * findSigningCert all read it, so they need a verify() to have run first.
     */
    public CertStore2 pathBuilder;

    /**
     * When false, verifyToken checks the TSA signing certificate's validity date and its CRL chain
     * directly instead of calling validatePath. reset() sets it back to true.
     */
    public boolean usePathValidation = true;

    public TimestampVerifier() {
        // loadLists skips null arrays, so this leaves both path lists empty.
        this((String) null, (String) null, (String[]) null, (String[]) null);
    }

    /**
     * Get TimestampVerifier version.
     *
     * @return the version of timestamp verifier.
     */
    public static String getVersion() {
        return VERSION;
    }

    /**
     * Sets the input stream and the byte range to be read from it.
     *
     * @param locator
     *              The input stream.
     * @param start
     *              The start byte-offset.
     * @param end
     *              The end byte-offset.
     */
    public void setStreamRange(InputStream locator, long start, long end) {
        settings.setSourceStream(locator, start, end);
    }

    /**
     * Verifies the timestamp token and its signing certificate.
     * 
     * @return {@code true} if the signature was verified, {@code false} if verification failed.
     * 
     * @throws GeneralSecurityException
     *          Some security error occurred during verification.
     * @throws AnnotatedException
     *          If the token or the certificate chain is invalid.
     * @throws CMSException
     *          If the signing certificate has an unsuitable purpose or key usage.
     * @throws OperatorCreationException
     *          Hash algorithm is invalid.
     * @throws TSPException
     *          If an error occurred while reading an embedded timestamp.
     */
    public boolean verify() throws GeneralSecurityException, AnnotatedException, CMSException, OperatorCreationException,
            TSPException {
        try {
            // Built anew on every call from the current settings. findSigningCert then adds the
            // token's own CRLs and non-self-issued certificates to it.
            pathBuilder = new CertStore2(settings);
        } catch (ValidationException e) {
            throw new AnnotatedException(e.getMessage());
        }
        CMSSignedData token = new CMSSignedData(settings.openSource(), settings.getSignatureBytes());
        SignerInformation signerInformation;
        X509CertificateHolder signingCertificate;
        try {
            signerInformation = getSignerInfo(token);
            signingCertificate = findSigningCert(token, signerInformation.getSID());
            PathValidator commonSettingUtils = new PathValidator(pathBuilder);
            List<CrlInfo> crlList = pathBuilder.getCrlList();
            ValidationResult result = new ValidationResult(null, null);
            ErrorCode status = result.status = ErrorCode.OK;
            // Runs before the signer's own checks. When an embedded timestamp exists, verifyToken
            // sets its genTime on this same commonSettingUtils, so the path validation below also
            // runs at that time. It also writes into the shared result.
            verifyEmbeddedTimestamp(signerInformation, commonSettingUtils, result, crlList);
            CertInfo2 info = new CertInfo2(signingCertificate);
            // With false, the certificate must carry every key purpose returned by
            // pathBuilder.getPolicyOids().
            ErrorCode errorCode = checkPurpose(false, info);
            // status holds ErrorCode.OK.
            if (errorCode != status) {
                throw new CMSException(errorCode.toString());
            }
            commonSettingUtils.validate(result, false, info, crlList);
            checkResult(result);
        } catch (ValidationException e) {
            // ValidationException from findSigningCert or validatePath is rethrown with its reason
            // and detail joined.
            throw new AnnotatedException(e.getReason() + e.getDetail());
        }
        // Chain, purpose and timestamp failures above all throw, so false can come only from the
        // signature check itself.
        return signerInformation.verify(CertUtils.buildCertPath(signingCertificate));
    }

    /**
     * Adds an additional certificate.
     * 
     * @param certificate
     * 			Additional certificate.
     */
    public void addCertificate(byte[] certificate) {
        // Cloned, so later changes to the caller's array do not alter the stored entry. It is
        // stored in the list from getCrlBytes().
        settings.getCrlBytes().add(certificate.clone());
    }

    /**
     * Adds a path to an additional certificate policy.
     * 
     * @param policy
     * 			Additional certificate policy.
     */
    public void addPolicy(String policy) {
        // Same list that getPolicies() returns and that loadLists fills from policyPaths.
        settings.getCrlPaths().add(policy);
    }

    /**
     * Adds an additional certificate revocation list as byte array.
     * 
     * @param crl
     * 			The additional certificate revocation list element.
     */
    public void addCrl(byte[] crl) {
        // Cloned like addCertificate. It is stored in the list from getCertBytes().
        settings.getCertBytes().add(crl.clone());
    }

    /**
     * Adds an additional extension path.
     * 
     * @param path
     * 			Additional extension path.
     */
    public void addExtension(String path) {
        // Same list that getAlgorithms() returns and that loadLists fills from extensionPaths.
        settings.getCertPaths().add(path);
    }

    /**
     * Adds a key store alias.
     * 
     * @param keyStoreAlias
     * 			The alias.
     */
    public void addAlias(String keyStoreAlias) {
        settings.addMode(keyStoreAlias);
    }

    /**
     * Returns the first failing code rather than throwing. Callers turn any non-OK code into
     * CMSException.
     */
    public final ErrorCode checkPurpose(boolean useExtensionUnmatchedPurpose, CertInfo2 certInfo) {
        Extension extension = certInfo.getCertificate().getExtension(Extension.extendedKeyUsage);
        // A certificate without the extended key usage extension is rejected outright; no purpose
        // is assumed.
        if (extension == null) {
            return ErrorCode.PKI_CERT_EXTENDKEYUSAGE;
        }
        ExtendedKeyUsage keyPurposeOIDs = ExtendedKeyUsage.getInstance(extension.getParsedValue());
        Collection<KeyPurposeId> keyPurposes;
        // true requires only the time-stamping purpose. false requires every OID from pathBuilder.
        // Each required purpose must be present; extra purposes in the certificate are allowed,
        // and an empty requirement set passes this step.
        if (useExtensionUnmatchedPurpose) {
            keyPurposes = new HashSet<>(Arrays.asList(KeyPurposeId.id_kp_timeStamping));
        } else {
            keyPurposes = pathBuilder.getPolicyOids();
        }
        for (KeyPurposeId purpose : keyPurposes) {
            if (!keyPurposeOIDs.hasKeyPurposeId(purpose)) {
                return ErrorCode.PKI_CERT_UNMATCHED_PURPOSE;
            }
        }
        // Checked after the purpose test, so a certificate failing both reports the purpose error.
        if (!certInfo.hasKeyUsage(128)) {
            return ErrorCode.PKI_CERT_KEYUSAGE;
        }
        return ErrorCode.OK;
    }

    /**
     * Checks if the status of the result is OK.
     * @param result   A certificate path validation result.
     * @throws CertPathBuilderException  If the status of result is not OK.
     */
    public final void checkResult(ValidationResult result) throws CertPathBuilderException {
        if (result.getStatus() != ErrorCode.OK) {
            throw new CertPathBuilderException("Failed to build the certificate chain, error:" + result.toString());
        }
    }

    /**
     * Accepts a token only if its content type is signed data and it has exactly one signer whose
     * digest algorithm is allowed and listed in the token.
     */
    public final SignerInformation getSignerInfo(CMSSignedData timestamp) throws AnnotatedException {
        String contentType = timestamp.toASN1Structure().getContentType().getId();
        RevocationChecker.checkSignedDataOid(contentType);
        Collection<SignerInformation> signers = timestamp.getSignerInfos().getSigners();
        Iterator<SignerInformation> signerInfoIt = signers.iterator();
        if (!signerInfoIt.hasNext()) {
            throw new AnnotatedException("CMS or Timestamp signature does not have signer information.");
        }
        SignerInformation signer = signerInfoIt.next();
        AlgorithmIdentifier algorithmId = signer.getDigestAlgorithmID();
        Set<AlgorithmIdentifier> algorithmSet = timestamp.getDigestAlgorithmIDs();
        // Checked before the signer count, so a token with two signers whose first has a bad
        // algorithm reports the algorithm error.
        RevocationChecker.checkAlgorithm(algorithmId, algorithmSet);
        // A second signer is rejected, so exactly one is accepted.
        if (signerInfoIt.hasNext()) {
            throw new AnnotatedException(ErrorCode.PKI_CMS_INVALID_NUM_SIGNER_INFO.toString());
        }
        return signer;
    }

    /**
     * Verifies the timestamp.
     * 
     * @param metic
     *         The data covered by the timestamp.
     * @param tsr
     *         The timestamp token.
     * @param commonSettingUtils
     *         The utils used for certificate path validation.
     * @param result
     *		  A certificate path validation result.
     * @param crlList
     *         The list containing crl entries.
     * @throws AnnotatedException
     *          If the token or its certificates are invalid.
     * @throws TSPException
     *          If an error occurred while reading the token.
     * @throws CMSException
     *          If the signing certificate has an unsuitable purpose or key usage.
     * @throws OperatorCreationException
     *          Hash algorithm is invalid.
     * @throws GeneralSecurityException
     *          Algorithm is invalid.
     */
    public final void verifyToken(CMSProcessable metic, org.bouncycastle.tsp.TimeStampToken tsr,
            PathValidator commonSettingUtils, ValidationResult result, List<CrlInfo> crlList)
            throws AnnotatedException, OperatorCreationException, TSPException, GeneralSecurityException, CMSException {
        // The result is not needed; the call is made for its content-type, signer-count and
        // algorithm checks, which throw.
        getSignerInfo(tsr.toCMSSignedData());
        TimeStampTokenInfo info = tsr.getTimeStampInfo();
        String algorithmID = info.getHashAlgorithm().getAlgorithm().getId();
        // The TST info hash algorithm must pass the same allow-list as the signer's digest
        // algorithm.
        CertUtils.checkSigAlgorithm(algorithmID);
        X509CertificateHolder signingCertificate;
        try {
            signingCertificate = findSigningCert(tsr.toCMSSignedData(), tsr.getSID());
        } catch (ValidationException e) {
            throw new AnnotatedException(e.getReason().toString());
        }
        Date timestampDate = info.getGenTime();
        // Later path and CRL checks on this commonSettingUtils, including those in verify(), are
        // judged at the timestamp's genTime.
        commonSettingUtils.setValidationDate(timestampDate);
        if (usePathValidation) {
            try {
                CertInfo2 info2 = new CertInfo2(signingCertificate);
                // true requires the time-stamping key purpose.
                ErrorCode errorCode = checkPurpose(true, info2);
                if (errorCode != ErrorCode.OK) {
                    throw new CMSException(errorCode.toString());
                }
                commonSettingUtils.validate(result, true, info2, crlList);
                checkResult(result);
            } catch (ValidationException e) {
                throw new AnnotatedException(e.getDetail());
            }
        } else {
            // Decoded before the date check; both branches judge validity at genTime, not at the
            // current time.
            X509Certificate certificate = CertUtils.decodeCertificate(signingCertificate);
            if (!signingCertificate.isValidOn(timestampDate)) {
                throw new CertPathBuilderException(ErrorCode.PKI_CERT_DATETIME_EXPIRED.toString());
            }
            // Checks the signing certificate's issuer and walks CRLs up to a self-issued
            // certificate, using the certificates and CRLs collected in pathBuilder.
            TokenValidator.verifyCertificate(tsr.toCMSSignedData(), timestampDate, certificate,
                    pathBuilder.getCertificates(), pathBuilder.getCrlMap());
        }
        // The token is validated with this verifier before the imprint check, which takes its
        // digest calculator from the same verifier.
        SignerInformationVerifier certpath = CertUtils.buildCertPath(signingCertificate);
        tsr.validate(certpath);
        TokenValidator.verifyMessageImprint(certpath, metic, tsr);
    }

    /**
     * Find the certificate of signer.
     *
     * @return the X509CertificateHolder of signer.
     * @throws AnnotatedException
     *          If the CRLs or certificates of the token have an unexpected type.
     * @throws GeneralSecurityException
     *          Some security error occurred, refer to the elaboration of the subclass.
     * @throws ValidationException
     *          Some error occurred for the certs store, call stack trace for more information.
     */
    public final X509CertificateHolder findSigningCert(CMSSignedData timestamp, Selector selector)
            throws AnnotatedException, GeneralSecurityException, ValidationException {
        // Register the token's CRLs and non-self-issued certificates with the path builder.
        Store<X509CRLHolder> crls = timestamp.getCRLs();
        // Only the CollectionStore type can be iterated here; any other store type is rejected.
        if (!(crls instanceof CollectionStore)) {
            throw new AnnotatedException("Type conversion error!");
        }
        for (X509CRLHolder crl : (CollectionStore<X509CRLHolder>) crls) {
            pathBuilder.addCrl(crl);
        }
        Store<X509CertificateHolder> certificates = timestamp.getCertificates();
        if (!(certificates instanceof CollectionStore)) {
            throw new AnnotatedException("Type conversion error!");
        }
        X509CertificateHolder cert = null;
        for (X509CertificateHolder holder : (CollectionStore<X509CertificateHolder>) certificates) {
            X509Certificate certificate = CertUtils.decodeCertificate(holder);
            // Self-issued certificates are neither registered nor eligible as signer from the
            // token. A matching one found only that way falls through to pathBuilder.findSigner.
            if (!CertUtils.isSelfIssued(certificate)) {
                pathBuilder.addCertificate(holder);
                if (selector.match(holder)) {
                    // No break: every non-self-issued certificate must still be registered, and if
                    // several match, the last one wins.
                    cert = holder;
                }
            }
        }
        if (cert != null) {
            return cert;
        }
        // Fallback to certificates already held by pathBuilder, such as those added through
        // settings.
        CertInfo2 signer = pathBuilder.findCertificate(selector);
        X509CertificateHolder signingCertHolder = signer.getCertificate();
        return signingCertHolder;
    }

    /**
     * Returns the added policy paths.
     *
     * @return the policy paths.
     */
    public String[] getPolicies() {
        List<String> extensions = settings.getCrlPaths();
        // Returns a new array, so changing it does not touch the stored list.
        return extensions.toArray(new String[extensions.size()]);
    }

    /**
     * Returns the added extension paths.
     *
     * @return the extension paths.
     */
    public String[] getAlgorithms() {
        List<String> algorithms = settings.getCertPaths();
        return algorithms.toArray(new String[algorithms.size()]);
    }

    /**
     * Verifies the embedded timestamp token.
     *
     * @param signerInformation
     *         Information of signer.
     * @param commonSettingUtils
     *         The utils used for certificate path validation.
     * @param result
     *          A certificate path validation result.
     * @param crlList
     *         The list containing crl entries.
     * @throws TSPException
     *          If an error occurred while reading the token.
     * @throws CMSException
     *          If the signing certificate has an unsuitable purpose or key usage.
     * @throws AnnotatedException
     *          If the token or its certificates are invalid.
     * @throws OperatorCreationException
     *          Hash algorithm is invalid.
     * @throws GeneralSecurityException
     *          Algorithm is invalid.
     */
    public final void verifyEmbeddedTimestamp(SignerInformation signerInformation,
            PathValidator commonSettingUtils, ValidationResult result, List<CrlInfo> crlList)
            throws TSPException, CMSException, AnnotatedException, OperatorCreationException, GeneralSecurityException {
        AttributeTable attr = signerInformation.getUnsignedAttributes();
        // A signature without unsigned attributes, or without a timestamp value, passes this step
        // with no error.
        if (attr != null) {
            org.bouncycastle.asn1.cms.Attribute tsAttr = attr.get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken);
            ASN1Set ts = (tsAttr != null) ? tsAttr.getAttrValues() : null;
            if (ts != null) {
                // Only the first attribute value is verified; any further values are ignored.
                ASN1Encodable o = ts.getObjectAt(0);
                verifyEmbeddedToken(o, signerInformation, commonSettingUtils, result, crlList);
            }
        }

    }

    public byte[] getData() throws AnnotatedException {
        return settings.getSignatureBytes();
    }

    public final void verifyEmbeddedToken(ASN1Encodable attrObj, SignerInformation signerInformation,
            PathValidator commonSettingUtils, ValidationResult result, List<CrlInfo> crlList)
            throws CMSException, TSPException,
            AnnotatedException, GeneralSecurityException, OperatorCreationException {
        if (attrObj == null) {
            throw new AnnotatedException("ASN1Encodable is null.");
        }
        org.bouncycastle.tsp.TimeStampToken tsToken;
        try {
            CMSSignedData ts = new CMSSignedData(attrObj.toASN1Primitive().getEncoded());
            // Counts are checked here so an embedded token reports the PKI_TST_* codes, not the
            // CMS code that getSignerInfo would give.
            if (ts.getSignerInfos().size() == 0) {
                throw new TSPValidationException(ErrorCode.PKI_TST_NO_SIGNER_INFO.toString());
            }
            if (ts.getSignerInfos().size() > 1) {
                throw new TSPValidationException(ErrorCode.PKI_TST_INVALID_NUM_SIGNER_INFO.toString());
            }
            tsToken = new org.bouncycastle.tsp.TimeStampToken(new CMSSignedData(attrObj.toASN1Primitive().getEncoded()));
        } catch (IOException e1) {
            throw new AnnotatedException(null, e1);
        }
        // The message imprint is checked against what CMSProcessableByteArray writes for the signer's getSignature()
        // value.
        CMSProcessable metic = new CMSProcessableByteArray(signerInformation.getSignature());
        verifyToken(metic, tsToken, commonSettingUtils, result, crlList);
    }

    /**
     * Returns timestamp operation options.
     *
     * @return the options.
     */
    public SignatureType getOptions() {
        return settings.getSignatureType();
    }

    /**
     * Gets the TSA name.
     *
     * @return the TSA name
     */
    public String getTsaName() {
        return settings.getSourcePath();
    }

    /**
     * Resets the verifier.
     */
    public void reset() {
        // pathBuilder is created only by verify(), so this needs a prior verify().
        settings.reset();
        pathBuilder.clear();
        usePathValidation = true;
    }

    /**
     * Adds the given extension and policy paths.
     *
     * @param extensionPaths
     *			An array of extension.
     * @param policyPaths
     *			An array of policy.
     */
    public final void loadLists(String[] extensionPaths, String[] policyPaths) {
        // Both arrays may be null. Entries are appended to the existing lists, never replacing
        // them.
        if ((extensionPaths != null)) {
            for (String extension : extensionPaths) {
                settings.getCertPaths().add(extension);
            }
        }
        if ((policyPaths != null)) {
            for (String policy : policyPaths) {
                settings.getCrlPaths().add(policy);
            }
        }
    }

    /**
     * Set the flag of using path validation to the specified value.
     * 
     * @param usePathValidation
     *			The flag of using path validation.
     */
    public void setUsePathValidation(boolean usePathValidation) {
        this.usePathValidation = usePathValidation;
    }

    /**
     * Sets the data to be verified.
     *
     * @param bytes
     *			The data bytes.
     */
    public void setData(byte[] bytes) {
        settings.setSignatureBytes(bytes);
    }

    /**
     * Sets tsaUrl.
     * 
     * @param url
     * 			TSA URL.
     */
    public void setTsaUrl(String url) {
        settings.setSignatureText(url);
    }

    /**
     * Sets the signature type (timestamp operation options).
     * 
     * @param options
     * 			Options for a signature operation.
     */
    public void setOptions(SignatureType options) {
        settings.setSignatureType(options);
    }

    /**
     * Sets  tsaName.
     * 
     * @param tsaName
     * 			TSA name.
     */
    public void setTsaName(String tsaName) {
        settings.setSourcePath(tsaName);
    }

    /**
     * Sets the input stream to be read completely.
     *
     * @param signature
     *			InputStream containing signature.
     * @throws IOException if an I/O error occurs.
     */
    public void setStream(InputStream signature) throws IOException {
        // The end offset is inclusive: a stream reporting 100 available bytes gives the range
        // 0..99, and an empty one gives 0..-1. Only bytes counted by available() at this moment
        // are covered.
        settings.setSourceStream(signature, 0, signature.available()-1);
    }
    
    /**
     * Initialize TimestampVerifier with a TSA URL, a TSA name and the extension and policy paths.
     *
     * @param tsaUrl
     *			TSA URL.
     * @param tsaName
     * 			TSA name.
     * @param extensionPaths
     *			An array of extension.
     * @param policyPaths
     *			An array of policy.
     */
    public TimestampVerifier(String tsaUrl, String tsaName, String[] extensionPaths, String[] policyPaths) {
        // The URL is stored through setSignatureText and the name through setSourcePath, the same
        // fields that setTsaUrl and setTsaName write.
        settings.setSignatureText(tsaUrl);
        settings.setSourcePath(tsaName);
        loadLists(extensionPaths, policyPaths);
    }

    /**
     * Initialize TimestampVerifier with data bytes, a TSA name and the extension and policy paths.
     *
     * @param data
     *			The data bytes.
     * @param tsaName
     * 			TSA name.
     * @param extensionPaths
     *			An array of extension.
     * @param policyPaths
     *			An array of policy.
     */
    public TimestampVerifier(byte[] data, String tsaName, String[] extensionPaths, String[] policyPaths) {
        settings.setSignatureBytes(data);
        settings.setSourcePath(tsaName);
        loadLists(extensionPaths, policyPaths);
    }

    /**
     * Initialize TimestampVerifier with a TSA URL, an input stream range and the extension and policy paths.
     *
     * @param tsaUrl
     *			TSA URL.
     * @param locator
     *			The input stream.
     * @param start
     *			The start byte-offset.
     * @param end
     *			The end byte-offset.
     * @param extensionPaths
     *			An array of extension.
     * @param policyPaths
     *			An array of policy.
     */
    public TimestampVerifier(String tsaUrl, InputStream locator, long start, long end, String[] extensionPaths,
            String[] policyPaths) {
        settings.setSignatureText(tsaUrl);
        settings.setSourceStream(locator, start, end);
        loadLists(extensionPaths, policyPaths);
    }

    /**
     * Initialize TimestampVerifier with data bytes, an input stream range and the extension and policy paths.
     *
     * @param data
     *			The data bytes.
     * @param locator
     *			The input stream.
     * @param start
     *			The start byte-offset.
     * @param end
     *			The end byte-offset.
     * @param extensionPaths
     *			An array of extension.
     * @param policyPaths
     *			An array of policy.
     */
    public TimestampVerifier(byte[] data, InputStream locator, long start, long end, String[] extensionPaths,
            String[] policyPaths) {
        settings.setSignatureBytes(data);
        settings.setSourceStream(locator, start, end);
        loadLists(extensionPaths, policyPaths);
    }
}
