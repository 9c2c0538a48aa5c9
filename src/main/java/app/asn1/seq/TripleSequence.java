package app.asn1.seq;

import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1TaggedObject;
import asn1.DerSequence;

/**
 * Stores three sequences without decoding their elements. Only the constructors that take typed
 * arrays fix what the elements are.
 */
public class TripleSequence
        extends Asn1Object {
    public static final Gamma[] EMPTY_GAMMAS = new Gamma[0];
    public static final TaggedTriple[] EMPTY_TRIPLES = new TaggedTriple[0];
    public final Asn1Sequence first;
    public final Asn1Sequence second;
    public final Asn1Sequence third;

    /**
     * A single Alpha goes into the first sequence; the other two start empty, not null.
     */
    public TripleSequence(Alpha element) {
        this.first = new DerSequence(element);
        this.second = new DerSequence();
        this.third = new DerSequence();
    }

    /**
     * Null returns null; any other object must parse as a sequence.
     */
    public static TripleSequence getInstance(Object obj) {
        if (obj instanceof TripleSequence) {
            return (TripleSequence) obj;
        } else if (obj != null) {
            return new TripleSequence(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    public static TripleSequence getInstance(Asn1TaggedObject tagged, boolean isExplicit) {
        return getInstance(Asn1Sequence.getInstance(tagged, isExplicit));
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector(3);

        v.add(this.first);
        v.add(this.second);
        v.add(this.third);

        return new DerSequence(v);
    }

    public Asn1Sequence getSecond() {
        return this.second;
    }

    public Asn1Sequence getFirst() {
        return this.first;
    }

    public Asn1Sequence getThird() {
        return this.third;
    }

    public TripleSequence(Asn1Sequence seq) {
        // Exactly three elements are required, and each must itself be a sequence.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        this.first = Asn1Sequence.getInstance(seq.getObjectAt(0));
        this.second = Asn1Sequence.getInstance(seq.getObjectAt(1));
        this.third = Asn1Sequence.getInstance(seq.getObjectAt(2));
    }

    /**
     * Each array becomes one DER sequence in its original order.
     */
    public TripleSequence(Alpha[] first, Gamma[] second, TaggedTriple[] third) {
        this.first = new DerSequence(first);
        this.second = new DerSequence(second);
        this.third = new DerSequence(third);
    }
}
