/*
 * Shows the detail of one notification passed in the arguments as a serialized NotificationBean
 * under KEY_FEEDBACK_MODLE, and closes the host activity when the arguments or the bean are
 * missing. initData reads the bean and START_TYPE, installs a back handler, fills the header and
 * the type icon, then asks the view model for the popup-window record named by the bean's related
 * id. initViewObservable sends that record into updateWatchInfoUI, which fills the title, reason,
 * date and image. The back handler starts enabled, is turned off in onPause and back on in
 * onResume.
 */
package dhf.lib.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentDialogNotificationBinding;
import dhf.lib.common.viewModule.DialogNotificationViewModel;

public class DialogNotificationFragment extends MyBaseFragment<FragmentDialogNotificationBinding, DialogNotificationViewModel> {

    public static final String KEY_FEEDBACK_MODLE = "KEY_FEEDBACK_MODLE";
    NotificationBean notificationBean;
    /**
     * Stays -1 until the arguments are read, and getInt gives 0 when START_TYPE is absent, so only
     * an explicit 1 selects the go-home back behavior.
     */
    int startType = -1;
    private OnBackPressedCallback onBackPressedCallback;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_dialog_notification;
    }

    @Override
    public int initVariableId() {
        return BR.dialogNotificationViewModel;
    }


    @Override
    public void initData() {
        super.initData();
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }
        // From API 33 the typed getSerializable overload is used; earlier releases need the
        // untyped call plus a cast.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            notificationBean = getArguments().getSerializable(KEY_FEEDBACK_MODLE, NotificationBean.class);
        }else{
            notificationBean = (NotificationBean) getArguments().getSerializable(KEY_FEEDBACK_MODLE);
        }
        startType = getArguments().getInt("START_TYPE");
        if (notificationBean == null) {
            requireActivity().finish();
            return;
        }
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // opened as a popup: go back to home instead of the previous screen
                if (startType == 1) {
                    // When mBaseFunction is null, a back press with startType 1 does nothing at
                    // all, since this enabled callback still consumes it.
                    if(DhfApp.mBaseFunction!=null)
                        DhfApp.mBaseFunction.skipToHome();
                } else {
                    // Disabling itself first lets the activity's back press fall through to the
                    // next handler or the default behavior; without it the call would land back in
                    // this same callback.
                    onBackPressedCallback.setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        };
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.msg_notification));
        initUi();
        setListener();
        // The result arrives through PopupWindowBeanMLD, which initViewObservable observes.
        viewModel.getPopupWindowDetail(notificationBean.getRelatedId());
        // The no-image state holds until a record with a non-empty file URL arrives.
        binding.setNoImage(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.PopupWindowBeanMLD.observe(getViewLifecycleOwner(), new Observer<PopupWindowBean>() {
            @Override
            public void onChanged(PopupWindowBean bean) {
                updateWatchInfoUI(bean);
            }
        });
    }

    public void updateWatchInfoUI(PopupWindowBean bean){
        if(bean==null) return;
        // Only statuses 2 and 3 change the item title; any other value keeps the title already
        // shown. Status 3 also hides the reason text, which is still filled in below.
        switch (bean.getWindowsStatus()){
            case 2: {
                binding.layoutItem.tvItemTitle.setText(getString(R.string.notification_pass));
            }
            break;
            case 3: {
                binding.resoneText.setVisibility(View.GONE);
                binding.layoutItem.tvItemTitle.setText(getString(R.string.pop_up_review));
            }
            break;
        }
        // The reason is appended to the localized prefix, so a null reason shows as the text
        // "null" after it.
        binding.resoneText.setText(getString(R.string.reason_for_rejection)+bean.getReason());
        binding.layoutItem.tvItemConnect.setText(bean.getCreatedAt());
        // The flag is true for a null or empty URL, and the Glide load below runs in either case.
        binding.setNoImage(TextUtils.isEmpty(bean.getFileUrl()));
        GlideUtils.load(getContext(),bean.getFileUrl(),binding.ivWallpaperImg);
    }
    public void initUi() {
        if (notificationBean == null) {
            return;
        }
        // The next arrow of the shared item layout is hidden on this screen.
        binding.layoutItem.ivItemNext.setVisibility(View.GONE);

        notificationBean.getMessageContent().split(";");

        int messageType = notificationBean.getMessageType();
        // Type 0 and type 1 each pick an icon; any other type leaves the image view unchanged.
        switch (messageType) {
            case 0: {
                GlideUtils.load(getContext(), R.drawable.mine_icon_message_feedback_unread, binding.layoutItem.ivImage);
            }
            break;
            case 1: {
                GlideUtils.load(getContext(), R.drawable.mine_icon_message_popup_read, binding.layoutItem.ivImage);
            }
            break;
        }
    }


    private void setListener() {
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> {
            // Routing through the activity's back press makes this button reach the same callback
            // as the system back gesture.
            requireActivity().onBackPressed();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where initData returned early and never created the
        // callback.
        if (onBackPressedCallback != null) {
            onBackPressedCallback.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (onBackPressedCallback != null) {
            onBackPressedCallback.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            KLog.d(tag, "-onActivityResult- photoPath = , requestCode = " + requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
