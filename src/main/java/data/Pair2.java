/*
 * Mutable holder for two values of independent types; both stay null until their setters are
 * called.
 */
package data;

public class Pair2<F, R> {
    private F first;

    private R second;

    public F getFirst() {
        return first;
    }

    public R getSecond() {
        return second;
    }

    public void setFirst(F first) {
        this.first = first;
    }

    public void setSecond(R second) {
        this.second = second;
    }
}
