/*
 * Holds the data of one listed app: names, store links, package and application ids, logo, push
 * key, creation date, group id and a nested array of further entries. It has no constructor of its
 * own, so a new instance has every field null and is filled only through its setters. The getters
 * return the stored values unchanged.
 */
package background.eraser.remove.image.model;

public class App_list {
    private String app_name;
    private String appstore_link;
    private String package_name;
    private String application_id;
    private String playstore_link;
    private String logo;
    private String firebase_push_key;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String create_date;
    private String group_id;
    private More_app_list[] more_app_list;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFirebase_push_key() {
        return firebase_push_key;
    }

    public void setFirebase_push_key(String firebase_push_key) {
        this.firebase_push_key = firebase_push_key;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getPlaystore_link() {
        return playstore_link;
    }

    public void setPlaystore_link(String playstore_link) {
        this.playstore_link = playstore_link;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Returns the stored array itself, so changing an element through it also changes this object.
     * The value is null until setMore_app_list is called.
     */
    public More_app_list[] getMore_app_list() {
        return more_app_list;
    }

    public void setMore_app_list(More_app_list[] more_app_list) {
        this.more_app_list = more_app_list;
    }

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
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
}
