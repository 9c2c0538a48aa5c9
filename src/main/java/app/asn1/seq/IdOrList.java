package app.asn1.seq;

import asn1.Asn1Choice;
import asn1.Asn1Encodable;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;

import java.io.IOException;

/**
 * A choice between a single id and a list; the constructors set exactly one of them.
 */
public class IdOrList
        extends Asn1Object
        implements Asn1Choice {
    public final Uint32Value id;
    public final AttributeList list;

    public IdOrList(Uint32Value id) {
        this.id = id;
        this.list = null;
    }

    public IdOrList(AttributeList list) {
        this.id = null;
        this.list = list;
    }

    /**
     * Null returns null here, unlike OptionalChoice.getInstance2, which throws.
     */
    public static IdOrList getInstance3(Object obj) {
        if (obj instanceof IdOrList) {
            return (IdOrList) obj;
        } else if (obj != null) {
            if ((obj instanceof Asn1Encodable)) {
                Asn1Primitive n = ((Asn1Encodable) obj).toAsn1Primitive();
                // An integer becomes the id alternative and must fit in an unsigned 32-bit value;
                // a sequence becomes the list alternative.
                if ((n instanceof Asn1Integer)) {
                    return new IdOrList(
                            Uint32Value.getInstance(n));
                }
                if ((n instanceof Asn1Sequence)) {
                    return new IdOrList(
                            AttributeList.getInstance(n));
                }
            } else if ((obj instanceof byte[])) {
                try {
                    return getInstance3(Asn1Primitive
                            .fromByteArray((byte[]) obj));
                } catch (IOException ex) {
                    throw new IllegalArgumentException("unknown encoding in getInstance()");
                }
            }
            // Also reached by an encodable that is neither an integer nor a sequence.
            throw new IllegalArgumentException(
                    com.fasterxml.jackson.core.a_2.a(obj, "unknown object in getInstance(): "));
        }
        return null;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // Relies on exactly one of id and list being set, as the constructors guarantee.
        return this.id != null ? this.id.toAsn1Primitive() : this.list.toAsn1Primitive();
    }

    public Uint32Value getId() {
        return this.id;
    }

    public AttributeList getList() {
        return this.list;
    }

    public boolean hasId() {
        return this.id != null;
    }
}
