/*
 * Declares the data binding for the web fragment layout, exposing the included top bar binding and
 * a WebView, with no bindable variables. Its static factories inflate fragment_web or bind an
 * existing view through ViewDataBinding's inflateInternal and bind. They fill in DataBindingUtil's
 * default component when none is given.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentWebBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final WebViewTopbarBinding layoutTopbar;
    @NonNull
    public final android.webkit.WebView webAbout;
    /**
     * The base constructor records the root and the local field count. The views come in already
     * resolved by the subclass.
     */
    protected FragmentWebBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , WebViewTopbarBinding layoutTopbar
        , android.webkit.WebView webAbout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTopbar = layoutTopbar;
        this.webAbout = webAbout;
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends layout params and, when attachToRoot is true, receives the inflated view.
        // With a null root, nothing is attached.
        return androidx.databinding.ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, dhf.lib.base.R.layout.fragment_web, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, dhf.lib.base.R.layout.fragment_web, null, false, component);
    }
    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for fragment_web on this view, and the cast narrows
        // its general result.
        return (FragmentWebBinding)bind(component, view, dhf.lib.base.R.layout.fragment_web);
    }
}
