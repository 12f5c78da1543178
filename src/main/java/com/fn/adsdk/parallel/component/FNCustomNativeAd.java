/*
 * Adapts a CustomNativeAd to the BaseNativeAd type by holding it and forwarding every call to it.
 * Getters return whatever the wrapped ad currently holds, and setters write straight into it. The
 * wrapper keeps no state beyond the reference, so its content and view preparation all live in the
 * wrapped object. FNativeAd creates a fresh wrapper on each render callback and passes it to an
 * FNativeAdRender.
 */
package com.fn.adsdk.parallel.component;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fn.adsdk.base.BaseNativeAd;

import java.util.List;
import java.util.Map;

public final class FNCustomNativeAd extends BaseNativeAd {

  /**
   * Public and not final, so any caller can reassign these key strings at run time.
   */
  public static String autoPlayKey = "is_auto_play";
  public static String adNumKey = "ad_num";

  /**
   * Single delegate for all methods; the constructor stores it without a null check, so a null
   * here makes every later call throw NullPointerException.
   */
  public final CustomNativeAd nativeAd;

  public FNCustomNativeAd(CustomNativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  @Override public void bindDislikeListener(View.OnClickListener listener) {
    nativeAd.bindDislikeListener(listener);
  }

  @Override public void clear(View view) {
    nativeAd.clear(view);
  }

  @Override public void destroy() {
    nativeAd.destroy();
  }

  public final String getAdChoiceIconUrl() {
    return nativeAd.getAdChoiceIconUrl();
  }

  public String getAdFrom() {
    return nativeAd.getAdFrom();
  }

  @Override public View getAdIconView() {
    return nativeAd.getAdIconView();
  }

  public Bitmap getAdLogo() {
    return nativeAd.getAdLogo();
  }

  /**
   * The varargs array is passed on as-is, so the wrapped ad receives the same arguments in the
   * same order, for example a container and its width.
   */
  @Override public View getAdMediaView(Object... view) {
    return nativeAd.getAdMediaView(view);
  }

  public String getCallToActionText() {
    return nativeAd.getCallToActionText();
  }

  @Override public ViewGroup getCustomAdContainer() {
    return nativeAd.getCustomAdContainer();
  }

  public String getDescriptionText() {
    return nativeAd.getDescriptionText();
  }

  public String getIconImageUrl() {
    return nativeAd.getIconImageUrl();
  }

  public final List<String> getImageUrlList() {
    return nativeAd.getImageUrlList();
  }

  public String getMainImageUrl() {
    return nativeAd.getMainImageUrl();
  }

  @Override public Map<String, Object> getNetworkInfoMap() {
    return nativeAd.getNetworkInfoMap();
  }

  public final Double getStarRating() {
    return nativeAd.getStarRating();
  }

  public String getTitle() {
    return nativeAd.getTitle();
  }

  public final String getVideoUrl() {
    return nativeAd.getVideoUrl();
  }

  @Override public boolean isNativeExpress() {
    return nativeAd.isNativeExpress();
  }

  @Override public void onPause() {
    nativeAd.onPause();
  }

  @Override public void onResume() {
    nativeAd.onResume();
  }

  /**
   * Both prepare overloads forward unchanged; the second also passes the views that should respond
   * to clicks.
   */
  @Override public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
    nativeAd.prepare(view, layoutParams);
  }

  @Override public void prepare(View view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
    nativeAd.prepare(view, clickViews, layoutParams);
  }

  /**
   * Setters change the wrapped ad itself, so the new values are seen by any other code that holds
   * the same CustomNativeAd.
   */
  public final void setAdChoiceIconUrl(String s) {
    nativeAd.setAdChoiceIconUrl(s);
  }

  public final void setAdFrom(String s) {
    nativeAd.setAdFrom(s);
  }

  public final void setCallToActionText(String s) {
    nativeAd.setCallToActionText(s);
  }

  public final void setDescriptionText(String s) {
    nativeAd.setDescriptionText(s);
  }

  public final void setIconImageUrl(String s) {
    nativeAd.setIconImageUrl(s);
  }

  public final void setImageUrlList(List<String> list) {
    nativeAd.setImageUrlList(list);
  }

  public final void setMainImageUrl(String s) {
    nativeAd.setMainImageUrl(s);
  }

  @Override public void setNetworkInfoMap(Map<String, Object> map) {
    nativeAd.setNetworkInfoMap(map);
  }

  public final void setStarRating(Double aDouble) {
    nativeAd.setStarRating(aDouble);
  }

  public final void setTitle(String s) {
    nativeAd.setTitle(s);
  }

  public final void setVideoUrl(String s) {
    nativeAd.setVideoUrl(s);
  }

}
