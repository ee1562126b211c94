/*
 * Robolectric tests of the standard-settings screen, reached from the settings tab of a logged-in
 * main screen. Choices are made in list dialogs through pick, which taps a dialog row and runs the
 * main looper so the choice is applied before the next step. openStandardSettings waits until the
 * product field is filled. After commit the tests read the result from the server user's Settings,
 * from PrefUtils or, for the printer, from a new ApplicationSetting instance.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.formula.Store;

/** The general settings and the printer choice, from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SetttingStandardActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void savesANewCurrencyAndTheProductOfAnotherBrand() {
        MainActivity main = run.logIn("demo", "demo123");
        SetttingStandardActivity standard = openStandardSettings(main);
        TextView product = standard.findViewById(R.id.tv_setting_product);

        // The add-currency dialog takes "£", and its commit adds it to the currency list.
        AppRun.click(standard.findViewById(R.id.iv_add_currency));
        ((EditText) AppRun.inDialog(R.id.et_manager_maker)).setText("£");
        AppRun.click(AppRun.inDialog(R.id.tv_commit));
        AppRun.click(standard.findViewById(R.id.fl_setting_dollar_click));
        ListView currencies = AppRun.inDialog(R.id.lv_text_list);
        // The list must grow to four, and the test expects the added currency at the last row, 3.
        AppRun.waitFor("the new currency listed", () -> currencies.getAdapter().getCount() == 4);
        pick(3);

        AppRun.click(standard.findViewById(R.id.fl_setting_brand_click));
        // Changing the brand reloads its products, so the test waits for the product text before
        // opening the product list.
        pick(1);
        AppRun.waitFor("the products of that brand", () -> product.getText().toString().equals("Meridian Solid Line"));
        AppRun.click(standard.findViewById(R.id.fl_setting_product_click));
        pick(1);

        AppRun.click(standard.findViewById(R.id.tv_commit));
        Intent next = AppRun.nextStarted(standard);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Store.User user = run.server.store().findUser("demo");
        assertEquals("£", user.Settings.Currency);
        assertEquals("Meridian Coatings", user.Settings.DefaultBrand);
        assertEquals("Meridian Basecoat", user.Settings.DefaultProduct);
        // The currency is also kept on the device under default_currency.
        assertEquals("£", PrefUtils.getString(run.app, "default_currency", ""));
    }

    /** A brand with more sources than the one shown first: a source past the first list's length is shown and saved. */
    @Test
    public void savesASourceOfABrandWithMoreSources() {
        // Region 2 added to brand 2 gives that brand a further source.
        run.server.store().brand(2).RegionIds.add(2);
        MainActivity main = run.logIn("demo", "demo123");
        SetttingStandardActivity standard = openStandardSettings(main);
        TextView product = standard.findViewById(R.id.tv_setting_product);

        AppRun.click(standard.findViewById(R.id.fl_setting_brand_click));
        pick(1);
        AppRun.waitFor("the products of that brand", () -> product.getText().toString().equals("Meridian Solid Line"));
        AppRun.click(standard.findViewById(R.id.fl_setting_source_click));
        // Row 2 of the source dialog must be shown as "Asia" and saved as DefaultSource.
        pick(2);
        assertEquals("Asia", ((TextView) standard.findViewById(R.id.tv_setting_source)).getText().toString());

        AppRun.click(standard.findViewById(R.id.tv_commit));
        AppRun.nextStarted(standard);
        assertEquals("Asia", run.server.store().findUser("demo").Settings.DefaultSource);
    }

    /** A Japanese language pack in the data, chosen by its name: its code is saved and sent. */
    @Test
    public void savesTheJapaneseLanguageByItsCode() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        File packs = new File(run.app.getDir("userdata", Context.MODE_PRIVATE), "language");
        // A copy of the en-US pack named ja-JP.cel puts a Japanese pack in the data.
        Files.copy(new File(packs, "en-US.cel").toPath(), new File(packs, "ja-JP.cel").toPath());
        SetttingStandardActivity standard = openStandardSettings(main);

        AppRun.click(standard.findViewById(R.id.fl_setting_language_click));
        ListView languages = AppRun.inDialog(R.id.lv_text_list);
        int row = 0;
        // The dialog lists packs by display name, so the row is found by its Japanese name.
        while (!"日本語の言語".equals(languages.getAdapter().getItem(row))) {
            row++;
        }
        pick(row);
        AppRun.click(standard.findViewById(R.id.tv_commit));
        AppRun.nextStarted(standard);
        // The code "ja-JP", not the shown name, must be saved on the server and on the device.
        assertEquals("ja-JP", run.server.store().findUser("demo").Settings.Language);
        assertEquals("ja-JP", PrefUtils.getString(run.app, "default_language", ""));
    }

    @Test
    public void restrictedUserOnlyChoosesTheBluetoothPrinter() {
        // Set on the server before login, so the app receives the level with it.
        run.server.store().findUser("demo").UserLevel = 2;
        // Bluetooth permissions, an enabled adapter and one paired device, so the printer list
        // starts with one entry.
        shadowOf(run.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice paired = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(paired));
        MainActivity main = run.logIn("demo", "demo123");
        SetttingStandardActivity standard = AppRun.start(SetttingStandardActivity.class,
                AppRun.fromSettingsTab(main, R.id.tv_setting_standard));
        // For this level the main screen's settings rows and the screen's ll_content are hidden,
        // leaving the second printer row.
        assertEquals(View.GONE, main.findViewById(R.id.tv_setting_datamanage).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_setting_shop).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_setting_modify_psw).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fl_setting_bind_mobile).getVisibility());
        assertEquals(View.GONE, standard.findViewById(R.id.ll_content).getVisibility());

        // The home tab saves the shop into the same settings from a network thread; a save then ends their edit.
        ApplicationSetting settings = ApplicationSetting.Instance(run.app);
        AppRun.waitFor("the home tab's shop save", () -> !settings.getGeneral_Shop_Infomation_Name().isEmpty() && settings.IsReadOnly());
        // Opens the printer chooser; deviceList finds its device list.
        AppRun.click(standard.findViewById(R.id.fl_setting_print_click_second));
        ListView devices = deviceList(ShadowDialog.getLatestDialog());
        BluetoothDevice found = bluetooth.getRemoteDevice("66:77:88:99:AA:BB");
        // An ACTION_FOUND broadcast reports a second device, and idling delivers it, so the list
        // holds the paired and the found one.
        run.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        ShadowLooper.idleMainLooper();
        assertEquals(2, devices.getAdapter().getCount());
        // Row 1 is the found device.
        devices.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals("66:77:88:99:AA:BB", ((TextView) standard.findViewById(R.id.tv_setting_print_second)).getText().toString());
        // Dropping the cached settings makes the check read the printer through a new instance.
        ApplicationSetting.releaseSettingsInstance();
        assertEquals("66:77:88:99:AA:BB", ApplicationSetting.Instance(run.app).getGeneral_App_Printer());
    }

    /** Opens the standard settings from the settings tab, once they are filled in. */
    private static SetttingStandardActivity openStandardSettings(MainActivity main) {
        SetttingStandardActivity standard = AppRun.start(SetttingStandardActivity.class,
                AppRun.fromSettingsTab(main, R.id.tv_setting_standard));
        TextView product = standard.findViewById(R.id.tv_setting_product);
        // The product field fills only after the settings load, which the dialogs' lists need.
        AppRun.waitFor("the settings", () -> product.getText().length() > 0);
        return standard;
    }

    /** Taps the row of the list dialog on screen. */
    private static void pick(int row) {
        // The list is looked up in the dialog on screen, so a dialog must already be open.
        ListView list = AppRun.inDialog(R.id.lv_text_list);
        list.performItemClick(null, row, row);
        // Idling runs what the tap posted to the main thread, so the choice shows before the next
        // step.
        ShadowLooper.idleMainLooper();
    }

    private static ListView deviceList(Dialog dialog) {
        // The device list is the second child of the first view inside the dialog's content, so
        // this depends on that dialog's layout.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) content.getChildAt(1);
    }
}
