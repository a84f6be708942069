/*
 * Defines the abstract binding for the glasses home layout: it exposes eighteen views as public
 * final fields (images, row containers, a switch and text labels) and provides static factories.
 * Inflate overloads build the fragment_glasses_home layout through inflateInternal. Bind overloads
 * attach to a view of that layout that already exists. The fields are set once, by the
 * constructor, which the implementation class calls with views it has already found.
 */
package dhf.lib.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.SwitchButton;

public abstract class FragmentGlassesHomeBinding extends ViewDataBinding {
	/**
	 * Each field is the view with the matching id in fragment_glasses_home and is never reassigned
	 * after construction.
	 */
	@NonNull
	public final ImageView ivDevice;
	@NonNull
	public final ImageView ivGuide;
	@NonNull
	public final ImageView ivPhoto;
	@NonNull
	public final ImageView ivVoice;
	@NonNull
	public final ImageView ivWear;
	@NonNull
	public final RelativeLayout rlCheck;
	@NonNull
	public final RelativeLayout rlGuide;
	@NonNull
	public final RelativeLayout rlPhoto;
	@NonNull
	public final RelativeLayout rlVoice;
	/**
	 * The only toggle among the fields; it is the SwitchButton type from dhf.lib.base.ui, not a
	 * platform widget.
	 */
	@NonNull
	public final SwitchButton sbWearingDetection;
	@NonNull
	public final TextView tvConnectStatus;
	@NonNull
	public final TextView tvGuide;
	@NonNull
	public final TextView tvPhoto;
	@NonNull
	public final TextView tvPhotoDetection;
	@NonNull
	public final TextView tvTips;
	@NonNull
	public final TextView tvVoice;
	@NonNull
	public final TextView tvVoiceDetection;
	@NonNull
	public final TextView tvWearingDetection;
	/**
	 * Parameters follow the field order above. Most share a type, so a caller passing two
	 * TextViews or ImageViews in swapped positions would still compile and silently mislabel the
	 * fields.
	 */
	protected FragmentGlassesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView ivDevice
		, ImageView ivGuide
		, ImageView ivPhoto
		, ImageView ivVoice
		, ImageView ivWear
		, RelativeLayout rlCheck
		, RelativeLayout rlGuide
		, RelativeLayout rlPhoto
		, RelativeLayout rlVoice
		, SwitchButton sbWearingDetection
		, TextView tvConnectStatus
		, TextView tvGuide
		, TextView tvPhoto
		, TextView tvPhotoDetection
		, TextView tvTips
		, TextView tvVoice
		, TextView tvVoiceDetection
		, TextView tvWearingDetection
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivDevice = ivDevice;
		this.ivGuide = ivGuide;
		this.ivPhoto = ivPhoto;
		this.ivVoice = ivVoice;
		this.ivWear = ivWear;
		this.rlCheck = rlCheck;
		this.rlGuide = rlGuide;
		this.rlPhoto = rlPhoto;
		this.rlVoice = rlVoice;
		this.sbWearingDetection = sbWearingDetection;
		this.tvConnectStatus = tvConnectStatus;
		this.tvGuide = tvGuide;
		this.tvPhoto = tvPhoto;
		this.tvPhotoDetection = tvPhotoDetection;
		this.tvTips = tvTips;
		this.tvVoice = tvVoice;
		this.tvVoiceDetection = tvVoiceDetection;
		this.tvWearingDetection = tvWearingDetection;
	}
	@NonNull
	public static FragmentGlassesHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, 
			@Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Uses the default component and forwards to the four-argument overload.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, 
			@Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout id fixes which XML is inflated; the result is typed as this binding.
		return androidx.databinding.ViewDataBinding.<FragmentGlassesHomeBinding>inflateInternal(inflater, dhf.lib.home.R.layout.fragment_glasses_home, root, attachToRoot, component);
	}
	@NonNull
	public static FragmentGlassesHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// For callers without a parent; the root view is returned unattached.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		// A null parent with attachToRoot false means the caller adds the returned root to a
		// container.
		return androidx.databinding.ViewDataBinding.<FragmentGlassesHomeBinding>inflateInternal(inflater, dhf.lib.home.R.layout.fragment_glasses_home, null, false, component);
	}
	@NonNull
	public static FragmentGlassesHomeBinding bind(@NonNull android.view.View view) {
		// Wraps a view that was inflated elsewhere, using the default component.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentGlassesHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
		// Looks up the binding for this layout on the given view and casts it to this type.
		return (FragmentGlassesHomeBinding)bind(component, view, dhf.lib.home.R.layout.fragment_glasses_home);
	}
}
