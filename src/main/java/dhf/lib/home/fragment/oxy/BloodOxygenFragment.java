/*
 * Holds the blood-oxygen detail screen, a ViewPager2 with five pages for hour, day, week, month
 * and year. Pages change only through switchCalendarType, which maps calendar types 1–5 to pages
 * 0–4, because swiping is turned off. When the view is first built it starts sending Bluetooth
 * oxygen commands one after another. An hour picked in the header is posted on the LiveDataBus
 * channel "selectOxyHour".
 */
package dhf.lib.home.fragment.oxy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentHealthDetailHeadBinding;
import dhf.lib.home.utils.BluetoothOxyCommandScheduler;

import java.text.ParseException;

public class BloodOxygenFragment extends BloodOxyDetailHeadFragment {
    private FragmentHealthDetailHeadBinding fragmentHealthDetailHeadBinding;

    /**
     * Each page is created once per container instance. The adapter creates fresh pages in
     * the same order.
     */
    private final Fragment[] mFragments = new Fragment[]{
            BloodOxygenHourFragment.newInstance(),
            BloodOxygenDayFragment.newInstance(),
            BloodOxygenWeekFragment.newInstance(),
            BloodOxygenMonthFragment.newInstance(),
            BloodOxygenYearFragment.newInstance(),
    };

    /**
     * Per instance. initView runs on every onCreateView, so this flag stops the sync commands
     * being sent again when the view is rebuilt.
     */
    private boolean isFirst = true;

    public static BloodOxygenFragment newInstance() {
        return new BloodOxygenFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHealthDetailHeadBinding = FragmentHealthDetailHeadBinding.inflate(inflater, container, false);
        // Gives the base class the header layout before initView sets up the pager.
        mLayoutHealthDetailHeadBinding = fragmentHealthDetailHeadBinding.layoutHealthHead;
        initView();
        return fragmentHealthDetailHeadBinding.getRoot();
    }


    private void initView() {

        // A limit of 4 around any page covers all five pages, so none is dropped once it has been
        // made.
        fragmentHealthDetailHeadBinding.vpHealthDetail.setOffscreenPageLimit(4);
        // Makes a new page on each call. Any position above 3 gives the year page.
        fragmentHealthDetailHeadBinding.vpHealthDetail.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return BloodOxygenHourFragment.newInstance();
                    case 1:
                        return BloodOxygenDayFragment.newInstance();
                    case 2:
                        return BloodOxygenWeekFragment.newInstance();
                    case 3:
                        return BloodOxygenMonthFragment.newInstance();
                    default:
                        return BloodOxygenYearFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                // The page count is the array's length, 5.
                return mFragments.length;
            }

        });
        // Swiping is off; switchCalendarType is the only way to change the page.
        fragmentHealthDetailHeadBinding.vpHealthDetail.setUserInputEnabled(false);

        //是否需要同步历史血氧
        if (isFirst) {
            isFirst = false;
            new BluetoothOxyCommandScheduler().sendCommandsSequentially();
        }
    }

    @Override
    protected String getFragmentTitle() {
        return getResources().getString(R.string.ios_string_525);
    }

    @Override
    protected void switchCalendarType(int curCalendarType) throws ParseException {
        fragmentHealthDetailHeadBinding.vpHealthDetail.getCurrentItem();
        // Calendar type n opens page n−1 with no animation; values outside 1–5 leave the page as
        // it is.
        switch (curCalendarType) {
            case 1:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(0, false);
                break;
            case 2:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(1, false);
                break;
            case 3:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(2, false);
                break;
            case 4:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(3, false);
                break;
            case 5:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    protected void calendarSelect() {
    }

    @Override
    protected void selectHour(int hour) {
        // Sends the picked hour to whoever listens on "selectOxyHour".
        LiveDataBus.get("selectOxyHour").post(hour);
    }
}
