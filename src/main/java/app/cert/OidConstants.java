package app.cert;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * 企业OID常量
 */
public final class OidConstants {
    /**
     * 由IANA分配的企业OID节点1.3.6.1.4.1.2011
     */
    public static final ASN1ObjectIdentifier baseOid = new ASN1ObjectIdentifier("1.3.6.1.4.1.2011");

    /**
     * 证书OID
     */
    public static final ASN1ObjectIdentifier oid201 = baseOid.branch("201");

    /**
     * 信息安全证书OID根节点
     */
    public static final ASN1ObjectIdentifier oid1 = oid201.branch("1");

    /**
     * 信息安全认证证书
     */
    public static final ASN1ObjectIdentifier oid11 = oid1.branch("1");

    /**
     * 自认证 签发名佐证证书
     */
    public static final ASN1ObjectIdentifier oid111 = oid11.branch("1");

    /**
     * Key purpose of the release signer: SignatureRequest adds it to a release signature's
     * purposes and reads a request that holds it as a release signature (the self-certified
     * signer certificate's OID).
     */
    public static final ASN1ObjectIdentifier POWER_SIGNER_OID = oid111;

    /**
     * 信息安全商用证书
     */
    public static final ASN1ObjectIdentifier oid2 = oid1.branch("2");

    /**
     * 信息安全商用证书
     */
    public static final ASN1ObjectIdentifier oid21 = oid2.branch("1");

    /**
     * 根证书体系OID
     */
    public static final ASN1ObjectIdentifier oid3 = oid1.branch("3");

    /**
     * 根证书体系OID
     */
    public static final ASN1ObjectIdentifier oid31 = oid3.branch("1");

    /**
     * 根证书体系OID
     */
    public static final ASN1ObjectIdentifier oid32 = oid3.branch("2");

    /**
     * 根证书体系OID
     */
    public static final ASN1ObjectIdentifier oid33 = oid3.branch("3");

    /**
     * 自定义OID
     */
    public static final ASN1ObjectIdentifier oid4 = oid1.branch("4");

    /**
     * 公钥随机数
     */
    public static final ASN1ObjectIdentifier oid41 = oid4.branch("1");

}
