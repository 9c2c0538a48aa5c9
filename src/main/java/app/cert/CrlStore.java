/*
 * Indexes a CertStore2's certificates by subject and its CRLs by issuer, optionally validating
 * each CRL's issuer chain and signature. It then compares, merges and re-encodes these indexes.
 * initialize must run before verifyCrls, compareCrlTimes, findThisUpdate, encodeCrlsFor,
 * hasNoCrlFor and addCrl; until then crlsByIssuer is null and failIf throws NOT_CHECKED_MESSAGE.
 * crlList separately gathers CRLs whose issuer is a self-issued certificate of params, and it is
 * the list handed to RevocationUtils for revocation checks.
 */
package app.cert;

import java.security.GeneralSecurityException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.provider.AnnotatedException;

/**
 * Crl检查类
 */
public class CrlStore {
    public static final String NOT_CHECKED_MESSAGE = "CRL has not been checked!";

    /**
     * The one-argument constructor leaves this null, yet initialize, addIssuerCrl and
     * hasDuplicateCrls read it, so working stores need the two-argument constructor.
     */
    public final CertStore2 params;
    public final boolean verifyCrls;
    public final List<X509CRL> crlList = new ArrayList<>();
    /**
     * Stays null until initialize; isNotChecked is defined by this null. Each issuer keeps one
     * CRL, so a later CRL from the same issuer overwrites an earlier one.
     */
    public Map<X500Principal, X509CRL> crlsByIssuer;
    public Map<X500Principal, X509Certificate> certsBySubject;

    /**
     * Constructor
     */
    public CrlStore() {
        this(true);
    }

    /***
     * CrlStore
     *
     * @param checkCrlSignature checkCrlSignature
     */
    public CrlStore(boolean checkCrlSignature) {
        this(checkCrlSignature, null);
        crlsByIssuer = null;
        certsBySubject = null;
    }

    public CrlStore(boolean checkCrlSignature, CertStore2 certStore2) {
        verifyCrls = checkCrlSignature;
        this.params = certStore2;
    }

    /**
     * The search stops at the first self-issued certificate whose subject equals the CRL issuer,
     * so one call adds the CRL at most once.
     */
    public void addIssuerCrl(X509CRL x509CRL) throws GeneralSecurityException {
        for (CertInfo2 certInfo : params.getSelfIssuedCerts()) {
            X509Certificate cert = CertUtils.decodeCertificate(certInfo.getCertificate());
            if (x509CRL.getIssuerX500Principal().equals(cert.getSubjectX500Principal())) {
                crlList.add(x509CRL);
                break;
            }
        }
    }

    /**
     * 校验Crl签名状态
     *
     * @param otherStore 待校验crlStore
     * @return 校验结果
     * @throws AnnotatedException AnnotatedException
     */
    public boolean verifyCrls(CrlStore otherStore) throws AnnotatedException {
        // Only issuers that have a CRL here but none in otherStore are examined. For each, this
        // store's certificate of that name is checked against otherStore's crlList, and the method
        // returns false once notRevokedInCrls reports true for its serial.
        failIf(isNotChecked() || otherStore.isNotChecked(), NOT_CHECKED_MESSAGE);
        for (X500Principal name : crlsByIssuer.keySet()) {
            if (!(otherStore.hasNoCrlFor(name))) {
                continue;
            }
            if (RevocationUtils.notRevokedInCrls(otherStore.getCrlList(),
                    certsBySubject.get(name).getSerialNumber())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 对crl进行校验
     *
     * @throws GeneralSecurityException GeneralSecurityException
     * @throws AnnotatedException AnnotatedException
     * @throws ValidationException ValidationException
     */
    public void initialize() throws GeneralSecurityException, AnnotatedException, ValidationException {
        // Certificates are indexed before CRLs because CRL verification looks up the issuer by
        // subject name. A repeated subject keeps the last certificate.
        certsBySubject = new HashMap<>();
        crlsByIssuer = new HashMap<>();
        for (X509Certificate cert : params.getX509Certificates()) {
            certsBySubject.put(cert.getSubjectX500Principal(), cert);

        }
        for (X509CRL crl : params.getCrls()) {
            if (verifyCrls) {
                // A missing issuer gives null here, and validateCrl then throws "CRL publisher not
                // found!".
                X509Certificate cert = certsBySubject.get(crl.getIssuerX500Principal());
                ValidationResult checker = validateCrl(cert, crl);
                // Any status other than OK aborts initialization with CertPathBuilderException,
                // leaving crlsByIssuer partly filled.
                if (checker.getStatus() != ErrorCode.OK) {
                    throw new CertPathBuilderException("Failed to build the certificate chain.");
                }
                // The signature is checked only after the issuer's chain has passed validation.
                verifyCrlSignature(crl);
            }
            crlsByIssuer.put(crl.getIssuerX500Principal(), crl);
        }
    }

    public final void failIf(boolean condition, String message) throws AnnotatedException {
        if (condition) {
            throw new AnnotatedException(message);
        }
    }

    /**
     * 比较两个crl的发布时间
     *
     * @param other crlStore对象
     * @return 比较结果
     * @throws AnnotatedException AnnotatedException
     */
    public int compareCrlTimes(CrlStore other) throws AnnotatedException {
        // The running status starts at 0, which is RESULT_EQUAL. Each CRL here feeds the other
        // store's thisUpdate for the same issuer, or null, into mergeRevocationStatus. Issuers
        // that appear only in the other store are never visited.
        failIf(isNotChecked() || other.isNotChecked(), "Comparing CRLs have not been checked.");
        int status = 0;
        for (X509CRL crl : crlsByIssuer.values()) {
            Date update = crl.getThisUpdate();
            Date comUpdate = other.findThisUpdate(crl.getIssuerX500Principal()).orElse(null);
            status = RevocationUtils.mergeRevocationStatus(comUpdate, update, status);
            // 3: the order cannot be decided, stop comparing
            if (status == 3) {
                return status;
            }
        }
        return status;
    }

    /**
     * CRL.verify throws on a bad signature. An issuer name absent from certsBySubject raises
     * AnnotatedException instead.
     */
    public final void verifyCrlSignature(X509CRL x509CRL) throws GeneralSecurityException, AnnotatedException {
        for (Map.Entry<X500Principal, X509Certificate> entry : certsBySubject.entrySet()) {
            if (entry.getKey().equals(x509CRL.getIssuerX500Principal())) {
                x509CRL.verify(entry.getValue().getPublicKey());
                return;
            }
        }
        throw new AnnotatedException("CRL iusser not found!");
    }

    /**
     * Returns the earlier of now and the midpoint between thisUpdate and nextUpdate. Example:
     * thisUpdate at 0 h and nextUpdate at 24 h put the midpoint at 12 h. At 5 h the result is now,
     * and at 30 h it is 12 h.
     */
    public final Date computeCheckTime(Date update, Date nextUpdate) {
        long t1 = update.getTime();
        Date midTime = new Date(t1 + (nextUpdate.getTime() - update.getTime()) / 2L);
        Date now = new Date(System.currentTimeMillis());
        return now.before(midTime) ? now : midTime;
    }

    public CertStore2 getParams() {
        return params;
    }

    /**
     * Empty means this store holds no CRL from that issuer.
     */
    public Optional<Date> findThisUpdate(X500Principal name) throws AnnotatedException {
        failIf(isNotChecked(), NOT_CHECKED_MESSAGE);
        X509CRL crl = crlsByIssuer.get(name);
        return crl == null ? Optional.empty() : Optional.of(crl.getThisUpdate());
    }

    public List<X509CRL> getCrlList() {
        return crlList;
    }

    /**
     * 合法时间内有效的crl的编码
     *
     * @param certificates 证书
     * @return 证书编码
     * @throws CRLException                    异常
     * @throws CertificateEncodingException    异常
     * @throws AnnotatedException AnnotatedException
     */
    public List<byte[]> encodeCrlsFor(List<X509Certificate> certificates) throws CRLException,
            CertificateEncodingException, AnnotatedException {
        // Each indexed CRL whose check passes contributes its encoding. With verification on, each
        // indexed certificate and each passed certificate whose subject is not already indexed is
        // offered to addIfValidCa. This way each subject is offered once, and CRL and certificate
        // encodings share one list.
        failIf(isNotChecked(), NOT_CHECKED_MESSAGE);
        ArrayList<byte[]> result = new ArrayList<>();
        X500Principal subjectName;
        for (X509CRL crl : crlsByIssuer.values()) {
            if (RevocationUtils.isCrlCheckPassed(verifyCrls, certificates, certsBySubject, crlList, crl)) {
                result.add(crl.getEncoded());
            }
        }
        if (verifyCrls) {
            for (X509Certificate cert : certsBySubject.values()) {
                RevocationUtils.addIfValidCa(result, crlList, cert);
            }
            for (X509Certificate cert : certificates) {
                subjectName = cert.getSubjectX500Principal();
                if (!certsBySubject.containsKey(subjectName)) {
                    RevocationUtils.addIfValidCa(result, crlList, cert);
                }
            }
        }
        return result;
    }

    public boolean hasDuplicateCrls() throws AnnotatedException {
        // Without signature checking this may run before initialize, since the answer comes from
        // params alone.
        failIf(verifyCrls && isNotChecked(), NOT_CHECKED_MESSAGE);
        return params.hasReplacedCrl();
    }

    public boolean isNotChecked() {
        return crlsByIssuer == null;
    }

    public boolean hasNoCrlFor(X500Principal name) throws AnnotatedException {
        failIf(isNotChecked(), NOT_CHECKED_MESSAGE);
        return !crlsByIssuer.containsKey(name);
    }

    /**
     * The returned status starts as OK and is updated by PathValidator. The issuer certificate's
     * path is validated at computeCheckTime's time against params' CRLs. addIssuerCrl also records
     * the CRL in crlList when its issuer is self-issued.
     */
    public ValidationResult validateCrl(X509Certificate issuer, X509CRL crl) throws AnnotatedException,
            GeneralSecurityException, ValidationException {
        if (issuer == null) {
            throw new AnnotatedException("CRL publisher not found!");
        }
        addIssuerCrl(crl);
        Date update = crl.getThisUpdate();
        Date nextUpdate = crl.getNextUpdate();
        ValidationResult status = new ValidationResult(null, null);
        status.status = ErrorCode.OK;
        Date checkTime = computeCheckTime(update, nextUpdate);
        List<CrlInfo> crlInfos = params.getCrlList();
        PathValidator validator;
        validator = new PathValidator(params);
        validator.setValidationDate(checkTime);
        CertInfo2 certInfo = new CertInfo2(issuer.getEncoded());
        validator.validate(status, false, certInfo, crlInfos);
        return status;
    }

    /**
     * A CRL from a new issuer is simply stored. Otherwise the new CRL replaces the stored one
     * whenever CertUtils.checkCrlOrder(new, stored) returns zero or more, so a tie keeps the new
     * CRL.
     */
    public void addCrl(X509CRL crl) throws GeneralSecurityException, AnnotatedException {
        failIf(isNotChecked(), NOT_CHECKED_MESSAGE);
        addIssuerCrl(crl);
        X500Principal name = crl.getIssuerX500Principal();
        if (!crlsByIssuer.containsKey(name)) {
            crlsByIssuer.put(name, crl);
        } else {
            X509CRL temp = crlsByIssuer.get(name);
            int orderInfo = CertUtils.checkCrlOrder(crl, temp);
            if (orderInfo >= 0) {
                crlsByIssuer.remove(name);
                crlsByIssuer.put(name, crl);
            }
        }
    }
}
