/*
 * Reads device identifiers through MdidSdkHelper and keeps the OAID in the static szOAID. init
 * starts a one-shot Timer; two seconds later its task calls InitSdk with this instance as the
 * listener. OnSupport then receives the supplier, logs OAID, VAID and AAID, and stores the OAID.
 * getOAID returns whatever szOAID holds at the time of the call, which stays at its initial value
 * until that callback arrives.
 */
package com.braveno.shoping;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.braveno.shoping.service.SDKClass;

import java.util.Timer;
import java.util.TimerTask;

public class OAIDSdk extends SDKClass implements IIdentifierListener
{
    private static final String TAG = "OAIDSdk";
    private static AppActivity appthis;

    public OAIDSdk()
    {
    }

    /**
     * volatile so that a value written in the SDK callback is visible to getOAID when it is called
     * from another thread.
     */
    public static volatile String szOAID = "";

    // SDK调用主方法
    private static int initMdidSdk(Context context,
                                   IIdentifierListener listener) {
        return MdidSdkHelper.InitSdk(context, true, listener);

    }

    // 初始化SDK并输出返回值
    private static void getDeviceIds(Context context,
                                     IIdentifierListener listener)
    {
        Log.d(TAG, "getDeviceIds");
        // The InitSdk result is only logged; the ids arrive later through OnSupport.
        int nres = initMdidSdk(context, listener);
        Log.d(TAG, "return value: " + String.valueOf(nres));
    }

    public static String getOAID()
    {
        Log.d(TAG, "szOAID = " + szOAID);
        return szOAID;
    }

    // 获取到的IDS结果返回
    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier returns early and leaves any earlier szOAID untouched.
        if (supplier == null) {
            Log.d(TAG, "idstext null");
            return;
        }

        String oaid = supplier.getOAID();
        String vaid = supplier.getVAID();
        String aaid = supplier.getAAID();
        String data = "";
        data += "support: " + (isSupport ? "true" : "false") + "\n";
        data += "OAID: " + oaid + "\n";
        data += "VAID: " + vaid + "\n";
        data += "AAID: " + aaid + "\n";
        Log.d(TAG, "idstext " + data);
        szOAID = oaid;
    }

    @Override
    public void init(final Context context) {
        final OAIDSdk oaidSdk = this;

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the Timer's thread after this single run.
                timer.cancel();
                getDeviceIds(context, oaidSdk);
            }
        }, 2000);
    }
}
