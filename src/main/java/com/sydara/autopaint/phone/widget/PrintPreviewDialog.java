/*
 * Shows a print preview for one formula label, lets the user pick a label template and page count,
 * then prints it and posts the formula to a history endpoint. onCreate binds the views, fills the
 * template spinner, and gates the print button by printer model and connection state. A tap runs
 * AsyncPrintFormula, which renders the preview to a bitmap on a worker and hands it to one of two
 * print methods that call PrintServiceApp on a new thread. The print button, the page field, the
 * template and the retry state are static, so every instance of the dialog shares them.
 * timeHandler messages and the reconnect runnable tie printer-status events back to re-enabling
 * the button and retrying a print.
 */
package com.sydara.autopaint.phone.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.common.ValidationException;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.config.LabelSetting;
import com.sydara.autopaint.label.LabelReader;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.model.PrintUploadModel;
import com.sydara.autopaint.enums.LabelFunctionType;
import com.sydara.autopaint.phone.print.LabelInstanceManger;
import com.sydara.autopaint.phone.print.PrintServiceApp;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PrintPreviewDialog extends Dialog {

	private Spinner mTemplageSpinner;
	/**
	 * Static, so a newer dialog's views replace these for all instances; initLanguage assigns
	 * mPrintBtn, so it must run before initData and initListener touch it.
	 */
	private static EditText mPageEt;
	private static Button mPrintBtn;
	private RelativeLayout mPrintLy;

	/**
	 * Holds the application context, not the context passed to the constructor, so the receiver is
	 * registered and unregistered on the application context.
	 */
	private static Context mContext;
	private Activity mActivity = null;
	private static LabelReader reader;
	private static LabelTemplate template;
    /**
     * Set false by ValidationData to ask for an automatic retry once the printer comes back, and
     * overwritten by the print threads with PrintServiceApp's result.
     */
    private static boolean mPrintResult = true;

	private LabelAttributes mFormulaLabelAttributes;
	private String mColorantUnit = "";
	private static String mPage = "";
	private LabelFunctionType mFunctionType;
    private String OrigenBrandName = "";
    private String OrigenProductName = "";
    private String OrginAutoFac = "";
    private String OrginAuto = "";
    private String OrginDes = "";
    private int dispensingType = 0;

	/**
	 * Becomes true when the selected template could only be read in "en-US"; it then forces the
	 * template print path in printFormulaInfo.
	 */
	private boolean mIsDefaultLng = false;

	/**
	 * The given context only supplies the dialog theme; the dialog cannot be cancelled by Back or
	 * by touching outside, so the close icon is the only way out.
	 */
	public PrintPreviewDialog(Context context, Activity activity, LabelFunctionType functionType,
							  LabelAttributes labelAttributes, String pageCount, String coloranUnit, int dispensingtype) {
		super(context, R.style.myDialogTheme);
		mContext = MyApplication.getAppContext();
		mActivity = activity;
		mIsDefaultLng = false;
		mFunctionType = functionType;
		mFormulaLabelAttributes = labelAttributes;
		mPage = "";

		mPage = pageCount;
		mColorantUnit = coloranUnit;
		setCanceledOnTouchOutside(false);
		setCancelable(false);
        dispensingType = dispensingtype;
	}

	/**
	 * Same setup as the shorter constructor, plus five descriptive strings kept in fields; the
	 * upload JSON reads the matching values from labelAttributes instead.
	 */
	public PrintPreviewDialog(Context context, Activity activity, LabelFunctionType functionType,
							  LabelAttributes labelAttributes, String pageCount, String coloranUnit, int dispensingtype,String OrigenBrand,String OrigenProduct,String OrignAutoFactory,String OrigenAuto,String OrigenDes) {
		super(context, R.style.myDialogTheme);
		mContext = MyApplication.getAppContext();
		mActivity = activity;
		mIsDefaultLng = false;
		mFunctionType = functionType;
		mFormulaLabelAttributes = labelAttributes;
		mPage = "";

		mPage = pageCount;
		mColorantUnit = coloranUnit;
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		dispensingType = dispensingtype;

        OrigenBrandName = OrigenBrand;
        OrigenProductName = OrigenProduct;
        OrginAutoFac = OrignAutoFactory;
        OrginAuto = OrigenAuto;
        OrginDes = OrigenDes;
	}

	/**
	 * The order matters: initView binds the print button through initLanguage, initData then greys
	 * it or starts the printer service, and initListener attaches handlers to the bound views.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.print_preview_layout);
		AutoUtils.auto(getWindow().getDecorView());

		mPrintResult = true;
		initView();

		initData();

		initListener();

		hideKeyBoard();
	}

	/**
	 * Page count parsed from mPageEt just before each print, shared by the print threads started
	 * afterwards.
	 */
	private static int numPage = 1;

	private void initView() {

		mTemplageSpinner = (Spinner) findViewById(R.id.print_preview_templateSpinner);
		mPageEt = (EditText) findViewById(R.id.print_preview_pageEt);
		mPrintLy = (RelativeLayout) findViewById(R.id.print_preview_containerly);
		// 初始化控件显示内容
		initLanguage();
	}

	private void initData() {

		// Templates are listed per function type, keyed by the enum constant's name.
		List<String> listValues = LabelSetting.Instance(mContext).GetLabels(mFunctionType.name().toString());

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, R.layout.simple_spinner_item,
				listValues.toArray(new String[listValues.size()]));
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mTemplageSpinner.setAdapter(dataAdapter);

		// Selects the first entry equal to the stored default; with no match, or on any exception,
		// the spinner stays on its first item.
		try {
			String sLabelTemplate = LabelSetting.Instance(mContext).GetDefaultLabels(mFunctionType.name().toString());
			for (int i = 0; i < listValues.size(); i++) {
				String sValue = listValues.get(i).toString();
				if (sValue.equals(sLabelTemplate)) {
					mTemplageSpinner.setSelection(i);
					break;
				}
			}
		} catch (Exception e2) {
		}

		// For models whose name starts with "G", printing waits for the printer: with no service
		// yet, the button stays grey until the status broadcast arrives; with a service, it is
		// re-enabled after 1600 ms. Both checks run before the service is created below.
		if (PrintServiceApp.getPrintServiceApp() == null &&
				ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith("G")) {
			registerBroadcast();
			mPrintBtn.setEnabled(false);
			mPrintBtn.setBackgroundColor(Color.GRAY);
		} else if(PrintServiceApp.getPrintServiceApp() != null &&
				ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith("G")){
			mPrintBtn.setEnabled(false);
			mPrintBtn.setBackgroundColor(Color.GRAY);
			// Fires once on a timer thread; message 1 is handled on the main thread by
			// timeHandler, which calls showPrintBtnEnable.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					if( timeHandler != null){
						timeHandler.sendEmptyMessage(1);
					}
				}
			}, 1600);
		}

		// Printer type setting 0, 1 and anything else map to service modes 1, 2 and 3.
		if (PrintServiceApp.getPrintServiceApp() == null) {

			if (UICommUtility.GetAppSetting(mContext).getGeneral_App_Printer_Type() == 0) {
				PrintServiceApp.Instance(mContext, mActivity, 1);
			} else if (UICommUtility.GetAppSetting(mContext).getGeneral_App_Printer_Type() == 1) {
				PrintServiceApp.Instance(mContext, mActivity, 2);
			} else {
				PrintServiceApp.Instance(mContext, mActivity, 3);
			}
		}
	}

	/**
	 * Runs when a "G" printer reports a nonzero status: marks the print as pending, greys the
	 * button, starts the reconnect loop and shows the one-entry error list through
	 * ExceptionAnalysis.
	 */
	private static void ValidationData() {
		try {
		    mPrintResult = false;
			if (mPrintBtn.isEnabled()) {
				mPrintBtn.setEnabled(false);
				mPrintBtn.setBackgroundColor(Color.GRAY);
			}

			reTryConnected();

			ArrayList<String> listErrors = new ArrayList<String>();
			listErrors.add("V0103706");
			if (listErrors.size() > 0) {
				ValidationException ve = new ValidationException(listErrors);
				ExceptionAnalysis.ShowException(ve, mContext, "ValidationData()");
			}

		} catch (Exception ex) {
		}
	}

	/**
	 * Starts the reconnect loop only if a service exists and the status query is nonzero; the
	 * first attempt comes after TIME, that is 30000 ms.
	 */
	private static void reTryConnected() {
		try {
			if (PrintServiceApp.getPrintServiceApp() != null) {
				if (PrintServiceApp.getGpService() != null &&
						PrintServiceApp.getGpService().queryPrinterStatus(0, 650) != 0) {
					handler.postDelayed(runnable, TIME);
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * The receiver stays registered until the close icon or onDetachedFromWindow removes it.
	 */
	private void registerBroadcast() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ACTION_CONNECT_STATUS);
			mContext.registerReceiver(PrinterStatusBroadcastReceiver, filter);
		} catch (Exception ex) {
		}
	}

	/**
	 * Unregistering a receiver that was never registered, or was already removed by the close
	 * icon, throws, which the catch absorbs.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		try {
			mContext.unregisterReceiver(PrinterStatusBroadcastReceiver);
		} catch (Exception ex) {
		}
	}

	/**
	 * Reached through timeHandler message 1, after the initial 1600 ms delay or 3000 ms after a
	 * status-3 broadcast.
	 */
	private void showPrintBtnEnable() {
		if (mPrintBtn == null) {
			return;
		}
		mPrintBtn.setEnabled(true);
		mPrintBtn.setBackgroundColor(Color.parseColor("#46ACBA"));
		mPrintBtn.invalidate();

		// A print that ValidationData marked as failed is retried 1500 ms after the button comes
		// back, e.g. tap, status nonzero, reconnect, broadcast 3, 3000 ms, then 1500 ms, then
		// AsyncPrintFormula again.
		if (mPrintResult == false) {
			timeHandler.postDelayed(new Runnable() {
				public void run() {
					AsyncPrintFormula();
				}
			}, 1500);
		}
	}

	/**
	 * Entry point for every print, both the button tap and the automatic retry; any exception is
	 * swallowed, so a failure before the upload also skips the upload.
	 */
	private void AsyncPrintFormula() {
		try {
			if (ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith("G")) {
				// Only a status of 0 lets a "G" printer print; any other value goes to
				// ValidationData and returns before the upload.
				if (PrintServiceApp.getGpService() != null &&
						PrintServiceApp.getGpService().queryPrinterStatus(0, 650) == 0) {

					// The label view is rendered to a bitmap off the main thread, and the print
					// method runs in onPostExecute back on the main thread, where it reads mPageEt
					// and may touch the button.
					new AsyncTask<Object, Object, Object>() {
						protected Object doInBackground(Object... args) {
							return getPrintBitmap();
						}

						protected void onPostExecute(Object result) {
							printFormulaInfo((Bitmap) result);
						};
					}.execute(0);
				} else {
					ValidationData();
					return;
				}
			} else {
				new AsyncTask<Object, Object, Object>() {
					protected Object doInBackground(Object... args) {
						return getPrintBitmap();
					}
					protected void onPostExecute(Object result) {
						printFormulaInfo58((Bitmap) result);
					};
				}.execute(0);

			}
			// The upload starts right after the render task is queued, without waiting for the
			// print, unless the stored FormulaType is "custom".
			String formulatype = PrefUtils.getString(mContext, "FormulaType", "0");
			if(!"custom".equals(formulatype)) {
				HistoryFormulaUpload();
			}

		} catch (Exception ex) {
		}
	}

	private void initListener() {

		// The button is greyed before printing so repeated taps cannot queue more prints; the
		// timers in the print methods turn it back on.
		mPrintBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UICommUtility.isFastClick()) {
					return;
				}
				mPrintBtn.setEnabled(false);
				mPrintBtn.setBackgroundColor(Color.GRAY);
				AsyncPrintFormula();
			}
		});

		// Returning false leaves the event unconsumed, so the click listener still fires; DOWN
		// paints yellow and UP restores the enabled color.
		mPrintBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_UP)) {
					mPrintBtn.setBackgroundColor(Color.parseColor("#46ACBA"));
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mPrintBtn.setBackgroundColor(Color.YELLOW);
				}
				return false;
			}
		});

		// Stops the reconnect loop first so it cannot keep reposting after the dialog is gone; the
		// unregister may throw when the receiver was never registered.
		ImageView closeIv = (ImageView) findViewById(R.id.print_preview_closeIv);
		closeIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(handler != null && runnable != null) {
					handler.removeCallbacks(runnable);
				}
				PrintPreviewDialog.this.dismiss();
				try{
					if(PrinterStatusBroadcastReceiver != null){
						mContext.unregisterReceiver(PrinterStatusBroadcastReceiver);
					}
				}catch (Exception ex) {
				}
			}
		});

		// Reloads the preview for each newly selected template; the selection made in initData is
		// already set when this listener is attached.
		mTemplageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				try {
					String label = mTemplageSpinner.getSelectedItem().toString();
					try {
						mIsDefaultLng = false;
						reader = new LabelReader(mContext, label + ".lbl",
								UICommUtility.GetAppSetting(mContext).getGeneral_App_Language());
					} catch (Exception ee) {
						// Falls back to the "en-US" version of the same .lbl file, and records the
						// fallback in mIsDefaultLng.
						try {
							reader = new LabelReader(mContext, label + ".lbl", "en-US");
							mIsDefaultLng = true;
						} catch (Exception ex) {
							reader = null;
						}
					}

					// With no readable template, the print button is hidden and the preview
					// emptied, so there is nothing to print.
					if (reader == null) {
						mPrintBtn.setVisibility(View.GONE);
						mPrintLy.removeAllViews();
						return;
					}

					mPrintBtn.setVisibility(View.VISIBLE);
					template = reader.ReadLabel();

					LabelInstanceManger.showLabel(mContext, mPrintLy, template, label, mFormulaLabelAttributes,
							mColorantUnit);
				} catch (Exception ex) {
					UICommUtility.WriteLog(mContext,
							"mTemplageSpinner.setOnItemSelectedListener(new OnItemSelectedListener()", ex,
							CategoryLog.Error);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Renders whatever LabelInstanceManger last laid out in mPrintLy, so it reflects the current
	 * spinner choice.
	 */
	private Bitmap getPrintBitmap() {
		return LabelInstanceManger.getLayoutBitmap(false);
	}

	public static final String ACTION_CONNECT_STATUS = "action.connect.status";
	/**
	 * Interval of the reconnect loop, 30 seconds.
	 */
	private static int TIME = 1000 * 30;
	static Handler handler = new Handler();

	/**
	 * Shared by all instances and started by reTryConnected; it reschedules itself before
	 * checking, so it repeats every TIME until removeCallbacks is called by the close icon or a
	 * status-3 broadcast.
	 */
	static Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {

				// Reposted first so an exception in the status check or reconnect does not end the
				// loop.
				handler.postDelayed(this, TIME);
				if (PrintServiceApp.getPrintServiceApp() != null) {
					if (PrintServiceApp.getGpService() != null &&
							PrintServiceApp.getGpService().queryPrinterStatus(0, 650) != 0) {
						PrintServiceApp.closeGpPort();
						PrintServiceApp.getPrintServiceApp().connection();
					}
				}
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Reacts only to ACTION_CONNECT_STATUS; the status is read from the "connect.status" extra
	 * with 0 as its default.
	 */
	private BroadcastReceiver PrinterStatusBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (!ACTION_CONNECT_STATUS.equals(action)) {
				return;
			}

			int type = intent.getIntExtra("connect.status", 0);
			// On status 3 the button is re-enabled after 3000 ms through message 1, and the
			// reconnect loop is cancelled.
			if (type == 3) {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						timeHandler.sendEmptyMessage(1);
					}
				}, 3000);

				if (handler != null && runnable != null) {
					handler.removeCallbacks(runnable);
				}
			}
		}
	};

	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;

	/**
	 * Created on the main thread, so timer and worker threads use it to reach the UI: message 0
	 * only re-enables the button, and message 1 also retries a pending print.
	 */
	private Handler timeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0: {
				if (!mPrintBtn.isEnabled()) {
					mPrintBtn.setEnabled(true);
					mPrintBtn.setBackgroundColor(Color.parseColor("#46ACBA"));
				}
				break;
			}
			case 1: {
				showPrintBtnEnable();
				break;
			}
			}
		}
	};

	/**
	 * Print path for "G" models; each branch starts a timer that sends message 0, so the button
	 * comes back after a fixed delay whether or not the print thread has finished.
	 */
	public void printFormulaInfo(final Bitmap bit) {
		try {
			// Text that is not an integer falls back to one page, e.g. "" gives 1 and "3" gives 3.
			numPage = Integer.parseInt(mPageEt.getText().toString());
		} catch (Exception ex) {
			numPage = 1;
		}

		String language = ApplicationSetting.Instance(mContext).getGeneral_App_Language();
		// Languages other than the five listed, with no "en-US" fallback, print either the bitmap
		// or the template depending on the bitmap-mode setting; the listed languages and the
		// fallback use the template print.
		if (!mIsDefaultLng && !language.equals("zh-CN") && !language.equals("zh-TW") &&
				!language.equals("en-US") && !language.equals("id-ID") && !language.equals("ntv")) {
			if (ApplicationSetting.Instance(mContext).getTint_IsBitmapMode()) {
				if (bit == null) {
					return;
				}

				// Bitmap printing gets the longest re-enable delay here, 15000 ms; a null bitmap
				// returns before this timer is set.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						timeHandler.sendEmptyMessage(0);
					}
				}, 15000);

				new Thread(new Runnable() {
					public void run() {
						mPrintResult = PrintServiceApp.printFormulaInfo(timeHandler, bit, numPage, LabelInstanceManger.mLandScape, LabelInstanceManger.getPageWidth(), LabelInstanceManger.getPageHeight());
					}
				}).start();
			} else {
				// Template printing in this branch re-enables the button after 1500 ms.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						timeHandler.sendEmptyMessage(0);
					}
				}, 1500);

				new Thread(new Runnable() {
					public void run() {
						mPrintResult = PrintServiceApp.printFormulaInfo(mIsDefaultLng, template, template.Landscape,
								mFormulaLabelAttributes, numPage, mTemplageSpinner.getSelectedItem().toString(),
								mColorantUnit);
					}
				}).start();
			}
		} else {
			// Listed languages and the fallback re-enable after 8000 ms; the thread sets
			// mPrintResult to true and ignores the print call's result.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					timeHandler.sendEmptyMessage(0);
				}
			}, 8000);

			new Thread(new Runnable() {
				public void run() {
				    mPrintResult = true;
					PrintServiceApp.printFormulaInfo(mIsDefaultLng, template, template.Landscape, mFormulaLabelAttributes,
							numPage, mTemplageSpinner.getSelectedItem().toString(), mColorantUnit);
				}
			}).start();
		}
	}

	/**
	 * Print path for models not starting with "G": always sends the bitmap, and a null bitmap
	 * returns without printing.
	 */
	public void printFormulaInfo58(final Bitmap bit) {
		try {
			numPage = Integer.parseInt(mPageEt.getText().toString());
		} catch (Exception ex) {
			numPage = 1;
		}
		if (bit == null) {
			return;
		}

		// Greyed again here because the automatic retry path reaches this method without the click
		// handler.
		mPrintBtn.setEnabled(false);
		mPrintBtn.setBackgroundColor(Color.GRAY);

		// The button is re-enabled 6000 ms later regardless of the print outcome.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				timeHandler.sendEmptyMessage(0);
			}
		}, 6000);

		new Thread(new Runnable() {
			public void run() {
				mPrintResult = PrintServiceApp.printFormulaInfo(timeHandler, bit, numPage, LabelInstanceManger.mLandScape, LabelInstanceManger.getPageWidth(), LabelInstanceManger.getPageHeight());
			}
		}).start();
	}

	/**
	 * The three text views are looked up but only the print button's label is set, from the
	 * translation table with "Print" as fallback.
	 */
	private void initLanguage() {

		TextView titleTv = (TextView) findViewById(R.id.print_preview_titleTv);

		TextView templateTv = (TextView) findViewById(R.id.print_preview_templateTv);

		TextView pageTv = (TextView) findViewById(R.id.print_preview_pageTv);

		mPrintBtn = (Button) findViewById(R.id.print_preview_printBtn);
		mPrintBtn.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_print",
				"Print"));
	}


	/**
	 * Hides the keyboard only when a view in the dialog has focus.
	 */
	private void hideKeyBoard() {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}


	/**
	 * Posts the formula JSON to the stored base URL, or to IdeaApiService.originUrl by default,
	 * plus the history path; with no network it shows a translated toast and sends nothing.
	 */
	public void HistoryFormulaUpload(){
		//判断网络连接是否有效
		if (NetConn.isNetwork(mContext)) {

			String baseUrl = PrefUtils.getString(mContext,"baseUrl", IdeaApiService.originUrl);
			OkHttpClient mOkHttpClient = CommonOkHttpClient.mOkHttpClient;
			RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), makePrintUploadJson());
			Request request = new Request.Builder()
					.url(baseUrl + IdeaApiService.HistoryFormulaUpload)
					.post(requestBody)
					.build();
			Call call = mOkHttpClient.newCall(request);
			// The call runs asynchronously: a failure is ignored, and a response only has its body
			// closed to release the connection.
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {

				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					response.code();
					response.body().close();
				}
			});
		} else {
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"));
		}
	}

	/**
	 * Builds the upload body from stored login and session preferences plus the current label
	 * attributes; any exception returns the initial empty string.
	 */
	public String makePrintUploadJson() {
		String json = "";
		try {
			String userId = PrefUtils.getString(mContext,"UserId", "0");
			String baseUrl = PrefUtils.getString(mContext,"baseUrl", IdeaApiService.originUrl);
			String sid = PrefUtils.getString(mContext, "SID","-1");
			String modeUniqueId = PrefUtils.getString(mContext, "ModeUniqueId","errormodeuniqueid");
			String userName = PrefUtils.getString(mContext, "login_user","");
			String password = PrefUtils.getString(mContext, "login_pwd","");
			String mode = "Android";
			String formulaType = PrefUtils.getString(mContext, "PrintFormulaType","0");
			String saveSource = PrefUtils.getString(mContext, "SaveSource","0");
			String isCorrectFormula = PrefUtils.getString(mContext, "IsCorrectFormula","0");
			// Only "fleet" maps to "2"; "advance" and every other value map to "0".
			if(formulaType!= null && "fleet".equals(formulaType)){
				formulaType = "2";
			}else if(formulaType!= null && "advance".equals(formulaType)){
				formulaType = "0";
			}else{
				formulaType = "0";
			}

			// Both flags are normalized so that only "1" survives and anything else, including
			// null, becomes "0".
			if(saveSource==null || !"1".equals(saveSource)){
				saveSource = "0";
			}
			if(isCorrectFormula==null || !"1".equals(isCorrectFormula)){
				isCorrectFormula = "0";
			}

			Gson gson = new Gson();
			PrintUploadModel uploadModel = new PrintUploadModel();
			uploadModel.SID =sid;
			uploadModel.ModeUniqueId=modeUniqueId;
			uploadModel.UserName=userName;
			uploadModel.Password=password;
			uploadModel.Mode=mode;
			// The descriptive fields come from the label attributes, not from the strings stored
			// by the longer constructor.
			uploadModel.InnerCode=mFormulaLabelAttributes.ColorName;
			uploadModel.ColorCode=mFormulaLabelAttributes.ColorCode;
			uploadModel.Manufacture=mFormulaLabelAttributes.OrginAutoFac;
			uploadModel.Auto=mFormulaLabelAttributes.OrginAuto;
			uploadModel.Brand=mFormulaLabelAttributes.OrigenBrandName;
			uploadModel.Product=mFormulaLabelAttributes.OrigenProductName;
			uploadModel.ColorDescription=mFormulaLabelAttributes.OrginDes;
			uploadModel.UnitName=mFormulaLabelAttributes.UnitName;
			uploadModel.FormulaType=formulaType;
			uploadModel.DispensingAmount=mFormulaLabelAttributes.MixAmount;
			uploadModel.FormulaLayer=mFormulaLabelAttributes.Layer;
			// Slashes in the mix date become hyphens, e.g. "a/b/c" becomes "a-b-c", and the result
			// is sent as the formula version.
			String date= mFormulaLabelAttributes.MixDate.replace("/", "-");
			uploadModel.FormulaVersion = date;
			uploadModel.SaveSource=saveSource;
			uploadModel.IsCorrectFormula=isCorrectFormula;

			uploadModel.ColorantList=mFormulaLabelAttributes.ColorantList;
			json = gson.toJson(uploadModel);

		} catch (Exception ex) {
		}
		return json;
	}

}
