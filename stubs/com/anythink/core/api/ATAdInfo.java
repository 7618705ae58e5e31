package com.anythink.core.api;

/** Stand-in for TopOn's ATAdInfo: what a stand-in ad reports when it is shown or tapped. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getAdsourceId() {
        return "stub";
    }

    public String getTopOnPlacementId() {
        return placementId;
    }
}
