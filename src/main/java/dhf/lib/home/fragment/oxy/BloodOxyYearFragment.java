/*
 * Supplies the base fragment with the year heart layout and the HeartViewModel binding variable
 * id; newInstance builds it with no arguments, and it adds no behaviour of its own.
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

public class BloodOxyYearFragment extends MyBaseFragment<FragmentDayHeartBinding, HeartViewModel> {

    public static Fragment newInstance() {
        return new BloodOxyYearFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_year_heart;
    }

    @Override
    public int initVariableId() {
        // The returned id names the layout variable that receives the view model.
        return BR.heartViewModel;
    }

}
