/*
 * IntentService that asks the server whether a newer app version exists and broadcasts the answer.
 * startService keeps the context in a static field and sends the check intent. onHandleIntent then
 * runs on the worker thread: it tests Wi-Fi and mobile state and, when either is connected,
 * fetches SoftWareInfo through readJsonTask. It compares the dotted version parts against the
 * installed versionName. The result is broadcast with a fixed action and the boolean extra
 * "result". mClient and mVersionInfo are static and shared with the task.
 */
package com.sydara.autopaint.phone.proxy;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;

import com.sydara.autopaint.phone.common.Constant;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.server.model.SoftWareInfo;

import java.io.File;

/**
 * 检查更新的异步服务
 * 
 */
public class JudgeAsyncService extends IntentService {
	/**
	 * onHandleIntent runs the check only for intents carrying this action; it ignores any other
	 * action.
	 */
	private static final String ACTION_CHECK_NET_SERVICE = "com.sydara.autopaint.netJudge.JudgeAsyncService";
	
	public static boolean IS_ENABLE = true;
	public static Client mClient;
	public static SoftWareInfo mVersionInfo;
	private boolean validateNewVersion;
	private static Context mContext;

	/**
	 * checkVersionAndBroadcast and getServerVersion read mContext, so the service should be
	 * started through this method, which stores the context before sending the intent.
	 */
	public static void startService(Context context) {
		mContext = context;
		Intent intent = new Intent(context, JudgeAsyncService.class);
		intent.setAction(ACTION_CHECK_NET_SERVICE);
		context.startService(intent);
	}

	public JudgeAsyncService(String name) {
		super(name);
	}

	public JudgeAsyncService() {
		super("asa");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (ACTION_CHECK_NET_SERVICE.equals(action)) {
				checkVersionAndBroadcast();
			}
		}
	}
	
	private NetworkInfo gprs;
	private NetworkInfo wifi;
	
	private void checkVersionAndBroadcast() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(
		Context.CONNECTIVITY_SERVICE);
		gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// The mobile lookup is wrapped in a try, so an exception there, such as from a null
		// NetworkInfo, simply counts as not connected.
		boolean isWifi = State.CONNECTED == cm
		.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		boolean isGprs = false;
		try {
			isGprs = State.CONNECTED == cm.getNetworkInfo(
			        ConnectivityManager.TYPE_MOBILE).getState();
		} catch (Exception igg) {

		}
				
		boolean isConnected = false;
		if (isWifi || isGprs) {
			isConnected = true;
		}
		
		// 未联网时保留上一次的检查结果
		if (isConnected) {
			try {
				validateNewVersion = ValidateNewVersion();
			} catch (Exception ex) {
				ex.printStackTrace();
				validateNewVersion = false;
			}
		}
	
		// The broadcast is sent whether or not a check ran. When offline, it carries the value
		// validateNewVersion already held.
		Intent intent = new Intent();
		intent.setAction("com.sydara.autopaint.netJudge.ACTION");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.putExtra("result", validateNewVersion);
		sendBroadcast(intent);

	}

	public String getVerName(Context context) {
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
		}
		return verName;
	}

	private boolean ValidateNewVersion(){
		boolean _isOK = false;
		try {
			SoftWareInfo server = getServerVersion();
			
			if(server == null) return false;
			String current = getVerName(this);
			String[] curStr = current.split("\\.");
			String[] servStr = server.getSoftWareVersion().split("\\.");
			
			if(Integer.parseInt(servStr[0]) > Integer.parseInt(curStr[0])){
				return true;
			}
			else if(Integer.parseInt(servStr[0]) < Integer.parseInt(curStr[0])){
				return false;
			}
			
			if(Integer.parseInt(servStr[1]) > Integer.parseInt(curStr[1])){
				return true;
			}
			else if(Integer.parseInt(servStr[1]) < Integer.parseInt(curStr[1])){
				return false;
			}
			
			if(Integer.parseInt(servStr[2]) > Integer.parseInt(curStr[2])){
				return true;
			}
			else if(Integer.parseInt(servStr[2]) < Integer.parseInt(curStr[2])){
				return false;
			}
			
			if(Integer.parseInt(servStr[3]) > Integer.parseInt(curStr[3])){
				return true;
			}
			
		}
		catch (Exception ex) {
		}		
		return _isOK;
	}

	/**
	 * Uses the saved AppUpgradeAddress preference, or Constant.softwarePath when it is "".
	 * execute().get() blocks this worker thread until the task ends. On failure it returns
	 * whatever mVersionInfo already holds.
	 */
	private SoftWareInfo getServerVersion() {
		try {
			String updateAddress = PrefUtils.getString(mContext,
					"AppUpgradeAddress", "");
			updateAddress = ("".equals(updateAddress)) ? Constant.softwarePath
					: updateAddress;
			mVersionInfo = new readJsonTask().execute(updateAddress).get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mVersionInfo;
	}
	
	/**
	 * True only when the private userdata directory has more than two entries. A missing listing,
	 * zero entries, one entry or two entries all give false.
	 */
	private boolean checkBackUpFile() {
		boolean _isBack = false;
		try {
			File _dir = getDir("userdata", MODE_PRIVATE);
			if (_dir != null) {
				if (_dir.isDirectory()) {
					File _file[] = _dir.listFiles();
					if (_file == null) {
						_isBack = false;
					} else if (_file.length == 0) {
						_isBack = false;
					} else if (_file.length > 2) {
						_isBack = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _isBack;

	}

	/**
	 * doInBackground builds a new static mClient for the given address, then asks it for the
	 * version info. An exception leaves mVersionInfo at its previous value, and that value is
	 * returned.
	 */
	public class readJsonTask extends AsyncTask<String, Void, SoftWareInfo> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected SoftWareInfo doInBackground(String... params) {
			mClient = new Client(params[0], 5);
			try {
				mVersionInfo = mClient.GetSoftwareNewVersion("Color+02");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mVersionInfo;

		}

		@Override
		protected void onPostExecute(SoftWareInfo result) {
			super.onPostExecute(result);

		}
	}
}
