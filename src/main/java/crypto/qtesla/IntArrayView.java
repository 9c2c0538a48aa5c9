/*
 * Wraps an int array with a movable offset so callers index relative to off; duplicate, viewAt and
 * advance create or shift views over the same array without copying it.
 */
package crypto.qtesla;

public final class IntArrayView
{
    public final int[] array;
    public int off;

    public IntArrayView(int[] array, int offset)
    {
        this.array = array;
        this.off = offset;
    }

    public final int get(int i)
    {
        return this.array[this.off + i];
    }

    public final int set(int index, int value)
    {
        this.array[this.off + index] = value;
        return value;
    }
    
    /**
     * 截断方法
     * @param index
     * @param value
     */
    public final int setTruncated(int index, long value)
    {
        // The cast keeps only the low 32 bits, so 4294967301L (2^32 + 5) is stored as 5.
        this.array[this.off + index] = (int)value;
        return (int)value;
    }

    public final IntArrayView duplicate()
    {
        return new IntArrayView(this.array, this.off);
    }

    public final IntArrayView viewAt(int i)
    {
        return new IntArrayView(this.array, this.off + i);
    }

    public final void advance(int i)
    {
        this.off += i;
    }
}
