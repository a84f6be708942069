/*
 * View binding for the health detail header layout: it inflates the layout, finds an included
 * header and two ViewPager2 views, and wraps them in one immutable holder. The root
 * ConstraintLayout also serves as clHealthHeaderMain, and bind throws with the resource name of
 * the first required view it cannot find.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.home.R;

public final class FragmentHealthDetailHeadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHealthHeaderMain;

    @NonNull
    public final LayoutHealthDetailHeadBinding layoutHealthHead;

    @NonNull
    public final ViewPager2 vpHealthDetail;

    @NonNull
    public final ViewPager2 vpHealthDetail2;

    private FragmentHealthDetailHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHealthHeaderMain,
            @NonNull LayoutHealthDetailHeadBinding layoutHealthHead,
            @NonNull ViewPager2 vpHealthDetail, @NonNull ViewPager2 vpHealthDetail2) {
        this.rootView = rootView;
        this.clHealthHeaderMain = clHealthHeaderMain;
        this.layoutHealthHead = layoutHealthHead;
        this.vpHealthDetail = vpHealthDetail;
        this.vpHealthDetail2 = vpHealthDetail2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHealthDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, then added by hand only when asked, so the parent
        // still supplies layout params; attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_health_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHealthDetailHeadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception
        ConstraintLayout clHealthHeaderMain = (ConstraintLayout) rootView;

        // Tracks the id being looked up, so after a break it names the view that was missing.
        int id;
        // Any break jumps past the return straight to the throw below; the block completes only by
        // returning.
        missingId:
        {
            id = R.id.layout_health_head;
            View layoutHealthHead = rootView.findViewById(id);
            if (layoutHealthHead == null) {
                break missingId;
            }
            // The included header is bound by its own binding class, which does its own view
            // lookups inside that subtree.
            LayoutHealthDetailHeadBinding binding_layoutHealthHead = LayoutHealthDetailHeadBinding.bind(
                    layoutHealthHead);

            id = R.id.vp_health_detail;
            ViewPager2 vpHealthDetail = rootView.findViewById(id);
            if (vpHealthDetail == null) {
                break missingId;
            }

            id = R.id.vp_health_detail2;
            ViewPager2 vpHealthDetail2 = rootView.findViewById(id);
            if (vpHealthDetail2 == null) {
                break missingId;
            }

            return new FragmentHealthDetailHeadBinding((ConstraintLayout) rootView,
                    clHealthHeaderMain, binding_layoutHealthHead, vpHealthDetail,
                    vpHealthDetail2);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
