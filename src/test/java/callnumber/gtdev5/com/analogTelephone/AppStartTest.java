/*
 * Runs the launch path from end to end: the launcher activity taken from the package's launch
 * intent, the phone-state permission grant, the server replies that store goods and Vip rows, and
 * the switch to MainActivity. It prints each screen's texts along the way and checks the stored
 * data at the end.
 */
package callnumber.gtdev5.com.analogTelephone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;


import callnumber.gtdev5.com.analogTelephone.activity.MainActivity;
import callnumber.gtdev5.com.analogTelephone.bean.Gds;
import callnumber.gtdev5.com.analogTelephone.bean.Vip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, with the backend stand-in running, and prints what each
 * screen shows until the main screen is up. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server from Screens.startBackend.
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherEndsOnMainScreenWithGoodsAndVipStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest's launch intent, so the test follows
        // whichever activity is declared there.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        print(splash);

        // The splash asks for the phone state; the user allows it.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // grantPermissions only changes the granted state. The result reaches the splash by
        // calling onRequestPermissionsResult directly, with request code 1.
        shadowOf(app).grantPermissions(asked);
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        // A stored Vip row shows that the server's replies have been handled.
        Screens.waitUntil(() -> DataSupport.findFirst(Vip.class) != null);
        print(splash);
        // Advancing the main looper by three seconds runs any delayed work the splash has posted,
        // after which MainActivity should have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        MainActivity main = Screens.next(splash, MainActivity.class);
        print(main);
        assertTrue(splash.isFinishing());
        // Three goods rows and a set isout flag are what the server's data stores.
        assertEquals(3, DataSupport.findAll(Gds.class).size());
        assertTrue(DataSupport.findFirst(Vip.class).isIsout());
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + Screens.texts(screen));
    }
}
