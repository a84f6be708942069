/*
 * Switches the app's display locale and keeps the chosen language and country in CacheUtil, either
 * as explicit codes or as the pair "auto"/"AUTO", which means follow the system locale. The
 * setters resolve the choice, write the current and saved values, and push a Locale into a
 * Resources configuration through changeAppLanguage. The setters never apply the auto choice
 * themselves. The lifecycle callbacks do that: they compare each activity's locale with the saved
 * setting through isSameWithSetting and reapply the setting when the two differ. getSystemLanguage
 * reads the device locale list, which is unaffected by changes to the app's resources.
 */
package dhf.lib.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/**
 * multilingual data utils
 */
public class MultiLanguageUtils {
    //  语言选择
    public static final String LANGUAGE_KO = "ko";
    public static final String LANGUAGE_JA = "ja";
    public static final String LANGUAGE_TH = "th";
    public static final String LANGUAGE_VI = "vi";
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_ZH = "zh";
    public static final String LANGUAGE_HK = "hk";

    public static final String LANGUAGE_ES = "es";
    public static final String LANGUAGE_FR = "fr";
    public static final String LANGUAGE_DE = "de";
    public static final String LANGUAGE_IT = "it";
    public static final String LANGUAGE_RU = "ru";
    public static final String LANGUAGE_PT = "pt";

    public static final String LANGUAGE_AR = "ar";
    public static final String LANGUAGE_TR = "tr";
    public static final String LANGUAGE_MS = "ms";
    public static final String LANGUAGE_IW = "iw";
    public static final String LANGUAGE_EL = "el";
    public static final String LANGUAGE_PL = "pl";
    public static final String LANGUAGE_SV = "sv";
    public static final String LANGUAGE_FA = "fa";
    public static final String LANGUAGE_IN = "in";
    public static final String LANGUAGE_AUTO = "auto";

    public static final String AREA_CN = "CN";
    public static final String AREA_HK = "HK";
    public static final String AREA_EN = "US";
    public static final String AREA_ZH = "ZH";
    public static final String AREA_AUTO = "AUTO";


    public static final String SP_LANGUAGE = "SP_LANGUAGE";
    public static final String SP_COUNTRY = "SP_COUNTRY";



    /**
     * Takes the auto path only when both arguments are auto. In that case the current values come
     * from the first system locale, the saved setting stays auto, and no configuration is changed
     * here. Otherwise the explicit pair is applied and saved, and new Locale uppercases the
     * country it stores.
     */
    public static void changeLanguageAndArea(Context context, String lang,String country){
        if (TextUtils.equals(LANGUAGE_AUTO,lang) && TextUtils.equals(AREA_AUTO,country)) {
            final Locale locale = getSystemLanguage().get(0);
            if (locale != null) {
                CacheUtil.setCurrentCountry(locale.getCountry());
                CacheUtil.setCurrentLanguage(locale.getLanguage());
            }
            CacheUtil.setSP_LANGUAGE(LANGUAGE_AUTO);
            CacheUtil.setSP_COUNTRY(AREA_AUTO);
        } else {
            CacheUtil.setCurrentCountry(country);
            CacheUtil.setCurrentLanguage(lang);
            changeAppLanguage(context, new Locale(lang,country), true);
            // Compares the argument as passed, not the Locale's normalized country, so "HK" sets
            // the flag while "hk" clears it.
            if (!country.isEmpty() && country.equals("HK")) {
                CacheUtil.setIsHK(true);
            } else {
                CacheUtil.setIsHK(false);
            }
        }
    }

    /**
     * With only a language the Locale has an empty country, so the current and saved country
     * become empty strings; for example, "fr" saves language "fr" and country "". The auto branch
     * only marks the setting and leaves the current values and the configuration unchanged.
     */
    public static void changeLanguage(Context context, String lang) {
        if (TextUtils.equals(LANGUAGE_AUTO,lang)){
            CacheUtil.setSP_LANGUAGE(LANGUAGE_AUTO);
            CacheUtil.setSP_COUNTRY(AREA_AUTO);
        }else {
            final Locale locale = new Locale(lang);
            changeAppLanguage(context, locale, true);
            CacheUtil.setCurrentCountry(locale.getCountry());
            CacheUtil.setCurrentLanguage(locale.getLanguage());
        }
    }

    /**
     * 应用内切换语言
     *
     */
    public static void changeAppLanguage(Context context, Locale locale, boolean saveSetting) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final Configuration configuration = resources.getConfiguration();
        setLanguage(context, locale, configuration);
        resources.updateConfiguration(configuration, metrics);
        if (saveSetting) {
            saveLanguageSetting(context, locale);
        }
    }

    private static void setLanguage(Context context,Locale locale, Configuration configuration) {
        configuration.setLocale(locale);
        // Setting the LocaleList as well makes getLocales().get(0), which getAppLocale reads,
        // return this locale.
        configuration.setLocales(new LocaleList(locale));
        context.createConfigurationContext(configuration);
    }

    /**
     * 当前应用语言和保存的设置是否相同
     * @param context
     */
    public static boolean isSameWithSetting(Context context) {
        final Locale appLocale = getAppLocale(context);
        final String currentLanguage = appLocale.getLanguage();
        final String currentCountry = appLocale.getCountry();

        final String settingLanguage = CacheUtil.getSP_LANGUAGE();
        final String settingCountry = CacheUtil.getSP_COUNTRY();

        String language = "";
        String country = "";

        if (settingLanguage.equals(LANGUAGE_AUTO) && settingCountry.equals(AREA_AUTO)){
            final Locale locale = getSystemLanguage().get(0);
            language = locale.getLanguage();
            country = locale.getCountry();
        }else {
            language = settingLanguage;
            country = settingCountry;
        }

        return currentLanguage.equals(language) && currentCountry.equals(country);
    }

    /**
     * 保存语言设置
     * @param context
     */
    public static void saveLanguageSetting(Context context, Locale locale) {
        CacheUtil.setSP_LANGUAGE(locale.getLanguage());
        CacheUtil.setSP_COUNTRY(locale.getCountry());
        CacheUtil.setCurrentCountry(locale.getCountry());
    }

    /**
     * 获得应用的区域
     *
     * @param context
     */
    public static Locale getAppLocale(Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        return configuration.getLocales().get(0);
    }

    /**
     * 获得系统当前区域
     */
    public static LocaleListCompat getSystemLanguage() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }

    /**
     * Returns the cached current country with "ZH" mapped to "CN"; every other value, including
     * "", passes through unchanged.
     */
    public static String getLanguageCountry(Context context) {
        final String currentCountry = CacheUtil.getCurrentCountry();
        if (currentCountry.equals(AREA_ZH)){
            return AREA_CN;
        }
        return currentCountry;
    }

    /**
     * Takes effect only once registered with Application.registerActivityLifecycleCallbacks. Both
     * the create hook and the resume hook return early when isSameWithSetting already holds.
     */
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            String language = CacheUtil.getSP_LANGUAGE();
            String country = CacheUtil.getSP_COUNTRY();
            if (MultiLanguageUtils.isSameWithSetting(activity)) {
                return;
            }
            // Auto is resolved to the first system locale on each call, so a change of device
            // language is picked up by the next activity.
            if (TextUtils.equals(LANGUAGE_AUTO, language) && TextUtils.equals(AREA_AUTO, country)) {
                LocaleListCompat systemLocales = getSystemLanguage();
                final Locale locale = systemLocales.get(0);
                language = locale.getLanguage();
                country = locale.getCountry();
            }
            // Only the create hook refreshes the current language and country in CacheUtil; the
            // resume hook only reapplies the locale.
            Locale locale = new Locale(language, country);
            CacheUtil.setCurrentCountry(locale.getCountry());
            CacheUtil.setCurrentLanguage(locale.getLanguage());
            // Both the application context and the activity are updated because each one holds its
            // own Resources.
            MultiLanguageUtils.changeAppLanguage(activity.getApplicationContext(), locale, false);
            MultiLanguageUtils.changeAppLanguage(activity, locale, false);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            String language = CacheUtil.getSP_LANGUAGE();
            String country = CacheUtil.getSP_COUNTRY();

            if (MultiLanguageUtils.isSameWithSetting(activity)) {
                return;
            }
            if (TextUtils.equals(LANGUAGE_AUTO, language) && TextUtils.equals(AREA_AUTO, country)) {
                LocaleListCompat systemLocales = getSystemLanguage();
                final Locale locale = systemLocales.get(0);
                language = locale.getLanguage();
                country = locale.getCountry();
            }
            Locale locale = new Locale(language, country);
            MultiLanguageUtils.changeAppLanguage(activity.getApplicationContext(), locale, false);
            MultiLanguageUtils.changeAppLanguage(activity, locale, false);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
