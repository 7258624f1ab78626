/* Stand-in for the vivo ad SDK: what a rewarded video request asks for. */
package com.vivo.mobilead.video;

public class VideoAdParams {
    public String positionId;

    public static class Builder {
        private final VideoAdParams params = new VideoAdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public VideoAdParams build() {
            return params;
        }
    }
}
