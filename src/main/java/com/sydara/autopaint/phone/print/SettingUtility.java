/*
 * Reads and writes typed setting values in a dom4j XML document, addressing each value by an
 * XPath. LoadXDocument parses a file from the app-private userdata directory and returns null if
 * that fails. The GetItemValue overloads return the caller's default whenever the node is missing
 * or its text will not convert, so a null document also yields defaults. The SetItemValue
 * overloads turn the value into text, overwrite a matching node, and build the element chain when
 * nothing matches. Booleans are stored as Y or N.
 */
package com.sydara.autopaint.phone.print;

import android.content.Context;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.model.DataTypeConvert;

import java.io.File;
import java.io.StringReader;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

class SettingUtility {
	/**
	 * Receives the class name, a method label and the exception from each catch block in this
	 * class.
	 */
	public static void WriteLog(String className, String location,
			Exception ex) {
	}

	public static String GetItemValue(Document xDocument, String xpath,
			String defaultValue) {
		try {
			// dom4j's selectSingleNode returns null when nothing matches, so a missing node
			// surfaces as a NullPointerException and the catch returns defaultValue unchanged.
			defaultValue = xDocument.selectSingleNode(xpath).getStringValue();
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"GetItemValue(this XDocument xDocument, string xpath, ref string defaultValue)",
					ex);
		}
		return defaultValue;
	}

	public static boolean GetItemValue(Document xDocument, String xpath,
			boolean defaultValue) {
		try {
			// Only the text Y, in either case, gives true; any other text, such as "yes" or "1",
			// gives false, while a missing node keeps defaultValue.
			defaultValue = xDocument.selectSingleNode(xpath).getStringValue()
					.toUpperCase().equals("Y");
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"GetItemValue(this XDocument xDocument, string xpath, ref bool defaultValue)",
					ex);
		}
		return defaultValue;
	}

	public static int GetItemValue(Document xDocument, String xpath,
			int defaultValue) {
		try {
			// Text that is not a plain integer, such as "12.5" or " 12", throws
			// NumberFormatException and leaves defaultValue.
			defaultValue = Integer.parseInt(xDocument.selectSingleNode(xpath)
					.getStringValue());
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"GetItemValue(this XDocument xDocument, string xpath, ref int defaultValue)",
					ex);
		}
		return defaultValue;
	}

	public static double GetItemValue(Document xDocument, String xpath,
			double defaultValue) {
		try {
			// parseDouble ignores the device locale and accepts only '.' as the decimal mark, so
			// "1,5" fails and defaultValue is returned.
			defaultValue = Double.parseDouble(xDocument.selectSingleNode(xpath)
					.getStringValue());
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"GetItemValue(this XDocument xDocument, string xpath, ref double defaultValue)",
					ex);
		}
		return defaultValue;
	}

	public static Date GetItemValue(Document xDocument, String xpath,
			Date defaultValue) {
		try {
			String str = xDocument.selectSingleNode(xpath).getStringValue();
			// Any exception from the conversion also falls back to defaultValue.
			defaultValue = DataTypeConvert.stringToDate(str);
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"GetItemValue(this XDocument xDocument, string xpath, ref DateTime defaultValue)",
					ex);
		}
		return defaultValue;
	}

	public static void SetItemValue(Document xDocument, String xpath,
			String value) {
		try {
			Node xElement = xDocument.selectSingleNode(xpath);
			// An existing node is overwritten in place; the element chain is built only when the
			// XPath matches nothing.
			if (xElement != null) {
				xElement.setText(value);
				return;
			}
			CreateXElementByPath(xDocument, xpath, value);
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"SetItemValue(this XDocument xDocument, string xpath, string value)",
					ex);
		}
	}

	public static void SetItemValue(Document xDocument, String xpath,
			boolean value) {
		try {
			String valueTmp;
			// Y and N are the forms GetItemValue(boolean) checks for.
			valueTmp = "Y";
			if (value == false)
				valueTmp = "N";
			Node xElement = xDocument.selectSingleNode(xpath);
			if (xElement != null) {
				xElement.setText(valueTmp);
				return;
			}
			CreateXElementByPath(xDocument, xpath, valueTmp);
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"SetItemValue(this XDocument xDocument, string xpath, bool value)",
					ex);
		}
	}

	public static void SetItemValue(Document xDocument, String xpath, int value) {
		try {
			String valueTmp = String.valueOf(value);
			Node xElement = xDocument.selectSingleNode(xpath);
			if (xElement != null) {
				xElement.setText(valueTmp);
				return;
			}
			CreateXElementByPath(xDocument, xpath, valueTmp);
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"SetItemValue(this XDocument xDocument, string xpath, int value)",
					ex);
		}
	}

	public static void SetItemValue(Document xDocument, String xpath,
			double value) {
		try {
			// The text comes from LanguageLocal rather than String.valueOf; GetItemValue(double)
			// reads it back with parseDouble.
			String valueTmp = LanguageLocal.ConvertDoubleToStringWithEn(value);
			Node xElement = xDocument.selectSingleNode(xpath);
			if (xElement != null) {
				xElement.setText(valueTmp);
				return;
			}
			CreateXElementByPath(xDocument, xpath, valueTmp);
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"SetItemValue(this XDocument xDocument, string xpath, double value)",
					ex);
		}
	}

	public static void SetItemValue(Document xDocument, String xpath,
			Date value) {
		try {
			String valueTmp = LanguageLocal.ConvertDateTimeToShortStringWithEn(value);
			Node xElement = xDocument.selectSingleNode(xpath);
			if (xElement != null) {
				xElement.setText(valueTmp);
				return;
			}
			CreateXElementByPath(xDocument, xpath, valueTmp);
		} catch (Exception ex) {
			WriteLog("SettingUtility",
					"SetItemValue(this XDocument xDocument, string xpath, DateTime value)",
					ex);
		}
	}

	public static Document LoadXDocument(Context mContext, String FileName) {
		Document doc = null;
		// Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it is absent.
		String path = mContext.getDir("userdata", 0).getAbsolutePath() + "/"
				+ FileName;
		try {
			doc = loadConfig(path);
		} catch (Exception ex) {
			WriteLog("SettingUtility", "LoadXDocument", ex);
		}
		return doc;
	}

	private static void CreateXElementByPath(Document xDocument, String xpath,
			String value) {
		// The first segment is taken to name the root element and is never checked. For
		// "Settings/Print/Width" the loop starts at index 1, reuses or adds Print under the root,
		// then Width under Print, and sets the text on Width. A path made only of slashes splits
		// to no segments, so nothing is written.
		String[] paths = xpath.split("/");
		if (0 == paths.length)
			return;
		Element xElement = xDocument.getRootElement();
		for (int i = 1; i < paths.length; i++) {
			if (null == xElement.element(paths[i]))
				xElement.addElement(paths[i]);
			xElement = xElement.element(paths[i]);
		}
		xElement.setText(value);
	}


	private static Document loadConfig(String path) throws Exception {
		SAXReader reader = new SAXReader();
		// external entities are resolved to empty content
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document document = null;
		try {

			document = reader.read(new File(path));
			return document;
		} catch (Exception e) {
			throw e;
		}

	}
	public static void DelXElementByPath(Document xDocument, List<String> paths) {
		for (String path : paths) {
			// Each path removes only its first match, and paths that match nothing are skipped. A
			// path inside a node removed earlier in the list no longer matches.
			Node xElement = xDocument.selectSingleNode(path);
			if (null != xElement) {
				xElement.getParent().remove(xElement);
			}
		}
	}
}
