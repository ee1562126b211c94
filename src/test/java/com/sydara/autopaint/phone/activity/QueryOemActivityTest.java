package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class QueryOemActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Home → advanced search; the maker and then a typed colour code find different colours. */
    @Test
    public void searchesByMakerAndColourCode() {
        MainActivity main = run.logIn("demo", "demo123");
        QueryOemActivity query = open(main, R.id.tv_advance_query_click, QueryOemActivity.class);
        View form = root(query);
        pickMaker(form, "Toyota");
        assertEquals(List.of("AU-040", "AU-218", "AU-2TW"), search(query));

        reset(form);
        pick(form, R.id.fl_query_colorcode_click, "04", "040");
        assertEquals(List.of("AU-040"), search(query));
    }

    /** The chosen maker is kept for the colour-code list until the reset clears it. */
    @Test
    public void keepsCriteriaUntilReset() {
        run.logIn("demo", "demo123");
        QueryOemActivity query = AppRun.start(QueryOemActivity.class, new Intent());
        View form = root(query);
        waitForInit(form);
        pickMaker(form, "Toyota");
        assertEquals(List.of(), choices(form, R.id.fl_query_colorcode_click, "L"));
        AppRun.shownDialog(R.id.listview_query_result).dismiss();

        reset(form);
        assertEquals(List.of("LB9A", "LC9X"), choices(form, R.id.fl_query_colorcode_click, "L"));
    }

    /** A maker picked again from the typed maker list clears the model chosen before. */
    @Test
    public void newMakerClearsModel() {
        MainActivity main = run.logIn("demo", "demo123");
        QueryOemActivity query = open(main, R.id.tv_advance_query_click, QueryOemActivity.class);
        View form = root(query);
        pickMaker(form, "Toyota");
        pick(form, R.id.fl_query_auto_click, null, "Corolla");
        pickMaker(form, "Toy", "Toyota");
        assertEquals("", ((TextView) form.findViewById(R.id.tv_query_auto)).getText().toString());
        assertEquals(List.of("AU-040", "AU-218", "AU-2TW"), search(query));
    }

    /** Taps a Home entry and returns the search screen it opens, once its form is filled. */
    public static <T extends Activity> T open(MainActivity main, int entry, Class<T> type) {
        tap(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView().findViewById(entry));
        T query = AppRun.start(type, AppRun.nextStarted(main));
        waitForInit(root(query));
        return query;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static void waitForInit(View form) {
        TextView brand = form.findViewById(R.id.tv_query_brand);
        AppRun.waitFor("the search form", () -> "Aurora Refinish".contentEquals(brand.getText()));
    }

    /** Opens a criterion's list, types the text (if any) and picks the entry of that name. */
    public static void pick(View form, int field, String typed, String entry) {
        List<String> names = choices(form, field, typed);
        Dialog dialog = AppRun.shownDialog(R.id.listview_query_result);
        tapItem(dialog.findViewById(R.id.listview_query_result), names.indexOf(entry));
        AppRun.waitFor("the list closed", () -> !dialog.isShowing());
    }

    /**
     * Picks a maker; the screen then opens the model list, which is left without a choice. The
     * maker list closes when its choice is stored, the model list opens when the models come; the
     * two answers may come in either order, and one list stays open.
     */
    public static void pickMaker(View form, String maker) {
        pickMaker(form, null, maker);
    }

    /** As pickMaker, but types the text (if any) first and picks among the entries that match it. */
    public static void pickMaker(View form, String typed, String maker) {
        List<String> names = choices(form, R.id.fl_query_maker_click, typed);
        Dialog makers = AppRun.shownDialog(R.id.listview_query_result);
        ListView shown = makers.findViewById(R.id.listview_query_result);
        AppRun.waitFor("the matches of the typed text", () -> {
            names.clear();
            for (int i = 0; i < shown.getAdapter().getCount(); i++) {
                names.add(((QueryResultBean.DataBean) shown.getAdapter().getItem(i)).getDescribes());
            }
            return typed == null || names.stream().allMatch(name -> name.toLowerCase().contains(typed.toLowerCase()));
        });
        tapItem(makers.findViewById(R.id.listview_query_result), names.indexOf(maker));
        AppRun.waitFor("the model list", () -> {
            int open = 0;
            Dialog last = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.findViewById(R.id.listview_query_result) != null) {
                    last = dialog;
                    open += dialog.isShowing() ? 1 : 0;
                }
            }
            return last != makers && open == 1;
        });
        tap(AppRun.shownDialog(R.id.listview_query_result).findViewById(R.id.tv_right_cancel));
    }

    /** The entries a criterion's list offers for the typed text (its first entries when none is typed). */
    public static List<String> choices(View form, int field, String typed) {
        Dialog dialog = open(form.findViewById(field), R.id.listview_query_result);
        ListView list = dialog.findViewById(R.id.listview_query_result);
        View empty = dialog.findViewById(R.id.tv_empty);
        if (typed != null) {
            ((EditText) dialog.findViewById(R.id.et_search)).setText(typed);
        }
        AppRun.waitFor("the list's answer", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() > 0
                || empty.getVisibility() == View.VISIBLE);
        List<String> names = new ArrayList<String>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            names.add(((QueryResultBean.DataBean) list.getAdapter().getItem(i)).getDescribes());
        }
        return names;
    }

    /** Opens a list of names (brand, source, colour group, ...) and picks the entry of that name. */
    public static void pickName(View form, int field, String entry) {
        Dialog dialog = open(form.findViewById(field), R.id.lv_text_list);
        ListView list = dialog.findViewById(R.id.lv_text_list);
        int index = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            index = entry.equals(list.getAdapter().getItem(i)) ? i : index;
        }
        assertTrue("no " + entry + " in the list", index >= 0);
        tapItem(list, index);
        AppRun.waitFor("the list closed", () -> !dialog.isShowing());
    }

    /** Taps a field and returns the dialog of the list it opens. */
    public static Dialog open(View field, int list) {
        // An answer still to come closes the screen's latest list dialog: it must come before the next opens.
        Dispatcher calls = CommonOkHttpClient.mOkHttpClient.dispatcher();
        AppRun.waitFor("the earlier answers", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        tap(field);
        AppRun.waitFor("the list", () -> AppRun.shownDialog(list) != null);
        return AppRun.shownDialog(list);
    }

    private static long lastTap;

    /** Taps a view at a user's pace: the screens ignore a second tap within 500 ms. */
    public static void tap(View view) {
        pace();
        AppRun.click(view);
    }

    /** Taps a list's entry at a user's pace. */
    public static void tapItem(ListView list, int position) {
        pace();
        shadowOf(list).performItemClick(position);
    }

    private static void pace() {
        long wait = lastTap + 550 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        lastTap = System.currentTimeMillis();
    }

    public static void reset(View form) {
        tap(form.findViewById(R.id.tv_query_reset));
        TextView source = form.findViewById(R.id.tv_query_source);
        AppRun.waitFor("the form cleared", () -> source.getText().length() == 0);
    }

    /** Taps Search and returns the colour codes the result list shows. */
    public static List<String> search(Activity query) {
        return search(query, root(query));
    }

    /** Taps the form's Search and returns the colour codes of the result list the screen opens. */
    public static List<String> search(Activity screen, View form) {
        tap(form.findViewById(R.id.tv_query_search));
        return results(AppRun.start(QueryResultListActivity.class, AppRun.nextStarted(screen)));
    }

    /** The colour codes a result list shows once its answer has come. */
    public static List<String> results(QueryResultListActivity list) {
        ListView rows = list.findViewById(R.id.listview_result);
        View empty = list.findViewById(R.id.tv_empty);
        AppRun.waitFor("the results", () -> !AppRun.codes(rows).isEmpty() || empty.getVisibility() == View.VISIBLE);
        return AppRun.codes(rows);
    }
}
