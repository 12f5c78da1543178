/*
 * Holds one row of the sign-with-ad list: its title, the ad id to load, the button label, and
 * whether the row is drawn as enabled.
 */
package com.zennerel.client.home.signwithad;

public class RewardVideoBean {
    public String title;
    public String adId;
    public String buttonText;
    /**
     * Read only by the adapter to choose the button background; clicks are gated by the fragment's
     * canSignAd.
     */
    public boolean enabled;

    public RewardVideoBean(String title, String adId, String buttonText, boolean enabled) {
        this.title = title;
        this.adId = adId;
        this.buttonText = buttonText;
        this.enabled = enabled;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getAdId() {
        return adId;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
