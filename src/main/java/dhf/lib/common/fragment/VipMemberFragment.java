/*
 * Shows the membership purchase screen: two horizontal package lists on a VIP tab and a
 * time-package tab, a benefits list, the user's membership status and a payment flow. Tapping
 * activate sets isPaying and asks the view model for the entry switch; the vipEntranceMLD observer
 * then opens PayChooseDialog for the selected package, and its onPay asks the view model to create
 * an order. Order results come back through mPayOrderObserver, which starts WeChat or PayPal
 * payment, and final outcomes through mPayOEventObserver, which closes the screen on success.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Priority;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.NewVipMemberBean;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.FontsUtils;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.VipBenefitsAdapter;
import dhf.lib.common.adapter.VipMemberPackageAdapter;
import dhf.lib.common.databinding.FragmentVipMemberBinding;
import dhf.lib.common.dialog.PayChooseDialog;
import dhf.lib.common.pay.PayPresenter;
import dhf.lib.common.viewModule.VipMemberViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class VipMemberFragment extends MyBaseFragment<FragmentVipMemberBinding, VipMemberViewModel> {

    private VipMemberPackageAdapter vipMemberPackageAdapter, timeMemberPackageAdapter;
    /**
     * Both lists are handed to their adapters in initUI, so they are cleared and refilled in place
     * rather than replaced, keeping the adapters on the same instances.
     */
    private final ArrayList<NewVipMemberBean> vipList = new ArrayList<>();
    private final ArrayList<NewVipMemberBean> timeList = new ArrayList<>();
    private PayChooseDialog mPayChooseDialog;
    /**
     * isPaying marks a switch check started by the activate button, so only that check opens the
     * pay dialog; forbidFinish, once set, stops the top bar back button from finishing the
     * activity.
     */
    private boolean isPaying, forbidFinish;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_vip_member;
    }

    @Override
    public int initVariableId() {
        return BR.vipMember;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentForImageView(requireActivity(), null);
        StatusBarUtil.darkMode(requireActivity());
        viewModel.getAppSwitchSettings();
        initUI();
        listener();
        // Asks for the package lists with both flag values; results arrive through the two package
        // observers set up in initViewObservable.
        viewModel.findMemberTimeList(true);
        viewModel.findMemberTimeList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pay observers are fields rather than inline lambdas so they can be detached here,
        // and the view model's pay state is reset after each detach.
        viewModel.getPayOrderMLD().removeObserver(mPayOrderObserver);
        viewModel.resetPayOrder();
        viewModel.getPayEventMLD().removeObserver(mPayOEventObserver);
        viewModel.resetPayEvent();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.userInfoMLD.observe(getViewLifecycleOwner(), userInfo -> {
            if (userInfo != null && userInfo.getMemberInfo() != null) {
                binding.setUserInfo(userInfo);
                binding.setMemberInfo(userInfo.getMemberInfo());
                binding.btnWallpaperDetailState.setVisibility(View.VISIBLE);
                if (userInfo.getMemberInfo().isVip()) {
                    if (userInfo.getMemberInfo().isForEverVip()) {
                        binding.tvVipExpiration.setText(getString(R.string.is_for_ever_vip));
                        // A lifetime member has no need to renew, so the button is hidden, but
                        // only while the VIP tab is selected; the time tab keeps it visible.
                        binding.btnWallpaperDetailState.setVisibility(binding.llVip.isSelected() ? View.GONE : View.VISIBLE);
                    } else {
                        binding.tvVipExpiration.setText(String.format(Locale.getDefault(), getString(R.string.format_expiration), userInfo.getMemberInfo().getExpiration()));
                    }
                } else {
                    binding.tvVipExpiration.setText(getString(R.string.activate_membership_hint));
                }

            }
        });
        viewModel.vipEntranceMLD.observe(getViewLifecycleOwner(), isOpen -> {
            // isPaying is cleared on the first value received, so an entry-switch value from any
            // other source is ignored.
            if (isPaying) {
                isPaying = false;
                if (Boolean.TRUE.equals(isOpen)) {
                    // An open entry ticks the agreement toggle before the pay dialog is shown.
                    if (!binding.ivVipService.isSelected()) {
                        binding.ivVipService.setSelected(true);
                    }
                    showWaitingFDialog(false);
                    showPayDialog();
                } else {
                    ToastUtils.showShort(getString(R.string.system_maintenance));
                }
            }
        });
        viewModel.mVipMemberBeanMLD.observe(getViewLifecycleOwner(), memberBeans -> {
            if (memberBeans != null) {
                vipList.clear();
                vipList.addAll(memberBeans);
                // The whole list is replaced, so the adapter is refreshed in full rather than per
                // item.
                vipMemberPackageAdapter.notifyDataSetChanged();
            }
        });
        viewModel.mTransTimeMemberBeanMLD.observe(getViewLifecycleOwner(), memberBeans -> {
            if (memberBeans != null) {
                timeList.clear();
                timeList.addAll(memberBeans);
                timeMemberPackageAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getPayOrderMLD().observe(getViewLifecycleOwner(), mPayOrderObserver);
        viewModel.getPayEventMLD().observe(getViewLifecycleOwner(), mPayOEventObserver);
    }

    private void initUI() {
        binding.setContext(requireActivity());
        binding.setVipMember(viewModel);

        binding.layoutTopbar.tvTopbarTitle.setTextSize(ConvertUtils.px2sp(80));
        binding.layoutTopbar.tvTopbarTitle.setTypeface(FontsUtils.getTitleBySpeciallyDesigned(requireActivity()));
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.vip_member);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            if (!forbidFinish)
                requireActivity().finish();
        });
        // The agreement toggle starts unticked; each tap on it flips it, and an open entry switch
        // ticks it.
        binding.ivVipService.setSelected(false);

        vipMemberPackageAdapter = new VipMemberPackageAdapter(binding.rlVipPackage, vipList);
        // Both adapters share one selection kept in the view model, so picking from either list
        // replaces the package chosen in the other; the binding is updated from the view model's
        // current selection.
        vipMemberPackageAdapter.setListener((pos, t) -> {
            viewModel.selectVipMemberPackage(t);
            binding.setVipPackage(viewModel.getSelectVipMemberPackage());
        });
        binding.rlVipPackage.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        // An 8dp gap between the horizontal package items and no vertical gap; the benefits list
        // below uses the reverse with a 20dp vertical gap.
        binding.rlVipPackage.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(8), 0));
        binding.rlVipPackage.setAdapter(vipMemberPackageAdapter);

        timeMemberPackageAdapter = new VipMemberPackageAdapter(binding.rlTimePackage, timeList);
        timeMemberPackageAdapter.setListener((pos, t) -> {
            viewModel.selectVipMemberPackage(t);
            binding.setVipPackage(viewModel.getSelectVipMemberPackage());
        });
        binding.rlTimePackage.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rlTimePackage.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(8), 0));
        binding.rlTimePackage.setAdapter(timeMemberPackageAdapter);

        VipBenefitsAdapter vipBenefitsAdapter = new VipBenefitsAdapter(binding.rlVipBenefits, viewModel.getVipBenefitsBeans(requireActivity()));
        binding.rlVipBenefits.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rlVipBenefits.addItemDecoration(new CustomGridDividerItemDecoration(0, ConvertUtils.dp2px(20)));
        binding.rlVipBenefits.setAdapter(vipBenefitsAdapter);
    }

    private void listener() {
        binding.ivVipService.setOnClickListener(v -> binding.ivVipService.setSelected(!binding.ivVipService.isSelected()));
        binding.tvVipService.setOnClickListener(v -> {
            String language = CacheUtil.getCurrentLanguage();
            String enUrl = DhfApp.vipServiceUrlEn;
            String urlAddress = enUrl;
            // Only the language code "zh" selects the Chinese agreement page; any other value,
            // empty included, keeps the English one.
            if (!TextUtils.isEmpty(language) && language.equals("zh")) {
                urlAddress = DhfApp.vipServiceUrl;
            }
            WebFragment.start(requireContext(), getString(R.string.member_service_agreement), urlAddress);
        });
        binding.llVipActivate.setOnClickListener(view -> {
            // Set before the switch request so the vipEntranceMLD observer knows the reply belongs
            // to this tap.
            isPaying = true;
            viewModel.getMemberEntrySwitch();

        });
        // The VIP tab is the initial tab: its list is visible and the time list hidden.
        binding.llVip.setSelected(true);
        binding.svVip.setVisibility(View.VISIBLE);
        binding.svTime.setVisibility(View.GONE);
        binding.llVip.setOnClickListener(v -> {
            binding.llVip.setSelected(true);
            // v is llVip, already selected on the line above, so llTime becomes !true = false and
            // only one tab stays selected.
            binding.llTime.setSelected(!v.isSelected());
            binding.svVip.setVisibility(View.VISIBLE);
            binding.svTime.setVisibility(View.GONE);

            // Repeats the lifetime-member rule from the user info observer, checking the member
            // info currently held by the binding.
            if (binding.getMemberInfo() != null && binding.getMemberInfo().isForEverVip()) {
                binding.btnWallpaperDetailState.setVisibility(View.GONE);
            } else {
                binding.btnWallpaperDetailState.setVisibility(View.VISIBLE);
            }
        });

        binding.llTime.setOnClickListener(v -> {
            binding.llTime.setSelected(true);
            binding.llVip.setSelected(!v.isSelected());
            binding.svVip.setVisibility(View.GONE);
            binding.svTime.setVisibility(View.VISIBLE);
            // The time tab always shows the button, even for lifetime members.
            binding.btnWallpaperDetailState.setVisibility(View.VISIBLE);
        });
    }

    private void setAvatar(String avatar) {
        // An empty avatar leaves the current image untouched.
        if (TextUtils.isEmpty(avatar)) {
            return;
        }
        GlideUtils.load(binding.ivUserImg.getContext(), avatar, binding.ivUserImg, Priority.IMMEDIATE);
    }

    private void showPayDialog() {
        CacheUtil.getCurrentLanguage();

        NewVipMemberBean bean = viewModel.getSelectVipMemberPackage();
        // With no package selected, no dialog is shown.
        if (bean != null) {
            showPlayChooseDialog(bean, false);
        }
    }

    private void showPlayChooseDialog(NewVipMemberBean bean, boolean nonContinentalArea) {
        // Stops here if the fragment is no longer in a valid state for showing a dialog.
        if (!isFragmentValid()) return;
        boolean isShowPayPal = false;
        // PayPal stays hidden until the app switch settings have a value.
        if (viewModel.appSwitchSettingMld.getValue() != null)
            isShowPayPal = viewModel.appSwitchSettingMld.getValue().getPayPalSwitch();

        // The dialog is built once and later reused: each further call only refreshes price,
        // PayPal visibility and area, then shows it if it is not already showing.
        if (mPayChooseDialog == null) {
            mPayChooseDialog = new PayChooseDialog.Builder()
                    .isCancelable(true)
                    .nonContinentalArea(nonContinentalArea)
                    .setTitle(getString(R.string.activate_membership))
                    .setPrice(requireActivity(), String.valueOf(bean.getPrice()))
                    .setDollarPrice(requireActivity(), String.valueOf(bean.getDollarPrice()))
                    .setListener(playChooseListener)
                    .setShowPaypal(isShowPayPal)
                    .builder();
        } else {
            mPayChooseDialog.refreshPrice(String.valueOf(bean.getPrice()), String.valueOf(bean.getDollarPrice()));
            mPayChooseDialog.refreshShowPaypal(isShowPayPal);
            mPayChooseDialog.refreshNonContinentalArea(nonContinentalArea);
        }
        if (!mPayChooseDialog.isShow()) {
            mPayChooseDialog.show(getChildFragmentManager(), "PayChooseDialog");
        }
    }

    private void dismissPlayChooseDialog() {
        if (mPayChooseDialog == null) return;
        mPayChooseDialog.dismiss();
    }

    private void forbidFinish() {
        forbidFinish = true;
        ((ContentActivity) requireActivity()).setOnBackPressIntercept(() -> true);
    }

    private void enablePayClick(boolean enable) {
    }

    /**
     * A successful order is passed to the matching payment call in the view model; a failed one
     * with a non-empty message ends the wait and shows a toast, and a failure with an empty
     * message is left without reaction.
     */
    private final Observer<PayPresenter.PayOrder> mPayOrderObserver = payOrder -> {
        if (payOrder == null) {
            return;
        }
        if (payOrder.isSuccess()) {
            switch (payOrder.getPlayWay()) {
                case PAY_WECHAT:
                    viewModel.toPayByWeChat(payOrder.getWeChatBean());
                    break;
                case PAY_PAYPAL:
                    viewModel.toPayByPaypal(payOrder.getPaypalBean());
                    break;
                case PAY_NONE:
                default: {
                }
                break;
            }
            if (payOrder.getPlayWay() != PayPresenter.PayWay.PAY_NONE) {
                //关键调用方法是重置数据
                viewModel.resetPayOrder();
            }
        } else {
            if (!TextUtils.isEmpty(payOrder.getMsg())) {
                enablePayClick(true);
                dismissWaitingFDialog();
                ToastUtils.showShort(payOrder.getMsg());
            }
        }
    };

    /**
     * Any non-null pay event ends the waiting dialog. Success jumps home through the base
     * function, when one is set, and finishes this activity; failure only shows a toast for a
     * non-empty message.
     */
    private final Observer<PayPresenter.PayEvent> mPayOEventObserver = payEvent -> {
        if (payEvent == null) {
            return;
        }
        dismissWaitingFDialog();
        if (payEvent.isSuccess()) {
            if (DhfApp.mBaseFunction != null) {
                DhfApp.mBaseFunction.skipToHome();
            }
            requireActivity().finish();
            // A PAY_NONE event is not reset.
            if (payEvent.getPayWay() != PayPresenter.PayWay.PAY_NONE) {
                viewModel.resetPayEvent();
            }
        } else {
            if (!TextUtils.isEmpty(payEvent.getMsg())) {
                ToastUtils.showShort(payEvent.getMsg());
            }
        }
    };

    /**
     * Fallback that closes the waiting dialog after the pay dialog is dismissed without a payment.
     */
    private final Runnable delayDismissWaitingRunnable = () -> {
        KLog.w("VIP会员套餐","delayDismissWaitingRunnable");
        dismissWaitingFDialog();
    };
    private final PayChooseDialog.PlayChooseListener playChooseListener = new PayChooseDialog.PlayChooseListener() {
        @Override
        public void onDismiss() {
            // Removing before posting keeps at most one dismissal queued, so several dismisses in
            // a row close the waiting dialog only 1000 ms after the last one.
            HandlerHelper.removeCallbacks(delayDismissWaitingRunnable);
            HandlerHelper.postDelayed(delayDismissWaitingRunnable, 1000L);
        }

        @Override
        public void onPay(PayPresenter.PayWay payWay) {
            // A chosen payment cancels the pending fallback so the waiting dialog stays up while
            // the order is created.
            HandlerHelper.removeCallbacks(delayDismissWaitingRunnable);
            // 4 for the VIP tab, 3 for the time-package tab
            int payType = binding.llVip.isSelected() ? 4 : 3;
            // Uses the package selected in the view model, which is the same one whose price the
            // dialog was showing.
            int packageId = viewModel.getSelectVipMemberPackage().getId();
            viewModel.createPayOrder(payWay, packageId, payType);
        }
    };
}
