/*
 * Serializes a LabelTemplate to XML and writes it into <userdata>/label/<preFolderName>, the
 * folder LabelReader reads for the same language. SaveLabel bumps the template's Update counter,
 * builds the document with WriteLabel and writes it, reporting any failure as false rather than
 * throwing.
 */
package com.sydara.autopaint.label;

import android.content.Context;

import com.sydara.autopaint.common.LanguageLocal;

import java.io.File;
import java.io.FileWriter;
import java.util.Hashtable;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

public class LabelWriter {
    private File rootFolder = null;


    public LabelWriter(Context context,String preFolderName){
        // The folder is only named here, not created; if it does not exist, opening the FileWriter
        // fails and SaveLabel returns false.
        rootFolder = new File(context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath()+"/label/"+preFolderName);
    }


    /**
     * Update is incremented on the caller's object before writing and is not rolled back on
     * failure, e.g. Update 3 is saved as "4" and stays 4 even if false is returned.
     */
    public boolean SaveLabel(LabelTemplate labelTemplate, String labelName)
    {
        boolean result = true;
        try
        {
            labelTemplate.Update =labelTemplate.Update+1;
            Document xDoc = WriteLabel(labelTemplate);
            XMLWriter writer=new XMLWriter(new FileWriter(new File(rootFolder, labelName)));
            try
            {
                writer.write(xDoc);
            }
            finally
            {
                // Closing in finally releases the file even when writing throws; the exception
                // still reaches the outer catch.
                writer.close();
            }

        }
        catch(Exception e)
        {
            result = false;
        }
        return result;
    }
    /**
     * Builds the XML ReadLabel expects: Landscape and Reverse as "Y"/"N", and each map as one LabelItem whose
     * keys become attribute names.
     */
    private Document WriteLabel(LabelTemplate labelTemplate)
    {


        Element rootElement = DocumentHelper.createElement(Utility.LabelTemplateName);
        rootElement.addAttribute(Utility.VersionAttribute, Utility.Version);
        rootElement.addAttribute(Utility.UpdateAttribute, String.valueOf(labelTemplate.Update));

        rootElement.addAttribute(Utility.WidthAttribute, LanguageLocal.ConvertDoubleToStringWithEn(labelTemplate.Width,-1));
        rootElement.addAttribute(Utility.HeightAttribute,LanguageLocal.ConvertDoubleToStringWithEn( labelTemplate.Height,-1));
        // Gap and Reverse are always written, so a saved template reads back with them rather than
        // keeping ReadLabel's defaults.
        rootElement.addAttribute(Utility.GapAttribute,    LanguageLocal.ConvertDoubleToStringWithEn(labelTemplate.Gap,-1));
        rootElement.addAttribute(Utility.BackColorAttribute, labelTemplate.BackColor);
        rootElement.addAttribute(Utility.UnitAttribute, labelTemplate.Unit);
        rootElement.addAttribute(Utility.LandscapeAttribute, labelTemplate.Landscape ? "Y" : "N");
        rootElement.addAttribute(Utility.IsReverse, labelTemplate.Reverse ? "Y" : "N");
        rootElement.addAttribute(Utility.NoteAttribute, labelTemplate.Note);

        for (Hashtable<String, String> labelDic : labelTemplate.LabelDicts)
        {
            Element labelItemElement = DocumentHelper.createElement(Utility.LabelItemName);
            // Hashtable key order is unspecified, so attribute order within a LabelItem may differ
            // between saves; ReadLabel does not depend on it.
            Iterator<String> it = labelDic.keySet().iterator();
            while(it.hasNext()){
                String attributeName = it.next();
                labelItemElement.addAttribute(attributeName, labelDic.get(attributeName));
            }

            rootElement.add(labelItemElement);
        }
        return DocumentHelper.createDocument(rootElement);
    }
}
