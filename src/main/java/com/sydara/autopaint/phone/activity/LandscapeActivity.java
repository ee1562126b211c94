/*
 * Shows a print preview for a formula label over a blank layout: the label data arrives as JSON in
 * the "print_data_json" intent extra, Gson turns it into LabelAttributes, and a PrintPreviewDialog
 * shows it.
 */
package com.sydara.autopaint.phone.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.enums.LabelFunctionType;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.widget.PrintPreviewDialog;

public class LandscapeActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = "LandscapeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_translate);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Only a dialog that is still showing is dismissed before the activity goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void initView(){
        printFormulaLabel();
    }

    PrintPreviewDialog dialog;
    public void printFormulaLabel() {
        String printData = getIntent().getStringExtra("print_data_json");
        // If the extra is missing, Gson returns null here, and that null is passed to the dialog.
        LabelAttributes attributes = new Gson().fromJson(printData, LabelAttributes.class);

        if (dialog != null) {
            dialog=null;
        }

        try {
            // Construction and show are both inside the try, so a failure in either goes to
            // ExceptionAnalysis with "printFormulaLabel()" as its context, and no preview is
            // shown.
            dialog = new PrintPreviewDialog(this,
                    this, LabelFunctionType.FormulaDetail, attributes, "1", "L", 0);
            dialog.show();
        } catch (Exception e) {
            ExceptionAnalysis.ShowException(e, this, "printFormulaLabel()");
        }
    }

}
