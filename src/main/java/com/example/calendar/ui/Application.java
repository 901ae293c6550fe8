/*
 * Application subclass that sets up push, Twitter and AndroidSdk at start and records whether the
 * server's "version" in the SDK extra data is newer than the installed version code. It also keeps
 * a static list of activities so all but one can be finished together. Its lifecycle callbacks
 * keep inBackground updated, ignoring SecurityPatternActivity2.
 */
package com.example.calendar.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.calendar.util.PrefsUtil;

import cn.jpush.android.api.JPushInterface;

import com.android.client.AndroidSdk;
import com.ralrazo.applock.App;
import com.ralrazo.applock.SecurityPatternActivity2;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Application extends App implements android.app.Application.ActivityLifecycleCallbacks {
	/**
	 * Set true when a non-pattern activity pauses, false when one is created or destroyed;
	 * SecurityPatternActivity2 is left out so the lock screen itself does not move it.
	 */
	public boolean inBackground;
	public static Application instance;

	public static Application getInstance() {
		if (instance == null) {
			synchronized (Application.class) {
				if (instance == null) {
					instance = new Application();
				}
			}
		}
		return instance;
	}

	/**
	 * Static and shared by all callers; addActivity skips duplicates, so each activity appears at
	 * most once.
	 */
	public static ArrayList<Activity> activities = new ArrayList<>();

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	//关闭每一个list内的activity
	public void finishAll(Activity activity) {
		// The caller is taken out first so it is not finished with the rest; the finished
		// activities stay in the list.
		if (activities.contains(activity))
			activities.remove(activity);
		for (Activity act : activities) {
			act.finish();
		}
	}

	public void removeActivity(Activity activity) {
		if (activities.contains(activity))
			activities.remove(activity);
	}

	/**
	 * Returns 0 when the package lookup fails, so any positive server version then counts as
	 * newer.
	 */
	public int getVersionCode() {
		PackageManager packageManager = getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionCode = packageInfo.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public final void initTwitter() {
		TwitterConfig.Builder builder = new TwitterConfig.Builder(this);
		builder.logger(new DefaultLogger(Log.DEBUG));
		builder.twitterAuthConfig(new TwitterAuthConfig(
				getString(R.string.twitter_consumer_key),
				getString(R.string.twitter_consumer_secret)));
		builder.debug(true);
		Twitter.initialize(builder.build());
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate so getInstance returns this object for the rest of startup.
		instance = this;
		super.onCreate();
		JPushInterface.init(this);     		// 初始化 JPush
		JPushInterface.setDebugMode(true); 	// 设置开启日志
		initTwitter();
		// A NullPointerException from the SDK is logged and startup continues.
		try {
			AndroidSdk.onCreate(this);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		String extraData = AndroidSdk.getExtraData();
		try {
			JSONObject extraJson = new JSONObject(extraData);
			int srvVersionCode = extraJson.getInt("version");
			// Installed 12 with server 15 stores true; 15 with 15 stores false. If extraData is
			// not JSON or has no integer "version", the JSONException leaves the stored flag
			// unchanged.
			if (getVersionCode() < srvVersionCode) {
				PrefsUtil.put(this, "isAppUpdate", true);
			} else {
				PrefsUtil.put(this, "isAppUpdate", false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Registered last, so lifecycle events before this point do not reach the callbacks below.
		registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		try {
			if(!(activity instanceof SecurityPatternActivity2)){
				inBackground = false;
			}
			Log.e("dbgtag","==application==onActivityCreated");
		}catch (NoClassDefFoundError e){
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		Log.e("dbgtag","==application==onActivityResumed"+inBackground);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		try {
			if(!(activity instanceof SecurityPatternActivity2)){
				inBackground = true;
			}
			Log.e("dbgtag","==application==onActivityPaused");
		}catch (NoClassDefFoundError e){
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityStopped(Activity activity) {
		Log.e("dbgtag","==application==onActivityStopped");
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		try {
			if(!(activity instanceof SecurityPatternActivity2)){
				inBackground = false;
			}
			Log.e("dbgtag","==application==onActivityDestroyed"+activity.getLocalClassName());
		}catch (NoClassDefFoundError e){
			e.printStackTrace();
		}
	}
}
