/*
 * Collects a paint colour measurement for an original car and uploads it with vehicle details the
 * user types in. Job data arrives by broadcast once the meter screen has stored it in preferences.
 * Picking a job plots one spectral curve per measuring angle and fills the Lab readout and colour
 * swatch. The submit button checks the form against the saved CarUploadConfig and a captcha, then
 * posts JSON. A brand list loaded from the server at start feeds the brand picker, and the fields
 * jobClickPosition, targetValueAngle and L to H carry the chart step's results into the upload.
 */
package com.sydara.autopaint.phone.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lwz.chart.hellocharts.gesture.ZoomType;
import com.lwz.chart.hellocharts.listener.LineChartOnValueSelectListener;
import com.lwz.chart.hellocharts.model.Axis;
import com.lwz.chart.hellocharts.model.Line;
import com.lwz.chart.hellocharts.model.LineChartData;
import com.lwz.chart.hellocharts.model.PointValue;
import com.lwz.chart.hellocharts.model.ValueShape;
import com.lwz.chart.hellocharts.util.ChartUtils;
import com.lwz.chart.hellocharts.view.LineChartView;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.activity.AdDetialActivity;
import com.sydara.autopaint.phone.activity.TopazConnectActivity;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.CarColorInitBean;
import com.sydara.autopaint.phone.model.ColorMeasureOriginUploadBean;
import com.sydara.autopaint.phone.model.JobRgbs;
import com.sydara.autopaint.phone.model.Measurement;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.VerifyCodeUtils;
import com.sydara.autopaint.phone.widget.BaseDialogFull;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TopazCollectFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Wavelength limits for the chart's x axis; computeWaveLength spreads a job's 31 spectral
     * samples evenly between these two values.
     */
    private static float MIN_WAVE_LENGTH = 400f;
    private static float MAX_WAVE_LENGTH = 700f;

    private View view;
    private LineChartView chart;
    private LineChartData data;

    private int numberOfLines = 2;
    private int maxNumberOfLines = 4;
    private int numberOfPoints = 12;
    float[][] randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean pointsHaveDifferentColor;
    private boolean hasGradientToTransparent = false;

    private TextView tv_get_light, tv_query_reset, tv_collect_upload, tv_operate_step;
    private FrameLayout fl_click_collect_light;
    private ImageView iv_showCode;
    private EditText et_collect_value_maker, et_collect_value_auto, et_collect_value_colorcode, et_collect_value_tel
            , et_collect_value_remark, et_verifycode;
    private TextView et_collect_value_carnum, tv_value_light_job, tv_upload_L, tv_upload_A, tv_upload_B;
    private TextView tv_upload_RGB;

    private String collect_value_maker, collect_value_auto, collect_value_colorcode, collect_value_carnum,
            collect_value_tel, collect_value_remark, lightjob_value, verifycode_value;

    /**
     * Number of measuring angles in the selected job, set in getChartData's background task. It
     * stays -1 until a job is charted, which makes the measurement loop in
     * makeOriginUploadBodyJson run zero times.
     */
    int targetValueAngle = -1;
    int maxAngle = -1;
    /**
     * Saved list of required field keys, read once in onCreateView. initMustItem and
     * getCheckDataInput both test it with substring checks, so a key such as "contact" anywhere in
     * the string makes that field mandatory.
     */
    String CarUploadConfig = "";
    /**
     * Holds the last upload body built by makeOriginUploadBodyJson and is overwritten on each
     * upload.
     */
    public String reportJson;
    List<String> checkConfigList = new ArrayList<>();

    private MsgReceiver msgReceiver;
    /**
     * Broadcast sent after a successful upload; it is created once and reused for every send.
     */
    private Intent intent = new Intent("com.sydara.reLoad.RECEIVER");
    /**
     * Used by OriginUpload to move its toasts off the OkHttp callback thread; the handler field
     * below serves the help and brand requests.
     */
    public Handler handle = new Handler();
    private Dialog colorJobDialog;
    private List<Job> jobList = new ArrayList<Job>();
    /**
     * Results, RGB models and names for the jobs fetched from the meter, rebuilt by MsgReceiver.
     * One position is used to index all three lists, so the same position must describe the same
     * job in each.
     */
    private List<JobResult> jobResultList = new ArrayList<JobResult>();
    private List<JobRgbs> mJobRgbsModelList = new ArrayList<>();
    private List<String> mJobNameList = new ArrayList<>();
    private ListView mContentListView;
    private RelativeLayout mDialogContent;
    private ShowTextListviewAdapter mTextListviewAdapter;
    /**
     * Reset to false when the fetch screen is opened and toggled by each successful MsgReceiver
     * broadcast, so only every other broadcast after a reset loads data.
     */
    private Boolean isLoadOk = false;

    /**
     * Line colours for the angles: getChartData copies them into colorS and uses indexes 0 to 4
     * for the angles 15, 25, 45, 75 and 110.
     */
    String Color_Origin15 = "#FFDC4E";
    String Color_Origin25 = "#4EE4FF";
    String Color_Origin45 = "#FF4E4E";
    String Color_Origin75= "#2D7AFD";
    String Color_Origin115 = "#9D21DD";
    List<Line> colorlines = new ArrayList<Line>();
    /**
     * L, A, B, C and H of the row chosen for the 45 angle in getChartData; SetLabData shows them
     * and the upload sends them as summary values.
     */
    float L = 0;
    float A = 0;
    float B = 0;
    float C = 0;
    float H = 0;
    public List<String> colorS =   new ArrayList<String>();
    /**
     * Position of the job chosen in the job dialog; it indexes mJobNameList, mJobRgbsModelList and
     * jobResultList during upload.
     */
    private int jobClickPosition = 0;
    /**
     * Brand picked in showBrandDialog; BrandName also lets a second tap on the same brand just
     * close the dialog.
     */
    private String BrandName = "";
    private String BrandId = "";
    private String OrigenBrandName = "";
    CarColorInitBean initBean = null;
    /**
     * Brand names in the order of initBean's brand set, so a list position also indexes the brand
     * set for its id and original name.
     */
    private List<String> brandArray = new ArrayList<>();
    private Dialog brandDialog;

    /**
     * Creates the fragment with its single string argument stored under the key "args" in the
     * arguments Bundle, which the framework keeps when it recreates the fragment.
     */
    public static TopazCollectFragment newInstance(String param1) {
        TopazCollectFragment fragment = new TopazCollectFragment();
        Bundle args = new Bundle();
        args.putString("args", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout and loads CarUploadConfig before initView, because initMustItem reads
     * it. Then it applies translations and registers the receiver that learns when meter jobs have
     * been stored. The receiver is registered on the hosting activity and removed again in
     * onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_topaz_collect, container, false);
        getArguments();
        CarUploadConfig = PrefUtils.getString(mContext, "CarUploadConfig", "");
        initView();
        initLanguage();

        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sydara.get.topazlist.RECEIVER");
        getActivity().registerReceiver(msgReceiver, intentFilter);

        return view;
    }

    /**
     * Binds the views, wires clicks, draws a fresh captcha, shows an empty chart and starts
     * loading the brand list. The buttons route to the fragment's onClick, while the captcha,
     * brand and help views get their own listeners. iv_showCode's own listener replaces the
     * fragment as its click handler.
     */
    private void initView() {
        et_collect_value_maker = view.findViewById(R.id.et_collect_value_maker);
        et_collect_value_auto = view.findViewById(R.id.et_collect_value_auto);
        et_collect_value_colorcode = view.findViewById(R.id.et_collect_value_colorcode);
        et_collect_value_carnum = view.findViewById(R.id.et_collect_value_carnum);
        tv_operate_step = view.findViewById(R.id.tv_operate_step);
        et_collect_value_tel = view.findViewById(R.id.et_collect_value_tel);
        et_collect_value_remark = view.findViewById(R.id.et_collect_value_remark);
        et_verifycode = view.findViewById(R.id.et_verifycode);

        chart = (LineChartView) view.findViewById(R.id.column_chart_cc);
        iv_showCode = view.findViewById(R.id.iv_showCode);
        tv_value_light_job = view.findViewById(R.id.tv_value_light_job);
        tv_get_light = view.findViewById(R.id.tv_get_light);
        tv_query_reset = view.findViewById(R.id.tv_query_reset);
        tv_collect_upload = view.findViewById(R.id.tv_collect_upload);
        tv_upload_RGB = view.findViewById(R.id.tv_upload_RGB);
        fl_click_collect_light = view.findViewById(R.id.fl_click_collect_light);
        tv_upload_L = view.findViewById(R.id.tv_upload_L);
        tv_upload_A = view.findViewById(R.id.tv_upload_A);
        tv_upload_B = view.findViewById(R.id.tv_upload_B);

        tv_get_light.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_collect_upload.setOnClickListener(this);

        iv_showCode.setOnClickListener(this);
        fl_click_collect_light.setOnClickListener(this);

        // Must run after the view is inflated and CarUploadConfig is loaded, because it reveals
        // the required-field stars from that config.
        initMustItem();

        // Drawing the bitmap also fixes the code that getCheckDataInput compares against.
        iv_showCode.setImageBitmap(VerifyCodeUtils.getInstance().createBitmap());
        iv_showCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_showCode.setImageBitmap(VerifyCodeUtils.getInstance().createBitmap());
            }
        });

        // Charting an empty line list shows the axes with no curves until a job is picked.
        colorlines.clear();
        setLineData();
        // The car number field is filled only through the brand picker.
        et_collect_value_carnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBrandDialog();
            }
        });
        tv_operate_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUserHelpUrl();
            }
        });
        getCarColorInit();

    }

    /**
     * Maps each label view to its translation key; UICommUtility applies the texts from the
     * OriginCarUploadFunction group to those views.
     */
    private void initLanguage() {
        Map<Integer, String> languageMap = new HashMap<Integer, String>();
        languageMap.put(R.id.tv_fy_info_base, "Lbl_origin_car_basedata");
        languageMap.put(R.id.tv_fy_collect_maker, "Lbl_origin_car_mfr");
        languageMap.put(R.id.tv_fy_collect_auto, "Lbl_origin_car_auto");
        languageMap.put(R.id.tv_fy_collect_colorcode, "Lbl_origin_car_colorcode");
        languageMap.put(R.id.tv_fy_collect_carnum, "Lbl_origin_car_carnumber");
        languageMap.put(R.id.tv_fy_collect_tel, "Lbl_origin_car_contect");
        languageMap.put(R.id.tv_fy_collect_remark, "Lbl_origin_car_remark");
        languageMap.put(R.id.tv_fy_collect_light, "Lbl_origin_car_lightdata");
        languageMap.put(R.id.tv_fy_collect_light_des, "Lbl_origin_car_light_jobs");
        languageMap.put(R.id.tv_get_light, "Lbl_get_light");
        languageMap.put(R.id.tv_operate_step, "Lbl_origin_operate_step");
        languageMap.put(R.id.tv_fy_origin_collect_verifycode, "Lbl_origin_car_verificationcode");
        languageMap.put(R.id.tv_query_reset, "Lbl_origin_car_reset");
        languageMap.put(R.id.tv_collect_upload, "Lbl_origin_car_commit");

        UICommUtility.LanguageTranslateControls(view, "OriginCarUploadFunction", languageMap);
    }

    /**
     * Shows the star beside each field that CarUploadConfig makes mandatory. The same keys drive
     * the checks in getCheckDataInput, so the two must be changed together. Stars the config does
     * not name keep their layout visibility.
     */
    public void initMustItem(){
        TextView tv_StarMrf = (TextView) view.findViewById(R.id.star_mrf);
        TextView tv_StarModel = (TextView) view.findViewById(R.id.star_model);
        TextView tv_StarColorCard = (TextView) view.findViewById(R.id.star_colorcard);
        TextView tv_StarDes = (TextView) view.findViewById(R.id.star_des);
        TextView tv_StarBrand = (TextView) view.findViewById(R.id.star_brand);
        TextView tv_StarContact = (TextView) view.findViewById(R.id.star_contact);
        if (CarUploadConfig.contains("manufacturer")) {
            tv_StarMrf.setVisibility(View.VISIBLE);
        }
        if (CarUploadConfig.contains("auto")) {
            tv_StarModel.setVisibility(View.VISIBLE);
        }
        if (CarUploadConfig.contains("standardcode")) {
            tv_StarColorCard.setVisibility(View.VISIBLE);
        }
        if (CarUploadConfig.contains("remark")) {
            tv_StarDes.setVisibility(View.VISIBLE);
        }
        if (CarUploadConfig.contains("carnumber")) {
            tv_StarBrand.setVisibility(View.VISIBLE);
        }
        if (CarUploadConfig.contains("contact")) {
            tv_StarContact.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server for the help page address and opens it in AdDetialActivity. With no network
     * nothing happens. A failed call, a false IsSucess or an unparsable reply shows the network
     * failure toast on handler's thread, while a non-200 reply is closed with no message.
     */
    private void getUserHelpUrl() {
        if (NetConn.isNetwork(mContext)) {
            // Read before the call so the callback can add it to the URL.
            final String InitLanguage =   PrefUtils.getString(getActivity(), "default_language","");
            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl+IdeaApiService.GetHelpUrl)
                    .post(requestBody)
                    .build();
            // One runnable is shared by every failure path, so they all show the same message.
            final Runnable helpFailed = () -> ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(helpFailed);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // Only a 200 reply is parsed. The body is read once into result, because an
                    // OkHttp response body can be consumed only once.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        try {
                            Boolean IsSucess = new JSONObject(result).getBoolean("IsSucess");
                             String httpUrl = new JSONObject(result).getString("Data");
                            if (IsSucess && httpUrl!=null) {
                                   // The Data value is trimmed and the saved language is appended
                                   // as a query parameter, so "help/page " with "en" becomes
                                   // "help/page?language=en". A reply missing IsSucess or Data
                                   // throws, and like a failed request it shows the network toast.
                                   String  HelpUrl = httpUrl.trim() + "?language=" + InitLanguage;

                                Intent Adintent = new Intent(mContext, AdDetialActivity.class);
                                Adintent.putExtra("url", HelpUrl);
                                Adintent.putExtra("title", UICommUtility.getTranslateControlValue("SettingsPage", "Lbl_settings_function_help", "Function Description"));
                                startActivity(Adintent);
                                // A zero transition pair suppresses the screen animation.
                                getActivity().overridePendingTransition(0, 0);
                            } else {
                                handler.post(helpFailed);
                            }
                        } catch (JSONException e) {
                            handler.post(helpFailed);
                        }
                    } else {
                        response.close();
                    }
                }
            });
        }
    }


    /**
     * Routes the fragment's clicks. Opening the job list needs jobs delivered through MsgReceiver,
     * the fetch button opens the meter screen, and reset and upload go to their own methods.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_showCode:
                iv_showCode.setImageBitmap(VerifyCodeUtils.getInstance().createBitmap());
                break;
            case R.id.fl_click_collect_light:
                if(mJobNameList.size() > 0){
                    showColorJobDialog();
                }else{
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000148","pls connect colormarter first"));
                }
                break;
            case R.id.tv_get_light:
                // Cleared so that the next successful broadcast from the meter screen flips it to
                // true and loads the jobs.
                isLoadOk = false;
                Intent intent = new Intent(getActivity(), TopazConnectActivity.class);
                intent.putExtra("ComeFromOriginCarGet", "1");
                startActivity(intent);
                getActivity().overridePendingTransition(0,0);
                break;
            case R.id.tv_query_reset:
                ResetPageData();
                break;
            case R.id.tv_collect_upload:
                getCheckDataInput();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the form, the selected job text, the Lab readout, the colour swatch and the chart,
     * and draws a new captcha. The fetched job lists stay, so a job can be picked again without
     * another fetch.
     */
    private void ResetPageData() {
        et_collect_value_maker.setText("");
        et_collect_value_auto.setText("");
        et_collect_value_colorcode.setText("");
        et_collect_value_carnum.setText("");
        // Clearing BrandName means picking the same brand again in showBrandDialog refills the
        // field instead of just closing.
        BrandName = "";
        et_collect_value_tel.setText("");
        et_collect_value_remark.setText("");
        tv_value_light_job.setText("");
        et_verifycode.setText("");
        iv_showCode.setImageBitmap(VerifyCodeUtils.getInstance().createBitmap());
        tv_upload_L.setText("L: ");
        tv_upload_A.setText("A: ");
        tv_upload_B.setText("B: ");
        tv_upload_RGB.setBackgroundColor(Color.parseColor("#000000"));
        colorlines.clear();
        setLineData();
    }

    /**
     * Checks the form in a fixed order and uploads only when every check passes. Each failure
     * shows one toast and returns, so only the first problem is reported. Config-driven fields
     * come first, then the chosen job, then the captcha.
     */
    private void getCheckDataInput() {
        // Text of the captcha currently drawn; it changes each time createBitmap runs.
        String verifycode_show = VerifyCodeUtils.getInstance().getCode();

        collect_value_maker = et_collect_value_maker.getText().toString().trim();
        collect_value_auto = et_collect_value_auto.getText().toString().trim();
        collect_value_colorcode = et_collect_value_colorcode.getText().toString().trim();
        collect_value_carnum = et_collect_value_carnum.getText().toString().trim();
        collect_value_tel = et_collect_value_tel.getText().toString().trim();
        collect_value_remark = et_collect_value_remark.getText().toString().trim();
        lightjob_value =  tv_value_light_job.getText().toString().trim();
        verifycode_value = et_verifycode.getText().toString().trim();
        // A field is required only when CarUploadConfig names it. With a config of
        // "manufacturer,contact", for example, an empty model is accepted but an empty maker stops
        // here.
        if (CarUploadConfig.contains("manufacturer") && "".equals(collect_value_maker)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000141","pls input mfr"));
            return;
        } else if (CarUploadConfig.contains("auto") && "".equals(collect_value_auto)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000142","pls input model"));
            return;
        } else if (CarUploadConfig.contains("standardcode") && "".equals(collect_value_colorcode)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000143","pls input colorcode"));
            return;
        } else if (CarUploadConfig.contains("carnumber") && "".equals(collect_value_carnum)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000144","pls input car number"));
            return;
        } else if (CarUploadConfig.contains("contact") && "".equals(collect_value_tel)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000145","pls input contact"));
            return;
        } else if (CarUploadConfig.contains("remark") && "".equals(collect_value_remark)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000146","pls input remark"));
            return;
        }
        // A non-empty job text means a job was chosen in the dialog. That choice also set CurrRgb
        // and started the chart task that fills targetValueAngle and the Lab values.
        if ("".equals(lightjob_value)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000147","Color light is empty"));
            return;
        }
        if ("".equals(verifycode_value)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000131","Please enter the verification code"));
            return;
        }
        // The comparison ignores case, so an entry of "ab3k" matches a shown code of "AB3K".
        if (!(verifycode_value.toUpperCase().equals(verifycode_show.toUpperCase()))) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000137","Incorrect verification code"));
            // A wrong answer draws a new captcha, so the user must read the new code.
            iv_showCode.setImageBitmap(VerifyCodeUtils.getInstance().createBitmap());
            return;
        }
        OriginUpload();
    }

    /**
     * Builds the upload's JSON body from the login fields, the chosen job, the trimmed form
     * values, the 45 angle Lab values and one Measurement per angle of the chosen job. It reads
     * targetValueAngle, so it relies on getChartData having finished for the same job. The result
     * is also kept in reportJson.
     */
    public String  makeOriginUploadBodyJson() {
        ColorMeasureOriginUploadBean colorMeasureUploadBean = new ColorMeasureOriginUploadBean();
        colorMeasureUploadBean.setSID(SID);
        colorMeasureUploadBean.setMode(Mode);
        colorMeasureUploadBean.setModeUniqueId(ModeUniqueId);
        colorMeasureUploadBean.setUserName(UserName);
        colorMeasureUploadBean.setPassword(Password);
        // The stored colour text has its '#' removed, so "#A1B2C3" is sent as "A1B2C3".
        colorMeasureUploadBean.setRGB(CurrRgb.replace("#", ""));
        // The same position also selects the jobResultList entry read in the loop below.
        colorMeasureUploadBean.setWorkName(mJobNameList.get(jobClickPosition));
        colorMeasureUploadBean.setManufacturer(collect_value_maker);
        colorMeasureUploadBean.setAuto(collect_value_auto);
        colorMeasureUploadBean.setStandardCode(collect_value_colorcode);
        colorMeasureUploadBean.setCarNumber(collect_value_carnum);
        colorMeasureUploadBean.setContact(collect_value_tel);
        colorMeasureUploadBean.setRemark(collect_value_remark);
        colorMeasureUploadBean.setL(L);
        colorMeasureUploadBean.setA(A);
        colorMeasureUploadBean.setB(B);
        colorMeasureUploadBean.setC(C);
        colorMeasureUploadBean.setH(H);
        colorMeasureUploadBean.setDataSource("1");
        colorMeasureUploadBean.setPlatform("4");
        List<Measurement> mMeasurements = new ArrayList<>();
        // One entry per angle; while targetValueAngle is still -1 the loop does not run and the
        // list is empty.
        for (int f = 0; f < targetValueAngle; f++) {
            Measurement mMeasurement = new Measurement();
            // The angle text is split on "as" and the part after it is parsed, so a label "as45"
            // yields 45. A label without "as" gives a one-element array, and indexing [1] throws.
            mMeasurement.Angle = Integer.parseInt(jobResultList.get(jobClickPosition).getAngles().get(f).split("as")[1]);
            // Row f of the LabCh table holds L, A, B, C and H in columns 0 to 4.
            mMeasurement.setL(jobResultList.get(jobClickPosition).getResult().getLabCh()[f][0]);
            mMeasurement.setA(jobResultList.get(jobClickPosition).getResult().getLabCh()[f][1]);
            mMeasurement.setB(jobResultList.get(jobClickPosition).getResult().getLabCh()[f][2]);
            mMeasurement.setC(jobResultList.get(jobClickPosition).getResult().getLabCh()[f][3]);
            mMeasurement.setH(jobResultList.get(jobClickPosition).getResult().getLabCh()[f][4]);
            // Row f of the spectral table holds 31 samples. Column k goes to the setter for 400 +
            // 10·k, the same spacing computeWaveLength uses for the chart, so column 0 is BMAR400
            // and column 30 is BMAR700.
            mMeasurement.setBMAR400(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][0]);
            mMeasurement.setBMAR410(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][1]);
            mMeasurement.setBMAR420(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][2]);
            mMeasurement.setBMAR430(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][3]);
            mMeasurement.setBMAR440(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][4]);
            mMeasurement.setBMAR450(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][5]);
            mMeasurement.setBMAR460(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][6]);
            mMeasurement.setBMAR470(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][7]);
            mMeasurement.setBMAR480(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][8]);
            mMeasurement.setBMAR490(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][9]);
            mMeasurement.setBMAR500(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][10]);
            mMeasurement.setBMAR510(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][11]);
            mMeasurement.setBMAR520(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][12]);
            mMeasurement.setBMAR530(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][13]);
            mMeasurement.setBMAR540(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][14]);
            mMeasurement.setBMAR550(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][15]);
            mMeasurement.setBMAR560(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][16]);
            mMeasurement.setBMAR570(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][17]);
            mMeasurement.setBMAR580(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][18]);
            mMeasurement.setBMAR590(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][19]);
            mMeasurement.setBMAR600(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][20]);
            mMeasurement.setBMAR610(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][21]);
            mMeasurement.setBMAR620(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][22]);
            mMeasurement.setBMAR630(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][23]);
            mMeasurement.setBMAR640(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][24]);
            mMeasurement.setBMAR650(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][25]);
            mMeasurement.setBMAR660(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][26]);
            mMeasurement.setBMAR670(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][27]);
            mMeasurement.setBMAR680(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][28]);
            mMeasurement.setBMAR690(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][29]);
            mMeasurement.setBMAR700(jobResultList.get(jobClickPosition).getResult().getSpectralValues()[f][30]);
            mMeasurements.add(mMeasurement);
        }
        colorMeasureUploadBean.setMeasurementLst(mMeasurements);
        reportJson = new Gson().toJson(colorMeasureUploadBean);
        return reportJson;
    }
    /*颜色录入录入*/

    private void OriginUpload() {
        // Posts the upload body as JSON behind a loading dialog. On success it toasts, draws a new
        // captcha and sends the reload broadcast. On a false IsSucess it toasts failure and draws
        // a new captcha. Without a network only the failure toast appears.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // The body is built here, on the calling thread, before the request is queued.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), makeOriginUploadBodyJson());
            Request mRequest = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.CarColorUpload)
                    .post(body)
                    .build();
            Call call = client.newCall(mRequest);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    // OkHttp runs enqueue callbacks on a background thread, so the toast is posted
                    // through handle.
                    handle.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0000062","Operation failed"));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The loading dialog is closed before the status is checked, so it closes for
                    // every reply.
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String result = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Boolean isSuccess = jsonObject.getBoolean("IsSucess");
                            // A reply without ErrorCode throws here and lands in the catch below,
                            // which prints the trace and shows no toast.
                            jsonObject.getString("ErrorCode");
                            if (isSuccess) {
                                handle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("CORVAL0","OK"));
                                        iv_showCode.setImageBitmap(VerifyCodeUtils.getInstance().createBitmap());
                                        getActivity().sendBroadcast(intent);
                                    }
                                });
                            } else {
                                handle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0000062","Operation failed"));
                                        iv_showCode.setImageBitmap(VerifyCodeUtils.getInstance().createBitmap());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-200 reply is closed without a toast; the loading dialog was
                        // already closed above.
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Charts the spectral curves of job index, one line per angle, on an AsyncTask, then shows the
     * lines, the Lab readout and the touch listener on the UI thread. Its background step also
     * sets targetValueAngle and L, A, B, C and H, which makeOriginUploadBodyJson later uses.
     */
    private void getChartData(final int index) {

        // Each call appends the five colours again. Only indexes 0 to 4 are read, and they always
        // hold these five values in this order.
        colorS.add(Color_Origin15);
        colorS.add(Color_Origin25);
        colorS.add(Color_Origin45);
        colorS.add(Color_Origin75);
        colorS.add(Color_Origin115);

        // Cleared on the calling thread, so the previous job's lines are dropped before the task
        // adds new ones.
        colorlines.clear();

        try {
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... objects) {

                    List<PointValue> values;
                    // Number of angles for this job, for example 5 for a job measured at 15, 25,
                    // 45, 75 and 110.
                    targetValueAngle = jobResultList.get(index).getAngles().size();
                    for (int i = 0; i < targetValueAngle; i++) {
                        // The number after "as" in the angle label picks the line colour below.
                        int titleAngle = Integer.parseInt(jobResultList.get(index).getAngles().get(i).split("as")[1]);
                        values = new ArrayList<PointValue>();
                        // 31 samples per angle. x runs 400, 410, up to 700 through
                        // computeWaveLength, and y is the stored value times 100, so 0.42 plots at
                        // 42.
                        for (int j = 0; j < 31; j++) {
                            try {
                                float x_value = computeWaveLength(j);
                                float y_value = (float) jobResultList.get(index).getResult().getSpectralValues()[i][j] * 100f;
                                values.add(new PointValue(x_value, y_value));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // A missing or bad sample stops this angle's loop, leaving a
                                // shorter line with the points read so far.
                                break;
                            }
                        }

                        Line line = new Line(values);
                        // The colour is picked by the angle's number, not its position. An angle
                        // outside 15, 25, 45, 75 and 110 keeps the chart library's default line
                        // colour.
                        if(titleAngle == 15){
                            line.setColor(Color.parseColor(colorS.get(0)));
                        }else if(titleAngle == 25){
                            line.setColor(Color.parseColor(colorS.get(1)));
                        }else if(titleAngle == 45){
                            // The Lab row is chosen by angle count: row 1 for three angles, row 2
                            // for five, otherwise row 0. With five angles, for example, the
                            // readout comes from the third row.
                            int pointIndex = 0;
                            if(targetValueAngle == 3){
                                pointIndex = 1;
                            }else if(targetValueAngle == 5){
                                pointIndex = 2;
                            }
                            // Columns 0 to 4 of the LabCh row hold L, A, B, C and H, matching the
                            // per-angle setters in makeOriginUploadBodyJson.
                            L = jobResultList.get(index).getResult().getLabCh()[pointIndex][0];
                            A = jobResultList.get(index).getResult().getLabCh()[pointIndex][1];
                            B = jobResultList.get(index).getResult().getLabCh()[pointIndex][2];
                            C = jobResultList.get(index).getResult().getLabCh()[pointIndex][3];
                            H = jobResultList.get(index).getResult().getLabCh()[pointIndex][4];
                            line.setColor(Color.parseColor(colorS.get(2)));
                        }else if(titleAngle == 75){
                            line.setColor(Color.parseColor(colorS.get(3)));
                        }else if(titleAngle == 110){
                            line.setColor(Color.parseColor(colorS.get(4)));
                        }

                        line.setShape(shape);
                        line.setCubic(isCubic);
                        line.setFilled(isFilled);
                        line.setHasLabels(hasLabels);
                        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
                        line.setHasLines(hasLines);
                        line.setHasPoints(hasPoints);
                        line.setHasGradientToTransparent(hasGradientToTransparent);
                        // pointsHaveDifferentColor defaults to false, so points normally take the
                        // line colour.
                        if (pointsHaveDifferentColor) {
                            line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
                        }

                        colorlines.add(line);
                    }
                    // onPostExecute reads colorlines directly rather than this returned value.
                    return colorlines;
                }

                @Override
                protected void onPostExecute(Object o) {
                    // Runs on the UI thread after the background step, so the chart and the Lab
                    // text are only updated there.
                    setLineData();
                    SetLabData();
                    initEvent();
                }
            }.execute(0);
        } catch (Exception e) {

        }
    }

    /**
     * Formats L, A and B with two decimals through LanguageLocal; C and H are uploaded but not
     * shown.
     */
    private void SetLabData() {
        tv_upload_L.setText("L: " + LanguageLocal.ConvertDoubleToStringWithCurent(L, 2));
        tv_upload_A.setText("A: " + LanguageLocal.ConvertDoubleToStringWithCurent(A, 2));
        tv_upload_B.setText("B: " + LanguageLocal.ConvertDoubleToStringWithCurent(B, 2));
    }

    /**
     * Rebuilds the chart data from colorlines. Automatic viewport calculation makes the axes fit
     * whatever lines are present, including none.
     */
    private void setLineData() {
        generateData(colorlines);

        // 设置行为属性，支持缩放、滑动以及平移
        chart.setViewportCalculationEnabled(true);

        chart.setZoomType(ZoomType.HORIZONTAL);
    }

    /**
     * Wraps the lines in a new LineChartData on each call, with black-labelled axes when axes are
     * on; the Y axis also draws grid lines.
     */
    private void generateData(List<Line> lines) {
        data = new LineChartData(lines);
        if (hasAxes) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(true);
            if (hasAxesNames) {
                axisX.setTextColor(Color.BLACK);
                axisY.setTextColor(Color.BLACK);
            }
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }

        // The base value marks where any area fill would start; the lines here are not filled,
        // because isFilled is false.
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(data);

    }

    /**
     * Attached only after a job is charted; the listener's callbacks are empty, so selecting a
     * point changes nothing.
     */
    private void initEvent() {
        chart.setOnValueTouchListener(new ValueTouchListener());
    }

    private class ValueTouchListener implements LineChartOnValueSelectListener {
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        }

        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Maps sample index 0 to 30 onto 400 to 700 in steps of 10; index 15 gives 400 + 300 · 15 / 30
     * = 550.
     */
    private float computeWaveLength(int x_value) {
        return MIN_WAVE_LENGTH + (MAX_WAVE_LENGTH - MIN_WAVE_LENGTH) * x_value / 30;
    }

    /**
     * Receives the meter screen's notice that job data was stored in preferences. It parses the
     * result and RGB lists from JSON and rebuilds the job names. It also clears any job already
     * shown, since its position may not match the new lists.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false and is ignored.
            Boolean getOk = Boolean.valueOf(intent.getBooleanExtra("getOk", false));
            if (getOk) {
                // Flipped rather than set. After tv_get_light resets it to false, the first
                // broadcast loads (false to true), and a second one flips it back and is skipped.
                isLoadOk = ! isLoadOk;
                if(isLoadOk) {
                    PrefUtils.getString(getActivity(), "jobListString", "");
                    // Both lists come from JSON stored in preferences under these keys. An empty
                    // string makes Gson return null, and mJobRgbsModelList.size() below would then
                    // throw.
                    String jobResultStringJson = PrefUtils.getString(getActivity(), "jobResultListString", "");
                    String jobRgbsJson = PrefUtils.getString(getActivity(), "mJobRgbsModelListString", "");
                    Gson gson = new Gson();
                    jobResultList = gson.fromJson(jobResultStringJson, new TypeToken<List<JobResult>>() {
                    }.getType());
                    mJobRgbsModelList = gson.fromJson(jobRgbsJson, new TypeToken<List<JobRgbs>>() {
                    }.getType());

                    // Names are rebuilt in the RGB list's order, so a dialog position indexes both
                    // lists.
                    mJobNameList.clear();
                    for (int i = 0; i < mJobRgbsModelList.size(); i++) {
                        mJobNameList.add(mJobRgbsModelList.get(i).getJobName());
                    }
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000149","Success"));
                    // A job shown from the previous fetch is cleared along with its swatch, Lab
                    // text and chart, so a new job must be picked before upload.
                    String jobValueStr = tv_value_light_job.getText().toString().trim();
                    if (!"".equals(jobValueStr)) {
                        tv_value_light_job.setText("");
                        tv_upload_L.setText("L: ");
                        tv_upload_A.setText("A: ");
                        tv_upload_B.setText("B: ");
                        tv_upload_RGB.setBackgroundColor(Color.parseColor("#000000"));
                        colorlines.clear();
                        setLineData();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the receiver that onCreateView registered on the activity; the two calls must
     * stay paired.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(msgReceiver);
    }

    /**
     * Lists the fetched job names. Picking one records its position, shows its name and colour,
     * charts it and closes the dialog. The dialog is created once and reused, but the adapter and
     * listeners are rebuilt on every show, so the list matches the latest mJobNameList.
     */
    public void showColorJobDialog() {
        if (colorJobDialog == null) {
            colorJobDialog = new BaseDialogFull(getActivity(), R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorJobDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorJobDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, mJobNameList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jobClickPosition = position;
                tv_value_light_job.setText(mJobNameList.get(position));
                // CurrRgb is passed to Color.parseColor, so it must be in a form such as
                // "#RRGGBB"; the upload later strips the '#'.
                CurrRgb = mJobRgbsModelList.get(position).getJobRGB();
                tv_upload_RGB.setBackgroundColor(Color.parseColor(CurrRgb));
                // Charting also computes targetValueAngle and the Lab values the upload needs, so
                // it must run for the chosen position.
                getChartData(position);
                colorJobDialog.dismiss();
            }
        });
        colorJobDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorJobDialog.dismiss();
            }
        });
        TextView  tv_title_white = (TextView) colorJobDialog.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("OriginCarUploadFunction", "Lbl_origin_car_light_jobs", "Color Task"));
        colorJobDialog.setCanceledOnTouchOutside(true);
        colorJobDialog.show();
    }
    /**
     * Lets the user pick a brand from brandArray; the chosen position also reads the id and
     * original name from initBean's brand set. mContentListView, mDialogContent and
     * mTextListviewAdapter are shared with the job dialog and are pointed at this dialog's views
     * here.
     */
    public void showBrandDialog() {
        if (brandDialog == null) {
            brandDialog = new BaseDialogNormal(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, brandArray);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Picking the brand already chosen only closes the dialog.
                if (BrandName.equals(brandArray.get(position))) {
                    brandDialog.dismiss();
                } else {
                    et_collect_value_carnum.setText(brandArray.get(position));
                    BrandName = brandArray.get(position);
                    // BrandId is stored as text by appending an empty string.
                    BrandId = initBean.getBrandSet().get(position).getBrandId() + "";
                    OrigenBrandName = initBean.getBrandSet().get(position).getOriginalBrandName();
                    brandDialog.dismiss();
                }

            }
        });
        // The dialog content is sized to 80% of screen width and 40% of screen height; on a 1080 x
        // 1920 screen that is 864 x 768.
        ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
        lp.width = (int) (MyApplication.sScreenWidth * 0.8);
        lp.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(lp);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }

    /**
     * Loads the brand list behind a loading dialog, and every path sends message 2 to handler,
     * which calls closeDialog. Names are appended to brandArray without clearing it, so the list
     * grows if this runs again.
     */
    private void getCarColorInit() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.CarColorInit)
                    .post(requestBody)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Message 2 closes the loading dialog on handler's thread; the exception text
                    // rides along, but handleMessage does not read it.
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        // A reply starting with "<html>" is treated as a page rather than data and
                        // reported as a fetch failure.
                        if (result.startsWith("<html>")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.obtainMessage(2, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                        } else {
                            Gson gson = new Gson();
                            try {
                                // Malformed JSON closes the loading dialog and returns before any
                                // brand is added.
                                initBean = gson.fromJson(result, CarColorInitBean.class);
                            } catch (JsonSyntaxException e) {
                                handler.obtainMessage(2, "").sendToTarget();
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                return;
                            }
                            // Brand names are added only when the set is present and non-empty;
                            // both branches still close the dialog.
                            if (initBean != null && initBean.getBrandSet() != null && initBean.getBrandSet().size() >0) {
                                for (int i = 0; i < initBean.getBrandSet().size(); i++) {
                                    // Added in brand set order, which is what lets showBrandDialog
                                    // use one position for both lists.
                                    brandArray.add(initBean.getBrandSet().get(i).getBrandName());
                                }

                                handler.obtainMessage(2, response.code()).sendToTarget();
                            } else {
                                handler.obtainMessage(2, response.code()).sendToTarget();
                            }
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            // Keeps the rule that every path ends with message 2, even though no loading dialog
            // was opened on this one.
            handler.obtainMessage(2, "").sendToTarget();
        }
    }

    /**
     * Handles only message 2, which closes the shared loading dialog; the message's object is
     * ignored. Built with the no-argument constructor, it runs on the looper of the thread that
     * created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    DialogLoadingUtils.closeDialog();
                    break;
                default:
                    break;
            }
        }
    };
}
