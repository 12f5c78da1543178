// Stand-in for the AnyThink native SDK's CustomNativeAd (com.anythink.nativead.unitgroup.api):
// the material of one native ad (texts, image urls, rating) and its views.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CustomNativeAd {

    private String adChoiceIconUrl;
    private String adFrom;
    private String callToActionText;
    private String descriptionText;
    private String iconImageUrl;
    private List<String> imageUrlList;
    private String mainImageUrl;
    private Double starRating;
    private String title;
    private String videoUrl;
    private Map<String, Object> networkInfoMap = new HashMap<>();
    private View.OnClickListener dislikeListener;

    public void bindDislikeListener(View.OnClickListener listener) {
        dislikeListener = listener;
    }

    public void clear(View view) {
    }

    public void destroy() {
        dislikeListener = null;
    }

    public View getAdIconView() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdMediaView(Object... objects) {
        return null;
    }

    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
    }

    public void prepare(View view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public void setAdChoiceIconUrl(String adChoiceIconUrl) {
        this.adChoiceIconUrl = adChoiceIconUrl;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    public void setNetworkInfoMap(Map<String, Object> networkInfoMap) {
        this.networkInfoMap = networkInfoMap;
    }
}
