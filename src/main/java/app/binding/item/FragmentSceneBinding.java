/*
 * Typed handle for the scene layout, exposing three ConstraintLayouts and four TextViews as final
 * fields that are set once at construction. The factories either inflate a new tree with
 * inflateInternal or wrap an existing one with bind. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. All of them cast
 * the result to this type, relying on the layout resource producing this binding.
 */
package app.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.common.R;

public abstract class FragmentSceneBinding extends ViewDataBinding {
    /**
     * Three fields share the ConstraintLayout type, so mixing up their slots in the subclass
     * passes every cast and silently binds the wrong view.
     */
    @NonNull
    public final ConstraintLayout sceneConstraint;
    @NonNull
    public final ConstraintLayout sceneLayout;
    @NonNull
    public final TextView sceneName;
    @NonNull
    public final ConstraintLayout siteLayout;
    @NonNull
    public final TextView tvScene;
    @NonNull
    public final TextView tvSiteName;
    @NonNull
    public final TextView tvValue;

    /**
     * Seven view parameters in alphabetical order of field name; each one is stored unchanged in
     * its final field.
     */
    public FragmentSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout sceneConstraint, ConstraintLayout sceneLayout, TextView sceneName,
            ConstraintLayout siteLayout, TextView tvScene, TextView tvSiteName, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sceneConstraint = sceneConstraint;
        this.sceneLayout = sceneLayout;
        this.sceneName = sceneName;
        this.siteLayout = siteLayout;
        this.tvScene = tvScene;
        this.tvSiteName = tvSiteName;
        this.tvValue = tvValue;
    }

    @Deprecated
    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places the returned tree itself.
        return (FragmentSceneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_fragment_scene,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from the scene layout, without inflating it again.
     */
    public static FragmentSceneBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSceneBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSceneBinding) bind(component, view, R.layout.site_fragment_scene);
    }

    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight through; attaching takes place only when root is
        // non-null.
        return (FragmentSceneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_fragment_scene,
                root, attachToRoot, component);
    }
}
