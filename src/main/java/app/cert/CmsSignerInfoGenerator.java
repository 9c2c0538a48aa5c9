/*
 * Builds a BouncyCastle SignerInformationVerifier for one certificate from four collaborators held
 * in public fields: a signature algorithm name generator, a signature algorithm identifier finder,
 * a wrapper around a digest algorithm identifier finder, and a digest calculator provider. The
 * constructor stores three of them as given and wraps the finder once. generateSignerInfo then
 * asks that wrapper to build a certificate-specific object and passes it, with the other three, to
 * the verifier.
 */
package app.cert;

import org.bouncycastle.cms.CMSSignatureAlgorithmNameGenerator;
import org.bouncycastle.cms.SignerInformationVerifier;

import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.SignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DigestCalculatorProvider;

import org.bouncycastle.cert.X509CertificateHolder;

/**
 * CmsSignerInfoGenerator 类负责生成 CMS 签名者信息。
 */
public class CmsSignerInfoGenerator {
    public CMSSignatureAlgorithmNameGenerator signer;

    public SignatureAlgorithmIdentifierFinder verifier;

    public ContentVerifierProvider digestCalculator;

    public DigestCalculatorProvider digestAlgorithm;

    /**
     * 构造函数，初始化签名者信息生成器所需的参数。
     *
     * @param signer                   签名者信息的第一个组成部分
     * @param verifier                 签名者信息的第二个组成部分
     * @param digestCalculatorProvider 用于创建按证书取值的提供者
     * @param digestAlgorithm          签名者信息的最后一个组成部分
     */
    public CmsSignerInfoGenerator(CMSSignatureAlgorithmNameGenerator signer, SignatureAlgorithmIdentifierFinder verifier, DigestAlgorithmIdentifierFinder digestCalculatorProvider, DigestCalculatorProvider digestAlgorithm) {
        this.signer = signer;
        this.verifier = verifier;
        // The finder is wrapped once here, so every generateSignerInfo call reuses the same
        // ContentVerifierProvider instead of creating one per certificate.
        this.digestCalculator = new ContentVerifierProvider(digestCalculatorProvider);
        this.digestAlgorithm = digestAlgorithm;
    }

    /**
     * 根据指定证书持有者信息生成新的签名信息。
     *
     * @param certHolder 指定证书持有者
     * @return 新生成的签名信息对象
     * @throws OperatorCreationException 如果在构建过程中发生任何错误，则抛出此异常
     */
    public SignerInformationVerifier generateSignerInfo(X509CertificateHolder certHolder) throws OperatorCreationException {
        // A new verifier is created on each call, and any OperatorCreationException from the build
        // step is not caught here and reaches the caller.
        SignerInformationVerifier signInfoGen = new SignerInformationVerifier(
                this.signer, this.verifier, this.digestCalculator.build(certHolder), this.digestAlgorithm);

        return signInfoGen;
    }
}
