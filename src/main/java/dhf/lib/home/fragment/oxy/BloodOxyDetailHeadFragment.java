/*
 * Abstract header for a blood-oxygen detail screen that wires a calendar tab bar, a wear-status
 * icon, a measurement-interval dialog and a horizontal hour strip onto a header binding. Tab and
 * hour choices are handed to subclasses through the abstract hooks. initView runs from
 * onViewCreated and does nothing unless mLayoutHealthDetailHeadBinding is already set, so
 * subclasses must assign the binding before the view is created. Picking an interval with no
 * connected device leads through showAddDialog and the permission dispatcher to the add-device
 * screen.
 */
package dhf.lib.home.fragment.oxy;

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
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.home.R;
import dhf.lib.home.adapter.HourAdapter;
import dhf.lib.home.databinding.LayoutHealthDetailHeadBinding;
import dhf.lib.home.dialog.ChooseHeartTimerDialog;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BloodOxyDetailHeadFragment extends Fragment {

    /**
     * Package-private and never assigned here; a subclass or package peer must set it before
     * onViewCreated.
     */
    LayoutHealthDetailHeadBinding mLayoutHealthDetailHeadBinding;
    /**
     * Calendar types are tab position plus one, so tab 0 is hour and tab 3 is month.
     */
    protected final int CALENDAR_TYPE_HOUR = 1;

    protected final int CALENDAR_TYPE_DAY = 2;
    protected final int CALENDAR_TYPE_WEEK = 3;

    protected final int CALENDAR_TYPE_MONTH = 4;

    protected final int CALENDAR_TYPE_YEAR = 5;

    protected abstract String getFragmentTitle();

    /**
     * Holds the last selected tab as position plus one, and starts at day before any tab is
     * chosen.
     */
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

    /**
     * Receives tab position plus one, in the range 1 to 5; a ParseException thrown here is
     * rethrown unchecked by the tab listener.
     */
    protected abstract void switchCalendarType(int calenderType) throws ParseException;

    protected abstract void calendarSelect();

    /**
     * Receives the highlighted hour-strip position minus one, both after a snap and on first
     * display.
     */
    protected abstract void selectHour(int position);

    private void initView() {
        // With no binding, every listener and observer below is skipped.
        if (mLayoutHealthDetailHeadBinding == null) return;
        mLayoutHealthDetailHeadBinding.tvTitle.setText(getFragmentTitle());
        mLayoutHealthDetailHeadBinding.ibtBack.setOnClickListener(v -> {

            getActivity().finish();
        });
        mLayoutHealthDetailHeadBinding.tabCalendar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    switchCalendarType(tab.getPosition() + 1);
                    // The hour strip is shown only for the first tab, the hour view.
                    if (tab.getPosition() == 0) {
                        mLayoutHealthDetailHeadBinding.rvHour.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutHealthDetailHeadBinding.rvHour.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // Hides the calendar button when the type exceeds 3, so month (tab 3 gives 4) and
                // year are hidden while hour, day and week show it.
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
        // A sticky observation delivers the last posted value at once; it is stored minus 11 (a
        // posted 15 becomes 4) and later passed to the dialog as its starting value.
        LiveDataBus.get("HeartTimer", Integer.class).observeSticky(this, integer -> {
            timerMinute = integer - 1 - 10;
        });
        // Sets the icon once from the current connection state; later changes come from the
        // observer below.
        boolean isConnect = RCSPController.getInstance().isDeviceConnected();
        if (!isConnect) {
            mLayoutHealthDetailHeadBinding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_unconnect);
        } else {
            mLayoutHealthDetailHeadBinding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_wear);
        }
        // Result 0 shows the connect icon and any other value the wear icon; the view lifecycle
        // owner stops updates once the view is destroyed.
        Injection.provideMyRepository().WearitLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result == 0) {
                mLayoutHealthDetailHeadBinding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_connect);
            } else {
                mLayoutHealthDetailHeadBinding.ibtWear.setImageResource(R.drawable.health_heart_rate_icon_wear);
            }
        });
        mLayoutHealthDetailHeadBinding.ibtAlert.setVisibility(View.GONE);
        mLayoutHealthDetailHeadBinding.ibtAlertBlood.setVisibility(View.VISIBLE);
        mLayoutHealthDetailHeadBinding.ibtAlertBlood.setOnClickListener(v -> {
            // Each click builds a new dialog and keeps it in the field so the callback can dismiss
            // it.
            chooseHeartTimerDialog = new ChooseHeartTimerDialog(timerMinute, (timerIndex, timer, text) -> {
                // With no device connected, the dialog stays open and the add-device flow starts
                // instead.
                if (!RCSPController.getInstance().isDeviceConnected()) {
                    showAddDialog();
                    return;
                }
                // The chosen timer is cast to a byte, so only its low eight bits go out, between
                // fixed leading and trailing bytes.
                byte[] sendData = new byte[]{(byte) 0xAA, (byte) 0xF0, (byte) 0xCE, (byte) timer, (byte) 0xCF, (byte) 0x55};
                D12Manager.getInstance().sendDataToCommonEarbuds(sendData);
                if (chooseHeartTimerDialog != null) {
                    chooseHeartTimerDialog.dismiss();
                }
            }, false);
            chooseHeartTimerDialog.show(getChildFragmentManager(), ChooseHeartTimerDialog.class.getCanonicalName());
        });

        // The snap helper stops scrolling with one hour item centred, and that item becomes the
        // selection.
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
                // Only an idle state is handled, so the selection changes once per fling rather
                // than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());

                    if (centerView != null) {
                        int centerItemPosition = recyclerView.getChildViewHolder(centerView).getAbsoluteAdapterPosition();
                        int toPosition = centerItemPosition;
                        // A missing position or an empty label, as used for padding entries,
                        // leaves the selection unchanged.
                        if (toPosition == RecyclerView.NO_POSITION || adapter.getItem(toPosition).isEmpty()) {
                            return;
                        }
                        adapter.setSelectPosition(toPosition);
                        selectHour(toPosition - 1);
                    }
                }
            }
        });
        // Picks the list entry closest to the current HH:mm and scrolls it to the left edge. The
        // entry after it is highlighted while the hook gets the entry itself, so the hook index is
        // again the highlight minus one: with item 10, position 11 is highlighted and
        // selectHour(10) is called.
        int item = Util.findClosestPosition(hourList, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        layoutManager.scrollToPositionWithOffset(item, 0);
        adapter.setSelectPosition(item + 1);
        selectHour(item);
    }

    /**
     * Starting value for the interval dialog, set only by the sticky observer above.
     */
    private int timerMinute;
    private ChooseHeartTimerDialog chooseHeartTimerDialog;

    /**
     * Public so the permission dispatcher can call it; it starts AddDeviceFragment inside
     * ContentActivity with dev_type 2 and waits for a result on request code 1929.
     */
    public void toAddDeviceFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("dev_type", 2);
        ContentActivity.startContentActivityForResult(this, AddDeviceFragment.class.getCanonicalName(), bundle, 1929);
    }

    /**
     * With location permission it opens the add-device screen directly; otherwise a tips dialog
     * joins the two permission strings, and its right button starts the dispatcher's permission
     * check.
     */
    private void showAddDialog() {

        if (PermissionUtil.isHasLocationPermission(requireContext())) {
            toAddDeviceFragment();
        } else {
            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), String.format(Locale.getDefault(), "%s%s", getString(R.string.request_location_permissions), getString(R.string.request_connect_permissions_tips)), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    BloodOxyDetailHeadFragmentPermissionsDispatcher.toAddDeviceFragmentWithPermissionCheck(BloodOxyDetailHeadFragment.this);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher ignores request codes other than its own, so forwarding every result here
        // does no harm.
        BloodOxyDetailHeadFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
