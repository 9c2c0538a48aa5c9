package app.asn1.seq;

import asn1.Asn1Choice;
import asn1.Asn1Encodable;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;

import com.velrotia.app.base.util.IOExceptionMessageUtils;

import java.io.IOException;

/**
 * A choice of three alternatives, and normally only one field is set. The three-argument
 * constructor allows more than one.
 */
public class OptionalChoice
        extends Asn1Object
        implements Asn1Choice {
    public final Entity first;
    public final BytesAndKey second;
    public final AltName third;

    public OptionalChoice(Entity first) {
        this(first, null, null);
    }

    public OptionalChoice(BytesAndKey second) {
        this(null, second, null);
    }

    public OptionalChoice(AltName third) {
        this(null, null, third);
    }

    public OptionalChoice(Entity first, BytesAndKey second, AltName third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Unlike the other getInstance methods, null is not returned but falls through to the final
     * throw.
     */
    public static OptionalChoice getInstance2(Object obj) {
        if (obj instanceof OptionalChoice) {
            return (OptionalChoice) obj;
        } else if ((obj instanceof Asn1Encodable)) {
            Asn1Primitive n = ((Asn1Encodable) obj).toAsn1Primitive();
            // An integer selects the first alternative.
            if ((n instanceof Asn1Integer)) {
                return new OptionalChoice(Entity.getInstance(n), null, null);
            } else if ((n instanceof Asn1Sequence)) {
                // A sequence whose first element is an object identifier selects the third
                // alternative; any other sequence selects the second. An empty sequence fails at
                // getObjectAt(0).
                if (((Asn1Sequence) n).getObjectAt(0) instanceof Asn1ObjectIdentifier) {
                    return new OptionalChoice(null, null,
                            AltName.getInstance(n));
                }
                return new OptionalChoice(null, BytesAndKey.getInstance(n), null);
            }
        } else if ((obj instanceof byte[])) {
            try {
                Asn1Primitive n = Asn1Primitive.fromByteArray((byte[]) obj);

                // The parsed bytes go through the same type checks as any other encodable.
                return getInstance2(n);
            } catch (IOException ex) {
                throw new IllegalArgumentException(
                        IOExceptionMessageUtils.appendMessage(ex, new StringBuilder("parsing error: ")));
            }
        }
        // Also reached by an encodable that is neither an integer nor a sequence.
        throw new IllegalArgumentException(
                com.fasterxml.jackson.core.a_2.a(obj, "unknown object in getInstance(): "));
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // When several fields are set, the encoding prefers second, then first, then third. At
        // least one must be non-null, or the last line throws.
        if (this.second != null) {
            return this.second.toAsn1Primitive();
        }
        if (this.first != null) {
            return this.first.toAsn1Primitive();
        }
        return this.third.toAsn1Primitive();
    }

    public boolean hasThird() {
        return third != null;
    }

    public boolean hasFirst() {
        return first != null;
    }

    public boolean hasSecond() {
        return second != null;
    }
}
