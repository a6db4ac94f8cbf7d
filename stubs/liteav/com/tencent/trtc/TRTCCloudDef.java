// Stand-in for LiteAV TRTCCloudDef (not served): TRTC constants and parameter classes. TRTC_QUALITY_POOR/BAD/
// VBAD/DOWN and VIDEO_RESOLUTION_MODE_* exist in no SDK version; the code uses them beside TRTC_QUALITY_Bad
// and TRTC_VIDEO_RESOLUTION_MODE_*, so they carry the same values.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;

    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTCSystemVolumeTypeVOIP = 2;

    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;
    public static final int TRTC_AUDIO_QUALITY_MUSIC = 3;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    public static final int TRTC_GSENSOR_MODE_DISABLE = 0;
    public static final int TRTC_GSENSOR_MODE_UIFIXLAYOUT = 2;

    /** Network quality, higher is worse: 3 poor, 4 bad, 5 very bad, 6 down. */
    public static final int TRTC_QUALITY_POOR = 3;
    public static final int TRTC_QUALITY_Bad = 4;
    public static final int TRTC_QUALITY_BAD = TRTC_QUALITY_Bad;
    public static final int TRTC_QUALITY_VBAD = 5;
    public static final int TRTC_QUALITY_DOWN = 6;

    public static final int TRTC_VIDEO_MIRROR_TYPE_ENABLE = 1;

    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int VIDEO_RESOLUTION_MODE_LANDSCAPE = TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
    public static final int VIDEO_RESOLUTION_MODE_PORTRAIT = TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String strRoomId;
        public int role = TRTCRoleAnchor;
        public String streamId;
        public String privateMapKey;
        public String businessInfo;

        public TRTCParams() {
        }

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }

        public TRTCParams(int sdkAppId, String userId, String userSig, String strRoomId, String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.strRoomId = strRoomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    /**
     * Empty in this stub, while the LiteAV class carries the measured results of a speed test.
     */
    public static class TRTCSpeedTestResult {
    }

    public static class TRTCRenderParams {
        public int fillMode = TRTC_VIDEO_RENDER_MODE_FILL;
        public int mirrorType;
    }

    /**
     * Fewer fields than the LiteAV class, which also has a minimum bitrate and a switch for
     * adjusting resolution.
     */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode = TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        public int videoFps;
        public int videoBitrate;
    }
}
