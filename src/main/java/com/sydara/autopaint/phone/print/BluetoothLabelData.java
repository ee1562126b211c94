/*
 * Turns a label template and the current mixing data into TSC printer commands and sends them to a
 * Bluetooth printer through GpService. sendLabelData loops over up to three horizontal pages. For
 * each page, setLabelPagint picks the template items that fall on it, and each item becomes text,
 * box, bar or bitmap commands. Positions are template values times 8; addFinalText,
 * getWidthOrHeight and applyDimension place text, and getBitmapExact, rotationBitmap and
 * drawBgBitmap handle images. These helpers read static state that sendLabelData sets first:
 * mFieldContext and the page size stored in LabelInstanceManger. The ListView, barcode and scaling
 * helpers at the end stand apart from this print path.
 */
package com.sydara.autopaint.phone.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.TscCommand;
import com.sydara.autopaint.common.CommonUtility;
import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.common.SydaRaCommon;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.label.LabelReader;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.model.ColorantInfo;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.model.TypeName;
import com.sydara.autopaint.phone.common.UICommUtility;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 功能：通过蓝牙打印机发送标签数据
 *
 */
public class BluetoothLabelData {

    /**
     * Printer slot passed to every GpService call; nothing here changes it from 0.
     */
    private static int mPrinterIndex = 0;
    /**
     * Set at the start of sendLabelData and read by addFinalText, getWidthOrHeight and the
     * Email/ShopTel lookups, so those private helpers rely on sendLabelData having stored it
     * first.
     */
    private static Context mFieldContext = null;

    //文本类型的键名
    private static final  String mLabelText = "Text";


    //解析 并返回第新的labelData 数据
    private static List<Hashtable<String, String>> setLabelPagint(int pageindex, List<Hashtable<String, String>> labelDatas, int pageWidth,LabelAttributes mAttributs){
        // Picks the items for one page by their Left value against pageWidth and shifts later
        // pages back to a zero origin. It edits the Left entry of the items themselves, which is
        // why the caller passes a deep clone of the template for each page. Items whose Left
        // equals exactly pageWidth or twice pageWidth match none of the three ranges and are
        // dropped. Top is parsed but takes no part in the choice.
        double appLeft = 0.0;
        double appTop = 0.0;
        List<Hashtable<String, String>> tampLabelDatas = new ArrayList<Hashtable<String, String>>();

        // Left is read with the locale-aware parser, while getWidthOrHeight later reads the
        // rewritten value with Double.parseDouble.
        for (Hashtable<String, String> item : labelDatas) {
            appLeft = LanguageLocal.ConvertStringToDoubleWithCurent(item.get("Left").toString());
            appTop = LanguageLocal.ConvertStringToDoubleWithCurent(item.get("Top").toString());
            
            //第1页
            if(pageindex == 1  && appLeft < pageWidth){
            	tampLabelDatas.add(item);
            }
            
            //第2页
            if(pageindex == 2  && appLeft > pageWidth  && appLeft < (pageWidth * 2)){
            	// The offsets 96 and 192 are fixed and do not follow pageWidth. They match the 96
            	// that sendLabelData passes. For example, Left 120 lands on page 2 and is stored
            	// as "24.0".
            	item.remove("Left");
            	item.put("Left",(appLeft - 96) + "");
            	tampLabelDatas.add(item);
            }
            
            //第3页
            if(pageindex == 3 && appLeft>(pageWidth * 2)  && appLeft < (pageWidth * 3)){
            	// Page 3 items move back by two page widths, so Left 200 becomes "8.0".
            	item.remove("Left");
            	item.put("Left",(appLeft - 192) + "");
            	tampLabelDatas.add(item);
            }
        }
        
        // With more than nine colorants, page 3 also gets every ColorantList item moved back one
        // page width. This way the list continues at the place it had on page 2, and sendLabelData
        // draws entries from the tenth onward there.
        if(pageindex == 3){
        	if(mAttributs.ColorantList != null && mAttributs.ColorantList.size() > 9){
        		for (Hashtable<String, String> item : labelDatas) {
        			appLeft = LanguageLocal.ConvertStringToDoubleWithCurent(item.get("Left").toString());
        			if(item.get("Type").equals("ColorantList")){
        				item.remove("Left");
                    	item.put("Left",(appLeft - 96) + "");
                    	tampLabelDatas.add(item);
        			}
				}
        	}
        }
        
        // An empty list tells the caller to skip this page, including the four-second wait.
        return tampLabelDatas;
    }
    /**
     * @param useChineseFont 是否使用中文字体
     * @param labelTemplate 标签模板
     * @param rotated 是否旋转
     * @param mAttributs 调色数据
     * @param languageChoose 标签文件名称
     * @param languageKey 未使用
     * @param mGpService 打印服务
     * @param fieldContext 上下文
     */
    public static void sendLabelData(boolean useChineseFont, LabelTemplate labelTemplate, boolean rotated, LabelAttributes mAttributs,
                                     String languageChoose, String languageKey, GpService mGpService,Context fieldContext) {
        // Builds and sends up to three TSC jobs, one per page. The context is kept in a static
        // field so that helpers without a context parameter can reach settings and resources. Any
        // exception that is not caught inside an item branch ends at the outer catch. That
        // abandons the current page and every page not yet printed.
        mFieldContext=fieldContext;

        try {
            // 判断是标签还是票据
            int printerCommandType = mGpService.getPrinterCommandType(mPrinterIndex);
            // Declared outside both loops, so a value left by one item or page carries into later
            // items that do not set it themselves.
            String strValue = "";
            int pageNumber = 2;
            // Runs i = 2, 1, 0, which is page indexes 3, 2, 1, so the last page is printed first.
            // Each pass deep-clones the template dictionaries so that the Left rewrites made by
            // setLabelPagint do not build up across pages.
            for (int i = pageNumber; i >= 0; i--) {
            	//step1 :处理PageWidth
            	List<Hashtable<String, String>> oneStackingDatas = setLabelPagint(i+1, CommonUtility.DeepClone(labelTemplate.LabelDicts),96,mAttributs);
                
            	//step2:处理Layer < 9
            	if(mAttributs.ColorantList != null && mAttributs.ColorantList.size() < 9 && i == 2){
                	// With fewer than nine colorants the third page is never printed. A null list
                	// or exactly nine entries does not skip it.
                	continue;
                }
            	
            	//step3:绘制标签
                if (oneStackingDatas != null && oneStackingDatas.size()>0) {
                	// A fresh command buffer per page. After the header commands it gathers every
                	// item's commands, and the page ends with a four-second sleep that blocks the
                	// calling thread.
                	TscCommand tsc = new TscCommand();
                	
                    //step1.1: 页面宽度
                    LabelInstanceManger.setPageWidth(LabelDataDictionary.getPageWidthOrHeight(true, labelTemplate));
                    
                    //step1.2: 页面高度
                    LabelInstanceManger.setPageHeight(LabelDataDictionary.getPageWidthOrHeight(false,labelTemplate));
                    
                    //step1.3: 标签纸大小
                    if(rotated){
                    	// The second size argument is fixed at 97 and not taken from the template.
                    	// When rotated, the page height and 97 swap places.
                    	tsc.addSize(LabelInstanceManger.getPageHeight(),97);
                    }
                    else{                 
                    	tsc.addSize(97, LabelInstanceManger.getPageHeight());                    
                    }
                    
                    //step1.4: 设置标签之间间隔的点
                    tsc.addGap(LabelDataDictionary.getTemplateGap(labelTemplate)); 
                    
                    //step1.5: 设置打印的出纸方向
                    tsc.addDirection(TscCommand.DIRECTION.BACKWARD, TscCommand.MIRROR.NORMAL);           
                    
                    //step1.5: 设置原点坐标
                    tsc.addReference(1, 1);
                    
                    //step1.6: 设置撕纸模式
                    tsc.addTear(EscCommand.ENABLE.ON);

                    //step1.6: 清除打印缓冲区
                    tsc.addCls();
                    DisplayMetrics displayMetrics = fieldContext.getResources().getDisplayMetrics();

                    //step1.7: 处理尺寸单位
                    int unitType;

                    // Both Millimeter and Pixel templates measure text as pixels; any other unit
                    // is treated as inches. applyDimension handles only these two unit codes.
                    if (labelTemplate.Unit.equals("Millimeter") || labelTemplate.Unit.equals("Pixel")) {
                        unitType = TypedValue.COMPLEX_UNIT_PX;
                    } else {
                        unitType = TypedValue.COMPLEX_UNIT_IN;
                    }
                    //step2:绘制标签
                    if (printerCommandType == 1) {
                        int states = -1;
                        // The status is read once per page, before drawing, with 200 as the second
                        // argument. Drawing goes ahead whatever the result, and only the send
                        // further down depends on it.
                        states = mGpService.queryPrinterStatus(mPrinterIndex, 200);
                        for (Hashtable<String, String> item2 : oneStackingDatas) {
                        	// valueOf throws for a Type string outside the enum, and that jumps to
                        	// the outer catch and stops all remaining pages.
                        	TypeName typeValue = TypeName.valueOf((item2.get("Type")));
                            switch (typeValue) {                 
                            	case StaticText: {
                                    // Text is taken only for these four alignments. For any other
                                    // alignment the text printed is whatever strValue held before.
                                    if (item2.get("AlignmentHorizontal").toString().equals("Center") 
                                        || item2.get("AlignmentHorizontal").toString().equals("Left") 
                                        || item2.get("AlignmentHorizontal").toString().equals("Right") 
                                        || item2.get("AlignmentHorizontal").toString().equals("Stretch")) {
                                    	strValue=item2.get("Text");              
                                    }
                                    // Passing "Text" as the key with empty text data makes
                                    // getWidthOrHeight measure the item's own Text value for
                                    // alignment.
                                    addFinalText(useChineseFont, labelTemplate,rotated, getWidthOrHeight(item2,unitType, false, mLabelText, ""),
                                            getWidthOrHeight(item2, unitType, true, mLabelText, ""),strValue,
                                            tsc, getLabelFontSize(item2), getLabelScale(item2));
                                }
                                break;
                            	case DateTime: {
                				    // The date is always formatted. DisplayKind "Time" or
                				    // "DateTime" appends a space and the time, so "Time" prints
                				    // date and time together.
                				    String strDateTime =android.text.format.DateFormat.getDateFormat(fieldContext).format(new java.util.Date());
                				    if (item2.get("DisplayKind").toString().equals("Time")||item2.get("DisplayKind").toString().equals("DateTime"))
                				    {
                				    	strDateTime +=" "+ 
                				    			android.text.format.DateFormat.getTimeFormat(fieldContext.getApplicationContext()).format(new java.util.Date());
                				    }
                                    
                				    // The alignment offset is measured on the item's DisplayKind
                				    // value, not on the formatted date string that is printed.
                				    addFinalText(useChineseFont, labelTemplate,rotated, getWidthOrHeight(item2,unitType, false, "DisplayKind", ""), 
                                    		getWidthOrHeight(item2, unitType, true,"DisplayKind", ""),strDateTime, 
                                    		tsc, getLabelFontSize(item2), getLabelScale(item2));
                                }
                				break;
                			case Data: {
                				// Without mixing data the item prints nothing.
                				if(mAttributs==null)break;
                				String dataType=item2.get("DataType");
                				// Each DataType name sets strValue. A name that matches none of
                				// them leaves the value from an earlier item or page in place.
                				if(dataType.equals("Brand")){
                					strValue=mAttributs.Brand;
                				}
                				if(dataType.equals("Product")){
                					strValue=mAttributs.Product;
                				}
                				if(dataType.equals("Manufacture")){
                					strValue=mAttributs.Manufacture;
                				}
                				if(dataType.equals("Auto")){
                					strValue=mAttributs.Auto;
                				}
                				if(dataType.equals("ColorDescription")){
                					strValue=mAttributs.ColorDescription;
                				}	
                				if(dataType.equals("ColorType")){
                					strValue=mAttributs.ColorType;
                				}
                				if(dataType.equals("ColorCode")){
                					strValue=mAttributs.ColorCode;
                				}
                				if(dataType.equals("ColorName")){
                					strValue=mAttributs.ColorName;
                				}
                				if(dataType.equals("ColorNotes")){
                					strValue=mAttributs.ColorNotes;
                				}
                				if(dataType.equals("ColorDate")){
                					strValue=mAttributs.ColorDate;
                				}
                				if(dataType.equals("MixDate")){
                					strValue=mAttributs.MixDate;
                				}
                				if(dataType.equals("PrintDate")){
                					strValue=mAttributs.PrintDate;
                				}
                				if(dataType.equals("MixAmount")){
                					// Amount and unit name are joined with no separator, for
                					// example 500 and "ml" give "500ml".
                					strValue=mAttributs.MixAmount+mAttributs.UnitName;
                				}	
                				if(dataType.equals("Layer")){
                					strValue=mAttributs.Layer;                  					
                				}
                				if(dataType.equals("VOCRegulatory")){
                					strValue=mAttributs.VocReg;
                				}
                				if(dataType.equals("VOCActual")){
                					strValue=mAttributs.VocAct;                   					
                				}
                				// Here the measured text is strValue itself, so alignment follows
                				// the resolved value.
                				addFinalText(useChineseFont,labelTemplate,rotated,
                				getWidthOrHeight(item2, unitType, false, mLabelText, strValue),
                				getWidthOrHeight(item2, unitType, true, mLabelText, strValue),
                				strValue, tsc, getLabelFontSize(item2),getLabelScale(item2));
						}
						break;
                			case Shop: {
                				// Shop values come from application settings, yet the item is
                				// still skipped when mixing data is null. The "" + prefix turns a
                				// null setting into the text "null".
                				if(mAttributs==null)break;
                				String dataType=item2.get("DataType");
                				if(dataType.equals("ShopNumber")){
                					strValue=""+ApplicationSetting.Instance(fieldContext).getGeneral_Shop_Infomation_Number();
                				}
                				if(dataType.equals("ShopName")){
                					strValue=""+ApplicationSetting.Instance(fieldContext).getGeneral_Shop_Infomation_Name();
                				}
                				if(dataType.equals("ShopAddress")){
                					strValue=""+ApplicationSetting.Instance(fieldContext).getGeneral_Shop_Infomation_Address();                						
                				}
                				if(dataType.equals("ShopCellPhone")){
                					strValue=""+ApplicationSetting.Instance(fieldContext).getGeneral_Shop_Infomation_PersonMobile();                        						
                				}
                				if(dataType.equals("ShopContact")){
                					strValue=""+ApplicationSetting.Instance(fieldContext).getGeneral_Shop_Infomation_Person();
                				}
                				if(dataType.equals("ShopPhone")){
                					strValue=""+ApplicationSetting.Instance(fieldContext).getGeneral_Shop_Infomation_Phone();
                				}
                				if(dataType.equals("ShopPerson")){
                					strValue=""+ApplicationSetting.Instance(fieldContext).getGeneral_Shop_Infomation_Person();
                				}
                				if(dataType.equals("Email")){
                                    try {
                                        // The address comes from the Email child of the root
                                        // element of an XML file under the app-private
                                        // roamingstate directory. A missing file, empty content,
                                        // absent element or parse error leaves strValue unchanged,
                                        // because the catch swallows the exception.
                                        String filePath = mFieldContext.getDir("roamingstate", Context.MODE_PRIVATE).getAbsolutePath()+"/auth/Authentication.data";
                                        File file = new File(filePath);
                                        if (file.exists()) {
                                            //获取本地的授权信息
                                            String authenticationData = FileIO.ReadAllText(file);
                                            if (authenticationData != null && !authenticationData.isEmpty())
                                            {
                                                //加载本地的授权信息
                                                Document myDocument = DocumentHelper.parseText(authenticationData);
                                                Element node = myDocument.getRootElement();
                                                String email = null;
                                                if (node.elementText("Email") != null)
                                                {
                                                    email = node.elementText("Email");
                                                    strValue=email;
                                                }
                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {

                                    }
                				}
                				// Same lookup as Email but for the AfterSaleServicePhone element,
                				// with the same silent fallback to the earlier strValue.
                				if(dataType.equals("ShopTel")){
                                    try {
                                        String filePath = mFieldContext.getDir("roamingstate", Context.MODE_PRIVATE).getAbsolutePath()+"/auth/Authentication.data";
                                        File file = new File(filePath);
                                        if (file.exists()) {
                                            //获取本地的授权信息
                                            String authenticationData = FileIO.ReadAllText(file);
                                            if (authenticationData != null && !authenticationData.isEmpty())
                                            {
                                                //加载本地的授权信息
                                                Document myDocument = DocumentHelper.parseText(authenticationData);
                                                Element node = myDocument.getRootElement();
                                                String AfterSaleServicePhone = null;
                                                if (node.elementText("AfterSaleServicePhone") != null)
                                                {
                                                    AfterSaleServicePhone = node.elementText("AfterSaleServicePhone");
                                                    strValue=AfterSaleServicePhone;
                                                }
                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {

                                    }

                				}
											// Shop items print with strValue whether or not a
											// DataType matched.
											addFinalText(useChineseFont,labelTemplate,rotated,
											getWidthOrHeight(item2, unitType, false, mLabelText, strValue),
											getWidthOrHeight(item2, unitType, true,  mLabelText, strValue),
											strValue, tsc, getLabelFontSize(item2),
											getLabelScale(item2));
										}
										break;
                			case Rectangle:
                				{
                                	int startRectY = getWidthOrHeight(item2, unitType, true, "Rectangle", "");
                                    int startRectX = getWidthOrHeight(item2, unitType, false,"Rectangle", "");
                                    // Template sizes become dots by times 8, rounded half up, so
                                    // Height 2.56 gives 20.48, which rounds to 20. Stroke width is
                                    // rounded but not scaled.
                                    int endRectHeight = new BigDecimal(Double.parseDouble(item2.get("Height")) * 8).setScale(0,
                                            BigDecimal.ROUND_HALF_UP).intValue();
                                    int endRectWidth = new BigDecimal(Double.parseDouble(item2.get("Width")) * 8).setScale(0,
                                            BigDecimal.ROUND_HALF_UP).intValue();
                                    int strokeWidth = new BigDecimal(Double.parseDouble(item2.get("StrokeWidth"))).setScale(0,
                                            BigDecimal.ROUND_HALF_UP).intValue();
                                    // When rotated, the template's y axis becomes the printer's x
                                    // axis counted back from the page height. For example, page
                                    // height 40 (320 dots), top 80 and height 40 give x from 200
                                    // to 240, and y runs from startRectX to startRectX plus the
                                    // width.
                                    if (rotated) // 旋转
                                    {
                                    	// A reversed template adds a FORWARD direction command
                                    	// into the stream after the header's BACKWARD one. The box
                                    	// coordinates are the same in both branches.
                                    	if(labelTemplate.Reverse){
                                    		tsc.addDirection(TscCommand.DIRECTION.FORWARD, TscCommand.MIRROR.NORMAL);
                                    		tsc.addBox(
                                    				(LabelInstanceManger.getPageHeight() * 8 - startRectY)
                                    						- endRectHeight, startRectX,
                                    						LabelInstanceManger.getPageHeight() * 8 - startRectY,
                                    						startRectX + endRectWidth, strokeWidth);	
                                    	}
                                    	else{
                                    		tsc.addBox(
                                    				(LabelInstanceManger.getPageHeight() * 8 - startRectY)
                                    						- endRectHeight, startRectX,
                                    						LabelInstanceManger.getPageHeight() * 8 - startRectY,
                                    						startRectX + endRectWidth, strokeWidth);
                                    	}
                                    } else {
                                    	if(labelTemplate.Reverse){
                                    		tsc.addDirection(TscCommand.DIRECTION.FORWARD, TscCommand.MIRROR.NORMAL);
                                    		tsc.addBox(startRectX, startRectY,
                                                    startRectX + endRectWidth, startRectY + endRectHeight,strokeWidth);
                                    	}
                                    	else{
                                    		  tsc.addBox(startRectX, startRectY,
                                                      startRectX + endRectWidth, startRectY + endRectHeight,strokeWidth);
                                    	}
                                    }
								}
								break;
                			case Line:
                				{
                                	int startLineY = getWidthOrHeight(item2, unitType, true,"Line", "");
                                    int startLineX = getWidthOrHeight(item2, unitType, false,"Line", "");
                                    int endLineHeight = new BigDecimal(Double.parseDouble(item2.get("Height")) * 8).setScale(0,
                                            BigDecimal.ROUND_HALF_UP).intValue();
                                    // The cast binds before the multiply, so Width is truncated
                                    // first: 2.6 gives 2 × 8 = 16. Height is scaled, then rounded,
                                    // so 2.6 gives 21.
                                    int endLineWidth = (int) Double.parseDouble(item2.get("Width")) * 8;
                                    if (rotated) // 旋转
                                    {
                                    	if(labelTemplate.Reverse){
                                    		tsc.addDirection(TscCommand.DIRECTION.FORWARD, TscCommand.MIRROR.NORMAL);
                                        	// Rotated lines swap axes. x is counted back from the
                                        	// page height, the bar's width is the line thickness
                                        	// (at least 1), and its height is the line width.
                                        	tsc.addBar(
                                                    LabelInstanceManger.getPageHeight() * 8 - startLineY,
                                                    startLineX,
                                                    (endLineHeight <= 1 ? 1 : endLineHeight),
                                                    endLineWidth);	
                                    	}
                                    	else{              
                                    		   tsc.addBar(
                                                       LabelInstanceManger.getPageHeight() * 8 - startLineY,
                                                       startLineX,
                                                       (endLineHeight <= 1 ? 1 : endLineHeight),
                                                       endLineWidth);
                                    	}
                                    } else {
                                    	if(labelTemplate.Reverse){
                                    		tsc.addDirection(TscCommand.DIRECTION.FORWARD, TscCommand.MIRROR.NORMAL);
                                    		// Unrotated bars start at startLineY plus the
                                    		// thickness, one thickness below the template top,
                                    		// with thickness clamped to at least 1.
                                    		tsc.addBar(
                                                    startLineX,
                                                    startLineY + endLineHeight,
                                                    endLineWidth,
                                                    (endLineHeight <= 1 ? 1 : endLineHeight));
                                    	}
                                    	else{
                                    		 tsc.addBar(
                                    				 	startLineX,
                                                        startLineY + endLineHeight,
                                                        endLineWidth,
                                                        (endLineHeight <= 1 ? 1 : endLineHeight));
                                    	}
                                       
                                    }
								}
								break;
                			case Image:
                				{
                					 try {
	                                     // Images are loaded from the app-private userdata
	                                     // directory. The path is that directory, then the label
	                                     // folder that LabelReader derives from the label name and
	                                     // the app language, then the item's FileName.
	                                     String folderPath = mFieldContext.getDir("userdata", Context.MODE_PRIVATE).getPath()
	                                             +"/"+ LabelReader.GetLabelPathAndName(languageChoose,ApplicationSetting.Instance(fieldContext).getGeneral_App_Language()) + "/" +item2.get("FileName").toString();  
	                                     // decodeStream returns null for data it cannot decode.
	                                     // drawBgBitmap then fails, and the catch skips just this
	                                     // item.
	                                     Bitmap pngBM = BitmapFactory.decodeStream(new FileInputStream(folderPath));
	                                     getBitmapExact(rotated,
	                                             getWidthOrHeight(item2, unitType, false, "Image", ""),
	                                             getWidthOrHeight(item2, unitType, true, "Image", ""), tsc,
	                                             item2, pngBM, labelTemplate);
	                                 }
	                                 catch (Exception e) {
	                                     e.printStackTrace();
	                                 }
                				}
								break;
                			case QRCode:
                				{
                					try {
                                        // The QR code uses the bitmap already held in the mixing
                                        // data. A null mixing object or bitmap throws here and the
                                        // catch skips just this item.
                                        getBitmapExact(rotated,
                                                getWidthOrHeight(item2, unitType, false, "QRCode", ""),
                                                getWidthOrHeight(item2, unitType, true, "QRCode", ""), tsc,
                                                item2, mAttributs.bitmap, labelTemplate);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                				}
								break; 
                			case ColorantList:
                				{
                					// The list's own unit; the page's later items keep unitType.
                					int listUnitType;
                					// This unit goes only to UICommUtility.applyDimensionList. The
                					// page's other items keep unitType.
                					if (labelTemplate.Unit.equals("Millimeter")) {
                                        listUnitType = TypedValue.COMPLEX_UNIT_MM;
                                    } else if (labelTemplate.Unit.equals("Pixel")) {
                                        listUnitType = TypedValue.COMPLEX_UNIT_PX;
                                    } else {
                                        listUnitType = TypedValue.COMPLEX_UNIT_IN;
                                    }
                                    UICommUtility.applyDimensionList(listUnitType,
                                            Double.parseDouble(item2.get("Width")),
                                            fieldContext.getResources()
                                                    .getDisplayMetrics());
                                    // For the ColorantList key, getWidthOrHeight returns the
                                    // scaled Top/Left before any unit conversion, so listUnitType
                                    // does not affect top or left.
                                    int top = getWidthOrHeight(item2, listUnitType,true,"ColorantList", "");
                                    int left = getWidthOrHeight(item2, listUnitType,false,"ColorantList", "");
                                    double total = 0;
                                    // The first row sits 10 dots below the list's top.
                                    int hi=10;
                                    if(mAttributs.ColorantList != null){
                                    	// Page 3 continues the list from the tenth colorant; page
                                    	// 2 (i == 1) shows the first nine. On page 1 (i == 0)
                                    	// neither branch runs, so no rows are drawn there.
                                    	if(i == 2){
                                    		// 第3页从第10个色浆开始，累计量包含前9个
                                    		for(int k=0; k<9; k++){
                                    			// The running total is seeded with the first nine
                                    			// amounts, so the cumulative column on page 3
                                    			// carries on from page 2. For example, nine amounts
                                    			// summing 45.5 and a tenth of 2 show 47.50.
                                    			total += mAttributs.ColorantList.get(k).ColorantAmount;
                                    		}
                    					    // With exactly nine colorants this loop draws nothing.
                    					    for (int t = 9; t < mAttributs.ColorantList.size(); t++) {
                                                ColorantInfo colorant = mAttributs.ColorantList
                                                        .get(t);
                                                String strColorantCode = colorant.ColorantCode;                                                                                           
                                                // Each row has four columns at fixed dot offsets
                                                // from left: code, name at +150, amount at +480 and
                                                // the running total at +608. Amounts are formatted
                                                // with two decimals in the current locale.
                                                addFinalText(useChineseFont, labelTemplate,rotated, left, top + hi,strColorantCode,
                                                		tsc, getLabelFontSize(item2), getLabelScale(item2));                                              
                                            	addFinalText(useChineseFont, labelTemplate,rotated, left + 150, 
                                            			  top + hi,colorant.ColorantName,
                                                		 tsc, getLabelFontSize(item2), getLabelScale(item2));
                                                total +=colorant.ColorantAmount;
                                                addFinalText(useChineseFont, labelTemplate,rotated, left + 480, top + hi,"" + LanguageLocal.ConvertDoubleToStringWithCurent(colorant.ColorantAmount, 2),
                                                		 tsc, getLabelFontSize(item2), getLabelScale(item2));
                                                strValue=""+LanguageLocal.ConvertDoubleToStringWithCurent(total, 2);
                                            	addFinalText(useChineseFont, labelTemplate,rotated, left + 608, top + hi,strValue,
												tsc, getLabelFontSize(item2), getLabelScale(item2));
                                                // Rows are 38 dots apart, so the ninth row sits at
                                                // top + 10 + 8 × 38 = top + 314.
                                                hi +=38;
                                            }
                    					    
                                    	}
                                    	else if(i == 1){
                                    		for (int t = 0; t < mAttributs.ColorantList.size(); t++) {
                                                ColorantInfo colorant = mAttributs.ColorantList
                                                        .get(t);                                                
                                                String strColorantCode = colorant.ColorantCode;                                               
                                                addFinalText(useChineseFont, labelTemplate,rotated, left, top + hi,strColorantCode,
                                                		tsc, getLabelFontSize(item2), getLabelScale(item2));                                              
                                            	addFinalText(useChineseFont, labelTemplate,rotated, left + 150, 
                                            			  top + hi,colorant.ColorantName,
                                                		 tsc, getLabelFontSize(item2), getLabelScale(item2));
                                                total +=colorant.ColorantAmount;
                                                addFinalText(useChineseFont, labelTemplate,rotated, left + 480, top + hi,"" + LanguageLocal.ConvertDoubleToStringWithCurent(colorant.ColorantAmount, 2),
                                                		 tsc, getLabelFontSize(item2), getLabelScale(item2));
                                                strValue=""+LanguageLocal.ConvertDoubleToStringWithCurent(total, 2);
                                            	addFinalText(useChineseFont, labelTemplate,rotated, left + 608, top + hi,strValue,
												tsc, getLabelFontSize(item2), getLabelScale(item2));
                                                hi +=38;
                                                // Stops after index 8, so page 2 lists at most nine
                                                // colorants. Its running total covers just those
                                                // rows.
                                                if(t == 8) break;
                                            }
                                    	}
                                    	
                                    }                                                                   
								}
								break;
                            default:
                                break;
                            }
                        }
                        // The job is sent only when the status query returned 0. Otherwise the
                        // built commands are dropped, but the page still waits its four seconds.
                        if (states == 0) {
                            tsc.addPrint(1, 1);
                            tsc.addSound(2, 100);
                            // The command vector is unboxed into a primitive array and
                            // Base64-encoded, which is the string form sendTscCommand takes.
                            Vector<Byte> datas = tsc.getCommand();
                            Byte[] bytes = new Byte[datas.size()];
                            datas.toArray(bytes);
                            byte[] bb = ArrayUtils.toPrimitive(bytes);
                            String str = Base64.encodeToString(bb, Base64.DEFAULT);
                            try {
                                int rs = mGpService.sendTscCommand(mPrinterIndex, str);
                                // The returned int is used as an ordinal into ERROR_CODE, and any
                                // value other than SUCCESS is shown as a short toast.
                                GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
                                if (r != GpCom.ERROR_CODE.SUCCESS) {
                                    Toast.makeText(
                                            fieldContext,
                                            GpCom.getErrorText(r), Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                
            	 //四秒一张
                 Thread.sleep(4*1000);
                }
            }
        } catch (Exception e) {
            // Any failure that reaches here, whether interrupted sleep, a parse error or an
            // unknown Type, stops every page not yet sent, with only a stack trace.
            e.printStackTrace();
        }
       
    }
    

    
    /**
     * 功能: 取得文字的字号
     */
    private static TscCommand.FONTTYPE getLabelFontSize(
            Hashtable<String, String> keyValues) {
        // FontSize is truncated to an int, so 12.9 counts as 12. A missing key counts as 0.
        int fontSize;
        if (keyValues.get("FontSize") != null) {
            fontSize = (int) Double.parseDouble(keyValues.get("FontSize"));
        } else {
            fontSize = 0;
        }

        TscCommand.FONTTYPE ft = TscCommand.FONTTYPE.FONT_3;
        // The bands are 1–7 FONT_1, 8–12 FONT_2, 13–14 FONT_3, 15–20 FONT_4 and 21 or more FONT_5.
        // Zero or negative sizes fall through to the FONT_3 default.
        if (fontSize >= 1 && fontSize < 8) {
            ft = TscCommand.FONTTYPE.FONT_1;
        } else if (fontSize >= 8 && fontSize <= 12) {
            ft = TscCommand.FONTTYPE.FONT_2;
        } else if (fontSize > 12 && fontSize < 15) {
            ft = TscCommand.FONTTYPE.FONT_3;
        } else if (fontSize >= 15 && fontSize < 21) {
            ft = TscCommand.FONTTYPE.FONT_4;
        } else if (fontSize >= 21) {
            ft = TscCommand.FONTTYPE.FONT_5;
        }
        return ft;
    }

    /**
     * 功能: 取得缩放比率
     */
    private static TscCommand.FONTMUL getLabelScale(
            Hashtable<String, String> keyValues) {
        // Same truncated FontSize as getLabelFontSize, with a missing key counted as 0.
        int fontSize;
        if (keyValues.get("FontSize") != null) {
            fontSize = (int) Double.parseDouble(keyValues.get("FontSize"));
        } else {
            fontSize = 0;
        }

        TscCommand.FONTMUL fm = TscCommand.FONTMUL.MUL_1;
        // Only sizes of 25 or more double the glyphs. Everything else, including 0 and negatives,
        // stays at MUL_1.
        if (fontSize >= 1 && fontSize < 25) {
            fm = TscCommand.FONTMUL.MUL_1;
        } else if (fontSize >= 25) {
            fm = TscCommand.FONTMUL.MUL_2;
        }
        return fm;
    }


    //添加文字
    private static void addFinalText(boolean useChineseFont, LabelTemplate labelTemplate,boolean rotated, int appLeft,
			 int appTop,String appText,TscCommand tsc,TscCommand.FONTTYPE font,TscCommand.FONTMUL size) {
    	// The language setting is read on every text call through mFieldContext, which
    	// sendLabelData must already have set.
    	String languageLocalPath = ApplicationSetting.Instance(mFieldContext).getGeneral_App_Language();
			// For the Chinese-font flag or these three languages, the FONT_x choice is replaced by
			// the Chinese font but the scale is kept. For other languages the font is kept and the
			// scale is forced to MUL_1. So each text gets either the font choice or the scale,
			// never both.
			if(useChineseFont || languageLocalPath.equals("zh-CN") || languageLocalPath.equals("zh-TW") || languageLocalPath.equals("en-US")){
					font = TscCommand.FONTTYPE.SIMPLIFIED_CHINESE;
			}
			else{
					size = TscCommand.FONTMUL.MUL_1;
			}
    	 
			// Rotated text is turned 90° and mapped like boxes: x is the page height in dots minus
			// the top, and y is the left. Page height 40 and top 80 give x = 240.
			if(rotated){
				 // Reverse only inserts a FORWARD direction command; both branches place the text
				 // the same way.
				 if(labelTemplate.Reverse){
					 tsc.addDirection(TscCommand.DIRECTION.FORWARD, TscCommand.MIRROR.NORMAL);
					 tsc.addText(LabelInstanceManger.getPageHeight() * 8 -appTop,appLeft, font, TscCommand.ROTATION.ROTATION_90, size, size,appText );
				 }
				 else{
					 tsc.addText(LabelInstanceManger.getPageHeight() * 8 -appTop,appLeft, font, TscCommand.ROTATION.ROTATION_90, size, size,appText );
				 }
			 }
			 else{
				   if(labelTemplate.Reverse){
					   tsc.addDirection(TscCommand.DIRECTION.FORWARD, TscCommand.MIRROR.NORMAL);
					   tsc.addText(appLeft,appTop, font, TscCommand.ROTATION.ROTATION_0, size, size,appText );
				   }
				   else{
					    tsc.addText(appLeft,appTop, font, TscCommand.ROTATION.ROTATION_0, size, size,appText );
				   }
			 }
    }

	// 获取实际的高度和宽度
    private static int getWidthOrHeight(Hashtable<String, String> item2, int type, boolean isHi,
                                         String keyType, String textdata) {
        // Returns one coordinate in dots, chosen by isHi. For graphic keys it is Top or Left times
        // 8. For text it also adds an alignment offset measured from the text width and height.
        Rect rect = new Rect(); 
        Paint paintBtn = new Paint();
        String strValue = item2.get((keyType));
        if (SydaRaCommon.IsNullOrEmpty(textdata)) {
            textdata = strValue;
        }
        double endHi = Double.parseDouble(item2.get("Top"));
        double endWi = Double.parseDouble(item2.get("Left"));
        // Rounded half up, so Left 12.3 gives 98.4, which becomes 98 dots.
        int StartH = new BigDecimal(endHi * 8).setScale(0, BigDecimal.ROUND_HALF_UP)
                .intValue();
        int StartW = new BigDecimal(endWi * 8).setScale(0, BigDecimal.ROUND_HALF_UP)
                .intValue();
        // Graphic items are positioned by their top-left corner alone, so no text is measured and
        // type is not used.
        if (keyType.equals("Image") || keyType.equals("ColorantList")
                || keyType.equals("BarCode") || keyType.equals("QRCode")
                || keyType.equals("ColorantBarcodeList") || keyType.equals("Line") || keyType.equals("Rectangle")) {
            if (isHi) {
                return StartH;
            } else {
                return StartW;
            }
        } else {

            // Box size is truncated after scaling, unlike the rounded start position: Height 10.05
            // gives 80.4, which becomes 80.
            int H = (int) (Double.parseDouble(item2.get("Height")) * 8);

            int W = (int) (Double.parseDouble(item2.get("Width")) * 8);         

            // A default Paint measures the text in pixels. applyDimension then turns that into
            // dots with the template's unit code.
            paintBtn.getTextBounds(textdata, 0, textdata.length(), rect);
            int realWidtht = rect.width();
            int realHeight = rect.height();
            int textHeight = applyDimension(type, realHeight, mFieldContext.getResources().getDisplayMetrics());
            int textWidth = applyDimension(type, realWidtht, mFieldContext.getResources().getDisplayMetrics());
            // Bottom alignment: StartH + H − textHeight. Center alignment: half of (H − textHeight). For example, H
            // 80 and textHeight 20 give an offset of 30 for Center.
            if (item2.get("AlignmentVertical").equals("Bottom")) {
                StartH = StartH + H - textHeight;
            }
            if (item2.get("AlignmentVertical").equals("Center")) {
                StartH = StartH + ((H - textHeight) / 2);
            }
            if (item2.get("AlignmentHorizontal").equals("Center")) {
                StartW = StartW + ((W - textWidth) / 2);
            }
            // Right alignment puts the text's right edge on the box edge. W 400 and text width 100
            // move StartW by 300. Left and Top alignments add nothing.
            if (item2.get("AlignmentHorizontal").equals("Right")) {
                StartW = StartW + W - textWidth;
            }
            if (isHi) {
                return StartH;
            } else {
                return StartW;
            }
        }
    }

    // 将尺寸换算为打印点数，其他单位返回0
    public static int applyDimension(int unit, int value, DisplayMetrics metrics) {
        // Converts a pixel measurement into printer dots.
        double realVal = 0.0;
        String parsvalue = value + "";
        double doulvalue = Double.parseDouble(parsvalue);
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                // Pixels are read at 96 per inch and turned into millimetres (×25.4/96), then
                // times 8 like template positions. 12 px gives 25.4, rounded up to 26.
                realVal = doulvalue * 25.4f / 96 * 8;
                break;
            case TypedValue.COMPLEX_UNIT_IN:
                // The inch case applies 25.4 twice. 12 gives 645.16, rounded up to 646.
                realVal = doulvalue * 25.4f * 25.4 / 96 * 8;
                break;
        }
        return (int) Math.ceil(realVal);
    }

    /**
     * 算取ListView的实际高度
     *
     * @param appListView
     * @return
     */
    public static int getTotalHeightofListView(ListView appListView) {
        // Sizes the list to show every row without scrolling. It writes the height into the list's
        // layout params as a side effect and also returns it. Without an adapter it returns 0 and
        // leaves the params alone.
        ListAdapter mAdapter = appListView.getAdapter();
        if (mAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each row is built fresh (null convertView) and measured unbounded, so its natural
            // height is used.
            View mView = mAdapter.getView(i, null, appListView);
            mView.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = appListView.getLayoutParams();
        // Dividers appear between rows only, plus 3 extra pixels. Three rows of 50 with a 2-pixel
        // divider give 150 + 4 + 3 = 157. An empty adapter yields 3 minus one divider height.
        params.height = totalHeight
                + (appListView.getDividerHeight() * (mAdapter.getCount() - 1)) + 3;
        appListView.setLayoutParams(params);
        appListView.requestLayout();
        return params.height;
    }

    // 将一维码生成Bitmap
    private static Bitmap CreateOneDCode(String contents, BarcodeFormat format, int width,
                                  int height) {
        // Encodes the contents with ZXing and copies the bit matrix into an ARGB bitmap. Any
        // encoding failure is swallowed and null is returned.
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap mBitmap = null;
        try {
            BitMatrix result = writer.encode(contents, format, width, height);
            int w = result.getWidth();
            int h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Set modules become opaque black. Unset pixels keep the array's default 0,
                    // which is fully transparent.
                    if (result.get(x, y)) {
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

    /**
     * 功能: 放大缩小图片
     *
     * @param bitmap
     * @param scaleWidth 横向缩放比例
     * @param scaleHeight 纵向缩放比例
     * @return
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float scaleWidth, float scaleHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Width and height scale on their own, so a 200×100 bitmap with 0.5 and 2 becomes 100×200.
        // Filtering is on.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    // 获取 ListView 截图
    public static Bitmap getLayoutBitmap(boolean istop, ListView listView,
                                         int width) {
        // Returns the list's drawing cache, or null for a null list.
        Bitmap viewBitmap = null;
        if (listView != null) {
            // 这个是手动计算listview的长
            if (istop) {
                // With istop the list is measured and laid out at the given width and its full
                // content height, so the snapshot holds every row rather than just the visible
                // area.
                listView.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                listView.layout(0, 0, width, getTotalHeightofListView(listView));
            }
            // Enabling the cache makes getDrawingCache render the current layout into a bitmap.
            listView.setDrawingCacheBackgroundColor(1);
            // 启用DrawingCache并创建位图
            listView.setDrawingCacheEnabled(true);
            // 这个方法才是真正的得到一个位图
            viewBitmap = listView.getDrawingCache();

        }
        return viewBitmap;
    }
    
    //图片处理
    private static void getBitmapExact(boolean rotated, int left, int top,
    			TscCommand tsc, Hashtable<String, String> appHas, Bitmap appBm,LabelTemplate labelTemplate) {
        // The image is first flattened onto white, so transparent areas print as background rather
        // than being left to the printer.
        Bitmap newbitmap=drawBgBitmap(0xFFFFFFFF,appBm);
        if (rotated) {
            Bitmap endb = rotationBitmap(90, newbitmap);
            if(labelTemplate.Reverse){
            	tsc.addDirection(TscCommand.DIRECTION.FORWARD, TscCommand.MIRROR.NORMAL);
            	// Rotated images are turned 90° and placed with x counted back from the page
            	// height by top plus the image height. Height is truncated before the ×8, so 3.7
            	// counts as 24 dots.
            	tsc.addBitmap(LabelInstanceManger.getPageHeight() * 8 - top
                        - (int) Double.parseDouble(appHas.get("Height")) * 8, left, TscCommand.BITMAP_MODE.OVERWRITE, endb.getWidth(), endb);
            }
            else{
            	 tsc.addBitmap(LabelInstanceManger.getPageHeight() * 8 - top
                         - (int) Double.parseDouble(appHas.get("Height")) * 8, left, TscCommand.BITMAP_MODE.OVERWRITE, endb.getWidth(), endb);
            }        
        } else {
            Bitmap endb;
            if(labelTemplate.Reverse){
            	// Unrotated reversed images are turned 180° and mirrored on both axes using the
            	// stored page width and height, with no direction command added here.
            	endb = rotationBitmap(180, newbitmap);
                tsc.addBitmap(LabelInstanceManger.getPageWidth() * 8 - left
                        - (int) Double.parseDouble(appHas.get("Width")) * 8, LabelInstanceManger.getPageHeight()* 8-top
                        - (int) Double.parseDouble(appHas.get("Height")) * 8, TscCommand.BITMAP_MODE.OVERWRITE, endb.getWidth(), endb);
            }
            else{
            	 // The usual case places the flattened bitmap at the item's own dot position, with
            	 // its pixel width as the width argument.
            	 tsc.addBitmap(left, top,
                         TscCommand.BITMAP_MODE.OVERWRITE, newbitmap.getWidth(), newbitmap);
            }
        }

    }


    // 旋转 bitmap
    private static Bitmap rotationBitmap(int rotation, Bitmap resourceBitmap) {
        // Creates a new rotated bitmap with filtering; 90° swaps width and height.
        Matrix m = new Matrix();
        m.postRotate(rotation);
        return Bitmap.createBitmap(resourceBitmap, 0, 0,
                resourceBitmap.getWidth(), resourceBitmap.getHeight(), m, true);
    }

    /**
     * Fills a new bitmap of the same size and config with the color, then draws the source over it
     * with the same paint. Partly transparent pixels blend with the color, and the source bitmap
     * is left unchanged.
     */
    public static Bitmap drawBgBitmap(int color, Bitmap customBitmap) {
        Paint paint = new Paint();
        paint.setColor(color);
        Bitmap bgBitmap = Bitmap.createBitmap(customBitmap.getWidth(), customBitmap.getHeight(), customBitmap.getConfig());
        Canvas canvas = new Canvas(bgBitmap);
        // The fill covers the whole area so no transparent pixel is left where the source is
        // clear.
        canvas.drawRect(0f, 0f, customBitmap.getWidth(), customBitmap.getHeight(), paint);
        canvas.drawBitmap(customBitmap, 0f, 0f, paint);
        return bgBitmap;
    }

}
