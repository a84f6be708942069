/*
 * Defines the abstract binding for the glasses photo layout: it exposes two image views, a tab
 * layout, a ViewPager2 and the binding of an included top bar. Static inflate overloads build
 * fragment_glasses_photo through inflateInternal, and the bind overloads wrap a view that was
 * already inflated. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package dhf.lib.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGlassesPhotoBinding extends ViewDataBinding {
	@NonNull
	public final ImageView ivMedia;
	@NonNull
	public final ImageView ivSetting;
	/**
	 * Not a view but the binding of the included top-bar layout, so its own views are reached
	 * through this object.
	 */
	@NonNull
	public final ViewTopbarBinding layoutTopbar;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final ViewPager2 viewPager;
	/**
	 * Stores the values passed by the implementation class, which finds the views and wraps the
	 * top bar first.
	 */
	protected FragmentGlassesPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView ivMedia
		, ImageView ivSetting
		, ViewTopbarBinding layoutTopbar
		, TabLayout tabLayout
		, ViewPager2 viewPager
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivMedia = ivMedia;
		this.ivSetting = ivSetting;
		this.layoutTopbar = layoutTopbar;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
	@NonNull
	public static FragmentGlassesPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, 
			@Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Forwards to the four-argument overload with the default component.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, 
			@Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates fragment_glasses_photo and returns the binding typed as this class.
		return androidx.databinding.ViewDataBinding.<FragmentGlassesPhotoBinding>inflateInternal(inflater, dhf.lib.home.R.layout.fragment_glasses_photo, root, attachToRoot, component);
	}
	@NonNull
	public static FragmentGlassesPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		// A null parent and no attach leave adding the root to a container up to the caller.
		return androidx.databinding.ViewDataBinding.<FragmentGlassesPhotoBinding>inflateInternal(inflater, dhf.lib.home.R.layout.fragment_glasses_photo, null, false, component);
	}
	@NonNull
	public static FragmentGlassesPhotoBinding bind(@NonNull android.view.View view) {
		// Wraps an existing view using the default component.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesPhotoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
		// Casts the binding looked up for this layout on the view.
		return (FragmentGlassesPhotoBinding)bind(component, view, dhf.lib.home.R.layout.fragment_glasses_photo);
	}
}
