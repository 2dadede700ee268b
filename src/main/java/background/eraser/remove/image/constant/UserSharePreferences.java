/*
 * Stores settings and user, driver, ad-unit, notification, coin and timing values as key/value
 * pairs in the default SharedPreferences of the Context passed to each method. Every method
 * fetches those preferences again into the static field sp before using them, so no call depends
 * on an earlier one. Writers persist with apply(), except clearData, which uses commit(). Getters
 * fall back when a key is missing: "" for text, false for flags, and 0 or -1 for numbers.
 */
package background.eraser.remove.image.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserSharePreferences {

    /**
     * These strings are the names actually stored on the device. Changing one leaves values saved
     * under the old name unreadable by these methods.
     */
    private static final String IS_LANGUAGE_SET = "is_language_set";
    private static final String LANGUAGE_SET = "language";

    private static final String USER_DATA = "user_login";
    private static final String USER_ID = "id";
    private static final String USER_NAME = "name";
    private static final String USER_PASSWORD = "password";
    private static final String USER_ADDRESS = "address";
    private static final String USER_PROFILE_IMAGE = "image";
    private static final String USER_EMAIL = "email";
    private static final String USER_MOBILE = "mobile";
    private static final String USER_COINS = "coins";
    private static final String PLAY_URI = "play_uri";
    private static final String IMAGE_URI = "image_uri";

    private static final String TOKEN_ID = "token";
    private static final String FB_TOKEN = "fbToken";
    private static final String FB_IMAGE = "fbimage";
    private static final String PF = "horoscope";
    private static final String DEVICE_TOKEN = "devicetoken";

    private static final String DRIVER_ID = "driver_id";
    private static final String DRIVER_NAME = "driver_name";
    private static final String DRIVER_NUMBER = "driver_number";
    private static final String DRIVER_ADDRESS = "driver_address";
    private static final String DRIVER_TRUCK_NUMBER = "truck_number";
    private static final String DRIVER_LATITUDE = "driver_latitude";
    private static final String DRIVER_LONGITUDE = "driver_longitude";
    private static final String DRIVER_PROFILE_IMAGE = "driver_image";

    private static final String BANNER_ID = "banner_id";
    /**
     * The stored key differs from the constant's name. Readers must go through this constant
     * rather than a key inferred from the name.
     */
    private static final String STARTAPP_ID = "woman_traditional_startup_ads_id";
    private static final String INTERSTITAL_ID = "interstital_id";
    private static final String NATIVE_ID = "native_id";

    private static final String NOTIFICATION_SOUND = "notification_sound";
    private static final String NOTIFICATION_SOUND_NAME = "notification_sound_name";
    private static final String BTN_NOTIFICATION = "notification";
    private static final String BTN_VIBRATE = "vibrate";

    private static final String IS_LOGIN = "is_login";
    private static final String IS_SOCIAL_MEDIA = "is_social_media";
    private static final String NOTIFICATION_ID = "notification_id";

    private static final String FIRST_TIME = "firsttime";
    private static final String ADS_LOADING_TIME = "ads_loading_time";
    /**
     * This key is shared only by setRewardValueAfterAd and getRewardValueAfterAd. Its text does
     * not follow the constant's name.
     */
    private static final String REWARD_VALUE_AFTER_AD = "android_lnative_no_object_image_page";

    private static final String EDIT_ADS_LOADING_TIME = "android_no_object_video_page";

    /**
     * This field is shared by all instances and is overwritten on every call. It holds no state
     * that a later call relies on.
     */
    private static SharedPreferences sp;

    /**
     * clear() removes every key in the default preferences file, including keys this class does
     * not define. commit() writes synchronously before returning.
     */
    public void clearData(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().clear().commit();
    }

    /**
     * The flag is stored as a string, not a boolean. getIsLanguageSet returns "" until a value is
     * written.
     */
    public void setIsLanguageSet(Context context, String is_set) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(IS_LANGUAGE_SET, is_set).apply();
    }

    public String getIsLanguageSet(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(IS_LANGUAGE_SET, "");
    }

    public void setLanguageSet(Context context, String language) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(LANGUAGE_SET, language).apply();
    }

    /**
     * getIsFirstTime defaults to false, so a fresh install reads false until this is called.
     */
    public void setIsFirstTime(Context context, boolean firsttime) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(FIRST_TIME, firsttime).apply();
    }

    public boolean getIsFirstTime(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(FIRST_TIME, false);
    }

    /**
     * USER_NAME is always written as a fixed title string, and the userName argument is not read.
     * Each apply() on the shared editor persists the puts made so far, so all three keys end up
     * saved.
     */
    public void setUserDetails(Context context, String userId, String userName, String tokenId) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_ID, userId).apply();
        editor.putString(USER_NAME, "Background Eraser : Remove Background From Image").apply();
        editor.putString(TOKEN_ID, tokenId).apply();
    }

    public void setUserId(Context context, String user_id) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(USER_ID, user_id).apply();
    }

    public void setUserName(Context context, String user_Name) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(USER_NAME, user_Name).apply();
    }

    public void setImageUri(Context context, String imageUri) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(IMAGE_URI, imageUri).apply();
    }


    /**
     * The banner, interstitial and native ad IDs are plain strings. Their getters return "" when
     * nothing was stored, so callers need to check for empty.
     */
    public void setBannerId(Context context, String bannerId) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(BANNER_ID, bannerId).apply();
    }


    public void setInterstitalId(Context context, String inteId) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(INTERSTITAL_ID, inteId).apply();
    }

    public void setNativeId(Context context, String nativeId) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(NATIVE_ID, nativeId).apply();
    }

    public String getBannerId(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(BANNER_ID, "");
    }


    public String getInterstitalId(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(INTERSTITAL_ID, "");
    }

    public String getNativeId(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(NATIVE_ID, "");
    }

    public String getUserName(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(USER_NAME, "");
    }

    /**
     * Writes nine driver values through one editor. Each apply() persists what has been put so
     * far, so after the last call all nine keys hold the given values. A null argument makes that
     * key read back as the getter's default.
     */
    public void setDriverDetails(Context context, String id, String name, String number, String add, String truck,
                                 String latitude, String longitude, String notificationId, String profileImage) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DRIVER_ID, id).apply();
        editor.putString(DRIVER_NAME, name).apply();
        editor.putString(DRIVER_NUMBER, number).apply();
        editor.putString(DRIVER_ADDRESS, add).apply();
        editor.putString(DRIVER_TRUCK_NUMBER, truck).apply();
        editor.putString(NOTIFICATION_ID, notificationId).apply();
        editor.putString(DRIVER_LATITUDE, latitude).apply();
        editor.putString(DRIVER_LONGITUDE, longitude).apply();
        editor.putString(DRIVER_PROFILE_IMAGE, profileImage).apply();

    }

    /**
     * The image is stored under USER_PROFILE_IMAGE ("image"), not under FB_IMAGE.
     */
    public void setFbImage(Context context, String fbImage) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(USER_PROFILE_IMAGE, fbImage).apply();
    }

    /**
     * The notification sound and its display name are stored under separate keys. No getter for
     * either appears in this class.
     */
    public void setSound(Context context, String image) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(NOTIFICATION_SOUND, image).apply();
    }

    public void setSoundName(Context context, String image) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(NOTIFICATION_SOUND_NAME, image).apply();
    }


    /**
     * The notification and vibrate states are stored as ints under their own keys. The meaning of
     * each int is left to callers.
     */
    public void setNotificationState(Context context, int state) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt(BTN_NOTIFICATION, state).apply();
    }

    public void setVibrateState(Context context, int state) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt(BTN_VIBRATE, state).apply();
    }

    public void setDeviceToken(Context context, String v_code) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(DEVICE_TOKEN, v_code).apply();
    }

    /**
     * Returns "" until setDeviceToken has stored a value.
     */
    public String getDeviceToken(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        return sp.getString(DEVICE_TOKEN, "");
    }

    public String getUserId(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        return sp.getString(USER_ID, "");
    }

    /**
     * Joins the id, name and device token with no separator. For example, "12", "Ann" and "xyz"
     * give "12Annxyz". Missing keys add nothing, so the parts cannot be split back apart.
     */
    public String getUserDetails(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        return (sp.getString(USER_ID, "") + sp.getString(USER_NAME, "") + sp.getString(DEVICE_TOKEN, ""));
    }

    public String getLanguageSet(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(LANGUAGE_SET, "");
    }

    /**
     * This writes the same IS_LOGIN key as setIsLogin, so getIsLogin reports whichever of the two
     * was called last.
     */
    public void setLoginFb(Context context, boolean state) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(IS_LOGIN, state).apply();
    }


    /**
     * Coins are a plain int. getUserCoins returns 0 when nothing was stored.
     */
    public void setUserCoins(Context context, int coins) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt(USER_COINS, coins).apply();
    }

    public int getUserCoins(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(USER_COINS, 0);
    }

    public void setAdsLoadTime(Context context, int ads_time) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt(ADS_LOADING_TIME, ads_time).apply();
    }

    /**
     * The default of -1 lets callers tell "never set" apart from a stored 0.
     */
    public int getAdsLoadTime(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(ADS_LOADING_TIME, -1);
    }

    /**
     * getIsSocialMedia reads this flag back and defaults to false.
     */
    public void setIsScoialMedia(Context context, boolean state) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(IS_SOCIAL_MEDIA, state).apply();
    }

    public void setIsLogin(Context context, boolean state) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(IS_LOGIN, state).apply();
    }

    public boolean getIsLogin(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(IS_LOGIN, false);
    }

    public boolean getIsSocialMedia(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(IS_SOCIAL_MEDIA, false);
    }

    /**
     * Takes any key, so it shares a namespace with the fixed keys. For example, passing "coins"
     * overwrites the value that getUserCoins reads.
     */
    public void setIntPreference(Context context, String key, int value) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 when the key is absent, so an absent key cannot be told apart from a stored 0.
     */
    public int getIntPreference(Context context, String key) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(key, 0);
    }

    public String getPlayUri(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(PLAY_URI, "");
    }

    /**
     * The play URI is kept as a string. getPlayUri returns "" when it is unset.
     */
    public void setPlayUri(Context context, String uri) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(PLAY_URI, uri).apply();
    }

    public void setEditAdsLoadTime(Context context, int ads_time) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt(EDIT_ADS_LOADING_TIME, ads_time).apply();
    }

    /**
     * Like getAdsLoadTime, this returns -1 when unset, but it reads a separate key.
     */
    public int getEditAdsLoadTime(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(EDIT_ADS_LOADING_TIME, -1);
    }

    public void setRewardValueAfterAd(Context context, int ads_time) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt(REWARD_VALUE_AFTER_AD, ads_time).apply();
    }

    /**
     * The reward value defaults to 0, unlike the two load-time getters, which default to -1.
     */
    public int getRewardValueAfterAd(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(REWARD_VALUE_AFTER_AD, 0);
    }


    /**
     * Returns the ID stored under STARTAPP_ID, or "" if setStartAppId has not been called.
     */
    public String getStartAppId(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(STARTAPP_ID, "");
    }

    public void setStartAppId(Context context, String startID) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(STARTAPP_ID, startID).apply();
    }
}
