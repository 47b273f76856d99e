/*
 * Sets up OpenInstall only in the app's main process and stores the h() and g() results of install
 * or wake-up data in two static strings, which getBindData and getChannelCode return. init keeps
 * the activity, checks the launch intent for wake-up data, and one second later requests install
 * data; onNewIntent checks each later intent. The install and wake-up callbacks write the same two
 * fields, so whichever arrives last wins.
 */
package com.braveno.shoping;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.c.c_2;
import com.fm.openinstall.d.a_2;
import com.braveno.shoping.service.SDKClass;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OpenInstallSDK extends SDKClass {
    private static AppActivity appthis;

    private static String m_strBindData = "";

    private static String m_strChannelCode = "";

    public static String getBindData() {
        return m_strBindData;
    }

    public static String getChannelCode() {
        return m_strChannelCode;
    }

    public OpenInstallSDK() {

    }

    /**
     * Finds the running-process entry whose pid matches this process and compares its name with
     * the package name, since the main process carries the package name. It returns false if no
     * entry matches.
     */
    public boolean isMainProcess() {
        boolean isMainProcess = false;

        ActivityManager activityManager =
                (ActivityManager) appthis.getSystemService(Context.ACTIVITY_SERVICE);
        int mainPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfos =
                activityManager.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo appProcess: processInfos) {
            if (appProcess.pid == mainPid){
                isMainProcess = appthis.getApplicationInfo().packageName.equals(appProcess.processName);
                break;
            }
        }

        return isMainProcess;
    }

    @Override
    public void init(final Context ctx) {
        // appthis must be set before isMainProcess, which reads it.
        appthis = (AppActivity)ctx;
        if(isMainProcess())
        {
            OpenInstall.init(appthis);

            OpenInstall.getWakeUp(appthis.getIntent(), wakeUpAdapter);

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // Runs on the Timer's background thread, one second after init.
                    getInstallData();
                }
            }, 1000);
        }
        else
        {
            Log.d("OpenInstall", "not isMainProcess");
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    public void onDestroy()
    {
        // Drops this object's reference to the adapter when the host is destroyed.
        wakeUpAdapter = null;
    }

    private void getInstallData() {
        OpenInstall.getInstall(new com.fm.openinstall.c.a_2() {
            @Override
            public void a(a_2 appData) {
                m_strBindData = appData.h();
                m_strChannelCode = appData.g();
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }
        }, 500);
    }

    /**
     * Receives wake-up data from both init and onNewIntent.
     */
    c_2 wakeUpAdapter = new c_2() {
        @Override
        public void a(a_2 appData) {
            m_strBindData = appData.h();
            m_strChannelCode = appData.g();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };
}
