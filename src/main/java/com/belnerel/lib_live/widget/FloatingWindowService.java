/*
 * Runs a service that shows a small overlay window above other apps and plays a live stream URL
 * into the video view inside it. onCreate builds and adds the overlay once. Each start intent
 * carrying the start command replaces the URL and starts playback on a player that is created on
 * first use against the overlay's video view and then reused. A touch listener lets the user drag
 * the window by updating its layout params. A tap tears the overlay down and posts an event asking
 * to go back to the live screen; the close button tears it down without that event. onDestroy
 * releases the overlay, the video view and the player.
 */
package com.belnerel.lib_live.widget;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.belnerel.lib_core.util.EventBusUtil;
import com.belnerel.lib_core.util.LogUtil;
import com.belnerel.lib_core.util.Utils;
import com.belnerel.lib_live.LiveEngine;
import com.belnerel.lib_live.R;
import com.belnerel.lib_live.bean.watch.BackLiveEvent;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class FloatingWindowService extends Service {
    private static  final String TAG = FloatingWindowService.class.getSimpleName();
    private WindowManager windowManager;
    private View floatView;
    /**
     * Intent extra key whose value selects the action: COMMAND_START or COMMAND_PAUSE.
     */
    public static final String COMMAND = "command";
    public static final String URL_KEY = "mUrl";
    public static final String COMMAND_START = "commandStart";
    public static final String COMMAND_PAUSE = "commandPause";
    private TXCloudVideoView mPlayer;
    private String mUrl = "";

    private V2TXLivePlayer livePlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log(TAG,"onStartCommand ["+startId+"]");
        if (intent != null) {
            String command = intent.getStringExtra(COMMAND);
            LogUtil.log(TAG,"onStartCommand  command = ["+command+"]");
            // The URL extra may be absent and leave mUrl null; startPlayer returns early for both
            // null and empty URLs.
            if (COMMAND_START.equals(command)) {
                mUrl = intent.getStringExtra(URL_KEY);
                startPlayer();
            } else if (COMMAND_PAUSE.equals(command)) {
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The tap and close handlers may already have removed the view. Removal here only happens
        // while it is still attached.
        if (floatView != null && windowManager != null && floatView.isAttachedToWindow()) {
            windowManager.removeView(floatView);
        }
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        if (livePlayer != null) {
            livePlayer.stopPlay();
        }
        super.onDestroy();
    }

    //当前界面屏幕的宽和高
    int width = 0;
    int height = 0;

    /**
     * Called once from onCreate, so a single overlay and a single set of layout params exist for
     * the service's lifetime.
     */
    @SuppressLint("WrongConstant")
    private void initView() {
        //当前界面屏幕的宽和高
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //赋值WindowManager&LayoutParam.
        floatView = inflater.inflate(R.layout.tj_float_sdk_view, null);
        mPlayer = floatView.findViewById(R.id.video_view);
        int mLayoutFlag = 0;
        // From Android O onward, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT. Both need the platform's draw-over-other-apps permission before
        // addView can succeed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutFlag = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // The window is 106 by 188 dp. FLAG_NOT_FOCUSABLE keeps key input and focus with the app
        // underneath, while touches on the window still reach it.
        WindowManager.LayoutParams floatLp = new WindowManager.LayoutParams(Utils.INSTANCE.dip2px(getBaseContext(), 106f),
                Utils.INSTANCE.dip2px(getBaseContext(), 188f), 
                mLayoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        //调整悬浮窗口至左上角，便于调整坐标
        floatLp.gravity = Gravity.START | Gravity.TOP;
        //以屏幕左上角为原点，设置x、y初始值，相对于gravity
        floatLp.x = Utils.INSTANCE.getScreenWidth(getApplicationContext()) - Utils.INSTANCE.dip2px(getBaseContext(), 106f);
        // With the x above, the window starts flush with the right edge, 10 dp from the top. For
        // example, a 1080 px wide screen at density 3 gives 106 dp = 318 px, so x = 762.
        floatLp.y = Utils.INSTANCE.dip2px(getBaseContext(), 10f);
        //关闭悬浮窗
        floatView.findViewById(R.id.float_view_close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the video view and stops the service before removing the overlay.
                // stopSelf only requests shutdown, so onDestroy runs later and sees the view's
                // attached state.
                mPlayer.onDestroy();
                FloatingWindowService.this.stopSelf();
                windowManager.removeView(floatView);
            }
        });
        //显示floatView
        windowManager.addView(floatView, floatLp);
        //按下事件监听
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Performs the same teardown as the close button, then posts BackLiveEvent so
                // another part of the app can return to the full live screen.
                LogUtil.log(TAG,"floatView onClick 。。。");
                mPlayer.onDestroy();
                FloatingWindowService.this.stopSelf();
                windowManager.removeView(floatView);
                EventBusUtil.INSTANCE.post(new BackLiveEvent());
            }
        });
        // onTouch returns false except for a drag's ACTION_UP. That lets the click listener above
        // still see ordinary taps, while a completed drag swallows the up event so no click fires.
        floatView.setOnTouchListener(new View.OnTouchListener() {
            // This is the same params object passed to addView. Mutating it and calling
            // updateViewLayout moves the live window.
            final WindowManager.LayoutParams floatWindowLayoutUpdateParam = floatLp;
            double x;
            double y;
            double px;
            double py;
            private float DownX = 0;
            private float DownY = 0;
            private float moveX = 0;
            private float moveY = 0;
            private long currentMS = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                long moveTime;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the window origin and the finger's raw screen position. Raw
                        // coordinates do not shift as the window moves under the finger.
                        x = floatWindowLayoutUpdateParam.x;
                        y = floatWindowLayoutUpdateParam.y;
                        px = event.getRawX();
                        py = event.getRawY();
                        DownX = event.getRawX();
                        DownY = event.getRawY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // New position = start position + finger displacement. For example, window
                        // x 762, finger down at raw x 800 and now at 700 gives x = 662.
                        floatWindowLayoutUpdateParam.x = (int) (x + event.getRawX() - px);
                        floatWindowLayoutUpdateParam.y = (int) (y + event.getRawY() - py);
                        windowManager.updateViewLayout(floatView, floatWindowLayoutUpdateParam);
                        // Each MOVE adds the distance from the down point, not the step since the
                        // last event. Three moves each 8 px from the start therefore total 24.
                        moveX += Math.abs(event.getRawX() - DownX);
                        moveY += Math.abs(event.getRawY() - DownY);
                        break;
                    case MotionEvent.ACTION_UP:
                        moveTime = System.currentTimeMillis() - currentMS;
                        // A release counts as a drag only if it comes more than 200 ms after the
                        // press and more than 20 px of accumulated travel. A drag finishing within
                        // 200 ms still falls through as a click and closes the overlay.
                        if (moveTime > 200 && (moveX > 20 || moveY > 20))
                            return true;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Any Throwable from player creation or playback is caught and printed, so a failure leaves
     * the overlay showing without playback instead of crashing the service.
     */
    private void startPlayer() {
        try {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            if (livePlayer == null) {
                livePlayer = LiveEngine.INSTANCE.getLivePlayer(this,mPlayer,null);
            }
            // A later start command reuses the existing player and simply starts it on the new
            // URL.
            livePlayer.startPlay(mUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
