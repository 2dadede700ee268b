/*
 * Carries the content of one banner: app name and ids, store links, banner and logo values, and
 * text and background colours for an install button and a close button. It is a plain holder with
 * a default constructor, so every field is null until its setter runs. No value is checked,
 * trimmed or converted.
 */
package background.eraser.remove.image.model;

public class Banner_details {
    private String app_name;
    private String appstore_link;
    private String app_key;
    private String application_id;
    private String package_name;
    private String playstore_link;
    private String banner;
    private String logo;
    /**
     * The four colour fields are Strings, not ints, so whoever draws the banner must parse them
     * and handle null or malformed text itself.
     */
    private String install_text_clr;
    private String install_btn_background_clr;
    private String close_text_clr;
    private String close_btn_background_clr;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Getters and setters are not in field order, but each pair still reads and writes only its
     * own field, with no side effects.
     */
    public String getClose_text_clr() {
        return close_text_clr;
    }

    public void setClose_text_clr(String close_text_clr) {
        this.close_text_clr = close_text_clr;
    }

    public String getPlaystore_link() {
        return playstore_link;
    }

    public void setPlaystore_link(String playstore_link) {
        this.playstore_link = playstore_link;
    }

    public String getInstall_btn_background_clr() {
        return install_btn_background_clr;
    }

    public void setInstall_btn_background_clr(String install_btn_background_clr) {
        this.install_btn_background_clr = install_btn_background_clr;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public String getInstall_text_clr() {
        return install_text_clr;
    }

    public void setInstall_text_clr(String install_text_clr) {
        this.install_text_clr = install_text_clr;
    }

    public String getClose_btn_background_clr() {
        return close_btn_background_clr;
    }

    public void setClose_btn_background_clr(String close_btn_background_clr) {
        this.close_btn_background_clr = close_btn_background_clr;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getAppstore_link() {
        return appstore_link;
    }

    public void setAppstore_link(String appstore_link) {
        this.appstore_link = appstore_link;
    }

    /**
     * Returns the banner value as stored, which is null if it was never set.
     */
    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
