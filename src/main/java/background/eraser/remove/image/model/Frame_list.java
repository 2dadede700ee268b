/*
 * Holds one frame record with its id, group id, order, app id, image name and image. All six are
 * set together through the only constructor, and each can then be changed on its own through its
 * setter.
 */
package background.eraser.remove.image.model;

public class Frame_list {
    private String frame_id;
    private String group_id;
    /**
     * Order is kept as text, so sorting frames on it directly puts "10" before "9"; parse it to an
     * int for numeric order.
     */
    private String ord;
    private String app_id;
    private String frame_img_name;
    private String frame_img;

    /**
     * There is no no-argument constructor, so every instance needs all six values up front, and
     * null values are stored as given.
     */
    public Frame_list(String frame_id, String group_id, String ord, String app_id, String frame_img_name, String frame_img) {
        this.frame_id = frame_id;
        this.group_id = group_id;
        this.ord = ord;
        this.app_id = app_id;
        this.frame_img_name = frame_img_name;
        this.frame_img = frame_img;
    }

    public String getFrame_id() {
        return frame_id;
    }

    public void setFrame_id(String frame_id) {
        this.frame_id = frame_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getFrame_img_name() {
        return frame_img_name;
    }

    public void setFrame_img_name(String frame_img_name) {
        this.frame_img_name = frame_img_name;
    }

    public String getFrame_img() {
        return frame_img;
    }

    public void setFrame_img(String frame_img) {
        this.frame_img = frame_img;
    }
}
