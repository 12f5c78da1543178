package core.base.photopicker.beans;

/**
 * EventBus event with one photo file (a cropped photo), the request code and the tag it was
 * asked for with.
 */
public class SelectPhotoEvent {

    public String path;
    public int requestCode;
    public String tag;

    public SelectPhotoEvent(String path, int requestCode, String tag) {
        this.path = path;
        this.requestCode = requestCode;
        this.tag = tag;
    }
}
