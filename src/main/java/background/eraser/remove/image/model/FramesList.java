/*
 * Holds a frame image and its name, both as package-private Strings.
 */
package background.eraser.remove.image.model;

public class FramesList {
    String frame_image;
    String frame_image_name ;

    public String getFrame_image() {
        return frame_image;
    }

    public void setFrame_image(String frame_image) {
        this.frame_image = frame_image;
    }

    public String getFrame_image_name() {
        return frame_image_name;
    }

    public void setFrame_image_name(String frame_image_name) {
        this.frame_image_name = frame_image_name;
    }

    /**
     * Sets only the image, so the name stays null until setFrame_image_name is called.
     */
    public FramesList(String frame_image) {
        this.frame_image = frame_image;

    }
}
