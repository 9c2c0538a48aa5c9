/*
 * Holds two types and an optional third as one value, so that together they can key a map. equals
 * compares the first two directly and the third null-safely, and hashCode mixes the same three
 * fields. The fields are public and settable, so a key changed after it was put into a hash map
 * hashes differently and is no longer found.
 */
package app.lookup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 存储两个（可选第三个）对象类型的关联
 *
 */
public class MultiClassKey
{
    public Class<?> firstType;
    public Class<?> secondType;
    public Class<?> thirdType;

    /**
     * Leaves all three types null; setTypes or setAllTypes must run before equals or hashCode,
     * because both call methods on the first two types.
     */
    public MultiClassKey()
    {
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second)
    {
        setTypes(first, second);
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third)
    {
        setAllTypes(first, second, third);
    }

    /**
     * 设置前两个类型，第三个类型置空
     *
     * @param first  firstType
     * @param second secondType
     */
    public void setTypes(@NonNull Class<?> first, @NonNull Class<?> second)
    {
        setAllTypes(first, second, null);
    }

    public void setAllTypes(@NonNull Class<?> first, @NonNull Class<?> second,
        @Nullable Class<?> third)
    {
        firstType = first;
        secondType = second;
        thirdType = third;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        if (!firstType.equals(that.firstType))
        {
            return false;
        }
        if (!secondType.equals(that.secondType))
        {
            return false;
        }
        return java.util.Objects.equals(thirdType, that.thirdType);
    }

    @Override
    public int hashCode()
    {
        int result = firstType.hashCode();
        result = 31 * result + secondType.hashCode();
        // A null third type adds 0, which matches equals, where two null third types count as
        // equal.
        result = 31 * result + (thirdType != null ? thirdType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "MultiClassKey{" + "first=" + firstType + ", second=" + secondType + '}';
    }
}
