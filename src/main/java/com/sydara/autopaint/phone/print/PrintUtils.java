/*
 * Runs a label print job from the UI on top of PrintServiceApp. initConnect makes sure a
 * PrintServiceApp exists and loads the label template with a LabelReader, so it has to run before
 * printQrcode. printQrcode stores attributes, copy count and unit, then renders the layout bitmap
 * in an AsyncTask. The result goes to printFormulaInfo or printFormulaInfo58, which print on a new
 * thread and schedule a delayed message to timeHandler. A broadcast receiver and a
 * self-rescheduling runnable manage reconnect retries.
 */
package com.sydara.autopaint.phone.print;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.enums.LabelFunctionType;
import com.sydara.autopaint.label.LabelReader;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/** 
 * 打印Formula
 */
public class PrintUtils {
	public static Context mContext = null;
	public static Activity activity = null;
	private static LabelTemplate template;
	public static final String ACTION_CONNECT_STATUS = "action.connect.status";
	static Handler handler = new Handler();
	private static PrintUtils mPrintUtils;
	private static LabelReader reader;
	public LabelAttributes formulaLabelAttributes;
	/**
	 * True when the template was loaded without the app language; it then forces the template
	 * (label data) path in printFormulaInfo.
	 */
	private Boolean mIsDefaultLng = true;
	private boolean mPrintResult = true;
	/**
	 * Static copy count shared by the worker threads and set by printQrcode.
	 */
	private static int numPage = 1;
	private String currUnit = "";
	View mView = null;

	/**
	 * Replaces the static context and activity on every call while keeping one shared object.
	 */
	public static PrintUtils getInstance(Context context, Activity activeActivity) {
		mContext = context;
		activity = activeActivity;
		if (mPrintUtils == null) {
			mPrintUtils = new PrintUtils();
		}
		return mPrintUtils;
	}


	/**
	 * 打印Formula标签
	 */
	public void printQrcode(LabelAttributes labelAttributes, int Copies, String currUnit) {
		formulaLabelAttributes = labelAttributes;
		numPage = Copies;
		this.currUnit = currUnit;
		AsyncPrintFormula();
	}

	/**
	 * 初始化连接
	 */
	public void initConnect(String printLable) {

		if (PrintServiceApp.getPrintServiceApp() == null && ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith("")) {
			registerBroadcast();
		} else if (PrintServiceApp.getPrintServiceApp() != null && ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith("")) {
			// After 1.6 s, posts message 1 to timeHandler.
			new Timer().schedule(new TimerTask() {
				public void run() {
					if (timeHandler != null) {
						timeHandler.sendEmptyMessage(1);
					}
				}
			}, 1600);
		}
		// Printer-type setting 0 maps to type 1, the only type whose constructor connects; 1 maps
		// to 2, others to 3. Instance can return null, in which case no instance is stored.
		if (PrintServiceApp.getPrintServiceApp() == null) {
			if (UICommUtility.GetAppSetting(mContext).getGeneral_App_Printer_Type() == 0) {
				PrintServiceApp.Instance(mContext, activity, 1);
			} else if (UICommUtility.GetAppSetting(mContext).getGeneral_App_Printer_Type() == 1) {
				PrintServiceApp.Instance(mContext, activity, 2);
			} else {
				PrintServiceApp.Instance(mContext, activity, 3);
			}
		}
		try {
			// First tries the template in the app language; on failure it retries with an empty
			// language argument and marks the default-language flag.
			mIsDefaultLng = false;
			reader = new LabelReader(mContext, printLable + "", UICommUtility.GetAppSetting(mContext)
					.getGeneral_App_Language());
		}
		catch (Exception e) {
			try {
				reader = new LabelReader(mContext, printLable+"", "");
				mIsDefaultLng = true;
			}
			catch (Exception e1) {
				try {
					reader = null;
				}
				catch (Exception e2) {
					UICommUtility.WriteLog(mContext, "mTemplageSpinner.setOnItemSelectedListener(new OnItemSelectedListener()", e2, CategoryLog.Error);
					return;
				}

			}

		}
		try {

			// With no reader, the template from an earlier call stays in place.
			if (reader == null) {
				return;
			}
			template = reader.ReadLabel();

		} catch (Exception e) {
			UICommUtility.WriteLog(mContext, "mTemplageSpinner.setOnItemSelectedListener(new OnItemSelectedListener()", e, CategoryLog.Error);
		}
	}

	// 注册广播接收
	private void registerBroadcast() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ACTION_CONNECT_STATUS);
			mContext.registerReceiver(PrinterStatusBroadcastReceiver, filter);
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * 打印
	 */
	private void AsyncPrintFormula() {
		try {
			// bluetooth;
			if (ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith("")) {
				// Rendering starts only when the service exists and reports status 0 within 650
				// ms; otherwise a toast is shown.
				if (PrintServiceApp.getGpService() != null && PrintServiceApp.getGpService().queryPrinterStatus(0, 650) == 0) {
					new AsyncTask<Object, Object, Object>() { // 第二个参数为进度条
						@Override
						protected Object doInBackground(Object... params) {
							return getPrintBitmap();
						}

						// 下面方法可获取后台传来的数据和更新进度条
						@Override
						protected void onPostExecute(Object result) {
							printFormulaInfo((Bitmap) result);
						}
					}.execute(0);
				} else {
					ToastUtils.show(UICommUtility.LanguageTranslateInfo("", "Bluetooth connection failed "));
				}

			} else {
				new AsyncTask<Object, Object, Object>() { // 第二个参数为进度条

					@Override
					protected Object doInBackground(Object... params) {
						return getPrintBitmap();
					}

					// 下面方法可获取后台传来的数据和更新进度条
					@Override
					protected void onPostExecute(Object result) {
						printFormulaInfo58((Bitmap) result);
					}
				}.execute(0);
			}
		} catch (Exception ex) {
			ToastUtils.show(UICommUtility.LanguageTranslateInfo("", "Bluetooth connection failed "));
		}
	}

	/**
	 * 数据校验的方法，似乎没有被调用
	 */
	private void ValidationData() {
		try {
			mPrintResult = false;
		}
		catch (Exception e) {
		}
	}

	/**
	 * Retry period in milliseconds, 30 s.
	 */
	private static int TIME = 30000;

	/**
	 * Reschedules itself before checking, so the loop keeps running every 30 s even if the status
	 * query throws. On a nonzero status it closes port 0 and rebinds; only removeCallbacks in the
	 * receiver stops it.
	 */
	static Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				handler.postDelayed(this, TIME);
				if (PrintServiceApp.getPrintServiceApp() != null && PrintServiceApp.getGpService() != null && PrintServiceApp.getGpService().queryPrinterStatus(0, 650) != 0) {
					PrintServiceApp.closeGpPort();
					PrintServiceApp.getPrintServiceApp().connection();
				}
			}
			catch (Exception e) {
			}
		}
	};

	/**
	 * Starts the retry loop only when the service exists and reports a nonzero status.
	 */
	private static void reTryConnected() {
		try {

			if (PrintServiceApp.getPrintServiceApp() != null && PrintServiceApp.getGpService() != null
					&& PrintServiceApp.getGpService().queryPrinterStatus(0, 650) != 0) {
				handler.postDelayed(runnable, TIME);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 返回Bitmap
	 */
	private Bitmap getPrintBitmap() {
		return LabelInstanceManger.getLayoutBitmap(false);
	}

	/**
	 * Picks template label data when the default-language flag is set or the language matches the
	 * listed values. Otherwise the bitmap-mode setting chooses between bitmap and template
	 * printing. Each branch returns early if its input is null, then schedules a delayed message 0
	 * and prints on a new thread.
	 */
	public void printFormulaInfo(Bitmap bit) {
		String lan = ApplicationSetting.Instance(mContext).getGeneral_App_Language();

		if (mIsDefaultLng || lan.equals("") || lan.equals("") || lan.equals("")
				|| lan.equals("") || lan.equals("")) {
			if (template == null) {
				return;
			}
			new Timer().schedule(new TimerTask() {
				public void run() {
					timeHandler.sendEmptyMessage(0);
				}
			}, 8000);
			new Thread(new Runnable() {
				public void run() {

					mPrintResult = true;
					PrintServiceApp.printFormulaInfo(mIsDefaultLng, template, template.Landscape, formulaLabelAttributes, numPage, LabelFunctionType.FormulaDetail.name().toString(), currUnit);
				}
			}).start();
		} else {
			if (ApplicationSetting.Instance(mContext).getTint_IsBitmapMode()) {
				if (bit == null) {
					return;
				}
				new Timer().schedule(new TimerTask() {
					public void run() {
						timeHandler.sendEmptyMessage(0);
					}
				}, 15000);

				new Thread(new Runnable() {
					public void run() {
						// Passing timeHandler makes sendLabelData message it after each copy on
						// the service path.
						mPrintResult = PrintServiceApp.printFormulaInfo(timeHandler, bit, numPage, LabelInstanceManger.mLandScape
								, LabelInstanceManger.getPageWidth(), LabelInstanceManger.getPageHeight());
					}
				}).start();
			} else {
				if (template == null) {
					return;
				}
				new Timer().schedule(new TimerTask() {
					public void run() {
						timeHandler.sendEmptyMessage(0);
					}
				}, 1500);

				new Thread(new Runnable() {
					public void run() {
						mPrintResult = PrintServiceApp.printFormulaInfo(mIsDefaultLng, template, template.Landscape, formulaLabelAttributes, numPage, LabelFunctionType.FormulaDetail.name().toString(), currUnit);

					}
				}).start();
			}
		}
	}

	/**
	 * Bitmap-only print with a 6 s timer; a null bitmap skips both the timer and the job.
	 */
	public void printFormulaInfo58(Bitmap bit) {
		if (bit == null) {
			return;
		}
		new Timer().schedule(new TimerTask() {
			public void run() {
				timeHandler.sendEmptyMessage(0);
			}
		}, 6000);
		new Thread(new Runnable() {
			public void run() {
				mPrintResult = PrintServiceApp.printFormulaInfo(timeHandler, bit, numPage, LabelInstanceManger.mLandScape
						, LabelInstanceManger.getPageWidth(), LabelInstanceManger.getPageHeight());
			}
		}).start();
	}

	/**
	 * Runs on the thread that creates this object; message 0 matches its only case, which takes no
	 * action.
	 */
	private Handler timeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					break;
			}
		}
	};

	// 接收器
	private BroadcastReceiver PrinterStatusBroadcastReceiver = new BroadcastReceiver() {
		// Status 3 cancels the pending retry runnable, which ends the reconnect loop.
		public void onReceive(Context context, Intent intent) {
			if (ACTION_CONNECT_STATUS.equals(intent.getAction())) {
				int type = intent.getIntExtra("connect.status", 0);
				if (type == 3) {
					if (handler != null && runnable != null) {
						handler.removeCallbacks(runnable);
					}
				}
			}
		}
	};
}
