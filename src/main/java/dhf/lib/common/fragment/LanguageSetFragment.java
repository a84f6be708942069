/*
 * Lists the app's languages, built from four resource string arrays, with the saved country marked
 * as selected. Tapping a row stores that language and opens a confirmation dialog; confirming
 * marks it checked, exits all activities, applies the new language and area, and restarts the app
 * from its launch intent.
 */
package dhf.lib.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.MultiLanguageUtils;
import dhf.lib.common.R;
import dhf.lib.common.adapter.LanguageSetAdapter;
import dhf.lib.common.bean.LanguageBean;
import dhf.lib.common.databinding.FragmentLanguageSetBinding;

import java.util.ArrayList;

public class LanguageSetFragment extends MyBaseFragment<FragmentLanguageSetBinding, MyBaseViewModel> {

    private static final String TAG = "LanguageSetFragment";

    private LanguageSetAdapter mAdapter;

    /**
     * The most recently tapped language, read when the dialog is confirmed; it stays null until a
     * row is tapped.
     */
    private LanguageBean selectLanguage;
    /**
     * Created on the first tap and reused afterwards.
     */
    private TitleContentTwoButtonDialog mDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_language_set;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopbar.tvTopbarTitle.setText(getString(R.string.set_language));
        binding.viewTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().onBackPressed());
        initUi();
        initLanguage();
    }

    private void initUi() {
        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.rvItems.addItemDecoration(new CustomGridDividerItemDecoration(
                0,ConvertUtils.dp2px(15)));
        mAdapter = new LanguageSetAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against the item count and a null item is skipped, so a
            // stale position never reaches selectLanguage.
            if (mAdapter.getItemCount() > position){
                LanguageBean languageBean = mAdapter.getItem(position);
                if(languageBean == null){
                    return;
                }
                selectLanguage = languageBean;
                showDialog();
            }
        });
        binding.rvItems.setAdapter(mAdapter);
    }

    private void initLanguage() {
        // The four arrays are read by the same index, so each entry's name, translation, code and
        // country must sit at the same position and the other arrays must be at least as long as
        // app_language.
        String[] languages = getResources().getStringArray(R.array.app_language);
        String[] languagesTranslations = getResources().getStringArray(R.array.app_language_translators);
        String[] languagesCode = getResources().getStringArray(R.array.app_language_code);
        String[] languagesCountry = getResources().getStringArray(R.array.app_language_country);
        ArrayList<LanguageBean> languageList = new ArrayList<>(languages.length);
        String country = CacheUtil.getSP_COUNTRY();
        // With no saved country the first entry is marked selected, which needs at least one
        // language in the array.
        if (TextUtils.isEmpty(country)) {
            for (int i = 0; i < languages.length; i++) {
                languageList.add(new LanguageBean(languagesCode[i], languagesCountry[i], languages[i], languagesTranslations[i]));
            }
            languageList.get(0).setSelected(true);
        } else {
            for (int i = 0; i < languages.length; i++) {
                LanguageBean languageBean = new LanguageBean(languagesCode[i], languagesCountry[i], languages[i], languagesTranslations[i]);
                // Countries are compared without case, so a saved "us" selects an entry whose
                // country is "US"; if no entry matches, none is marked.
                if (languagesCountry[i].equalsIgnoreCase(country)) {
                    languageBean.setSelected(true);
                }
                languageList.add(languageBean);
            }
        }
        mAdapter.setList(languageList);
    }

    /**
     * Does nothing when no language has been tapped yet.
     */
    private synchronized void changeLanguage() {
        if (selectLanguage == null) {
            return;
        }
        mAdapter.setChecked(selectLanguage);
        // All activities are closed before the language is switched, and the launch intent then
        // starts the app again under the new setting.
        AppManager.getAppManager().AppExit();
        // Uses the application instance rather than this fragment's context, so the change is made
        // on the application.
        MultiLanguageUtils.changeLanguageAndArea(BaseApplication.getInstance(), selectLanguage.getCode(), selectLanguage.getCountry());
        Intent i = BaseApplication.getInstance().getPackageManager().getLaunchIntentForPackage(BaseApplication.getInstance().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void showDialog() {
        if (mDialog == null) {
            mDialog = new TitleContentTwoButtonDialog()
                    .setTitleText(getString(R.string.switch_language))
                    .setContentText(getString(R.string.tip_switch_language))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setOnLeftButtonClickListener(() -> {

                    }).setOnRightButtonClickListener(() -> {

                        changeLanguage();
                    });
            // Not cancelable, so the dialog can only be left with one of its two buttons.
            mDialog.setCancelable(false);
        }
        mDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    @Override
    public int initVariableId() {
        return 0;
    }

}
