/*
 * Health-detail container whose header switches a non-swipeable ViewPager2 among five heart-rate
 * pages: hour, day, week, month and year. The adapter builds a new page for a position when the
 * pager asks for it. switchCalendarType maps the header's calendar type to a page index without
 * animation. An hour picked in the header is posted on the selectHour bus key, not passed to a
 * page reference.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentHealthDetailHeadBinding;

import java.text.ParseException;

/**
 * Container that hosts the heart rate hour, day, week, month and year pages in a pager.
 */
public class HeartRateFragment extends HealthDetailHeadFragment {
    private FragmentHealthDetailHeadBinding fragmentHealthDetailHeadBinding;

    /**
     * Each page is created once per container instance. The adapter creates fresh pages in
     * the same order.
     */
    private final Fragment[] mFragments = new Fragment[]{
            new HeartRateHourFragment(),
            new HeartRateDayFragment(),
            new HeartRateWeekFragment(),
            HeartRateMonthFragment.newInstance(),
            HeartRateYearFragment.newInstance(),
    };

    public static HeartRateFragment newInstance() {
        return new HeartRateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHealthDetailHeadBinding = FragmentHealthDetailHeadBinding.inflate(inflater, container, false);
        // Hands the header part of the inflated layout to the base class field.
        mLayoutHealthDetailHeadBinding = fragmentHealthDetailHeadBinding.layoutHealthHead;
        initView();
        return fragmentHealthDetailHeadBinding.getRoot();
    }

    private void initView() {
        // A limit of 4 with five pages keeps every page within reach of any position, so all five
        // stay created and switching does not rebuild them.
        fragmentHealthDetailHeadBinding.vpHealthDetail.setOffscreenPageLimit(4);
        fragmentHealthDetailHeadBinding.vpHealthDetail.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                // The positions must match the indices in switchCalendarType. Any position above 3
                // yields the year page.
                switch (position) {
                    case 0:
                        return new HeartRateHourFragment();
                    case 1:
                        return new HeartRateDayFragment();
                    case 2:
                        return new HeartRateWeekFragment();
                    case 3:
                        return HeartRateMonthFragment.newInstance();
                    default:
                        return HeartRateYearFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                // The page count follows the array length, which is five.
                return mFragments.length;
            }

        });
        // Swiping is disabled, so pages change only through switchCalendarType.
        fragmentHealthDetailHeadBinding.vpHealthDetail.setUserInputEnabled(false);
    }

    @Override
    protected String getFragmentTitle() {
        return getResources().getString(R.string.heart_rate);
    }

    @Override
    protected void switchCalendarType(int curCalendarType) throws ParseException {
        // 小时、日、周、月、年依次对应五页
        switch (curCalendarType) {
            case CALENDAR_TYPE_HOUR:
                // Passing false jumps without the slide animation. A type outside these five
                // leaves the current page unchanged.
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(0, false);
                break;
            case CALENDAR_TYPE_DAY:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(1, false);
                break;
            case CALENDAR_TYPE_WEEK:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(2, false);
                break;
            case CALENDAR_TYPE_MONTH:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(3, false);
                break;
            case CALENDAR_TYPE_YEAR:
                fragmentHealthDetailHeadBinding.vpHealthDetail.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    protected void calendarSelect() {
    }

    @Override
    protected void selectHour(int hour) {
        // The hour goes out on the selectHour bus key, so any subscriber to that key receives it.
        LiveDataBus.get("selectHour").post(hour);
    }
}
