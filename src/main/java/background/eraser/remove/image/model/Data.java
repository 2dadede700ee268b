package background.eraser.remove.image.model;

/**
 * One cell of the effects strip: the drawable resource id of its picture.
 */
public class Data {
    /**
     * This value is fixed once built. To change a cell, the list gets a new Data, as PartsTest
     * does.
     */
    private int imageId;

    public Data(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }
}
