/*
 * Keeps one process-wide translator that loads a language XML file for the current language name
 * and answers text lookups by module and form. Changing the name clears both caches and reloads
 * the document from the private userdata folder, using en-US and the bundled ntv.cel asset as
 * fallbacks in tolerant mode. It then updates the font and raises LanguageChanged. Lookups build a
 * LanguageDict from the document on first use and cache it. A second, separately loaded copy of
 * the bundled asset backs the default lookups and survives language changes.
 */
package com.sydara.autopaint.language;

import android.content.Context;

import com.sydara.autopaint.common.EventHandler;
import com.sydara.autopaint.eventargs.EventArgs;

import java.io.File;
import java.util.Hashtable;
import java.util.Locale;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;

public class LanguageTranslate {
	private static volatile LanguageTranslate languageTranslate = null;
	private Document XDocumentLanguage;
	private Hashtable<String, LanguageDict> InformationsLanguageDicts;
	private Hashtable<String, LanguageDict> ControlsLanguageDicts;
	/**
	 * Bundled-asset document and caches, created only by DefaultLanguageTranslateControls and
	 * never cleared on a language change; until they exist DefaultGetLanguageDict returns null.
	 */
	private Document temp_XDocumentLanguage;
	private Hashtable<String, LanguageDict> temp_InformationsLanguageDicts;
	private Hashtable<String, LanguageDict> temp_ControlsLanguageDicts;
	public EventHandler<EventArgs> LanguageChanged;
	/**
	 * Tolerant mode; OnLanguageNameChanged turns it off after it swallows one failure, so later
	 * failures throw.
	 */
	private boolean noException = false;
	private	String _languagename = "";
	private String _font = "";
	private Context context;
	public String getLanguageName() {
		return _languagename;
	}
	/**
	 * Compares by text. The event fires after a reload that returned normally, including one whose
	 * failure was swallowed in tolerant mode, but not when the reload threw.
	 */
	public void setLanguageName(String languageName) throws Exception {
		if (!_languagename.equals(languageName)) {
			_languagename = languageName;
			OnLanguageNameChanged();
			EventHandler<EventArgs> handler = LanguageChanged;
			if (handler != null)
				handler.Deal(new EventArgs());
		}
	}
	public String getFont() {
		return _font;
	}
	/// <summary>
	/// 单例模式
	/// </summary>
	/// <param name="language">指定当前使用的语言名称【为空时不改变LanguageName】</param>
	public static LanguageTranslate Instance(Context Context,String language) throws Exception {

		// The first call always creates the instance in tolerant mode; later calls keep the
		// current mode and skip the change when language is empty.
		if (languageTranslate == null)
			languageTranslate = new LanguageTranslate(true, Context,language);
		else if (!language.isEmpty()) languageTranslate.setLanguageName(language);
		return languageTranslate;
	}

	public static LanguageTranslate Instance(boolean noException,Context Context,String language) throws Exception {

		// Unlike the other overload, later calls overwrite the mode and pass language on even when
		// it is empty.
		if (languageTranslate == null)
			languageTranslate = new LanguageTranslate(noException, Context,language);
		else{
			languageTranslate.noException=noException;
			languageTranslate.setLanguageName(language);
		}
		return languageTranslate;
	}
	private LanguageTranslate(boolean noException,Context Context,String language) throws Exception {
		this.noException = noException;
		context=Context;
		// An empty name falls back to "ntv"; since _languagename starts as "", this set always
		// triggers the first load.
		setLanguageName((language.isEmpty()) ? LanguagePublic.LangName: language);
	}

	/// <summary>
	/// 获取指定窗口的控件字典
	/// </summary>
	/// <param name="module">组件Module名称</param>
	/// <param name="form">窗口Name</param>
	public Hashtable<String, LanguageModel> LanguageTranslateControls(String module, String form) throws Exception
	{
		try
		{
			return GetLanguageDict(module, form, LanguageType.Control).LanguageModels;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	public Hashtable<String, LanguageModel> DefaultLanguageTranslateControls(String module, String form)throws Exception{
		try
		{
			// The asset is parsed and the default caches are created once, on the first call.
			if (temp_XDocumentLanguage == null) {
				temp_ControlsLanguageDicts = new Hashtable<String, LanguageDict>();
				temp_InformationsLanguageDicts = new  Hashtable<String, LanguageDict>();
				SAXReader reader = new SAXReader();
				temp_XDocumentLanguage = reader.read(context.getResources().getAssets().open(LanguagePublic.LangName + LanguagePublic.FileSuffix));
			}
			LanguageDict languageDict = DefaultGetLanguageDict(module, form, LanguageType.Control);
			return (languageDict != null) ? languageDict.LanguageModels : new Hashtable<String, LanguageModel>();
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	/**
	 * 获取信息翻译
	 * @param module 组件 Module名称
	 * @param informationName 信息Name
	 * @return 翻译后的结果
	 * @throws Exception
	 */
	public String LanguageTranslateInfo(String module, String informationName, String defaultValue) throws Exception
	{
		try
		{
			// Looks in the current language first, then in the bundled default, then returns
			// defaultValue. The default step finds nothing until DefaultLanguageTranslateControls
			// has run once, because its caches are still null.
			LanguageDict languageDict = GetLanguageDict(module, "",LanguageType.Information);
			if (languageDict.LanguageModels.containsKey(informationName)) {
				return languageDict.LanguageModels.get(informationName).TextValue;
			}

			languageDict = DefaultGetLanguageDict(module, "", LanguageType.Information);
			if (languageDict != null && languageDict.LanguageModels.containsKey(informationName)) {
				return languageDict.LanguageModels.get(informationName).TextValue;
			}

			return defaultValue;
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	public static String GetLanguagePathAndName(String languageName) {
		// E.g. "de-DE" gives "language/de-DE.cel".
		return "language/" + languageName
				+ LanguagePublic.FileSuffix;
	}
	private void OnLanguageNameChanged()throws Exception{
		try {
			InformationsLanguageDicts = new Hashtable<String, LanguageDict>();
			ControlsLanguageDicts = new Hashtable<String, LanguageDict>();
			XDocumentLanguage = null;

			// "System", in any letter case, is replaced by the device locale as language-country,
			// e.g. "en" and "US" give "en-US".
			String lang = _languagename;
			if(_languagename.equalsIgnoreCase("System"))
			{
				// use SystemLanguage
                Locale systemLocale =  context.getResources().getConfiguration().locale;
				String language = systemLocale.getLanguage();
                lang=language+"-"+systemLocale.getCountry();
            }

			String pathgaz=context.getDir("userdata", Context.MODE_PRIVATE).getAbsolutePath()+"/language";
			String path=pathgaz+ "/" + lang + LanguagePublic.FileSuffix;
			File filelanguage = new File(path);
			try {
				// 语言改变时重新读取相应语言配置文件,如果不存在时，使用默认语言
				SAXReader reader = new SAXReader();
				// The fallbacks apply only in tolerant mode and only when the file is missing;
				// otherwise the file is read directly, and a missing or malformed file throws.
				if (noException && !filelanguage.exists()) {
					String enpathgaz= pathgaz+ "/en-US" + LanguagePublic.FileSuffix;
					File filelanguageen= new File(enpathgaz);
					if (noException && filelanguageen.exists()) {
						XDocumentLanguage = reader.read(filelanguageen);
					} else {
						XDocumentLanguage = reader.read(context.getResources().getAssets().open(LanguagePublic.LangName + LanguagePublic.FileSuffix));
					}
				} else {
					XDocumentLanguage = reader.read(filelanguage);
				}
			} catch (Exception e) {
				throw e;
			} finally {
				// Runs even when reading failed; with no document or no fontname attribute the
				// font becomes "Arial".
				_font = (XDocumentLanguage != null && XDocumentLanguage
						.getRootElement().attribute(LanguagePublic.FontName) != null)
						 ? XDocumentLanguage.getRootElement()
								.attributeValue(LanguagePublic.FontName)
						: LanguagePublic.LangDefaultFont;
			}
		} catch (Exception e) {
			// Strict mode clears the name so that the same name can be set again and retried.
			// Tolerant mode swallows the error and leaves XDocumentLanguage null, so lookups find
			// nothing.
			if (!noException) {
				_languagename = "";
				throw e;
			} else {
				noException = false;
			}
		}
	}
	private	LanguageDict GetLanguageDict(String module, String form,
										 LanguageType languageType) throws Exception
	{
		try
		{
			LanguageDict languageDict ;
			if (languageType == LanguageType.Control)
			{
				// Control dictionaries are cached by "module.form", e.g. "Main.Setup"; information
				// dictionaries are cached by module alone.
				String key = module + "." + form;
				if (ControlsLanguageDicts.containsKey(key)) {
					languageDict = ControlsLanguageDicts.get(key);
				} else {
					languageDict = LanguageReader.CreateLanguageDict(XDocumentLanguage, module,form);
					ControlsLanguageDicts.put(key, languageDict);
				}
			}
			else
			{
				if (InformationsLanguageDicts.containsKey(module)) {
					languageDict = InformationsLanguageDicts.get(module);
				} else {
					languageDict = LanguageReader.CreateLanguageDict(XDocumentLanguage, module);
					InformationsLanguageDicts.put(module, languageDict);
				}
			}
			return languageDict;
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	/**
	 * Uses the same caching as GetLanguageDict but over the bundled asset, and returns null while
	 * the default caches are unset.
	 */
	private LanguageDict DefaultGetLanguageDict(String module, String form,	LanguageType languageType) throws Exception
	{
		try
		{
            LanguageDict languageDict = null;

            if (languageType == LanguageType.Control)
            {
                String key = module + "." + form;
				if (temp_ControlsLanguageDicts == null) return null;
                if (temp_ControlsLanguageDicts.containsKey(key)) {
                    languageDict = temp_ControlsLanguageDicts.get(key);
                } else {
                    languageDict = LanguageReader.CreateLanguageDict( temp_XDocumentLanguage, module, form);
					temp_ControlsLanguageDicts.put(key, languageDict);
                }
            }
            else
            {
				if (temp_InformationsLanguageDicts == null) return null;
                if (temp_InformationsLanguageDicts.containsKey(module)) {
                    languageDict = temp_InformationsLanguageDicts.get(module);
                } else {
                    languageDict = LanguageReader.CreateLanguageDict(temp_XDocumentLanguage, module);
					temp_InformationsLanguageDicts.put(module, languageDict);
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
