/*
 * Shows a prompt asking the user to allow a floating window for a live stream; `start` launches it
 * with the stream URL and live status as intent extras. `onCreate` reads those extras and routes
 * every tappable view to one click handler. Each `onResume` checks the overlay permission, and
 * when it is granted and a URL is present, asks `LiveEngine` to start the float-window service
 * with a pause or start command. Tapping agree posts an "OpenPermission" event and sets `isApply`,
 * so the next resume closes the screen. Tapping cancel caches the refusal and closes it.
 */
package com.belnerel.lib_live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belnerel.lib_core.common.permission.FloatWindowPermission;
import com.belnerel.lib_core.util.EventBusUtil;
import com.belnerel.lib_core.util.Utils;
import com.belnerel.lib_live.LiveEngine;
import com.belnerel.lib_live.R;
import com.belnerel.lib_live.bean.watch.WatchLiveGoodsBean;
import com.belnerel.lib_live.common.WatchLiveConstant;

public class FloatWindowTipActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String IS_REJECT_WINDOW_PERMISSION = "is_reject_window_permission";
    private static final String TAG = "FloatWindowTipActivity";
    private TextView tvReject;
    private TextView tvAgree;
    /**
     * The empty default is overwritten in `onCreate` by `getStringExtra`, which may give null;
     * `TextUtils.isEmpty` in `onResume` treats null and empty alike, so no service command is sent
     * without a URL.
     */
    private String rtmUrl = "";
    private int liveStatus;
    /**
     * Set only by the agree button and read in `onResume`, so the activity stays open until it
     * resumes after that tap.
     */
    private boolean isApply = false;

    public static void start(Context context, String rtmUrl, int liveStatus) {
        Intent intent = new Intent(context, FloatWindowTipActivity.class);
        intent.putExtra("mUrl", rtmUrl);
        intent.putExtra("liveStatus", liveStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_232323));
        rtmUrl = getIntent().getStringExtra("mUrl");
        // When the extra is absent, the status falls back to LIVING, so `onResume` sends
        // "commandStart" rather than "commandPause".
        liveStatus = getIntent().getIntExtra("liveStatus", WatchLiveConstant.LiveState.LIVING);
        setContentView(R.layout.activity_floatwindow_tip);
        tvReject = findViewById(R.id.tvCancel);
        tvAgree = findViewById(R.id.tvCommit);
        tvReject.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        // The inner layout gets the listener, but `onClick` has no branch for its id, so taps on
        // it are absorbed without closing. Taps on the outer root fall to the last branch and
        // finish the activity.
        findViewById(R.id.live_float_window_layout).setOnClickListener(this);
        findViewById(R.id.live_float_window_root).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after `onCreate`, so the service starts
        // immediately if permission was already granted.
        boolean isPermission = new FloatWindowPermission().checkPermission(this);
        if (isPermission && !TextUtils.isEmpty(rtmUrl)) {
            if (liveStatus == WatchLiveConstant.LiveState.PAUSE) {
                LiveEngine.INSTANCE.startFloatWindowService(this, "commandPause", rtmUrl);
            } else {
                LiveEngine.INSTANCE.startFloatWindowService(this, "commandStart", rtmUrl);
            }
        }
        if (isApply) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            // Stores "1" under the public key `IS_REJECT_WINDOW_PERMISSION`, giving other code a
            // cached record that the user declined.
            Utils.saveCache(this, IS_REJECT_WINDOW_PERMISSION, "1");
            finish();
        } else if (v.getId() == R.id.tvCommit) {
            EventBusUtil.INSTANCE.post(new WatchLiveGoodsBean("OpenPermission", null, null, null));
            isApply = true;
        } else if (v.getId() == R.id.live_float_window_root) {
            finish();
        }
    }
}
