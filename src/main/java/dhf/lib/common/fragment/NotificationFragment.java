/*
 * Shows the user's message notifications in a list, loads them through the view model and marks
 * them read when tapped. initData sets the title, builds the adapter and click listeners, then
 * requests the list, and each NotificationMLD result replaces the adapter data. A tap reports an
 * unread item as read, opens a screen chosen by its message type and repaints the row. Once no
 * unread item is left, it posts the item with type 2 on the NotificationDataMLD bus. The same bus
 * channel reloads the list whenever an item with type 0 arrives.
 */
package dhf.lib.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.ui.CustomRecycleViewDivider;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.NotificationAdapter;
import dhf.lib.common.databinding.FragmentNotificationBinding;
import dhf.lib.common.viewModule.NotificationViewModel;

import java.util.List;

public class NotificationFragment extends MyBaseFragment<FragmentNotificationBinding, NotificationViewModel> {

    private NotificationAdapter notificationAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_notification;
    }

    @Override
    public int initVariableId() {
        return BR.notificationViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.msg_notification));
        // initRv must run before setListener, because setListener attaches the click listener to
        // the adapter created there.
        initRv();
        setListener();

        viewModel.getMyMsgNotification();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.NotificationMLD.observe(getViewLifecycleOwner(), new Observer<List<NotificationBean>>() {
            @Override
            public void onChanged(List<NotificationBean> notificationBeans) {

                // setNewInstance makes the received list the adapter's data, so each result
                // replaces the rows rather than appending to them.
                notificationAdapter.setNewInstance(notificationBeans);

            }
        });

        //数据更新
        LiveDataBus.get("NotificationDataMLD", NotificationBean.class).observeSticky(getViewLifecycleOwner(), new Observer<NotificationBean>() {
            @Override
            public void onChanged(NotificationBean notificationBean) {
                // Only type 0 triggers a reload; the item this fragment posts after a click
                // carries type 2, so its own post does not refetch the list.
                if (notificationBean.getType()==0)
                    viewModel.getMyMsgNotification();
            }
        });
    }

    private void initRv() {
        notificationAdapter = new NotificationAdapter();
        binding.rvPersonalInfo.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // Separates rows with a divider drawn in color_line.
        binding.rvPersonalInfo.addItemDecoration(new CustomRecycleViewDivider(requireContext(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_line), true));
        binding.rvPersonalInfo.setAdapter(notificationAdapter);
        // The emptyview layout is shown in place of the rows while the adapter holds no data.
        notificationAdapter.setEmptyView(R.layout.emptyview);
    }

    private void setListener() {

        //返回
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().onBackPressed());

        notificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NotificationBean item = (NotificationBean) adapter.getData().get(position);
                // Only an unread item (status 0) is reported through the view model; the local
                // status is set to 1 either way so the row repaints as read.
                if (item.getMessageStatus() == 0)
                    viewModel.readMyMsgNotification(item.getId());
                item.setMessageStatus(1);
                Bundle bundle = new Bundle();
                // Type 0 opens the feedback detail with the related id as a string, type 1 opens
                // the dialog screen with the whole item serialized, and any other type is only
                // marked read.
                switch (item.getMessageType()){
                    case 0:
                        bundle.putString("KEY_FEEDBACK_ID", String.valueOf(item.getRelatedId().intValue()));
                        ContentActivity.startContentActivity(requireContext(), FeedbackDetailFragment.class.getCanonicalName(), bundle);
                        break;
                    case 1:
                        item.getRelatedId().intValue();
                        bundle.putSerializable("KEY_FEEDBACK_MODLE", item);
                        ContentActivity.startContentActivity(requireContext(), DialogNotificationFragment.class.getCanonicalName(), bundle);

                        break;
                    default:
                        break;

                }


                // Repaints just the tapped row so its new read status shows.
                notificationAdapter.notifyItemChanged(position);


                List<NotificationBean> list = notificationAdapter.getData();



                // Walks from both ends toward the middle and returns on the first unread item, so
                // the bus post below runs only when every item is read; with 3 items it checks
                // indexes 0 and 2, then 1 and 1, then stops.
                int size = list.size();
                for (int i = 0; i <= size; i++) {
                    size--;
                    if (list.get(i).getMessageStatus() == 0
                            || list.get(size).getMessageStatus() == 0)
                        return;
                }
                try {
                    item.setType(2);//需刷新
                } catch (Exception e) {
                    KLog.d("MyMessageReceiver", "数据错误：" + e.toString());
                }


                // Tells other observers of this channel that all notifications are read; type 2
                // keeps this fragment's own observer from reloading.
                LiveDataBus.get("NotificationDataMLD").post(item);


            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            KLog.d(tag, "-onActivityResult- photoPath = , requestCode = " + requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
