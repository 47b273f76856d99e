/*
 * Shows the splash layout for one second, then starts AppActivity and finishes. If this activity
 * is not the root of its task, it finishes at once, so an already running task does not get a
 * second AppActivity. onDestroy removes the pending delayed start, so it cannot fire after the
 * splash has been destroyed.
 */
package com.braveno.shoping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class SplashActivity extends Activity {
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!this.isTaskRoot()) {
            Log.d("SplashActivity", "!isTaskRoot");
            this.finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, AppActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from AppActivity does
                // not return here.
                finish();
            }
        }, 1000);
        Log.d("SplashActivity", "onCreate");
    }

    @Override
    protected void onDestroy() {
        Log.d("SplashActivity", "onDestroy");
        super.onDestroy();
        // 非任务根时提前结束，mHandler可能尚未创建
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
