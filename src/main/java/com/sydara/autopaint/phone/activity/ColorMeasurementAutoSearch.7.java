package com.sydara.autopaint.phone.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureSearchCommitBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.model.ColorMeasureTargetColorBean;
import com.sydara.autopaint.phone.model.ColorMeasureXiuZhengCommitBean;
import com.sydara.autopaint.phone.model.Measurement;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.XListView;
import com.fendador.topaz.model.JobResult;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Lists formulas matched to a measured colour. Every request body here is built from jobResult,
 * which must be set before any of them is called.
 */
public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private LinearLayout ll_no_formula;
    private EditText et_search_value;

    private XListView listview_result;
    private Handler handler;

    private QueryResultColorMeasureAdapter queryResultFinalAdapter;
    private String OriginalBrandName = "";
    private String OriginalProductName = "";
    private JobResult jobResult = null;
    /**
     * -1 means no button is selected (see makeColorxiuZhengBodyJson).
     */
    private int mButtonClickPosition;
    /**
     * -1 means no formula list item is selected. Any other value overrides mButtonClickPosition.
     */
    private int mFormulaItemClickPosition;
    private RadioGroup rg_measure;
    private ColorMeasureSearchResultBean finalResultListBean = null;

    private ColorMeasureSearchResultBean.DataBean ItemDataBean;
    /**
     * onRefresh compares this with "custom" to choose the query path.
     */
    private String FormulaType = "0";

    private String BrandId;
    private String ProductId;
    private String StandardCode;
    private String ManufacturerId;
    private String ColorTypeId;
    private int IsSold;
    /**
     * 1 is the first page. onRefresh resets it to 1.
     */
    private int PageIndex;
    private int TotalPage;

    String Auto;
    private Boolean isFirstSearch;

    /**
     * Cleared at the start of every new search, so entries refer only to the current result list.
     */
    public Map<Integer, String> btnClickValue;
    public String targetColorResultJson;
    //保存颜色校正成功的数据
    public Map<Integer, String> correctSucceJson;

    String searchJson;
    String xiuzhengVersion;
    String targetColorJson;
    String xiuZhengJson;
    String getFormulaDetialJson;

    private String UserName;
    private String Password;
    private String Particle;

    //生成颜色校正参数:优先使用配方列表项的位置,否则使用按钮的位置
    public String makeColorxiuZhengBodyJson() {
        int btnClickPos = mButtonClickPosition;
        // A formula list item position takes priority over a button position. -1 in both means
        // nothing is selected, and the caller gets an empty string instead of a body.
        if (mFormulaItemClickPosition != -1) btnClickPos = mFormulaItemClickPosition;
        if (btnClickPos == -1) return "";
        ColorMeasureXiuZhengCommitBean xiuZhengCommitBean = new ColorMeasureXiuZhengCommitBean();
        List<Measurement> xzmeasuremwntList = new ArrayList<>();
        xiuZhengCommitBean.setSID(SID);
        xiuZhengCommitBean.setMode(Mode);
        xiuZhengCommitBean.setModeUniqueId(ModeUniqueId);

        xiuZhengCommitBean.setUserName(UserName);
        xiuZhengCommitBean.setPassword(Password);

        xiuZhengCommitBean.setBrandId(BrandId);
        xiuZhengCommitBean.setProductID(ProductId);
        xiuZhengCommitBean.setFormulaType(FormulaType);
        xiuZhengCommitBean.setIsSold(IsSold + "");
        // This also sets ItemDataBean, which makeGetFormulaDetialBodyJson reads. The position must
        // be a valid index into the adapter's current list.
        ItemDataBean = (ColorMeasureSearchResultBean.DataBean) queryResultFinalAdapter.getList().get(btnClickPos);
        xiuZhengCommitBean.setOldColorFlag(ItemDataBean.getOldColorFlag() + "");
        xiuZhengCommitBean.setLayNumber("1");
        String formulaVersion = ItemDataBean.getFormulaVersionDate();
        // Only the first 10 characters of the version are sent. A 19-character value is cut to 10;
        // shorter values pass unchanged.
        if (formulaVersion.length() > 10) {
            formulaVersion = formulaVersion.substring(0, 10);
        }
        xiuZhengCommitBean.setVersionDate(formulaVersion);
        xiuZhengCommitBean.setInnerColorCode("" + ItemDataBean.getInnerColorCode());
        xiuZhengCommitBean.setInnerColorId("" + ItemDataBean.getInnerColorId());
        xiuZhengCommitBean.setMeasureType("1");

        // Angle i, LabCh row i and spectral row i must describe the same reading. All three must
        // have at least as many entries as getAngles().
        for (int i = 0; i < jobResult.getAngles().size(); i++) {
            Measurement measurement = new Measurement();
            // Takes the text after the last "as" as the angle, so "Xas45" gives 45. Without "as"
            // the whole string is parsed, and non-digit text throws NumberFormatException.
            String[] strAry = ((String) jobResult.getAngles().get(i)).split("as");
            int anglei = Integer.parseInt(strAry[strAry.length - 1]);
            measurement.setAngle(anglei);
            // Each LabCh row holds L, a, b, C, h in that order at indexes 0 to 4.
            measurement.setL(jobResult.getResult().getLabCh()[i][0]);
            measurement.setA(jobResult.getResult().getLabCh()[i][1]);
            measurement.setB(jobResult.getResult().getLabCh()[i][2]);
            measurement.setC(jobResult.getResult().getLabCh()[i][3]);
            measurement.setH(jobResult.getResult().getLabCh()[i][4]);
            List<String> spectral13List = new ArrayList<>();
            double[][] spectrumData = jobResult.getResult().getSpectralValues();
            // Exactly 31 spectral values per angle are sent, as strings. A row shorter than 31
            // throws ArrayIndexOutOfBoundsException.
            for (int j = 0; j < 31; j++) {
                spectral13List.add(spectrumData[i][j] + "");
            }
            measurement.setMeasureData(spectral13List);
            xzmeasuremwntList.add(measurement);
        }
        xiuZhengCommitBean.setTargetData(xzmeasuremwntList);
        Gson gson = new Gson();
        xiuZhengJson = gson.toJson(xiuZhengCommitBean);
        return xiuZhengJson;
    }

    //生成校正参数不传入配方信息
    public String makeTargetColorBodyJson() {
        ColorMeasureXiuZhengCommitBean targetcolorBean = new ColorMeasureXiuZhengCommitBean();
        List<Measurement> xzmeasuremwntList = new ArrayList<>();

        targetcolorBean.setSID(SID);
        targetcolorBean.setMode(Mode);
        targetcolorBean.setModeUniqueId(ModeUniqueId);

        targetcolorBean.setUserName(UserName);
        targetcolorBean.setPassword(Password);

        for (int i = 0; i < jobResult.getAngles().size(); i++) {
            Measurement measurement = new Measurement();
            String[] strAry = ((String) jobResult.getAngles().get(i)).split("as");
            int anglei = Integer.parseInt(strAry[strAry.length - 1]);
            measurement.setAngle(anglei);
            measurement.setL(jobResult.getResult().getLabCh()[i][0]);
            measurement.setA(jobResult.getResult().getLabCh()[i][1]);
            measurement.setB(jobResult.getResult().getLabCh()[i][2]);
            measurement.setC(jobResult.getResult().getLabCh()[i][3]);
            measurement.setH(jobResult.getResult().getLabCh()[i][4]);
            List<String> spectral13List = new ArrayList<>();
            double[][] spectrumData = jobResult.getResult().getSpectralValues();
            for (int j = 0; j < 31; j++) {
                spectral13List.add(spectrumData[i][j] + "");
            }
            measurement.setMeasureData(spectral13List);
            xzmeasuremwntList.add(measurement);
        }
        targetcolorBean.setTargetData(xzmeasuremwntList);
        Gson gson = new Gson();
        targetColorJson = gson.toJson(targetcolorBean);
        return targetColorJson;
    }

    //生成查询配方列表接口参数
    public String makeColorSearchBodyJson() {
        ColorMeasureSearchCommitBean colorFormulaCommit = new ColorMeasureSearchCommitBean();
        List<ColorMeasureSearchCommitBean.Measurement> measurementList = new ArrayList<>();
        colorFormulaCommit.setSID(SID);
        colorFormulaCommit.setMode(Mode);
        colorFormulaCommit.setModeUniqueId(ModeUniqueId);

        colorFormulaCommit.setUserName(UserName);
        colorFormulaCommit.setPassword(Password);

        colorFormulaCommit.setParticle(Particle);
        colorFormulaCommit.setBrandId(BrandId);
        colorFormulaCommit.setProductID(ProductId);
        colorFormulaCommit.setStandColorCode(StandardCode);
        colorFormulaCommit.setManufactID(ManufacturerId);
        colorFormulaCommit.setColorTypeID("0");
        colorFormulaCommit.setPettyCoatId(ColorTypeId);
        colorFormulaCommit.setMeasureType("1");
        colorFormulaCommit.setIsSold(IsSold + "");

        for (int i = 0; i < jobResult.getAngles().size(); i++) {
            ColorMeasureSearchCommitBean.Measurement measurement = new ColorMeasureSearchCommitBean.Measurement();
            String[] strAry = ((String) jobResult.getAngles().get(i)).split("as");
            int anglei = Integer.parseInt(strAry[strAry.length - 1]);
            measurement.setAngle(anglei);
            measurement.setL(jobResult.getResult().getLabCh()[i][0]);
            measurement.setA(jobResult.getResult().getLabCh()[i][1]);
            measurement.setB(jobResult.getResult().getLabCh()[i][2]);
            measurement.setC(jobResult.getResult().getLabCh()[i][3]);
            measurement.setH(jobResult.getResult().getLabCh()[i][4]);
            List<String> spectral13List = new ArrayList<>();
            double[][] spectrumData = jobResult.getResult().getSpectralValues();
            for (int j = 0; j < 31; j++) {
                spectral13List.add(spectrumData[i][j] + "");
            }
            measurement.setMeasureData(spectral13List);
            measurementList.add(measurement);
        }
        colorFormulaCommit.setTargetData(measurementList);
        Gson gson = new Gson();
        searchJson = gson.toJson(colorFormulaCommit);
        return searchJson;
    }

    //生成获取配方详情接口参数
    public String makeGetFormulaDetialBodyJson() {
        ColorMeasureXiuZhengCommitBean xiuZhengCommitBean = new ColorMeasureXiuZhengCommitBean();
        List<Measurement> xzmeasuremwntList = new ArrayList<>();

        xiuZhengCommitBean.setSID(SID);
        xiuZhengCommitBean.setMode(Mode);
        xiuZhengCommitBean.setModeUniqueId(ModeUniqueId);

        xiuZhengCommitBean.setUserName(UserName);
        xiuZhengCommitBean.setPassword(Password);

        xiuZhengCommitBean.setBrandId(BrandId);
        xiuZhengCommitBean.setProductID(ProductId);
        xiuZhengCommitBean.setFormulaType(FormulaType);
        xiuZhengCommitBean.setLayNumber("1");
        // The field keeps the full version, while the body gets at most its first 10 characters.
        xiuzhengVersion = ItemDataBean.getFormulaVersionDate();
        if (xiuzhengVersion.length() > 10) {
            xiuZhengCommitBean.setVersionDate(xiuzhengVersion.substring(0, 10));
        } else {
            xiuZhengCommitBean.setVersionDate(xiuzhengVersion);
        }
        xiuZhengCommitBean.setInnerColorCode("" + ItemDataBean.getInnerColorCode());
        xiuZhengCommitBean.setInnerColorId("" + ItemDataBean.getInnerColorId());
        xiuZhengCommitBean.setMeasureType("1");

        for (int i = 0; i < jobResult.getAngles().size(); i++) {
            Measurement measurement = new Measurement();
            String[] strAry = ((String) jobResult.getAngles().get(i)).split("as");
            int anglei = Integer.parseInt(strAry[strAry.length - 1]);
            measurement.setAngle(anglei);
            measurement.setL(jobResult.getResult().getLabCh()[i][0]);
            measurement.setA(jobResult.getResult().getLabCh()[i][1]);
            measurement.setB(jobResult.getResult().getLabCh()[i][2]);
            measurement.setC(jobResult.getResult().getLabCh()[i][3]);
            measurement.setH(jobResult.getResult().getLabCh()[i][4]);
            List<String> spectral13List = new ArrayList<>();
            double[][] spectrumData = jobResult.getResult().getSpectralValues();
            for (int j = 0; j < 31; j++) {
                spectral13List.add(spectrumData[i][j] + "");
            }
            measurement.setMeasureData(spectral13List);
            xzmeasuremwntList.add(measurement);
        }
        xiuZhengCommitBean.setTargetData(xzmeasuremwntList);
        Gson gson = new Gson();
        getFormulaDetialJson = gson.toJson(xiuZhengCommitBean);
        return getFormulaDetialJson;
    }


    //客户端切换品牌产品获取配方列表接口
    private void getListDataByChangeBrandProduct(final String PostJson) {
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        } else {
            // The reset is posted to handler, not run here. It clears the selection maps and the
            // list so that no entries from the previous result remain.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //显示加载动画等待
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                    isFirstSearch = true;
                    btnClickValue.clear();
                    correctSucceJson.clear();
                    queryResultFinalAdapter.clearList();
                    enableRadioGroup(rg_measure);
                }
            });
            try {
                // cancelAll stops every call in flight on the shared client, including target
                // colour and no-formula requests. An earlier search stopped this way reports
                // through its onFailure, which posts the no-formula panel.
                client.dispatcher().cancelAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    PostJson);
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetAPISearchColorLst)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //关闭等待框
                            DialogLoadingUtils.closeDialog();
                            ll_no_formula.setVisibility(View.VISIBLE);
                            queryResultFinalAdapter.clearList();
                            enableRadioGroup(rg_measure);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The loading dialog is closed for every response code before the body is
                    // parsed.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //隐藏加载动画等待
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        // This runs on an OkHttp worker thread. Every view change below goes
                        // through handler for that reason.
                        String resultJson = response.body().string();
                        Gson gson = new Gson();
                        // Assigned on the worker thread. NoFormulaClick later reads this list, not
                        // the adapter's.
                        finalResultListBean = gson.fromJson(resultJson, ColorMeasureSearchResultBean.class);
                        //若结果为空，显示无配方
                        if (finalResultListBean == null) {
                            if (PageIndex == 1) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogLoadingUtils.closeDialog();
                                        ll_no_formula.setVisibility(View.VISIBLE);
                                        queryResultFinalAdapter.clearList();
                                        enableRadioGroup(rg_measure);
                                    }
                                });
                            }
                        } else {
                            // what = 4: the handler shows the formula list
                            handler.obtainMessage(4, resultJson)
                                    .sendToTarget();
                        }
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.closeDialog();
                                ll_no_formula.setVisibility(View.VISIBLE);
                                queryResultFinalAdapter.clearList();
                                enableRadioGroup(rg_measure);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Failures are ignored. targetColorResultJson changes only when the response parses and
     * carries LabData; otherwise it keeps its earlier value.
     */
    private void GetAPITargetColor(final String PostJson) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                PostJson);
        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetAPITargetColor)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String resultJson = response.body().string();
                    Gson gson = new Gson();
                    ColorMeasureTargetColorBean cmt = gson.fromJson(resultJson, ColorMeasureTargetColorBean.class);
                    if (null != cmt && null != cmt.getLabData()) {
                        targetColorResultJson = resultJson;
                    }
                }
            }
        });
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Load-more is turned off while the list restarts from page 1.
        if (TotalPage > 1)
            listview_result.setPullLoadEnable(false);
        PageIndex = 1;
        // The query runs 1500 ms after the pull. onLoad stops the refresh once the request is
        // queued, not when the response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Audit role "1" combined with the "custom" formula type uses selectItemQuery
                    // instead of the measurement search.
                    if ("1".equals(MainActivity.AuditRole) && "custom".equals(FormulaType)) {
                        selectItemQuery();
                    } else {
                        getListDataByChangeBrandProduct(makeColorSearchBodyJson());
                    }
                    onLoad();
                } catch (Exception e) {
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_getdata_fail", "Data failed to get"));
                    onLoad();
                }
            }
        }, 1500);
    }

    private void onLoad() {
        listview_result.stopRefresh();
        listview_result.stopLoadMore();
    }


    /**
     * 无配方查询服务端接口
     */
    private void NoFormulaClick(int PosXBrandName) {
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        } else {
            String InnerColorCode = "";
            String standardCode = "";
            List<ColorMeasureSearchResultBean.DataBean> brandNameLst = finalResultListBean.getData();
            // PosXBrandName counts from 1, so 1 selects the first entry of the last search result.
            int position = PosXBrandName - 1;
            InnerColorCode = brandNameLst.get(position).getInnerColorCode();
            standardCode = ((ColorMeasureSearchResultBean.DataBean) finalResultListBean.getData().get(position)).getStandardCode();

            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("Mode", Mode)
                    .add("SID", SID)

                    .add("UserName", UserName)
                    .add("Password", Password)

                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandName", OriginalBrandName)
                    .add("ProductName", OriginalProductName)
                    .add("InnerColorCode", InnerColorCode)
                    .add("StandardCode", standardCode)
                    .add("Manufacture", "")
                    .add("Auto", Auto)
                    .add("PlatForm", "4");
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.NoFormulaClick)
                    .post(formBody.build())
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, final IOException e) {
                }

                @Override
                public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                    if (response.code() == 200) {
                        // The body is read and discarded. string() also closes the response.
                        response.body().string();
                    }
                }
            });
        }
    }

    /**
     * 保存查询到数据显示的历史记录
     **/
    public void saveHistory() {
        // History is a comma-separated list with the newest entry first. For text "c" and history
        // "a,b" the stored value becomes "c,a,b". With no history it becomes "c,".
        String text = et_search_value.getText().toString().trim();//刚查询过的词汇
        String history = PrefUtils.getString(mContext, "SEARCH_HISTORY", "");
        StringBuilder sb = new StringBuilder(text);
        sb.append("," + history);
        // Empty text is never stored, and text equal to an existing entry leaves history
        // unchanged.
        if (!TextUtils.isEmpty(text)) {
            if (history.contains(",")) {
                String[] split = history.split(",");
                for (int i = 0; i < split.length; i++) {
                    String e = split[i];
                    if (text.equals(e)) {
                        return;//包含有相同的历史记录直接return。
                    }
                }
            } else {
                if (text.equals(history)) {
                    return;
                }
            }
            PrefUtils.setString(mContext, "SEARCH_HISTORY", sb.toString());
        }
    }

    /**
     * 通过反射修改裁剪tabLayout,使tab宽度与文字宽度一致
     *
     * @param tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        // Posting defers the work until the tabs have been laid out, so getWidth can return real
        // widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp24 = ScreenUtils.dp2px(20);
                    int dp9 = ScreenUtils.dp2px(10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        //控制选中的Item的字体重绘时的粗细，参数可为BOLD,ITALIC,NOMAL
                        Typeface defaultFromStyle = Typeface.defaultFromStyle(Typeface.NORMAL);

                        mTextView.setTypeface(defaultFromStyle);

                        // This padding is in raw pixels, not dp.
                        tabView.setPadding(0, 0, 0, -10);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Width is 0 before layout. measure(0, 0) asks for an unspecified size,
                        // which gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                        // Each tab becomes as wide as its text, with a 20 dp gap after it.
                        params.width = width;
                        params.rightMargin = dp24;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
