/*
 * Drives scheduled fake calls end to end. Rows are built through MainActivity's picker screens,
 * the alarm they set is fired from the shadow AlarmManager, and the ringing and answer screens are
 * opened from the intents the app starts. setUp registers three playable sources with
 * ShadowMediaPlayer and records every player created in players. fire clears that list before a
 * ring, so playing() and the release checks see that call's players alone. Other tests cover the
 * preview and limits of AddCallActivity, the save in UpdateCallActivity, and BootBroadcastReceiver
 * setting alarms again, checked through CallCustomBean rows and SpUtils flags.
 */
package callnumber.gtdev5.com.analogTelephone;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.media.AudioManager;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.activity.*;
import callnumber.gtdev5.com.analogTelephone.bean.*;
import callnumber.gtdev5.com.analogTelephone.constants.AppConstans;
import callnumber.gtdev5.com.analogTelephone.customview.DatePickerView;
import callnumber.gtdev5.com.analogTelephone.receiver.BootBroadcastReceiver;
import callnumber.gtdev5.com.analogTelephone.widget.DialogShowMember;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.*;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The scheduled call rings: alarm, ringing and answered screens, AddCall/UpdateCall, boot. */
@RunWith(RobolectricTestRunner.class)
public class CallRingsTest {

    /**
     * The ring the tests pick in schedule; it is registered in setUp so the player can prepare it.
     */
    private static final String RING = "content://media/internal/audio/media/7";
    /**
     * The recorded voice picked in schedule, which the answer screen plays.
     */
    private static final String VOICE = "/sdcard/record/hello.amr";

    private BackendServer server;
    private Application app;
    /**
     * Shadows of the MediaPlayers in creation order; playing() takes the last one.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Screens.startBackend();
        app = RuntimeEnvironment.getApplication();
        // The sources the screens play: the picked ring, the recorded voice, the built-in ring.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(RING)), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(VOICE)), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://" + app.getPackageName() + "/" + R.raw.xiaomiring), info);
        // The listener appends to this instance's list, and a new test instance starts with an
        // empty one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Storage and microphone are granted up front so no screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startedCallRingsInEachStyleAndIsAnsweredAndHungUp() throws Exception {
        // A member (made so by the test) has no free-use limit.
        new Gson().fromJson("{\"isout\":false}", Vip.class).save();
        // Wallpaper style i must start ringing[i]; hangUp[i] is the hang-up button on that style's
        // answer screen.
        Class<?>[] ringing = {HuaweiPhoneCallActivity.class, XiaomiPhoneCallActivity.class,
                MeiZuPhoneCallActivity.class, OppoPhoneCallActivity.class, ViVOPhoneCallActivity.class};
        int[] hangUp = {R.id.img_call, R.id.img_guanduan, R.id.img_end, R.id.img_end, R.id.img_guanduan};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int style = 0; style < 5; style++) {
            // From round two on, this needs the ring's broadcast to have cleared the main screen.
            long clicked = schedule(main, style, "张三" + style);
            // getNextScheduledAlarm removes the alarm it returns, so the null peek after it proves
            // exactly one alarm was set.
            ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
            assertNull(alarms().peekNextScheduledAlarm());
            // The trigger must be more than 2000 ms after the click and at most 3000 ms from now,
            // which bounds the delay picked as time_3.
            assertTrue(alarm.getTriggerAtMs() > clicked + 2000);
            assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 3000);

            Intent call = fire(alarm);
            assertEquals(ringing[style].getName(), call.getComponent().getClassName());
            // open builds whichever screen class the alarm's intent names.
            ActivityController<? extends Activity> ringing1 = open(call);
            Activity ring = ringing1.get();
            assertTrue(Screens.texts(ring).contains("张三" + style));
            // The ring is the RING uri picked in schedule, and the vibrator is running.
            assertEquals(Uri.parse(RING), playing().getSourceUri());
            assertTrue(vibrator().isVibrating());

            answer(ring, style);
            assertTrue(ring.isFinishing());
            // As on a phone, the answer screen is up before the ringing one is destroyed, and the
            // in-call flag stays set.
            ActivityController<? extends Activity> talking = open(started(ring));
            ringing1.destroy();
            // Destroying the ringing screen stops the vibration, while ISWENCALL, read with
            // default false, proves the in-call flag is stored as true.
            assertFalse(vibrator().isVibrating());
            assertTrue(SpUtils.getInstance().getBoolean(AppConstans.ISWENCALL, false));
            Activity talk = talking.get();
            assertEquals(Uri.parse(VOICE), playing().getSourceUri());
            TextView time = talk.findViewById(R.id.txt_call_time);
            // Advancing the main looper four seconds drives the call timer, shown as minutes and
            // seconds, to "00:04".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Screens.waitUntil(() -> "00:04".equals(time.getText().toString()));

            talk.findViewById(hangUp[style]).performClick();
            assertTrue(talk.isFinishing());
            talking.destroy();
            // Reading with default true proves the flag was stored as false, not just missing.
            assertFalse(SpUtils.getInstance().getBoolean(AppConstans.ISWENCALL, true));
            // Every player the call made, ring and voice, is released with its screen.
            for (ShadowMediaPlayer player : players) {
                // A player still STARTED or PREPARED here means a screen left it unreleased.
                assertEquals(ShadowMediaPlayer.State.END, player.getState());
            }
        }
    }

    @Test
    public void unplayableVoiceLeavesTheAnsweredCallSilent() {
        CallCustomBean call = new CallCustomBean();
        call.setCall_user("张三");
        // No media info is registered for this path, so the voice cannot be prepared; the screen
        // must still show the caller and hang up.
        call.setVoiceFilePath("/sdcard/record/gone.amr");
        Activity talk = Robolectric.buildActivity(HuaweiPhoneAnswerActivity.class,
                new Intent(app, HuaweiPhoneAnswerActivity.class).putExtra("bean", call)).setup().get();
        assertTrue(Screens.texts(talk).contains("张三"));
        talk.findViewById(R.id.img_call).performClick();
        assertTrue(talk.isFinishing());
    }

    @Test
    public void switchedOffRowDoesNotRingAndNonMemberGetsOneCall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        schedule(main, 3, "李四");
        CallCustomBean row = DataSupport.findFirst(CallCustomBean.class);
        // Setting isCall to 1 on the stored row before the alarm fires makes the ring skip: fire
        // returns null and the free-use counter stays 0.
        row.setIsCall(1);
        row.update(row.getId());
        assertNull(fire(alarms().getNextScheduledAlarm()));
        assertEquals(0, SpUtils.getInstance().getInt(AppConstans.NOVIPUSECOUNT, 0));
        // With a row already present, starting again is refused with a toast asking to clear
        // first.
        main.findViewById(R.id.text_start).performClick();
        assertEquals("重新创建请先清除！", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.text_clean).performClick();
        // After the clear, the non-member's first call rings and raises NOVIPUSECOUNT to 1.
        schedule(main, 0, "王五");
        assertNotNull(fire(alarms().getNextScheduledAlarm()));
        assertEquals(1, SpUtils.getInstance().getInt(AppConstans.NOVIPUSECOUNT, 0));
        // A second start by the non-member opens DialogShowMember and sets no alarm, and the table
        // then holds two rows.
        schedule(main, 0, "王五");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShowMember);
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals(2, DataSupport.findAll(CallCustomBean.class).size());
    }

    @Test
    public void addCallPreviewsRingAndRefusesPastTimeAndSixthRow() throws Exception {
        AddCallActivity add = Robolectric.buildActivity(AddCallActivity.class).setup().get();
        // The preview has no row behind it, so it rings the built-in ring, on the alarm stream.
        add.findViewById(R.id.rv_moni).performClick();
        Robolectric.buildActivity(HuaweiPhoneCallActivity.class, started(add)).setup();
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.xiaomiring),
                playing().getSourceUri());
        // The preview plays on the alarm stream.
        assertEquals(AudioManager.STREAM_ALARM, playing().getTheAudioStreamType());
        assertTrue(vibrator().isVibrating());

        // 00:00:00 today is already past, so the save is refused and no row is written.
        setTime(add, "00", "00", "00");
        add.findViewById(R.id.head_right_img).performClick();
        assertEquals("来电时间不能小于当前时间哦！", ShadowToast.getTextOfLatestToast());
        assertTrue(DataSupport.findAll(CallCustomBean.class).isEmpty());

        // Six saves at 23:59:59: the first five finish the screen, the sixth is refused by the
        // five-row limit, leaving five rows and five alarms.
        for (int i = 0; i < 6; i++) {
            add = Robolectric.buildActivity(AddCallActivity.class).setup().get();
            setTime(add, "23", "59", "59");
            add.findViewById(R.id.head_right_img).performClick();
            assertEquals(i < 5, add.isFinishing());
        }
        assertEquals("您最多可设置5个时间点哦", ShadowToast.getTextOfLatestToast());
        assertEquals(5, DataSupport.findAll(CallCustomBean.class).size());
        assertEquals(5, alarms().getScheduledAlarms().size());
        // Every saved alarm triggers at today 23:59:59 with zero milliseconds, matching todayAt.
        assertEquals(todayAt(23, 59, 59), alarms().peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void updateCallSavesNewTimeAndSetsItsAlarm() throws Exception {
        // Saved with style 2 and isCall 0, then given caller, number, area and shock type so the
        // test can check that they survive the update.
        CallCustomBean row = row(0, todayAt(23, 0, 0), 2);
        row.setCall_user("Kim Lee");
        row.setCall_number("18800001111");
        row.setCall_area("西安联通");
        row.setShockType(1);
        row.update(row.getId());
        // The screen loads the row named by the longId extra.
        UpdateCallActivity update = Robolectric.buildActivity(UpdateCallActivity.class,
                new Intent(app, UpdateCallActivity.class).putExtra("longId", row.getId())).setup().get();
        setTime(update, "23", "59", "59");
        update.findViewById(R.id.head_right_img).performClick();
        assertTrue(update.isFinishing());
        CallCustomBean saved = DataSupport.find(CallCustomBean.class, row.getId());
        assertEquals("23:59:59", saved.getCall_Time());
        // What was not picked again keeps its stored value.
        assertEquals(Arrays.asList("Kim Lee", "18800001111", "西安联通", 2, 1), Arrays.asList(saved.getCall_user(),
                saved.getCall_number(), saved.getCall_area(), saved.getWallpaperType(), saved.getShockType()));
        // The stored timestamp and the new alarm both move to today 23:59:59, and the alarm's
        // intent carries the row id under LONGID.
        assertEquals(todayAt(23, 59, 59), saved.getCall_Timeshap());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(todayAt(23, 59, 59), alarm.getTriggerAtMs());
        assertEquals(row.getId(), shadowOf(alarm.operation).getSavedIntent().getLongExtra(AppConstans.LONGID, -1));
    }

    @Test
    public void bootSetsAlarmsAgainForPendingRowsOnly() throws Exception {
        // One hour ahead of now.
        long ahead = System.currentTimeMillis() + 3600_000;
        // Three rows: switched off and ahead, on and ahead, and on but a minute past; the
        // assertions below expect one alarm, for the second row.
        row(1, ahead, 3);
        CallCustomBean pending = row(0, ahead, 3);
        row(0, System.currentTimeMillis() - 60_000, 3);

        new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals(ahead, alarm.getTriggerAtMs());
        // The alarm names its row, which rings in its own style.
        Intent call = fire(alarm);
        // Style 3 opens the same screen as ringing[3] in the first test, and the intent carries
        // the row id as sqlId.
        assertEquals(OppoPhoneCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(pending.getId(), call.getLongExtra("sqlId", -1));
        // The wake lock taken when the alarm fires is still held once the main looper is idle.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** Sets up a call in this style (0..4) through the main screen's rows and starts it; returns when. */
    private long schedule(MainActivity main, int style, String name) {
        // Each tap starts a picker whose intent started() consumes, then a result is fed back:
        // code 1 sets the wallpaper style, 2 the caller, 4 the ring, 3 the voice.
        main.findViewById(R.id.re_bizhi).performClick();
        shadowOf(main).receiveResult(started(main), 1, new Intent().putExtra("wallpaperType", style));
        main.findViewById(R.id.re_time).performClick();
        Intent toTime = started(main);
        // The time screen is really built and tapped, and its own result code and intent are
        // handed back to the main screen.
        NewTimeActivity times = Robolectric.buildActivity(NewTimeActivity.class, toTime).setup().get();
        // time_3 is the delay the first test bounds at 2 to 3 seconds.
        times.findViewById(R.id.time_3).performClick();
        shadowOf(main).receiveResult(toTime, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());

        main.findViewById(R.id.re_yonghu).performClick();
        shadowOf(main).receiveResult(started(main), 2, new Intent().putExtra("call_user", name)
                .putExtra("call_number", "13800138000").putExtra("call_area", "北京移动"));
        main.findViewById(R.id.ringtone).performClick();
        shadowOf(main).receiveResult(started(main), 4, new Intent().putExtra("shockType", 0)
                .putExtra("call_RingUrl", RING).putExtra("call_RingName", "Ring"));
        main.findViewById(R.id.re_zhendong).performClick();
        shadowOf(main).receiveResult(started(main), 3, new Intent().putExtra("voiceFilePath", VOICE));
        // The clock is read just before the start tap, so the caller can bound the alarm's trigger
        // time.
        long clicked = System.currentTimeMillis();
        main.findViewById(R.id.text_start).performClick();
        return clicked;
    }

    /** Answers by the answer button or the swipe view (Xiaomi up, Meizu right, Vivo down). */
    private static void answer(Activity ring, int style) {
        // Index is the style: styles 0 and 3 are tapped, while 1, 2 and 4 are swiped on their own
        // views.
        int[] view = {R.id.img_call, R.id.img_xiaomi, R.id.img_jieting, R.id.img_call, R.id.img_vivo};
        View v = ring.findViewById(view[style]);
        if (style == 0 || style == 3) {
            v.performClick();
            return;
        }
        // The swipe starts at (10, 10); style 1 ends at (10, -990), 1000 px up, style 2 at (1010,
        // 10), 1000 px right, and style 4 at (10, 1010), 1000 px down.
        float x = style == 2 ? 1010 : 10, y = style == 1 ? -990 : style == 4 ? 1010 : 10;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // The class named in the intent's component is loaded by name, so the caller needs no
        // screen type in advance.
        String screen = intent.getComponent().getClassName();
        return Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup();
    }

    /** Sends the alarm's PendingIntent and returns the screen it started, or null. */
    private Intent fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // Cleared so playing() and the release checks cover the players made for this call.
        players.clear();
        // send() posts the broadcast; idling the main looper delivers it, so any activity it
        // starts is recorded on the application shadow.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The player made last, which must be playing. */
    private ShadowMediaPlayer playing() {
        // Throws IndexOutOfBoundsException if no player has been created.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
        return last;
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private static Intent started(Activity from) {
        // Taking the intent consumes it, so the next call returns the following started screen;
        // the assertion fails when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static void setTime(Activity screen, String h, String m, String s) {
        ((DatePickerView) screen.findViewById(R.id.date_h)).setSelected(h);
        ((DatePickerView) screen.findViewById(R.id.date_m)).setSelected(m);
        ((DatePickerView) screen.findViewById(R.id.date_s)).setSelected(s);
    }

    private static long todayAt(int h, int m, int s) {
        // Keeps today's date, sets the given clock time and zeroes milliseconds, so the value
        // equals trigger times the app sets for that time.
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), h, m, s);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static CallCustomBean row(int isCall, long at, int style) {
        // Saves a row with just the timestamp, style and switch set; save() assigns the id that
        // the tests read back.
        CallCustomBean bean = new CallCustomBean();
        bean.setCall_Timeshap(at);
        bean.setWallpaperType(style);
        bean.setIsCall(isCall);
        bean.save();
        return bean;
    }
}
