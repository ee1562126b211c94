/*
 * Turns a parsed language document into LanguageDict objects by XPath: one overload collects a
 * module's information entries, the other a module form's control entries. A null document gives
 * an empty dictionary instead of an error, which LanguageTranslate relies on when a tolerated load
 * failed.
 */
package com.sydara.autopaint.language;

import java.util.Hashtable;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

public class LanguageReader {
	public static LanguageDict
	CreateLanguageDict(Document languageXDocument, String module) throws Exception
	{
		try {
			LanguageDict languageDict = new LanguageDict();
			languageDict.Module = module;
			languageDict.LanguageModels = new Hashtable<String, LanguageModel>();

			if (languageXDocument != null) {
				// E.g. module "Main" selects
				// languages/informations/module[@name='Main']/information.
				List<?> nodes = languageXDocument
						.selectNodes(LanguagePublic.LangRootXml + "/"
								+ LanguagePublic.LangInformations + "/"
								+ LanguagePublic.LangModule + "[@"
								+ LanguagePublic.Name + "='" + module
								+ "']/" + LanguagePublic.LangInformation);
				for (int i = 0; i < nodes.size(); i++) {
					Element elementBody = (Element) nodes.get(i);
					LanguageModel languageModel = new LanguageModel();
					languageModel.Name = elementBody
							.attributeValue(LanguagePublic.Name);
					languageModel.TextValue = elementBody
							.getStringValue();
					// Keyed by the name attribute, so a later element with the same name replaces
					// an earlier one; TextValue is the element's whole text content.
					languageDict.LanguageModels.put(languageModel.Name, languageModel);
				}
			}
			return languageDict;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	public static LanguageDict
	CreateLanguageDict(Document languageXDocument, String module,
					   String form) throws Exception
	{
		try
		{
			LanguageDict languageDict = new LanguageDict();
			languageDict.Module = module;
			languageDict.Form = form;
			languageDict.LanguageModels = new Hashtable<String,LanguageModel>();

			if (languageXDocument != null)
			{
				// E.g. module "Main" and form "Setup" select
				// languages/controls/module[@name='Main']/form[@name='Setup']/control.
				List<?> nodes = languageXDocument
						.selectNodes(LanguagePublic.LangRootXml + "/"
								+ LanguagePublic.LangControls + "/"
								+ LanguagePublic.LangModule + "[@"
								+ LanguagePublic.Name + "='" + module
								+ "']/" + LanguagePublic.LangForm
								+ "[@name='" + form + "']/"
								+ LanguagePublic.LangControl);
				for (int i = 0; i < nodes.size(); i++)
				{
					Element elementBody = (Element) nodes.get(i);
					LanguageModel languageModel = new LanguageModel();
					languageModel.Name = elementBody
							.attributeValue(LanguagePublic.Name);
					// FontSize is always the 9.0 default; no attribute is read for it.
					languageModel.FontSize = LanguagePublic.LangDefaultFontSize;
					languageModel.TextValue = elementBody
							.getStringValue();
					languageDict.LanguageModels.put(languageModel.Name, languageModel);
				}
			}
			return languageDict;
		}
		catch (Exception e)
		{
			throw e;
		}
	}
}
