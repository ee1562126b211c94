/*
 * Runs the app's launch screen: it asks for permissions, prepares local folders and stored
 * defaults, can restore bundled user data, sets up the UI language and server address, and then
 * opens LoginActivity. Control passes from onCreate through requestPermisstion to initView.
 * initView either takes the restore path (initInnerBackupData, then initNetData) or goes straight
 * to setLanguageInit. setLanguageInit calls GetWebHostAddress, whose reply feeds probeNetAddress,
 * and those steps lead to startNewActivity. State is shared through static setting fields,
 * preferences such as "baseUrl" and "default_language", and the handler that network callbacks
 * post to; a refused permission opens a settings page, and returning from it with request code 300
 * asks again.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.common.CommonException;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.config.NetworkSetting;
import com.sydara.autopaint.phone.common.DebugSwitch;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.model.SoftInitBean;
import com.sydara.autopaint.phone.print.UserDataFileController;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.CommonUtils;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PermissionsUtils;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.RestartUtils;
import com.sydara.autopaint.phone.utils.SystemPhoneUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.VersionUpdateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏页面
 * 	1、设置xml配置数据
 * 	2、设置版本号
 */
public class SplashActivity extends BaseActivity implements OnClickListener{
	/**
	 * Filled in by getVersionName as a side effect; being static, the value outlives this activity
	 * instance.
	 */
	static PackageInfo packInfo;
	static String version;
	/**
	 * Static, so a later SplashActivity reuses the same settings object; setLanguageInit only
	 * calls ApplicationSetting.Instance while this is still null.
	 */
	private static ApplicationSetting mApplicationSetting;
	/**
	 * initData releases and re-obtains this after a restore, while initNetData obtains it only
	 * when it is null.
	 */
	private static NetworkSetting mNetworkSetting;
	/**
	 * Proxy address, port and timeout read from NetworkSetting; the timeout is turned into a
	 * string and passed as the third argument to IdeaApiService.setNetConfig.
	 */
	private static String mNetAddress;
	private static String mNetport;
	private static String mNetRetryTimes;
	/**
	 * Server API root. initNetData builds it with a "/Api/" suffix, while initData, the address
	 * dialog and GetWebHostAddress use "/api/"; the CRS downloads remove "api/" from it to reach
	 * the site root.
	 */
	String baseNetUrl;
	/**
	 * Set in onCreate; the preference writes and network callbacks use it.
	 */
	private Context context;
	private ImageView iv_splash,iv_splash_yatu_logo;
	private String UserId = "";
	private final static String TAG = SplashActivity.class.getSimpleName();
	String defLanguage;
	String versionName;
	private String default_dot =".";
	/**
	 * Callback handed to PermissionsUtils: granted permissions continue startup in initView, and a
	 * refusal opens a settings screen whose return in onActivityResult asks again.
	 */
	PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
		@Override
		public void passPermissons() {
			initView();
		}
		@Override
		public void forbitPermissons() {
			startSettingPage();
		}
	};
	/**
	 * Language pack folder under the private "userdata" dir; getDir creates that parent, so the
	 * single mkdir in initView is enough.
	 */
	private String languagePath;
	private int step;
	private Boolean IsHideNoPwdLogin = false ;	// 登录界面是否屏蔽【免登录】按钮
	private Boolean IsOpenVerificationCode = false; 	// 是否启用验证码
	/**
	 * Stored as a string; saveDefaultXMLConfigs writes it to preferences and refills it with "140"
	 * if it is empty.
	 */
	private String AutoImageHeight = "140"; 	// 自动调色图片高度
	private Boolean IsOpenInvitationCode = false; 	// 是否启用邀请码
	private Boolean IsOpenShareFormula = false; 	// 是否启用分享配方功能。
	private Boolean IsShopCodeRequired = false; 	// 是否启用店铺代码功能。
	private Boolean IsShowRGB = true; 	// 是否显示RGB
	private Boolean IsShowSource = false; 	// 是否显示配方来源
	/**
	 * Parsed reply of the SoftInit request; both CRS download paths read its CrsModel name and
	 * modify time, so initSoft has to have filled it first.
	 */
	private SoftInitBean softInitBean;
	private List<String> languages = new ArrayList<String>();
	/**
	 * Views of the server address dialog; showNetDialog dereferences them and netDialog, so each
	 * must be set before it runs.
	 */
	EditText et_net_inpupt;
	Dialog netDialog ;
	ImageView iv_net_dismiss ;
	ImageView iv_net_clear ;
	TextView tv_net_commit ;
	TextView tv_fy_title;
	/**
	 * Language tag such as "zh-CN", taken from the stored default_language or from the system when
	 * that is empty; the toast and dialog texts pick their wording from it.
	 */
	private String InitLanguage;
	/**
	 * Device id sent with GetWebHostAddress; initView substitutes a fixed marker string when the
	 * utility returns null or empty.
	 */
	String ModeUniqueId;
	/**
	 * Absolute path of the private "userdata" dir; backup restores and CRS downloads work under
	 * it, and resolveBackupFile keeps file names inside it.
	 */
	private String backupPackagePath;
	private int num_step = 0;
	// what == 5：按当前语言提示无法访问
	private Handler handler = new Handler(){
		// Created without a Looper argument while the activity is built, so it runs on the main
		// thread and network callbacks can post UI work here. Only message 5 is handled: exact
		// tags are checked first, then the language prefix, so "zh-TW" falls to the zh- branch and
		// anything else gets English; the loading dialog is closed afterwards.
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 5){
				if("zh-CN".equals(InitLanguage)){
					ToastUtils.show("无法访问");
				}else if("en-US".equals(InitLanguage)){
					ToastUtils.show("Failed to access");
				}else if("ru-RU".equals(InitLanguage)){
					ToastUtils.show("ошибка доступа");
				}else if("vi-VN".equals(InitLanguage)){
					ToastUtils.show("Lỗi truy cập");
				}else if("ja-JP".equals(InitLanguage)){
					ToastUtils.show("アクセスできませんでした");
				}else if("ko-KR".equals(InitLanguage)){
					ToastUtils.show("접근할 수 없습니다.");
				}else if(InitLanguage.startsWith("zh-")){
					ToastUtils.show("无法访问");
				}else if(InitLanguage.startsWith("en-")){
					ToastUtils.show("Failed to access");
				}else if(InitLanguage.startsWith("ru-")){
					ToastUtils.show("ошибка доступа");
				}else if(InitLanguage.startsWith("vi-")){
					ToastUtils.show("Lỗi truy cập");
				}else if(InitLanguage.startsWith("ja-")){
					ToastUtils.show("アクセスできませんでした");
				}else if(InitLanguage.startsWith("ko-")){
					ToastUtils.show("접근할 수 없습니다.");
				}else {
					ToastUtils.show("Failed to access");
				}
				DialogLoadingUtils.closeDialog();
			}
		};
	};

	/**
	 * Entry point of the splash flow; everything after the permission request waits for its
	 * result.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		RestartUtils.getInstance().setAppStatus(2);
		super.onCreate(savedInstanceState);
		// When the activity is not the root of its task, such as a second launch into a running
		// task, it finishes at once so startup is not repeated.
		if (!isTaskRoot()) {
			finish();
			return;
		}
		setContentView(R.layout.activity_splash);
		this.context = this;
		// Clears the stored colormeasure paint and unit values each time startup gets past the
		// task-root check.
		PrefUtils.setString(mContext, "colormeasure_paint", "");
		PrefUtils.setString(mContext, "colormeasure_unit", "");
		requestPermisstion();
	}
	/**
	 * Detects the locale's decimal separator by formatting 10.88 with "0.00": a locale that uses a
	 * comma yields "10,88", so the dot becomes ","; otherwise it is ".". The result is cached in
	 * preferences, and detection only runs while the stored value is empty.
	 */
	private void initDot() {
		default_dot = PrefUtils.getString(mContext, "default_dot","");
		if("".equals(default_dot)){
			DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足两位,会以0补足.
			String p=decimalFormat.format(10.88);//format 返回的是字符串
			if(p.contains(",")){
				default_dot = ",";
			}else {
				default_dot = ".";
			}
			PrefUtils.setString(mContext, "default_dot",default_dot);
		}
	}

	/**
	 * Asks for phone state, storage and camera permissions; the outcome arrives through
	 * permissionsResult.
	 */
	private void requestPermisstion() {
		//调用工具类并实现返回接口
		String[] PERMISSIONS = new String[]{
				android.Manifest.permission.READ_PHONE_STATE,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.READ_EXTERNAL_STORAGE,
				android.Manifest.permission.CAMERA,
		};
		PermissionsUtils.getInstance(this).chekPermissions(this, PERMISSIONS, permissionsResult);
	}

	/**
	 * Forwards the system result to PermissionsUtils, which chooses between passPermissons and
	 * forbitPermissons.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		//接管返回结果
		PermissionsUtils.getInstance(this).onRequestPermissionsResult(this,requestCode,permissions,grantResults);
	}
	/**
	 * Consumes the back key so the splash cannot be left during startup; every other key goes to
	 * the default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * Restores USERDATA.CRS from the backup dir on a worker thread. Then, on the main thread, it
	 * re-reads the network settings, rebuilds baseNetUrl, fills in missing currency and unit
	 * defaults and continues with setLanguageInit; the CRS download paths call it after writing
	 * the file.
	 */
	private void initData() {
		new AsyncTask<Object,Object,Object>(){

			@Override
			protected Object doInBackground(Object... arg0) {
				//从本地读取配方
				String path = backupPackagePath + "/USERDATA.CRS";
				// Uses the overload that takes an explicit file; its "1"/"0" result is not used
				// here.
				restoreDataBackup(new File(path));
				return null;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// onPostExecute already runs on the main thread; posting defers the work to a
				// later turn of the message loop.
				handler.post(new Runnable() {
					@Override
					public void run() {
						String eCurrency = PrefUtils.getString(SplashActivity.this, "default_currency","");
						String eDot = PrefUtils.getString(SplashActivity.this, "default_dot","");
						String eUnit = PrefUtils.getString(SplashActivity.this, "default_unit","");
						// 	网络地址配置信息
						if (mNetworkSetting != null) {
							// The old instance is released before Instance is called again, so the
							// field holds the instance obtained after the restore.
							mNetworkSetting.releaseInstance();
						}
						mNetworkSetting = NetworkSetting.Instance(SplashActivity.this.context);
						try {
							mNetAddress = mNetworkSetting.getProxy_ProxyAddress();
							mNetport = mNetworkSetting.getProxy_ProxyPort();// 端口
							mNetRetryTimes = mNetworkSetting.getServices_WcfTimeOut()+ "";
							// Only a non-empty address updates IdeaApiService and baseNetUrl; for
							// an empty or null address baseNetUrl keeps its earlier value.
							if(!"".equals(mNetAddress) && mNetAddress != null){
								IdeaApiService.setNetConfig(mNetAddress, mNetport, mNetRetryTimes);
							}
							if (!"".equals(mNetAddress) && mNetAddress != null) {
								if (!"".equals(mNetport) && mNetport != null) {
									baseNetUrl = mNetAddress + ":" + mNetport
											+ "/api/";
								} else {
									baseNetUrl = mNetAddress + "/api/";
								}
							}
						} catch (Exception e) {
							// A failure while reading the settings is only logged; the defaults
							// and language setup below still run.
							e.printStackTrace();
						}
						if("".equals(eCurrency)){
							PrefUtils.setString(SplashActivity.this, "default_currency", "$");
						}
						if("".equals(eUnit)){
							PrefUtils.setString(SplashActivity.this, "default_unit", "G");
						}
						setLanguageInit();
					}
				});

			}
		}.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * 读取内部备份数据
	 */
	private void initInnerBackupData() {
		// Restores the bundled backup on a worker thread, then continues on the main thread with
		// initNetData, which rebuilds the server URL and starts language setup; initView uses this
		// on first run and after a version change.
		new AsyncTask<Object,Object,Object>(){

			@Override
			protected Object doInBackground(Object... arg0) {
				//从本地读取备份的CRS文件
				restoreDataBackup();
				return null;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				initNetData(context);
			}
		}.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * Loads the proxy address, port and timeout, which the debug test server can override, then
	 * configures IdeaApiService, stores the resulting base URL under "baseUrl" and starts
	 * setLanguageInit. If that call throws, the login screen opens directly.
	 */
	public void initNetData(Context context) {
		if (mNetworkSetting == null) {
			mNetworkSetting = NetworkSetting.Instance(context);
		}
		// 网络地址配置信息
		mNetAddress = mNetworkSetting.getProxy_ProxyAddress();
		mNetport = mNetworkSetting.getProxy_ProxyPort();// 端口
		mNetRetryTimes = mNetworkSetting.getServices_WcfTimeOut() + "";
		//测试地址
		if(DebugSwitch.isDebug && DebugSwitch.isTestServerUrlDebug){
			baseNetUrl = DebugSwitch.getTestServerUrl();
			String[] baseNetUrls = baseNetUrl.split("---");
			if (!"".equals(baseNetUrls[0])) {
				mNetAddress = baseNetUrls[0];
				mNetport = baseNetUrls[1];// 端口
			}
		}
		if(!"".equals(mNetAddress) && mNetAddress != null){
			IdeaApiService.setNetConfig(mNetAddress, mNetport, mNetRetryTimes);
		}
		if (mNetport != null && !"".equals(mNetport)) {
			baseNetUrl = mNetAddress + ":" + mNetport + "/Api/";
		} else {
			baseNetUrl = mNetAddress + "/Api/";
		}
		// Persisted so that initView on the next start and GetWebHostAddress read the same URL.
		PrefUtils.setString(context, "baseUrl", baseNetUrl);
		try {
			setLanguageInit();
		}catch (Exception e){
			// An exception thrown synchronously by setLanguageInit skips straight to login.
			startNewActivity();
		};

	}

	/**
	 * Runs once permissions pass: prepares the download and language folders, stores the device id
	 * and chooses the startup path. With no stored base URL, or with a changed version name, the
	 * bundled backup is restored; otherwise language setup runs directly, or initNetData runs when
	 * the debug test-server switch is on.
	 */
	private void initView() {
		// 透明导航栏
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			// Translucent navigation is only available from KitKat on.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		UserId = PrefUtils.getString(context, "UserId", "0");
		languagePath = getDir("userdata", MODE_PRIVATE)
				.getAbsolutePath() + "/language/";
		// External download folder; mkdirs also creates missing parents and relies on the storage
		// permission granted just before.
		String androidSD = Environment.getExternalStorageDirectory() + "/";
		String downloadPath = androidSD + "Sydara/APKDownload/";
		backupPackagePath = context.getDir("userdata",
				Context.MODE_PRIVATE).getAbsolutePath();
		File file = new File(downloadPath);
		if(!file.exists()){
			file.mkdirs();
		}
		File languageFile = new File(languagePath);
		if(!languageFile.exists()){
			languageFile.mkdir();
		}
		ModeUniqueId = CommonUtils.getUniqueId(SplashActivity.this);
		if(ModeUniqueId == null || "".equals(ModeUniqueId)){
			ModeUniqueId = "errormodeuniqueid";
		}
		PrefUtils.setString(SplashActivity.this, "ModeUniqueId", ModeUniqueId);
		baseNetUrl = PrefUtils.getString(SplashActivity.this, "baseUrl", "");
		try {
			versionName = VersionUpdateUtils.getVersionName(mContext);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionName = "0.0.0.0";
		}
		// An empty baseUrl means no earlier start has stored a server URL; the current version is
		// recorded first, so the next start takes the else branch.
		if("".equals(baseNetUrl))
		{
			PrefUtils.setString(mContext,"history_versionname",versionName);
			// 读取内部备份数据
			initInnerBackupData();
		}else{
			String history_versionname = PrefUtils.getString(mContext,"history_versionname","0.0.0.0");
			if (VersionUpdateUtils.compareVersion(versionName,history_versionname)==0){
				// 版本未变化，直接进入登录流程
				if(DebugSwitch.isDebug){
					if(DebugSwitch.isTestServerUrlDebug){
						initNetData(mContext);
					}else{
						setLanguageInit();
					}
				}else{
					setLanguageInit();
				}

			}else{
				// 版本变化，重新读取内部备份数据
				PrefUtils.setString(mContext,"history_versionname",versionName);
				initInnerBackupData();
			}
		}
	}

	public void showNetDialog(){
		InitLanguage = PrefUtils.getString(SplashActivity.this, "default_language","");
		if("".equals(InitLanguage) || InitLanguage == null){
			InitLanguage = SystemPhoneUtils
					.getSystemLanguage(SplashActivity.this);
		}
		if ("zh-CN".equals(InitLanguage)){
			tv_fy_title.setText("云服务器地址");
			tv_net_commit.setText("确定");
		}else if ("en-US".equals(InitLanguage)){
			tv_fy_title.setText("Cloud Server Address");
			tv_net_commit.setText("OK");
		}else if ("ru-RU".equals(InitLanguage)){
			tv_fy_title.setText("адрес сервера облаков");
			tv_net_commit.setText("Утверждение");
		}else if ("vi-VN".equals(InitLanguage)){
			tv_fy_title.setText("Những đám mây địa chỉ máy chủ");
			tv_net_commit.setText("OK");
		}else if ("ja-JP".equals(InitLanguage)){
			tv_fy_title.setText("クラウドサーバのアドレス");
			tv_net_commit.setText("OK");
		}else if ("ko-KR".equals(InitLanguage)){
			tv_fy_title.setText("구름 서버 주소");
			tv_net_commit.setText("그래.");
		}else {
			tv_fy_title.setText("Cloud Server Address");
			tv_net_commit.setText("OK");
		}
		et_net_inpupt.setText("http://");
		et_net_inpupt.setSelection(et_net_inpupt.getText().length());
		iv_net_dismiss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				netDialog.dismiss();
				finish();
			}
		});
		iv_net_clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				et_net_inpupt.setText("http://");
				et_net_inpupt.setSelection(et_net_inpupt.getText().length());
			}
		});
		tv_net_commit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				String inputUrl = et_net_inpupt.getText().toString().trim();
				if("".equals(inputUrl)){
					handler.sendEmptyMessage(5);
					return;
				}
				if(inputUrl.endsWith("/")){
					baseNetUrl = inputUrl+"api/";
				}else {
					baseNetUrl = inputUrl+"/api/";
				}
				if(NetConn.isNetwork(SplashActivity.this)){

				}else {
					// Without a network a translated failure notice is shown.
					ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"));
				}
			}
		});
		// Touching outside and the back key cannot dismiss it, so it closes through the close
		// icon.
		netDialog.setCanceledOnTouchOutside(false);
		netDialog.setCancelable(false);
		netDialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}
	/**
	 * 测试新地址是否可用，完成后进入登录页面
	 */
	private void probeNetAddress(final String NetAddress, final String Netport, final String mNetRetryTimes) {
		// Posts Mode=Android to the TestAPI endpoint under baseNetUrl, which GetWebHostAddress has
		// just rebuilt from the server's answer. Only a 200 reply whose JSON has IsSucess true
		// applies the new address to IdeaApiService. Each handled outcome, failures included, then
		// opens the login screen.
		OkHttpClient mOkHttpClient = CommonOkHttpClient.mOkHttpClient;
		FormBody formBody = new FormBody.Builder().add("Mode", "Android").build();
		Request request = new Request.Builder().url(baseNetUrl+ IdeaApiService.TestAPI).post(formBody).build();
		Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				startNewActivity();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.code() == 200) {
					String responseText = response.body().string();
					try {
						JSONObject myJson = new JSONObject(responseText);
						Boolean IsSucess = myJson.getBoolean("IsSucess");
						if(IsSucess){
							if (!"".equals(NetAddress) && NetAddress != null) {
								IdeaApiService.setNetConfig(NetAddress, Netport, mNetRetryTimes);
							}
							startNewActivity();
						}else {
							startNewActivity();
						}
					} catch (JSONException e) {
						startNewActivity();
					}
				} else {
					// The body is closed here because it is not read; in the 200 branch, string()
					// reads and closes it.
					response.close();
					startNewActivity();
				}
			}
		});


	}

	/**
	 * 获取版本号
	 *
	 * @return 当前应用的版本号
	 */
	public static String getVersionName(Context context) {
		// Static helper that reads versionName from the package manager and also keeps it and the
		// PackageInfo in static fields; if the lookup fails it shows a translated toast and
		// returns an empty string.
		PackageManager manager = context.getPackageManager();
		try {
			packInfo = manager.getPackageInfo(context.getPackageName(), 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail","Data failed to get"));
			return "";
		}
		return version;

	}
	/**
	 * 获取权限失败，跳到设置界面
	 */

	private void startSettingPage() {
		// Picks a settings screen from the lowercased device brand: one of three vendor permission
		// editors, or otherwise the standard app details page. Each is started with request code
		// 300 so onActivityResult can check permissions again.
		String sdkVersion = android.os.Build.VERSION.SDK;
		String model = android.os.Build.MODEL;
		String release = android.os.Build.VERSION.RELEASE;
		String brand = android.os.Build.BRAND;
		if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
			gotoMiuiPermission();//小米
		} else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
			gotoMeizuPermission();
		} else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {//华为
			gotoHuaweiPermission();
		} else {
			startActivityForResult(getAppDetailSettingIntent(),300);
		}
	}

	/**
	 * 小米
	 */
	private void gotoMiuiPermission() {
		// Tries the vendor permission editor, then an alternative activity name, then the app
		// details page; startActivityForResult throws ActivityNotFoundException when a component
		// is missing, and that drives each fallback.
		try {
			Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
			localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
			localIntent.putExtra("extra_pkgname", context.getPackageName());
			startActivityForResult(localIntent,300);
		} catch (Exception e) {
			try {
				Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
				localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
				localIntent.putExtra("extra_pkgname", context.getPackageName());
				startActivityForResult(localIntent,300);
			} catch (Exception e1) { // 否则跳转到应用详情
				startActivityForResult(getAppDetailSettingIntent(),300);
			}
		}
	}

	/**
	 * 魅族
	 */
	private void gotoMeizuPermission() {

		// Falls back to the app details page when the vendor security screen cannot be started.
		try {
			Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.putExtra("packageName", getPackageName());
			startActivityForResult(intent,300);
		} catch (Exception e) {
			e.printStackTrace();
			startActivityForResult(getAppDetailSettingIntent(),300);
		}
	}

	/**
	 * 华为
	 */
	private void gotoHuaweiPermission() {
		// Falls back to the app details page if the vendor permission manager component cannot be
		// started.
		try {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
			intent.setComponent(comp);
			startActivityForResult(intent,300);

		} catch (Exception e) {
			e.printStackTrace();
			startActivityForResult(getAppDetailSettingIntent(),300);
		}
	}
	/**
	 * 获取应用详情页面intent（如果找不到要跳转的界面，也可以先把用户引导到系统设置页面）
	 */
	private Intent getAppDetailSettingIntent() {
		// Builds an intent for this app's system details page: from API 9 on it uses the settings
		// action with a "package:" URI, and on API 8 and below the older InstalledAppDetails
		// component.
		Intent localIntent = new Intent();
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			localIntent.setData(Uri.fromParts("package", getPackageName(), null));
		} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			localIntent.setAction(Intent.ACTION_VIEW);
			localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
			localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
		}
		return localIntent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every settings screen above returns here with code 300; after a one-second delay
		// permissions are requested again, so another refusal reopens a settings page.
		if (requestCode == 300) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					requestPermisstion();
				}
			}, 1000);
		}
	}

	// 初始化语言和方法；
	public void setLanguageInit() {
		// 本地存储默认Currency, Unit (Mass unit)
		String eCurrency = PrefUtils.getString(SplashActivity.this, "default_currency","");
		// Fills currency "$" and unit "G" when unset, resolves the UI language, saves it to
		// preferences and ApplicationSetting, and loads its pack through UICommUtility. It then
		// copies the RGB and source display flags into preferences and requests the web host
		// address. initData, initNetData, initView, initSoft, setErrorLocalSetting and the
		// download failure handlers all reach it.
		String eDot = PrefUtils.getString(SplashActivity.this, "default_dot","");
		String eUnit = PrefUtils.getString(SplashActivity.this, "default_unit","");
		if("".equals(eCurrency)){
			PrefUtils.setString(SplashActivity.this, "default_currency", "$");
		}
		if("".equals(eUnit)){
			PrefUtils.setString(SplashActivity.this, "default_unit", "G");
		}
		InitLanguage = PrefUtils.getString(SplashActivity.this, "default_language","");
		if("".equals(InitLanguage) || InitLanguage == null){
			InitLanguage = SystemPhoneUtils
					.getSystemLanguage(SplashActivity.this);
		}
		// When the language pack is missing, the stored preference, ApplicationSetting and UI
		// language all become en-US.
		if (SystemPhoneUtils.isLocalLanguageExist(SplashActivity.this, InitLanguage)) {// 本地有该语言保存语言包；
			// 语言包问题
			PrefUtils.setString(SplashActivity.this, "default_language",InitLanguage);
			// Both branches clear ReadOnly and set the language; they differ only in whether the
			// instance must be fetched first.
			if(mApplicationSetting == null) {
				mApplicationSetting = ApplicationSetting.Instance(context);
				mApplicationSetting.setReadOnly(false);
				mApplicationSetting.setGeneral_App_Language(InitLanguage);
			}
			else{
				mApplicationSetting.setReadOnly(false);
				mApplicationSetting.setGeneral_App_Language(InitLanguage);
			}
			try {
				// A failed save is only logged; the preference and UI language are still applied.
				mApplicationSetting.Save();
			} catch (CommonException e) {
				e.printStackTrace();
			}
			UICommUtility.InitLanguage(SplashActivity.this, InitLanguage);
		} else {// 本地没有该语言则使用英文语言包；
			PrefUtils.setString(SplashActivity.this, "default_language", "en-US");
			if(mApplicationSetting == null) {
				mApplicationSetting = ApplicationSetting.Instance(context);
				mApplicationSetting.setReadOnly(false);
				mApplicationSetting.setGeneral_App_Language("en-US");
			}else {
				mApplicationSetting.setReadOnly(false);
				mApplicationSetting.setGeneral_App_Language("en-US");
			}
			try {
				mApplicationSetting.Save();
			} catch (CommonException e) {
				e.printStackTrace();
			}
			UICommUtility.InitLanguage(SplashActivity.this, "en-US");
		}
		if(mApplicationSetting == null) {
			mApplicationSetting  = ApplicationSetting.Instance(context);
		}
		IsShowRGB = mApplicationSetting.getTint_IsShowRGB();
		// A null flag falls back to the defaults of RGB shown and source hidden; a Boolean joined
		// with "" is never an empty string, so only null triggers the fallback.
		if(IsShowRGB == null || "".equals(IsShowRGB+"")){
			IsShowRGB = true;
		}
		PrefUtils.setBoolean(context, "IsShowRGB", IsShowRGB);
		IsShowSource = mApplicationSetting.getTint_IsShowSource();
		if(IsShowSource == null || "".equals(IsShowSource+"")){
			IsShowSource = false;
		}
		PrefUtils.setBoolean(context, "IsShowSource", IsShowSource);
		// Hands off to the network step, which leads to startNewActivity.
		GetWebHostAddress();
	}
	/**
	 * Opens LoginActivity after 500 ms with the isSplashCome extra and isCheckUpdate set, closes
	 * the loading dialog and finishes the splash; OkHttp callbacks can call it because the work is
	 * posted to the main-thread handler.
	 */
	public void startNewActivity() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				PrefUtils.setBoolean(context, "isCheckUpdate", true);
				// 跳转登陆页面
				Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
				intent.putExtra("isSplashCome","true");
				startActivity(intent);
				DialogLoadingUtils.closeDialog();
				finish();
			}
		}, 500);
	}
	/**
	 *保存XML默认值
	 */
	public void saveDefaultXMLConfigs()
	{
		// Writes the login and feature switches to preferences, with false as the fallback for
		// null, and writes the image height with "140" as the fallback when it is empty.
		mApplicationSetting = ApplicationSetting.Instance(context);
		if(IsHideNoPwdLogin == null || "".equals(IsHideNoPwdLogin)){
			IsHideNoPwdLogin = false;
		}
		PrefUtils.setBoolean(context,"IsHideNoPwdLogin",IsHideNoPwdLogin);
		if(IsOpenVerificationCode == null || "".equals(IsOpenVerificationCode)){
			IsOpenVerificationCode = false;
		}
		PrefUtils.setBoolean(context,"IsOpenVerificationCode",IsOpenVerificationCode);
		if(IsOpenInvitationCode == null || "".equals(IsOpenInvitationCode)){
			IsOpenInvitationCode = false;
		}
		PrefUtils.setBoolean(context,"IsOpenInvitationCode",IsOpenInvitationCode);
		if(IsShopCodeRequired == null || "".equals(IsShopCodeRequired)){
			IsShopCodeRequired = false;
		}
		PrefUtils.setBoolean(context,"IsShopCodeRequired",IsShopCodeRequired);
		if(IsOpenShareFormula == null || "".equals(IsOpenShareFormula)){
			IsOpenShareFormula = false;
		}
		PrefUtils.setBoolean(context,"IsOpenShareFormula",IsOpenShareFormula);
		if("".equals(AutoImageHeight)){
			AutoImageHeight = "140";
		}
		PrefUtils.setString(context, "AutoImageHeight", AutoImageHeight+"");
	}
	/**
	 * 读取本地备份数据后进入登录页面
	 */
	private void useAssertsCrs() {
		// Restores backup data in the background, then sets the language without touching
		// ApplicationSetting, saves the default switches and opens login after 1.5 s without
		// contacting the server.
		new AsyncTask<Object,Object,Object>(){
			@Override
			protected Object doInBackground(Object... arg0) { //从本地读取CRS
				restoreDataBackup();
				return null;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				InitLanguage = PrefUtils.getString(SplashActivity.this, "default_language","");
				if("".equals(InitLanguage) || InitLanguage == null){
					InitLanguage = SystemPhoneUtils
							.getSystemLanguage(SplashActivity.this);
				}
				if (SystemPhoneUtils.isLocalLanguageExist(SplashActivity.this, InitLanguage)) {// 本地有该语言保存语言包；
					// 语言包问题
					PrefUtils.setString(SplashActivity.this, "default_language",InitLanguage);
					UICommUtility.InitLanguage(SplashActivity.this, InitLanguage);
				} else {// 本地没有该语言则使用英文语言包；
					PrefUtils.setString(SplashActivity.this, "default_language", "en-US");
					UICommUtility.InitLanguage(SplashActivity.this, "en-US");
				}
				saveDefaultXMLConfigs();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						PrefUtils.setBoolean(context, "isCheckUpdate", true);
						// 跳转登陆页面
						Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
						intent.putExtra("isSplashCome","true");
						startActivity(intent);
						DialogLoadingUtils.closeDialog();
						finish();
					}
				}, 1500);
			}
		}.executeOnExecutor(Executors
				.newCachedThreadPool());
	}

	/**
	 * 恢复备份数据，成功返回"1"，失败返回"0"
	 *
	 */
	private String restoreDataBackup() {
		// Returns null when checkBackUpFile reports a backup; otherwise it returns "1" or "0" from
		// UserDataFileController, and any exception counts as "0". This form passes null as the
		// file.
		if (checkBackUpFile()) {
			return null;
		} else {
			boolean b = false;
			try {
				b = new UserDataFileController().RestoreDataBackup(null, SplashActivity.this);
			} catch (Exception e) {
				b = false;
			}
			return b ? "1" : "0";
		}
	}
	/**
	 * Same as the overload above, but with an explicit backup file.
	 */
	private String restoreDataBackup( File file ) {
		if (checkBackUpFile()) {
			return null;
		} else {
			boolean b = false;
			try {
				b = new UserDataFileController().RestoreDataBackup(file, SplashActivity.this);
			} catch (Exception e) {
				b = false;
			}
			return b ? "1" : "0";
		}
	}
	private List<String> downloadLangNameList = new ArrayList<>();
	private List<String> downloadLangCreatList = new ArrayList<>();
	/**
	 * 当前不检查备份文件，始终返回false
	 */
	private boolean checkBackUpFile() {
		return false;
	}
	/**
	 * 获取网络软件版本号,相关配置信息
	 */
	private void initSoft() {
		// Stores baseNetUrl as "baseUrl", then posts Mode=Android to SoftInit. A parsed reply with
		// IsSucess continues with setLanguageInit on the OkHttp thread; a failed call, a non-200
		// status, an HTML page, unparsable JSON or an unsuccessful reply falls back to
		// setErrorLocalSetting on the main thread after one second.
		PrefUtils.setString(context, "baseUrl", baseNetUrl);
		BaseUrl = PrefUtils.getString(context, "baseUrl", "");
		OkHttpClient mOkHttpClient = CommonOkHttpClient.mOkHttpClient;
		FormBody formBody = new FormBody.Builder().add("Mode", "Android").build();
		Request request = new Request.Builder().url(BaseUrl+IdeaApiService.SoftInit).post(formBody).build();
		Call call = mOkHttpClient.newCall(request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						setErrorLocalSetting();
					}
				},1000);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.code() == 200) {
					final String responseText = response.body().string();
					// An HTML body means a web page came back instead of JSON.
					if(responseText.contains("<html")){
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								setErrorLocalSetting();
							}
						},1000);
					}else {
						Gson gson = new Gson();
						try {
							softInitBean = gson.fromJson(responseText, SoftInitBean.class);
						} catch (JsonSyntaxException e) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									setErrorLocalSetting();
								}
							},1000);
							return;
						}
						if (softInitBean != null && softInitBean.isIsSucess()) {
							setLanguageInit();
						}else{
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									setErrorLocalSetting();
								}
							},1000);
						}
					}
				} else {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							setErrorLocalSetting();
						}
					},1000);
				}
			}
		});
	}

	/**
	 * Local fallback: saves the default switches, runs language setup, then closes the loading
	 * dialog.
	 */
	public void setErrorLocalSetting(){
		saveDefaultXMLConfigs();
		setLanguageInit();
		DialogLoadingUtils.closeDialog();
	}
	private void downAsynFile(final String name, int size) {
		String language_url = baseNetUrl.replace("api/","") + "userdata/crs/"+ name;
		Request.Builder request = new Request.Builder().url(language_url);
		Call call = CommonOkHttpClient.mOkHttpClient.newCall(request.build());
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						setLanguageInit();
						DialogLoadingUtils.closeDialog();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				InputStream is = response.body().byteStream();
				FileOutputStream fos = null;
				try {
					// 开始写
					fos = new FileOutputStream(resolveBackupFile(name));
					int len;// 读取字节量
					byte[] buffer = new byte[2048];
					// Copies 2 KB at a time until read returns -1 at the end of the stream.
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len); // 写入文件
					}
					fos.flush();
					fos.close();
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
					 		setLanguageInit();
							DialogLoadingUtils.closeDialog();
						}
					});
					return;
				}
				// Stores the server's modify time under the CRS name before the restore in
				// initData.
				PrefUtils.setString(context, softInitBean.getCrsModel().getLngName(),softInitBean.getCrsModel().getModifyTime());
				initData();
			}
		});
	}
	/**
	 * URL reread from the "baseUrl" preference before the SoftInit and web host requests; kept
	 * apart from baseNetUrl.
	 */
	private String BaseUrl = "";

	/**
	 * Canonicalizes both the backup dir and the joined path, which resolves ".." and symbolic
	 * links, and accepts the result only inside the dir. "USERDATA.CRS" resolves to a file in the
	 * dir, while "../x" lands outside and throws; an empty name also throws, because the dir path
	 * lacks the trailing separator.
	 */
	private File resolveBackupFile(String name) throws IOException {
		File base = new File(backupPackagePath).getCanonicalFile();
		File file = new File(base, name).getCanonicalFile();
		if (!file.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}
	/**
	 * 下载CRS文件
	 */
	private class downloadCrsThread extends Thread {
		/**
		 * Thread-based variant of the CRS download that uses HttpURLConnection with identity
		 * encoding. It only runs while external storage is mounted and writes 1 KB chunks into the
		 * backup dir. It then stores the modify time and calls initData, and any exception posts
		 * language setup to the main thread.
		 */
		@Override
		public void run() {
			try {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					String name = softInitBean.getCrsModel().getLngName();
					String crs_url = baseNetUrl.replace("api/","")+ "userdata/crs/"+name;
					URL url = new URL(crs_url);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setRequestProperty("Accept-Encoding", "identity");
					conn.connect();
					int fileSize = conn.getContentLength();
					InputStream is = conn.getInputStream();
					File file = resolveBackupFile(name);
					// Creates the parent folders only when they are missing.
					if (!file.exists() && !file.getParentFile().exists()) {
						file.getParentFile().mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int offset = 0;
					while ((offset = is.read(buffer)) > 0) {
						fos.write(buffer, 0, offset);
					}
					PrefUtils.setString(context, softInitBean.getCrsModel().getLngName(),softInitBean.getCrsModel().getModifyTime());
					initData();
					fos.close();
					is.close();
				}
			} catch (Exception ee) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						setLanguageInit();
						DialogLoadingUtils.closeDialog();
					}
				});
				return;
			}

		}
	}
	private void downloadCRS() {
		// Starts the download on its own thread, so the call returns at once.
		new downloadCrsThread().start();

	}

	/**
	 *  清理Glide磁盘缓存
	 */
	public void clearImageDiskCache() {
		// Glide's clearDiskCache has to run off the main thread, so on the main looper it moves to
		// a new thread and is otherwise called directly.
		try {
			if(Looper.myLooper() ==Looper.getMainLooper()){
				new Thread(new Runnable() {
					@Override
					public void run() {
						Glide.get(MyApplication.getAppContext()).clearDiskCache();
					}
				}).start();
			}else{
				Glide.get(MyApplication.getAppContext()).clearDiskCache();
			}
		}
		catch  (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 获取Web站点地址，登陆调用API所需
	 */
	private void GetWebHostAddress() {
		// Asks the server for the web host address, sending this device's IP, the mode, SID -1 and
		// the unique id. A successful JSON reply with Data of at least 8 characters is split into
		// an address and a port, baseNetUrl is rebuilt, and probeNetAddress checks it. Other
		// replies, errors and a missing network go straight to startNewActivity.
		if(NetConn.isNetwork(mContext)){
			BaseUrl = PrefUtils.getString(context, "baseUrl", "");
			FormBody formBody = new FormBody.Builder().add("IPAddress", CommonUtils.getIpAddress(MyApplication.getAppContext()))
					.add("Mode", Mode)
					.add("SID", "-1")
					.add("ModeUniqueId", ModeUniqueId)
					.build();
			Request request = new Request.Builder().url(BaseUrl+IdeaApiService.GetWebHostAddress)
					.post(formBody)
					.build();
			client.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					startNewActivity();
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if(response.code() == 200){
						String responseText = response.body().string();
						try{
							if(responseText.contains("<html")){
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										startNewActivity();
									}
								},0);
							}else
							if(responseText != null&&!"".equals(responseText)){
								JSONObject myJson = new JSONObject(responseText);
								Boolean IsSucess = myJson.getBoolean("IsSucess");
								String Data = new JSONObject(responseText).getString("Data");
								if(IsSucess){
									try {
										// Empty Data, the literal "null" or anything shorter than
										// 8 characters counts as no address.
										if(Data == null || "".equals(Data) || "null".equals(Data) || Data.length()<8){
											startNewActivity();
											return;
										}
										String Netaddress = Data;
										String Netport = "80";
										if(Data.startsWith("http://")){
											String ip = Data.replace("http://","");
											if(ip.contains(":")){
												String[] newip = ip.split(":");
												Netaddress = "http://"+newip[0];
												Netport = newip[1];
											}
										}else if(Data.startsWith("https://")){
											String ip = Data.replace("https://","");
											Netport = "";
											if(ip.contains(":")){
												String[] newip = ip.split(":");
												Netaddress = "https://"+newip[0];
												Netport = newip[1];
											}
										}else{
											// A bare "host:8080" is split the same way without a
											// scheme; with no colon, the whole string stays the
											// address and the port stays "80".
											if(Data.contains(":")){
												String[] newip = Data.split(":");
												Netaddress = newip[0];
												Netport = newip[1];
											}
										}
										if(!"".equals(Netaddress) && Netaddress != null){
											if(!"".equals(Netport) && Netport != null){
												baseNetUrl = Netaddress+":"+Netport+"/api/";
											}else {
												baseNetUrl = Netaddress+"/api/";
											}
								 		}
										// Passes the timeout last read from NetworkSetting
										// together with the parsed address and port.
										probeNetAddress(Netaddress,Netport,mNetRetryTimes);
									}catch (Exception e){
										startNewActivity();
									}
								}else {
									startNewActivity();
								}
							}else {
								startNewActivity();
							}
						}catch (Exception e){
							startNewActivity();
						}
					}else {
						// The unread body is closed before moving on.
						response.close();
						startNewActivity();
					}
				}
			});
		}else {
			// Without a network, only a translated notice is shown before login.
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"));
			startNewActivity();
		}

	}
}
