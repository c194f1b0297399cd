/*
 * Sets up process-wide state once at startup. It publishes itself in a static field and fills the
 * static holders for shared preferences and the Room database. On first launch it saves a
 * language, then starts the analytics and feedback SDKs. It also observes the process lifecycle,
 * so isForeground tracks whether any activity is started; MainActivity.onRestart reads that flag
 * through getInstance().
 */
package com.galsanix.hidefile;

import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.files.FileUtils;
import com.galsanix.hidefile.database.AppDataLocal;
import common.prefs.AppPreferences;

public class App extends MultiDexApplication implements LifecycleObserver {

    /**
     * Set in onCreate only if still null, so the first Application object to start keeps the slot.
     */
    public static App instance;
    public boolean isForeground;
    public boolean isInitialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Observe the process lifecycle to track foreground/background state
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        if (instance == null) {
            instance = this;
        }
        // Must be assigned before the AppPreferences.getBoolean call below, which reads from these
        // preferences.
        AppPreferences.preferences = getSharedPreferences("MyPref", 0);
        // The app's one database, built once per process start
        AppDataLocal.instance = Room.databaseBuilder(this, AppDataLocal.class, "hidefile.db").build();
        //如果是第一次安装，默认应用是中文；系统语言受支持时改用系统语言
        if (AppPreferences.getBoolean("firt install", true)){
            // The flag is cleared first, so the language choice below runs only once per install.
            AppPreferences.putBoolean("firt install", false);
            // "zh" is saved first and overwritten only on a match: if the system language is "en"
            // and SUPPORTED_LANGUAGES contains "en", "en" is saved; a language missing from the
            // list leaves "zh".
            FileUtils.saveLanguage(this, "zh");
            Configuration configuration = getResources().getConfiguration();
            String language = configuration.locale.getLanguage();
            for (String flag : FileUtils.SUPPORTED_LANGUAGES){
                if (flag.equals(language)){
                    FileUtils.saveLanguage(this, language);
                    break;
                }
            }
        }

        /**
         * initialize the App SDK-----begin
         */

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");

        /**
         * initialize the App SDK--------end
         */
    }

    /**
     * Falls back to constructing a plain App, which has not run onCreate, so its isForeground is
     * false.
     */
    public static App getInstance() {
        if (null == instance) {
            instance = new App();
        }
        return instance;
    }

    /**
     * The process ON_STOP arrives only after the last started activity stops, with the library's
     * short delay, not on each activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        isForeground = false;
        Log.e("xxx", "************* backgrounded");
    }

    /**
     * Dispatched when the first activity of the process reaches onStart.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        isForeground = true;
        Log.e("xxx", "************* forcegrounded");
    }
}
