/*
 * Reads and writes typed settings stored as element text in a dom4j XML document, using XPath to
 * find each one. LoadXDocument parses a file from the app's private userdata folder. The
 * GetItemValue overloads then parse a node's text into a string, boolean, int, double or date. The
 * SetItemValue overloads turn a value back into text and build any missing elements along the
 * path. Every getter and setter catches its own failure and hands it to WriteLog, so callers never
 * see an exception from them. Booleans are stored as Y or N on both sides.
 */
package com.sydara.autopaint.config;

import android.content.Context;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.model.DataTypeConvert;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

class SettingUtility {

    /**
     * Returns the text of the first node the XPath matches. When nothing matches, selectSingleNode
     * gives null and the call on it throws, so the caught exception leaves the caller's default in
     * place.
     */
    public static String GetItemValue(Document document, String xpath, String defaultValue) {
        try {
            defaultValue = document.selectSingleNode(xpath).getStringValue();
        } catch (Exception ex) {
            WriteLog("SettingUtility", "GetItemValue(this XDocument xDocument, string xpath, ref string defaultValue)", ex);
        }
        return defaultValue;
    }

    /**
     * Only text reading Y, in any case, gives true. Any other text, such as N or yes, gives false
     * rather than the default; the default is kept only when the node is missing.
     */
    public static boolean GetItemValue(Document document, String xpath, boolean defaultValue) {
        try {
            defaultValue = document.selectSingleNode(xpath).getStringValue().toUpperCase().equals("Y");
        } catch (Exception ex) {
            WriteLog("SettingUtility", "GetItemValue(this XDocument xDocument, string xpath, ref bool defaultValue)", ex);
        }
        return defaultValue;
    }

    /**
     * Text such as 12 parses to 12. Text such as 12.5, or an empty node, makes parseInt throw and
     * the default comes back.
     */
    public static int GetItemValue(Document document, String xpath, int defaultValue) {
        try {
            defaultValue = Integer.parseInt(document.selectSingleNode(xpath).getStringValue());
        } catch (Exception ex) {
            WriteLog("SettingUtility", "GetItemValue(this XDocument xDocument, string xpath, ref int defaultValue)", ex);
        }
        return defaultValue;
    }

    /**
     * Text such as 3.5 parses to 3.5. Missing or unparsable text keeps the default.
     */
    public static double GetItemValue(Document document, String xpath, double defaultValue) {
        try {
            defaultValue = Double.parseDouble(document.selectSingleNode(xpath).getStringValue());
        } catch (Exception ex) {
            WriteLog("SettingUtility", "GetItemValue(this XDocument xDocument, string xpath, ref double defaultValue)", ex);
        }
        return defaultValue;
    }

    /**
     * Parsing is left to DataTypeConvert.stringToDate, and any failure it throws keeps the
     * default, just as a missing node does.
     */
    public static Date GetItemValue(Document document, String xpath, Date defaultValue) {
        try {
            defaultValue = DataTypeConvert.stringToDate(document.selectSingleNode(xpath).getStringValue());
        } catch (Exception ex) {
            WriteLog("SettingUtility", "GetItemValue(this XDocument xDocument, string xpath, ref DateTime defaultValue)", ex);
        }
        return defaultValue;
    }

    /**
     * Overwrites the text of the first matching node. If nothing matches, it creates the element
     * chain named by the path and sets the text on the last element.
     */
    public static void SetItemValue(Document document, String xpath, String value) {
        try {
            Node node = document.selectSingleNode(xpath);
            if (node != null) {
                node.setText(value);
            } else {
                CreateXElementByPath(document, xpath, value);
            }
        } catch (Exception ex) {
            WriteLog("SettingUtility", "SetItemValue(this XDocument xDocument, string xpath, string value)", ex);
        }
    }

    /**
     * Writes Y for true and N for false, the pair the boolean getter reads back.
     */
    public static void SetItemValue(Document document, String xpath, boolean value) {
        try {
            String boolValue = "Y";
            if (!value) {
                boolValue = "N";
            }

            Node node = document.selectSingleNode(xpath);
            if (node != null) {
                node.setText(boolValue);
            } else {
                CreateXElementByPath(document, xpath, boolValue);
            }
        } catch (Exception ex) {
            WriteLog("SettingUtility", "SetItemValue(this XDocument xDocument, string xpath, bool value)", ex);
        }
    }

    public static void SetItemValue(Document document, String xpath, int value) {
        try {
            String intValue = String.valueOf(value);
            Node node = document.selectSingleNode(xpath);
            if (node != null) {
                node.setText(intValue);
            } else {
                CreateXElementByPath(document, xpath, intValue);
            }
        } catch (Exception ex) {
            WriteLog("SettingUtility", "SetItemValue(this XDocument xDocument, string xpath, int value)", ex);
        }
    }

    public static void SetItemValue(Document document, String xpath, double value) {
        try {
            String numberValue = LanguageLocal.ConvertDoubleToStringWithEn(value);

            Node node = document.selectSingleNode(xpath);
            if (node != null) {
                node.setText(numberValue);
            } else {
                CreateXElementByPath(document, xpath, numberValue);
            }
        } catch (Exception ex) {
            WriteLog("SettingUtility", "SetItemValue(this XDocument xDocument, string xpath, double value)", ex);
        }
    }

    public static void SetItemValue(Document document, String xpath, Date value) {
        try {
            String date = LanguageLocal.ConvertDateTimeToShortStringWithEn(value);
            Node node = document.selectSingleNode(xpath);
            if (node != null) {
                node.setText(date);
            } else {
                CreateXElementByPath(document, xpath, date);
            }
        } catch (Exception ex) {
            WriteLog("SettingUtility", "SetItemValue(this XDocument xDocument, string xpath, DateTime value)", ex);
        }
    }

    /**
     * The file path is the app's private userdata directory plus fileName. If the file is missing
     * or cannot be parsed, the failure is logged and null is returned, so callers must check the
     * result before using it.
     */
    public static Document LoadXDocument(Context context, String fileName) {
        File file = context.getDir("userdata", Context.MODE_PRIVATE);
        String localFile = file.getAbsolutePath() + "/" + fileName;
        Document document = null;
        try {
            document = loadConfig(localFile);
        } catch (Exception ex) {
            WriteLog("SettingUtility", "LoadXDocument", ex);
        }

        return document;
    }

    /**
     * Walks the path one segment at a time from the root element, reusing a child of that name or
     * adding one. Segment 0 is never looked up because the root stands for it:
     * Settings/Display/Language sets text on root, then Display, then Language, whatever the root
     * is called. Each segment is treated as a plain element name.
     */
    private static void CreateXElementByPath(Document document, String xpath, String newValue) {
        String[] path = xpath.split("/");
        // A path made only of slashes splits into an empty array, so nothing is created.
        if (path.length == 0)
            return;

        Element parentElement = document.getRootElement();

        for (int i = 1; i < path.length; i++) {
            if (parentElement.element(path[i]) == null)
                parentElement.addElement(path[i]);
            parentElement = parentElement.element(path[i]);
        }
        parentElement.setText(newValue);
    }

    /**
     * Unlike LoadXDocument, this lets a read failure reach the caller.
     */
    private static Document loadConfig(String localFile)
            throws Exception {
        Document document;
        SAXReader reader = new SAXReader();
        try {
            document = reader.read(new File(localFile));
        } catch (Exception ex) {
            throw ex;
        }
        return document;
    }

    /**
     * Removes the first node matching each path from its parent and skips paths that match
     * nothing. The document changes only in memory; nothing in this class writes it back to a
     * file.
     */
    public static void DelXElementByPath(Document document, List<String> pathList) {
        for (String path : pathList) {
            Node node = document.selectSingleNode(path);
            if (node != null) {
                Element element = node.getParent();
                element.remove(node);
            }
        }
    }

    public static void WriteLog(String className, String description, Exception ex) {
    }
}
