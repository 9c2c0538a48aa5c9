/*
 * Keeps three ASN.1 SEQUENCEs inside a three-element outer SEQUENCE. The sequence constructor only
 * checks that each element is a sequence and does not decode their contents. The array constructor
 * wraps TaggedAttribute, TaggedContentInfo and TaggedTriple arrays as DERSequences. The getters
 * return the raw inner sequences, in the same order the encoding writes them.
 */
package app.asn1.seq;

import org.bouncycastle.asn1.cmc.TaggedAttribute;
import org.bouncycastle.asn1.cmc.TaggedContentInfo;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class TripleSequence
        extends ASN1Object {
    /**
     * These zero-length arrays can be passed to the array constructor to produce empty inner
     * sequences.
     */
    public static final TaggedContentInfo[] EMPTY_GAMMAS = new TaggedContentInfo[0];
    public static final TaggedTriple[] EMPTY_TRIPLES = new TaggedTriple[0];
    public final ASN1Sequence first;
    public final ASN1Sequence second;
    public final ASN1Sequence third;

    /**
     * A single TaggedAttribute goes into the first sequence; the other two start empty, not null.
     */
    public TripleSequence(TaggedAttribute element) {
        this.first = new DERSequence(element);
        this.second = new DERSequence();
        this.third = new DERSequence();
    }

    public static TripleSequence getInstance(Object obj) {
        if (obj instanceof TripleSequence) {
            return (TripleSequence) obj;
        } else if (obj != null) {
            return new TripleSequence(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    /**
     * The tagged object is unwrapped as a sequence, explicitly or implicitly, and then converted
     * as usual.
     */
    public static TripleSequence getInstance(ASN1TaggedObject tagged, boolean isExplicit) {
        return getInstance(ASN1Sequence.getInstance(tagged, isExplicit));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The element order must match the positions the sequence constructor reads.
        ASN1EncodableVector v = new ASN1EncodableVector(3);

        v.add(this.first);
        v.add(this.second);
        v.add(this.third);

        return new DERSequence(v);
    }

    public ASN1Sequence getSecond() {
        return this.second;
    }

    public ASN1Sequence getFirst() {
        return this.first;
    }

    public ASN1Sequence getThird() {
        return this.third;
    }

    public TripleSequence(ASN1Sequence seq) {
        // A wrong count is rejected before any element is converted.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        // Each element must be a sequence, otherwise ASN1Sequence.getInstance rejects it.
        this.first = ASN1Sequence.getInstance(seq.getObjectAt(0));
        this.second = ASN1Sequence.getInstance(seq.getObjectAt(1));
        this.third = ASN1Sequence.getInstance(seq.getObjectAt(2));
    }

    /**
     * Each array becomes one inner DERSequence, and its element types are not checked again on
     * decoding.
     */
    public TripleSequence(TaggedAttribute[] first, TaggedContentInfo[] second, TaggedTriple[] third) {
        this.first = new DERSequence(first);
        this.second = new DERSequence(second);
        this.third = new DERSequence(third);
    }
}
