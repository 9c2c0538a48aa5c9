// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Action; project lambdas and classes pass into it.
package functions;

public interface Action2 extends io.reactivex.rxjava3.functions.Action {
}
