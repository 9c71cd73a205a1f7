/*
 * Drives AboutActivity and MainActivity under Robolectric against a local BackendServer that each
 * test starts and tearDown stops. The tests cover the update dialog, the up-to-date toast, the
 * help screen for each maker, and the auto-start prompt on the main screen. Results that depend on
 * the server's replies are awaited with Screens.waitUntil before anything is asserted.
 */
package callnumber.gtdev5.com.analogTelephone;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;

import callnumber.gtdev5.com.analogTelephone.activity.AboutActivity;
import callnumber.gtdev5.com.analogTelephone.activity.GuideActivity;
import callnumber.gtdev5.com.analogTelephone.activity.HuaWeiHelpActivity;
import callnumber.gtdev5.com.analogTelephone.activity.MainActivity;
import callnumber.gtdev5.com.analogTelephone.activity.OppoHelpActivity;
import callnumber.gtdev5.com.analogTelephone.activity.VivoHelpActivity;
import callnumber.gtdev5.com.analogTelephone.activity.XiaoMiHelpActivity;
import callnumber.gtdev5.com.analogTelephone.bean.Contract;
import callnumber.gtdev5.com.analogTelephone.receiver.BootBroadcastReceiver;
import callnumber.gtdev5.com.analogTelephone.widget.DialogDownLoadAPK;
import callnumber.gtdev5.com.analogTelephone.widget.DialogPermissionBoot;

import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About screen: update check, maker help screens, and the auto-start prompt on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

    /**
     * Each test sets this field, and tearDown stops it so the next test can start its own server.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateCheckOffersNewerVersionAndDownloadOpensUrl() throws Exception {
        // The server reads a temporary copy of the default data, edited so that it advertises
        // version 1.1 while the app shows v1.0. That gap is what makes the update dialog appear.
        Path data = Files.createTempFile("backend", ".properties");
        data.toFile().deleteOnExit();
        String props = new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_DATA)), StandardCharsets.UTF_8);
        // The replacements match the exact text "version.name=1.0.0" and the apk name; if the
        // default data changes, replace does nothing and the dialog never appears.
        Files.write(data, props.replace("version.name=1.0.0", "version.name=1.1")
                .replace("analogTelephone-1.0.0.apk", "analogTelephone-1.1.apk").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server pick a free port, and baseUrl reports the port it chose. The
        // backend.url property is set before the activity is built, so the update check goes to
        // this server.
        server = BackendServer.start(0, data);
        System.setProperty("backend.url", server.baseUrl());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogDownLoadAPK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(about).contains("v1.0"));

        // Tapping download dismisses the dialog and starts an ACTION_VIEW intent. Its URL is
        // baseUrl plus "files/" plus the renamed apk.
        dialog.findViewById(R.id.download_setting).performClick();
        assertFalse(dialog.isShowing());
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "files/analogTelephone-1.1.apk", view.getDataString());
    }

    @Test
    public void updateCheckOnNewestVersionSaysUpToDate() throws Exception {
        server = Screens.startBackend();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With the unedited data the server's version matches the app's, so only a toast appears
        // and no dialog is shown.
        Screens.waitUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.texts(about).contains("已是最新版"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void makerGuideOpensThatMakersHelpScreenOrToastsForOthers() throws Exception {
        server = Screens.startBackend();
        // Manufacturer names as Build reports them. Each one pairs with the help screen at the
        // same index in screens.
        String[] makers = {"Xiaomi", "OPPO", "vivo", "HUAWEI"};
        Class<?>[] screens = {XiaoMiHelpActivity.class, OppoHelpActivity.class,
                VivoHelpActivity.class, HuaWeiHelpActivity.class};
        for (int i = 0; i < makers.length; i++) {
            // ShadowBuild changes Build.MANUFACTURER, so each pass builds a new AboutActivity,
            // which reads the new value.
            ShadowBuild.setManufacturer(makers[i]);
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.findViewById(R.id.lv_zhidao).performClick();
            Activity help = Screens.next(about, screens[i].asSubclass(Activity.class));
            assertFalse(Screens.texts(help).isEmpty());
        }

        // A maker with no help screen gets a toast and starts no activity.
        ShadowBuild.setManufacturer("samsung");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.lv_zhidao).performClick();
        assertEquals("暂无引导,请点击设置自行开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void autoStartPromptEnablesBootReceiverThenStops() throws Exception {
        server = Screens.startBackend();
        // Saves a contact row by setting its private fields through reflection. The about page
        // later shows it as "txt-num".
        Contract contract = new Contract();
        ReflectionHelpers.setField(contract, "txt", "客服QQ");
        ReflectionHelpers.setField(contract, "num", "800000000");
        contract.save();
        // Xiaomi is one of the makers whose auto-start screen MobileInfoUtils knows.
        ShadowBuild.setManufacturer("Xiaomi");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName boot = new ComponentName(RuntimeEnvironment.getApplication(), BootBroadcastReceiver.class);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogPermissionBoot);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        // The about page shows the version and the stored contact.
        ((ViewPager) main.findViewById(R.id.myViewpager)).setCurrentItem(2);
        // Idling the main looper runs the pending work, so the third page's texts are present
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("v1.0") && texts.contains("联系方式:客服QQ-800000000"));

        // Cancel opens the guide screen. The same prompt is then used again for the setting
        // button.
        prompt.findViewById(R.id.dialog_cancle).performClick();
        GuideActivity guide = Screens.next(main, GuideActivity.class);
        assertTrue(Screens.texts(guide).contains("权限设置引导"));

        // Setting dismisses the prompt, starts the settings intent and enables
        // BootBroadcastReceiver, which backTtype later reports as 1.
        prompt.findViewById(R.id.dialog_setting).performClick();
        assertFalse(prompt.isShowing());
        // No maker security app is installed here, so the setting is the app's details page.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot));

        // Next start: the news answer arrives and no prompt is shown.
        ShadowDialog.reset();
        // The test reads the app's OkHttpClient from HttpUtils so it can wait until no call is
        // running or queued. Only after that does the missing dialog show that no prompt was
        // opened, rather than that a reply is still on its way.
        OkHttpClient client = ReflectionHelpers.getField(HttpUtils.getInstance(), "client");
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitUntil(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
