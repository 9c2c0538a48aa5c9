package app.cert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 证书链管理类
 */
public class CertChainPath {
    /**
     * Chain order runs from target, through the intermediates in issuer order, to trustAnchor.
     * nextPath and getNextCert take the first intermediate as the target's issuer.
     */
    public final CertInfo2 target;
    public final CertInfo2 trustAnchor;
    public final List<CertInfo2> intermediates;
    public final boolean targetIsAnchor;

    /**
     * 构造器
     *
     * @param target       目标证书
     * @param trustAnchor  信任锚
     * @param intermediate 中介
     */
    public CertChainPath(CertInfo2 target, CertInfo2 trustAnchor, List<CertInfo2> intermediate) {
        CertUtils.checkNotNull(target, "target");
        CertUtils.checkNotNull(trustAnchor, "trustAnchor");
        this.target = target;
        this.trustAnchor = trustAnchor;
        // When the target is the anchor, any intermediates passed in are dropped.
        targetIsAnchor = target.equals(trustAnchor);
        if (targetIsAnchor || intermediate == null) {
            intermediates = Collections.emptyList();
        } else {
            // This is a read-only view, not a copy, so later changes to the caller's list show
            // through.
            intermediates = Collections.unmodifiableList(intermediate);
        }
    }

    /**
     * 下一个路径
     *
     * @return 下一个路径
     */
    public CertChainPath nextPath() {
        // Steps one certificate up the chain. For example, T,[I1,I2],A becomes I1,[I2],A, then
        // I2,[],A, then A,[],A, and stays there on later calls.
        if (intermediates.isEmpty()) {
            return new CertChainPath(trustAnchor, trustAnchor, null);
        }
        CertInfo2 nextTarget = intermediates.get(0);
        LinkedList<CertInfo2> nextInters = new LinkedList<>();
        for (int index = 1; index < intermediates.size(); index++) {
            nextInters.add(intermediates.get(index));
        }
        return new CertChainPath(nextTarget, trustAnchor, nextInters);
    }

    public final void checkStatus(ErrorCode validationStatus) throws ValidationException {
        // A null status is treated as passing.
        if (validationStatus == null || validationStatus == ErrorCode.OK) {
            return;
        }
        throw new ValidationException(validationStatus);
    }

    /**
     * 转换为证书列表
     *
     * @return 证书列表
     * @throws ValidationException 验证状态异常
     */
    public List<CertInfo2> toCertList() throws ValidationException {
        // Only intermediates are status-checked here, and the first non-OK one throws. The result
        // lists target, intermediates, then anchor.
        ArrayList<CertInfo2> certChains = new ArrayList<>();
        for (CertInfo2 cert : intermediates) {
            ErrorCode validationStatus = cert.getValidityStatus();
            if (validationStatus == null || validationStatus == ErrorCode.OK) {
                continue;
            }
            throw new ValidationException(validationStatus);
        }
        certChains.add(target);
        certChains.addAll(intermediates);
        certChains.add(trustAnchor);
        return certChains;
    }

    /**
     * Gets the intermediates.
     *
     * @return the intermediates
     */
    public List<CertInfo2> getIntermediates() {
        return intermediates;
    }

    /**
     * Gets the next cert.
     *
     * @return the next cert
     */
    public CertInfo2 getNextCert() {
        return intermediates.isEmpty() ? trustAnchor : intermediates.get(0);
    }

    /**
     * Check validity chain.
     *
     * @return true, if successful
     */
    public boolean checkValidityChain() throws ValidationException {
        // A non-OK status throws. A null status means not yet evaluated and gives false. The
        // anchor itself is never checked.
        if (targetIsAnchor) {
            // a trusted CA itself
            return true;
        }
        ErrorCode targetCertStatus = target.getValidityStatus();
        checkStatus(targetCertStatus);
        if (targetCertStatus == null) {
            // no validity status recorded for the target cert
            return false;
        }
        for (CertInfo2 intermediate : intermediates) {
            ErrorCode intermediStatus = intermediate.getValidityStatus();
            checkStatus(intermediStatus);
            if (intermediStatus == null) {
                // no validity status recorded for the intermediate cert
                return false;
            }
        }
        // all the certs in the path are valid
        return true;
    }

    /**
     * 检查名称链
     *
     * @return 验证结果
     */
    public boolean checkNameChain() throws ValidationException {
        // Same rules as checkValidityChain, applied to name status.
        if (targetIsAnchor) {
            // a trusted CA itself
            return true;
        }
        ErrorCode targetCertStatus = target.getNameStatus();
        checkStatus(targetCertStatus);
        if (targetCertStatus == null) {
            // no name status recorded for the target cert
            return false;
        }
        for (CertInfo2 intermediate : intermediates) {
            ErrorCode intermediStatus = intermediate.getNameStatus();
            checkStatus(intermediStatus);
            if (intermediStatus == null) {
                // no name status recorded for the intermediate cert
                return false;
            }
        }
        // all the certs in the path match CA constraint
        return true;
    }

    /**
     * Gets the target.
     *
     * @return the target
     */
    public CertInfo2 getTarget() {
        return target;
    }

    /**
     * Paths are equal when target, anchor and the intermediate sequence match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertChainPath)) {
            return false;
        }
        CertChainPath other = (CertChainPath) obj;
        return target.equals(other.target)
                && trustAnchor.equals(other.trustAnchor)
                && intermediates.equals(other.intermediates);
    }

    @Override
    public int hashCode() {
        int result = target.hashCode();
        result = 31 * result + target.hashCode();
        result = 31 * result + intermediates.hashCode();
        return result;
    }

    /**
     * Checks if is target anchor.
     *
     * @return true, if is target anchor
     */
    public boolean isTargetAnchor() {
        return targetIsAnchor;
    }

    /**
     * Gets the trust anchor.
     *
     * @return the trust anchor
     */
    public CertInfo2 getTrustAnchor() {
        return trustAnchor;
    }
}
