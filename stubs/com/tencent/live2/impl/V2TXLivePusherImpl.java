// Stand-in for Tencent LiteAV's com.tencent.live2.impl.V2TXLivePusherImpl. Camera, microphone,
// encoder and stream are hardware and a server: this pusher keeps the state its callers set and
// tells its observer (on the main looper) when capture starts. The licence server stand-in
// (V2TXLivePremier) refuses every licence, so startPush returns -5 and no push ever starts.
// The getters below the pusher's own members are for tests.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.liteav.base.ThreadUtils;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.function.Consumer;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    private static final int V2TXLIVE_ERROR_INVALID_LICENSE = -5;

    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;
    private boolean cameraStarted;
    private boolean microphoneStarted;
    private boolean audioPaused;
    private boolean videoPaused;
    private boolean encoderMirror;
    private V2TXLiveDef.V2TXLiveMirrorType renderMirror = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoEncoderParam;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return 0;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        deviceManager.switchCamera(frontCamera);
        if (!cameraStarted) {
            cameraStarted = true;
            notifyObserver(V2TXLivePusherObserver::onCaptureFirstVideoFrame);
        }
        return 0;
    }

    @Override
    public int stopCamera() {
        cameraStarted = false;
        return 0;
    }

    @Override
    public int startMicrophone() {
        if (!microphoneStarted) {
            microphoneStarted = true;
            notifyObserver(V2TXLivePusherObserver::onCaptureFirstAudioFrame);
        }
        return 0;
    }

    @Override
    public int stopMicrophone() {
        microphoneStarted = false;
        return 0;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        videoEncoderParam = param;
        return 0;
    }

    @Override
    public int setEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
        return 0;
    }

    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        renderMirror = mirrorType;
        return 0;
    }

    @Override
    public int startPush(String url) {
        // The licence is refused (V2TXLivePremier), so the stream is not sent.
        return V2TXLIVE_ERROR_INVALID_LICENSE;
    }

    @Override
    public int stopPush() {
        // Nothing is ever pushing (see startPush), so there is nothing to stop.
        return 0;
    }

    @Override
    public int isPushing() {
        // startPush never succeeds, so this pusher never pushes.
        return 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return 0;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public void release() {
        stopCamera();
        stopMicrophone();
        observer = null;
        renderView = null;
    }

    // Read at delivery time, so an observer changed in between gets the event.
    private void notifyObserver(Consumer<V2TXLivePusherObserver> event) {
        ThreadUtils.getUiThreadHandler().post(() -> {
            V2TXLivePusherObserver o = observer;
            if (o != null) {
                event.accept(o);
            }
        });
    }

    public V2TXLivePusherObserver getObserver() {
        return observer;
    }

    public TXCloudVideoView getRenderView() {
        return renderView;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public boolean isMicrophoneStarted() {
        return microphoneStarted;
    }

    public boolean isAudioPaused() {
        return audioPaused;
    }

    public boolean isVideoPaused() {
        return videoPaused;
    }

    public boolean isEncoderMirror() {
        return encoderMirror;
    }

    public V2TXLiveDef.V2TXLiveMirrorType getRenderMirror() {
        return renderMirror;
    }

    public V2TXLiveDef.V2TXLiveVideoEncoderParam getVideoEncoderParam() {
        return videoEncoderParam;
    }
}
