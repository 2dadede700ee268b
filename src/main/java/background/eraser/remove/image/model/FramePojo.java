package background.eraser.remove.image.model;

/**
 * Reply to searchFrames. Field names are the JSON keys; status "1" carries the matching frames.
 */
public class FramePojo {
    private String status;
    private String message;
    /**
     * This stays null when the reply carries no frame_list, so check status before reading it.
     */
    private Frame_list[] frame_list;

    /**
     * The status is a string, so compare it with "1" and not with a number.
     */
    public String getStatus() {
        return status;
    }

    public Frame_list[] getFrame_list() {
        return frame_list;
    }
}
