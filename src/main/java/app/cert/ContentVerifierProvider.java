package app.cert;

import ho.PkcsOids;
import ho.QuickSettingBindingBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jq.ActivityBaseBinding;

import nq.DigestSigner;
import nq.DigestVerifier;
import nq.PssSigner;
import nq.SetSignalRequestBody;
import nq.SignatureEngine;

import org.bouncycastle.crypto.b0_2;
import org.bouncycastle.crypto.g0_2;
import org.bouncycastle.crypto.y0_2;

import pn.SmOids;

import pq.VerifierFactory;

import pt.CertParseException;
import pt.ItemListUtil;

import qt.ExtraCtorMarkerA;

import ro.AlgorithmId;
import ro.TextColorFieldFilter;

import uo.SignatureOids;

import xp.FieldNameFunction;

import ym.ObjectIdentifier;

/**
 * Picks a content verifier by signature algorithm OID. Any OID outside the two lists is refused.
 */
public class ContentVerifierProvider extends ExtraCtorMarkerA {

    /**
     * Filled once in the static block and never changed afterwards.
     */
    public static final List<ObjectIdentifier> pssAlgorithmOids = new ArrayList<>();

    public static final List<ObjectIdentifier> standardAlgorithmOids = new ArrayList<>();

    static {
        pssAlgorithmOids.add(PkcsOids.SIG_ALG_1);
        pssAlgorithmOids.add(PkcsOids.SIG_ALG_2);
        pssAlgorithmOids.add(PkcsOids.SIG_ALG_3);
        pssAlgorithmOids.add(PkcsOids.SIG_ALG_4);
    }

    static {
        standardAlgorithmOids.add(SignatureOids.SIG_OID_1);
        standardAlgorithmOids.add(SignatureOids.SIG_OID_2);
        standardAlgorithmOids.add(SignatureOids.SIG_OID_3);
        standardAlgorithmOids.add(SmOids.SM2_SIGN_OID);
    }

    public CertParseException digestCalculatorProvider;

    public ContentVerifierProvider(CertParseException digestCalculatorProvider) {
        this.digestCalculatorProvider = digestCalculatorProvider;
    }

    @Override
    public y0_2 createContentVerifier(AlgorithmId sigAlgId) throws ItemListUtil {
        ObjectIdentifier oid = sigAlgId.getAlgorithm();
        // The PSS list is tested first, so an OID present in both lists takes the PSS path.
        if (pssAlgorithmOids.contains(oid)) {
            return createPssVerifier(sigAlgId);
        } else if (standardAlgorithmOids.contains(oid)) {
            return createStandardVerifier(sigAlgId);
        } else {
            throw new ItemListUtil("sigAlgId is not support!", 0);
        }
    }

    @Override
    public ActivityBaseBinding createResult(TextColorFieldFilter sigParams) throws IOException {
        return VerifierFactory.create(sigParams);
    }

    /**
     * 创建标准验证器
     *
     * @param sigAlgId : 签名算法id
     * @return : 标准签名验证器
     * @throws ItemListUtil
     */
    public final y0_2 createStandardVerifier(AlgorithmId sigAlgId) throws ItemListUtil {
        boolean isSM2 = SmOids.SM2_SIGN_OID.matches(sigAlgId.getAlgorithm());
        // The digest algorithm is derived from the signature algorithm, not read from separate
        // input.
        AlgorithmId digAlgId = digestCalculatorProvider.mapAlgorithm(sigAlgId);
        if (!isSM2) {
            g0_2 digest = digestFactory.digestFor(digAlgId);
            SignatureEngine digInfo = new SignatureEngine();
            return new DigestSigner(digInfo, digest);
        } else {
            // SM2 is accepted only with SM3 as the digest; any other pairing throws.
            if (!SmOids.SM3_HASH_OID.matches(digAlgId.getAlgorithm())) {
                throw new ItemListUtil("cannot create SM2 signer for hash algorithm " + digAlgId.getAlgorithm().getId(),
                        0);
            }

            return new SetSignalRequestBody();
        }
    }

    /**
     * 创建Pss验证器
     *
     * @param sigAlgId : 签名算法id
     * @return : 签名验证器
     * @throws ItemListUtil
     */
    public final y0_2 createPssVerifier(AlgorithmId sigAlgId) throws ItemListUtil {
        // PSS OIDs other than SIG_ALG_4 use a digest verifier built from the mapped digest. Only
        // SIG_ALG_4 reads its own parameters.
        if (!PkcsOids.SIG_ALG_4.matches(sigAlgId.getAlgorithm())) {
            AlgorithmId digAlgId = digestCalculatorProvider.mapAlgorithm(sigAlgId);

            return new DigestVerifier(digestFactory.digestFor(digAlgId));
        }

        if (!PkcsOids.SIG_ALG_4.matches(sigAlgId.getAlgorithm())) {
            throw new ItemListUtil("signature algorithm " + sigAlgId.getAlgorithm() + " is not allowed", 0);
        }

        QuickSettingBindingBase p = QuickSettingBindingBase.getInstance(sigAlgId.getParameters());

        ObjectIdentifier digOid = p.getHashAlgorithm().getAlgorithm();
        // The mask generation digest comes from the MGF parameters and may differ from the content
        // hash.
        AlgorithmId mgfDigestiId = AlgorithmId.getInstance(p.getMaskGenAlgorithm().getParameters());

        b0_2 signDigest = DigestAlgorithm.byOid(digOid).createDigest();
        b0_2 mgfDigest = DigestAlgorithm.byOid(mgfDigestiId.getAlgorithm()).createDigest();

        FieldNameFunction factory = new FieldNameFunction();
        // Only trailer field value 1 is accepted; any other value throws.
        if (p.getTrailerField().intValue() != 1) {
            throw new IllegalArgumentException("unknown trailer field");
        }
        // trailer byte 0xBC
        return new PssSigner(factory, signDigest, signDigest, mgfDigest, p.getSaltLength().intValue(),
                (byte) -68);
    }
}
