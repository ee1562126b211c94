/*
 * Finds the default label name for a function type through
 * com.sydara.autopaint.config.LabelSetting, then opens the matching ".lbl" template with
 * LabelReader in the app's configured language. getLabelDict returns the parsed template.
 * getPreviewBitmap instead passes that template to LabelInstanceManger.showLabel and returns the
 * bitmap it produces. Both return null when no default label is configured, when PrintServiceApp
 * has no instance, or when the reader cannot be built. The static helpers turn a template's page
 * size and gap into millimeters.
 */
package com.sydara.autopaint.phone.print;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sydara.autopaint.enums.LabelFunctionType;
import com.sydara.autopaint.label.LabelReader;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;

public class LabelDataDictionary {

    /**
     * The first try block covers only the name lookup and the service check, and it returns null
     * without reporting anything. The second block reports read failures through ExceptionAnalysis
     * before returning null.
     */
    public static LabelTemplate getLabelDict(Context context, Activity activity, LabelFunctionType type,
                                             LabelAttributes display,
                                             LabelAttributes print,
                                             String extraAttributes) {
        String labelName;
        try {
            labelName = com.sydara.autopaint.config.LabelSetting.Instance(context).GetDefaultLabels(type.name().toString());
            // A null or empty name means the settings hold no default for this type, so there is
            // no template to load.
            if (labelName == null || labelName.equals(""))
                return null;
            if (PrintServiceApp.getPrintServiceApp() == null) {
                return null;
            }
        } catch (Exception ex) {
            return null;
        }
        try {
            LabelReader reader = null;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(208, 150);
            RelativeLayout labelContainer = new RelativeLayout(context);
            labelContainer.setLayoutParams(lp);
            labelContainer.setVisibility(View.VISIBLE);
            labelContainer.draw(new Canvas());
            try {
                // The file name is the label name plus ".lbl", so "Detail" opens "Detail.lbl". If
                // the constructor fails, the error is swallowed, reader stays null and the method
                // returns null.
                reader = new LabelReader(context, labelName + ".lbl", UICommUtility.GetAppSetting(context).getGeneral_App_Language());
            } catch (Exception e) {
            }
            if (reader == null)
                return null;

            return reader.ReadLabel();
        } catch (Exception ex) {
            try {
                // A failure while reporting is also ignored, so the method still falls through to
                // null.
                ExceptionAnalysis.ShowException(ex, context, "mTemplageSpinner)");
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Returns whatever the settings lookup gives, which may be null. The empty string comes back
     * only after a lookup exception has been reported.
     */
    public static String getLabelName(Context context, Activity activity, LabelFunctionType type) {
        try {
          return com.sydara.autopaint.config.LabelSetting.Instance(context).GetDefaultLabels(type.name().toString());
        } catch (Exception ex) {
            ExceptionAnalysis.ShowException(ex, context, "mTemplageSpinner)");
        }
        return "";
    }

    /**
     * Follows the same lookup and reader steps as getLabelDict. An exception in the outer block
     * returns null silently. A rendering failure is reported first.
     */
    public static Bitmap getPreviewBitmap(Context context, Activity activity, LabelFunctionType type,
                                          LabelAttributes display,
                                          LabelAttributes print, String extraAttributes) {
        try {
            String labelName = com.sydara.autopaint.config.LabelSetting.Instance(context).GetDefaultLabels(type.name().toString());
            if (labelName == null || labelName.equals(""))
                return null;
            if (PrintServiceApp.getPrintServiceApp() == null) {
                return null;
            }
            LabelReader reader = null;

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(208, 150);
                // Unlike getLabelDict, here the 208x150 container is the target that showLabel
                // renders the template into.
                RelativeLayout labelContainer = new RelativeLayout(context);
                labelContainer.setLayoutParams(lp);
                labelContainer.setVisibility(View.VISIBLE);
                labelContainer.draw(new Canvas());
                try {
                    reader = new LabelReader(context, labelName + ".lbl", UICommUtility.GetAppSetting(context).getGeneral_App_Language());
                } catch (Exception e) {
                }
                if (reader == null)
                    return null;

                // Only the display attributes and extraAttributes reach the renderer. The print
                // attributes play no part in the preview.
                LabelInstanceManger.showLabel(context, labelContainer, reader.ReadLabel(), labelName, display, extraAttributes);
            } catch (Exception ex) {
                ExceptionAnalysis.ShowException(ex, context, "mTemplageSpinner)");
                return null;
            }
            // getLayoutBitmap takes no container, so it reads what LabelInstanceManger kept from
            // the showLabel call above. The two calls must stay in this order.
            return LabelInstanceManger.getLayoutBitmap(true);
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Units other than exactly "Millimeter" or "Inch" keep the 30 by 50 fallback. Inch sizes are
     * scaled by 25.4 and truncated: a 2 by 1.5 inch label gives 50.8 and 38.1, which become 50 and
     * 38. A null template or Unit throws.
     */
    public static int getPageWidthOrHeight(boolean width, LabelTemplate template) {

        int pageWidth = 30;
        int pageHeight = 50;
        if (template.Unit.equals("Millimeter")) {
            pageWidth = (int) template.Width;
            pageHeight = (int) template.Height;
        }
        if (template.Unit.equals("Inch")) {
            pageWidth = (int) (template.Width * 25.4);
            pageHeight = (int) (template.Height * 25.4);
        }

        return width ? pageWidth : pageHeight;

    }

    /**
     * Pixels count at 96 per inch, and every unit except "Millimeter" and "Pixel" is treated as
     * inches. For example, a gap of 0.1 gives (int) 2.54 = 2.
     */
    public static int getTemplateGap(LabelTemplate template) {
        // In pixels, a gap of 96 gives 96 * 0.2645833 = 25.4, which truncates to 25. A millimeter
        // gap is only truncated.
        return (int) (template.Unit.equals("Millimeter") ? template.Gap
                : template.Unit.equals("Pixel") ? template.Gap * 0.26458333333333334 : template.Gap * 25.4);
    }

}
