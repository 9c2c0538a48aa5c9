// Stand-in: a renamed nullness annotation (like io.reactivex.rxjava3.annotations.NonNull); it only marks code.
package annotations;

public @interface NotNullParam {
}
