package com.sydara.autopaint.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.gprinter.service.GpPrintService;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.config.NetworkSetting;
import com.sydara.autopaint.phone.activity.ColorFormulaActivity;
import com.sydara.autopaint.phone.activity.LoginActivity;
import com.sydara.autopaint.phone.activity.MainActivity;
import com.sydara.autopaint.phone.activity.QueryResultListActivity;
import com.sydara.autopaint.phone.activity.SplashActivity;
import com.sydara.autopaint.phone.adapter.AdapterBase;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.CollectResultDataBean;
import com.sydara.autopaint.phone.model.FinalResultListBean;
import com.sydara.autopaint.phone.print.PrintServiceApp;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.widget.PrintPreviewDialog;
import com.sydara.topaz.manage.FendadorTopaz;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.formula.FormulaServer;
import standin.topaz.TopazDevice;

/**
 * Drives the app from its launcher as a user would, against the formula server stand-in started
 * in-process on a free port: the first start restores the bundled data and ends on the login
 * screen; the app's network setting is then pointed at the stand-in, as the network settings
 * screen does.
 */
public final class AppRun {
    public final FormulaServer server;
    public final Application app;
    private TopazDevice topazDevice;

    public AppRun() {
        freshProcess();
        try {
            server = FormulaServer.start(0);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * A real start is a new process: the settings that the app keeps in static fields go with the
     * last test's, which were bound to that test's files.
     */
    private static void freshProcess() {
        NetworkSetting.releaseInstance();
        ApplicationSetting.releaseSettingsInstance();
        for (Class<?> screen : new Class<?>[] {SplashActivity.class, LoginActivity.class}) {
            ReflectionHelpers.setStaticField(screen, "mApplicationSetting", null);
        }
        // The taps of an earlier test must not count as a double tap.
        ReflectionHelpers.setStaticField(UICommUtility.class, "records", new HashMap<String, Long>());
        ReflectionHelpers.setStaticField(UICommUtility.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(UICommUtility.class, "lastMenuClickTime", 0L);
        // The printer connection lives as long as the process.
        PrintServiceApp.mPrintServiceApp = null;
        ReflectionHelpers.setStaticField(PrintServiceApp.class, "mPrinterModel", 0);
        ReflectionHelpers.setStaticField(PrintPreviewDialog.class, "mPrintResult", true);
    }

    public void stop() {
        if (topazDevice != null) {
            FendadorTopaz.getInstance().disconnect();
            topazDevice.stop();
        }
        server.stop();
    }

    /**
     * Runs the main looper, its clock going on 100 ms a turn, and waits for background work until
     * the condition holds (20 s at most).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the activity starts another one and returns that intent. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launcher → splash (bundled data restored) → login screen, pointed at the stand-in. */
    public LoginActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toLogin = nextStarted(splash);
        String host = "http://127.0.0.1";
        String port = String.valueOf(server.getPort());
        IdeaApiService.setNetConfig(host, port, "");
        NetworkSetting setting = NetworkSetting.Instance(app);
        setting.setReadOnly(false);
        setting.setProxy_ProxyAddress(host);
        setting.setProxy_ProxyPort(port);
        try {
            setting.Save();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return start(LoginActivity.class, toLogin);
    }

    /** Types the user's name and password and taps Login; returns the main screen it opens. */
    public MainActivity logIn(String user, String password) {
        Intent next = submitLogin(launch(), user, password);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return start(MainActivity.class, next);
    }

    /**
     * Asserts that a user can see the view: shown, of some size and, once its scrolling parents
     * have brought it into view, lying in its window; returns the part that the window shows.
     */
    public static Rect inSight(View view) {
        assertTrue("view is shown", view.isShown());
        assertTrue("view has a size", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect seen = new Rect();
        assertTrue("view lies in its window", view.getGlobalVisibleRect(seen));
        return seen;
    }

    /** Taps the view's middle as a user can (see inSight). A list's row that takes no tap itself reports it to its list. */
    public static void click(View view) {
        Rect seen = inSight(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("view's middle lies in its window", seen.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2));
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the main screen's drawer without animation (an animated one never settles here), taps the item and returns the intent it starts. */
    public static Intent fromDrawer(MainActivity main, int itemId) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen started before
        }
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue("drawer item shown", menu.findItem(itemId).isVisible());
        menu.performIdentifierAction(itemId, 0);
        return nextStarted(main);
    }

    /** The view of that id in the newest dialog on screen that holds one. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inDialog(int id) {
        Dialog dialog = shownDialog(id);
        if (dialog == null) {
            throw new AssertionError("no dialog on screen shows view " + id + " (last toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
        }
        return (T) dialog.findViewById(id);
    }

    /** Shows the main screen's settings tab (DataManageFragment), taps the row and returns the intent it starts. */
    public static Intent fromSettingsTab(MainActivity main, int rowId) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen started before
        }
        click(main.findViewById(R.id.tv_data_manage));
        click(main.findViewById(rowId));
        return nextStarted(main);
    }

    /** The newest dialog on screen that holds the view, or null. */
    public static Dialog shownDialog(int view) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(view) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The rows a list shows, without its header and footer views (none before it has an adapter). */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The colour codes of a result list's rows, in their order. */
    public static List<String> codes(ListView rows) {
        List<String> codes = new ArrayList<String>();
        if (rows.getAdapter() == null || rows.getVisibility() != View.VISIBLE) {
            return codes;
        }
        AdapterBase<?> adapter = (AdapterBase<?>) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        if (adapter == null || adapter.getList() == null) {
            return codes;
        }
        for (Object row : adapter.getList()) {
            codes.add(row instanceof CollectResultDataBean ? ((CollectResultDataBean) row).getInnerCode()
                    : ((FinalResultListBean.DataBean) row).getInnerCode());
        }
        return codes;
    }

    /** Waits for the list's rows, taps the first and returns the intent it starts. */
    public static Intent tapFirstRow(Activity activity, ListView rows) {
        waitFor("the rows", () -> rows(rows) > 0);
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        return nextStarted(activity);
    }

    /** Types the text into Home's search box, taps search and returns the result list it opens. */
    public static QueryResultListActivity searchHome(MainActivity main, String text) {
        ((EditText) main.findViewById(R.id.tv_fy_search_key)).setText(text);
        click(main.findViewById(R.id.tv_home_right_search));
        return start(QueryResultListActivity.class, nextStarted(main));
    }

    /** Searches Home for the colour code and opens the formula detail of its first result. */
    public static ColorFormulaActivity openFormula(MainActivity main, String code) {
        QueryResultListActivity list = searchHome(main, code);
        Intent detail = tapFirstRow(list, list.findViewById(R.id.listview_result));
        assertEquals(ColorFormulaActivity.class.getName(), detail.getComponent().getClassName());
        return start(ColorFormulaActivity.class, detail);
    }

    /** Starts a Topaz device stand-in on a free loopback address; stop() disconnects the app's client and stops it. */
    public TopazDevice startTopazDevice() {
        try {
            topazDevice = TopazDevice.startOnFreeLoopbackAddress();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return topazDevice;
    }

    /** Makes the stand-in answer the endpoint with status 200 and an error page that is not JSON. */
    public void answerNotJson(String controllerAction) {
        server.replace(controllerAction,
                (req) -> FormulaServer.Reply.text(200, "text/html; charset=utf-8", "<html><body>Service Unavailable</body></html>"));
    }

    /** The TSC programs the label printer stand-in has printed, one a label (none before it prints). */
    public static List<String> printedLabels() {
        File file = GpPrintService.printedFile(RuntimeEnvironment.getApplication());
        if (!file.exists()) {
            return new ArrayList<String>();
        }
        try {
            String printed = new String(Files.readAllBytes(file.toPath()), Charset.forName("GBK"));
            return Arrays.asList(printed.split("(?<=SOUND 2,100\r\n)"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Types the user's name and password on the login screen, taps Login and returns the intent it starts. */
    public static Intent submitLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_login_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        click(login.findViewById(R.id.tv_login_click));
        return nextStarted(login);
    }

    /** Taps the date field, picks the date ("yyyy-MM-dd") in its dialog's spinners and taps OK. */
    public static void pickDate(TextView field, String date) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] day = date.split("-");
        dialog.getDatePicker().updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        ShadowLooper.idleMainLooper();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(date, field.getText().toString());
    }
}
