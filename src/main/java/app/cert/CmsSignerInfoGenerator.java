package app.cert;

import lp.p0_2;
import lp.v2_2;

import pt.d0_2;
import pt.n0_2;
import pt.o_2;
import pt.q_2;

import vo.k_2;

/**
 * CmsSignerInfoGenerator 类负责生成 CMS 签名者信息。
 */
public class CmsSignerInfoGenerator {
    public p0_2 signer;

    public n0_2 verifier;

    public ContentVerifierProvider digestCalculator;

    public q_2 digestAlgorithm;

    /**
     * 构造函数，初始化签名者信息生成器所需的参数。
     *
     * @param signer                   签名者信息的第一个组成部分
     * @param verifier                 签名者信息的第二个组成部分
     * @param digestCalculatorProvider 用于创建按证书取值的提供者
     * @param digestAlgorithm          签名者信息的最后一个组成部分
     */
    public CmsSignerInfoGenerator(p0_2 signer, n0_2 verifier, o_2 digestCalculatorProvider, q_2 digestAlgorithm) {
        this.signer = signer;
        this.verifier = verifier;
        // The provider is wrapped once here and reused for every certificate passed to
        // generateSignerInfo.
        this.digestCalculator = new ContentVerifierProvider(digestCalculatorProvider);
        this.digestAlgorithm = digestAlgorithm;
    }

    /**
     * 根据指定证书持有者信息生成新的签名信息。
     *
     * @param certHolder 指定证书持有者
     * @return 新生成的签名信息对象
     * @throws d0_2 如果在构建过程中发生任何错误，则抛出此异常
     */
    public v2_2 generateSignerInfo(k_2 certHolder) throws d0_2 {
        // Each call builds a new object from the shared fields plus a value resolved for this
        // certHolder. Nothing is cached between calls.
        v2_2 signInfoGen = new v2_2(
                this.signer, this.verifier, this.digestCalculator.get(certHolder), this.digestAlgorithm);

        return signInfoGen;
    }
}
