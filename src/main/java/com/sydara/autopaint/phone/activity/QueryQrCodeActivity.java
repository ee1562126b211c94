/*
 * Runs a color-chip code lookup screen. On creation it posts the stored credentials to an init
 * endpoint, and only when that reply parses and reports success does the handler build the views
 * and fill the brand list and the brand, product and source ids from it. A code that is typed in,
 * or one left in preferences by a scan, is posted to a single-item endpoint; a 200 reply there
 * triggers a full query whose raw reply opens QueryResultListActivity. Picking another brand
 * fetches the product and source ids that later queries send. OkHttp callbacks run off the main
 * thread and report failures through the handler, whose case 2 shows one generic toast for every
 * cause.
 */
package com.sydara.autopaint.phone.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.BigBinder;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ProductByBrandOemBean;
import com.sydara.autopaint.phone.model.QrCodeInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.CameraUtils;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QueryQrCodeActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_scan_qrcode;
	private TextView tv_fy_query_yatucode;
	private TextView et_yatucode;
	private TextView tv_query_reset;
	private TextView tv_query_search;

	private FrameLayout fl_query_yatucode_click;

	// 品牌列表
	private TextView tv_query_brand;
	private LinearLayout ll_query_branc_click;

	private ShowTextListviewAdapter mTextListviewAdapter;
	private RelativeLayout mDialogContent;
	private ListView mContentListView;

	private final String title = "";
	/**
	 * Code being searched; every caller of selectItemQuery sets this field first, since that
	 * request and getQueryAllData read it.
	 */
	private String qrcode = "";
	/**
	 * Set to "qrcode" in initData before any request posts it.
	 */
	private String FormulaType;


	/**
	 * Current selection, held as strings because each is posted as a form field. It is seeded from
	 * the init reply in initPageData and replaced when another brand is picked; the Original*
	 * names are the ones posted in the full query, while BrandName is shown and passed to the
	 * result screen.
	 */
	private String BrandName = "";
	private String BrandId = "";
	private String OriginalBrandName = "";
	private String OriginalProductName = "";
	private String ProductName = "";
	private String ProductId = "";
	private String SourceId = "";
	private String UserName = "";
	private String Password = "";
	private QrCodeInitBean queryInitBean = null;
	/**
	 * Raw JSON of the last init reply that Gson parsed, forwarded to the result screen.
	 */
	private String queryInitBeanString = null;
	private ProductByBrandOemBean productByBrandBean = null;
	/**
	 * Raw reply of the last brand product lookup, forwarded only when productByBrandBean is
	 * non-null.
	 */
	private String productByBrandJsonString;
	/**
	 * Brand names in the same order as the init reply's brand set, so one list position indexes
	 * both.
	 */
	private final List<String> brandArray = new ArrayList<>();

	private List<QrCodeInitBean.BrandSetBean> BrandSetBean;
	private List<QrCodeInitBean.ProductSetBean> ProductSetBean;
	private List<QrCodeInitBean.SourceSetBean> SourceSetBean;
	private Dialog brandDialog;
	private RelativeLayout rl_queryinit_content;
	/**
	 * isHomeScan is read from preferences at creation. When it is true, initPageData consumes the
	 * pending scan result after the init data loads and onResume skips it; a scan click and
	 * onDestroy reset it.
	 */
	private Boolean isQrcodeScanOK = false;
	private Boolean isHomeScan = false;

	/**
	 * Order matters: initLanguage translates the labels, then initData starts the init request;
	 * the remaining views are bound only later, when that reply succeeds.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		setContentView(R.layout.activity_query_qrcode);
		this.isHomeScan = PrefUtils.getBoolean(mContext, "isHomeScan", false);
		initLanguage();
		initData();
	}

	/*
	 * 初始化UI
	 */
	private void initView() {
		// Called only from the handler's success case, so queryInitBean is already set; it binds
		// views and listeners, makes the content area visible, then fills it.
		iv_scan_qrcode = (ImageView) getView(R.id.iv_scan_qrcode);

		tv_fy_query_yatucode = (TextView) getView(R.id.tv_fy_query_yatucode);
		et_yatucode = (TextView) getView(R.id.et_yatucode);
		fl_query_yatucode_click = (FrameLayout) getView(R.id.fl_query_yatucode_click);

		tv_query_reset = (TextView) getView(R.id.tv_query_reset);
		tv_query_search = (TextView) getView(R.id.tv_query_search);

		ll_query_branc_click = (LinearLayout) getView(R.id.ll_query_branc_click);

		tv_query_brand = (TextView) getView(R.id.tv_query_brand);

		ll_query_branc_click.setOnClickListener(this);
		fl_query_yatucode_click.setOnClickListener(this);

		tv_query_reset.setOnClickListener(this);
		tv_query_search.setOnClickListener(this);
		iv_scan_qrcode.setOnClickListener(this);

		rl_queryinit_content.setVisibility(View.VISIBLE);
		initPageData();
	}

	/**
	 * Maps each view id to its translation key under the ColorMapQuery section for UICommUtility
	 * to apply.
	 */
	private void initLanguage()
	{
		HashMap<Integer, String> viewsAndKeys = new HashMap<>();
		viewsAndKeys.put(R.id.tv_fy_query_yatucode,"Lbl_colormap_title");
		viewsAndKeys.put(R.id.tv_query_reset,"Lbl_colormap_clear");
		viewsAndKeys.put(R.id.tv_query_search,"Lbl_colormap_searh");
		viewsAndKeys.put(R.id.tv_scan_des1,"Lbl_colormap_scan_des1");
		viewsAndKeys.put(R.id.tv_scan_des2,"Lbl_colormap_scan_des2");
		UICommUtility.LanguageTranslateControls(this, "ColorMapQuery", viewsAndKeys);
    }

	/**
	 * The brand whose id equals the reply's BrandId becomes the selection and is shown; with no
	 * match, BrandName keeps its previous value, initially empty.
	 */
	private void initPageData() {
		if (queryInitBean != null) {
			if (queryInitBean.getBrandSet() != null) {
				for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
					brandArray.add(queryInitBean.getBrandSet().get(i).getBrandName());
					if (queryInitBean.getBrandId() == queryInitBean.getBrandSet().get(i).getBrandId()) {
						BrandName = queryInitBean.getBrandSet().get(i).getBrandName();
						OriginalBrandName = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
						tv_query_brand.setText(BrandName);
					}
				}
			}

			// String form of each id, e.g. a BrandId of 12 becomes "12".
			BrandId = queryInitBean.getBrandId() + "";
			ProductId = queryInitBean.getProductId() + "";
			SourceId = queryInitBean.getSourceId() + "";
			BrandSetBean = queryInitBean.getBrandSet();
			ProductSetBean = queryInitBean.getProductSet();
			SourceSetBean = queryInitBean.getSourceSet();

			// Takes the names of the product whose id matches the reply's ProductId; with no match
			// the names are left as they were.
			for (int i = 0; ProductSetBean != null && i < ProductSetBean.size(); i++) {
				if (queryInitBean.getProductId() == queryInitBean.getProductSet().get(i)
						.getProductId()) {
					ProductName = queryInitBean.getProductSet().get(i).getProductName();
					OriginalProductName = queryInitBean.getProductSet().get(i).getOriginalProductName();
				}
			}
			// The flag and value are cleared in preferences before querying, so the same code is
			// not searched again on a later load or resume.
			if (isHomeScan) {
				isQrcodeScanOK = PrefUtils.getBoolean(mContext, "qrcode_scan_ok", false);
				if(isQrcodeScanOK) {
					qrcode = PrefUtils.getString(mContext, "qrcode_value", "");
					PrefUtils.setBoolean(mContext, "qrcode_scan_ok", false);
					PrefUtils.setString(mContext, "qrcode_value", "");
					isQrcodeScanOK = false;
					if (et_yatucode != null) {
						et_yatucode.setText(qrcode);
						selectItemQuery(qrcode);
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the stored flag so the next instance handles pending scan results in onResume.
		super.onDestroy();
		this.isHomeScan = false;
		PrefUtils.setBoolean(mContext, "isHomeScan", false);
	}
	/*
		从扫码页面返回更新输入值
	 */
	@Override
	protected void onResume() {
		// Skipped when isHomeScan is set, because initPageData handles that result once the init
		// data is in. Otherwise a pending scan result is consumed on every resume; et_yatucode
		// stays null until initView runs, so before that the flags are cleared without a query.
		super.onResume();
		if (isHomeScan) {
			return;
		}
		isQrcodeScanOK = PrefUtils.getBoolean(mContext, "qrcode_scan_ok", false);
		if(isQrcodeScanOK) {
			qrcode = PrefUtils.getString(mContext, "qrcode_value", "");
			PrefUtils.setBoolean(mContext, "qrcode_scan_ok", false);
			PrefUtils.setString(mContext, "qrcode_value", "");
			isQrcodeScanOK = false;
			if (et_yatucode != null) {
				et_yatucode.setText(qrcode);
				selectItemQuery(qrcode);
			}
		}
	}

	/*
	 * 事件监听
	 * 
	 * @see
	 * com.sydara.autopaint.phone.activity.BaseActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Unmatched ids fall through to default and do nothing here.
		super.onClick(v);
		switch (v.getId()) {

		// 扫描二维码
		case R.id.iv_scan_qrcode:
			// Clearing isHomeScan routes the scan result through onResume when this screen shows
			// again.
			this.isHomeScan = false;
			PrefUtils.setBoolean(mContext, "isHomeScan", false);
			CameraUtils.skipCameraPage(this);
			break;

		case R.id.tv_query_reset:
			et_yatucode.setText("");
			break;
		case R.id.tv_query_search:
			// The trimmed text goes into qrcode before the request because the queries read the
			// field; blank input only shows a toast.
			qrcode = et_yatucode.getText().toString().trim();
			if("".equals(qrcode)) {
				ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000079", "Please enter Color Chips"), new Object[0]);
				break;
			}
			selectItemQuery(qrcode);
			break;
		case R.id.ll_query_branc_click:
			showBrandDialog();
			break;

		default:
			break;
		}
	}

	private void initData() {
		// Translucent navigation is applied only on KitKat and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		getIntent();
		FormulaType = "qrcode";
		// Stored login credentials, posted with every request.
		UserName = PrefUtils.getString(mContext, "login_user", "");
		Password = PrefUtils.getString(mContext, "login_pwd", "");

		setSupportActionBar(initToolbar());
		setTitleName(UICommUtility.getTranslateControlValue("ColorMapQuery","Lbl_colormap_title","Color Chips"));
		setTitleBack(true, 0);

		// Bound here rather than in initView because initView sets its visibility after the
		// asynchronous reply.
		rl_queryinit_content = (RelativeLayout) getView(R.id.rl_queryinit_content);
		try {
			getQueryInitData(FormulaType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 点击品牌按钮 选择品牌
	 */
	public void showBrandDialog() {
		// The dialog is built once and reused, while the adapter is rebuilt from brandArray on
		// every show.
		if (brandDialog == null) {
			brandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
		}

		mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
		mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
		mTextListviewAdapter = new ShowTextListviewAdapter(mContext, brandArray);
		mContentListView.setAdapter(mTextListviewAdapter);

		mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Tapping the brand already selected just closes the dialog, so no product fetch
				// is made.
				if (BrandName.equals(brandArray.get(position))) {
					brandDialog.dismiss();// 相同 则取消
					return;
				}
				tv_query_brand.setText(brandArray.get(position));
				BrandName = brandArray.get(position);
				// The position indexes the brand set directly, which works because initPageData
				// fills brandArray in the same order.
				BrandId = queryInitBean.getBrandSet().get(position).getBrandId() + "";
				OriginalBrandName = queryInitBean.getBrandSet().get(position).getOriginalBrandName();

				// 根据品牌获取品牌下的产品和原厂
				getProductByBrand(BrandId);

				// Closes before the product request answers; ProductId and SourceId change later
				// on the OkHttp thread.
				brandDialog.dismiss();
			}

		});

		ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
		// Sized to 80% of screen width and 40% of height; e.g. 1080×1920 gives 864×768.
		layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
		layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
		mDialogContent.setLayoutParams(layoutParams);

		brandDialog.setCanceledOnTouchOutside(true);
		brandDialog.show();
	}

	private void getQueryInitData(String FormulaType) {
		// When offline, only a toast appears and the views are never built.
		if (NetConn.isNetwork(mContext)) {
			DialogLoadingUtils.createLoadingDialog(mContext, "");
			RequestBody requestBody = new FormBody.Builder()
					.add("UserId", UserId)
					.add("ModeUniqueId", ModeUniqueId)
					.add("Mode", Mode)
					.add("SID", SID)
					.add("UserName", UserName)
					.add("Password", Password)
					.add("FormulaType", FormulaType)
					.build();
			Request request = new Request.Builder()
					.url(BaseUrl + IdeaApiService.ColorMapSearchInit)
					.post(requestBody)
					.build();
			client.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					handler.obtainMessage(2,e.toString()).sendToTarget();
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					DialogLoadingUtils.closeDialog();
					if(response.code()==200)
					{
						String responseString = response.body().string();
						// An HTML page returned with status 200 counts as a failure instead of
						// being fed to Gson.
						if(responseString.startsWith("<html>"))
						{
							handler.obtainMessage(2,responseString).sendToTarget();
							return;
						}
						Gson gSon = new Gson();
						try {
							queryInitBean = gSon.fromJson(responseString, QrCodeInitBean.class);
							queryInitBeanString = responseString;
						}
						catch(JsonSyntaxException ex)
						{
							handler.obtainMessage(2,responseString).sendToTarget();
							return;
						}
						// Gson can return null for an empty body, which is also treated as a
						// failure.
						if(queryInitBean == null) {
							handler.obtainMessage(2,responseString).sendToTarget();
							return;
						}
						// Success goes to handler case 1, which builds the views; a failure
						// reported by the server goes to case 2.
						if(queryInitBean.isIsSucess()) {
							handler.obtainMessage(1,responseString).sendToTarget();
						}
						else
						{
							handler.obtainMessage(2,queryInitBean.getErrorMsg()).sendToTarget();
						}
					}
					else
					{
						// A non-200 reply is closed unread and reported through case 2.
						response.close();
						handler.obtainMessage(2,response.code()).sendToTarget();
					}
				}
			});
		}
		else
		{
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
		}
	}

	private void getQueryAllData() {
		// Called from selectItemQuery's OkHttp callback thread, so the loading dialog is shown and
		// closed through handler.post on the main thread.
		if (NetConn.isNetwork(mContext)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					DialogLoadingUtils.createLoadingDialog(mContext,"");
				}
			});
			// Fields that a code search does not use are sent blank, and the group, type and parts
			// ids as "-1".
			RequestBody requestBody = new FormBody.Builder()
					.add("Mode", Mode)
					.add("FormulaType", FormulaType)
					.add("ModeUniqueId", ModeUniqueId)
					.add("UserName", UserName)
					.add("Password", Password)
					.add("Auto", "")
					.add("SID", SID)
					.add("AutoId", "")
					.add("ColorDesc", "")
					.add("ColorGroupId", "-1")
					.add("ColorTypeId", "-1")
					.add("AutoPartsId", "-1")
					.add("InnerColorCode", "")
					.add("Maker", "")
					.add("MakerId", "")
					.add("StandardColorCode", "")
					.add("Year", "")
					.add("BrandId", BrandId)
					.add("ProductId", ProductId)
					.add("SourceId", SourceId)
					.add("qrcode", qrcode)
					.add("ProductCode", "")
					.add("BrandName", OriginalBrandName)
					.add("ProductName", OriginalProductName)
					.add("OriginalMaker", "")
					.add("OriginalAuto", "")
					.build();
			Request request = new Request.Builder()
					.url(BaseUrl + IdeaApiService.oemQueryUrl)
					.post(requestBody)
					.build();
			client.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					handler.obtainMessage(2,"").sendToTarget();
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					handler.post(new Runnable() {
						@Override
						public void run() {
							DialogLoadingUtils.closeDialog();
						}
					});
					// A 200 reply is passed to QueryResultListActivity unparsed, together with the
					// current selection.
					if(response.code()==200) {
						String finalResult = response.body().string();
						PrefUtils.setString(mContext, "DataSource", "3");//数据源选择的是qrcode
						Intent intent = new Intent(mContext, QueryResultListActivity.class);
						intent.putExtra("finalResult", finalResult);
						// The init reply travels inside a Binder in a Bundle rather than as a
						// plain string extra.
						BigBinder bigBinder = new BigBinder(queryInitBeanString);
						Bundle bundle = new Bundle();
						bundle.putBinder("BigData", bigBinder);
						intent.putExtra("bundle", bundle);

						// productByBrandBean is set only after a brand has been picked, so
						// otherwise this extra is absent.
						if (productByBrandBean != null) {
							intent.putExtra("productByBrandJsonString", productByBrandJsonString);
						}
						intent.putExtra("Auto", "");
						intent.putExtra("AutoId", "");
						intent.putExtra("ColorDesc", "");
						intent.putExtra("ColorDescId", "");
						intent.putExtra("ColorGroupId", "-1");
						intent.putExtra("ColorTypeId", "-1");
						intent.putExtra("InnerColorCode", "");
						intent.putExtra("Manufacturer", "");
						intent.putExtra("ManufacturerId", "");
						intent.putExtra("StandardCode", "");
						intent.putExtra("StandardCodeId", "");
						intent.putExtra("Year", "");
						intent.putExtra("AutoPartsId", "-1");

						intent.putExtra("OriginalMaker", "");
						intent.putExtra("OriginalAuto", "");
						intent.putExtra("BrandName", BrandName);
						intent.putExtra("BrandId", BrandId);
						intent.putExtra("ProductId", ProductId);
						intent.putExtra("SourceId", SourceId);

						intent.putExtra("FormulaType", FormulaType);
						intent.putExtra("UserId", UserId);
						intent.putExtra("Mode", Mode);
						intent.putExtra("title_text", "Query Result");
						startActivity(intent);
						// No transition animation between the two screens.
						QueryQrCodeActivity.this.overridePendingTransition(0, 0);
					}
					else
					{
						response.close();
						handler.obtainMessage(2,response.code()).sendToTarget();
					}
				}
			});
		}
		else
		{
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
		}
	}

	/**
	 * The Handler is created during field initialization on the main thread, so OkHttp callbacks
	 * route UI work here. msg.obj is never read, so every failure shows the same toast.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					DialogLoadingUtils.closeDialog();
					// The only place initView is called, which is why the views exist only after a
					// successful init.
					initView();
					break;
				case 2:
					DialogLoadingUtils.closeDialog();
					ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data get failed"), new Object[0]);
					break;
			}
		}
	};

	/*
	 * 根据品牌获取品牌下的产品和原厂
	 */
	protected void getProductByBrand(String BrandId) {
		// No loading dialog and no success message: the results are written straight into the
		// selection fields for the next query. The current SourceId is posted along with the new
		// BrandId.
		if (NetConn.isNetwork(mContext)) {
			RequestBody requestBody = new FormBody.Builder()
					.add("ModeUniqueId", ModeUniqueId)
					.add("Mode", Mode)
					.add("SID", SID)
					.add("UserName", UserName)
					.add("Password", Password)
					.add("FormulaType", FormulaType + "")
					.add("BrandId", BrandId)
					.add("SourceId", SourceId)
					.add("GlobalSearchType", "0")
					.build();
			Request request = new Request.Builder()
					.url(BaseUrl + IdeaApiService.oemGetProductSource)
					.post(requestBody)
					.build();
			client.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					handler.obtainMessage(2,e.toString()).sendToTarget();
				}
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if(response.code()==200) {
						String responseString = response.body().string();
						Gson gSon = new Gson();
						try {
							productByBrandBean = gSon.fromJson(responseString, ProductByBrandOemBean.class);
						}
						catch(JsonSyntaxException ex)
						{
							handler.obtainMessage(2,responseString).sendToTarget();
							return;
						}
						productByBrandJsonString = responseString;

						// The first product becomes the selection; with none, ProductId falls back
						// to "0" and both names to empty.
						if (productByBrandBean != null && productByBrandBean.getProductSet() != null
								&& productByBrandBean.getProductSet().size() > 0) {
							ProductName = productByBrandBean.getProductSet().get(0).getDescribes();
							OriginalProductName = productByBrandBean.getProductSet().get(0).getDescribes2();
							ProductId = productByBrandBean.getProductSet().get(0).getId() + "";
						} else {
							ProductId = "0";
							ProductName = "";
							OriginalProductName = "";
						}
						// The first source becomes the selection, otherwise SourceId is "-1".
						if (productByBrandBean != null && productByBrandBean.getSourceSet() != null
								&& productByBrandBean.getSourceSet().size() > 0) {
							SourceId = productByBrandBean.getSourceSet().get(0).getId() + "";
						} else {
							SourceId = "-1";
						}
					}
					else
					{
						response.close();
						// A failed lookup leaves the earlier product and source ids in place.
						handler.obtainMessage(2,response.code()).sendToTarget();
					}
				}
			});
		}
		else
		{
			ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
		}
	}

	/*
	 * 按二维码查询，成功后查询全部结果
	 */
	public void selectItemQuery(String qrCodeStr) {
		// Posts qrcode as ColorMap with ItemKey "colormap" and the current BrandId and SourceId;
		// when offline nothing is sent and no toast appears.
		if (NetConn.isNetwork(mContext)) {
			RequestBody requestBody = new FormBody.Builder()
					.add("UserId", UserId)
					.add("Mode", Mode)
					.add("SID", SID)
					.add("UserName", UserName)
					.add("Password", Password)
					.add("ModeUniqueId", ModeUniqueId)
					.add("BrandId", BrandId+"")
					.add("SourceId", SourceId+"")
					.add("FormulaType", FormulaType+"")
					.add("Auto", "")
					.add("Maker", "")
					.add("MakerId", "")
					.add("InnerColorId", "")
					.add("Year", "")
					.add("ColorDesc", "")
					.add("StandardColorCode", "")
					.add("ItemKey", "colormap")
					.add("ColorTypeId", "-1")
					.add("ColorGroupId", "-1")
					.add("AutoPartsId", "-1")
					.add("ColorMap", qrcode)
					.add("StandardColorCodeId", "")
					.add("CustomerId", "")
					.add("FormulaMakerId", "")
					.build();
			Request request = new Request.Builder()
					.url(BaseUrl + IdeaApiService.oemSelectSingle)
					.post(requestBody)
					.build();
			client.newCall(request).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					handler.obtainMessage(2,e.toString()).sendToTarget();
				}
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if(response.code()==200)
					{
						// The body is read and discarded; only the 200 status decides whether the
						// full query runs.
						response.body().string();
						// Runs on the OkHttp thread, which is why getQueryAllData posts its dialog
						// work to the handler.
						getQueryAllData();
					}
					else
					{
						response.close();
						handler.obtainMessage(2,response.code()).sendToTarget();
					}
				}
			});
		}
	}
}
