// Stand-in for the Kuaishou SDK's scene: which content position (pos id) is asked for, and how wide.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private int width;

    KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public void setWidth(int width) {
        this.width = width;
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
