// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Maven does not serve.
// The look of the auth page: the builder keeps every value set on it by name.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each builder value in a map under its setter's name minus set, not in the typed fields and
 * getters of the Aliyun class, and offers only the setters shown.
 */
public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        // Copied and read-only, so later builder calls leave an already created config unchanged.
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public static class Builder {

        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }

        /**
         * Pair setters store a fresh two-element array with the first argument first, so getValue
         * callers must cast to String[] or int[].
         */
        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", new String[] {name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", new String[] {name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("appPrivacyColor", new int[] {baseColor, protocolColor});
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return put("authPageActIn", new String[] {enterAnim, exitAnim});
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return put("authPageActOut", new String[] {enterAnim, exitAnim});
        }

        public Builder setCheckboxHidden(boolean checkboxHidden) {
            return put("checkboxHidden", checkboxHidden);
        }

        public Builder setLightColor(boolean lightColor) {
            return put("lightColor", lightColor);
        }

        public Builder setLogoHidden(boolean logoHidden) {
            return put("logoHidden", logoHidden);
        }

        public Builder setNavHidden(boolean navHidden) {
            return put("navHidden", navHidden);
        }

        /**
         * PhoneNumberAuthHelper.queryCheckBoxIsChecked reads this key back and reports true only
         * if it was set true, whereas the Aliyun query reflects the live checkbox.
         */
        public Builder setPrivacyState(boolean privacyState) {
            return put("privacyState", privacyState);
        }

        public Builder setSloganHidden(boolean sloganHidden) {
            return put("sloganHidden", sloganHidden);
        }

        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            return put("switchAccHidden", switchAccHidden);
        }

        public Builder setLogBtnMarginLeftAndRight(int logBtnMarginLeftAndRight) {
            return put("logBtnMarginLeftAndRight", logBtnMarginLeftAndRight);
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            return put("logBtnOffsetY", logBtnOffsetY);
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            return put("logBtnTextSize", logBtnTextSize);
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            return put("numFieldOffsetY", numFieldOffsetY);
        }

        public Builder setNumberColor(int numberColor) {
            return put("numberColor", numberColor);
        }

        public Builder setNumberSizeDp(int numberSizeDp) {
            return put("numberSizeDp", numberSizeDp);
        }

        public Builder setPrivacyMargin(int privacyMargin) {
            return put("privacyMargin", privacyMargin);
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            return put("privacyOffsetY", privacyOffsetY);
        }

        public Builder setProtocolGravity(int protocolGravity) {
            return put("protocolGravity", protocolGravity);
        }

        public Builder setScreenOrientation(int screenOrientation) {
            return put("screenOrientation", screenOrientation);
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            return put("sloganOffsetY", sloganOffsetY);
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            return put("sloganTextColor", sloganTextColor);
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            return put("sloganTextSize", sloganTextSize);
        }

        public Builder setStatusBarColor(int statusBarColor) {
            return put("statusBarColor", statusBarColor);
        }

        public Builder setStatusBarUIFlag(int statusBarUIFlag) {
            return put("statusBarUIFlag", statusBarUIFlag);
        }

        public Builder setWebNavColor(int webNavColor) {
            return put("webNavColor", webNavColor);
        }

        public Builder setWebNavTextColor(int webNavTextColor) {
            return put("webNavTextColor", webNavTextColor);
        }

        public Builder setWebNavTextSizeDp(int webNavTextSizeDp) {
            return put("webNavTextSizeDp", webNavTextSizeDp);
        }

        public Builder setWebViewStatusBarColor(int webViewStatusBarColor) {
            return put("webViewStatusBarColor", webViewStatusBarColor);
        }

        public Builder setCheckedImgDrawable(Drawable checkedImgDrawable) {
            return put("checkedImgDrawable", checkedImgDrawable);
        }

        public Builder setUncheckedImgDrawable(Drawable uncheckedImgDrawable) {
            return put("uncheckedImgDrawable", uncheckedImgDrawable);
        }

        public Builder setWebNavReturnImgDrawable(Drawable webNavReturnImgDrawable) {
            return put("webNavReturnImgDrawable", webNavReturnImgDrawable);
        }

        public Builder setLogBtnBackgroundPath(String logBtnBackgroundPath) {
            return put("logBtnBackgroundPath", logBtnBackgroundPath);
        }

        public Builder setLogoImgPath(String logoImgPath) {
            return put("logoImgPath", logoImgPath);
        }

        public Builder setPageBackgroundPath(String pageBackgroundPath) {
            return put("pageBackgroundPath", pageBackgroundPath);
        }

        public Builder setVendorPrivacyPrefix(String vendorPrivacyPrefix) {
            return put("vendorPrivacyPrefix", vendorPrivacyPrefix);
        }

        public Builder setVendorPrivacySuffix(String vendorPrivacySuffix) {
            return put("vendorPrivacySuffix", vendorPrivacySuffix);
        }
    }
}
