package background.eraser.remove.image.model;

/**
 * Reply to getApps. Field names are the JSON keys; status "1" carries the list in app_list.
 */
public class MoreAppPojo {
    private String status;
    private String message;
    /**
     * This is one object, unlike FramePojo's frame_list, which is an array.
     */
    private App_list app_list;

    public String getStatus() {
        return status;
    }

    public App_list getApp_list() {
        return app_list;
    }
}
