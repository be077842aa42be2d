// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLivePlayerObserver: the project uses it
// only as a type, so it has no events.
package com.tencent.live2;

public abstract class V2TXLivePlayerObserver {
}
