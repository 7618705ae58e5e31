/*
 * Starts UMeng analytics with the app key and channel and forwards named events with their JSON
 * data. The activity is kept in a static field so the static umevent can report; events sent
 * before any constructor has run are dropped with a warning.
 */
package com.ixlelor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class UMeng {
    private final String appKey = "YOUR_UMENG_APP_KEY";
    private static Activity activity = null;

    public UMeng(Activity _activity, String channel) {
        // A later constructor replaces the activity that every umevent call uses.
        activity = _activity;
        UMConfigure.init(activity.getApplicationContext(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null); // phone

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        boolean debug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        UMConfigure.setLogEnabled(debug);
        // On debuggable builds, logging is enabled and the device id and MAC are written to the
        // log; the returned array is not kept.
        if (debug) {
            getTestDeviceInfo(activity.getApplicationContext());
        }
    }

    static public void umevent(String name, JSONObject data) {
        HashMap<String, String> map = new HashMap<>();
        // Each value is read with getString, so non-string values arrive as text; for example,
        // {"level":3} becomes level -> "3". An exception ends the loop, but the keys read before
        // it are still sent.
        Iterator<String> iterator = data.keys();
        try {
            while(iterator.hasNext()) {
                String keyName = iterator.next();
                String value = data.getString(keyName);
                map.put(keyName, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activity != null) {
            MobclickAgent.onEvent(activity, name, map);
        } else {
            Log.w("UMeng", "activity is null when invoke UMeng.umevent()");
        }
    }

    public static String[] getTestDeviceInfo(Context context){
        // Slot 0 holds the device id and slot 1 the MAC; with a null context or an exception, both
        // stay null.
        String[] deviceInfo = new String[2];
        if(context != null){
            try{
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                deviceInfo[0] = device_id;
                deviceInfo[1] = mac;
                Log.d("UMeng","id:"+device_id);
                Log.d("UMeng","mac:"+mac);
            }catch(Exception e){
            }

        }
        return deviceInfo;
    }
}
