package com.belnerel.lib_live.common;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveDef;

/**
 * Listener for pusher events built on V2TXLiveDef types. There are no default methods, so an
 * implementer must provide all twelve, including the OpenGL and frame-processing hooks.
 * onProcessVideoFrame returns an int, whose meaning is left to the caller that invokes it.
 */
public interface LivPusherCallback {
    /**
     * 错误回调
     *
     * @param errorCode
     * @param errorMsg
     * @param extraInfo
     */
    void onError(int errorCode, String errorMsg, Bundle extraInfo);

    /**
     * 警告信息
     *
     * @param warningCode
     * @param warningMsg
     * @param extraInfo
     */
    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    /**
     * 视频首帧采集回调
     */
    void onCaptureFirstVideoFrame();

    /**
     * 音频首帧采集回调
     */
    void onCaptureFirstAudioFrame();

    /**
     * 麦克风音量更新
     *
     * @param volume
     */
    void onMicrophoneVolumeUpdate(int volume);

    /**
     * 推流状态变更
     *
     * @param status
     * @param msg
     * @param extraInfo
     */
    void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo);

    /**
     * 推流统计信息回调
     *
     * @param statistics
     */
    void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics);

    /**
     * 截图回调
     *
     * @param bitmap
     */
    void onSnapshotComplete(Bitmap bitmap);

    /**
     * 创建 OpenGL 环境
     */
    void onGLContextCreated();

    /**
     * 处理视频帧
     *
     * @param srcFrame
     * @param dstFrame
     */
    int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame);

    /**
     * 销毁 OpenGL 环境
     */
    void onGLContextDestroyed();

    /**
     * 混流回调
     *
     * @param code
     * @param msg
     */
    void onSetMixTranscodingConfig(int code, String msg);
}
