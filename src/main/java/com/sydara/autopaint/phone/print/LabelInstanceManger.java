/*
 * Builds an on-screen preview of a label template inside a caller's RelativeLayout and keeps the
 * page values needed to print it. showLabel clears the layout, reads the decimal-places
 * preference, converts the template's size and each element's box to pixels, and adds one child
 * view per LabelDicts entry, filling text from LabelAttributes, shop settings or the current date.
 * Along the way it stores the page size in millimetres, the gap, the landscape and reverse flags
 * and the pixel size in static fields. getLayoutBitmap renders that same layout into a bitmap, so
 * it is only meaningful after showLabel. All state is static, so each showLabel call replaces the
 * layout, context and page values left by the one before.
 */
package com.sydara.autopaint.phone.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.label.LabelReader;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.model.ColorantInfo;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Every member is static, so the class works as one shared label preview per process rather than
 * as separate instances.
 */
public class LabelInstanceManger {

    //region Variables
    static int mBgColor = Color.BLACK;
    /**
     * Set on each showLabel call and used to create every child view for that call.
     */
    private static Context mContext;
    /**
     * Label width in pixels from the last showLabel; getLayoutBitmap lays the view out at this
     * size in landscape mode. Stays -1 until showLabel runs.
     */
    static int mRlWidth = -1;
    /**
     * Page height in whole millimetres, truncated. Recomputed by showLabel and readable or
     * overridable through the getter and setter below.
     */
    private static int mPageHeight = 30;
    private static int mPageWidth = 60;
    /**
     * The layout last passed to showLabel; getLayoutBitmap reads from it and returns null while it
     * is still null.
     */
    static RelativeLayout mLayout = null;
    private static LabelTemplate mLabelTemplate = null;
    static int mRlHeight = -1;
    public static boolean mLandScape = false;
    /**
     * Reused for each template element: reset to null at the top of every loop pass, then replaced
     * by the element's own params.
     */
    static RelativeLayout.LayoutParams rlParams;
    private static int mGap = 0;
    /**
     * Copied from the template's Reverse flag in showLabel and exposed only through getIsReverse.
     */
    private static boolean mIsReverse = false;

    /**
     * Number of decimal places for colorant weights and running sums. showLabel reloads it from
     * preferences and keeps it within 0 to 3.
     */
    private static int DotCount = 2;
    //endregion

    public static void showLabel(Context context, RelativeLayout rl, LabelTemplate label, String
            labelPath, LabelAttributes attributes, String rootFormName) {
        // These three assignments must come first, because the view constructors and
        // getLayoutBitmap read the static copies rather than the parameters.
        mContext = context;
        mLabelTemplate = label;
        mLayout = rl;

        // Dropping the old drawing cache and clearing children lets a second call start empty, so
        // elements from the previous label are not stacked under the new ones and the next
        // getLayoutBitmap builds a fresh cache.
        mLayout.destroyDrawingCache();
        mLayout.setDrawingCacheEnabled(true);
        mLayout.removeAllViews();

        try {
            // A preference of "5" or "-1" is out of range and becomes 2; a value such as "abc"
            // throws NumberFormatException and is also caught, giving 2.
            DotCount = Integer.parseInt(PrefUtils.getString(context, "default_dotCount", "2"));
            if (DotCount < 0 || DotCount > 3)
                DotCount = 2;
        } catch (Exception ex) {
            DotCount = 2;
        }

        // The cast requires rl to sit inside a LinearLayout; any other parent makes
        // getLayoutParams return a different type and this line throws ClassCastException.
        LinearLayout.LayoutParams rlParam = (LinearLayout.LayoutParams) rl.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Scale applied to font sizes and stroke widths. On a screen with scaledDensity 2.0 it
        // gives 1.15 / 2.0 * 1.41 = 0.81075.
        float fDensity = (float) (1.15 / dm.scaledDensity * 1.41);

        int unitType;
        // Only "Millimeter" and "Pixel" are matched exactly; any other Unit string, including a
        // differently cased one, is treated as inches. A null Unit throws NullPointerException.
        if (mLabelTemplate.Unit.equals("Millimeter"))
            unitType = TypedValue.COMPLEX_UNIT_MM;
        else if (mLabelTemplate.Unit.equals("Pixel"))
            unitType = TypedValue.COMPLEX_UNIT_PX;
        else
            unitType = TypedValue.COMPLEX_UNIT_IN;

        // mGap is in whole millimetres, as the label printer gets it. If this throws, mGap keeps the
        // value from the previous call.
        try {
            mGap = LabelDataDictionary.getTemplateGap(mLabelTemplate);
        } catch (Exception ex) {
        }
        // Page size is always kept in whole millimetres, whatever the template unit. For pixels,
        // 378 px gives (int)(378 * 0.26458333) = (int)100.0125 = 100 mm; for inches, 2.36 in gives
        // (int)59.944 = 59 mm. The cast truncates, so fractions are dropped.
        if (unitType == TypedValue.COMPLEX_UNIT_PX) {
            mPageWidth = (int) (mLabelTemplate.Width * 0.26458333333333334);
            mPageHeight = (int) (mLabelTemplate.Height * 0.26458333333333334);
        } else if (unitType == TypedValue.COMPLEX_UNIT_IN) {
            mPageWidth = (int) (mLabelTemplate.Width * 25.4);
            mPageHeight = (int) (mLabelTemplate.Height * 25.4);
        } else {
            mPageWidth = (int) mLabelTemplate.Width;
            mPageHeight = (int) mLabelTemplate.Height;
        }

        // The same unit type and display metrics are used for the label and for every element, so
        // element offsets and sizes line up with the label's own pixel box.
        rlParam.width = UICommUtility.applyDimension(unitType, mLabelTemplate.Width, dm);
        rlParam.height = UICommUtility.applyDimension(unitType, mLabelTemplate.Height, dm);
        // Kept apart from rlParam so getLayoutBitmap can lay the view out at the label size
        // without reading layout params.
        mRlWidth = UICommUtility.applyDimension(unitType, mLabelTemplate.Width, dm);
        mRlHeight = UICommUtility.applyDimension(unitType, mLabelTemplate.Height, dm);

        // Template colours are stored without the leading '#', so "FFFFFF" becomes "#FFFFFF". A
        // malformed colour throws IllegalArgumentException, which is not caught here and stops the
        // call after the old children were already removed.
        mBgColor = Color.parseColor("#" + mLabelTemplate.BackColor);
        mLayout.setLayoutParams(rlParam);
        mLayout.setBackgroundColor(Color.parseColor("#" + mLabelTemplate.BackColor));
        // Public and static so that printing code can read the orientation chosen by the last
        // template shown.
        mLandScape = mLabelTemplate.Landscape;
        mIsReverse = mLabelTemplate.Reverse;

        // Each entry is a Hashtable keyed by property name. The Type blocks below are separate if
        // statements, not an else chain, and a Type that matches none of them adds nothing. Any
        // block reads its keys with toString() or Double.parseDouble, so a missing key or a
        // non-numeric size throws and ends the whole call.
        for (int i = 0; i < mLabelTemplate.LabelDicts.size(); i++) {
            rlParams = null;
            Hashtable item = mLabelTemplate.LabelDicts.get(i);
            // A missing "Type" key gives null here, and the equals calls below then throw
            // NullPointerException.
            String type = (String) item.get("Type");
            TextView tvLabel = null;
            // The colorant list adds its own ListView, so tvLabel stays null and the shared add at
            // the end of the loop does not run for it.
            if (type.equals("ColorantList")) {
                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                ListView lv = new ListView(mContext);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);
                lv.setLayoutParams(rlParams);
                lv.setBackgroundColor(Color.parseColor("#" + item.get("BackColor").toString()));

                ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String,
                        Object>>();
                // Running total across the list. For amounts 1.5 and 2.25 the Sum column shows 1.5
                // and then 3.75, each formatted with DotCount as the precision argument.
                double sum = 0;
                // Without attributes or a colorant list the ListView is still added, with no adapter, so
                // the area shows only its background.
                if (attributes != null && null != attributes.ColorantList) {
                    for (ColorantInfo ci : attributes.ColorantList) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // String concatenation turns a null code or name into the text "null"
                        // rather than throwing.
                        map.put("Code", "" + ci.ColorantCode);
                        map.put("Name", "" + ci.ColorantName);
                        sum += ci.ColorantAmount;
                        map.put("weights", "" + LanguageLocal
                                .ConvertDoubleToStringWithCurent(ci.ColorantAmount, DotCount));
                        map.put("Sum", "" + LanguageLocal
                                .ConvertDoubleToStringWithCurent(sum, DotCount));
                        listItem.add(map);
                    }
                    ColorantWeightListAdapter colorantWeightListAdapter = new
                            ColorantWeightListAdapter(mContext, listItem, 0);
                    lv.setAdapter(colorantWeightListAdapter);
                    // A cache colour hint of 0 is transparent, so a scrolling list does not paint
                    // a solid colour over the element's own background.
                    lv.setCacheColorHint(0);
                }

                // Once a touch starts on the list, every event other than ACTION_UP keeps the
                // parent chain from taking over, and ACTION_UP hands control back. Returning false
                // leaves the event to the ListView so it can still scroll.
                lv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            mLayout.requestDisallowInterceptTouchEvent(false);
                        } else {
                            // 请求父控件及祖宗控件不要拦截此控件的事件
                            mLayout.requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    }
                });

                mLayout.addView(lv);
            }
            // Text defaults to the template's Text and is replaced only when attributes is non-null and
            // the DataType is recognised. "Customer" never gets data here. "Shop" values come from
            // ApplicationSetting, yet they are still filled only when attributes is non-null.
            if (type.equals("Data") || type.equals("Customer") || type.equals("Shop")) {

                // Data, Customer and Shop share one text-view setup; only the text binding below
                // differs between them.
                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                tvLabel = new TextView(mContext);
                // The view id is the element's index in LabelDicts, so ids are unique within one
                // label.
                tvLabel.setId(i);
                // Horizontal alignment maps "Left" to LEFT and "Right" to RIGHT; any other value,
                // such as "Center" or "Justify", gives CENTER. Vertical alignment works the same
                // way with "Top" and "Bottom".
                String AlignmentHorizontal = item.get("AlignmentHorizontal").toString();
                int horiAlign = AlignmentHorizontal.equals("Left") ? Gravity.LEFT : Gravity.CENTER;
                horiAlign = AlignmentHorizontal.equals("Right") ? Gravity.RIGHT : horiAlign;
                int vertAlign = "Bottom".equals(item.get("AlignmentVertical").toString()) ? Gravity
                        .BOTTOM : Gravity.CENTER;
                vertAlign = "Top".equals(item.get("AlignmentVertical").toString()) ? Gravity.TOP :
                        vertAlign;

                // Horizontal and vertical gravity flags occupy separate bits, so OR-ing them gives
                // a combined value such as RIGHT|TOP.
                tvLabel.setGravity(horiAlign | vertAlign);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);
                tvLabel.setLayoutParams(rlParams);
                // setWidth and setHeight fix the text view's own size to the same pixel box as its
                // layout params, so the text cannot grow past the template area.
                tvLabel.setWidth(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Width").toString()), dm));
                tvLabel.setHeight(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Height").toString()), dm));
                // With a single line, text longer than the box is not wrapped onto a second line.
                tvLabel.setSingleLine(true);
                // Font size is scaled by fDensity and shifted by 0.5 before the float cast. With
                // fDensity 0.81075 and FontSize 10 the result is 8.6075 sp.
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (fDensity * Double
                        .parseDouble(item.get("FontSize").toString()) + 0.5));
                tvLabel.setBackgroundColor(Color.parseColor("#" + item.get("BackColor").toString
                        ()));
                tvLabel.setTextColor(Color.parseColor("#" + item.get("ForeColor").toString()));
                tvLabel.setText(item.get("Text").toString());
                // Bold is matched exactly on "Bold"; any other weight draws regular text.
                tvLabel.getPaint().setFakeBoldText(item.get("FontWeight").toString().equals
                        ("Bold"));
                // Each DataType is checked by its own if, so exactly one can match and an unknown
                // DataType leaves the template Text in place. A missing DataType key throws
                // NullPointerException on the first equals.
                if (attributes != null && type.equals("Data")) {
                    String dataType = (String) item.get("DataType");
                    if (dataType.equals("Brand"))
                        tvLabel.setText(attributes.Brand);
                    if (dataType.equals("Product"))
                        tvLabel.setText(attributes.Product);
                    if (dataType.equals("Manufacture"))
                        tvLabel.setText(attributes.Manufacture);
                    if (dataType.equals("Auto"))
                        tvLabel.setText(attributes.Auto);
                    if (dataType.equals("ColorDescription"))
                        tvLabel.setText(attributes.ColorDescription);
                    if (dataType.equals("ColorType"))
                        tvLabel.setText(attributes.ColorType);
                    if (dataType.equals("ColorCode"))
                        tvLabel.setText(attributes.ColorCode);
                    if (dataType.equals("ColorName"))
                        tvLabel.setText(attributes.ColorName);
                    if (dataType.equals("ColorNotes"))
                        tvLabel.setText(attributes.ColorNotes);
                    if (dataType.equals("ColorDate"))
                        tvLabel.setText(attributes.ColorDate);
                    if (dataType.equals("MixDate"))
                        tvLabel.setText(attributes.MixDate);
                    if (dataType.equals("PrintDate"))
                        tvLabel.setText(attributes.PrintDate);
                    // The amount is formatted with two as the precision argument and UnitName is
                    // appended with no space between them.
                    if (dataType.equals("MixAmount"))
                        tvLabel.setText(LanguageLocal.ConvertDoubleToStringWithCurent(attributes
                                .MixAmount, 2) + attributes.UnitName);
                    if (dataType.equals("Layer"))
                        tvLabel.setText(attributes.Layer);
                    if (dataType.equals("VOCRegulatory"))
                        tvLabel.setText(attributes.VocReg);
                    if (dataType.equals("VOCActual"))
                        tvLabel.setText(attributes.VocAct);

                }

                // Shop values are read from ApplicationSetting on every match; concatenation with
                // "" turns a null setting into the text "null".
                if (attributes != null && type.equals("Shop")) {
                    String dataType = (String) item.get("DataType");
                    if (dataType.equals("ShopNumber"))
                        tvLabel.setText("" + ApplicationSetting.Instance(context)
                                .getGeneral_Shop_Infomation_Number());
                    if (dataType.equals("ShopName"))
                        tvLabel.setText("" + ApplicationSetting.Instance(context)
                                .getGeneral_Shop_Infomation_Name());
                    if (dataType.equals("ShopAddress"))
                        tvLabel.setText("" + ApplicationSetting.Instance(context)
                                .getGeneral_Shop_Infomation_Address());
                    if (dataType.equals("ShopCellPhone"))
                        tvLabel.setText("" + ApplicationSetting.Instance(context)
                                .getGeneral_Shop_Infomation_PersonMobile());
                    // ShopContact and ShopPerson read the same setting, so both show the contact
                    // person's name.
                    if (dataType.equals("ShopContact"))
                        tvLabel.setText("" + ApplicationSetting.Instance(context)
                                .getGeneral_Shop_Infomation_Person());
                    if (dataType.equals("ShopPhone"))
                        tvLabel.setText("" + ApplicationSetting.Instance(context)
                                .getGeneral_Shop_Infomation_Phone());
                    if (dataType.equals("ShopPerson"))
                        tvLabel.setText("" + ApplicationSetting.Instance(context)
                                .getGeneral_Shop_Infomation_Person());

                    // If reading this setting throws, the exception is swallowed and the element
                    // keeps its template Text.
                    if (dataType.equals("Email")) {
                        try {
                            tvLabel.setText("" + ApplicationSetting.Instance(context)
                                    .getGeneral_Shop_Infomation_Email());
                        } catch (Exception ex) {
                        }
                    }

                    if (dataType.equals("ShopTel")) {
                        try {
                            tvLabel.setText("" + ApplicationSetting.Instance(context)
                                    .getGeneral_Shop_Infomation_Tel());
                        } catch (Exception ex) {
                        }
                    }
                }
            }
            // DateTime fields are built like text fields but take their text from the clock when
            // showLabel runs, not when the label is printed.
            if (type.equals("DateTime")) {

                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                tvLabel = new TextView(mContext);
                tvLabel.setId(i);
                String AlignmentHorizontal = item.get("AlignmentHorizontal").toString();
                int horiAlign = AlignmentHorizontal.equals("Left") ? Gravity.LEFT : Gravity.CENTER;
                horiAlign = AlignmentHorizontal.equals("Right") ? Gravity.RIGHT : horiAlign;
                int vertAlign = "Bottom".equals(item.get("AlignmentVertical").toString()) ? Gravity
                        .BOTTOM : Gravity.CENTER;
                vertAlign = "Top".equals(item.get("AlignmentVertical").toString()) ? Gravity.TOP :
                        vertAlign;

                tvLabel.setGravity(horiAlign | vertAlign);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);
                tvLabel.setLayoutParams(rlParams);
                tvLabel.setWidth(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Width").toString()), dm));
                tvLabel.setHeight(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Height").toString()), dm));
                tvLabel.setSingleLine(true);
                // Date and time text is drawn at 0.8 of the computed size. With fDensity 0.81075
                // and FontSize 10 that is 0.81075 * 10 * 0.8 + 0.5 = 6.986 sp.
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (fDensity * Double
                        .parseDouble(item.get("FontSize").toString()) * 0.8 + 0.5));
                tvLabel.setBackgroundColor(Color.parseColor("#" + item.get("BackColor").toString
                        ()));
                tvLabel.setTextColor(Color.parseColor("#" + item.get("ForeColor").toString()));
                tvLabel.setText(item.get("Text").toString());
                tvLabel.getPaint().setFakeBoldText(item.get("FontWeight").toString().equals
                        ("Bold"));

                // Formats follow the device's locale and 12/24-hour settings. DisplayKind "Time"
                // switches to the time format, "DateTime" appends a space and the time to the
                // date, and any other value shows the date only.
                java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat
                        (mContext);
                if (item.get("DisplayKind").toString().equals("Time"))
                    dateFormat = android.text.format.DateFormat.getTimeFormat(mContext
                            .getApplicationContext());

                String strDateTime = dateFormat.format(new Date());
                if (item.get("DisplayKind").toString().equals("DateTime"))
                    strDateTime += " " + android.text.format.DateFormat.
                            getTimeFormat(mContext.getApplicationContext()).format(new Date());
                tvLabel.setText(strDateTime);
            }

            // Ellipses and rectangles add their own view here and leave tvLabel null, so they are
            // not added a second time at the end of the loop.
            if (type.equals("Ellipse")) {
                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);

                double dStrokeWidth = Double.parseDouble(item.get("StrokeWidth").toString());
                // Stroke width is scaled like font size and rounded by adding 0.5 before
                // truncating. With fDensity 0.81075 and StrokeWidth 2 it gives (int)2.1215 = 2
                // pixels.
                int iStrokeWidth = (int) (fDensity * dStrokeWidth + 0.5);
                String strokesColor = item.get("StrokeColor").toString();
                String strBackColor = item.get("BackColor").toString();
                OvalRectangleTextView iv = new OvalRectangleTextView(mContext, 0f, 0f,
                        iStrokeWidth, strokesColor, strBackColor);
                iv.setLayoutParams(rlParams);
                iv.setWidth(UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm));
                iv.setHeight(UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm));

                iv.setBackgroundColor(Color.parseColor("#" + item.get("BackColor").toString()));
                mLayout.addView(iv);
            }
            // The image is stretched to fill its box exactly (FIT_XY), so the picture's aspect
            // ratio is not kept.
            if (type.equals("Image")) {
                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                ImageView iv = new ImageView(mContext);
                iv.setId(i);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);
                iv.setLayoutParams(rlParams);

                // Image files are looked up under the app's private "userdata" directory, in the
                // folder LabelReader returns for this label path and the current app language.
                File file = context.getDir("userdata", Context.MODE_PRIVATE);
                String fileName = file.getPath() + "/" + LabelReader.GetLabelPathAndName
                        (labelPath, ApplicationSetting.Instance(context).getGeneral_App_Language
                                ()) + "/" + item.get("FileName").toString();
                // A missing or unreadable file is ignored and the empty ImageView is still added,
                // keeping its place in the layout. Undecodable data makes decodeStream return
                // null, which leaves the view blank.
                try {
                    FileInputStream fis = new FileInputStream(fileName);
                    try {
                        iv.setImageBitmap(BitmapFactory.decodeStream(fis));
                    } finally {
                        // Closing in finally releases the file even when decoding throws.
                        fis.close();
                    }

                } catch (FileNotFoundException e) {
                } catch (IOException e) {
                }
                mLayout.addView(iv);
            }

            // A line is drawn as a plain TextView filled with BackColor, so its thickness comes
            // from Width or Height. It gets no id and is added by the shared tvLabel add below.
            if (type.equals("Line")) {
                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                tvLabel = new TextView(mContext);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);
                tvLabel.setLayoutParams(rlParams);
                tvLabel.setWidth(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Width").toString()), dm));
                tvLabel.setHeight(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Height").toString()), dm));
                tvLabel.setBackgroundColor(Color.parseColor("#" + item.get("BackColor").toString
                        ()));
            }
            // Price shows only the template's Text. Nothing from attributes is bound to it.
            if (type.equals("Price")) {
                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                tvLabel = new TextView(mContext);
                tvLabel.setId(i);
                String AlignmentHorizontal = item.get("AlignmentHorizontal").toString();
                int horiAlign = AlignmentHorizontal.equals("Left") ? Gravity.LEFT : Gravity.CENTER;
                horiAlign = AlignmentHorizontal.equals("Right") ? Gravity.RIGHT : horiAlign;
                int vertAlign = "Bottom".equals(item.get("AlignmentVertical").toString()) ? Gravity
                        .BOTTOM : Gravity.CENTER;
                vertAlign = "Top".equals(item.get("AlignmentVertical").toString()) ? Gravity.TOP :
                        vertAlign;

                tvLabel.setGravity(horiAlign | vertAlign);

                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);
                tvLabel.setLayoutParams(rlParams);
                tvLabel.setWidth(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Width").toString()), dm));
                tvLabel.setHeight(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Height").toString()), dm));
                tvLabel.setSingleLine(true);
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (fDensity * Double
                        .parseDouble(item.get("FontSize").toString()) + 0.5));
                tvLabel.setBackgroundColor(Color.parseColor("#" + item.get("BackColor").toString
                        ()));
                tvLabel.setTextColor(Color.parseColor("#" + item.get("ForeColor").toString()));
                tvLabel.setText(item.get("Text").toString());
                tvLabel.getPaint().setFakeBoldText(item.get("FontWeight").toString().equals
                        ("Bold"));
            }
            // Only stroke width and stroke colour go to the rectangle view; its fill comes from
            // the setBackgroundColor call below.
            if (type.equals("Rectangle")) {
                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);
                double dStrokeWidth = Double.parseDouble(item.get("StrokeWidth").toString());
                int iStrokeWidth = (int) (fDensity * dStrokeWidth + 0.5);
                String strokesColor = item.get("StrokeColor").toString();
                MyRectangleTextView tvRec = new MyRectangleTextView(mContext, iStrokeWidth,
                        strokesColor);
                tvRec.setLayoutParams(rlParams);
                tvRec.setWidth(UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm));
                tvRec.setHeight(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Height").toString()), dm));
                tvRec.setBackgroundColor(Color.parseColor("#" + item.get("BackColor").toString()));
                mLayout.addView(tvRec);
            }
            if (type.equals("StaticText")) {

                int width = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Width").toString()), dm);
                int height = UICommUtility.applyDimension(unitType, Double.parseDouble(item.get
                        ("Height").toString()), dm);
                rlParams = new RelativeLayout.LayoutParams(width, height);
                tvLabel = new TextView(mContext);
                tvLabel.setId(i);
                String AlignmentHorizontal = item.get("AlignmentHorizontal").toString();
                int horiAlign = AlignmentHorizontal.equals("Left") ? Gravity.LEFT : Gravity.CENTER;
                horiAlign = AlignmentHorizontal.equals("Right") ? Gravity.RIGHT : horiAlign;
                int vertAlign = "Bottom".equals(item.get("AlignmentVertical").toString()) ? Gravity
                        .BOTTOM : Gravity.CENTER;
                vertAlign = "Top".equals(item.get("AlignmentVertical").toString()) ? Gravity.TOP :
                        vertAlign;
                tvLabel.setGravity(horiAlign | vertAlign);

                rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlParams.leftMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Left").toString()), dm);
                rlParams.topMargin = UICommUtility.applyDimension(unitType, Double.parseDouble
                        (item.get("Top").toString()), dm);
                tvLabel.setLayoutParams(rlParams);
                tvLabel.setWidth(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Width").toString()), dm));
                tvLabel.setHeight(UICommUtility.applyDimension(unitType, Double.parseDouble(item
                        .get("Height").toString()), dm));
                tvLabel.setSingleLine(true);
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (fDensity * Double
                        .parseDouble(item.get("FontSize").toString()) + 0.5));
                tvLabel.setBackgroundColor(Color.parseColor("#" + item.get("BackColor").toString
                        ()));

                int fgColor = Color.parseColor("#" + item.get("ForeColor").toString());

                tvLabel.setTextColor(fgColor);
                tvLabel.setText(item.get("Text").toString());
                tvLabel.getPaint().setFakeBoldText(item.get("FontWeight").toString().equals
                        ("Bold"));

            }
            // Views are added in LabelDicts order, so a later element is drawn over an earlier one
            // where their boxes overlap.
            if (tvLabel != null) {
                mLayout.addView(tvLabel);

            }

            // These run once per template element inside the loop, so an empty LabelDicts skips
            // them.
            mLayout.invalidate();
            mLayout.requestFocus();
        }
    }

    /**
     * Returns null if showLabel has never run. The bitmap belongs to the view's drawing cache,
     * which the next showLabel destroys, so a caller that keeps it across calls needs its own
     * copy.
     */
    public static Bitmap getLayoutBitmap(boolean bLandscape) {
        Bitmap bitmap = null;
        if (null != mLayout) {
            // In landscape mode the layout is measured without limits and then placed at the
            // stored label size. This gives the view its label dimensions even if the screen
            // layout has not yet sized it.
            if (bLandscape) {
                mLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED));
                mLayout.layout(0, 0, mRlWidth, mRlHeight);
            }
            // Relies on setDrawingCacheEnabled(true) from showLabel; passing true asks for a cache
            // at the view's scaled size.
            mLayout.buildDrawingCache(true);
            bitmap = mLayout.getDrawingCache();
        }
        return bitmap;
    }

    /**
     * Page width in whole millimetres, as computed by the last showLabel or set through
     * setPageWidth.
     */
    public static int getPageWidth() {
        return mPageWidth;
    }

    /**
     * The override lasts only until the next showLabel, which recomputes the width from the
     * template.
     */
    public static void setPageWidth(int pageWidth) {
        LabelInstanceManger.mPageWidth = pageWidth;
    }

    public static int getPageHeight() {
        return mPageHeight;
    }

    public static void setPageHeight(int pageHeight) {
        LabelInstanceManger.mPageHeight = pageHeight;
    }

    /**
     * Gap in whole millimetres from the last successful template read; stays 0 if no read has
     * succeeded yet.
     */
    public static int getGap() {
        return mGap;
    }

    public static boolean getIsReverse() {
        return mIsReverse;
    }


    /**
     * Expects options filled by a bounds-only decode (inJustDecodeBounds), which sets outWidth and
     * outHeight. Returns 1 when the image already fits within both limits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int
            reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio is used so that neither side drops well below its target. For a
            // 1000 x 300 image against 400 x 240, the height ratio rounds 1.25 to 1 and the width
            // ratio rounds 2.5 to 3, giving 1; for 1600 x 960 both ratios are 4, giving 4.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes: the first reads only the image size, and the second decodes pixels at
     * the sample size chosen for a 400 x 240 target. Returns null if the file cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options, 400, 240);
        // The flag must be reset before the second decode, or decodeFile would again return no
        // bitmap and only fill in the size.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Encodes the text with ZXing into a BitMatrix and copies it into an ARGB bitmap. The returned
     * bitmap takes the matrix's size, which the encoder may choose differently from the requested
     * width and height.
     */
    private static Bitmap CreateOneDCode(String qrtext, BarcodeFormat format, int width, int
            height) {
        Bitmap mBitmap = null;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // An encoding failure, for example content the chosen format cannot hold, lands in the
            // catch below and the method returns null.
            BitMatrix bitMatrix = multiFormatWriter.encode(qrtext, format, width, height);// 生成矩阵
            // 转换为位图
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            // A new int array starts at 0, so every unset module stays fully transparent rather
            // than white; only set modules are written.
            int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Opaque black for each set module, stored row by row at index y * w + x
                        // to match the stride passed to setPixels.
                        pixels[y * w + x] = 0xff000000;
                    }
                }
            }
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (Exception e) {
        }
        return mBitmap;
    }

}
