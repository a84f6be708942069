/*
 * Defines the abstract binding for the glasses guide layout: it exposes a banner pager and two
 * text views as public final fields and offers static factories. Every inflate overload ends in
 * inflateInternal with fragment_glasses_guide, and both bind overloads attach to a view that
 * already exists. Overloads without a component parameter pass DataBindingUtil's default
 * component.
 */
package dhf.lib.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentGlassesGuideBinding extends ViewDataBinding {
	@NonNull
	public final BannerViewPager bannerView;
	@NonNull
	public final TextView tvExperienceNow;
	@NonNull
	public final TextView tvNum;
	/**
	 * Only stores the views found by the implementation class; the local field count goes to the
	 * base class for its observable tracking.
	 */
	protected FragmentGlassesGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
		, BannerViewPager bannerView
		, TextView tvExperienceNow
		, TextView tvNum
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bannerView = bannerView;
		this.tvExperienceNow = tvExperienceNow;
		this.tvNum = tvNum;
	}
	@NonNull
	public static FragmentGlassesGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, 
			@Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Delegates to the deprecated overload with the default component, so all inflation goes
		// through one path.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, 
			@Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<FragmentGlassesGuideBinding>inflateInternal(inflater, dhf.lib.home.R.layout.fragment_glasses_guide, root, attachToRoot, component);
	}
	@NonNull
	public static FragmentGlassesGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Same path as the two-argument overload, but with no parent container.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		// With no parent and no attach, the caller must add the returned root view to a container
		// itself.
		return androidx.databinding.ViewDataBinding.<FragmentGlassesGuideBinding>inflateInternal(inflater, dhf.lib.home.R.layout.fragment_glasses_guide, null, false, component);
	}
	@NonNull
	public static FragmentGlassesGuideBinding bind(@NonNull android.view.View view) {
		// Binds a view that was inflated elsewhere instead of inflating a new one.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesGuideBinding bind(@NonNull android.view.View view, @Nullable Object component) {
		// Casts the base class's bind result, which is found by the layout id, to this type.
		return (FragmentGlassesGuideBinding)bind(component, view, dhf.lib.home.R.layout.fragment_glasses_guide);
	}
}
