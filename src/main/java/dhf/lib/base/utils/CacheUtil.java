/*
 * Stores app settings, login state, per-device data and cached JSON text as key-value pairs in
 * MMKV. Every method reopens a store by ID on each call, and the class holds no fields, so all
 * shared state lives in the stores. Nearly every value goes into the "app" store; only the
 * test-server flag goes into "test". Many keys add a suffix to a fixed prefix: a MAC, an address,
 * a model, numbers, the current language or the text of AreaUtils.isChineseMainlandByCode(). A
 * reader finds a value only if it builds the same suffix the writer used. MMKV must be initialized
 * before any method here is called, and getters hand back a fixed default when a key is absent.
 */
package dhf.lib.base.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import dhf.lib.base.bean.ConnectAiDeviceBean;
import dhf.lib.base.bean.Latlon;

import java.util.Locale;

/**
 * Every getter/setter pair agrees on one literal key string, so renaming a key in one method of a
 * pair makes earlier stored values unreachable.
 */
public class CacheUtil {
    public static void setFirst(Boolean first) {
        // The Boolean is unboxed for MMKV's boolean encode, so passing null throws instead of
        // storing anything.
        MMKV.mmkvWithID("app").encode("KEY_FIRST", first);
    }

    public static Boolean isFirst() {
        // Defaults to true, so a fresh install, or a store emptied by clear(), counts as first
        // launch until setFirst(false) is written.
        return MMKV.mmkvWithID("app").decodeBool("KEY_FIRST", true);
    }

    public static void setAgreeUserService(Boolean isAgree) {
        MMKV.mmkvWithID("app").encode("KEY_POLICY_AND_USER_AGREEMENT", isAgree);
    }

    public static Boolean isAgreeUserService() {
        // Defaults to false, so consent counts only after it has been recorded explicitly; clear()
        // also resets it.
        return MMKV.mmkvWithID("app").decodeBool("KEY_POLICY_AND_USER_AGREEMENT", false);
    }

    public static void setToken(String token) {
        MMKV.mmkvWithID("app").encode("KEY_TOKEN", token);
    }

    public static String getToken() {
        // Returns an empty string rather than null when no token is stored, so an absent token and
        // an empty one look the same to the caller.
        return MMKV.mmkvWithID("app").decodeString("KEY_TOKEN", "");
    }

    public static void setIsLogin(Boolean flag) {
        MMKV.mmkvWithID("app").encode("KEY_LOGIN_STATE", flag);
    }

    public static Boolean isLogin() {
        // False when never written, and again after clear().
        return MMKV.mmkvWithID("app").decodeBool("KEY_LOGIN_STATE", false);
    }

    public static void setCacheMobile(String mobile) {
        MMKV.mmkvWithID("app").encode("KEY_CACHE_MOBILE", mobile);
    }

    public static String getCacheMobile() {
        return MMKV.mmkvWithID("app").decodeString("KEY_CACHE_MOBILE", "");
    }

    public static void setLoginMobile(String mobile) {
        MMKV.mmkvWithID("app").encode("KEY_LOGIN_MOBILE", mobile);
    }

    public static String getLoginMobile() {
        return MMKV.mmkvWithID("app").decodeString("KEY_LOGIN_MOBILE", "");
    }

    public static void setLoginID(String id) {
        MMKV.mmkvWithID("app").encode("KEY_LOGIN_MOBILE_ID", id);
    }

    public static String getLoginID() {
        return MMKV.mmkvWithID("app").decodeString("KEY_LOGIN_MOBILE_ID", "");
    }

    public static void setTestServer(boolean flag) {
        // This flag lives in the separate "test" store, so clear(), which empties only "app",
        // leaves it in place.
        MMKV.mmkvWithID("test").encode("KEY_TEST_SERVER", flag);
    }

    public static boolean isTestServer() {
        return MMKV.mmkvWithID("test").decodeBool("KEY_TEST_SERVER", false);
    }

    public static void setPopSwitch(boolean flag) {
        MMKV.mmkvWithID("app").encode("KEY_POP_SWITCH", flag);
    }

    public static boolean getPopSwitch() {
        // Defaults to true, so the popup switch counts as on until it is turned off explicitly.
        return MMKV.mmkvWithID("app").decodeBool("KEY_POP_SWITCH", true);
    }

    public static void setPopSwitchTime(long time) {
        MMKV.mmkvWithID("app").encode("KEY_POP_SWITCH_TIME", time);
    }

    public static long getPopSwitchTime() {
        // Returns 0 when nothing is stored, which reads the same as a stored 0.
        return MMKV.mmkvWithID("app").decodeLong("KEY_POP_SWITCH_TIME", 0);
    }

    public static void setPid(String userId) {
        MMKV.mmkvWithID("app").encode("SP_KEY_UMENG_PID", userId);
    }

    public static String getPid() {
        return MMKV.mmkvWithID("app").decodeString("SP_KEY_UMENG_PID", "");
    }

    public static void setVid(String userId) {
        MMKV.mmkvWithID("app").encode("SP_KEY_UMENG_VID", userId);
    }

    public static String getVid() {
        return MMKV.mmkvWithID("app").decodeString("SP_KEY_UMENG_VID", "");
    }

    public static void setChannel(String userId) {
        MMKV.mmkvWithID("app").encode("SP_KEY_UMENG_CHANNEL", userId);
    }

    public static String getChannel() {
        return MMKV.mmkvWithID("app").decodeString("SP_KEY_UMENG_CHANNEL", "");
    }

    public static void setSearchMainImgUrl(String url) {
        MMKV.mmkvWithID("app").encode("SP_KEY_SEARCH_MAIN_IMGURL", url);
    }

    public static String getSearchMainImgUrl() {
        return MMKV.mmkvWithID("app").decodeString("SP_KEY_SEARCH_MAIN_IMGURL", "");
    }

    public static void setSearchImgUrl(String url) {
        MMKV.mmkvWithID("app").encode("SP_KEY_SEARCH_IMGURL", url);
    }

    public static String getSearchImgUrl() {
        return MMKV.mmkvWithID("app").decodeString("SP_KEY_SEARCH_IMGURL", "");
    }

    public static void setDeviceAddress(String address) {
        MMKV.mmkvWithID("app").encode("SP_KEY_DEVICE_ADDRESS", address);
    }

    public static String getDeviceAddress() {
        return MMKV.mmkvWithID("app").decodeString("SP_KEY_DEVICE_ADDRESS", "");
    }

    public static void setDeviceImg(String url) {
        MMKV.mmkvWithID("app").encode("SP_KEY_LOCATION_IMG", url);
    }

    public static String getDeviceImg() {
        return MMKV.mmkvWithID("app").decodeString("SP_KEY_LOCATION_IMG", "");
    }


    public static void setBitmapByDeviceImgUrl(String deviceImgUrl, Bitmap bitmap) {
        // The full URL is part of the key, so each distinct URL gets its own entry. The bitmap is
        // first turned into a string by Utils.convertIconToString, and nothing in this class
        // removes these entries except clear().
        MMKV.mmkvWithID("app").encode("SP_KEY_LOCATION_BITMAP_" + deviceImgUrl, Utils.convertIconToString(bitmap));
    }

    public static Bitmap getBitmapByDeviceImgUrl(String deviceImgUrl) {
        // With a null default, an unknown URL passes null on to Utils.convertStringToIcon, and
        // what comes back in that case depends on that method.
        String encodedBitmap = MMKV.mmkvWithID("app").decodeString("SP_KEY_LOCATION_BITMAP_" + deviceImgUrl, null);
        return Utils.convertStringToIcon(encodedBitmap);
    }

    public static void setDeviceId(String deviceId) {
        MMKV.mmkvWithID("app").encode("SP_KEY_DEVICEID", deviceId);
    }

    public static String getDeviceId() {
        return MMKV.mmkvWithID("app").decodeString("SP_KEY_DEVICEID", "");
    }

    public static void setCurrentLanguage(String currentLanguageValue){
        MMKV.mmkvWithID("app").encode("CURRENT_LANGUAGE", currentLanguageValue);
    }

    public static void setCurrentCountry(String currentCountryValue){
        MMKV.mmkvWithID("app").encode("CURRENT_COUNTRY", currentCountryValue);
    }

    public  static String getCurrentLanguage(){
        // The device locale is only a fallback, read on every call, so the result follows the
        // system language until setCurrentLanguage stores a value. The language-list and menu
        // caches further down build their keys from this result.
        return MMKV.mmkvWithID("app").decodeString("CURRENT_LANGUAGE", Locale.getDefault().getLanguage());
    }

    public  static String getCurrentCountry(){
        // Same fallback rule as the language: the system country is used on each call until a
        // value is stored.
        return MMKV.mmkvWithID("app").decodeString("CURRENT_COUNTRY", Locale.getDefault().getCountry());
    }


    // Always stores false, regardless of the given flag
    public static void setIsFollowSystem(boolean flag) {
        MMKV.mmkvWithID("app").encode("IS_FOLLOW_SYSTEM", false);
    }

    public static Boolean getIsFollowSystem() {
        // decodeBool without a default gives false when the key is absent.
        return MMKV.mmkvWithID("app").decodeBool("IS_FOLLOW_SYSTEM");
    }


    public static String getBoxValue() {
        return MMKV.mmkvWithID("app").decodeString("BOX_VALUE", "");
    }

    public static void setBoxValue(String value){
        MMKV.mmkvWithID("app").encode("BOX_VALUE", value);
    }

    public static void setAdvertising(String advertising){
        MMKV.mmkvWithID("app").encode("ADVERTISING", advertising);
    }

    public static String getAdvertising(){
        return MMKV.mmkvWithID("app").decodeString("ADVERTISING", "");
    }

    public  static void setIsHK(boolean flag){
        MMKV.mmkvWithID("app").encode("IS_HK",flag);
    }

    public static boolean getIsHK() {
        // Also false when the key has never been written.
        return MMKV.mmkvWithID("app").decodeBool("IS_HK");
    }


    public static void setDeviceLocation(String mac, Latlon latlon) {
        // Latlon goes through MMKV's Parcelable encode, so it must implement Parcelable, and
        // reading it back needs the same class.
        MMKV.mmkvWithID("app").encode("DEV_" + mac, latlon);
    }

    public static Latlon getDeviceLocation(String mac){
        // Returns null when nothing is stored for this MAC. For example, the MAC "AA:BB" reads the
        // key "DEV_AA:BB".
        return MMKV.mmkvWithID("app").decodeParcelable("DEV_"+mac,Latlon.class,null);
    }

    //设置设备的颜色
    public static void setDeviceColor(String mac, String color) {
        // An empty or null MAC is ignored; otherwise the value would land under "DEV_COLOR_" or
        // "DEV_COLOR_null" for every such caller.
        if (TextUtils.isEmpty(mac))
            return;
        MMKV.mmkvWithID("app").encode("DEV_COLOR_" + mac, color);
    }

    public static String getDeviceColor(String mac) {
        // This read has no guard: a null MAC looks up "DEV_COLOR_null", which the setter never
        // writes, so the result is an empty string.
        return MMKV.mmkvWithID("app").decodeString("DEV_COLOR_" + mac, "");
    }

    public static void putHideMac(String macArray) {
        // The whole list is one string, and each call replaces it entirely; how entries are joined
        // inside it is left to the caller.
        MMKV.mmkvWithID("app").encode("S_HIDE_MAC_ARRAY", macArray);
    }

    public static String getHideMac() {
        return MMKV.mmkvWithID("app").decodeString("S_HIDE_MAC_ARRAY","");
    }

    public static void putHNSSE(String hnsseMac) {
        MMKV.mmkvWithID("app").encode("S_HANGING_NECK_STYLE_SCREEN_EARBUDS_ARRAY", hnsseMac);
    }

    public static String getHNSSE() {
        return MMKV.mmkvWithID("app").decodeString("S_HANGING_NECK_STYLE_SCREEN_EARBUDS_ARRAY","");
    }


    public static void putGlideCacheDevice(String cacheMac) {
        MMKV.mmkvWithID("app").encode("GLIDE_CACHE_DEVICE", cacheMac);
    }

    public static String getGlideCacheDevice() {
        return MMKV.mmkvWithID("app").decodeString("GLIDE_CACHE_DEVICE", "");
    }

    public static void setBindDevice(String address, String bindDevice) {
        // The address follows the prefix with no separator; for example, the address "X" becomes
        // the key "SET_BIND_DEVICEX".
        MMKV.mmkvWithID("app").encode("SET_BIND_DEVICE" + address, bindDevice);
    }

    public static String getBindDevice(String address) {
        // No default is passed here, unlike most getters, so an address with no binding returns
        // null rather than an empty string.
        return MMKV.mmkvWithID("app").decodeString("SET_BIND_DEVICE" + address);
    }


    public static void clear() {
        // Removes every key in the "app" store at once: token, consent, per-device entries and
        // caches. Getters then fall back to their defaults, so isFirst() is true again. The "test"
        // store is not touched.
        MMKV.mmkvWithID("app").clear();
    }

    public static void setDeviceSettingFile(String currProductModel, String json) {
        // The product model is appended directly, so each model keeps its own settings JSON; the
        // getter returns an empty string for a model never stored.
        MMKV.mmkvWithID("app").encode("SET_DEVICE_SETTTING_FILE" + currProductModel, json);
    }

    public static String getDeviceSettingFile(String currProductModel) {
        return MMKV.mmkvWithID("app").decodeString("SET_DEVICE_SETTTING_FILE" + currProductModel, "");
    }

    public static void putDeviceImage(String json) {
        MMKV.mmkvWithID("app").encode("SET_DEVICE_SETTTING_IMAGE", json);
    }

    public static String getDeviceImage(){
        return MMKV.mmkvWithID("app").decodeString("SET_DEVICE_SETTTING_IMAGE", "");
    }

    public static void putDeviceDialog(String json) {
        MMKV.mmkvWithID("app").encode("SET_DEVICE_DIALOG", json);
    }

    public static String getDeviceDialog(){
        return MMKV.mmkvWithID("app").decodeString("SET_DEVICE_DIALOG", "");
    }

    public static void putDeviceDialogId(int dialogId){
        MMKV.mmkvWithID("app").encode("SET_DEVICE_DIALOG_ID", dialogId);
    }

    public static int getDeviceDialogId(){
        // Returns -1 when no dialog ID has been stored.
        return MMKV.mmkvWithID("app").decodeInt("SET_DEVICE_DIALOG_ID", -1);
    }

    public static void putLastCustomDialogId(int dialogId){
        MMKV.mmkvWithID("app").encode("SET_LAST_CUSTOM_DIALOG_ID", dialogId);
    }

    public static int getLastCustomDialogId(){
        // Also -1 when nothing is stored, kept separately from the device dialog ID.
        return MMKV.mmkvWithID("app").decodeInt("SET_LAST_CUSTOM_DIALOG_ID", -1);
    }

    public static void putConnectDeviceType(String mac, int type){
        // The key is the prefix followed by the MAC; reading a MAC that was never stored gives -1.
        MMKV.mmkvWithID("app").encode("SET_DEVICE_TYPE_BY_MAC" + mac, type);
    }

    public static int getConnectDeviceType(String mac){
        return MMKV.mmkvWithID("app").decodeInt("SET_DEVICE_TYPE_BY_MAC" + mac, -1);
    }

    public static void putDbMac(String mac, String dbMac){
        MMKV.mmkvWithID("app").encode("SET_DB_MAC" + mac, dbMac);
    }

    public static String getDbMac(String mac){
        return MMKV.mmkvWithID("app").decodeString("SET_DB_MAC" + mac, "");
    }

    public static void setScanDeviceEnable(boolean isScanEnable){
        MMKV.mmkvWithID("app").encode("SET_SCAN_DEVICE_ENABLE", isScanEnable);
    }

    public static boolean getScanDeviceEnable(){
        // False when never set.
        return MMKV.mmkvWithID("app").decodeBool("SET_SCAN_DEVICE_ENABLE");
    }

    public static void setScanDeviceName(String scanDeviceName){
        MMKV.mmkvWithID("app").encode("SET_SCAN_DEVICE_NAME", scanDeviceName);
    }

    public static String getScanDeviceName(){
        return MMKV.mmkvWithID("app").decodeString("SET_SCAN_DEVICE_NAME", "");
    }

    public static void setTranslate(String translate, int dualType) {
        // The key joins the prefix, dualType and the text of AreaUtils.isChineseMainlandByCode();
        // for dualType 1 it is "TRANSLATE1" followed by that text. A value stored under one result
        // of that call is not visible after the result changes.
        MMKV.mmkvWithID("app").encode("TRANSLATE" + dualType + AreaUtils.isChineseMainlandByCode(), translate);
    }

    public static void setCallMyself(String callMyself) {
        // The key has the region text but no dualType, so there is one value for each region
        // result.
        MMKV.mmkvWithID("app").encode("CALL_MYSELF" + AreaUtils.isChineseMainlandByCode() , callMyself);
    }

    public static String getCallMyself() {
        return MMKV.mmkvWithID("app").decodeString("CALL_MYSELF" + AreaUtils.isChineseMainlandByCode(), "");
    }

    public static void setCallMyselfCode(String callMyselfCode) {
        MMKV.mmkvWithID("app").encode("CALL_MYSELF_CODE" + AreaUtils.isChineseMainlandByCode() , callMyselfCode);
    }

    public static String getCallMyselfCode() {
        return MMKV.mmkvWithID("app").decodeString("CALL_MYSELF_CODE" + AreaUtils.isChineseMainlandByCode(), "");
    }

    public static String getranslate(int dualType) {
        // Falls back to a fixed Chinese-language label when nothing is stored for this dualType
        // and region. getTranslateCode falls back to the device language instead.
        return MMKV.mmkvWithID("app").decodeString("TRANSLATE" + dualType + AreaUtils.isChineseMainlandByCode(), "中文(普通话)");
    }

    public static void setTranslateCode(String translateCode, int dualType) {
        MMKV.mmkvWithID("app").encode("TRANSLATECODE" + dualType + AreaUtils.isChineseMainlandByCode(), translateCode);
    }

    public static String getTranslateCode(int dualType) {
        // The default comes from the device locale at call time, so it can differ between calls
        // while nothing is stored.
        return MMKV.mmkvWithID("app").decodeString("TRANSLATECODE" + dualType + AreaUtils.isChineseMainlandByCode(), Locale.getDefault().getLanguage());
    }

    public static void setTranslateId(String translateId, int dualType) {
        MMKV.mmkvWithID("app").encode("TRANSLATE_ID" + dualType + AreaUtils.isChineseMainlandByCode(), translateId);
    }

    public static String getTranslateId(int dualType) {
        // The default is the string "-1", not a number, so checks against it must compare strings.
        return MMKV.mmkvWithID("app").decodeString("TRANSLATE_ID" + dualType + AreaUtils.isChineseMainlandByCode(), "-1");
    }

    public static String getDeviceDetails(String address) {
        // The address is appended with no separator; an unknown address returns an empty string.
        return MMKV.mmkvWithID("app").decodeString("GET_DEVICE_DETAILS" + address,"");
    }

    public static void setDeviceDetails(String address, String deviceDetails) {
        MMKV.mmkvWithID("app").encode("GET_DEVICE_DETAILS" + address, deviceDetails);
    }

    public static void clearDeviceDetails() {
        MMKV kv = MMKV.mmkvWithID("app");
        // allKeys() is checked for null before the loop, so the loop only runs over a real array.
        String[] keys = kv.allKeys();
        if (keys == null)
            return;
        for (String key : keys) {
            // Removal goes by prefix, so it drops every entry written by setDeviceDetails, plus
            // any other key that starts with the same text. Removing keys inside the loop is fine
            // because the loop walks the array fetched beforehand, not the live store.
            if (key.startsWith("GET_DEVICE_DETAILS"))
                kv.removeValueForKey(key);
        }
    }

    public static void putDevicesType(int oem, int deviceType, int sdkType){
        // putInt is MMKV's SharedPreferences-style method on the same store, so decodeInt reads it
        // back. Both numbers are appended with no separator; for example, oem 3 and deviceType 5
        // give "DEVICETYPE35".
        MMKV.mmkvWithID("app").putInt("DEVICETYPE"+oem+deviceType, sdkType);
    }
    public static int getDevicesType(int oem, int deviceType) {
       // Returns -1 when no SDK type has been stored for that pair.
       return MMKV.mmkvWithID("app").decodeInt("DEVICETYPE" + oem + deviceType, -1);
    }

    public static void putRoleType(boolean roleType) {
        MMKV.mmkvWithID("app").putBoolean("ROLETYPE", roleType);
    }

    public static boolean getRoleType() {
        return  MMKV.mmkvWithID("app").decodeBool("ROLETYPE", false);
    }

    public static void putWallpaperThemeIdItems(String json) {
        MMKV.mmkvWithID("app").encode("SET_THEME_ID_ITEMS", json);
    }

    public static String getWallpaperThemeIdItems() {
        return MMKV.mmkvWithID("app").decodeString("SET_THEME_ID_ITEMS", "");
    }

    public static void putJsonFormatEntityByKey(String key,String json) {
        // The caller supplies the whole key, so it shares one namespace with every fixed key in
        // this class and overwrites any of them whose name matches.
        MMKV.mmkvWithID("app").encode(key, json);
    }

    public static String getJsonFormatEntityByKey(String key) {
        return MMKV.mmkvWithID("app").decodeString(key, "");
    }

    public static void clearCacheUserInfoToSpFromSp() {
        // Writes an empty string instead of removing the key, so
        // getJsonFormatEntityByKey("SET_USER_INFO") returns an empty string either way.
        CacheUtil.putJsonFormatEntityByKey("SET_USER_INFO","");
    }

    public static void putNewFunction(String keyName, boolean flag) {
        // One flag per keyName; for example, "chat" gives the key "NEW_FUNCTION_chat". A flag that
        // was never stored reads false.
        MMKV.mmkvWithID("app").putBoolean("NEW_FUNCTION_"+keyName, flag);
    }

    public static boolean getNewFunction(String keyName) {
        return  MMKV.mmkvWithID("app").decodeBool("NEW_FUNCTION_"+keyName, false);
    }

    public static void putTouristModel(boolean isTouristModel) {
        MMKV.mmkvWithID("app").putBoolean("TOURIST_MODEL", isTouristModel);
    }

    public static boolean getTouristModel() {
        return  MMKV.mmkvWithID("app").decodeBool("TOURIST_MODEL", false);
    }

    public static void putAutoPlayReply(boolean isOpen) {
        MMKV.mmkvWithID("app").putBoolean("AUTO_PLAY_REPLY", isOpen);
    }

    public static boolean getAutoPlayReply() {
        return  MMKV.mmkvWithID("app").decodeBool("AUTO_PLAY_REPLY", false);
    }

    public static Long getLong(String keyName) {
        // decodeLong's result is boxed into a Long. It is -1 when absent, which reads the same as
        // a stored -1.
        return MMKV.mmkvWithID("app").decodeLong(keyName, -1);
    }

    public static void putLong(String keyName,long value) {
         MMKV.mmkvWithID("app").putLong(keyName,value);
    }

    //获取AI 会员的识别次数
    public static int getAiVipUseTime() {
        return MMKV.mmkvWithID("app").decodeInt("trans_vip_use_time", 0);
    }

    //保存AI 会员的识别次数
    public static void putAiVipUseTime(int aiVipUseTimes) {
        MMKV.mmkvWithID("app").putInt("trans_vip_use_time", aiVipUseTimes);
    }


    //获取会员的识别次数
    public static int getTransVipUseTime() {
        return MMKV.mmkvWithID("app").decodeInt("trans_vip_use_time", 0);
    }

    //保存会员的识别次数
    public static void putTransVipUseTime(int aiVipUseTimes) {
        MMKV.mmkvWithID("app").putInt("trans_vip_use_time", aiVipUseTimes);
    }

    public static Long getOneKeyLogin() {
        // Returns -1 when never set. putOneKeyLogin only ever writes 0, so the result tells "never
        // called" apart from "called at least once".
        return MMKV.mmkvWithID("app").decodeLong("one_key_login", -1);
    }

    public static void putOneKeyLogin() {
        // Takes no argument and always stores 0; only clear() brings back the -1 default.
        MMKV.mmkvWithID("app").putLong("one_key_login", 0);
    }

    public static Boolean getPermissionsStatus(String keyName) {
        // One flag per keyName under the PERMISSIONS_STATUS_ prefix; false until stored.
        return  MMKV.mmkvWithID("app").decodeBool("PERMISSIONS_STATUS_"+keyName,false);
    }
    public static void putPermissionsStatus(String keyName,boolean value) {
        MMKV.mmkvWithID("app").putBoolean("PERMISSIONS_STATUS_"+keyName,value);
    }

    public static void putAreaCode(int areaCode) {
        MMKV.mmkvWithID("app").encode("APP_AREA_CODE", areaCode);
    }

    public static int getAreaCode() {
        // Returns -1 when no area code has been stored.
        return MMKV.mmkvWithID("app").decodeInt("APP_AREA_CODE", -1);
    }

    public static void putAiMusic(String json) {
        MMKV.mmkvWithID("app").encode("ai_music_data_json", json);
    }

    public static String getAiMusic() {
        return MMKV.mmkvWithID("app").decodeString("ai_music_data_json", "");
    }

    public static void putNoiseMusic(String json) {
        MMKV.mmkvWithID("app").encode("noise_white_data_json", json);
    }

    public static String getNoiseMusic() {
        return MMKV.mmkvWithID("app").decodeString("noise_white_data_json", "");
    }

    public static void putAiMusicStatus(int status) {
        MMKV.mmkvWithID("app").encode("ai_music_status", status);
    }

    public static int getAiMusicStatus() {
        // Returns 0 when no status has been stored.
        return MMKV.mmkvWithID("app").decodeInt("ai_music_status", 0);
    }

    //保存支持的语言
    public static void putTransLanguagesBean(boolean isSupportSubtitle, String resultBean) {
        // The key joins the flag's text ("true" or "false") and getCurrentLanguage(); for example,
        // true with "en" gives "trans_languages_jsontrueen". Entries for other languages stay
        // stored but can't be reached until that language is current again.
        MMKV.mmkvWithID("app").encode("trans_languages_json"+isSupportSubtitle+CacheUtil.getCurrentLanguage(), resultBean);
    }

    //获取支持的语言Bean
    public static String getTransLanguagesBean(boolean isSupportSubtitle) {
        // Finds the entry only while the current language matches the one used at write time;
        // otherwise it returns an empty string.
        return MMKV.mmkvWithID("app").decodeString("trans_languages_json"+isSupportSubtitle+CacheUtil.getCurrentLanguage(), "");
    }

    //保存通用连接状态
    public static void setCommonConnectStatus(int status) {
        MMKV.mmkvWithID("app").encode("save_common_connect_status", status);
    }

    public static int getCommonConnectStatus() {
        return 0;
    }
    //保存首页菜单数据
    public static void putMenuBeanList(String json) {
        // The key ends in the current language, so each language has its own menu list; for
        // example, "zh" gives "put_menu_bean_listzh".
        MMKV.mmkvWithID("app").encode("put_menu_bean_list"+CacheUtil.getCurrentLanguage(), json);
    }

    //获取首页数据
    public static String getMenuBeanList() {
        return MMKV.mmkvWithID("app").decodeString("put_menu_bean_list"+CacheUtil.getCurrentLanguage(), "");
    }

    public static void setSP_LANGUAGE(String country) {
        MMKV.mmkvWithID("app").encode("SP_LANGUAGE", country);
    }

    public static String getSP_LANGUAGE() {
        return MMKV.mmkvWithID("app").decodeString("SP_LANGUAGE", "");
    }

    public static void setSP_COUNTRY(String country) {
        MMKV.mmkvWithID("app").encode("SP_COUNTRY", country);
    }

    public static String getSP_COUNTRY() {
        return MMKV.mmkvWithID("app").decodeString("SP_COUNTRY", "");
    }

    public static void setTransTime(int dual_type,int transTime) {
        // One value per dual_type, appended with no separator; the getter returns 0 when nothing
        // is stored.
        MMKV.mmkvWithID("app").encode("TransTime"+dual_type, transTime);
    }

    public static int getTransTime(int dual_type) {
        return MMKV.mmkvWithID("app").decodeInt("TransTime"+dual_type,0);
    }

    // 保存连接过的 AI 设备信息
    public static void setConnectAiDevice(ConnectAiDeviceBean aiDeviceBean) {
        // The bean is stored as a JSON string made by fastjson, and getConnectAiDevice parses that
        // string back into the same class.
        MMKV.mmkvWithID("app").encode("ConnectAiDeviceBean",JSON.toJSONString(aiDeviceBean));
    }

    public static ConnectAiDeviceBean getConnectAiDevice() {
        String connectAiDeviceBeanJson = MMKV.mmkvWithID("app").decodeString("ConnectAiDeviceBean", "");
        ConnectAiDeviceBean connectAiDeviceBean;
        // Any exception from parsing, such as a malformed stored string, is caught and turned into
        // null, so parse failures never reach the caller, who must handle null.
        try {
            connectAiDeviceBean = JSON.parseObject(connectAiDeviceBeanJson, ConnectAiDeviceBean.class);
        }catch (Exception e){
            connectAiDeviceBean = null;
        }
        return connectAiDeviceBean;
    }

    public static void setClickTrialDialog() {
        // One-way flag: only true is ever written here, and nothing in this class resets it except
        // clear().
        MMKV.mmkvWithID("app").putBoolean("isClickTrialDialog", true);
    }

    public static boolean isClickTrialDialog() {
      return  MMKV.mmkvWithID("app").decodeBool("isClickTrialDialog",false);
    }

    public static void setRecordSimultaneousShowDialog() {
        // Same one-way pattern: the flag is set to true once and is false only before that, or
        // after clear().
        MMKV.mmkvWithID("app").putBoolean("setRecordSimultaneousShowDialog", true);
    }

    public static boolean getRecordSimultaneousShowDialog() {
        return  MMKV.mmkvWithID("app").decodeBool("setRecordSimultaneousShowDialog",false);
    }

    public static void setVipType(String goodsType) {
        MMKV.mmkvWithID("app").encode("set_vip_type", goodsType);
    }
    public static String getVipType() {
        return MMKV.mmkvWithID("app").decodeString("set_vip_type", "");
    }

    public static void setVipTransTime(String time) {
        MMKV.mmkvWithID("app").encode("set_vip_trans_time", time);
    }
    public static String getVipTransTime() {
        return MMKV.mmkvWithID("app").decodeString("set_vip_trans_time", "");
    }

    public static void setMapUseHelpDialog() {
        // Another one-way flag that starts false and becomes true on the first call.
        MMKV.mmkvWithID("app").putBoolean("setMapUseHelpDialog", true);
    }

    public static boolean getMapUseHelpDialog() {
        return  MMKV.mmkvWithID("app").decodeBool("setMapUseHelpDialog",false);
    }

    public static void setToAiChat(boolean status) {
        // Unlike the one-way flags above, this one takes the value to store, so it can be turned
        // back off.
        MMKV.mmkvWithID("app").putBoolean("set_to_ai_chat", status);
    }

    public static boolean getToAiChat() {
        return  MMKV.mmkvWithID("app").decodeBool("set_to_ai_chat",false);
    }

    public static void putOtaDeviceAddress(String address) {
        // The getter returns an empty string when no address has been stored.
        MMKV.mmkvWithID("app").encode("OTA_DEVICE_ADDRESS", address);
    }

    public static String getOtaDeviceAddress() {
        return MMKV.mmkvWithID("app").decodeString("OTA_DEVICE_ADDRESS", "");
    }

    public static void putOemJsonString(String userOemInfoKey, String jsonString) {
        // As with putJsonFormatEntityByKey, the caller supplies the whole key, so it shares the
        // namespace of the "app" store.
        MMKV.mmkvWithID("app").encode(userOemInfoKey,jsonString);
    }

    public static String getOemJsonString(String userOemInfoKey) {
        return MMKV.mmkvWithID("app").decodeString(userOemInfoKey, "");
    }
}
