/*
 * Runs the app's main screen: a bottom bar with four tabs that share one content frame, a
 * navigation drawer that opens query and management screens, and header buttons for scan, messages
 * and colour measurement. Tab switches show one lazily created fragment and hide the rest in a
 * single transaction, and mCurrentTabPositon drives both the re-tap guards and the title refresh.
 * A MsgReceiver registered in onCreate handles two broadcasts. One is the version-check result
 * from JudgeAsyncService, which hands over the Client and version info and opens the update
 * dialog. The other re-translates the tab labels. The dialog's update button downloads on a worker
 * thread, and the completion callback posts back through mHandler to unpack, rename and hand the
 * package to the system installer.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.sydara.autopaint.common.CompressDecompressHelper;
import com.sydara.autopaint.common.EventHandler;
import com.sydara.autopaint.phone.common.DebugSwitch;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.common.UpdateManager;
import com.sydara.autopaint.phone.fragment.CustomFormulaFragment;
import com.sydara.autopaint.phone.fragment.DataManageFragment;
import com.sydara.autopaint.phone.fragment.FleetFormulaFragment;
import com.sydara.autopaint.phone.fragment.HomeFragment;
import com.sydara.autopaint.phone.fragment.TabFragment;
import com.sydara.autopaint.phone.http.TopazTestData;
import com.sydara.autopaint.phone.model.SoftInitBean;
import com.sydara.autopaint.phone.proxy.Client;
import com.sydara.autopaint.phone.proxy.JudgeAsyncService;
import com.sydara.autopaint.phone.proxy.SoftUpdateEventArgs;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.CameraUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.VersionUpdateUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.server.model.SoftWareInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Handles drawer item selection through this interface, and handles view clicks by overriding
 * onClick from BaseActivity and calling super first. The static mMainContext and mInstance fields
 * point at the most recently created instance from onCreate onward.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Loaded from the "AuditRole" preference in onCreate, defaulting to "0". It is static, so
     * every instance shares the last value read.
     */
    public static String AuditRole;
    private Toolbar toolbar;
    private String languagePath;//语言包目录
    /**
     * Set to this activity in onCreate, so it holds the activity itself rather than the
     * application context.
     */
    public static Context mMainContext;
    private ImageView iv_scan, iv_slide_setting, iv_slide_user_img;
    private TextView tv_slide_user_name;
    private static final int DESIGN_WIDTH = 1080;
    private static final int DESIGN_HEIGHT = 1920;
    /**
     * Read from the "isCheckUpdate" preference (default true) in onCreate and consulted only
     * inside initSoft before sending message 6. The receiver and mHandler write false to the
     * preference, not to this field, so the field keeps its start-up value until the activity is
     * recreated.
     */
    private Boolean isCheckUpdate;
    private TextView mTHome, mTFormula, mTCustomized, mTDataManage;
    private ImageView mTCese;
    public Menu menus;
    /**
     * 0 = home, 1 = fleet, 2 = my formula, 3 = settings. The tab click cases return early when the
     * tapped tab already equals this value, so it must be updated alongside every fragment switch.
     */
    private int mCurrentTabPositon = 0;
    /**
     * Each of the four tab fragments stays null until its tab is first shown; hideFragment and the
     * initFragment methods rely on null meaning "not added yet".
     */
    private HomeFragment mHomeFragment;
    private FleetFormulaFragment mFleetFormulaFragment;
    private CustomFormulaFragment mCustomFormulaFragment;
    private TabFragment mTabFragment;
    private DataManageFragment mDataManageFragment;
    /**
     * Static handle to the latest instance, assigned in onCreate next to mMainContext.
     */
    public static MainActivity mInstance;
    private String InitLanguage;
    /**
     * Holds the id of the last drawer item passed to onNavigationItemSelected.
     */
    int id;
    /**
     * Filled from the package manager in initView and compared with the server's versionNo in
     * initSoft. It stays null if the lookup throws.
     */
    private String versionName;
    private SoftInitBean softInitBean;
    /**
     * mClient and mVersionInfo are copied from JudgeAsyncService only when the check broadcast
     * reports success, and that same branch is the only place the update dialog opens. This
     * guarantees both are set before downLoadApkFile and doInstall dereference them.
     */
    private Client mClient = null;
    private SoftWareInfo mVersionInfo = null;
    /**
     * Mirrors the "message_count" preference. The value "0" hides the header message badge when
     * the home tab is tapped.
     */
    private String messageCount = "0";
    /**
     * Re-read from the "needupdate" preference each time the dialog is built. "1" makes the update
     * mandatory, so cancel, outside taps and back cannot close the dialog. Any other value,
     * including the default "-1", allows dismissal.
     */
    private String needupdate = "-1";
    /**
     * Only consulted in mandatory mode, where it lets the update button start one download. It is
     * never reset, so later taps during this activity's life only show a toast.
     */
    private Boolean isFirstClickUpdateButton = true;

    /**
     * Read once in onCreate from the "UserLevel" preference. "2" makes initMenuLanguage hide five
     * drawer items; any other value leaves them visible.
     */
    private String userLevel = "1";

    // 拦截返回键，更新弹框不能通过返回键关闭
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        // Attached to the update dialog before it is shown, so this runs for its key events.
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returns true, consuming the event, for back-key events whose repeat count is 0. A
            // single press and its release both qualify, so the dialog's default cancel-on-back
            // never runs. All other keys return false and keep their normal handling.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };


    /**
     * Action sent with the version-check result; onCreate adds it to the receiver's filter
     * together with the refresh action.
     */
    public static final String ACTION_CHECK_NET_RECEIVER = "com.sydara.autopaint.netJudge.ACTION";

    /**
     * A non-static inner class so it can write the activity's fields and call its methods. It is
     * registered in onCreate and unregistered in onDestroy.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only two actions are registered, so the else branch below handles the refresh
            // action.
            if (intent.getAction().equals(ACTION_CHECK_NET_RECEIVER)) {
                // The "result" extra defaults to false when absent. false records "isCheckUpdate"
                // = false in preferences, and true takes the service's client and version info and
                // opens the update dialog.
                if (intent.getBooleanExtra("result", false)) {
                    mVersionInfo = JudgeAsyncService.mVersionInfo;
                    mClient = JudgeAsyncService.mClient;
                    customVersionDialogOne();
                } else {
                    PrefUtils.setBoolean(mContext, "isCheckUpdate", false);
                }
            } else {
                // Receivers registered without a handler run onReceive on the main thread, so this
                // Handler binds to the main looper. The label update is therefore queued to run
                // just after onReceive returns.
                new Handler().post(new Runnable() {
                    public void run() {
                        mTHome.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_home", "Home"));
                        mTFormula.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_fleet", "Fleet Color"));
                        mTCustomized.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_myformula", "My formula"));
                        mTDataManage.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_settings", "Setting"));
                        // Only the title matching the current tab is refreshed. A position outside
                        // 0–3 leaves the title unchanged.
                        if (getCurrentTabPosition() == 0)
                            setTitleName(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_home", "Home"));
                        else if (getCurrentTabPosition() == 1)
                            setTitleName(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_fleet", "Fleet Color"));
                        else if (getCurrentTabPosition() == 2)
                            setTitleName(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_myformula", "My formula"));
                        else if (getCurrentTabPosition() == 3)
                            setTitleName(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_settings", "Setting"));

                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and the preference reads below use mContext from the base
        // class after it.
        super.onCreate(savedInstanceState);
        userLevel = PrefUtils.getString(mContext, "UserLevel", "1");
        mMainContext = this;
        mInstance = this;

        AuditRole = PrefUtils.getString(mContext, "AuditRole", "0");

        // After recreation the fragment manager restores fragments under the tags used in
        // initFragment1–4. The home fragment is re-bound by tag so initFragment1 does not add a
        // second copy. The other three are removed and nulled so their tabs rebuild them lazily on
        // the next click.
        if (savedInstanceState != null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            mCustomFormulaFragment = (CustomFormulaFragment) getSupportFragmentManager().findFragmentByTag("CustomFormulaFragment");
            mFleetFormulaFragment = (FleetFormulaFragment) getSupportFragmentManager().findFragmentByTag("FleetFormulaFragment");
            mDataManageFragment = (DataManageFragment) getSupportFragmentManager().findFragmentByTag("DataManageFragment");

            if (mCustomFormulaFragment != null)
                getSupportFragmentManager().beginTransaction().remove(mCustomFormulaFragment).commit();
            // Nulled even when the tag lookup found nothing, so the field state is the same on
            // both paths.
            mCustomFormulaFragment = null;

            if (mFleetFormulaFragment != null)
                getSupportFragmentManager().beginTransaction().remove(mFleetFormulaFragment).commit();
            mFleetFormulaFragment = null;

            if (mDataManageFragment != null)
                getSupportFragmentManager().beginTransaction().remove(mDataManageFragment).commit();
            mDataManageFragment = null;
        }
        // Registration here is paired with unregisterReceiver in onDestroy; changing one without
        // the other leaks the receiver or makes onDestroy throw.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sydara.refresh.RECEIVER");
        intentFilter.addAction(ACTION_CHECK_NET_RECEIVER);
        // Intent matching requires every category on the incoming intent to be in the filter. A
        // broadcast with no categories or only DEFAULT matches, while one carrying any other
        // category does not.
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(msgReceiver, intentFilter);
        // Loaded before initView and the service start, because initSoft reads it from a network
        // callback.
        isCheckUpdate = PrefUtils.getBoolean(mContext, "isCheckUpdate", true);
        initView();
        // The service starts only after initView, since its broadcast can open the update dialog
        // and refresh the tab labels built there.
        strartService();
    }

    /**
     * Any exception from starting the service is printed and reported with a toast, so onCreate
     * still completes.
     */
    private void strartService() {
        try {
            JudgeAsyncService.startService(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("服务异常了", new Object[0]);
        }

    }

    /**
     * Builds the toolbar, the drawer with its translated menu, and the header buttons, reads the
     * app's version name, then builds the tab bar. The tab bar step shows the home fragment.
     */
    protected void initView() {
        setContentView(R.layout.activity_main);
        toolbar = initToolbar();
        toolbar.setNavigationIcon(R.drawable.icon_home_toggle);//首页左侧图标设置
        setSupportActionBar(toolbar);
        // Final so the toolbar's click listener below can capture it to open the drawer from the
        // start edge.
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The menu is kept in the public menus field, and its titles and visibility are set by
        // initMenuLanguage.
        menus = navigationView.getMenu();
        initMenuLanguage(menus);
        iv_slide_setting = navigationView.getHeaderView(0).findViewById(R.id.iv_slide_setting);
        iv_slide_user_img = navigationView.getHeaderView(0).findViewById(R.id.iv_slide_user_img);
        // Both header views route to this activity's onClick switch, as do the tab views in
        // initViewBar.
        iv_slide_setting.setOnClickListener(this);
        iv_slide_user_img.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // 头部设置
        setTitleRightImgOne(R.drawable.icon_home_scan);
        // The message badge starts visible; the home tab click later hides it when the stored
        // count is "0".
        setTitleRightImgTwo(R.drawable.icon_home_message);
        findViewById(R.id.tv_message_home_count).setVisibility(View.VISIBLE);
        setTitleName(UICommUtility.getTranslateControlValue("MainActivity", "Lbl_bottom01", "Home"));//首页

        // The app's own package always exists, so the catch only logs. versionName stays null if
        // it ever fires.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs last because setDefaultFragment needs the tab views it looks up and the
        // frame_content container from the layout set above.
        initViewBar();
    }

    /**
     * Binds the four tab labels and the measurement button, sends their clicks to onClick, and
     * sets the labels from the translation table with English fallbacks.
     */
    private void initViewBar() {
        mTHome = (TextView) findViewById(R.id.tv_home);
        mTFormula = (TextView) findViewById(R.id.tv_formula_check);
        mTCustomized = (TextView) findViewById(R.id.tv_formula_custom);
        mTDataManage = (TextView) findViewById(R.id.tv_data_manage);
        mTCese = (ImageView) findViewById(R.id.ic_home_cese);

        mTHome.setOnClickListener(this);
        mTFormula.setOnClickListener(this);
        mTCustomized.setOnClickListener(this);
        mTDataManage.setOnClickListener(this);
        mTCese.setOnClickListener(this);

        mTHome.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_home", "Home"));
        mTFormula.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_fleet", "Fleet Color"));
        mTCustomized.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_myformula", "My formula"));
        mTDataManage.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_settings", "Setting"));

        // Shows the home tab at start-up; mCurrentTabPositon is already 0 from its initialiser, so
        // the guards agree.
        setDefaultFragment();
    }

    /**
     * Always shows the home fragment but does not touch mCurrentTabPositon. A caller needs
     * position 0 set for the tab guards and title refresh to match what is shown.
     */
    public void setDefaultFragment() {
        initFragment1();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns true without inflating anything, so the toolbar shows no options-menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Each title comes from the translation table, falling back to the English default when no
     * translation is stored. Visibility changes depend on userLevel.
     */
    public void initMenuLanguage(Menu menu) {
        menu.findItem(R.id.slide_oem).setTitle(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_oem_search", "OEM"));//OEM配方
        menu.findItem(R.id.slide_standard).setTitle(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_standard_search", "Standard"));//通用配方
        menu.findItem(R.id.slide_car).setTitle(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_fleet_search", "Fleet"));//车队配方
        menu.findItem(R.id.slide_sustomize).setTitle(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_custom_search", "My formula"));//我的配方
        menu.findItem(R.id.slide_add_formula).setTitle(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_apply_formula", "Apply formula"));//申请配方
        menu.findItem(R.id.slide_custom_manage).setTitle(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_customer_manage", "Customer"));//客户管理
        menu.findItem(R.id.slide_price_manage).setTitle(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_price_manage", "Price"));//价格管理
        menu.findItem(R.id.slide_formula_maker_manage).setTitle(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_formula_maker_manage", "Colorist"));
        menu.findItem(R.id.slide_system_setting).setTitle(UICommUtility.getTranslateControlValue("SettingActivity", "Lbl_setting_system", "Settings"));//系统设置

        // userLevel is read only in onCreate, so a later change to the "UserLevel" preference
        // takes effect only after the activity is recreated.
        if ("2".equals(userLevel)) {
            menu.findItem(R.id.slide_sustomize).setVisible(false);
            menu.findItem(R.id.slide_add_formula).setVisible(false);
            menu.findItem(R.id.slide_custom_manage).setVisible(false);
            menu.findItem(R.id.slide_price_manage).setVisible(false);
            menu.findItem(R.id.slide_formula_maker_manage).setVisible(false);
        }
    }

    /**
     * Drawer items open other screens. The three query items pass FormulaType "1" (OEM), "2"
     * (fleet) or "3" (standard) to the same query activity, and "My formula" passes "4" to its own
     * activity.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        id = item.getItemId();
        if (id == R.id.slide_car) {
            intent = new Intent(MainActivity.this, QueryOemActivity.class);
            intent.putExtra("FormulaType", "2");
            intent.putExtra("title_text", "Fleet");
            startActivity(intent);
        } else if (id == R.id.slide_oem) {
            intent = new Intent(MainActivity.this, QueryOemActivity.class);
            intent.putExtra("FormulaType", "1");
            intent.putExtra("title_text", "OEM");
            startActivity(intent);
        } else if (id == R.id.slide_standard) {
            intent = new Intent(MainActivity.this, QueryOemActivity.class);
            intent.putExtra("FormulaType", "3");
            intent.putExtra("title_text", "Standard");
            startActivity(intent);
        } else if (id == R.id.slide_sustomize) {
            // UserId being null, "0" or empty counts as logged out and opens login instead.
            // Returning false tells NavigationView not to mark the item as selected.
            if (null == UserId || "0".equals(UserId) || "".equals(UserId)) {
                startActivity((new Intent(mContext, LoginActivity.class)));
                return false;
            }
            intent = new Intent(MainActivity.this, QueryCustomFormulaActivity.class);
            intent.putExtra("FormulaType", "4");
            intent.putExtra("title_text", "My formula");
            startActivity(intent);

        } else if (id == R.id.slide_add_formula) {
            if (null == UserId || "0".equals(UserId) || "".equals(UserId)) {
                startActivity((new Intent(mContext, LoginActivity.class)));
                return false;
            }
            startActivity(new Intent(MainActivity.this, ApplyFormulaActivity.class));
        } else if (id == R.id.slide_custom_manage) {
            if (null == UserId || "0".equals(UserId) || "".equals(UserId)) {
                startActivity((new Intent(mContext, LoginActivity.class)));
                return false;
            }
            startActivity(new Intent(MainActivity.this, ManagerCustomerActivity.class));
        } else if (id == R.id.slide_price_manage) {
            if (null == UserId || "0".equals(UserId) || "".equals(UserId)) {
                startActivity((new Intent(mContext, LoginActivity.class)));
                return false;
            }
            startActivity(new Intent(MainActivity.this, ManagerPriceActivity.class));
        } else if (id == R.id.slide_formula_maker_manage) {
            if (null == UserId || "0".equals(UserId) || "".equals(UserId)) {
                startActivity((new Intent(mContext, LoginActivity.class)));
                return false;
            }
            startActivity(new Intent(MainActivity.this, ManagerFormulaMakerActivity.class));
        } else if (id == R.id.slide_system_setting) {
            // System settings is the one entry below the query items that opens without a login
            // check.
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
        }


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 700);

        // Returning true lets NavigationView show the item as selected.
        return true;
    }

    Handler handler = new Handler();

    private void resetItemLayout(NavigationView navigationView) {
    }

    /**
     * Handles header, drawer-header and tab clicks after BaseActivity's own handling. Each of the
     * four tabs returns early when it is already current, and otherwise sets the title, header
     * buttons and position before switching fragments.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_data_manage://设置
                // The settings tab hides all three header icons and the badge, and sets a fixed,
                // untranslated title. A later refresh broadcast replaces that title with the
                // translated label for position 3.
                if (getCurrentTabPosition() == 3) return;
                setTitleName("设置");
                findViewById(R.id.iv_right02).setVisibility(View.GONE);
                findViewById(R.id.iv_right03).setVisibility(View.GONE);
                findViewById(R.id.tv_message_home_count).setVisibility(View.GONE);
                findViewById(R.id.iv_right01).setVisibility(View.GONE);

                setCurrentTabPositon(3);
                initFragment4();
                break;
            case R.id.tv_home://首页
                // Re-tapping home only re-reads the stored count and hides the badge on "0"; this
                // branch never re-shows it.
                if (getCurrentTabPosition() == 0) {
                    messageCount = PrefUtils.getString(mContext, "message_count", "0");
                    if ("0".equals(messageCount)) {
                        findViewById(R.id.tv_message_home_count).setVisibility(View.GONE);
                    }
                    return;
                }
                setTitleName(UICommUtility.getTranslateControlValue("MainActivity", "Lbl_bottom01", "Home"));
                setCurrentTabPositon(0);
                findViewById(R.id.iv_right01).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_right02).setVisibility(View.VISIBLE);
                // When switching to home, the badge shows for any stored count other than "0",
                // e.g. "3" shows it and "0" hides it.
                messageCount = PrefUtils.getString(mContext, "message_count", "0");
                if ("0".equals(messageCount)) {
                    findViewById(R.id.tv_message_home_count).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_message_home_count).setVisibility(View.VISIBLE);
                }
                findViewById(R.id.iv_right03).setVisibility(View.GONE);
                // Restores the scan icon on the first right slot, the one the fleet tab also
                // leaves visible.
                setTitleRightImgOne(R.drawable.icon_home_scan);
                initFragment1();
                break;
            case R.id.tv_formula_check://车队配方
                if (getCurrentTabPosition() == 1) return;
                // A fixed title like the settings tab; position 1 keeps the scan icon and hides
                // the others.
                setTitleName("车队配方");
                setCurrentTabPositon(1);
                findViewById(R.id.iv_right02).setVisibility(View.GONE);
                findViewById(R.id.iv_right03).setVisibility(View.GONE);
                findViewById(R.id.tv_message_home_count).setVisibility(View.GONE);
                findViewById(R.id.iv_right01).setVisibility(View.VISIBLE);
                initFragment2();
                break;
            case R.id.tv_formula_custom://我的配方
                if (getCurrentTabPosition() == 2)
                    return;
                // The my-formula tab hides scan, message and badge, and shows only the third right
                // icon.
                setTitleName("我的配方");
                findViewById(R.id.iv_right02).setVisibility(View.GONE);
                findViewById(R.id.iv_right01).setVisibility(View.GONE);//扫码隐藏
                findViewById(R.id.tv_message_home_count).setVisibility(View.GONE);
                findViewById(R.id.iv_right03).setVisibility(View.VISIBLE);
                setCurrentTabPositon(2);
                initFragment3();
                break;
            // Colour measurement needs a network connection. Only when both debug switches are on
            // does it send canned test data straight to the search screen. Every other combination
            // opens the device-connect screen.
            case R.id.ic_home_cese://测光
                if (NetConn.isNetwork(mContext)) {
                    if (DebugSwitch.isDebug) {
                        if (DebugSwitch.isColorMeasureConnectDebug) {
                            Intent intent = new Intent(mContext, ColorMeasurementAutoSearch.class);
                            intent.putExtra("jobResult", TopazTestData.JobResultJson);
                            intent.putExtra("targetRgb", TopazTestData.JobResultRGB);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(this, TopazConnectActivity.class));
                        }
                    } else {
                        startActivity(new Intent(this, TopazConnectActivity.class));
                    }
                    // A zero-resource transition removes the open animation for whichever screen
                    // was just started.
                    overridePendingTransition(0, 0);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
                }
                break;
            // Scanning needs a network and a login. When logged in, it sets the "isHomeScan"
            // preference to true and then opens the camera page through CameraUtils.
            case R.id.iv_right01://扫码
                if (NetConn.isNetwork(mContext)) {
                    if (null == UserId || "0".equals(UserId) || "".equals(UserId)) {
                        startActivity((new Intent(mContext, LoginActivity.class)));
                        overridePendingTransition(0, 0);
                        return;
                    }
                    PrefUtils.setBoolean(mContext, "isHomeScan", true);
                    CameraUtils.skipCameraPage(this);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
                }
                break;
            case R.id.iv_right02://消息
                if (NetConn.isNetwork(mContext)) {
                    startActivity(new Intent(this, MessageListActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
                }
                break;
            case R.id.iv_slide_setting://设置
                startActivity(new Intent(this, SettingActivity.class));
                overridePendingTransition(0, 0);
                break;
            // The user picture only opens login while logged out; when logged in the tap does
            // nothing.
            case R.id.iv_slide_user_img://用户登录详情
                if (null == UserId || "0".equals(UserId) || "".equals(UserId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts the icon above the text and sets the colour. setCompoundDrawablePadding takes pixels,
     * so -8 pulls icon and text 8 px closer.
     */
    public void setTabState(TextView textView, int resId, int textColor) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        textView.setTextColor(textColor);
        textView.setCompoundDrawablePadding(-8);
    }

    /**
     * Read by the tab guards in onClick and by the receiver's title refresh.
     */
    public int getCurrentTabPosition() {
        return mCurrentTabPositon;
    }

    /**
     * Only records the index; the caller still has to switch the fragment.
     */
    public void setCurrentTabPositon(int i) {
        mCurrentTabPositon = i;
    }

    /**
     * Returns all four tabs to their normal icon and colour; each initFragment method calls this
     * before highlighting its own tab.
     */
    public void resetTabState() {
        setTabState(mTHome, R.drawable.ic_home_nor, getTextColor(R.color.black_1));
        setTabState(mTFormula, R.drawable.ic_fleet_formula_nor, getTextColor(R.color.black_1));
        setTabState(mTCustomized, R.drawable.ic_my_formula_nor, getTextColor(R.color.black_1));
        setTabState(mTDataManage, R.drawable.ic_setting_nor, getTextColor(R.color.black_1));
    }


    /**
     * Resolves a colour resource id to its ARGB value for the current theme.
     */
    private int getTextColor(int color) {
        return ContextCompat.getColor(this, color);
    }

    /**
     * Home tab switch, shared by all four initFragment methods: highlight the tab, add the
     * fragment once under its tag, hide every fragment, show the target, commit. The tags must
     * match those looked up in onCreate. commit throws IllegalStateException if called after the
     * activity has saved its state.
     */
    private void initFragment1() {
        resetTabState();
        setTabState(mTHome, R.drawable.ic_home_sel, getTextColor(R.color.icon_text));

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.newInstance(getString(R.string.item_home));
            ft.add(R.id.frame_content, mHomeFragment, "HomeFragment");
        }
        // hideFragment also hides the target, but the show queued after it in the same transaction
        // leaves it visible.
        hideFragment(ft);
        ft.show(mHomeFragment);
        ft.commit();
    }

    /**
     * Fleet tab switch; same add-once, hide-all, show-one order as initFragment1.
     */
    private void initFragment2() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        resetTabState();
        setTabState(mTFormula, R.drawable.ic_fleet_formula_sel, getTextColor(R.color.icon_text));

        if (mFleetFormulaFragment == null) {
            mFleetFormulaFragment = FleetFormulaFragment.newInstance(getString(R.string.item_formula_check));
            ft.add(R.id.frame_content, mFleetFormulaFragment, "FleetFormulaFragment");
        }
        hideFragment(ft);
        ft.show(mFleetFormulaFragment);
        ft.commit();
    }

    /**
     * My-formula tab switch. Since onCreate discards this fragment on recreation, a fresh instance
     * is built here after a restore.
     */
    private void initFragment3() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        resetTabState();
        setTabState(mTCustomized, R.drawable.ic_my_formula_sel, getTextColor(R.color.icon_text));

        if (mCustomFormulaFragment == null) {
            mCustomFormulaFragment = CustomFormulaFragment.newInstance(getString(R.string.item_formula_custom));
            ft.add(R.id.frame_content, mCustomFormulaFragment, "CustomFormulaFragment");
        }
        hideFragment(ft);
        ft.show(mCustomFormulaFragment);
        ft.commit();
    }

    /**
     * Settings tab switch; its fragment is also discarded on recreation and rebuilt here.
     */
    private void initFragment4() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        resetTabState();
        setTabState(mTDataManage, R.drawable.ic_setting_sel, getTextColor(R.color.icon_text));

        if (mDataManageFragment == null) {
            mDataManageFragment = DataManageFragment.newInstance(getString(R.string.item_data_manage));
            ft.add(R.id.frame_content, mDataManageFragment, "DataManageFragment");
        }
        hideFragment(ft);
        ft.show(mDataManageFragment);
        ft.commit();
    }

    /**
     * Skips fragments that were never created, so it works before all four tabs have been visited.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (mHomeFragment != null) {
            ft.hide(mHomeFragment);
        }
        if (mFleetFormulaFragment != null) {
            ft.hide(mFleetFormulaFragment);
        }
        if (mCustomFormulaFragment != null) {
            ft.hide(mCustomFormulaFragment);
        }
        if (mDataManageFragment != null) {
            ft.hide(mDataManageFragment);
        }
    }

    //软件初始化信息
    private void initSoft() {
        // Without a network it only shows a toast. Otherwise it posts a form with Mode=Android to
        // BaseUrl plus the SoftInit path using the inherited OkHttp client.
        if (NetConn.isNetwork(mContext)) {
            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", "Android")
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.SoftInit)
                    .post(requestBody)
                    .build();
            // enqueue runs the callbacks on an OkHttp worker thread. That is why the dialog step
            // goes through mHandler message 6, and onFailure returns silently.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only status 200 is parsed. string() reads the whole body and closes it, and
                    // every other status closes the response explicitly below.
                    if (response.code() == 200) {
                        String body = response.body().string();

                        // A body starting with "<html>" is not JSON, so it is dropped before Gson
                        // would throw on it.
                        if (body.startsWith("<html>")) {
                            return;
                        }
                        Gson gson = new Gson();
                        // Gson throws JsonSyntaxException on malformed JSON, and that exception
                        // would leave this callback.
                        softInitBean = gson.fromJson(body, SoftInitBean.class);
                        if (softInitBean.isIsSucess()) {
                            if (null != softInitBean.getData()) {
                                String versionNo = softInitBean.getData().getVersionNo();
                                String url = softInitBean.getData().getUrl();
                                String describe = softInitBean.getData().getDescribe();
                                String size = softInitBean.getData().getSize();
                                int mustUpdate = softInitBean.getData().getMustUpdate();//是否强制更新（1强制更新）
                                // The if is true when the result is 0 or any value other than -1,
                                // so the update branch runs only when compareVersion(versionName,
                                // versionNo) returns exactly -1. The second call repeats the first
                                // with the same arguments.
                                int versionCompare = VersionUpdateUtils.compareVersion(versionName, versionNo);
                                if (0 == versionCompare || -1 != VersionUpdateUtils.compareVersion(versionName, versionNo)) {

                                } else {
                                    // mustUpdate 1 stores needupdate "1" (forced); any other value
                                    // stores "0". Both paths store wantupdate "1".
                                    if (1 == mustUpdate) {
                                        PrefUtils.setString(MainActivity.this, "needupdate", "1");
                                        PrefUtils.setString(MainActivity.this, "wantupdate", "1");
                                    } else {
                                        PrefUtils.setString(MainActivity.this, "needupdate", "0");
                                        PrefUtils.setString(MainActivity.this, "wantupdate", "1");
                                    }
                                    // The description, size and download URL go into preferences
                                    // so they outlive this callback.
                                    PrefUtils.setString(MainActivity.this, "update_remark", describe);
                                    PrefUtils.setString(MainActivity.this, "update_size", size);
                                    PrefUtils.setString(MainActivity.this, "downloadurl", url);
                                    //版本更新
                                    if (isCheckUpdate) {
                                        // Sent only while the isCheckUpdate field is true; message
                                        // 6 is handled on the main thread by mHandler.
                                        mHandler.sendEmptyMessage(6);
                                    }
                                }
                            }
                        }
                    } else {
                        // Releases the connection for non-200 replies; the 200 path already closed
                        // the body through string().
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
        }
    }

    /**
     * Created during construction on the main thread, so it runs on the main looper. It handles
     * message 6 from initSoft and runs the Runnable posted by installAPK.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 6) {
                new UpdateManager(mContext).checkUpdate();
                // Writes only the preference, so the next onCreate starts with isCheckUpdate
                // false.
                PrefUtils.setBoolean(mContext, "isCheckUpdate", false);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so the activity and
        // its fragments keep their state. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Widens the drawer's left-edge swipe zone by reflection into DrawerLayout's private drag
     * helper and its edge size. It takes max(current, width × fraction), so the zone never
     * shrinks. For a 1080 px wide display at 0.3 with an edge of 40, the edge becomes 324. Missing
     * or inaccessible fields end silently and leave the default.
     */
    private void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField =
                    drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);

            // 找到 edgeSizeField 并设置 Accessible 为true
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);

            // 设置新的边缘大小
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (displaySize.x *
                    displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            for (int i = 0; i < navigationView.getChildCount(); i++) {
                navigationView.getChildAt(i);
            }
        }
    }

    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    private MsgReceiver msgReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering an unregistered receiver throws
        // IllegalArgumentException.
        unregisterReceiver(msgReceiver);
    }

    protected Dialog versionDialog;

    /**
     * Builds and shows the update dialog. needupdate is read from preferences first, and every
     * click listener below branches on it.
     */
    private void customVersionDialogOne() {
        versionDialog = new BaseDialog(mContext, R.style.MyDialogStyle, R.layout.custom_dialog_one_layout);
        needupdate = PrefUtils.getString(mContext, "needupdate", "-1");
        TextView tv_cancel = versionDialog.findViewById(R.id.tv_cancel);
        TextView tv_update = versionDialog.findViewById(R.id.tv_update);
        TextView tv_context = versionDialog.findViewById(R.id.tv_update_content);

        TextView tv_title = versionDialog.findViewById(R.id.tv_fy_update_title);
        tv_title.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_version_update", "Version update"));//版本更新

        tv_cancel.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_version_cancle", "Cancel"));
        tv_update.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_version_commit", "Update"));

        FrameLayout fl_add_click_cancle = versionDialog.findViewById(R.id.fl_add_click_cancle);
        LinearLayout ll_update_bg = versionDialog.findViewById(R.id.ll_update_bg);


        // Sizes the dialog body from the screen: 65% of width and 45% of height, so 1080×1920
        // gives 702×864 px. The casts truncate.
        ViewGroup.LayoutParams params = ll_update_bg.getLayoutParams();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.65);//弹出框大小按屏幕比例设定
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.45);
        ll_update_bg.setLayoutParams(params);

        tv_context.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_version_des", "Check out a new version,Please Update"));
        // Uses the same rule as cancel: in mandatory mode the tap does nothing.
        fl_add_click_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!"1".equals(needupdate)) {
                    versionDialog.dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!"1".equals(needupdate)) {
                    versionDialog.dismiss();
                }
            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mandatory mode keeps the dialog open. The first tap starts the download and
                // later taps only show a toast.
                if ("1".equals(needupdate)) {
                    //更新弹框只点击一次下载
                    if (isFirstClickUpdateButton) {
                        // Both lines run on the main thread, so a second tap always sees the flag
                        // already false.
                        downLoadApkFile();
                        isFirstClickUpdateButton = false;
                    } else {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("SoftUpdata", "Lbl_update_title", "Version update") + "...", new Object[0]);
                    }
                } else {
                    // Optional mode starts the download on its worker thread and closes the dialog
                    // at once, so each new dialog allows a new download.
                    downLoadApkFile();
                    versionDialog.dismiss();
                }
            }
        });

        // 设置监听
        versionDialog.setOnKeyListener(keylistener);
        // The back-key listener is installed before showing, so back cannot cancel the dialog.
        versionDialog.show();
    }
    /**
     * Configures mClient on a new thread, then requests one file named by mVersionInfo. The save
     * path is set to updateFolder so doInstall looks in the same directory. Only DownFileComplete
     * acts, calling installAPK when isDownState is true.
     */
    private void downLoadApkFile() {
        Thread thread = new Thread() {
            public void run() {
                // The download goes to updateFolder's path because doInstall locates the file
                // through the same updateFolder.
                mClient.FileSavePath = updateFolder().getPath();
                mClient.StartDownFile = new EventHandler<SoftUpdateEventArgs>() {
                    @Override
                    public void Deal(SoftUpdateEventArgs mSoftUpdateInfo) {

                    }
                };
                mClient.DownFileProcess = new EventHandler<SoftUpdateEventArgs>() {
                    @Override
                    public void Deal(SoftUpdateEventArgs mSoftUpdateInfo) {
                        NetConn.isNetwork(mContext);
                    }
                };
                // The completion handler runs on whatever thread the client uses, so installAPK
                // hands work to the main thread.
                mClient.DownFileComplete = new EventHandler<SoftUpdateEventArgs>() {
                    @Override
                    public void Deal(SoftUpdateEventArgs mSoftUpdateInfo) {

                        if (mSoftUpdateInfo.isDownState()) {
                            installAPK();
                        }
                    }
                };
                List<String> fileNames = new ArrayList<String>();
                // mVersionInfo was set with mClient in the receiver before the dialog opened, so
                // it is non-null here.
                fileNames.add(mVersionInfo.getPackageName());
                mClient.GetSoftwareFile(fileNames);
            }
        };
        thread.start();
    }

    /**
     * 安装APK文件
     */
    private void installAPK() {
        // Posted to mHandler's main looper so starting the installer and finishing the activity
        // happen on the UI thread.
        mHandler.post(new Runnable() {
            public void run() {
                Log.i("Start", "installAPK");
                doInstall();
            }
        });
    }

    /**
     * Where the update package is downloaded and unpacked: the app's own storage, which other apps
     * can't change before the install; the installer reads it through the file provider. Before
     * Android 7 the installer gets a file address and reads only shared storage.
     */
    private File updateFolder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFilesDir() : Environment.getExternalStorageDirectory();
    }

    /**
     * Treats the downloaded file as a zip. It removes earlier extracted packages, unpacks into
     * updateFolder, renames the extracted APK to a fixed name, and opens it in the installer. Any
     * exception leads to a toast.
     */
    private void doInstall() {
        try {
            //获取压缩文件路径
            File file = new File(updateFolder(), mVersionInfo.getPackageName());

            //删除并替换先前下载的升级包
            File filePath = new File(updateFolder().getPath());
            // Deletes earlier extracted files named "<package name>.apk", or the second fixed
            // name, so the unpack and rename below start without them.
            if (filePath.isDirectory()) {
                File[] fileAllArr = filePath.listFiles();
                if (null != fileAllArr && fileAllArr.length > 0) {
                    //删除解压的升级包
                    for (int i = 0; i < fileAllArr.length; i++) {
                        if (fileAllArr[i].getName().equals(file.getName() + ".apk") || fileAllArr[i].getName().equals("SydaRa.ColorExpert3.PhoneApk.apk")) {
                            fileAllArr[i].delete();
                        }
                    }
                }
            }

            //解压升级包
            CompressDecompressHelper.DeCompressZipFile(file, updateFolder().getPath());

            // After unpacking, the first file named "<package name>.apk" is renamed to the fixed
            // install name. For a download called "update", the file "update.apk" becomes that
            // name.
            if (filePath.isDirectory()) {
                File[] fileArr = filePath.listFiles();
                if (null != fileArr && fileArr.length > 0) {
                    for (int i = 0; i < fileArr.length; i++) {
                        if (fileArr[i].getName().equals(file.getName() + ".apk")) {

                            //修正已解压升级包命名
                            File fullFilePath = new File(updateFolder(), "Color+.apk");
                            fileArr[i].renameTo(fullFilePath);

                            break;
                        }
                    }
                }
            }
            // The zip is removed once unpacked, and file is re-pointed at the renamed APK that the
            // installer will open.
            file.delete();
            file = new File(updateFolder(), "Color+.apk");

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Starting through mContext needs NEW_TASK; the API 24+ branch adds it again and
            // grants read access to the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared in the manifest. getUriForFile
                // throws IllegalArgumentException for a file outside its configured paths, which
                // the catch turns into the failure toast.
                uri = FileProvider
                        .getUriForFile(mContext, "com.sydara.autopaint.phone.ui.yatu.fileprovider", file);// "包名.fileprovider"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }

            // The APK MIME type routes the intent to the system package installer.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
            // The activity finishes right after handing the package to the installer.
            finish();
        } catch (Exception e) {
            // Any failure in deleting, unpacking, renaming or launching ends here with the
            // translated "Update failed" toast.
            e.printStackTrace();
            ToastUtils.show(UICommUtility.getTranslateControlValue("SoftUpdata", "Lbl_update_fail", "Update failed"), new Object[0]);
        }
    }
}
