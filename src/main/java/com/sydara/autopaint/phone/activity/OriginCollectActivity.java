/*
 * Runs a two-tab screen whose tab headers swap two fragments in and out of the single
 * frame_collect_content container. onClick recolors the tab headers, switches the fragment and
 * then records the new currTabPosition. The collect fragment is created when the screen opens. The
 * list fragment is created the first time its tab is tapped. After that, both are kept and
 * switched with hide/show rather than re-created. Each fragment is added under its tag, so that
 * after the activity is re-created onCreate can pick up the instances the fragment manager
 * restored before initView runs.
 */
package com.sydara.autopaint.phone.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.fragment.TopazCollectFragment;
import com.sydara.autopaint.phone.fragment.TopazListFragment;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.HashMap;

public class OriginCollectActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout rl_click_origin_collect;
    public RelativeLayout rl_click_origin_query;
    public TextView tv_origin_collect;
    public TextView tv_origin_query;
    public View line_origin_collect;
    public View line_origin_query;
    public TopazCollectFragment collectFragment;
    public TopazListFragment listFragment;
    /**
     * Starts at 0 to match initView, which selects the collect tab. After re-creation it is 0
     * again, and initFragment1 shows the collect fragment and hides a restored list fragment, so
     * the field and the screen agree.
     */
    public int currTabPosition = 0;    //0,1

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_origin_collect);

        // Finds the fragments the fragment manager restored under the tags "TopazCollectFragment"
        // and "TopazListFragment". Because collectFragment is then non-null, initFragment1 shows
        // that instance instead of adding a second one on top.
        if (savedInstanceState != null) {
            collectFragment = (TopazCollectFragment) getSupportFragmentManager().findFragmentByTag("TopazCollectFragment");
            listFragment = (TopazListFragment) getSupportFragmentManager().findFragmentByTag("TopazListFragment");

        }

        // A failure while building the toolbar or its translated title only prints the stack
        // trace, so initView and initLanguage still run.
        try {
            //Toolbar
            setSupportActionBar(initToolbar());
            setTitleName(UICommUtility.getTranslateControlValue("OriginCarUploadFunction","Lbl_origin_car_upload","Origin Collect"));
            setTitleBack(true, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        initView();

        //multiLanguagePart
        initLanguage();
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected does nothing. Without the guard, the same
        // fragment would be hidden and re-shown in a new transaction. The header colors change
        // first, then the fragment, and the position is recorded last.
        switch (v.getId()) {
            case R.id.rl_click_origin_collect:
                if (currTabPosition != 0) {
                    initTab01();
                    initFragment1();
                    currTabPosition = 0;
                }

                break;
            case R.id.rl_click_origin_query:

                if (currTabPosition != 1) {
                    initTab02();
                    initFragment2();
                    currTabPosition = 1;
                }

                break;

        }

    }


    /**
     * Mirror of initTab01. The selected tab gets #43B3E8 text and a visible underline, and the
     * other tab gets #666666 text and an INVISIBLE underline, so the layout keeps its space.
     */
    private void initTab02() {

        tv_origin_collect.setTextColor(Color.parseColor("#666666"));
        line_origin_collect.setBackgroundColor(Color.parseColor("#666666"));
        line_origin_collect.setVisibility(View.INVISIBLE);

        tv_origin_query.setTextColor(Color.parseColor("#43B3E8"));
        line_origin_query.setBackgroundColor(Color.parseColor("#43B3E8"));
        line_origin_query.setVisibility(View.VISIBLE);
    }

    private void initTab01() {
        tv_origin_collect.setTextColor(Color.parseColor("#43B3E8"));
        line_origin_collect.setBackgroundColor(Color.parseColor("#43B3E8"));
        line_origin_collect.setVisibility(View.VISIBLE);
        tv_origin_query.setTextColor(Color.parseColor("#666666"));
        line_origin_query.setBackgroundColor(Color.parseColor("#666666"));
        line_origin_query.setVisibility(View.INVISIBLE);
    }


    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout. It
     * ends by selecting the collect header and showing the collect fragment, which matches the
     * initial currTabPosition of 0.
     */
    private void initView() {

        rl_click_origin_collect = findViewById(R.id.rl_click_origin_collect);
        rl_click_origin_query = findViewById(R.id.rl_click_origin_query);
        tv_origin_collect = findViewById(R.id.tv_origin_collect);
        tv_origin_query = findViewById(R.id.tv_origin_query);
        line_origin_collect = findViewById(R.id.line_origin_collect);
        line_origin_query = findViewById(R.id.line_origin_query);


        rl_click_origin_collect.setOnClickListener(this);
        rl_click_origin_query.setOnClickListener(this);

        initTab01();
        setDefaultCollectFragment();
    }

    private void setDefaultCollectFragment() {
        initFragment1();
    }

    /**
     * Creates and adds the collect fragment only when none exists yet. hideFragment then hides
     * every existing fragment, including this one, and show comes after it in the same
     * transaction, so the collect fragment ends up visible and the list fragment hidden.
     */
    private void initFragment1() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (collectFragment == null) {
            collectFragment = TopazCollectFragment.newInstance("collect");
            transaction.add(R.id.frame_collect_content, collectFragment, "TopazCollectFragment");
        }

        hideFragment(transaction);
        transaction.show(collectFragment);

        transaction.commit();
    }

    /**
     * Same steps as initFragment1 for the list fragment. Its tag lets onCreate find it again after
     * re-creation.
     */
    private void initFragment2() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (listFragment == null) {
            listFragment = TopazListFragment.newInstance("listFragment");
            transaction.add(R.id.frame_collect_content, listFragment, "TopazListFragment");

        }

        hideFragment(transaction);//隐藏所有fragment
        transaction.show(listFragment);//显示需要加载的

        transaction.commit();
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Each fragment is null until its tab has first been opened, so only existing ones are
        // hidden.
        if (collectFragment != null) {
            transaction.hide(collectFragment);
        }
        if (listFragment != null) {
            transaction.hide(listFragment);
        }

    }


    //------------------------------------------multiLanguagePart Start-----------------------------------------------------------
    private void initLanguage() {
        // Pairs each tab label's view id with its translation key, then passes the map to
        // UICommUtility together with the activity and the page name "OriginCarUploadFunction".
        HashMap<Integer, String> languageMap = new HashMap<Integer, String>();
        languageMap.put(R.id.tv_origin_collect, "Lbl_upload");
        languageMap.put(R.id.tv_origin_query, "Lbl_origin_car_query");
        //Page:Function class
        UICommUtility.LanguageTranslateControls(this, "OriginCarUploadFunction", languageMap);
    }
    //------------------------------------------multiLanguagePart-----------------------------------------------------------
}
