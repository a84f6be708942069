/*
 * Heart-rate day page: it inflates fragment_day_heart and binds a HeartViewModel to the layout's
 * heartViewModel variable, and newInstance builds it with no arguments.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentDayHeartBinding;
import dhf.lib.home.viewModel.HeartViewModel;

public class HeartDayFragment extends MyBaseFragment<FragmentDayHeartBinding, HeartViewModel> {

    public static Fragment newInstance() {
        return new HeartDayFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_day_heart;
    }

    @Override
    public int initVariableId() {
        return BR.heartViewModel;
    }
}
