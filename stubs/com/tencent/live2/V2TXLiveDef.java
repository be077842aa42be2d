// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLiveDef: the nested types the project names.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveMode {
        TXLiveMode_RTMP
    }

    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution1920x1080
    }

    public enum V2TXLiveVideoResolutionMode {
        V2TXLiveVideoResolutionModeLandscape,
        V2TXLiveVideoResolutionModePortrait
    }

    public enum V2TXLiveMirrorType {
        V2TXLiveMirrorTypeAuto,
        V2TXLiveMirrorTypeEnable
    }

    // No push ever starts (the licence is refused), so no status is reported.
    public enum V2TXLivePushStatus {
    }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;
        public V2TXLiveVideoResolutionMode videoResolutionMode =
                V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution videoResolution) {
            this.videoResolution = videoResolution;
        }
    }

    public static class V2TXLivePusherStatistics {
    }

    public static class V2TXLiveVideoFrame {
    }
}
