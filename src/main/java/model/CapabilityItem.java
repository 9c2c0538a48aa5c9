package model;

/**
 * 菜单能力项: a title shown in a menu list and the action its row runs.
 *
 * @param <T> title type
 * @param <A> action type
 */
public class CapabilityItem<T, A> {
    public final T title;

    public final A action;

    public CapabilityItem(T title, A action) {
        this.title = title;
        this.action = action;
    }

    public T getTitle() {
        return title;
    }
}
