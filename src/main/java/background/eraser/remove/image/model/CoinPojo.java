/*
 * Holds the reply to the deviceregistration call declared in RequestInterface. It has a status and
 * message, per-platform project ids, flags and ids for banner, interstitial, native and large
 * native ads, page-level ad settings, version and compulsory settings, a coin value, a user id, a
 * link and a nested Banner_details. Almost every value is a String, including ones that read as
 * flags, counts or times, so callers must parse them and decide what a null or unexpected text
 * means. Most settings come in android_ and ios_ pairs; this class never picks one by platform, so
 * the caller makes that choice.
 */
package background.eraser.remove.image.model;

/**
 * Has only the implicit no-argument constructor, so a new instance has all forty-one fields null,
 * and nothing is validated when they are set.
 */
public class CoinPojo {

    /**
     * Text status of the reply. No success value is defined or checked here, so comparing it is
     * left to the caller.
     */
    private String status;
    private String message;
    /**
     * Project ids and device fields are kept as Strings and are never compared or used inside this
     * class.
     */
    private String android_project_id;
    private String ios_project_id;
    private String device_unique_id;
    private String device_token;
    /**
     * Show flags such as this one are Strings, not booleans, so the caller must compare text, and
     * the caller must also choose a default for a null flag.
     */
    private String android_is_banner_ads_show;
    private String ios_is_banner_ads_show;
    /**
     * The only ad id here without an android_ or ios_ prefix, so it is a single value with no
     * platform pair.
     */
    private String startup_ads_id;
    private String android_is_interstitial_ads_show;
    private String ios_is_interstitial_ads_show;
    private String android_intrestialad_id;
    private String ios_intrestialad_id;
    private String android_ads_show_image_page;
    private String ios_ads_show_image_page;
    private String android_ads_show_video_page;
    private String ios_ads_show_video_page;
    /**
     * Ad unit ids are stored as given, one for each platform and ad kind; a null or empty id is
     * not rejected here.
     */
    private String android_nativead_id;
    private String ios_nativead_id;
    private String android_bannerad_id;
    private String ios_bannerad_id;
    private String android_is_large_native_ads_show;
    private String ios_is_large_native_ads_show;
    /**
     * The only nested object. It stays null until it is set, so check it before reading its
     * fields.
     */
    private Banner_details banner_details;
    private String android_large_native_ads_id;
    private String ios_large_native_ads_id;
    /**
     * A time kept as text with no unit recorded here. Parse it before use, and pick a fallback for
     * null or non-numeric input.
     */
    private String android_ad_loading_time;
    private String ios_ad_loading_time;
    /**
     * The no_object and lnative_no_object fields are plain Strings like the rest, and nothing in
     * this class ties them to the ads_show page fields.
     */
    private String android_no_object_image_page;
    private String android_no_object_video_page;
    private String ios_no_object_image_page;
    private String ios_no_object_video_page;
    private String android_lnative_no_object_image_page;
    private String ios_lnative_no_object_image_page;
    /**
     * Version codes are Strings, so comparing them as text fails for numbers of different length:
     * "9" sorts after "10". Parse both to integers before comparing.
     */
    private String android_version_code;
    private String ios_version_code;
    /**
     * The coin value is text here, while deviceregistration sends coins as an int. A caller moving
     * between the two must parse this value and handle null or non-numeric input, for example by
     * calling Integer.parseInt inside a try.
     */
    private String coin;
    private String blend_user_id;
    /**
     * Like the ad flags, these compulsory markers are text and carry no meaning inside this class.
     */
    private String android_is_compulsory;
    private String ios_is_compulsory;
    /**
     * Kept as raw text; nothing here checks that it is a well-formed link.
     */
    private String youtube_link;

    /**
     * Accessors are not in field order. Each getter returns its own field, and each setter
     * overwrites only that field, with no checks or side effects.
     */
    public String getAndroid_ads_show_image_page() {
        return android_ads_show_image_page;
    }

    public void setAndroid_ads_show_image_page(String android_ads_show_image_page) {
        this.android_ads_show_image_page = android_ads_show_image_page;
    }

    public String getAndroid_nativead_id() {
        return android_nativead_id;
    }

    public void setAndroid_nativead_id(String android_nativead_id) {
        this.android_nativead_id = android_nativead_id;
    }

    public String getAndroid_lnative_no_object_image_page() {
        return android_lnative_no_object_image_page;
    }

    public void setAndroid_lnative_no_object_image_page(String android_lnative_no_object_image_page) {
        this.android_lnative_no_object_image_page = android_lnative_no_object_image_page;
    }

    public String getIos_ads_show_video_page() {
        return ios_ads_show_video_page;
    }

    public void setIos_ads_show_video_page(String ios_ads_show_video_page) {
        this.ios_ads_show_video_page = ios_ads_show_video_page;
    }

    public String getIos_no_object_image_page() {
        return ios_no_object_image_page;
    }

    public void setIos_no_object_image_page(String ios_no_object_image_page) {
        this.ios_no_object_image_page = ios_no_object_image_page;
    }

    public String getAndroid_ads_show_video_page() {
        return android_ads_show_video_page;
    }

    public void setAndroid_ads_show_video_page(String android_ads_show_video_page) {
        this.android_ads_show_video_page = android_ads_show_video_page;
    }

    public String getIos_bannerad_id() {
        return ios_bannerad_id;
    }

    public void setIos_bannerad_id(String ios_bannerad_id) {
        this.ios_bannerad_id = ios_bannerad_id;
    }

    public String getIos_no_object_video_page() {
        return ios_no_object_video_page;
    }

    public void setIos_no_object_video_page(String ios_no_object_video_page) {
        this.ios_no_object_video_page = ios_no_object_video_page;
    }

    /**
     * Returns the raw text; compare it as shown in the note on the version code fields.
     */
    public String getAndroid_version_code() {
        return android_version_code;
    }

    public void setAndroid_version_code(String android_version_code) {
        this.android_version_code = android_version_code;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getDevice_unique_id() {
        return device_unique_id;
    }

    public void setDevice_unique_id(String device_unique_id) {
        this.device_unique_id = device_unique_id;
    }

    public String getIos_nativead_id() {
        return ios_nativead_id;
    }

    public void setIos_nativead_id(String ios_nativead_id) {
        this.ios_nativead_id = ios_nativead_id;
    }

    public String getAndroid_project_id() {
        return android_project_id;
    }

    public void setAndroid_project_id(String android_project_id) {
        this.android_project_id = android_project_id;
    }

    public String getAndroid_no_object_video_page() {
        return android_no_object_video_page;
    }

    public void setAndroid_no_object_video_page(String android_no_object_video_page) {
        this.android_no_object_video_page = android_no_object_video_page;
    }

    /**
     * Returns null when no loading time was set, in which case the caller's fallback applies.
     */
    public String getAndroid_ad_loading_time() {
        return android_ad_loading_time;
    }

    public void setAndroid_ad_loading_time(String android_ad_loading_time) {
        this.android_ad_loading_time = android_ad_loading_time;
    }

    public String getAndroid_no_object_image_page() {
        return android_no_object_image_page;
    }

    public void setAndroid_no_object_image_page(String android_no_object_image_page) {
        this.android_no_object_image_page = android_no_object_image_page;
    }

    public String getAndroid_bannerad_id() {
        return android_bannerad_id;
    }

    public void setAndroid_bannerad_id(String android_bannerad_id) {
        this.android_bannerad_id = android_bannerad_id;
    }

    public String getAndroid_large_native_ads_id() {
        return android_large_native_ads_id;
    }

    public void setAndroid_large_native_ads_id(String android_large_native_ads_id) {
        this.android_large_native_ads_id = android_large_native_ads_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the coin text unchanged, so a value such as "25" must still be parsed to 25 before
     * any arithmetic.
     */
    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getAndroid_is_banner_ads_show() {
        return android_is_banner_ads_show;
    }

    public void setAndroid_is_banner_ads_show(String android_is_banner_ads_show) {
        this.android_is_banner_ads_show = android_is_banner_ads_show;
    }

    public String getIos_lnative_no_object_image_page() {
        return ios_lnative_no_object_image_page;
    }

    public void setIos_lnative_no_object_image_page(String ios_lnative_no_object_image_page) {
        this.ios_lnative_no_object_image_page = ios_lnative_no_object_image_page;
    }

    public String getIos_project_id() {
        return ios_project_id;
    }

    public void setIos_project_id(String ios_project_id) {
        this.ios_project_id = ios_project_id;
    }

    public String getAndroid_is_large_native_ads_show() {
        return android_is_large_native_ads_show;
    }

    public void setAndroid_is_large_native_ads_show(String android_is_large_native_ads_show) {
        this.android_is_large_native_ads_show = android_is_large_native_ads_show;
    }

    /**
     * Returns the same Banner_details object that is stored, so changes made through it show up in
     * this reply.
     */
    public Banner_details getBanner_details() {
        return banner_details;
    }

    /**
     * Replaces the stored reference; passing null clears the banner details.
     */
    public void setBanner_details(Banner_details banner_details) {
        this.banner_details = banner_details;
    }

    public String getBlend_user_id() {
        return blend_user_id;
    }

    public void setBlend_user_id(String blend_user_id) {
        this.blend_user_id = blend_user_id;
    }

    public String getIos_is_interstitial_ads_show() {
        return ios_is_interstitial_ads_show;
    }

    public void setIos_is_interstitial_ads_show(String ios_is_interstitial_ads_show) {
        this.ios_is_interstitial_ads_show = ios_is_interstitial_ads_show;
    }

    public String getIos_intrestialad_id() {
        return ios_intrestialad_id;
    }

    public void setIos_intrestialad_id(String ios_intrestialad_id) {
        this.ios_intrestialad_id = ios_intrestialad_id;
    }

    public String getIos_ads_show_image_page() {
        return ios_ads_show_image_page;
    }

    public void setIos_ads_show_image_page(String ios_ads_show_image_page) {
        this.ios_ads_show_image_page = ios_ads_show_image_page;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAndroid_is_compulsory() {
        return android_is_compulsory;
    }

    public void setAndroid_is_compulsory(String android_is_compulsory) {
        this.android_is_compulsory = android_is_compulsory;
    }

    public String getIos_is_banner_ads_show() {
        return ios_is_banner_ads_show;
    }

    public void setIos_is_banner_ads_show(String ios_is_banner_ads_show) {
        this.ios_is_banner_ads_show = ios_is_banner_ads_show;
    }

    public String getIos_is_large_native_ads_show() {
        return ios_is_large_native_ads_show;
    }

    public void setIos_is_large_native_ads_show(String ios_is_large_native_ads_show) {
        this.ios_is_large_native_ads_show = ios_is_large_native_ads_show;
    }

    public String getIos_large_native_ads_id() {
        return ios_large_native_ads_id;
    }

    public void setIos_large_native_ads_id(String ios_large_native_ads_id) {
        this.ios_large_native_ads_id = ios_large_native_ads_id;
    }

    public String getAndroid_intrestialad_id() {
        return android_intrestialad_id;
    }

    public void setAndroid_intrestialad_id(String android_intrestialad_id) {
        this.android_intrestialad_id = android_intrestialad_id;
    }

    public String getIos_version_code() {
        return ios_version_code;
    }

    public void setIos_version_code(String ios_version_code) {
        this.ios_version_code = ios_version_code;
    }

    public String getIos_is_compulsory() {
        return ios_is_compulsory;
    }

    public void setIos_is_compulsory(String ios_is_compulsory) {
        this.ios_is_compulsory = ios_is_compulsory;
    }

    public String getAndroid_is_interstitial_ads_show() {
        return android_is_interstitial_ads_show;
    }

    public void setAndroid_is_interstitial_ads_show(String android_is_interstitial_ads_show) {
        this.android_is_interstitial_ads_show = android_is_interstitial_ads_show;
    }

    public String getIos_ad_loading_time() {
        return ios_ad_loading_time;
    }

    public void setIos_ad_loading_time(String ios_ad_loading_time) {
        this.ios_ad_loading_time = ios_ad_loading_time;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public void setYoutube_link(String youtube_link) {
        this.youtube_link = youtube_link;
    }

    /**
     * Returns the single unprefixed ad id; there is no platform-specific variant to fall back to.
     */
    public String getStartup_ads_id() {
        return startup_ads_id;
    }

    public void setStartup_ads_id(String startup_ads_id) {
        this.startup_ads_id = startup_ads_id;
    }
}
