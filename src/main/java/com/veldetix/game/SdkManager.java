package com.veldetix.game;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {
    private static String TAG = "SdkManager";
    private static SdkManager instance;

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    // Records an analytics event: its name and each of its params go to the log.
    public void LogEvent(String eventName, EventParam... params) {
        StringBuilder event = new StringBuilder(eventName);
        for (EventParam param : params) {
            event.append(' ').append(param);
        }
        Log.i(TAG, event.toString());
    }

    // Hands the rewarded video's result to the game's script function of the same name.
    public void onRewardVideoAdCallback(int code, String msg) {
        // Backslashes are escaped before quotes, so the backslashes added for quotes are not
        // doubled and a quote in msg cannot end the script string early. A null msg throws.
        String script = "onRewardVideoAdCallback(" + code + ",\"" + msg.replace("\\", "\\\\").replace("\"", "\\\"") + "\")";
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
