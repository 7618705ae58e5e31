/*
 * Forwards game events to TalkingData. The constructor initialises it with the application context
 * and channel, and tdevent turns a JSON object's top-level entries into a map of text values.
 */
package com.ixlelor;

import android.app.Activity;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class TD {
    private final String appId = "YOUR_TALKINGDATA_APP_ID";

    public TD(Activity activity, String channel) {
        TalkingDataGA.init(activity.getApplicationContext(), appId, channel);
    }

    static public void tdevent(String name, JSONObject data) {
        // Values are sent as text, as UMeng.umevent does.
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String keyName = iterator.next();
            // optString makes every value text. For example, 3 becomes "3" and a nested object
            // becomes its JSON text.
            map.put(keyName, data.optString(keyName));
        }
        TalkingDataGA.onEvent(name, map);
    }
}
