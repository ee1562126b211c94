/*
 * Opens the shop information from the settings tab, checks it loads the shop name from the server,
 * then changes name and phone and commits. Shop 1 in the store must then hold the new values and
 * keep the after-sale contact, which was not edited.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.formula.Store;

/** The shop information, from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SetttingShopActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void showsAndSavesTheShopInformation() {
        MainActivity main = run.logIn("demo", "demo123");
        SetttingShopActivity shop = AppRun.start(SetttingShopActivity.class, AppRun.fromSettingsTab(main, R.id.tv_setting_shop));
        EditText name = shop.findViewById(R.id.et_shop_name);
        // The shop is loaded after the screen opens, so the test waits for the name.
        AppRun.waitFor("the shop information", () -> name.getText().length() > 0);
        assertEquals("Demo Paint Shop", name.getText().toString());

        name.setText("Harbour Paints");
        ((EditText) shop.findViewById(R.id.et_shop_phone)).setText("020-5550-0202");
        AppRun.click(shop.findViewById(R.id.tv_commit));
        // The screen finishing is taken as the sign that the save came back.
        AppRun.waitFor("the shop saved", shop::isFinishing);
        Store.Shop saved = run.server.store().shop(1);
        assertEquals("Harbour Paints", saved.ShopName);
        assertEquals("020-5550-0202", saved.ShopPhone);
        // A field the screen did not change must come through the save unchanged.
        assertEquals("Alex Morgan", saved.AfterSaleServiceContact);
    }
}
