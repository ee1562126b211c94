package com.sydara.autopaint.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sydara.autopaint.phone.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import standin.formula.FormulaServer;

/**
 * The start command (README): the app under Robolectric, started as the launcher starts it. The
 * splash asks for its permissions and is granted them, restores its bundled data and opens the
 * next screen; the screen shown is printed and drawn into target/start-screen.png. Uses the
 * formula server stand-in on 127.0.0.1:5092 (the bundled Network.xml's address), and starts one
 * in this process when none answers there. Not part of the test run: its name ends in no "Test".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        FormulaServer server = null;
        if (!answers(FormulaServer.DEFAULT_PORT)) {
            server = FormulaServer.start(FormulaServer.DEFAULT_PORT);
            System.out.println("Started the formula server stand-in on http://127.0.0.1:" + server.getPort() + "/Api/");
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, SplashActivity.class);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            if (asked != null) {
                System.out.println("The splash asks for " + Arrays.toString(asked.requestedPermissions) + ": granted");
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
            // The permission request itself went out as an intent to the system's installer.
            Intent[] next = new Intent[1];
            AppRun.waitFor("the splash to open a screen", () -> {
                Intent started = shadowOf(splash).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    next[0] = started;
                }
                return next[0] != null;
            });
            Activity shown = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                    .asSubclass(Activity.class), next[0]).setup().get();
            AppRun.waitFor("the screen to settle", () -> true);
            System.out.println("Screen shown: " + shown.getClass().getSimpleName());
            File png = new File("target", "start-screen.png");
            draw(shown, png);
            System.out.println("Picture of it: " + png.getAbsolutePath());
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    private static boolean answers(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void draw(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
