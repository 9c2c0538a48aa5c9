// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Predicate; project lambdas and classes pass into it.
package kj;

public interface ThrowingPredicate<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
