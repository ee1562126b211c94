/*
 * Shows the detail screen for one original-car colour record. A JSON string passed in the
 * launching Intent is parsed with Gson into an OriginCarDetailBean. Its text fields and L/A/B
 * values go into TextViews, its RGB hex colours a swatch, and each measurement angle's readings
 * become one line on a hellocharts LineChartView. Control runs onCreate → initView →
 * initPageWidget → initData → setChartData, then initLanguage translates the static labels. The
 * chart lines are built on an AsyncTask background thread into the shared colorlines list, and
 * only onPostExecute hands them to the chart and attaches the touch listener.
 */
package com.sydara.autopaint.phone.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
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
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.OriginCarDetailBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//原车色号检查详情
public class OriginCarDetailActivity extends BaseActivity implements View.OnClickListener {
    private String UserName = "";
    private String Password = "";
    /**
     * Raw JSON read from the Intent extra "detial_init_json" in initView; if the extra is absent,
     * Gson returns null for a null string, the bean stays null, and initData then shows nothing.
     */
    private String detial_init_json;
    private OriginCarDetailBean initFormulaDetialBean = null;
    private TextView tv_maker_value, tv_auto_value, tv_standardcode_value, tv_collect_value_carnum, tv_collect_value_tel, tv_collect_value_remark,
            tv_upload_RGB, tv_upload_L, tv_upload_A, tv_upload_B ;
    private String collect_value_maker, collect_value_auto, collect_value_colorcode, collect_value_carnum, collect_value_tel, collect_value_remark;
    private DisplayMetrics dm;
    private WindowManager windowManager;
    private WindowManager.LayoutParams wlp;
    /**
     * Together with MAX_WAVE_LENGTH this fixes the chart's x range; the readings are plotted every
     * 10 units from 400 to 700, giving 31 points per line.
     */
    private static float MIN_WAVE_LENGTH = 400f;//波长最小值
    private static float MAX_WAVE_LENGTH = 700f;//波长最大值

    private static String TAG = "OriginCarDetailActivity";

    private LineChartView chart;
    private LineChartData data;

    private int numberOfLines = 2;
    private int maxNumberOfLines = 4;
    private int numberOfPoints = 12;
    //所拥有的图表
    float[][] randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];

    private boolean hasAxes = true;//X轴、Y轴默认为真
    private boolean hasAxesNames = true;//没有将两个轴的文本名保留为默认名称
    private boolean hasLines = true;//图表的样式为线形图
    private boolean hasPoints = true;//折线上是否有折点
    private ValueShape shape = ValueShape.CIRCLE;//点所显示的形状
    private boolean isFilled = false;//点是否充满
    private boolean hasLabels = false;//标签的设置true是拐点上面显示点的数值
    private boolean isCubic = false;//是贝塞尔曲线（圆滑的效果）
    /**
     * Left at the boolean default false, so per-point colours are only applied if this is set true
     * before setChartData runs.
     */
    private boolean pointsHaveDifferentColor;//没有按不同颜色的顺序来
    private boolean hasGradientToTransparent = false;//默认点的颜色是指定的颜色
    private boolean hasLabelForSelected = false;

    //小数点符号
    private String defDot;

    /**
     * Holds -1 until the background task stores the number of measurement entries in it; it is
     * then the loop bound for building lines.
     */
    int targetValueAngle = -1;
    int maxAngle = -1;

    float L = 0f;
    float A = 0f;
    float B = 0f;
    float C = 0f;
    float H = 0f;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_origin_color_detail);

        // Decimal-separator preference read with "." as the fallback when nothing has been stored
        // under "default_dot".
        defDot = PrefUtils.getString(this, "default_dot",".");

        initView();
        initLanguage();
    }

    private void initView() {
        //透明导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // The translucent-navigation flag is only added on API 19 and later, because the
            // version check gates it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setSupportActionBar(initToolbar());
        // The title comes from the translation table under section "OriginCarUploadFunction",
        // falling back to "Detail" when no translation is found.
        setTitleName(UICommUtility.getTranslateControlValue("OriginCarUploadFunction", "Lbl_detail_basedata", "Detail"));
        setTitleBack(true, 0);
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        detial_init_json = getIntent().getStringExtra("detial_init_json");
        // The bean must be parsed before initPageWidget runs, because that call goes straight on
        // to initData, which reads it.
        initFormulaDetialBean = new Gson().fromJson(detial_init_json, OriginCarDetailBean.class);

        initPageWidget();
    }

    private void initLanguage() {
        // Maps each label's view id to its translation key; LanguageTranslateControls then looks
        // each key up in the "OriginCarUploadFunction" section and sets the matching view's text.
        HashMap<Integer, String> maps = new HashMap();
        maps.put(R.id.tv_fy_info_base, "Lbl_origin_car_basedata");
        maps.put(R.id.tv_dialog_fy_maker, "Lbl_origin_car_mfr");
        maps.put(R.id.tv_dialog_fy_auto, "Lbl_origin_car_auto");
        maps.put(R.id.tv_dialog_fy_sehao, "Lbl_origin_car_colorcode");
        maps.put(R.id.tv_dialog_fy_carnum, "Lbl_origin_car_carnumber");
        maps.put(R.id.tv_fy_collect_tel, "Lbl_origin_car_contect");
        maps.put(R.id.tv_fy_collect_remark, "Lbl_origin_car_remark");
        maps.put(R.id.tv_fy_collect_light, "Lbl_detail_lightdata");


        UICommUtility.LanguageTranslateControls(OriginCarDetailActivity.this, "OriginCarUploadFunction", maps);

    }

    private void initPageWidget() {
        tv_maker_value = getView(R.id.tv_maker_value);
        tv_auto_value = getView(R.id.tv_auto_value);
        tv_standardcode_value = getView(R.id.tv_standardcode_value);
        tv_collect_value_carnum = getView(R.id.tv_collect_value_carnum);
        tv_collect_value_tel = getView(R.id.tv_collect_value_tel);
        tv_collect_value_remark = getView(R.id.tv_collect_value_remark);
        tv_upload_RGB = getView(R.id.tv_upload_RGB);
        chart = (LineChartView) findViewById(R.id.column_chart_cc);
        tv_upload_L = (TextView) findViewById(R.id.tv_upload_L);
        tv_upload_A = (TextView) findViewById(R.id.tv_upload_A);
        tv_upload_B = (TextView) findViewById(R.id.tv_upload_B);
        // Called only after every TextView and the chart are bound, since initData writes into all
        // of them.
        initData();     //初始化数据
    }

    private void initData() {
        // Guard for a missing extra or an empty payload: no text, swatch or chart is filled in,
        // and setChartData is never reached.
        if (initFormulaDetialBean != null && initFormulaDetialBean.getData() != null) {
            collect_value_maker = initFormulaDetialBean.getData().getManufacturer();
            collect_value_auto = initFormulaDetialBean.getData().getAuto();
            collect_value_colorcode = initFormulaDetialBean.getData().getStandardCode();
            collect_value_carnum = initFormulaDetialBean.getData().getCarNumber();
            collect_value_tel = initFormulaDetialBean.getData().getContact();
            collect_value_remark = initFormulaDetialBean.getData().getRemark();
            tv_maker_value.setText(collect_value_maker);
            tv_auto_value.setText(collect_value_auto);
            tv_standardcode_value.setText(collect_value_colorcode);
            tv_collect_value_carnum.setText(collect_value_carnum);
            tv_collect_value_tel.setText(collect_value_tel);
            tv_collect_value_remark.setText(collect_value_remark);
            // Each Lab component is formatted through LanguageLocal with a second argument of 2
            // and prefixed with its letter, for example "L: " followed by the formatted value.
            tv_upload_L.setText("L: " + LanguageLocal.ConvertDoubleToStringWithCurent(initFormulaDetialBean.getData().getL(),2));
            tv_upload_A.setText("A: " + LanguageLocal.ConvertDoubleToStringWithCurent(initFormulaDetialBean.getData().getA(),2));
            tv_upload_B.setText("B: " + LanguageLocal.ConvertDoubleToStringWithCurent(initFormulaDetialBean.getData().getB(),2));
            // The stored RGB has no '#', so one is prepended; Color.parseColor accepts only
            // #RRGGBB or #AARRGGBB and throws IllegalArgumentException otherwise. For example,
            // "FF0000" becomes "#FF0000", which is red.
            tv_upload_RGB.setBackgroundColor(Color.parseColor("#"+initFormulaDetialBean.getData().getRGB()));
            // Chart building comes last, after all text views are set, and returns at once because
            // the heavy work runs asynchronously.
            setChartData();
        }

    }

    /**
     * Palette indexed by angle in setChartData: 15 uses index 0, 25 index 1, 45 index 2, 75 index
     * 3, and 110 uses index 4, this last colour.
     */
    String Color_Origin15 = "#FFDC4E";
    String Color_Origin25 = "#4EE4FF";
    String Color_Origin45 = "#FF4E4E";
    String Color_Origin75 = "#2D7AFD";
    String Color_Origin115 = "#9D21DD";

    /**
     * Shared between threads: it is filled in doInBackground and read on the UI thread in
     * onPostExecute through setLineData.
     */
    List<Line> colorlines = new ArrayList<>();

    private void setChartData() {
        // The five colours are appended in a fixed order because the angle branches pick them by
        // position 0–4. A second call would append duplicates after them, but positions 0–4 would
        // still hold the same colours.
        colorS.add(Color_Origin15);
        colorS.add(Color_Origin25);
        colorS.add(Color_Origin45);
        colorS.add(Color_Origin75);
        colorS.add(Color_Origin115);
        // Emptied before the background loop so that lines from an earlier run are not charted
        // twice.
        colorlines.clear();
        try {
            // The Object argument passed to execute is never read; the task works only from the
            // bean and the activity's fields.
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... integers) {
                    //  根据获取的数据集合
                    targetValueAngle = initFormulaDetialBean.getData().getMeasurementList().size();
                    //循环所获取的线型图个数
                    for (int i = 0; i < targetValueAngle; ++i) {
                        //向边框添加点,存放数据
                        int angles = Integer.parseInt(initFormulaDetialBean.getData().getMeasurementList().get(i).getAngle());
                        // One point per 10-unit step: x runs from 400 to 700 and y is the matching
                        // BMAR reading cast to float. For example, the fourth point is at x = 430
                        // with the getBMAR430 value.
                        List<PointValue> values = new ArrayList<PointValue>();

                        // If any getter throws, the exception is printed and the points gathered
                        // so far are kept, so a line with fewer than 31 points can still be drawn.
                        try {
                            //所存的数据是一个点的集合，所以必须要多次循环，将其数据存入集合中
                            values.add(new PointValue(MIN_WAVE_LENGTH, (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR400()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 10,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR410()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 20,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR420()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 30,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR430()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 40,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR440()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 50,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR450()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 60,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR460()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 70,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR470()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 80,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR480()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 90,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR490()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 100,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR500()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 110,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR510()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 120,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR520()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 130,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR530()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 140,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR540()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 150,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR550()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 160,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR560()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 170,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR570()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 180,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR580()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 190,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR590()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 200,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR600()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 210,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR610()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 220,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR620()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 230,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR630()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 240,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR640()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 250,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR650()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 260,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR660()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 270,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR670()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 280,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR680()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 290,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR690()));
                            values.add(new PointValue(MIN_WAVE_LENGTH + 300,  (float) initFormulaDetialBean.getData().getMeasurementList().get(i).getBMAR700()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        // Every measurement entry yields exactly one line, so the chart shows as
                        // many lines as there are entries in the measurement list.
                        Line line = new Line(values);//存放一条线的点集合，如果是一条曲线不会用到折线
                        // The angle string from the measurement was parsed to an int above. An
                        // angle outside 15, 25, 45, 75 and 110 matches no branch, and the line
                        // keeps the library's default colour.
                        if (angles == 15) {
                            line.setColor(Color.parseColor(colorS.get(0)));//折线的颜色
                        }else if (angles == 25) {
                            line.setColor(Color.parseColor(colorS.get(1)));//折线的颜色
                        }else if (angles == 45) {
                            if (targetValueAngle == 3) {
                                line.setColor(Color.parseColor(colorS.get(2)));//折线的颜色
                            } else {
                                line.setColor(Color.parseColor(colorS.get(2)));//折线的颜色
                            }
                        }else if (angles == 75) {
                            line.setColor(Color.parseColor(colorS.get(3)));//折线的颜色
                        }else if (angles == 110) {
                            line.setColor(Color.parseColor(colorS.get(4)));//折线的颜色
                        }

                        // The same style flags are applied to every line; they come from the
                        // activity fields, so changing a field changes all lines at once.
                        line.setShape(shape);//折线点的形状
                        line.setCubic(isCubic);//折线是否有圆滑曲线
                        line.setFilled(isFilled);//点是否充满
                        line.setHasLabels(hasLabels);//是否有标签
                        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
                        line.setHasLines(hasLines);//是否有折线
                        line.setHasPoints(hasPoints);//是否有折点
                        line.setHasGradientToTransparent(hasGradientToTransparent);//点的颜色是否要渐变到透明
                        if (pointsHaveDifferentColor) {
                            line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
                        }
                        // Lines are added in the same order as the measurement list, so a line's
                        // index in the chart matches its measurement's index.
                        colorlines.add(line);//将每次添加的折线添加到集合中
                    }
                    // The returned list is not read by onPostExecute, which uses the colorlines
                    // field directly.
                    return colorlines;
                }

                @Override
                protected void onPostExecute(Object o) {
                    // Runs on the UI thread once the loop has finished. Handing the data to the
                    // chart here, rather than earlier, keeps the view from reading a half-built
                    // list.
                    setLineData();
                    initEvent();
                }
            }.execute(0);

        } catch (Exception e) {

        }
    }

    public List<String> colorS = new ArrayList<>();


    private void setLineData() {
        // Wraps the finished lines in chart data first; the viewport and zoom settings below then
        // apply to that data.
        generateData(colorlines);

        //设置视图区域允许自动调整（否则有可能视图出现的Y轴区域无底层参照物无法对比大小）
        chart.setViewportCalculationEnabled(true);
        //设置图表的横向纵向缩放类型为横向可缩放
        chart.setZoomType(ZoomType.HORIZONTAL);

    }

    /*确定X轴，y轴的轴满足数据属性*/
    private void generateData(List<Line> lineList) {
        // A new LineChartData replaces any earlier data object on each call, built around the
        // shared line list.
        data = new LineChartData(lineList);
        if (hasAxes) {//x轴y轴的加载
            Axis axisX = new Axis();//X轴
            // Only the Y axis draws grid lines across the chart; the X axis shows labels only.
            Axis axisY = new Axis().setHasLines(true);//y轴
            // Both axes get black label text whenever axis names are enabled, which they are by
            // default.
            if (hasAxesNames) {
                axisX.setTextColor(Color.BLACK);
                axisY.setTextColor(Color.BLACK);
            }
            data.setAxisXBottom(axisX);//为X轴配置属性
            data.setAxisYLeft(axisY);//为y轴配置属性
        } else {
            // With axes disabled, both axis slots are cleared to null so the chart draws no axes.
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        // Assigning the data here makes the view render the lines.
        chart.setLineChartData(data);

    }

    /*给该折线图添加事件*/
    private void initEvent() {
        // Attached only after the data is set, from onPostExecute, so touches are handled only
        // once lines exist.
        chart.setOnValueTouchListener(new ValueTouchListener());//为折线图设置值事件监听器
    }

    /**
     * Both callbacks have empty bodies, so selecting or deselecting a point changes nothing on
     * screen.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        }

        @Override
        public void onValueDeselected() {
        }
    }

    /**
     * Maps a point index to its wavelength as 400 + index × 300 / 30; for example, index 5 gives
     * 450 and index 30 gives 700.
     */
    private float computeWaveLength(int index) {
        return MIN_WAVE_LENGTH + (index) * (MAX_WAVE_LENGTH - MIN_WAVE_LENGTH) / 30f;
    }

    /**
     * Message code 3 only closes the loading dialog. Code 10 shows the translated delete-finished
     * toast, closes the dialog and finishes the activity. Any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 10:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_delete_success","Delete finished"), new Object[0]);
                    DialogLoadingUtils.closeDialog();
                    finish();
                    break;
            }
        }
    };
    /**
     * Both ids close the screen; only fl_back_click also sets a custom transition, which
     * overridePendingTransition applies straight after finish.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fl_back_click:
                finish();
                this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

        }
    }
}
