/*
 * Keeps per-scope factories that create FragmentListener delegates and builds each fragment's
 * delegate list on demand. Factories are added through registerDelegate or registerCommonDelegate.
 * getDelegates reads the FragmentScope annotations on the fragment's BaseFragment class chain,
 * adds the common scope, runs every matching factory and caches the result per fragment.
 * findDelegate searches that cached list by type. A fragment's list is built once, so factories
 * registered after its first lookup never reach it.
 */
package delegate;

import android.util.ArraySet;

import androidx.fragment.app.Fragment;

import com.velrotia.app.uikit.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Fragment委托管理
 *
 */
public class FragmentDelegateManager {
    public static final String TAG = "FragmentDelegateManager";

    public static final String COMMON_SCOPE = "uikit.common";

    public static final FragmentDelegateManager INSTANCE = new FragmentDelegateManager();

    public final Map<String, List<Function<Fragment, FragmentListener>>> delegateFactories =
            new ConcurrentHashMap<>();
    /**
     * Weak keys let a cached delegate list be dropped once its fragment is no longer strongly
     * reachable.
     */
    public final Map<Fragment, List<FragmentListener>> fragmentDelegates =
            new WeakHashMap<>();

    public static FragmentDelegateManager getInstance() {
        return INSTANCE;
    }

    public static List<Function<Fragment, FragmentListener>> createScopeList(String scope) {
        return new ArrayList<>();
    }

    public final List<FragmentListener> collectDelegates(Fragment fragment) {
        List<FragmentScope> scopes = new ArrayList<>();
        collectScopeAnnotations(scopes, fragment.getClass());
        // The set drops scope names repeated across the class chain; its iteration order does not
        // follow declaration order.
        ArraySet<String> scopeSet = new ArraySet<>();
        for (FragmentScope scope : scopes) {
            if (scope != null && scope.value().length > 0) {
                scopeSet.addAll(Arrays.asList(scope.value()));
            }
        }
        // The common scope is always included, so common delegates attach to every fragment.
        scopeSet.add(COMMON_SCOPE);
        return scopeSet
                .stream()
                .flatMap(scope -> delegatesForScope(fragment, scope))
                .collect(Collectors.toList());
    }

    public final Stream<FragmentListener> delegatesForScope(Fragment fragment, String scope) {
        List<Function<Fragment, FragmentListener>> delegates = delegateFactories.get(scope);
        if (delegates == null) {
            return Stream.empty();
        }
        // Each factory is applied once per fragment, which gives that fragment its own listener
        // instances.
        return delegates.stream().map(delegateProvider -> delegateProvider.apply(fragment));
    }

    public final void collectScopeAnnotations(List<FragmentScope> scopes, Class<?> target) {
        // Recursion climbs superclasses from the nearest one and stops at the first class outside
        // BaseFragment, so annotations on plain Fragment ancestors are ignored.
        if (target == null || !BaseFragment.class.isAssignableFrom(target)) {
            return;
        }
        FragmentScope scope = target.getAnnotation(FragmentScope.class);
        if (scope != null) {
            scopes.add(scope);
        }
        collectScopeAnnotations(scopes, target.getSuperclass());
    }

    /**
     * 根据类型获取委托的实例.
     *
     * @param clazz 委托类型
     * @param <T>   委托类型
     * @return 委托类型的委托实例
     */
    public <T> Optional<T> findDelegate(Fragment fragment, Class<T> clazz) {
        List<FragmentListener> delegates = getDelegates(fragment);
        for (FragmentListener delegate : delegates) {
            // Returns the first delegate, in list order, that is an instance of clazz.
            if (clazz.isAssignableFrom(delegate.getClass())) {
                return Optional.of(clazz.cast(delegate));
            }
        }
        return Optional.empty();
    }

    public List<FragmentListener> getDelegates(Fragment fragment) {
        List<FragmentListener> delegates = fragmentDelegates.get(fragment);
        if (delegates == null) {
            delegates = collectDelegates(fragment);
            fragmentDelegates.put(fragment, delegates);
        }
        return delegates;
    }

    public void registerCommonDelegate(Function<Fragment, FragmentListener> provider) {
        registerDelegate(COMMON_SCOPE, provider);
    }

    public void registerDelegate(String scope, Function<Fragment, FragmentListener> provider) {
        // Factories are appended without a duplicate check, so a factory registered twice yields
        // two delegates per fragment.
        delegateFactories.computeIfAbsent(scope, FragmentDelegateManager::createScopeList)
                .add(provider);
    }
}
