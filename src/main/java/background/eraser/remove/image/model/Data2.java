package background.eraser.remove.image.model;

/**
 * One cell of the vertical menu: the drawable resource id of its picture, read directly.
 */
public class Data2 {
    /**
     * Left at 0 when never set. The vertical menu then shows the logo in its place, as PartsTest
     * checks.
     */
    public int imageId;
}
