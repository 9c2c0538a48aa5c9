package app.asn1.seq;

import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Helpers for sequences of unsigned 32-bit values.
 */
final class CommonSettingHelper {
    private CommonSettingHelper() {
    }

    /**
     * Reads each element of the sequence as a Uint32Value, in order.
     */
    static Uint32Value[] fromSequence(ASN1Sequence seq) {
        Uint32Value[] items = new Uint32Value[seq.size()];
        for (int i = 0; i != items.length; i++) {
            items[i] = Uint32Value.getInstance(seq.getObjectAt(i));
        }
        return items;
    }

    /**
     * A new array holding the same elements; null stays null.
     */
    static Uint32Value[] copy(Uint32Value[] items) {
        return items == null ? null : items.clone();
    }
}
