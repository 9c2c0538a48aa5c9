package app.tuple;

/**
 * Three values read together from a frame, e.g. the offset after a field, its length and the field
 * itself (ByteFrameCodec.readString), or the offset, version and data size of a header
 * (ByteFrameCodec.readHeader).
 */
public class ParsedField<A, B, C> {
    public final A first;

    public final B second;

    public final C third;

    public ParsedField(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
