/*
 * Runs the splash screen, the caller screen and the feedback list against a local BackendServer,
 * then waits on their views with Screens.waitUntil while the app's requests complete. Each test
 * keeps its server in the shared field so that tearDown can stop it. tearDown also clears the HTTP
 * proxy properties that the area test points at that server. The splash tests grant the
 * phone-state permission and call onRequestPermissionsResult by hand before the screen goes on.
 * The area test feeds numbers to the caller screen through the PickedContact provider.
 */
package callnumber.gtdev5.com.analogTelephone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import callnumber.gtdev5.com.analogTelephone.activity.CallerActivity;
import callnumber.gtdev5.com.analogTelephone.activity.MainActivity;
import callnumber.gtdev5.com.analogTelephone.activity.SplashActiviy;
import callnumber.gtdev5.com.analogTelephone.activity.SuggestListActivity;
import callnumber.gtdev5.com.analogTelephone.bean.Gds;
import callnumber.gtdev5.com.analogTelephone.bean.Vip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend client and stand-in as the screens use them: the splash ad, the offline start, the
 * number-area lookup, and the client's error paths as the feedback list shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {

    /**
     * Set by each test that starts a backend; it stays null if a test fails before that, which
     * tearDown checks.
     */
    private BackendServer server;

    /**
     * Stopping the server here rather than at the end of a test frees the port even when an
     * assertion fails.
     */
    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // The area test routes plain HTTP through the backend's port with these properties;
        // clearing them keeps later tests in the same JVM from being sent there.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void splashShowsTheAdAt242AndItsTapOpensTheLink() throws Exception {
        server = Screens.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs create, start and resume, so the screen already exists when the grant and
        // the result callback below act as the user allowing the request.
        SplashActiviy splash = Robolectric.buildActivity(SplashActiviy.class).setup().get();
        String[] asked = {Manifest.permission.READ_PHONE_STATE};
        shadowOf(app).grantPermissions(asked);
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        ImageView img = splash.findViewById(R.id.splash_img);
        // The click listener is attached once the ad reply has been handled, so waiting for it
        // means the link is known before the tap.
        Screens.waitUntil(img::hasOnClickListeners);
        // The ad is loaded into the splash image: the placeholder (also shown on error) gives way
        // to the downloaded picture, cropped to the view.
        Screens.waitUntil(() -> ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth() == img.getWidth());

        img.performClick();
        // The tap opens a VIEW intent on the link the backend gave, the files/splash_ad.png path
        // under the server's base URL.
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "files/splash_ad.png", view.getDataString());
    }

    @Test
    public void splashMovesOnWhenTheReplyHasNoGoodsSwitchesOrContract() throws Exception {
        server = Screens.startBackend();
        // Replaces the update reply with a body that holds a vip object and nothing else: no goods
        // list, no switches and no contract.
        server.setHandler(BackendServer.UPDATE, ex -> {
            BackendServer.answer(ex, 200, "{\"vip\":{\"isout\":true}}");
            ex.close();
        });
        String[] asked = {Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        SplashActiviy splash = Robolectric.buildActivity(SplashActiviy.class).setup().get();
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // A stored Vip row shows the reply was handled; idling three seconds then runs the delayed
        // move to MainActivity.
        Screens.waitUntil(() -> DataSupport.findFirst(Vip.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.next(splash, MainActivity.class);
        // A reply without goods leaves the Gds table empty.
        assertTrue(DataSupport.findAll(Gds.class).isEmpty());
    }

    @Test
    public void offlineSplashReachesMainScreenAfterThreeSeconds() throws Exception {
        // Port 0 picks a free port; stopping at once leaves backend.url naming an address where
        // nothing listens.
        server = BackendServer.start(0);
        server.stop();
        System.setProperty("backend.url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the screen must take the offline path.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        SplashActiviy splash = Robolectric.buildActivity(SplashActiviy.class).setup().get();
        // Offline, the splash asks for no permission.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // At 2900 ms nothing has started and 100 ms later MainActivity has, which pins the delay
        // to between 2.9 and 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedNumberGetsItsCarrierAsArea() throws Exception {
        server = Screens.startBackend();
        // The lookup goes out over plain HTTP, so pointing the JVM proxy at the backend's port
        // sends it there whatever host the app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Registers PickedContact under the authority of the URI returned below, so the screen's
        // query lands on it.
        Robolectric.setupContentProvider(PickedContact.class, "picked.contact");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();
        EditText number = caller.findViewById(R.id.edit_number);
        EditText area = caller.findViewById(R.id.edit_area);

        // Each pair is a picked number and the area the lookup must fill in; the dashes and spaces
        // in the first two also check that the number field is stripped of them, and the 120
        // prefix must give the unknown-number text.
        String[][] cases = {{"138-0013-8000", "移动"}, {"130 1234 5678", "联通"},
                {"18912345678", "电信"}, {"12012345678", "未知号码"}};
        for (String[] c : cases) {
            PickedContact.number = c[0];
            // Clearing the area first lets the wait below see this round's answer rather than the
            // last one.
            area.setText("");
            caller.findViewById(R.id.numberBook).performClick();
            Intent pick = shadowOf(caller).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // Returns the contact URI as the picker's result; the screen then queries
            // PickedContact and starts the lookup.
            shadowOf(caller).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://picked.contact/1")));
            Screens.waitUntil(() -> area.length() > 0);
            // For example "138-0013-8000" must appear as "13800138000".
            assertEquals(c[0].replaceAll("[- ]", ""), number.getText().toString());
            // The picked number is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], area.getText().toString());
        }
    }

    @Test
    public void feedbackListSettlesQuietlyWhenTheBackendFails() throws Exception {
        server = Screens.startBackend();
        // A 500, a body that does not parse, and no server: each ends the request (the progress
        // goes) without the "no feedback" toast that an empty successful answer gives.
        String[] bodies = {"500", "not json", null};
        // The stopped-server case comes last, because after stop() the loop has no server to set
        // handlers on.
        for (String body : bodies) {
            if (body == null) {
                server.stop();
            } else {
                server.setHandler(BackendServer.SERVICE_LIST, ex -> {
                    // The body "500" also picks the 500 status; "not json" is sent with status
                    // 200.
                    BackendServer.answer(ex, "500".equals(body) ? 500 : 200, body);
                    ex.close();
                });
            }
            // Reset so that a toast from an earlier round cannot decide this round's check.
            ShadowToast.reset();
            SuggestListActivity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
            View progress = list.findViewById(R.id.progressBar);
            Screens.waitUntil(() -> progress.getVisibility() == View.GONE);
            // The message is the body, or "null" for the missing server, naming the failing case.
            assertNull(String.valueOf(body), ShadowToast.getTextOfLatestToast());
        }
    }

    /** The contacts picker's answer: one contact whose number the test sets. */
    public static class PickedContact extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test writes it before each
         * pick and query reads it.
         */
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row has two values, so MatrixCursor needs a projection of exactly two columns,
            // with the number read from the second.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Picked", number});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
