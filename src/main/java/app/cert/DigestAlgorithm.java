/*
 * Enumerates the supported digest algorithms, each with its name, output size in bytes, OID and an
 * AlgorithmIdentifier built once in the constructor. fromOid maps an OID back to a constant, and
 * createDigest builds a new Bouncy Castle Digest on every call. digestStream and digestBytes use
 * that Digest to hash a stream or an array in one pass.
 */
package app.cert;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.Digest;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SM3Digest;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * 摘要算法枚举
 */
public enum DigestAlgorithm {
    /**
     * Only SHA1 passes true, so its AlgorithmIdentifier carries explicit NULL parameters; the
     * other four have none.
     */
    SHA1("SHA-1", 20, org.bouncycastle.asn1.oiw.OIWObjectIdentifiers.idSHA1, true),
    SHA256("SHA-256", 32, org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha256, false),
    SHA384("SHA-384", 48, org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha384, false),
    SHA512("SHA-512", 64, org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha512, false),
    SM3("SM3", 32, org.bouncycastle.asn1.gm.GMObjectIdentifiers.sm3, false);

    public final ASN1ObjectIdentifier oid;
    public final String name;
    public final int digestSize;
    public final AlgorithmIdentifier algorithmIdentifier;

    /**
     * 构造函数，用于初始化算法标识符
     *
     * @param name        算法名称
     * @param digestSize  摘要长度
     * @param oid         OID
     * @param hasNullType 是否有空类型
     */
    DigestAlgorithm(String name, int digestSize, ASN1ObjectIdentifier oid, boolean hasNullType) {
        this.digestSize = digestSize;
        this.name = name;
        this.oid = oid;
        // With hasNullType the parameters field is DER NULL; otherwise the identifier is built
        // without parameters.
        if (hasNullType) {
            this.algorithmIdentifier = new AlgorithmIdentifier(oid, DERNull.INSTANCE);
        } else {
            this.algorithmIdentifier = new AlgorithmIdentifier(oid);
        }
    }

    /**
     * 根据oid获取算法
     *
     * @param oid OID
     * @return DigestAlgorithm
     */
    public static DigestAlgorithm fromOid(ASN1ObjectIdentifier oid) {
        // Linear scan in declaration order; an unknown or null OID matches no constant and throws
        // IllegalArgumentException.
        for (DigestAlgorithm digestAlgorithm : DigestAlgorithm.values()) {
            if (digestAlgorithm.getOid().equals(oid)) {
                return digestAlgorithm;
            }
        }
        throw new IllegalArgumentException("unknown ASN1ObjectIdentifier value");
    }

    public static DigestAlgorithm[] allAlgorithms() {
        // Returns a new array on each call, so a caller's changes never affect another caller.
        return new DigestAlgorithm[] {SHA1, SHA256, SHA384, SHA512, SM3};
    }

    /**
     * 获取算法
     *
     * @return Digest
     */
    public Digest createDigest() {
        // Every constant has its own case, so the default branch is unreachable; each call returns
        // a new instance, so separate hashes never share state.
        switch (this) {
            case SHA1:
                return new SHA1Digest();
            case SHA256:
                return new SHA256Digest();
            case SHA384:
                return new SHA384Digest();
            case SHA512:
                return new SHA512Digest();
            case SM3:
                return new SM3Digest();
            default:
                throw new IllegalStateException("should not reach here");
        }
    }

    /**
     * 获取algorithmIdentifier
     *
     * @return AlgorithmIdentifier
     */
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        return algorithmIdentifier;
    }

    public String getName() {
        return name;
    }

    public int getDigestSize() {
        return digestSize;
    }

    public ASN1ObjectIdentifier getOid() {
        return oid;
    }

    /**
     * digest stream
     *
     * @param inputStream inputStream
     * @return digest
     * @throws IOException ioException
     */
    public byte[] digestStream(InputStream inputStream) throws IOException {
        // Reads 4096-byte chunks until end of stream; the caller keeps ownership and must close
        // the stream.
        Digest digest = createDigest();
        byte[] buffer = new byte[4096];
        int nread;
        while ((nread = inputStream.read(buffer)) != -1) {
            if (nread > 0) {
                digest.update(buffer, 0, nread);
            }
        }
        // The output length comes from the Digest object, e.g. 32 bytes for SHA256.
        byte[] output = new byte[digest.getDigestSize()];
        digest.doFinal(output, 0);
        return output;
    }

    public byte[] digestBytes(byte[] bytes) {
        Digest digest = createDigest();
        // A null array throws NullPointerException at bytes.length; an empty array gives the
        // digest of empty input.
        digest.update(bytes, 0, bytes.length);
        byte[] output = new byte[digest.getDigestSize()];
        digest.doFinal(output, 0);
        return output;
    }
}
