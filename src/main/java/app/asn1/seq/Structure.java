/*
 * Decodes a four-element SEQUENCE whose elements are themselves sequences of TaggedAttribute,
 * TaggedRequest, TaggedContentInfo and TaggedTriple, in that order, into four typed arrays.
 * Encoding rebuilds the same four nested DERSequences in the same positions. The getters and the
 * array constructor go through copy helpers that allocate a new array and copy the element
 * references. Array slots are therefore not shared with callers, but the element objects are.
 */
package app.asn1.seq;

import org.bouncycastle.asn1.cmc.TaggedAttribute;
import org.bouncycastle.asn1.cmc.TaggedContentInfo;
import org.bouncycastle.asn1.cmc.TaggedRequest;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class Structure
        extends ASN1Object {
    public final TaggedAttribute[] alphas;
    public final TaggedRequest[] betas;
    public final TaggedContentInfo[] gammas;
    public final TaggedTriple[] deltas;

    public Structure(ASN1Sequence sequence) {
        // Each of the four elements is cast straight to ASN1Sequence, so a non-sequence element
        // throws ClassCastException rather than IllegalArgumentException.
        if (sequence.size() != 4) {
            throw new IllegalArgumentException("Sequence not 4 elements.");
        }
        // Position 0 holds the TaggedAttribute list. Each array is sized from its inner sequence,
        // so an empty inner sequence gives a zero-length array.
        ASN1Sequence x = (ASN1Sequence) sequence.getObjectAt(0);

        this.alphas = new TaggedAttribute[x.size()];

        for (int i = 0; i != this.alphas.length; i++) {
            this.alphas[i] = TaggedAttribute
                    .getInstance(x.getObjectAt(i));
        }

        // Position 1 holds the TaggedRequest list, converted element by element through
        // TaggedRequest.getInstance.
        ASN1Sequence xEncoded = (ASN1Sequence) sequence.getObjectAt(1);

        this.betas = new TaggedRequest[xEncoded.size()];

        for (int i = 0; i != this.betas.length; i++) {
            this.betas[i] = TaggedRequest
                    .getInstance(xEncoded.getObjectAt(i));
        }

        // Position 2 holds the TaggedContentInfo list.
        ASN1Sequence q = (ASN1Sequence) sequence.getObjectAt(2);

        this.gammas = new TaggedContentInfo[q.size()];

        for (int i = 0; i != this.gammas.length; i++) {
            this.gammas[i] = TaggedContentInfo
                    .getInstance(q.getObjectAt(i));
        }

        // Position 3 holds the TaggedTriple list, which is decoded through TaggedTriple's own
        // three-element check.
        ASN1Sequence d = (ASN1Sequence) sequence.getObjectAt(3);

        this.deltas = new TaggedTriple[d.size()];

        for (int i = 0; i != this.deltas.length; i++) {
            this.deltas[i] = TaggedTriple.getInstance(d.getObjectAt(i));
        }
    }

    /**
     * An existing instance is returned unchanged, null yields null, and other input must convert
     * to a sequence.
     */
    public static Structure getInstance(Object obj) {
        if (obj instanceof Structure) {
            return (Structure) obj;
        } else if (obj != null) {
            return new Structure(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public TaggedAttribute[] getAlphas() {
        return copyAlphas(this.alphas);
    }

    public TaggedTriple[] getDeltas() {
        return copyDeltas(this.deltas);
    }

    public TaggedRequest[] getBetas() {
        return copyBetas(this.betas);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The order of the inner sequences must match the positions the decoding constructor
        // reads.
        return new DERSequence(new ASN1Encodable[]{new DERSequence(this.alphas), new DERSequence(this.betas),
                new DERSequence(this.gammas), new DERSequence(this.deltas)});
    }

    /**
     * This is a shallow copy of references. A null array throws NullPointerException on
     * array.length.
     */
    public final TaggedTriple[] copyDeltas(TaggedTriple[] array) {
        TaggedTriple[] triples = new TaggedTriple[array.length];
        System.arraycopy(array, 0, triples, 0, triples.length);
        return triples;
    }

    public final TaggedAttribute[] copyAlphas(TaggedAttribute[] array) {
        TaggedAttribute[] alphaList = new TaggedAttribute[array.length];
        System.arraycopy(array, 0, alphaList, 0, alphaList.length);
        return alphaList;
    }

    public final TaggedContentInfo[] copyGammas(TaggedContentInfo[] array) {
        TaggedContentInfo[] alphaList = new TaggedContentInfo[array.length];
        System.arraycopy(array, 0, alphaList, 0, alphaList.length);
        return alphaList;
    }

    public final TaggedRequest[] copyBetas(TaggedRequest[] array) {
        TaggedRequest[] alphaList = new TaggedRequest[array.length];
        System.arraycopy(array, 0, alphaList, 0, alphaList.length);
        return alphaList;
    }

    public TaggedContentInfo[] getGammas() {
        return copyGammas(this.gammas);
    }

    /**
     * Each input array is copied, so later changes to the caller's arrays do not reach this
     * instance.
     */
    public Structure(TaggedAttribute[] alphas, TaggedRequest[] betas,
                     TaggedContentInfo[] gammas, TaggedTriple[] deltas) {
        this.alphas = copyAlphas(alphas);
        this.betas = copyBetas(betas);
        this.gammas = copyGammas(gammas);
        this.deltas = copyDeltas(deltas);
    }
}
