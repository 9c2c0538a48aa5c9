/*
 * Keeps the certificates, CRLs, key-purpose OIDs and digest whitelist that a signature check draws
 * on, filled either from one certificate or CRL path or from a SignatureRequest. Sources are
 * parsed by CertificateUtils.convertToHolders. From those, non-self-issued certificates go into
 * certs and CRLs go into crlsByIssuer. Request certificates instead go through
 * addCertificateEntry, which keeps only self-issued ones in selfIssuedCerts. crlsByIssuer holds
 * one CRL per issuer, and crlReplaced records that a second CRL for some issuer was seen. Both
 * constructors call resetCrls last, and several getters hand out the live collections, so callers
 * share this state.
 */
package app.cert;

import com.velrotia.app.base.util.IOExceptionMessageUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.util.Selector;
import org.bouncycastle.cms.CMSException;

import org.bouncycastle.jce.provider.AnnotatedException;

import org.bouncycastle.asn1.x509.KeyPurposeId;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509CRLHolder;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * 证书与CRL存储
 */
public class CertStore2 {
    /**
     * Self-issued certificates, filled only by addCertificateEntry; findCertificate and
     * getX509Certificates visit them after certs.
     */
    public final List<CertInfo2> selfIssuedCerts = new LinkedList<>();
    /**
     * One CRL per issuer name; addCrl decides which of two CRLs from the same issuer stays.
     */
    public final Map<X500Principal, CrlInfo> crlsByIssuer = new HashMap<>();
    /**
     * Certificates that CertInfo2 does not mark self-issued, filled only by addCertificate.
     */
    public final List<CertInfo2> certs = new ArrayList<>();
    /**
     * Set by addCrl on the second CRL for any issuer, whichever of the two is kept; only clear
     * resets it.
     */
    public boolean crlReplaced = false;
    /**
     * Not touched by clear; setParams swaps the whole object.
     */
    public DigestAlgorithmWhitelist params = new DigestAlgorithmWhitelist();
    /**
     * Filled by checkParams from the request's modes; the set keeps one copy of a repeated OID.
     */
    public Set<KeyPurposeId> policyOids = new HashSet<>();

    /**
     * 构造函数
     *
     * @param certificatePath 证书或CRL文件路径
     * @throws ValidationException      validation exception
     * @throws GeneralSecurityException security exception
     * @throws AnnotatedException       annotation exception
     */
    public CertStore2(String certificatePath) throws ValidationException, GeneralSecurityException, AnnotatedException {
        // No path goes through addCertificateEntry here, so selfIssuedCerts stays empty and
        // policyOids is left empty.
        loadSource(certificatePath);
        resetCrls();
    }

    /**
     * 构造存储所需的所有参数、CRL、证书
     *
     * @param request     SignatureRequest类型的数据请求
     * @throws AnnotatedException annotation exception
     * @throws ValidationException validation exception
     * @throws GeneralSecurityException security exception
     * @throws CMSException 无效参数
     */
    public CertStore2(SignatureRequest request) throws AnnotatedException, ValidationException,
            GeneralSecurityException, CMSException {
        // Order is request certificates, then policy OIDs (an invalid one aborts construction with
        // CMSException), then CRL files, then in-memory CRL data; each CRL source may also add
        // certificates to certs.
        loadCertificates(request);
        addPolicyOids(request);
        for (String p : request.getCrlPaths()) {
            loadSource(p);
        }
        for (byte[] bytes : request.getCrlBytes()) {
            loadSource(bytes);
        }
        resetCrls();
    }

    /**
     * 加载证书列表
     * @param path 证书路径
     * @param <T> CRL原始数据类型
     * @throws ValidationException      validation exception
     * @throws GeneralSecurityException security exception
     * @throws AnnotatedException       annotation exception
     */
    public final <T> void loadSource(T path) throws ValidationException, GeneralSecurityException, AnnotatedException {
        // T must be a String path or a byte[]; any other type, including null, makes
        // CertificateUtils throw AnnotatedException. Certificates are added before CRLs, and a
        // failure part way leaves the entries added so far in the store.
        List<X509CertificateHolder> certificateHolders = new ArrayList<>();
        List<X509CRLHolder> crlHolders = new ArrayList<>();
        CertificateUtils.convertToHolders(path, crlHolders, certificateHolders);
        for (X509CertificateHolder certificateHolder : certificateHolders) {
            addCertificate(certificateHolder);
        }
        for (X509CRLHolder crlHolder : crlHolders) {
            addCrl(crlHolder);
        }
    }

    /**
     * 添加证书
     *
     * @param certificateHolder 证书
     * @throws AnnotatedException annotation exception
     */
    public void addCertificate(X509CertificateHolder certificateHolder)
            throws AnnotatedException {
        try {
            CertInfo2 certInfo = new CertInfo2(certificateHolder);
            // Self-issued certificates are dropped here without error; they enter the store only
            // through addCertificateEntry.
            if (!certInfo.selfIssued) {
                certs.add(certInfo);
            }
        } catch (ValidationException e) {
            // Reason and detail of the ValidationException are joined with a colon.
            throw new AnnotatedException(e.getReason() + ":" + e.getDetail());
        }
    }

    /**
     * 添加CRL
     *
     * @param crlHolder CRL
     * @throws GeneralSecurityException security exception
     * @throws ValidationException      validation exception
     */
    public void addCrl(X509CRLHolder crlHolder)
            throws GeneralSecurityException, ValidationException {
        // The new CRL is decoded to read its issuer, which is the map key.
        X509CRL thisCrl = CertUtils.decodeCrl(crlHolder);
        X500Principal issuer = thisCrl.getIssuerX500Principal();
        if (crlsByIssuer.containsKey(issuer)) {
            crlReplaced = true;
            // The stored entry is decoded again so both CRLs can be compared as X509CRL objects.
            X509CRL otherCrl = CertUtils.decodeCrl(crlsByIssuer.get(issuer).getCrl());
            int compare = CertUtils.checkCrlOrder(thisCrl, otherCrl);
            // A result of zero or more from CertUtils.checkCrlOrder lets the new CRL replace the
            // stored one, so on a tie the later-loaded CRL wins; a negative result keeps the
            // stored CRL.
            if (compare >= 0) {
                crlsByIssuer.replace(issuer, new CrlInfo(crlHolder));
            }
        } else {
            CrlInfo crlInfo = new CrlInfo(crlHolder);
            crlsByIssuer.put(issuer, crlInfo);
        }
    }

    /**
     * Counterpart of addCertificate that keeps only self-issued certificates and drops the rest;
     * on ValidationException only the detail, not the reason, goes into the AnnotatedException.
     */
    public void addCertificateEntry(X509CertificateHolder certificateHolder) throws AnnotatedException {
        try {
            CertInfo2 certInfo = new CertInfo2(certificateHolder);
            if (certInfo.selfIssued) {
                selfIssuedCerts.add(certInfo);
            }
        } catch (ValidationException e) {
            throw new AnnotatedException(e.getDetail());
        }
    }

    /**
     * Empties every collection and the replacement flag; params keeps its current value.
     */
    public void clear() {
        certs.clear();
        crlsByIssuer.clear();
        selfIssuedCerts.clear();
        crlReplaced = false;
        policyOids.clear();
    }

    /**
     * 添加策略OIDS
     *
     * @param request 需要添加OID的请求
     * @throws CMSException 无效参数
     */
    public final void addPolicyOids(SignatureRequest request) throws CMSException {
        // Each mode string is parsed as an OID; the first invalid one throws and leaves the OIDs
        // before it in policyOids.
        for (String policy : request.getModes()) {
            checkParams(policy);
        }
    }

    /**
     * 检查OID的合规并加入策略OID集合
     *
     * @param oid OID
     * @throws CMSException 无效参数
     */
    private void checkParams(String oid) throws CMSException {
        // Null OIDs are rejected with a CMSException. Parse errors from the OID or KeyPurposeId are
        // converted to the same exception, and duplicates collapse in the set.
        if (oid == null) {
            throw new CMSException("oid cannot be null");
        }
        try {
            policyOids.add(KeyPurposeId.getInstance(new ASN1ObjectIdentifier(oid)));
        } catch (IllegalArgumentException e) {
            throw new CMSException(e.getMessage());
        }
    }

    /**
     * Files go through loadCertificateFile, which applies the size limit; byte entries are parsed
     * to an X509Certificate and re-encoded into a holder. Either way only self-issued certificates
     * are kept, because both paths end in addCertificateEntry.
     */
    public final void loadCertificates(SignatureRequest request) throws GeneralSecurityException, AnnotatedException {
        for (String certificatePath : request.getCertPaths()) {
            X509CertificateHolder certificateFile = CertificateUtils.loadCertificateFile(certificatePath);
            addCertificateEntry(certificateFile);
        }
        for (byte[] certData : request.getCertBytes()) {
            X509Certificate certificate = CertificateUtils.parseCertificateBytes(certData);
            try {
                addCertificateEntry(new X509CertificateHolder(certificate.getEncoded()));
            } catch (IOException e) {
                // A failure of the holder constructor on the certificate's encoding is wrapped
                // with a fixed message prefix.
                throw new AnnotatedException(IOExceptionMessageUtils.appendMessage(e,
                        new StringBuilder("Parse X509Certificate's encoded failed. " + "exception message: ")));
            }
        }
    }

    public DigestAlgorithmWhitelist getParams() {
        return params;
    }

    /**
     * A fresh list with non-self-issued certificates first, then self-issued ones; the CertInfo2
     * objects themselves are shared with the store.
     */
    public List<CertInfo2> getAllCertificates() {
        List<CertInfo2> certificateHolders = new ArrayList<>();
        certificateHolders.addAll(certs);
        certificateHolders.addAll(selfIssuedCerts);
        return certificateHolders;
    }

    /**
     * Returns the live certs list, so changes by the caller alter the store.
     */
    public List<CertInfo2> getCertificates() {
        return certs;
    }

    /**
     * Same live list as getCertificates.
     */
    public List<CertInfo2> getCertificateList() {
        return certs;
    }

    /**
     * The live map, not a copy.
     */
    public Map<X500Principal, CrlInfo> getCrlMap() {
        return crlsByIssuer;
    }

    /**
     * A snapshot of the stored CrlInfo objects in HashMap iteration order, which is unspecified.
     */
    public List<CrlInfo> getCrlList() {
        return new ArrayList<>(crlsByIssuer.values());
    }

    public Set<KeyPurposeId> getPolicyOids() {
        return policyOids;
    }

    /**
     * 查找证书
     *
     * @param match 证书查询条件
     * @return 证书
     * @throws AnnotatedException annotation exception
     */
    public CertInfo2 findCertificate(Selector match) throws AnnotatedException {
        // Non-self-issued certificates are searched before self-issued ones, and the first match
        // returns; with no match an AnnotatedException carrying ErrorCode.PKI_CERT_NOT_FIND is
        // thrown instead of returning null.
        for (CertInfo2 certInfo : certs) {
            if (match.match(certInfo.getCertificate())) {
                return certInfo;
            }
        }
        for (CertInfo2 certInfo : selfIssuedCerts) {
            if (match.match(certInfo.getCertificate())) {
                return certInfo;
            }
        }
        throw new AnnotatedException(ErrorCode.PKI_CERT_NOT_FIND.toString());
    }

    public List<CertInfo2> getSelfIssuedCerts() {
        return selfIssuedCerts;
    }

    /**
     * Keeps the self-issued certificates for which CertInfo2.isValidAt(date) holds, in list order;
     * returns an empty list when none pass.
     */
    public List<CertInfo2> getValidSelfIssuedCerts(Date date) {
        List<CertInfo2> certInfoHolders = new ArrayList<>();
        for (CertInfo2 certInfo : selfIssuedCerts) {
            if (!certInfo.isValidAt(date)) {
                continue;
            }
            certInfoHolders.add(certInfo);
        }
        return certInfoHolders;
    }

    /**
     * Each stored CRL is decoded anew on every call; one decoding failure aborts the whole list.
     */
    public List<X509CRL> getCrls() throws GeneralSecurityException {
        List<X509CRL> certificates = new ArrayList<>();
        for (CrlInfo crlInfo : crlsByIssuer.values()) {
            certificates.add(CertUtils.decodeCrl(crlInfo.getCrl()));
        }
        return certificates;
    }

    /**
     * Same order as findCertificate, certs then self-issued, each decoded freshly on every call.
     */
    public List<X509Certificate> getX509Certificates() throws GeneralSecurityException, AnnotatedException {
        List<X509Certificate> x509Certificates = new ArrayList<>();
        for (CertInfo2 certInfo : certs) {
            x509Certificates.add(CertUtils.decodeCertificate(certInfo.getCertificate()));
        }
        for (CertInfo2 certInfo : selfIssuedCerts) {
            x509Certificates.add(CertUtils.decodeCertificate(certInfo.getCertificate()));
        }
        return x509Certificates;
    }

    /**
     * Relies on List.contains and therefore on CertInfo2.equals.
     */
    public boolean containsSelfIssued(CertInfo2 certInfo) {
        return selfIssuedCerts.contains(certInfo);
    }

    public boolean hasReplacedCrl() {
        return crlReplaced;
    }

    /**
     * Sets every stored CrlInfo's flag to null; both constructors call it after all loading so no
     * CRL starts with a flag set.
     */
    public final void resetCrls() {
        for (CrlInfo crl : crlsByIssuer.values()) {
            crl.setFlag(null);
        }
    }

    public void setParams(DigestAlgorithmWhitelist params) {
        this.params = params;
    }
}
