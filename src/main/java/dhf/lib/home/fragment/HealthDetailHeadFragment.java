/*
 * Sets up the common header of a health detail screen once the view exists. The header has a
 * title, a back button, tabs that pick a calendar range, a wear-state icon, an alert-range button
 * that sends new limits to the earbuds, and a snapping strip of hour slots. Subclasses supply the
 * binding and the title, receive tab changes through switchCalendarType and receive hour picks
 * through selectHour. When the earbuds are not connected, the alert button leads to adding a
 * device, first asking for location permission if it is missing.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.home.R;
import dhf.lib.home.adapter.HourAdapter;
import dhf.lib.home.databinding.LayoutHealthDetailHeadBinding;
import dhf.lib.home.dialog.HearthRateAlertDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared header for the heart rate detail screens: title, back button, calendar tabs, wear icon,
 * alert-range button and hour strip. Subclasses supply the title and respond to tab and hour changes.
 */
public abstract class HealthDetailHeadFragment extends Fragment {

    /**
     * initView returns at once while this is null, so a subclass must assign it before
     * super.onViewCreated runs, or none of the header is wired.
     */
    LayoutHealthDetailHeadBinding mLayoutHealthDetailHeadBinding;
    /**
     * The calendar types are numbered 1 to 5 so that a tab position plus one gives the type: tab 0
     * is hour and tab 4 is year.
     */
    protected final int CALENDAR_TYPE_HOUR = 1;

    protected final int CALENDAR_TYPE_DAY = 2;
    protected final int CALENDAR_TYPE_WEEK = 3;

    protected final int CALENDAR_TYPE_MONTH = 4;

    protected final int CALENDAR_TYPE_YEAR = 5;

    protected abstract String getFragmentTitle();

    private int mCurrentCalendarType = CALENDAR_TYPE_DAY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    protected abstract void switchCalendarType(int calenderType) throws ParseException;

    protected abstract void calendarSelect();

    protected abstract void selectHour(int position);

    private void initView() {
        if (mLayoutHealthDetailHeadBinding == null) return;
        mLayoutHealthDetailHeadBinding.tvTitle.setText(getFragmentTitle());
        mLayoutHealthDetailHeadBinding.ibtBack.setOnClickListener(v -> {

            // Back closes the whole host activity, not only this fragment.
            getActivity().finish();
        });
        mLayoutHealthDetailHeadBinding.tabCalendar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // A ParseException from the subclass is rethrown unchecked. The hour strip is
                    // shown only for the first tab, the hour tab.
                    switchCalendarType(tab.getPosition() + 1);
                    if (tab.getPosition() == 0) {
                        mLayoutHealthDetailHeadBinding.rvHour.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutHealthDetailHeadBinding.rvHour.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The calendar button hides when the type is above 3. Tab 2 gives week, 3, and
                // keeps the button; tab 3 gives month, 4, and hides it, as does year.
                mLayoutHealthDetailHeadBinding.ibtCalender.setVisibility(tab.getPosition() + 1 > CALENDAR_TYPE_MONTH - 1 ? View.GONE : View.VISIBLE);
                mCurrentCalendarType = tab.getPosition() + 1;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This icon reflects the connection only at setup. The observer below replaces it whenever
        // the repository posts a wear value: 0 shows the connect icon and any other value shows
        // the wear icon.
        boolean isConnect = RCSPController.getInstance().isDeviceConnected();
        if (!isConnect) {
            mLayoutHealthDetailHeadBinding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_unconnect);
        } else {
            mLayoutHealthDetailHeadBinding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_wear);
        }
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // the binding is not touched afterwards.
        Injection.provideMyRepository().WearitLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result == 0) {
                mLayoutHealthDetailHeadBinding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_connect);
            } else {
                mLayoutHealthDetailHeadBinding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_wear);
            }
        });
        mLayoutHealthDetailHeadBinding.ibtAlert.setVisibility(View.VISIBLE);
        mLayoutHealthDetailHeadBinding.ibtAlertBlood.setVisibility(View.GONE);
        mLayoutHealthDetailHeadBinding.ibtAlert.setOnClickListener(v -> {
            // 心率预警范围：最高 / 最低心率
            hearthRateAlertDialog = new HearthRateAlertDialog(alertMax, alertMin, getString(R.string.heart_rate_range), 3, (max, min) -> {
                // Without a connected device the limits stay unchanged and the user is sent toward
                // adding one.
                if (!RCSPController.getInstance().isDeviceConnected()) {
                    showAddDialog();
                    return;
                }
                try {
                    alertMax = Integer.parseInt(max);
                    alertMin = Integer.parseInt(min);
                } catch (NumberFormatException e) {
                    // Input that does not parse returns with the dialog still open and the old
                    // limits kept.
                    return;
                }
                // Each limit is cast to a single byte, so values wrap above 255: 300 would be sent
                // as 44. The limits live only in this fragment and start again at 160 and 50 when
                // it is recreated.
                byte[] sendData = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xD3, (byte) alertMax, (byte) alertMin, (byte) 0x55};
                D12Manager.getInstance().sendDataToCommonEarbuds(sendData);
                if (hearthRateAlertDialog != null) {
                    hearthRateAlertDialog.dismiss();
                }
            });
            hearthRateAlertDialog.show(getChildFragmentManager(), HearthRateAlertDialog.class.getCanonicalName());
        });

        List<String> hourList = Util.generateHourlyTimeList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mLayoutHealthDetailHeadBinding.rvHour.setLayoutManager(layoutManager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mLayoutHealthDetailHeadBinding.rvHour);
        HourAdapter adapter = new HourAdapter();
        mLayoutHealthDetailHeadBinding.rvHour.setAdapter(adapter);
        adapter.setList(hourList);
        mLayoutHealthDetailHeadBinding.rvHour.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());

                    if (centerView != null) {
                        int centerItemPosition = recyclerView.getChildViewHolder(centerView).getAbsoluteAdapterPosition();
                        int toPosition = centerItemPosition;
                        // Items with empty text cannot be selected; snapping onto one leaves the
                        // selection where it was.
                        if (toPosition == RecyclerView.NO_POSITION || adapter.getItem(toPosition).isEmpty()) {
                            return;
                        }
                        adapter.setSelectPosition(toPosition);
                        // Adapter positions run one ahead of the hour index passed to selectHour.
                        // The initial selection below keeps the same offset, selecting adapter
                        // item + 1 and hour item.
                        selectHour(toPosition - 1);
                    }
                }
            }
        });
        // Starts on the position Util.findClosestPosition gives for the current HH:mm time,
        // scrolled to the left edge.
        int item = Util.findClosestPosition(hourList, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        layoutManager.scrollToPositionWithOffset(item, 0);
        adapter.setSelectPosition(item + 1);
        selectHour(item);
    }

    private int alertMax = 160;
    private int alertMin = 50;
    private HearthRateAlertDialog hearthRateAlertDialog;

    public void toAddDeviceFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("dev_type", 2);
        // Opens AddDeviceFragment in ContentActivity with dev_type 2, under request code 1929.
        ContentActivity.startContentActivityForResult(this, AddDeviceFragment.class.getCanonicalName(), bundle, 1929);
    }

    private void showAddDialog() {

        // With location permission already granted, the add-device screen opens directly.
        // Otherwise a tips dialog explains the need, and its right button goes through the
        // permission dispatcher, which requests access before calling toAddDeviceFragment.
        if (PermissionUtil.isHasLocationPermission(requireContext())) {
            toAddDeviceFragment();
        } else {
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips)), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    HealthDetailHeadFragmentPermissionsDispatcher.toAddDeviceFragmentWithPermissionCheck(HealthDetailHeadFragment.this);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher go on to toAddDeviceFragment once the
        // permission is granted.
        HealthDetailHeadFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
