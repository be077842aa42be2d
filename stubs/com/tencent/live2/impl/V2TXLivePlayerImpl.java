// Stand-in for Tencent LiteAV's com.tencent.live2.impl.V2TXLivePlayerImpl. The stream and its
// decoding are a server and hardware: this player keeps its render view, observer and the URL it
// plays, and plays from startPlay(url) until stopPlay(). Its observer type has no events, so
// nothing is told. The getters below the player's own members are for tests.
package com.tencent.live2.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;

    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private String url;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return 0;
    }

    @Override
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        this.url = url;
        return 0;
    }

    @Override
    public int stopPlay() {
        url = null;
        return 0;
    }

    @Override
    public int isPlaying() {
        return url != null ? 1 : 0;
    }

    public V2TXLivePlayerObserver getObserver() {
        return observer;
    }

    public TXCloudVideoView getRenderView() {
        return renderView;
    }

    public String getUrl() {
        return url;
    }
}
