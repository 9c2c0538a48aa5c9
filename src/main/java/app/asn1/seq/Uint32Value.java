/*
 * Holds an unsigned 32-bit value and encodes it as an ASN.1 INTEGER. The long constructor enforces
 * the range 0 to 4294967295.
 */
package app.asn1.seq;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

import java.math.BigInteger;

public class Uint32Value
        extends ASN1Object {
    public static final long MAX_VALUE = 4294967295L;
    public final long value;

    public Uint32Value(long paramLong) {
        if ((paramLong < 0L) || (paramLong > MAX_VALUE)) {
            throw new IllegalArgumentException("id out of range");
        }
        this.value = paramLong;
    }

    public static long toLong(BigInteger value) {
        // Values needing more than 32 bits are rejected here. For example, 4294967296 has
        // bitLength 33.
        if (value.bitLength() > 32) {
            throw new IllegalArgumentException("id out of range");
        }

        // A negative value such as -1 has bitLength 0 and passes this check. It is then rejected
        // by the range test in the long constructor.
        return value.longValue();
    }

    public static Uint32Value getInstance(Object obj) {
        if (obj instanceof Uint32Value) {
            return (Uint32Value) obj;
        } else if (obj != null) {
            return new Uint32Value(ASN1Integer.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new ASN1Integer(this.value);
    }

    public long getValue() {
        return this.value;
    }

    public Uint32Value(ASN1Integer value) {
        // Decoding runs through toLong first and then the range check in the long constructor.
        this(toLong(value.getValue()));
    }
}
