/*
 * Static helpers that read device facts and manage language and image resource files kept under
 * the app's private "userdata" directory. The language checks list the file base names in
 * userdata/language through getFilesAllName and compare them with a code such as "en-US". Two
 * converters map between codes and display names in both directions. copyFilesFromAssets seeds a
 * directory with the bundled zh-CN.cel asset, and isLocalImageSExist checks
 * userdata/images/replace for three named images. No state is shared between calls, and every
 * method is static except getLanguageFile.
 */
package com.sydara.autopaint.phone.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述：android 中获取手机系统信息工具类
 */
public class SystemPhoneUtils {


    //获取系统语言
    public static String getSystemLanguage(Context context) {
        // Joins language and country with a hyphen, so a zh_CN locale gives "zh-CN"; a locale with
        // no country gives a trailing hyphen, as in "en-".
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    //得到系统所支持的语言类型
    public static Locale[] getSystemLanguageList() {
        // These are all locales the runtime supports, not only those the app has resource files
        // for.
        return Locale.getAvailableLocales();
    }


    //获得手机的版本
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * 获得手机的机型
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }


    /**
     * 获得手机的品牌 如三星
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }


    /**
     * 获得手机的IMEI（国际移动设备标识,是区别移动电话设备的标志）
     */
    public static String getIMEI(Context ctx) {
        // getSystemService can return null, and in that case the method returns null rather than
        // an identifier.
        TelephonyManager tm = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getDeviceId();
        }
        return null;
    }

    /**
     * 根据语言code，获取语言定义
     */
    public static String getLanguageNameFromeCode(String code) {
        // A null code is treated as empty and matches no branch, so it returns ""; any code not
        // listed comes back unchanged, e.g. "nl-NL" returns "nl-NL".
        if (code == null) {
            code = "";
        }
        //简体
        if ("zh-CN".equals(code)) {
            code = "中文简体";
        } else if ("zh-TW".equals(code)) {
            code = "中文繁體(台灣)";
        } else if ("zh-HK".equals(code)) {
            code = "中文繁體(香港)";
        } else if ("ru-RU".equals(code)) {
            code = "Русский";//Russian
        } else if ("vi-VN".equals(code)) {
            code = "tiếng việt";
        } else if ("en-US".equals(code)) {
            code = "English";
        } else if ("fr-FR".equals(code)) {
            code = "Français";//French
        } else if ("de-DE".equals(code)) {
            code = "Deutsch";//German
        } else if ("it-IT".equals(code)) {
            code = "Italiano";//Italian
        } else if ("pt-PT".equals(code)) {
            code = "Protuguês";//Portuguese
        } else if ("es-ES".equals(code)) {
            code = "Español";//Spanish
        } else if ("ja-JP".equals(code)) {
            code = "日本語の言語";//Japanese
        } else if ("ko-KR".equals(code)) {
            code = "한국의";//Korean
        } else if ("tl-PH".equals(code)) {
            code = "Tagalog";
        } else if ("af-ZA".equals(code)) {
            code = "Afrikaans";
        }
        return code;
    }

    /**
     * 根据语言语言定义获取语言code
     */
    public static String getCodeFromeLanguageName(String language) {
        // This is the inverse of getLanguageNameFromeCode, and the names must be spelled exactly
        // as there for a round trip; an unknown name is returned unchanged.
        if (language == null) {
            language = "";
        }
        if ("中文简体".equals(language)) {
            language = "zh-CN";
        } else if ("中文繁體(台灣)".equals(language)) {
            language = "zh-TW";
        } else if ("中文繁體(香港)".equals(language)) {
            language = "zh-HK";
        } else if ("Русский".equals(language)) {
            language = "ru-RU";
        } else if ("tiếng việt".equals(language)) {
            language = "vi-VN";
        } else if ("English".equals(language)) {
            language = "en-US";
        } else if ("Français".equals(language)) {
            language = "fr-FR";
        } else if ("Deutsch".equals(language)) {
            language = "de-DE";
        } else if ("Italiano".equals(language)) {
            language = "it-IT";
        } else if ("Protuguês".equals(language)) {
            language = "pt-PT";
        } else if ("Español".equals(language)) {
            language = "es-ES";
        } else if ("日本語の言語".equals(language)) {
            language = "ja-JP";
        } else if ("한국의".equals(language)) {
            language = "ko-KR";
        } else if ("Tagalog".equals(language)) {
            language = "tl-PH";
        } else if ("Afrikaans".equals(language)) {
            language = "af-ZA";
        }
        return language;
    }

    /**
     * 判断当前的APP是否包含该语言资源
     */
    public static Boolean isLocalLanguageExist(Context context, String localLanguage) {
        Boolean languageExist = false;
        List<String> list = new ArrayList<String>();
        // getDir returns the private "userdata" directory, creating it if needed; language files
        // sit in its "language" subfolder.
        File fileDir = context.getDir("userdata", Context.MODE_PRIVATE);
        String pathStr = fileDir.getAbsolutePath() + "/language";
        // A null list means the folder is missing or unreadable, and the method reports false.
        list = getFilesAllName(pathStr);
        if (list == null)
            return languageExist;

        for (int i = 0; i < list.size(); i++) {
            // Entries are base names without their extension, so a file "fr-FR.cel" matches
            // "fr-FR"; localLanguage must be non-null.
            if (localLanguage.equals(list.get(i))) {
                languageExist = true;
                break;
            }
        }
        return languageExist;
    }

    /**
     * 判断当前的语言资源，是否需要根据用户需要进行替换
     */
    public static String isLocalLanguageExist1(Context context, String localLanguage) {
        // Returns an exact match if one exists, otherwise the first file sharing the first two
        // letters, otherwise the input unchanged.
        String Language = localLanguage;
        List<String> list = new ArrayList<String>();
        File fileDir = context.getDir("userdata", Context.MODE_PRIVATE);
        String pathStr = fileDir.getAbsolutePath() + "/language";
        list = getFilesAllName(pathStr);//获得包含的所有资源
        if (list == null)
            return Language;

        /**
         * 完整匹配查看是否包含
         */
        for (int i = 0; i < list.size(); i++) {
            if (localLanguage.equals(list.get(i))) {
                Language = localLanguage;
                return Language;
            }
        }

        /**
         * 模糊匹配资源，获得匹配资源的第一个
         */
        for (int i = 0; i < list.size(); i++) {
            // Example: files "zh-CN" and "en-US" with a request for "zh-TW" have no exact match,
            // but "zh-TW" starts with "zh", so "zh-CN" is chosen. Which file wins depends on
            // listFiles order, and every base name needs at least two characters for substring to
            // work.
            if (localLanguage.startsWith(list.get(i).substring(0, 2))) {
                Language = list.get(i);
                break;
            }
        }
        return Language;
    }


    /**
     * Known codes come back as they are; any other code falls back to a default region for its
     * language, and anything else gives "en-US". For example, "zh-SG" gives "zh-CN", and "pt-PT"
     * gives "en-US" because Portuguese has no branch here. systemLanguage must be non-null to
     * reach startsWith.
     */
    public String getLanguageFile(String systemLanguage) {
        String languageFile = "";
        //简体
        if ("zh-CN".equals(systemLanguage)) {
            languageFile = "zh-CN";
            return languageFile;
        } else if ("zh-TW".equals(systemLanguage)) {
            return "zh-TW";
        } else if ("zh-HK".equals(systemLanguage)) {
            return "zh-HK";
        } else if ("ru-RU".equals(systemLanguage)) {
            return "ru-RU";
        } else if ("vi-VN".equals(systemLanguage)) {
            return "vi-VN";
        } else if ("en-US".equals(systemLanguage)) {
            return "en-US";
        } else if ("fr-FR".equals(systemLanguage)) {
            return "fr-FR";
        } else if ("de-DE".equals(systemLanguage)) {
            return "de-DE";
        } else if ("it-IT".equals(systemLanguage)) {
            return "it-IT";
        } else if ("ja-JP".equals(systemLanguage)) {
            return "ja-JP";
        } else if ("ko-KR".equals(systemLanguage)) {
            return "ko-KR";
        } else {
            if (systemLanguage.startsWith("zh-")) {
                return "zh-CN";
            } else if (systemLanguage.startsWith("ru-")) {
                return "ru-RU";
            } else if (systemLanguage.startsWith("vi-")) {
                return "vi-VN";
            } else if (systemLanguage.startsWith("en-")) {
                return "en-US";
            } else if (systemLanguage.startsWith("fr-")) {
                return "fr-FR";
            } else if (systemLanguage.startsWith("de-")) {
                return "de-DE";
            } else if (systemLanguage.startsWith("it-")) {
                return "it-IT";
            } else if (systemLanguage.startsWith("ja-")) {
                return "ja-JP";
            } else if (systemLanguage.startsWith("ko-")) {
                return "ko-KR";
            } else {
                return "en-US";
            }
        }
    }

    //获取当前文件夹下所有文件名称（不含扩展名）
    public static List<String> getFilesAllName(String path) {
        // listFiles returns null when the path is not a directory or cannot be read; that null is
        // passed on so callers can tell it apart from an empty folder.
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        List<String> s = new ArrayList<String>();
        int dotPos;
        for (int i = 0; i < files.length; i++) {
            dotPos = files[i].getName().lastIndexOf(".");
            // Only names containing a dot are kept, cut at the last dot, so "a.b.cel" gives "a.b"
            // and ".hidden" gives ""; folders with a dot in their name are included too.
            if (dotPos > -1 && dotPos < (files[i].getName().length())) {
                s.add(files[i].getName().substring(0, dotPos));
            }
        }
        return s;
    }

    //复制文件方法
    public static Boolean copyFilesFromAssets(Context context, String pathStr) {
        // pathStr is joined with no separator, so it must end with one, e.g. ".../language/" gives
        // ".../language/zh-CN.cel".
        File file = new File(pathStr + "zh-CN.cel");
        Boolean languageExist = false;
        if (file.exists())//文件已经存在不需要重新复制
        {
            return true;
        }
        File files = new File(pathStr);
        Log.e("test", "pathStr=" + files);
        // mkdir creates only the last level, so the parent must already exist; its result is not
        // checked, and a failure shows up as an IOException below.
        files.mkdir();
        // try-with-resources closes both streams even when the copy fails; the explicit close
        // calls inside run first and do no harm.
        try (InputStream is = context.getAssets().open("zh-CN.cel");
             FileOutputStream fos = new FileOutputStream(file)) {
            Log.e("test", "" + is);
            Log.e("test", "fos=" + fos);
            Log.e("test", "jhPath=" + file);
            byte[] buffer = new byte[1024];
            int count = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            is.close();
            languageExist = true;
        } catch (IOException e) {
            // Deleting the partial file matters, because otherwise the exists check at the top
            // would return true on the next call and the copy would never be retried.
            file.delete();
            languageExist = false;
        }

        return languageExist;
    }

    /**
     * 判断本地图片是否存在
     */
    public static Boolean isLocalImageSExist(Context context) {
        Boolean imagesExist = false;
        List<String> list = new ArrayList<String>();
        File fileDir = context.getDir("userdata", Context.MODE_PRIVATE);
        String pathStr = fileDir.getAbsolutePath() + "/images/replace";
        list = getFilesAllName(pathStr);
        if (list == null)
            return imagesExist;
        // Counts down from 3, once for each wanted base name found, and succeeds at zero. Each
        // matching entry counts, so "logo.png" and "logo.jpg" count twice.
        int imagesNum = 3;
        for (int i = 0; i < list.size(); i++) {


            if ("icon_bg_login".equals(list.get(i))) {
                imagesNum--;
            } else if ("logo".equals(list.get(i))) {
                imagesNum--;
            } else if ("slide_header_bg".equals(list.get(i))) {
                imagesNum--;
            }

            if (imagesNum == 0) {
                imagesExist = true;
                break;
            }
        }
        return imagesExist;
    }


    /**
     * 取得文件大小，文件不存在时创建该文件
     *
     * @throws Exception
     */
    public static long getFileSize(File f) throws Exception {
        // The size comes from available(), which for a regular file gives the bytes that remain to
        // be read. A missing file is created empty and 0 is returned, and createNewFile throws if
        // the parent folder does not exist.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        } else {
            f.createNewFile();
        }
        return size;
    }

    /**
     * 复制整个文件夹内容
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFolder(String oldPath, String newPath) {
        // mkdirs creates the whole target chain. If oldPath is not a directory, list() returns
        // null, and the resulting exception is caught below, so the method only prints.
        try {
            (new File(newPath)).mkdirs(); //如果文件夹不存在 则建立新文件夹
            File oldDir = new File(oldPath);
            String[] file = oldDir.list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                // Adds a separator only when oldPath lacks one; the recursive call below always
                // joins with "/".
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }

                // FileOutputStream overwrites a target file that already exists, copying in 5 KB
                // chunks.
                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = new FileOutputStream(newPath + "/" +
                            temp.getName().toString());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                if (temp.isDirectory()) {//如果是子文件夹
                    // Recurses once for each level of subfolder, so the depth of the source tree
                    // sets the depth of the recursion.
                    copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]);
                }
            }
        } catch (Exception e) {
            // Any failure stops the copy at that point, and files already copied stay in place.
            System.out.println("复制整个文件夹内容操作出错");
            e.printStackTrace();

        }

    }

    //判断文件是否存在
    public static boolean isExists(String path) {
        // Returns true for both files and directories.
        File file = new File(path);
        return file.exists();
    }
}
