package background.eraser.remove.image.model;

/**
 * One app of the more-apps list, named after the JSON keys of the reply.
 */
public class More_app_list {
    /**
     * There are no setters, so the values come only from the reply.
     */
    private String app_name;
    private String package_name;
    private String logo;

    public String getApp_name() {
        return app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getLogo() {
        return logo;
    }
}
