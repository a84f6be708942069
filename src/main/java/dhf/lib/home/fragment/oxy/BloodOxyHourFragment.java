/*
 * Supplies the base fragment with the same day heart layout and HeartViewModel variable id as the
 * day view; newInstance builds it with no arguments, and it adds no behaviour of its own.
 */
package dhf.lib.home.fragment.oxy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentDayHeartBinding;
import dhf.lib.home.viewModel.HeartViewModel;

public class BloodOxyHourFragment extends MyBaseFragment<FragmentDayHeartBinding, HeartViewModel> {

    public static Fragment newInstance() {
        return new BloodOxyHourFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hour view reuses the day layout rather than a layout of its own.
        return R.layout.fragment_day_heart;
    }

    @Override
    public int initVariableId() {
        return BR.heartViewModel;
    }

}
