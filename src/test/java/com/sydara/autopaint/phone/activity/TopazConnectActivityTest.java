/*
 * Follows two paths from the main screen's centre button to a Topaz device that AppRun serves. One
 * path feeds the connect screen's NSD discovery by hand. The other types an address on the input
 * screen and then picks it from the saved history. Both paths end by waiting for the
 * refused-unlock toast, and each test gets its own run and device from the field initialisers.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;

import standin.topaz.TopazDevice;

/** From Main's centre button to the device, found over Wi-Fi or typed in, and its refused unlock. */
@RunWith(RobolectricTestRunner.class)
public class TopazConnectActivityTest {
    private final AppRun run = new AppRun();
    /**
     * The device starts at construction, before any test method runs, so its host is known when
     * the screens look for it.
     */
    private final TopazDevice device = run.startTopazDevice();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void findsTheDeviceOverWifiAndShowsTheRefusedUnlock() throws IOException {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.ic_home_cese));
        TopazConnectActivity screen = AppRun.start(TopazConnectActivity.class, AppRun.nextStarted(main));

        // Robolectric's shadow NsdManager records the listeners the screen registered, and the
        // test calls them as the system would.
        NsdManager nsd = (NsdManager) run.app.getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("Topaz 100234");
        found.setServiceType("_zentrios._tcp");
        // Takes the first listener registered for this service type. The screen must have started
        // discovery for that type when it opened, or the list is empty and get(0) throws.
        shadowOf(nsd).getDiscoveryListeners("_zentrios._tcp").get(0).onServiceFound(found);
        // Host and port are set only after discovery, as a resolve would fill them in. The resolve
        // listener is then looked up by the same info object.
        found.setHost(InetAddress.getByName(device.getHost()));
        found.setPort(TopazDevice.DEFAULT_PORT);
        shadowOf(nsd).getResolveListeners(found).get(0).onServiceResolved(found);
        ListView list = screen.findViewById(R.id.lv_topaz_list);
        // The device's row is added asynchronously after the resolve, so the test polls for it.
        AppRun.waitFor("the device in the list", () -> list.getAdapter().getCount() == 1);

        // Clicks the first row, at position 0 with id 0, through the list's item-click listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitForRefusal();
    }

    @Test
    public void checksTheTypedAddressAndShowsTheRefusedUnlock() {
        MainActivity main = run.logIn("demo", "demo123");
        // Seeds the address history so that the input screen shows the device's host in its first
        // history slot.
        PrefUtils.setString(run.app, "topaz_history", device.getHost());
        AppRun.click(main.findViewById(R.id.ic_home_cese));
        TopazConnectActivity connect = AppRun.start(TopazConnectActivity.class, AppRun.nextStarted(main));
        // Nothing found: stopping the scan offers to enter the address.
        AppRun.click(connect.findViewById(R.id.ll_bottom_scan_stop));
        AppRun.click(connect.findViewById(R.id.tv_ip_input_click));
        TopazInputActivity screen = AppRun.start(TopazInputActivity.class, AppRun.nextStarted(connect));
        EditText address = screen.findViewById(R.id.et_topaz_input);
        // 300 is outside an IPv4 octet's range of 0 to 255, so the screen must reject it with a
        // toast.
        address.setText("300.1.2.3");
        AppRun.click(screen.findViewById(R.id.tv_connect_ip));
        // The expected text goes through the app's own translation lookup, so it matches whatever
        // language is set.
        assertEquals(UICommUtility.LanguageTranslateInfo("VP000108", "Please enter a valid IP"), ShadowToast.getTextOfLatestToast());

        TextView history = screen.findViewById(R.id.tv_topaz_history01);
        AppRun.click(history);
        // Tapping the history entry copies the saved host into the field.
        assertEquals(device.getHost(), address.getText().toString());
        AppRun.click(screen.findViewById(R.id.tv_connect_ip));
        waitForRefusal();
    }

    private static void waitForRefusal() {
        // No key came with the login: the client refuses the app's placeholder key (8200).
        String refused = UICommUtility.LanguageTranslateInfo("VP000114", "Unlocking failed, please try again") + 8200;
        // The code is appended to the translated text, so the toast must match the whole string
        // exactly.
        AppRun.waitFor("the refused unlock", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }
}
