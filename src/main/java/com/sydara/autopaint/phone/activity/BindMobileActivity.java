/*
 * Binds a mobile number to the logged-in account through an SMS verification code. The send button
 * checks the number's format and calls checkPhone, which asks the server whether the number
 * already belongs to a shop code. If it does not, handler message 1 starts sendYZCode, and a
 * successful send starts a 60-second countdown on the send button. The bind button calls
 * bindMobileClick, which posts the number, the stored credentials and the code; on success the
 * number is saved to preferences and message 3 shows the success dialog. OkHttp callbacks run off
 * the main thread, so their UI work is routed through mHandler.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.TimeCountUtil;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 短信验证界面
 *
 */
public class BindMobileActivity extends BaseActivity implements View.OnClickListener {
	private EditText et_input_phone;
	private EditText et_input_yanzhengma;
	private TextView tv_bind_sendcode;
	private TextView tv_bind_mobile_click;
	private TextView tv_bind_mobile_value;
	/**
	 * Number passed in the "BindMobile" extra; when it is null or empty the unbound layout is
	 * shown, otherwise the current number is displayed.
	 */
	private String BindMobile;
	private LinearLayout ll_no_bind_layout;
	private LinearLayout ll_has_bind_layout;
	private TextView tv_switch_bind_textdes;
	private LinearLayout ll_switch_bind;
	private Intent bindIntent;
	//绑定成功dialog
	private Dialog showSuccessDialog;
	private RelativeLayout mDialogContent;
	private TextView tv_fy_bind_success;
	private TextView tv_bind_success_click;

	private static String TAG = "BindMobileActivity";
	/**
	 * Set in onDestroy; handleMessage returns at once when it is true, so late network replies do
	 * not touch a finished screen.
	 */
	private boolean mActivityDestroyed = false;
	private String verifyCode;
	/**
	 * Requires exactly 11 digits with an allowed prefix. For example, "13812345678" matches as
	 * "138" plus eight digits, while "16712345678" fails because the 16 prefix only allows a 6 as
	 * its third digit.
	 */
	private String phone_p = "^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
	/**
	 * Written by both click listeners and read later by the request builders, so each request uses
	 * the number from the most recent click.
	 */
	private String InputPhone;
	/**
	 * Filled from the "login_user" and "login_pwd" preferences in initView, defaulting to empty
	 * strings; both are sent with the server requests.
	 */
	private String UserName = "", Password = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_mobile);
		initView();
	}

	private void initView() {
		// FLAG_TRANSLUCENT_NAVIGATION only exists from API 19 (KITKAT), hence the version guard.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		bindIntent = getIntent();
		BindMobile = bindIntent.getStringExtra("BindMobile");

		et_input_phone = (EditText) findViewById(R.id.et_input_phone);
		et_input_yanzhengma = (EditText) findViewById(R.id.et_input_yanzhengma);
		tv_bind_sendcode = (TextView) findViewById(R.id.tv_bind_sendcode);
		tv_bind_mobile_click = (TextView) findViewById(R.id.tv_bind_mobile_click);
		tv_bind_mobile_value = (TextView) findViewById(R.id.tv_bind_mobile_value);
		ll_no_bind_layout = (LinearLayout) findViewById(R.id.ll_no_bind_layout);
		ll_has_bind_layout = (LinearLayout) findViewById(R.id.ll_has_bind_layout);

		tv_switch_bind_textdes = (TextView) findViewById(R.id.tv_switch_bind_textdes);
		ll_switch_bind = (LinearLayout) findViewById(R.id.ll_switch_bind);
		// Exactly one of the two layouts is visible, depending on whether a bound number came in
		// with the intent.
		if (TextUtils.isEmpty(BindMobile)) {
			ll_no_bind_layout.setVisibility(View.VISIBLE);
			ll_has_bind_layout.setVisibility(View.GONE);
		} else {
			ll_no_bind_layout.setVisibility(View.GONE);
			ll_has_bind_layout.setVisibility(View.VISIBLE);
			tv_bind_mobile_value.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_current_bind_mobile", "Currently bound mobile phone number: ") + BindMobile);
		}

		et_input_phone.setHint(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_input_phone","Please enter your phone number"));
		et_input_yanzhengma.setHint(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_VCode","Verification Code"));
		tv_bind_mobile_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_bind","Bind"));
		tv_bind_sendcode.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_send_vcode","Send"));
		tv_switch_bind_textdes.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_BindEmail","Bind a Email"));

		UserName = PrefUtils.getString(mContext,"login_user","");
		Password = PrefUtils.getString(mContext,"login_pwd","");

		setSupportActionBar(initToolbar());
		setTitleName(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_BindMobile","Bind mobile phone number"));
		setTitleBack(true,0);
		//去绑定邮箱
		ll_switch_bind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent bindEmailIntent = new Intent(mContext, BindEmailActivity.class);
				// Forwards the stored email so the email screen can show it. The zero animations
				// plus finish() make the two screens swap in place instead of stacking.
				String bindEmailStr = PrefUtils.getString(mContext, "BindEmail", "");
				bindEmailIntent.putExtra("BindEmail", bindEmailStr);
				startActivity(bindEmailIntent);
				BindMobileActivity.this.overridePendingTransition(0, 0);
				finish();
			}
		});
		//发送手机验证码
		tv_bind_sendcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Trimming first means a whitespace-only entry is treated as empty rather than as
				// a format error.
				InputPhone = et_input_phone.getText().toString().trim();
				if ("".equals(InputPhone)) {
					ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101925", "Mobile phone number cannot be empty"));
				} else {
					Pattern p = Pattern.compile(phone_p);
					Matcher m = p.matcher(InputPhone);
					boolean isPhoneNumber = m.matches();
					if (isPhoneNumber) {
						checkPhone();
					} else {
						ToastUtils.show(UICommUtility.LanguageTranslateInfo("V880120","Mobile phone number format error"));
					}
				}
			}
		});
		//绑定手机
		tv_bind_mobile_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both fields are checked for emptiness before the format, so an empty number
				// reports "cannot be empty" even when the code field is also blank.
				InputPhone = et_input_phone.getText().toString().trim();
				verifyCode = et_input_yanzhengma.getText().toString().trim();
				Pattern p = Pattern.compile(phone_p);
				if ("".equals(InputPhone)) {
					ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101925", "Mobile Phone number cannot be empty"));
				} else if ("".equals(verifyCode)) {
					ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101926", "Verification code cannot be empty"));
				} else {
					Matcher m = p.matcher(InputPhone);
					boolean isPhoneNumber = m.matches();
					if (isPhoneNumber) {
						bindMobileClick();
					} else {
						ToastUtils.show(UICommUtility.LanguageTranslateInfo("V880120", "Mobile phone number format error"));
					}
				}

			}
		});
	}


	@Override
	protected void onDestroy() {
		// Clearing the handler's queue drops any results that were posted but not yet handled.
		mActivityDestroyed = true;
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Constructed without a Looper, so it binds to the thread that creates the activity, which is
	 * the main thread. Codes: 1 is the check result with the shop code in obj, 2 is a send or
	 * check failure, 3 is a bind success, and 4 is a bind failure.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (mActivityDestroyed) {
				return;
			}
			switch (msg.what) {
				case 1:
					String shopCode = (String) msg.obj;
					// A shop code counts as present only when it is non-empty and not "null" or
					// "Null". The last two cover org.json's getString, which turns a JSON null
					// into the text "null". For example, "null" proceeds to sending the code.
					if (!"".equals(shopCode) && shopCode != null && !"null".equals(shopCode)
							&& !"Null".equals(shopCode)) {
						ToastUtils.show(UICommUtility.LanguageTranslateInfo("V8801210","Mobile number already exists"));
					} else {
						//发送短信验证码
						Thread sendCodeThread = new Thread(new Runnable() {
							public void run() {
								sendYZCode();
							}
						});
						sendCodeThread.start();
					}
					break;
				case 2:
					ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000119", "fail in send"));
					break;
				case 3://绑定手机成功
					showSuccessDialog();
					break;
				case 4://绑定手机失败
					ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000117", "Binding failed"));
					break;
				default:
					break;
			}
		}
	};

	// 校验手机号码
	private void checkPhone() {
		if (NetConn.isNetwork(mContext)) {
			DialogLoadingUtils.createLoadingDialog(mContext, "");
			RequestBody body = new FormBody.Builder()
					.add("Mode", Mode)
					.add("ModeUniqueId", ModeUniqueId)
					.add("SID", SID)
					.add("Mobile", InputPhone)
					.add("UserName", UserName)
					.build();
			Request request = new Request.Builder()
					.url(BaseUrl + IdeaApiService.GetShopCodeByMobile)
					.post(body)
					.build();
			client.newCall(request).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(okhttp3.Call call, IOException e) {
					DialogLoadingUtils.closeDialog();
					mHandler.sendEmptyMessage(2);
				}
				@Override
				public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
					String resultStr = response.body().string();
					DialogLoadingUtils.closeDialog();
					try {
						JSONObject dataObject = new JSONObject(resultStr);
						// getBoolean and getString throw when a key is missing, which lands in the
						// catch block and sends message 2.
						Boolean IsSucess = dataObject.getBoolean("IsSucess");
						final String code = dataObject.getString("ErrorCode");
						String shopCode = dataObject.getString("Data");
						if (IsSucess) {
							mHandler.obtainMessage(1, shopCode).sendToTarget();
						} else {
							if (code != null && !"".equals(code)&& !"null".equals(code)) {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										// The code doubles as the default text, so an untranslated
										// code is shown as-is.
										ToastUtils.show(UICommUtility.LanguageTranslateInfo(code,code+""));
									}
								});
							}else {
								mHandler.sendEmptyMessage(2);
							}

						}
					} catch (Exception e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(2);
					}
				}
			});
		} else {
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
		}
	}
	/**
	 * 发送短信验证码
	 */
	private void sendYZCode() {
		// Called from a background thread, so creating the loading dialog is posted to the main
		// thread.
		if (NetConn.isNetwork(mContext)) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					DialogLoadingUtils.createLoadingDialog(mContext, "");
				}
			});

			RequestBody body = new FormBody.Builder()
					.add("Mode", Mode)
					.add("ModeUniqueId", ModeUniqueId)
					.add("SID", SID)
					.add("Mobile", InputPhone)
					.add("UserName", UserName)
					.add("Type", "1")
					.build();
			Request request = new Request.Builder()
					.url(BaseUrl + IdeaApiService.SendSms)
					.post(body)
					.build();
			client.newCall(request).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(okhttp3.Call call, IOException e) {
					DialogLoadingUtils.closeDialog();
					mHandler.sendEmptyMessage(2);
				}

				@Override
				public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							DialogLoadingUtils.closeDialog();
						}
					});
					// If reading the body fails, resultStr stays empty; new JSONObject("") then
					// throws and the catch block sends message 2.
					String resultStr = "";
					try {
						resultStr = response.body().string();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					try {
						JSONObject dataObject = new JSONObject(resultStr);
						Boolean IsSucess = dataObject.getBoolean("IsSucess");
						final String code = dataObject.getString("ErrorCode");
						if (IsSucess) {
							//开始计时
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									// Runs with a 60000 ms total and a 1000 ms interval on the
									// send button, which is 60 ticks. It is created on the main
									// thread through post.
									TimeCountUtil timer = new TimeCountUtil(BindMobileActivity.this, 60000, 1000, tv_bind_sendcode);//初始化控件
									timer.start();
								}
							});
						} else {
							if (code != null && !"".equals(code)&& !"null".equals(code)) {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										ToastUtils.show(UICommUtility.LanguageTranslateInfo(code,code+""));
									}
								});
							}else {
								mHandler.sendEmptyMessage(2);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(2);
					}
				}
			});
		} else {
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
		}
	}



	/**
	 * 绑定手机号码
	 */
	private void bindMobileClick() {
		if (NetConn.isNetwork(mContext)) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					DialogLoadingUtils.createLoadingDialog(mContext, "");
				}
			});
			RequestBody body = new FormBody.Builder()
					.add("Mode", Mode)
					.add("ModeUniqueId", ModeUniqueId)
					.add("SID", SID)
					.add("Mobile", InputPhone)
					.add("UserName", UserName)
					.add("Password", Password)
					.add("Vcode", verifyCode)
					.build();
			Request request = new Request.Builder()
					.url(BaseUrl + IdeaApiService.BindMobile)
					.post(body)
					.build();
			client.newCall(request).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(okhttp3.Call call, IOException e) {
					DialogLoadingUtils.closeDialog();
					mHandler.sendEmptyMessage(4);
				}

				@Override
				public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							DialogLoadingUtils.closeDialog();
						}
					});
					String resultStr = response.body().string();
					try {
						JSONObject dataObject = new JSONObject(resultStr);
						Boolean IsSucess = dataObject.getBoolean("IsSucess");
						final String ErrorCode = dataObject.getString("ErrorCode");
						if (IsSucess) {
							// The number is saved before message 3, so the preference is already
							// updated when the success dialog appears.
							PrefUtils.setString(mContext, "BindMobile", InputPhone.trim());
							mHandler.sendEmptyMessage(3);
						} else {
							if (ErrorCode != null && !"".equals(ErrorCode)&& !"null".equals(ErrorCode)) {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										ToastUtils.show(UICommUtility.LanguageTranslateInfo(ErrorCode,ErrorCode+""));
									}
								});
							}else {
								mHandler.sendEmptyMessage(4);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(4);
					}
				}
			});
		} else {
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
		}
	}


	/**
	 * 绑定成功提示弹出框
	 */
	private void showSuccessDialog() {
		// With no network, the loading dialog is closed; the success dialog is shown either way.
		if (!NetConn.isNetwork(mContext)) {
			DialogLoadingUtils.closeDialog();
		}
		{
			if (showSuccessDialog == null) {
				showSuccessDialog = new BaseDialogNormal(mContext, R.style.MyDialogStyle, R.layout.dialog_bind_success);
			}
			mDialogContent = (RelativeLayout) showSuccessDialog.findViewById(R.id.dialog_content);
			tv_fy_bind_success = (TextView) showSuccessDialog.findViewById(R.id.tv_fy_bind_success);
			tv_bind_success_click = (TextView) showSuccessDialog.findViewById(R.id.tv_bind_success_click);

			tv_fy_bind_success.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_bind_success","Binding succeeded"));
			tv_bind_success_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_bind_finish"," Finish"));

			ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
			// The content is 70% of the screen width; for example, a 1080-pixel screen gives
			// (int)(1080 * 0.7) = 756.
			layoutParams.width = (int) (MyApplication.sScreenWidth * 0.7);
			mDialogContent.setLayoutParams(layoutParams);
			showSuccessDialog.setCanceledOnTouchOutside(true);
			showSuccessDialog.show();
			// Setting the listener on each call replaces the previous one. Tapping the button both
			// dismisses the dialog and closes the screen.
			tv_bind_success_click.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showSuccessDialog.dismiss();
					finish();
				}
			});
		}
	}

	/**
	 * 初始化语言
	 */
	private void initLanguage() {

	}
}
