// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLivePlayer (the members the project and
// its tests use).
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int startPlay(String url);

    public abstract int stopPlay();

    public abstract int isPlaying();
}
