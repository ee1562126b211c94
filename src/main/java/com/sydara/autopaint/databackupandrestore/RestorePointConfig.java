/*
 * Keeps a list of restore points in an XML file kept in a folder under external storage, and
 * deletes the backup files that drop out of that list. GetAllRestorePoint reads the file through
 * ReadXDocument and turns each entry into a RestorePoint. AddRestorePoint and DeleteRestorePoint
 * each load that list, change it, delete the affected backup file from the same folder, and then
 * rewrite the whole file through WriteXDocument. The folder path passed to each public method is
 * relative to the external storage root.
 */
package com.sydara.autopaint.databackupandrestore;

import android.os.Environment;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.common.MyLinq;
import com.sydara.autopaint.model.RestorePoint;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import propel.core.functional.Predicates;

class RestorePointConfig {
    private static final String MethodClassName = "RestorePointConfig";

    /**
     * Joined to the caller's folder, so the index file sits beside the backup files it lists.
     */
    private static final String RestorePointConfigName = "restorepointconfig.xml";

    private static final String RestorePointsNoteName = "RestorePoints";
    /**
     * Name of each entry element; each entry holds the four child elements named by the constants
     * below.
     */
    private static final String RestorePointNoteName = "RestorePoint";

    private static final String RestorePointName = "RestorePointName";
    private static final String Version = "Version";
    private static final String Description = "Description";
    private static final String CreateDateTime = "CreateDateTime";

    /**
     * Returns entries in document order and never returns null. A missing or unparsable file
     * yields an empty list, because ReadXDocument then returns a bare root.
     */
    public static List<RestorePoint> GetAllRestorePoint(final String path) {
        final String MethodName = "GetAllRestorePoint";
        List<RestorePoint> restorePoints = new ArrayList<RestorePoint>();
        try {
            Element root = RestorePointConfig.ReadXDocument(path + "/" + RestorePointConfigName).getRootElement();
            List<Element> restorePointList = root.elements(RestorePointNoteName);
            for (Element restore : restorePointList) {
                try {
                    RestorePoint restorePoint = new RestorePoint();
                    restorePoint.RestorePointName = restore.elementText(RestorePointName);
                    restorePoint.Version = restore.elementText(Version);
                    restorePoint.Description = restore.elementText(Description);
                    // The date text must match the English format that WriteXDocument produces; if
                    // this conversion throws, only this entry is logged and skipped.
                    restorePoint.CreateDateTime = LanguageLocal.ConvertStringToDateTimeWithEn(restore.elementText(CreateDateTime));
                    restorePoints.add(restorePoint);
                } catch (Exception entryEx) {
                    Utility.WriteLog(MethodClassName, MethodName, entryEx);
                }
            }
        } catch (Exception ex) {
            Utility.WriteLog(MethodClassName, MethodName, ex);
        }
        return restorePoints;
    }

    /**
     * Inserts the new point at index 0, then trims from the end until at most count entries
     * remain. Example: with count 3 and stored [A,B,C], the list becomes [N,A,B,C], C's backup
     * file is deleted, and [N,A,B] is written. A count of 0 or less removes every entry, including
     * the new one.
     */
    public static void AddRestorePoint(final RestorePoint restorePoint, final String Path, final int count) throws IOException {
        List<RestorePoint> restorePoints = RestorePointConfig.GetAllRestorePoint(Path);
        restorePoints.add(0, restorePoint);
        while (restorePoints.size() > count) {
            RestorePoint point = restorePoints.get(restorePoints.size() - 1);
            // The backup file is named by RestorePointName in the same folder; the result of
            // delete is not checked.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Path + "/" + point.RestorePointName);
            file.delete();
            restorePoints.remove(restorePoints.size() - 1);
        }
        RestorePointConfig.WriteXDocument(Path + "/" + RestorePointConfigName, restorePoints);
    }

    /**
     * Removes the first entry whose name matches exactly (case-sensitive), along with its backup
     * file. If nothing matches, neither the file nor the index is touched.
     */
    public static void DeleteRestorePoint(final String restorePOintName, final String path) throws IOException {
        List<RestorePoint> restorePoints = RestorePointConfig.GetAllRestorePoint(path);
        RestorePoint point = MyLinq.First(restorePoints, new Predicates.Predicate1<RestorePoint>() {
            @Override
            public boolean evaluate(RestorePoint p) {
                return p.RestorePointName.equals(restorePOintName);
            }
        });
        if (point != null) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path + "/" + point.RestorePointName);
            file.delete();
            restorePoints.remove(point);
            RestorePointConfig.WriteXDocument(path + "/" + RestorePointConfigName, restorePoints);
        }
    }

    /**
     * Resolves the path against the external storage root. If reading or parsing fails for any
     * reason, the error is logged and a new document with an empty RestorePoints root is returned,
     * so callers always get a root element.
     */
    private static Document ReadXDocument(final String xml) {
        final String MethodName = "ReadXDocument(String xmlName)";
        org.dom4j.io.SAXReader sr = new org.dom4j.io.SAXReader();
        // external entities resolve to nothing
        sr.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        Document xd;
        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + xml);
            xd = sr.read(file);
        } catch (Exception ex) {
            Utility.WriteLog(MethodClassName, MethodName, ex);
            xd = DocumentHelper.createDocument();
            xd.addElement(RestorePointsNoteName);
        }
        return xd;
    }

    /**
     * Builds a new document from the list and overwrites the file, so the list becomes the whole
     * stored content. The date is written in the short English form that GetAllRestorePoint parses
     * back.
     */
    private static void WriteXDocument(final String xml, final List<RestorePoint> l) throws IOException {
        Document xd = DocumentHelper.createDocument();
        Element root = xd.addElement(RestorePointsNoteName);
        for (RestorePoint point : l) {
            Element rp = root.addElement(RestorePointNoteName);
            rp.addElement(RestorePointName).setText(point.RestorePointName);
            rp.addElement(Version).setText(point.Version);
            rp.addElement(Description).setText(point.Description);
            rp.addElement(CreateDateTime).setText(LanguageLocal.ConvertDateTimeToShortStringWithEn(point.CreateDateTime));
        }
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + xml);
        if (!file.exists()) {
            // Creates missing parent folders so that the FileWriter below can create the file.
            file.getParentFile().mkdirs();
        }
        FileWriter fileWriter = new FileWriter(file);
        try {
            XMLWriter xmlWriter = new XMLWriter(fileWriter);
            xmlWriter.write(xd);
            xmlWriter.close();
        } finally {
            fileWriter.close();
        }
    }
}
