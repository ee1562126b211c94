/*
 * Shows the advanced formula screen by placing a new AdvanceFormulaFragment into the fl_fragment
 * container of the custom-formula layout. It reads the FormulaType extra, sets a fixed title with
 * a back button, and hides the three right-hand toolbar icons before committing the fragment.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydara.autopaint.phone.fragment.AdvanceFormulaFragment;
import com.sydara.autopaint.phone.ui.yatu.R;

public class AdvanceFormulaActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = "QueryCustomFormulaActivity";

    /**
     * The default "4" is overwritten in initView by the FormulaType extra, which is null when the
     * extra is missing.
     */
    private String FormulaType = "4";
    private String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_customformula);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        Intent intent = getIntent();
        FormulaType = intent.getStringExtra("FormulaType");
        setSupportActionBar(initToolbar());
        title = "\ufffd\u07fc\ufffd\ufffd\ufffd\u046f";
        setTitleName("\ufffd\u07fc\ufffd\ufffd\ufffd\u046f");
        setTitleBack(true, 0);
        findViewById(R.id.iv_right02).setVisibility(View.GONE);
        findViewById(R.id.iv_right01).setVisibility(View.GONE);
        findViewById(R.id.iv_right03).setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        AdvanceFormulaFragment advanceFormulaFragment = new AdvanceFormulaFragment();
        // replace swaps out whatever fragment is already in the container, so it holds this single
        // fragment after the commit.
        fragmentTransaction.replace(R.id.fl_fragment, advanceFormulaFragment);
        fragmentTransaction.commit();
    }
}
