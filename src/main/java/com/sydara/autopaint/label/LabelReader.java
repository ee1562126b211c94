/*
 * Loads a label template XML file from the app's private userdata folder, chosen by label name and
 * language, and turns it into a LabelTemplate. Setting the name triggers the load. When parsing
 * fails, the reader either clears the name and rethrows, or, in tolerant mode, copies the en-US
 * label folder into the language folder, retries, and finally falls back to an in-memory document
 * built from LabelTemplate defaults. ReadLabel then reads the root attributes and LabelItem
 * children of whichever document is held, so it needs a load to have set that document first.
 */
package com.sydara.autopaint.label;

import android.content.Context;

import com.sydara.autopaint.common.FileIO;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.common.MyLinq;
import com.sydara.autopaint.common.SydaRaCommon;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import propel.core.functional.Functions;

public class LabelReader {
    private String languageName;
    private Context context = null;
    private String _lablename;
    /**
     * Parsed label document, replaced by Load or GetDefaultLableXDocument and read again by
     * ReadLabel on each call.
     */
    private Document lableXDocument = null;
    /**
     * Chooses the failure path in OnLableNameChanged: false clears the name and rethrows, true
     * copies en-US files and falls back to defaults.
     */
    private boolean noException = false;

    /**
     * 如果LabelName不正确，直接报错
     * @param lableName
     * @throws Exception
     */
    public LabelReader(Context context,String lableName,String languageName)throws Exception {
        this.context = context;
        this.noException = false;
        this.languageName=languageName;
        setLableName(lableName);
    }


    /**
     * 如果LabelName不正确，false则直接报错，true则直接加载模板
     * @param lableName
     * @param noException
     * @throws Exception
     */
    public LabelReader(Context context,String lableName,String languageName,boolean noException)throws Exception {
        this.context = context;
        this.noException = noException;
        this.languageName=languageName;
        setLableName(lableName);
    }

    public String getLableName() {
        return _lablename;
    }

    /**
     * Reloads only when the new name is a different reference than the held one. The name is
     * stored before loading because Load builds its path from getLableName.
     */
    public void setLableName(String lableName) throws Exception {
        if (_lablename != lableName) {
            _lablename = lableName;
            OnLableNameChanged();
        }
    }
    /**
     * Builds a new LabelTemplate from the held document on every call, so edits to a returned
     * template do not touch the document.
     */
    public LabelTemplate ReadLabel() {
        LabelTemplate labelTemplate = new LabelTemplate();
        Element labelElement = lableXDocument.getRootElement();

        labelTemplate.Note     = labelElement.attributeValue(Utility.NoteAttribute);
        // Only an absent or empty Update attribute gives 0; otherwise the text is parsed as an
        // int, e.g. "4" gives 4.
        labelTemplate.Update   = !SydaRaCommon.IsNullOrEmpty(labelElement.attributeValue(Utility.UpdateAttribute)) ? Integer.parseInt
                (labelElement.attributeValue(Utility.UpdateAttribute)): 0;
        labelTemplate.Width =LanguageLocal.ConvertStringToDoubleWithEn( labelElement.attributeValue(Utility.WidthAttribute),-1);
        labelTemplate.Height =LanguageLocal.ConvertStringToDoubleWithEn( labelElement.attributeValue(Utility.HeightAttribute),-1);
        labelTemplate.BackColor   = labelElement.attributeValue(Utility.BackColorAttribute);
        labelTemplate.Unit        = labelElement.attributeValue(Utility.UnitAttribute);
        String Landscape=labelElement.attributeValue(Utility.LandscapeAttribute);
        // Landscape is true only for exactly "Y"; "N", "y" or a missing attribute all give false.
        labelTemplate.Landscape = (Landscape != null && Landscape.equals("Y")) ? true : false;
        // Gap and Reverse are read only when present, so documents without them, such as the
        // default one, keep 0 and false from the constructor; any exception here is ignored.
        try {
            if(labelElement.attributeValue(Utility.GapAttribute)!=null) labelTemplate.Gap=LanguageLocal.ConvertStringToDoubleWithEn(labelElement.attributeValue(Utility.GapAttribute),-1);
            if(labelElement.attributeValue(Utility.IsReverse)!=null) labelTemplate.Reverse = labelElement.attributeValue(Utility.IsReverse).equals("Y") ? true : false;
        }
        catch(Exception e)
        {

        }

        // Each LabelItem child of the root becomes one Hashtable mapping its attribute names to
        // their values, the same shape LabelWriter writes out.
        labelTemplate.LabelDicts=MyLinq.Select(labelElement.elements(Utility.LabelItemName), null, new Functions.Function1<Element, Hashtable<String, String>>() {
            @Override
            public Hashtable<String, String> apply(Element labelItemElement) {
                Hashtable<String, String> labeldict = new Hashtable<String, String>();
                Iterator<?> it = labelItemElement.attributes().iterator();
                while (it.hasNext()) {
                    Attribute item = (Attribute) it.next();
                    labeldict.put(item.getName(), item.getValue());
                }
                return labeldict;
            }
        });

        return labelTemplate;
    }




    /**
     * Relative path under the userdata folder, e.g. ("A.xml", "en-US") gives "label/en-US/A.xml".
     */
    public static String GetLabelPathAndName(String lableName, String languageName) {
        return "label/" + languageName + "/" + lableName;
    }
    /**
     * In strict mode the name is cleared to "" before rethrowing. In tolerant mode the en-US files
     * are copied and the load retried; if that also fails, a default document is used so that
     * ReadLabel still has something to read.
     */
    private void OnLableNameChanged() throws Exception {
        try {

            Load();
        } catch (Exception e) {
            if (!noException) {
                _lablename = "";
                throw e;
            } else {
                try {

                    CopyLableFiles();
                    Load();
                } catch (Exception e1) {
                    GetDefaultLableXDocument();
                }
            }
        }
    }

    private void Load() throws Exception
    {
        // getDir creates the userdata folder if needed; e.g. language "de-DE" and label "A.xml"
        // give <userdata>/label/de-DE/A.xml.
        String lableFilePath =context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath() + "/" + GetLabelPathAndName(getLableName(),languageName);

        SAXReader reader = new SAXReader();
        try
        {
            File lables = new File(lableFilePath);
            lableXDocument = reader.read(lables);
        }
        catch(Exception e)
        {
            throw e;
        }
    }
    /**
     * Builds a root from LabelTemplate's constructor defaults (300 by 300, "#FFFFFF", "Pixel",
     * Landscape "N", empty Remark) with no Gap, Reverse or LabelItem, so ReadLabel returns an
     * empty LabelDicts.
     */
    private void GetDefaultLableXDocument()
    {
        LabelTemplate defaultTemplate = new com.sydara.autopaint.label.LabelTemplate();

        Element rootElement = DocumentHelper.createElement(Utility.LabelTemplateName);
        rootElement.addAttribute(Utility.VersionAttribute, Utility.Version);
        rootElement.addAttribute(Utility.UpdateAttribute, String.valueOf(defaultTemplate.Update));

        rootElement.addAttribute(Utility.WidthAttribute, LanguageLocal.ConvertDoubleToStringWithEn(defaultTemplate.Width,-1));
        rootElement.addAttribute(Utility.HeightAttribute,LanguageLocal.ConvertDoubleToStringWithEn( defaultTemplate.Height,-1));
        rootElement.addAttribute(Utility.BackColorAttribute, defaultTemplate.BackColor);
        rootElement.addAttribute(Utility.UnitAttribute, defaultTemplate.Unit);
        rootElement.addAttribute(Utility.LandscapeAttribute, defaultTemplate.Landscape ? "Y" : "N");
        rootElement.addAttribute(Utility.NoteAttribute, defaultTemplate.Note);

        lableXDocument = DocumentHelper.createDocument(rootElement);

    }
    /**
     * Creates both the en-US and target label folders, then hands each entry of en-US to
     * FileIO.copyfolder with the target folder. When en-US was only just created it is empty,
     * nothing is copied, and the following Load fails again.
     */
    private void CopyLableFiles() {
        File oldFileDirName=new File(context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath()+"/label/en-US");
        File newFileDirName=new File(context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath()+"/label/"+languageName);
        if(!oldFileDirName.exists()){
            oldFileDirName.mkdirs();
        }
        if(!newFileDirName.exists()){
            newFileDirName.mkdirs();
        }
        File filelist[]=oldFileDirName.listFiles();
        int size=filelist.length;
        for(int i=0;i<size;i++){
            FileIO.copyfolder(filelist[i], newFileDirName);
        }
    }
}
