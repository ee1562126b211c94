/*
 * Hosts a CustomFormulaFragment in the fl_fragment container under a translated "Custom formula"
 * title with a back button. Of the three toolbar icons, only iv_right03 is shown. The FormulaType
 * extra from the starting intent is stored in a field, and the click listener is left empty.
 */
package com.sydara.autopaint.phone.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.fragment.CustomFormulaFragment;
import com.sydara.autopaint.phone.ui.yatu.R;

public class QueryCustomFormulaActivity extends BaseActivity implements View.OnClickListener{

    private static String TAG = "QueryCustomFormulaActivity";

    private String FormulaType= "4";

    private String title="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_customformula);

        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // If the intent carries no "FormulaType" extra, getStringExtra returns null, which
        // replaces the "4" set at the field.
        FormulaType = getIntent().getStringExtra("FormulaType");

        //Toolbar
        setSupportActionBar(initToolbar());
        title=UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_custom_search", "Custom formula");
        setTitleName(title);
        setTitleBack(true,0);

        View iv_right02=findViewById(R.id.iv_right02);
        iv_right02.setVisibility(View.GONE);

        View iv_right01=findViewById(R.id.iv_right01);
        iv_right01.setVisibility(View.GONE);

        View iv_right03=findViewById(R.id.iv_right03);
        iv_right03.setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        //开始一个事物
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment fl_fragment already holds before adding the new
        // instance.
        transaction.replace(R.id.fl_fragment, new CustomFormulaFragment());

        transaction.commit();
    }

    @Override
    public void onClick(View v) {

    }

}
