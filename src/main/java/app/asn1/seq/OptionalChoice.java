/*
 * Represents a CHOICE among a CMCFailInfo, a BytesAndKey and an ExtendedFailInfo. getInstance2
 * decodes an INTEGER as CMCFailInfo. A SEQUENCE whose first element is an OBJECT IDENTIFIER
 * becomes an ExtendedFailInfo, and any other SEQUENCE becomes a BytesAndKey. Byte arrays are
 * parsed and dispatched again, and a parse error becomes an IllegalArgumentException carrying the
 * IOException message. toASN1Primitive encodes only one branch, in a fixed order.
 */
package app.asn1.seq;

import org.bouncycastle.asn1.cmc.CMCFailInfo;
import org.bouncycastle.asn1.cmc.ExtendedFailInfo;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import com.velrotia.app.base.util.IOExceptionMessageUtils;

import java.io.IOException;

public class OptionalChoice
        extends ASN1Object
        implements ASN1Choice {
    public final CMCFailInfo first;
    public final BytesAndKey second;
    public final ExtendedFailInfo third;

    public OptionalChoice(CMCFailInfo first) {
        this(first, null, null);
    }

    public OptionalChoice(BytesAndKey second) {
        this(null, second, null);
    }

    public OptionalChoice(ExtendedFailInfo third) {
        this(null, null, third);
    }

    /**
     * This constructor accepts any combination, but encoding still writes a single branch chosen
     * by the priority in toASN1Primitive.
     */
    public OptionalChoice(CMCFailInfo first, BytesAndKey second, ExtendedFailInfo third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static OptionalChoice getInstance2(Object obj) {
        if (obj instanceof OptionalChoice) {
            return (OptionalChoice) obj;
        } else if ((obj instanceof ASN1Encodable)) {
            ASN1Primitive n = ((ASN1Encodable) obj).toASN1Primitive();
            if ((n instanceof ASN1Integer)) {
                return new OptionalChoice(CMCFailInfo.getInstance(n), null, null);
            } else if ((n instanceof ASN1Sequence)) {
                // The type of the first element separates the two sequence branches. For example,
                // a sequence that starts with an octet string goes to BytesAndKey.
                if (((ASN1Sequence) n).getObjectAt(0) instanceof ASN1ObjectIdentifier) {
                    return new OptionalChoice(null, null,
                            ExtendedFailInfo.getInstance(n));
                }
                return new OptionalChoice(null, BytesAndKey.getInstance(n), null);
            }
        } else if ((obj instanceof byte[])) {
            try {
                ASN1Primitive n = ASN1Primitive.fromByteArray((byte[]) obj);

                return getInstance2(n);
            } catch (IOException ex) {
                throw new IllegalArgumentException(
                        IOExceptionMessageUtils.appendMessage(ex, new StringBuilder("parsing error: ")));
            }
        }
        // An ASN1Encodable whose primitive is neither an INTEGER nor a SEQUENCE also ends here.
        throw new IllegalArgumentException(
                "unknown object in getInstance(): " + obj.getClass().getName());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The priority is second, then first, then third. If both second and first are set, only
        // second is encoded.
        if (this.second != null) {
            return this.second.toASN1Primitive();
        }
        if (this.first != null) {
            return this.first.toASN1Primitive();
        }
        // This is reached only when second and first are both null.
        return this.third.toASN1Primitive();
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
