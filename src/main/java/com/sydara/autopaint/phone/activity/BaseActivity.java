/*
 * Shared base for the app's activities. onCreate first checks the status from RestartUtils; at -1
 * it sends the user back through SplashActivity. It then runs the setRootView hook, loads stored
 * session values into public fields through initWidget, and looks up the toolbar. After their own
 * setContentView, subclasses call the title helpers to show the back button, the title text, menu
 * items and the right-side views. The right-side views send clicks to onClick and menu items go to
 * onMenuItemClick, and subclasses may override both. Subclass requests all share the one
 * OkHttpClient held in client.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.RestartUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener,Toolbar.OnMenuItemClickListener {
    /**
     * Set to false after the first setup, so the menu is inflated and the back listener is
     * attached only once per activity.
     */
    private boolean title_menu_first = true;
    private boolean title_back_first = true;

    private Toolbar toolBar;
    private ImageView titleBack;
    private TextView titleName;
    private CoordinatorLayout coordinatorLayout;
    /**
     * The back listener reads this at click time, so a later setTitleBack call changes its
     * behaviour without attaching a new listener.
     */
    private boolean is_title_back = true;
    public Context mContext;
    public String BaseUrl;
    public String ModeUniqueId;
    public String UserId = "";

    public String Mode = "Android";
    public String SID = "-1";

    public OkHttpClient client = CommonOkHttpClient.mOkHttpClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules the close, so the rest of onCreate below still runs after the
        // restart has started.
        if (RestartUtils.getInstance().getAppStatus() == -1){
            restartApp();
        }
        setRootView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        initWidget();
        initToolbar();
    }

    private void restartApp() {
        Intent intent = new Intent(this,SplashActivity.class);
        intent.putExtra("start_launch_action",-1);
        startActivity(intent);
        finish();
    }

    /**
     * Empty hook that subclasses may override; it runs before initWidget and initToolbar.
     */
    protected void setRootView() {

    }

    protected void initWidget() {
        // mContext has to be set here, because refreshUserId relies on it.
        mContext = this;
        // Defaults when nothing is stored are UserId "0", BaseUrl from IdeaApiService.originUrl,
        // SID "-1" and ModeUniqueId "errormodeuniqueid".
        UserId= PrefUtils.getString(this, "UserId","0");
        BaseUrl=PrefUtils.getString(mContext, "baseUrl", IdeaApiService.originUrl);
        SID = PrefUtils.getString(mContext, "SID", "-1");
        ModeUniqueId = PrefUtils.getString(mContext, "ModeUniqueId", "errormodeuniqueid");
    }
    public void refreshUserId(){
        UserId= PrefUtils.getString(mContext, "UserId","0");
    }

    public <T extends View> T getView(int id) {
        // Unchecked cast, so the caller's declared type must match the real view or a
        // ClassCastException follows at the assignment.
        return (T) findViewById(id);
    }

    public Toolbar initToolbar() {
        // When called from BaseActivity.onCreate, this runs before a subclass sets its layout. The
        // lookups then return null and the NullPointerException is swallowed, which leaves toolBar
        // null, so subclasses call this again once their layout is set.
        try {
            toolBar = getView(R.id.toolbar);
            toolBar.setTitle("");
            toolBar.setTitleTextColor(Color.WHITE);
            titleName = getView(R.id.title_name);
            titleName.setTextSize(17);
        } catch (Exception e) {
        }
        return toolBar;
    }

    protected void setTitleBack(boolean is_title_back, int right_image_id) {
        this.is_title_back = is_title_back;
        // The titleBack null check repeats the lookup and binding if an earlier attempt found
        // nothing.
        if (title_back_first||titleBack==null) {
            titleBack = getView(R.id.title_back);
            titleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseActivity.this.is_title_back) {
                        onBackPressed();
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }
                }
            });
            title_back_first = false;
        }
        titleBack.setVisibility(View.VISIBLE);
        // With false, the icon is swapped for right_image_id and clicks do nothing. With true,
        // right_image_id is ignored.
        if (!is_title_back) {
            titleBack.setImageResource(right_image_id);
        }
    }

    protected void setTitleName(String name) {
        // titleName is only set by a successful initToolbar; calling this before that throws
        // NullPointerException.
        titleName.setText(name);
    }

    protected void setRightRes() {
        toolBar.inflateMenu(R.menu.base_toolbar_menu);
        toolBar.setOnMenuItemClickListener(this);
    }

    protected void showTitleRes(int... id) {
        // Inflates base_toolbar_menu on first use. Every id passed must be an item of that menu,
        // or findItem returns null.
        if (title_menu_first) {
            setRightRes();
            title_menu_first = false;
        }
        for (int i : id){
            toolBar.getMenu().findItem(i).setVisible(true);
        }
    }

    protected void goneTitleRes(int... id) {
        // Also hides the back button. The menu must already have been inflated by showTitleRes for
        // the ids to be found.
        if (titleBack!=null){
            titleBack.setVisibility(View.GONE);
        }
        for (int i : id){
            toolBar.getMenu().findItem(i).setVisible(false);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    protected void setTitleRightText(String right_text) {
        TextView title_rightTv = getView(R.id.title_rightTv);
            title_rightTv.setVisibility(View.VISIBLE);
        title_rightTv.setText(right_text);
        title_rightTv.setOnClickListener(this);
    }

    //一个右侧按钮
    protected void setTitleRightImgOne(int res_id) {
        ImageView iv_right01 = getView(R.id.iv_right01);
        iv_right01.setVisibility(View.VISIBLE);
        iv_right01.setImageResource(res_id);
        iv_right01.setOnClickListener(this);
    }

    //两个右侧按钮
    protected void setTitleRightImgTwo(int res_id) {
        ImageView iv_right02 = getView(R.id.iv_right02);
        iv_right02.setVisibility(View.VISIBLE);
        iv_right02.setImageResource(res_id);
        iv_right02.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                if (is_title_back) {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    public String getTime() {
        // Example: 5 March at 14:07 gives "03-05 14:07". There is no year, and the device's
        // default time zone applies.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        return format.format(date);
    }
}
