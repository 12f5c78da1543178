// Stand-in for the Kuaishou content SDK's KsScene (com.kwad.sdk.api): the position id of a page.
package com.kwad.sdk.api;

public class KsScene {

    public final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
