// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Predicate; project lambdas and classes pass into it.
package functions;

public interface Predicate2<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
