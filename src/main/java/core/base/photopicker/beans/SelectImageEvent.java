package core.base.photopicker.beans;

import java.util.List;

/**
 * EventBus event with the images picked in PhotoPickerAty_Mdd. tag and flag are both the tag the
 * picker was started with; mediaList and mediaBeans are both the picked images.
 */
public class SelectImageEvent {

    public String tag;
    public String flag;
    public List<MediaBean> mediaList;
    public List<MediaBean> mediaBeans;

    public SelectImageEvent(String tag, List<MediaBean> mediaList) {
        this.tag = tag;
        this.flag = tag;
        this.mediaList = mediaList;
        this.mediaBeans = mediaList;
    }
}
