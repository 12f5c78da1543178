package core.base.views.gallery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a comment and its text, passed to the gallery screen as a Serializable extra.
 */
public class CommentGalleryContainer implements Serializable {

    public ArrayList<String> photoUrls;
    public String comment;

    public CommentGalleryContainer(List<String> photoUrls, String comment) {
        this.photoUrls = photoUrls == null ? new ArrayList<String>() : new ArrayList<String>(photoUrls);
        this.comment = comment;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public String getComment() {
        return comment;
    }
}
