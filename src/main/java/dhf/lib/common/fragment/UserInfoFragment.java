/*
 * Shows and edits the user's profile as a list of rows (nickname, account, height, weight, sex,
 * birthday, third-party binding) chosen by feature switches, plus an avatar image. Profile data
 * arrives through the view model's userInfoMLD, which fills the row tails and the avatar. Each row
 * click opens a dialog that changes the held UserInfo and sends it back through updateUserInfo.
 * Changing the avatar runs a chain of steps: a storage permission check, a choice of gallery or
 * camera, an external crop activity, and finally uploadAvatar with the cropped file.
 * mPhotoSavePath is shared by the camera capture and the crop output, so it must be set before
 * either step runs.
 */
package dhf.lib.common.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.yalantis.ucrop.UCrop;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.SmsCounter;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.dialog.PermissionDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.UriTool;
import dhf.lib.common.R;
import dhf.lib.common.adapter.UserInfoAdapter;
import dhf.lib.common.bean.UserInfoItem;
import dhf.lib.common.databinding.FragmentUserInfoBinding;
import dhf.lib.common.dialog.ChooseAvatarDialog;
import dhf.lib.common.dialog.ChooseDateDialog;
import dhf.lib.common.dialog.ChooseSexDialog;
import dhf.lib.common.dialog.EditHeightAndWeightDialog;
import dhf.lib.common.dialog.EditNickNumberDialog;
import dhf.lib.common.dialog.EditNicknameDialog;
import dhf.lib.base.utils.GlideEngine;
import dhf.lib.common.viewModule.UserInfoViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UserInfoFragment extends MyBaseFragment<FragmentUserInfoBinding, UserInfoViewModel> {


    /**
     * FileProvider content URI for mPhotoSavePath, given to the camera app as its output target;
     * set only in choosePhotoByCamera.
     */
    private Uri mCameraUri;
    //头像保存路径
    private File mPhotoSavePath;

    private UserInfoAdapter userInfoAdapter;

    /**
     * Built in initRv; updateUserInfoView edits these same objects in place, and rows are told
     * apart only by their localized titles.
     */
    private List<UserInfoItem> itemList;

    /**
     * Latest value from userInfoMLD, possibly null. The sex, birthday, height and weight dialogs
     * don't open while it is null, and every edit dialog changes this instance before calling
     * updateUserInfo.
     */
    private UserInfo userInfo;

    /**
     * Set when the camera rationale is shown, so that a following onCameraNeverAskAgain swallows
     * one callback instead of opening the permission dialog again.
     */
    private boolean isUserNeverAskAgain = false;

    /**
     * Request codes that onActivityResult uses to tell album, camera and crop results apart; they
     * only need to differ from each other.
     */
    private static final int REQUEST_CODE_ALBUM = 0x1459;
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x1458;

    private static final int REQUEST_CODE_CROP_PHOTO = 0x1460;

    /**
     * Created on the first loading state and then reused for later shows and dismissals.
     */
    private WaitingDialog waitingDialog;

    /**
     * Kept as a field, unlike the other dialogs, so the SMS counter observer can push countdown
     * text to the phone-number dialog that was opened last.
     */
    EditNickNumberDialog editNicknameDialog;


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts; it is launched from the avatar click after the user accepts the
     * explanation dialog.
     */
    private final ActivityResultLauncher<String[]> mPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions -> {
                        // S_V2 is API 32, so API 33 and above need all three media permissions
                        // granted, while older releases check only READ_EXTERNAL_STORAGE. A key
                        // absent from the result map yields null and counts as denied.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            Boolean IMAGESGranted = permissions.get(READ_MEDIA_IMAGES);
                            Boolean VIDEOSGranted = permissions.get(READ_MEDIA_VIDEO);
                            Boolean AUDIOSGranted = permissions.get(READ_MEDIA_AUDIO);
                            // Comparing with Boolean.TRUE treats both false and null as denied, so
                            // an unboxing NullPointerException cannot occur.
                            if (IMAGESGranted == Boolean.TRUE && VIDEOSGranted == Boolean.TRUE
                                    && AUDIOSGranted == Boolean.TRUE) {
                                // Resets the shared avatar path to avatar.jpg in the "user" folder
                                // from FileUtil.createFilePath before the chooser opens, so the
                                // camera and crop steps write to it.
                                mPhotoSavePath = new File(FileUtil.createFilePath(requireContext(), "user")
                                        + File.separator + "avatar.jpg");
                                showAvatarDialog();
                            } else {
                                ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
                            }

                        } else {
                            Boolean isShow = permissions.get(READ_EXTERNAL_STORAGE);
                            if (isShow == Boolean.TRUE) {
                                mPhotoSavePath = new File(FileUtil.createFilePath(requireContext(), "user")
                                        + File.separator + "avatar.jpg");
                                showAvatarDialog();
                            } else {
                                ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
                            }

                        }
                    });

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user_info;
    }

    @Override
    public void initData() {
        super.initData();

        /*设置底部状态栏的颜色*/
        StatusBarUtil.darkMode(requireActivity());
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.user_info));

        mPhotoSavePath = new File(FileUtil.createFilePath(requireContext(), "user") + File.separator + "avatar.jpg");

        // initRv must run before setListener, because setListener attaches the item click listener
        // to the adapter that initRv creates.
        initRv();
        setListener();
        viewModel.codeType = "UPDATE";

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every emission, including null, goes through updateUserInfoView.
        viewModel.userInfoMLD.observe(getViewLifecycleOwner(), this::updateUserInfoView);


        viewModel.httpStateLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // States 0 and 3 show the waiting dialog; any other value dismisses it if it
                // exists.
                if(state ==0 || state==3){
                    if (waitingDialog==null){
                        waitingDialog=new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                }else{
                    if (waitingDialog!=null){
                        waitingDialog.dismiss();
                    }
                }
            }
        });

        viewModel.smsCounterMutableLiveData.observe(getViewLifecycleOwner(), new Observer<SmsCounter>() {
            @Override
            public void onChanged(SmsCounter smsCounter) {
                // Countdown ticks can arrive after the fragment has left its host, so they are
                // dropped rather than touching dialogs.
                if (isDetached() || !isAdded()) {
                    return;
                }
                // Only op values 0 and 1 act, and only once a phone-number dialog has been opened;
                // other values are ignored.
                switch (smsCounter.getOp()){
                    case 0:
                        //开启定时
                        if (editNicknameDialog!=null){
                            editNicknameDialog.senCodeText();
                        }
                        break;
                    case 1:
                        //秒数
                        if (editNicknameDialog!=null){
                            editNicknameDialog.senCodeText(smsCounter.getTime());
                        }
                        break;
                }

            }
        });
    }

    private void initRv() {

        // Third-party binding is offered when hasWinXinLogin or hasGoogleLogin is true; the same
        // flag is also the birthday row's last constructor argument.
        boolean canThirdLogin = BaseApplication.getBaseInstance().getDhfSwitch().hasWinXinLogin() ||
                BaseApplication.getBaseInstance().getDhfSwitch().hasGoogleLogin();

        // Row order here is the display order. Nickname comes first, then account (only when
        // CacheUtil.getLoginID() is empty), then height, weight, sex and birthday when
        // personHasHeartUi is on, and finally the third-party account row.
        itemList = new ArrayList<>();
        //个人信息选项
        UserInfoItem nicknameItem = new UserInfoItem(getString(R.string.item_nickname), "", true, true);
        itemList.add(nicknameItem);

        // getLoginID must return non-null here, or equals throws.
        if (CacheUtil.getLoginID().equals("")) {
            UserInfoItem accountNumberItem = new UserInfoItem(getString(R.string.account_number)
                    , "", true, BaseApplication.getBaseInstance().getDhfSwitch().personHasHeartUi());
            itemList.add(accountNumberItem);
        }

        if (BaseApplication.getBaseInstance().getDhfSwitch().personHasHeartUi()) {
            UserInfoItem heightItem = new UserInfoItem(getString(R.string.item_height), "", true, true);
            itemList.add(heightItem);

            UserInfoItem weightItem = new UserInfoItem(getString(R.string.item_weight), "", true, true);
            itemList.add(weightItem);

            UserInfoItem sexItem = new UserInfoItem(getString(R.string.item_sex), "", true, true);
            itemList.add(sexItem);

            UserInfoItem birthItem = new UserInfoItem(getString(R.string.item_birthday), "", true, canThirdLogin);
            itemList.add(birthItem);
        }

        if (canThirdLogin) {
            UserInfoItem thirdItem = new UserInfoItem(getString(R.string.third_party_account), "", true);
            itemList.add(thirdItem);
        }

        userInfoAdapter = new UserInfoAdapter();
        binding.rvPersonalInfo.setAdapter(userInfoAdapter);

        // The adapter shows the rows with empty tails until the first profile arrives.
        userInfoAdapter.setList(itemList);
    }

    private void setListener() {
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener((view) -> {
            requireActivity().onBackPressed();
        });

        binding.ivAvatar.setOnClickListener((view) -> {
            // If the permissions from getReadAndWritePermission are already granted, the chooser
            // opens at once. Otherwise an explanation dialog appears first, and its right button
            // starts the system request, whose outcome mPermissionLauncher handles.
            if (PermissionUtil.isHasPermission(getContext(), PermissionUtil.getReadAndWritePermission())) {
                showAvatarDialog();
            } else {
                Context context = getContext();
                DialogHelp.getInstance().showDialoginde(getChildFragmentManager(), context,
                        getString(R.string.request_upload_permissions),
                        new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                            @Override
                            public void onRightButtonClick() {
                                mPermissionLauncher.launch(PermissionUtil.getReadAndWritePermission());
                            }
                        });
            }

        });

        // Rows are dispatched by comparing titles with the same string resources used in initRv
        // and updateUserInfoView, so two rows with the same text would both open the first
        // matching dialog.
        userInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserInfoItem item = userInfoAdapter.getItem(position);

            if (item.getTitle().equals(getString(R.string.item_nickname))) {
                showNicknameDialog();
            } else if (item.getTitle().equals(getString(R.string.item_sex))) {
                showSexDialog();
            } else if (item.getTitle().equals(getString(R.string.item_birthday))) {
                showBirthdayDialog();
            } else if (item.getTitle().equals(getString(R.string.account_number))) {
                showEditNickNumberDialog();
            } else if (item.getTitle().equals(getString(R.string.third_party_account))) {
                // Opens the third-party account binding list inside the container activity.
                startContainerActivity(ThirdAccountBindListFragment.class.getCanonicalName());
            } else if (item.getTitle().equals(getString(R.string.item_height))) {
                showHeightDialog();
            }else if (item.getTitle().equals(getString(R.string.item_weight))) {
                showWeightDialog();
            }
        });
    }

    private void updateUserInfoView(UserInfo userInfo) {
        // The field is assigned before the null check, so a null emission also clears the instance
        // the edit dialogs use.
        this.userInfo = userInfo;
        if (userInfo == null) {
            return;
        }

        for (UserInfoItem item : itemList) {
            if (item.getTitle().equals(getString(R.string.item_nickname))) {
                // An empty display name shows the please_input prompt instead.
                item.setTailString(StringUtils.isEmpty(userInfo.getDisplayName()) ? getString(R.string.please_input) :
                        userInfo.getDisplayName());
            } else if (item.getTitle().equals(getString(R.string.item_sex))) {
                // Gender codes 1 to 4 map to man, woman, other and prefer not to say; 0 or any
                // other code shows the please_choose prompt. showSexDialog relies on the same
                // 1-based numbering.
                switch (userInfo.getGender()) {
                    case 1:
                        item.setTailString(getString(R.string.man));
                        break;
                    case 2:
                        item.setTailString(getString(R.string.woman));
                        break;
                    case 3:
                        item.setTailString(getString(R.string.other));
                        break;
                    case 4:
                        item.setTailString(getString(R.string.prefer_not_to_say));
                        break;
                    default:
                        item.setTailString(getString(R.string.please_choose));
                }
            } else if (item.getTitle().equals(getString(R.string.item_birthday))) {
                item.setTailString(StringUtils.isEmpty(userInfo.getBirthday()) ? getString(R.string.please_choose) :
                        userInfo.getBirthday());
            } else if (item.getTitle().equals(getString(R.string.account_number))) {
                // An empty account leaves the tail blank.
                item.setTailString(StringUtils.isEmpty(userInfo.getAccount()) ? "" :
                        userInfo.getAccount());
            } else if (item.getTitle().equals(getString(R.string.item_height))) {
                // Height and weight are turned into text by string concatenation, with no unit
                // added.
                item.setTailString(userInfo.getHeight()+"");
            }else if (item.getTitle().equals(getString(R.string.item_weight))) {
                item.setTailString(userInfo.getWeight()+"");
            }
        }

        // Glide shows the default avatar drawable when the URL fails to load.
        Glide.with(requireContext())
                .load(userInfo.getAvatarUrl())
                .priority(Priority.IMMEDIATE)
                .error(R.drawable.mine_icon_avatar_default)
                .into(binding.ivAvatar);

        // Hands the edited rows back to the adapter so the new tails are displayed.
        userInfoAdapter.setList(itemList);
    }

    private void showAvatarDialog() {

        KLog.d("测试测试测试", "SDK_INT - " + Build.VERSION.SDK_INT);
        ChooseAvatarDialog dialog = new ChooseAvatarDialog();
        dialog.show(getChildFragmentManager(), "ChooseAvatarDialog");
        dialog.setOnOptionChooseListener(index -> {
            // Option 0 opens the in-app gallery picker for still images. Any other option goes
            // through the generated dispatcher, which calls choosePhotoByCamera only once CAMERA
            // is granted.
            if (index == 0) {
                openPictureSelector(1);

            } else {
                UserInfoFragmentPermissionsDispatcher.choosePhotoByCameraWithPermissionCheck(UserInfoFragment.this);
            }
            dialog.dismiss();
        });
    }

    private void showNicknameDialog() {

        // The initial text comes straight from the LiveData value, not from the userInfo field,
        // with an empty string before any profile has loaded.
        EditNicknameDialog dialog = new EditNicknameDialog(viewModel.userInfoMLD.getValue() == null?
                "":viewModel.userInfoMLD.getValue().getDisplayName(), "", 10);


        dialog.show(getChildFragmentManager(), "EditNicknameDialog");
        dialog.setOnConfirmListener(nickname -> {
            // With no loaded profile, the new nickname is dropped and the dialog just closes.
            if (userInfo != null) {
                userInfo.setDisplayName(nickname);
                viewModel.updateUserInfo(userInfo);
            }
            dialog.dismiss();
        });
    }

    private void showSexDialog() {
        if (userInfo == null) {
            return;
        }
        ChooseSexDialog dialog = new ChooseSexDialog();
        dialog.show(getChildFragmentManager(), "ChooseSexDialog");

        // Dialog options are 0-based while gender codes are 1-based. For example, gender 2 selects
        // option 1, and choosing option 2 stores gender 3; an unset gender 0 passes -1.
        dialog.setCurrentOption(userInfo.getGender() - 1);
        dialog.setOnOptionChooseListener(index -> {
            userInfo.setGender(index + 1);
            viewModel.updateUserInfo(userInfo);
            dialog.dismiss();
        });
    }

    private void showEditNickNumberDialog() {

        String phoneNumber = viewModel.userInfoMLD.getValue()==null?"":viewModel.userInfoMLD.getValue().getAccount();
        // Replaces the field on every open, so countdown updates always reach the newest dialog.
        editNicknameDialog = new EditNickNumberDialog("", getString(R.string.ios_string_146));


        editNicknameDialog.show(getChildFragmentManager(), "EditNickNumberDialog");
        editNicknameDialog.setOnConfirmListener(new EditNickNumberDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String phone, String code) {
                // Both checks trim first and stop with a toast on blank input; the trimmed values
                // are what updateAccountNumber receives.
                if(phone.trim().isEmpty()){
                    ToastUtils.showShort(getString(R.string.phone_tips_empty));
                    return;
                }
                if (code.trim().isEmpty()){
                    ToastUtils.showShort(getString(R.string.sms_code_tips_empty));
                    return;
                }
                viewModel.updateAccountNumber(phone.trim(),code.trim());
            }

            @Override
            public void sendCode(String phoneNumber) {
                // Blank numbers are rejected. The resulting countdown comes back through
                // smsCounterMutableLiveData to this dialog.
                if(phoneNumber.trim().isEmpty()){
                    ToastUtils.showShort(getString(R.string.phone_tips_empty));
                    return;
                }
                viewModel.sendSmsCode(phoneNumber);
            }

        });
    }


    private void showBirthdayDialog() {
        if (userInfo == null) {
            return;
        }
        // A null birthday is passed to the dialog as an empty string.
        ChooseDateDialog dialog = new ChooseDateDialog(userInfo.getBirthday()==null?"":userInfo.getBirthday(),
                (year, month, day) -> {

                    // Parts are joined without zero padding, so year 1990, month 3 and day 5
                    // become "1990-3-5", and updateUserInfoView later shows that string as it is.
                    userInfo.setBirthday(year + "-" + month + "-" + day);
                    viewModel.updateUserInfo(userInfo);
                }
        );
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }


    /**
     * 身高Dialog
     */
    private void showHeightDialog() {
        if (userInfo == null) {
            return;
        }

        // Opens with the current height and the height title, with "CM" as its last argument.
        EditHeightAndWeightDialog dialog = new EditHeightAndWeightDialog(userInfo.getHeight(), getString(R.string.item_height), 10,"CM");


        dialog.show(getChildFragmentManager(), "EditHeightAndWeightDialog");
        dialog.setOnConfirmListener(heightText -> {
            // The text is parsed as a float and truncated toward zero, so "172.8" stores 172. Text
            // that is not a number throws NumberFormatException.
            userInfo.setHeight((int)Float.parseFloat(heightText));
            viewModel.updateUserInfo(userInfo);
            dialog.dismiss();
        });

    }


    /**
     * 体重Dialog
     */
    private void showWeightDialog() {
        if (userInfo == null) {
            return;
        }

        EditHeightAndWeightDialog dialog = new EditHeightAndWeightDialog(userInfo.getWeight(), getString(R.string.item_weight), 10,"KG");

        dialog.show(getChildFragmentManager(), "EditHeightAndWeightDialog");
        dialog.setOnConfirmListener(weightText -> {
            // Unlike height, the parsed weight keeps its fraction, so "65.5" stays 65.5.
            userInfo.setWeight(Float.parseFloat(weightText));
            viewModel.updateUserInfo(userInfo);
            dialog.dismiss();
        });

    }




    @Override
    public void onDestroy() {


        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        // Canceled results skip all handling, while super is still called for every result.
        if (resultCode == Activity.RESULT_OK) {
            String photoPath = "";
            switch (requestCode) {
                // The camera wrote its image to mPhotoSavePath through EXTRA_OUTPUT, so the result
                // intent is not read, and the file goes to cropping as a file URI.
                case REQUEST_CODE_TAKE_PHOTO:
                    photoPath = mPhotoSavePath.getPath();
                    goToCropPhoto(Uri.fromFile(mPhotoSavePath));
                    break;
                case REQUEST_CODE_ALBUM:
                    if(data==null){
                        return;
                    }
                    // Album results carry the chosen URI in getData. UriTool turns it into a path
                    // only for the preview below, while cropping gets the URI itself.
                    Uri imageUri = data.getData();
                    if (imageUri==null){
                        return;
                    }
                    photoPath = UriTool.getPath(requireContext(), imageUri);
                    goToCropPhoto(imageUri);
                    break;

                // The crop activity's result is read with UCrop.getOutput, so it must return its
                // output in UCrop's result format; this is the only branch that uploads.
                case REQUEST_CODE_CROP_PHOTO:
                    if(data==null){
                        return;
                    }
                    final Uri outPutUri = UCrop.getOutput(data);
                    if (outPutUri==null){
                        return;
                    }
                    // The output URI's path becomes the File given to uploadAvatar.
                    photoPath = outPutUri.getPath();
                    viewModel.uploadAvatar(new File(photoPath));
                    break;
            }
            // Previews the image from whichever branch ran: the captured file, the picked image or
            // the cropped output.
            Glide.with(this)
                    .load(Uri.parse(photoPath))
                    .error(R.drawable.mine_icon_avatar_default)
                    .into(binding.ivAvatar);

            KLog.d(tag,"-onActivityResult- photoPath = "+photoPath+", requestCode = "+requestCode);

            KLog.d(tag,"-onActivityResult- photoPath uri= "+Uri.parse(photoPath));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void goToCropPhoto(Uri imageUri) {

        // When no crop activity class is set on DhfApp.mHomeFunction, this returns without doing
        // anything, and the image is never cropped or uploaded.
        if (DhfApp.mHomeFunction != null && DhfApp.mHomeFunction.getToCropPhoto() != null) {

            Intent intent = new Intent(requireContext(), DhfApp.mHomeFunction.getToCropPhoto());
            intent.putExtra("crop_type", 1);
            intent.putExtra("resource_uri", imageUri);
            // The crop output targets the same avatar file the camera writes, so a camera photo is
            // cropped in place.
            intent.putExtra("output_path", mPhotoSavePath.getPath());
            startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the generated dispatcher is what triggers choosePhotoByCamera or the
        // denial handlers after the system prompt.
        UserInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(UserInfoFragment.this, requestCode, grantResults);

    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission(Manifest.permission.CAMERA)
    public void choosePhotoByCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared in the manifest as packageName plus
        // ".fileprovider", and mPhotoSavePath must lie in one of its configured paths.
        mCameraUri = FileProvider.getUriForFile(requireActivity(),
                DhfApp.packageName + ".fileprovider", mPhotoSavePath);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_PHOTO);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void showRelationForCamera(@NonNull PermissionRequest request) {
        showCameraDialog(request);
        isUserNeverAskAgain = true;
    }

    @OnPermissionDenied(value = {Manifest.permission.CAMERA})
    public void onCameraDenied() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void onCameraNeverAskAgain() {
        // If the rationale set the flag, this call only clears it; otherwise the permission dialog
        // opens with a null request.
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
        } else {
            showCameraDialog(null);
        }
    }

    private void openPictureSelector(int type) {


        // Type 3 selects videos and any other value selects images, and only type 2 allows GIFs;
        // showAvatarDialog passes 1, a still-image pick. Only one item can be selected.
        PictureSelector.create(this)
                .openGallery(type == 3 ? SelectMimeType.ofVideo() : SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(type == 2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result==null){
                            return;
                        }
                        // Logs every field of each picked item for debugging; nothing here affects
                        // the result.
                        for (LocalMedia media : result) {
                            KLog.d(tag,"文件名: " + media.getFileName());
                            KLog.d(tag,"是否压缩:" + media.isCompressed());
                            KLog.d(tag,"压缩:" + media.getCompressPath());
                            KLog.d(tag,"初始路径:" + media.getPath());
                            KLog.d(tag,"绝对路径:" + media.getRealPath());
                            KLog.d(tag,"是否裁剪:" + media.isCut());
                            KLog.d(tag,"裁剪路径:" + media.getCutPath());
                            KLog.d(tag,"是否开启原图:" + media.isOriginal());
                            KLog.d(tag,"原图路径:" + media.getOriginalPath());
                            KLog.d(tag,"沙盒路径:" + media.getSandboxPath());
                            KLog.d(tag,"水印路径:" + media.getWatermarkPath());
                            KLog.d(tag,"视频缩略图:" + media.getVideoThumbnailPath());
                            KLog.d(tag,"原始宽高: " + media.getWidth() + "x" + media.getHeight());
                            KLog.d(tag,"裁剪宽高: " + media.getCropImageWidth() + "x"
                                    + media.getCropImageHeight());
                            KLog.d(tag,"文件大小: "
                                    + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
                            KLog.d(tag,"文件时长: " + media.getDuration());
                            KLog.d(tag,"路径-----------: " + media.getAvailablePath());
                        }
                        String photoPath = result.get(0).getPath();
                        Uri imageUri = Uri.parse(photoPath);
                        if (photoPath.startsWith("file") || photoPath.startsWith("file")
                                || photoPath.startsWith("http") || photoPath.startsWith("https")
                                || photoPath.startsWith("content")) {
                            imageUri = Uri.parse(photoPath);
                        } else {
                            imageUri = Uri.fromFile(new File((result.get(0).getPath())));
                        }
                        goToCropPhoto(imageUri);
                    }

                    // Canceling the picker leaves the avatar unchanged.
                    @Override
                    public void onCancel() {


                    }
                });
    }

    public void choosePhotoFromAlbum() {

        // Opens the system content picker limited to JPEG and PNG; the result takes the
        // REQUEST_CODE_ALBUM branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    private void showCameraDialog(PermissionRequest request) {
        String permission = Manifest.permission.CAMERA;
        // request is null when called from onCameraNeverAskAgain, since no pending request exists
        // there.
        PermissionDialog dialog = new PermissionDialog(permission, request);

        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }


}
