/*
 * Builds verifying Signer objects for Bouncy Castle's content-verifier machinery from a signature
 * AlgorithmIdentifier. createSigner routes by whether the OID is in one of two static lists: RSA
 * OIDs go to createPssVerifier, and ECDSA and SM2 OIDs go to createStandardVerifier. Any other OID
 * raises OperatorCreationException. The constructor's finder maps a signature algorithm to its
 * digest algorithm, and the digestProvider inherited from the base builder turns that into a
 * digest. extractKeyParameters turns the signer's SubjectPublicKeyInfo into key parameters.
 */
package app.cert;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSASSAPSSparams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.crypto.signers.DSADigestSigner;
import org.bouncycastle.crypto.signers.RSADigestSigner;
import org.bouncycastle.crypto.signers.PSSSigner;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.ECDSASigner;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.Signer;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;

import org.bouncycastle.crypto.util.PublicKeyFactory;

import org.bouncycastle.operator.DigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.OperatorCreationException;

import org.bouncycastle.operator.bc.BcContentVerifierProviderBuilder;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import org.bouncycastle.crypto.engines.RSABlindedEngine;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ContentVerifierProvider extends BcContentVerifierProviderBuilder {

    /**
     * Despite its name, this list also holds the three PKCS#1 v1.5 RSA OIDs. Membership only
     * routes a request to createPssVerifier, which then separates them from RSASSA-PSS.
     */
    public static final List<ASN1ObjectIdentifier> pssAlgorithmOids = new ArrayList<>();

    /**
     * The three ECDSA OIDs and the single SM2 OID routed to createStandardVerifier.
     */
    public static final List<ASN1ObjectIdentifier> standardAlgorithmOids = new ArrayList<>();

    static {
        pssAlgorithmOids.add(PKCSObjectIdentifiers.sha256WithRSAEncryption);
        pssAlgorithmOids.add(PKCSObjectIdentifiers.sha384WithRSAEncryption);
        pssAlgorithmOids.add(PKCSObjectIdentifiers.sha512WithRSAEncryption);
        pssAlgorithmOids.add(PKCSObjectIdentifiers.id_RSASSA_PSS);
    }

    static {
        standardAlgorithmOids.add(X9ObjectIdentifiers.ecdsa_with_SHA256);
        standardAlgorithmOids.add(X9ObjectIdentifiers.ecdsa_with_SHA384);
        standardAlgorithmOids.add(X9ObjectIdentifiers.ecdsa_with_SHA512);
        standardAlgorithmOids.add(GMObjectIdentifiers.sm2sign_with_sm3);
    }

    /**
     * Maps a signature algorithm to its digest algorithm. It must be set for any OID other than
     * RSASSA-PSS.
     */
    public DigestAlgorithmIdentifierFinder digestCalculatorProvider;

    public ContentVerifierProvider(DigestAlgorithmIdentifierFinder digestCalculatorProvider) {
        this.digestCalculatorProvider = digestCalculatorProvider;
    }

    @Override
    public Signer createSigner(AlgorithmIdentifier sigAlgId) throws OperatorCreationException {
        ASN1ObjectIdentifier oid = sigAlgId.getAlgorithm();
        // The two lists share no OID, so checking the PSS list first does not change the outcome.
        if (pssAlgorithmOids.contains(oid)) {
            return createPssVerifier(sigAlgId);
        } else if (standardAlgorithmOids.contains(oid)) {
            return createStandardVerifier(sigAlgId);
        } else {
            throw new OperatorCreationException("sigAlgId is not support!");
        }
    }

    @Override
    public AsymmetricKeyParameter extractKeyParameters(SubjectPublicKeyInfo sigParams) throws IOException {
        return PublicKeyFactory.createKey(sigParams);
    }

    /**
     * 创建标准验证器
     *
     * @param sigAlgId : 签名算法id
     * @return : 标准签名验证器
     * @throws OperatorCreationException
     */
    public final Signer createStandardVerifier(AlgorithmIdentifier sigAlgId) throws OperatorCreationException {
        // SM2-with-SM3 is the only non-ECDSA OID that can reach this method through createSigner.
        boolean isSM2 = GMObjectIdentifiers.sm2sign_with_sm3.equals(sigAlgId.getAlgorithm());
        AlgorithmIdentifier digAlgId = digestCalculatorProvider.find(sigAlgId);
        if (!isSM2) {
            // ECDSA verification wraps a raw ECDSASigner in DSADigestSigner, which hashes the
            // input with this digest before checking (r, s).
            ExtendedDigest digest = digestProvider.get(digAlgId);
            ECDSASigner digInfo = new ECDSASigner();
            return new DSADigestSigner(digInfo, digest);
        } else {
            // For SM2, digAlgId is used only for this check. SM2Signer hashes with its own
            // internal SM3 digest.
            if (!GMObjectIdentifiers.sm3.equals(digAlgId.getAlgorithm())) {
                throw new OperatorCreationException("cannot create SM2 signer for hash algorithm " + digAlgId.getAlgorithm().getId());
            }

            return new SM2Signer();
        }
    }

    /**
     * 创建Pss验证器
     *
     * @param sigAlgId : 签名算法id
     * @return : 签名验证器
     * @throws OperatorCreationException
     */
    public final Signer createPssVerifier(AlgorithmIdentifier sigAlgId) throws OperatorCreationException {
        // sha256/384/512WithRSAEncryption land here and get PKCS#1 v1.5 verification through
        // RSADigestSigner, not PSS.
        if (!PKCSObjectIdentifiers.id_RSASSA_PSS.equals(sigAlgId.getAlgorithm())) {
            AlgorithmIdentifier digAlgId = digestCalculatorProvider.find(sigAlgId);

            return new RSADigestSigner(digestProvider.get(digAlgId));
        }

        if (!PKCSObjectIdentifiers.id_RSASSA_PSS.equals(sigAlgId.getAlgorithm())) {
            throw new OperatorCreationException("signature algorithm " + sigAlgId.getAlgorithm() + " is not allowed");
        }

        // Fields left out of the encoded parameters take the RSASSAPSSparams defaults.
        RSASSAPSSparams p = RSASSAPSSparams.getInstance(sigAlgId.getParameters());

        ASN1ObjectIdentifier digOid = p.getHashAlgorithm().getAlgorithm();
        // The mask generation function's parameters are read as the AlgorithmIdentifier of its
        // digest. The MGF OID itself is not inspected.
        AlgorithmIdentifier mgfDigestiId = AlgorithmIdentifier.getInstance(p.getMaskGenAlgorithm().getParameters());

        Digest signDigest = DigestAlgorithm.fromOid(digOid).createDigest();
        // The content hash and the MGF hash are created separately, so they may differ, for
        // example SHA-256 content with an SHA-1 MGF.
        Digest mgfDigest = DigestAlgorithm.fromOid(mgfDigestiId.getAlgorithm()).createDigest();

        RSABlindedEngine factory = new RSABlindedEngine();
        // Trailer field 1 is the only accepted value. Any other value raises
        // IllegalArgumentException rather than OperatorCreationException.
        if (p.getTrailerField().intValue() != 1) {
            throw new IllegalArgumentException("unknown trailer field");
        }
        // trailer byte 0xBC
        return new PSSSigner(factory, signDigest, mgfDigest, p.getSaltLength().intValue(),
                (byte) -68);
    }
}
