package data;

/**
 * 数据持有类
 *
 */
public class ValueHolder<T> {
    /**
     * Plain mutable box with no synchronization. Reads return null until setValue is called.
     */
    private T value;

    /**
     * 获取数据
     *
     * @return 数据
     */
    public T getValue() {
        return value;
    }

    /**
     * 设置数据
     *
     * @param value 数据
     */
    public void setValue(T value) {
        this.value = value;
    }
}
