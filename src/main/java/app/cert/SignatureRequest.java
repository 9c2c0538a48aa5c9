/*
 * Holds the inputs of one sign or verify operation: the data as a file path or a stream slice, the
 * signature as text or bytes, certificate and CRL sources as paths or bytes, and a set of mode OID
 * strings. openSource and getSignatureBytes choose between the two forms of their input,
 * preferring the stream over the path and the text over the bytes. Both throw AnnotatedException
 * when neither form is set. The signature type is derived from whether the modes contain
 * POWER_SIGNER_OID, and reset clears every field so the object can be reused.
 */
package app.cert;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.cms.CMSProcessableFile;

import org.bouncycastle.jce.provider.AnnotatedException;

import org.bouncycastle.asn1.x509.KeyPurposeId;

/**
 * 签名和验签数据以及证书等信息的封装
 */
public class SignatureRequest {
    public String sourcePath;
    public InputStream sourceStream;

    /**
     * Offset and length are passed unchanged to CmsProcessableInputStream and are ignored when the
     * source is a file path.
     */
    public long streamOffset;
    public long streamLength;
    public byte[] signatureBytes;
    public String signatureText;
    /**
     * Mode OIDs in string form. An empty set means code signing, but only in the view returned by
     * getModes.
     */
    public Set<String> modes = new HashSet<>();
    /**
     * The getters below return these live lists, so callers add sources by modifying them
     * directly.
     */
    public List<String> certPaths = new ArrayList<>();
    public List<byte[]> certBytes = new ArrayList<>();
    public List<String> crlPaths = new ArrayList<>();
    public List<byte[]> crlBytes = new ArrayList<>();

    /**
     * 构造方法
     */
    public SignatureRequest() {
    }

    /**
     * 添加模式
     *
     * @param mode 模式oid
     */
    public void addMode(String mode) {
        modes.add(mode);
    }

    /**
     * 获取crl二进制数据
     *
     * @return crl二进制数据
     */
    public List<byte[]> getCrlBytes() {
        return crlBytes;
    }

    /**
     * 获取crl路径
     *
     * @return crl路径
     */
    public List<String> getCrlPaths() {
        return crlPaths;
    }

    /**
     * 获取证书二进制数据
     *
     * @return 证书二进制数据
     */
    public List<byte[]> getCertBytes() {
        return certBytes;
    }

    /**
     * 获取证书路径
     *
     * @return 证书路径
     */
    public List<String> getCertPaths() {
        return certPaths;
    }

    /**
     * 获取签名二进制数据
     *
     * @return 签名二进制数据
     * @throws AnnotatedException 失败
     */
    public byte[] getSignatureBytes() throws AnnotatedException {
        if (signatureText == null && signatureBytes == null) {
            throw new AnnotatedException("signature data is null, pls set signature data");
        }
        // When both forms are set, the text wins and the byte array is ignored.
        if (signatureText != null) {
            return CertificateUtils.readFileOrPem(signatureText);
        }
        return CertificateUtils.decodePemOrRaw(signatureBytes);
    }

    /**
     * 获取模式
     *
     * @return 待获取模式
     */
    public Set<String> getModes() {
        // The default set is built fresh on each call and never stored. A non-empty set is
        // returned live, so changes to it alter this request.
        return (modes.isEmpty()) ? new HashSet<>(Arrays.asList(KeyPurposeId.id_kp_codeSigning.toString())) : modes;
    }

    /**
     * 获取签名类型
     *
     * @return 签名类型
     */
    public SignatureType getSignatureType() {
        // Any other mode content, including an empty set, yields INTEGRITY_SIGNATURE.
        if (modes.contains(OidConstants.POWER_SIGNER_OID.toString())) {
            return SignatureType.RELEASE_SIGNATURE;
        }
        return SignatureType.INTEGRITY_SIGNATURE;
    }

    /**
     * 获取DataSource
     *
     * @return 数据源
     * @throws AnnotatedException 失败
     */
    public CMSProcessable openSource() throws AnnotatedException {
        if (sourcePath == null && sourceStream == null) {
            throw new AnnotatedException("src data is null, pls set src data");
        }

        // A set stream takes precedence, so a path set alongside it is ignored.
        return (sourceStream == null)
            ? new CMSProcessableFile(new File(sourcePath))
            : new CmsProcessableInputStream(sourceStream, streamOffset, streamLength);
    }

    /**
     * 获取数据路径
     *
     * @return 数据路径
     */
    public String getSourcePath() {
        return sourcePath;
    }

    /**
     * 重置该类中所有数据
     */
    public void reset() {
        signatureText = null;
        signatureBytes = null;
        sourcePath = null;
        sourceStream = null;
        // The stream is only dropped, not closed; its owner stays responsible for closing it.
        streamOffset = 0;
        streamLength = 0;
        certPaths.clear();
        certBytes.clear();
        crlPaths.clear();
        crlBytes.clear();
        modes.clear();
    }

    /**
     * 设置签名数据
     *
     * @param signatureBytes 签名数据
     */
    public void setSignatureBytes(byte[] signatureBytes) {
        // The array is copied, so later changes by the caller do not affect the stored signature.
        this.signatureBytes = signatureBytes.clone();
    }

    /**
     * 设置签名字符串
     *
     * @param signatureStr 签名字符串
     */
    public void setSignatureText(String signatureStr) {
        signatureText = signatureStr;
    }

    /**
     * 设置签名类型
     *
     * @param signatureType 签名类型
     */
    public void setSignatureType(SignatureType signatureType) {
        // Only RELEASE_SIGNATURE changes anything. Setting INTEGRITY_SIGNATURE leaves an earlier
        // release OID in place, so switching back needs reset.
        if (signatureType == SignatureType.RELEASE_SIGNATURE) {
            modes.add(OidConstants.POWER_SIGNER_OID.toString());
        }
    }

    /**
     * 设置待签名数据路径
     *
     * @param srcPath 待签名数据路径
     */
    public void setSourcePath(String srcPath) {
        this.sourcePath = srcPath;
    }

    /**
     * 设置流
     *
     * @param stream 流
     * @param offset offset
     * @param length length
     */
    public void setSourceStream(InputStream stream, long offset, long length) {
        sourceStream = stream;
        streamOffset = offset;
        streamLength = length;
    }
}
