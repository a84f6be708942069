/*
 * Hosts the week heart-rate page: it inflates fragment_week_heart and binds HeartViewModel through
 * the heartViewModel binding variable.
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

/**
 * 心率 Week
 */

public class HeartWeekFragment extends MyBaseFragment<FragmentDayHeartBinding, HeartViewModel> {

    /**
     * Factory with no arguments; this fragment reads no bundle.
     */
    public static Fragment newInstance() {
        return new HeartWeekFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_week_heart;
    }

    @Override
    public int initVariableId() {
        return BR.heartViewModel;
    }

}
