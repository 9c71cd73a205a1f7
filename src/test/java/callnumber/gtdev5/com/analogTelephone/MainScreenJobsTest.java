/*
 * Drives MainActivity and the screens it opens, under Robolectric. Each setup row's screen is
 * followed to its result, and that result is handed back to the main screen as the system would.
 * The tests then check what Start stores in LitePal, schedules in AlarmManager and starts as a
 * service, and what Clear undoes. Each test starts a BackendServer and routes plain HTTP through
 * it with proxy properties. The nested Device provider serves contacts or ringtones from a static
 * row list that setUp empties before every test. The helpers at the bottom wrap view lookup,
 * main-looper idling and result passing, and back only works after the screen has finished.
 */
package callnumber.gtdev5.com.analogTelephone;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.activity.*;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.receiver.AlarmReceiver;
import callnumber.gtdev5.com.analogTelephone.service.LockService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs: one call set up through its rows, started and cleared. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * The URI the app forms for the Device media row whose id is 2 ("Chime"). Both the preview
     * player's data source and the stored call_RingUrl are compared against it.
     */
    private static final String CHIME = "content://media/internal/audio/media/2";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Screens.startBackend binds a free port and sets backend.url. The proxy properties below
        // reuse that same port, so the area lookup, which names its own host, also lands on this
        // server.
        server = Screens.startBackend();
        // The number-area lookup host is reached through the JVM's proxy: the backend stand-in.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Granted on the application so the screens' permission checks pass. Recording, writing
        // the recording file and reading contacts below all depend on them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS);
        // rows is static and outlives a single test in the same JVM, so it is emptied before each
        // test. Tests that never register Device also start from no rows.
        Device.rows.clear();
        // Every file or ringtone plays for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        // Cleared so the proxy setting, which points at a server stopped just below, does not leak
        // into later tests in the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void callSetUpThroughEachRowStartsWithOneAlarmAndClearCancelsIt() {
        // Registers Device for the "media" authority, so the ringtone list reads Bell (id 1) and
        // Chime (id 2) after its fixed first entry.
        Robolectric.setupContentProvider(Device.class, "media");
        Device.rows.add(new String[]{"1", "Bell"});
        Device.rows.add(new String[]{"2", "Chime"});
        // setup() runs the activity through create, start and resume, so its views can be clicked
        // at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        NewTimeActivity delay = open(main, R.id.re_time, NewTimeActivity.class);
        click(delay, R.id.time_5m);
        // The five-minute choice comes back as 300 under "time", i.e. seconds. This is where the
        // 300_000 ms alarm offset checked further down comes from.
        assertEquals(300, back(main, delay).getIntExtra("time", 0));

        // All three fields are filled before saving, because the caller screen refuses to save
        // while any of them is empty.
        CallerActivity caller = open(main, R.id.re_yonghu, CallerActivity.class);
        type(caller, R.id.edit_beizhu, "老王");
        type(caller, R.id.edit_number, "13800138000");
        type(caller, R.id.edit_area, "北京移动");
        click(caller, R.id.head_right_img);
        back(main, caller);

        CallBackgroundActivity style = open(main, R.id.re_bizhi, CallBackgroundActivity.class);
        // Position 3 of the style list is chosen. The number handed back as wallpaperType is that
        // same 3, and it is later stored in the bean.
        row(style, R.id.recy_backGround, 3).performClick();
        click(style, R.id.head_back);
        back(main, style);
        // Opened again and left with back, the screen keeps the style last chosen.
        CallBackgroundActivity again = open(main, R.id.re_bizhi, CallBackgroundActivity.class);
        // Leaving with the system back key instead of head_back still returns the earlier choice,
        // 3, rather than a default.
        again.onBackPressed();
        assertEquals(3, back(main, again).getIntExtra("wallpaperType", -1));

        ShockActivity shock = open(main, R.id.ringtone, ShockActivity.class);
        // Toggles the ring switch before opening the ring list. The test that follows this one
        // shows that this toggle alone returns shockType 1.
        click(shock, R.id.swicth_ring);
        RingAndShockActivity rings = open(shock, R.id.rv_lingsheng, RingAndShockActivity.class);
        assertEquals(Arrays.asList("来电铃声", "Bell", "Chime"), Screens.texts(rings));
        // A one-element array so the create listener lambda can hand out the shadow of the player
        // the preview builds.
        ShadowMediaPlayer[] preview = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> preview[0] = shadow);
        // Row 1 is Chime, because row 0 is Bell. A first play click starts a player on CHIME, and
        // a second click on the same row stops it.
        click(row(rings, R.id.rect_ringtong, 1), R.id.img_paly);
        assertEquals(DataSource.toDataSource(rings, Uri.parse(CHIME)), preview[0].getDataSource());
        assertEquals(State.STARTED, preview[0].getState());
        click(row(rings, R.id.rect_ringtong, 1), R.id.img_paly);
        assertEquals(State.STOPPED, preview[0].getState());
        // Clicking the row itself, not its play icon, selects Chime as the ring that the shock
        // screen hands back.
        click(row(rings, R.id.rect_ringtong, 1), R.id.rv_ringParent);
        back(shock, rings);
        click(shock, R.id.iv_dis);
        back(main, shock);

        VoiceActivity voice = open(main, R.id.re_zhendong, VoiceActivity.class);
        // record returns the path named in the save toast. Selecting row 0 then makes that file
        // the call's voice.
        String recorded = record(voice);
        click(row(voice, R.id.recy_voiceList, 0), R.id.item_parent);
        back(main, voice);

        // before and after bracket the Start click, so the trigger time can be checked without a
        // fixed clock.
        long before = System.currentTimeMillis();
        click(main, R.id.text_start);
        long after = System.currentTimeMillis();
        // Exactly one CallCustomBean is saved, holding every choice made above in the order user,
        // number, area, style, ring, shock and voice.
        assertEquals(1, DataSupport.findAll(CallCustomBean.class).size());
        CallCustomBean call = DataSupport.findFirst(CallCustomBean.class);
        assertEquals(Arrays.asList("老王", "13800138000", "北京移动", 3, CHIME, 1, recorded),
                Arrays.asList(call.getCall_user(), call.getCall_number(), call.getCall_area(), call.getWallpaperType(),
                        call.getCall_RingUrl(), call.getShockType(), call.getVoiceFilePath()));

        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(Arrays.asList(1, AlarmManager.RTC_WAKEUP), Arrays.asList(set.size(), set.get(0).getType()));
        long at = set.get(0).getTriggerAtMs();
        // The lower bound rounds before down to whole seconds, allowing the app to drop
        // milliseconds. For example, before = 1_000_123 gives a lower bound of 1_000_000 + 300_000
        // = 1_300_000.
        assertTrue(at >= before / 1000 * 1000 + 300_000 && at <= after + 300_000);
        // The alarm's PendingIntent must target AlarmReceiver. Start must also start LockService.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(set.get(0).operation).getSavedIntent().getComponent().getClassName());
        assertEquals(LockService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());

        click(main, R.id.text_clean);
        assertEquals("清除完成！", toast());
        // Clear reports success with a toast and leaves no alarm scheduled.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void startWithoutDelayAndClearWithoutTaskAreRefused() {
        // No delay has been chosen, so Start is refused with a toast, saves no bean and schedules
        // no alarm. Clear with no task is refused with its own toast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.text_start);
        assertEquals("请先选择时间哦！", toast());
        assertTrue(DataSupport.findAll(CallCustomBean.class).isEmpty());
        assertTrue(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
        click(main, R.id.text_clean);
        assertEquals("没有任务！", toast());
    }

    @Test
    public void ringSwitchedOffStillReturnsTheVibrationChoice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShockActivity shock = open(main, R.id.ringtone, ShockActivity.class);
        click(shock, R.id.swicth_ring);
        click(shock, R.id.iv_dis);
        Intent result = back(main, shock);
        // With only the ring switch toggled, the result still carries shockType 1, and
        // call_RingUrl is an empty string rather than absent.
        assertEquals(Arrays.asList(1, ""), Arrays.asList(result.getIntExtra("shockType", 0),
                result.getStringExtra("call_RingUrl")));
    }

    @Test
    public void tabRowsSwitchThePages() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ViewPager pager = main.findViewById(R.id.myViewpager);
        // The three tab rows map to pager pages 2, 1 and 0.
        click(main, R.id.rv_about);
        assertEquals(2, pager.getCurrentItem());
        click(main, R.id.rv_vip);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.rv_setting);
        assertEquals(0, pager.getCurrentItem());
        // Once gone, the screen gets no more membership events.
        screen.destroy();
        assertFalse(EventBus.getDefault().isRegistered(main));
    }

    @Test
    public void callerIsRefusedWhileAFieldIsEmptyAndContactsFillItWithTheirArea() {
        // Device is now registered for the contacts authority. Its rows are id, name and number,
        // and a Phone.NUMBER column reads index 2.
        Robolectric.setupContentProvider(Device.class, ContactsContract.AUTHORITY);
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();
        View save = caller.findViewById(R.id.head_right_img);
        // Save is refused once per empty field, in the order remark, number, area. No result
        // intent is set while anything is missing.
        save.performClick();
        assertEquals("备注不能为空！", toast());
        type(caller, R.id.edit_beizhu, "老王");
        save.performClick();
        assertEquals("号码不能为空！", toast());
        type(caller, R.id.edit_number, "13800138000");
        save.performClick();
        assertEquals("归属地不能为空！", toast());
        assertNull(shadowOf(caller).getResultIntent());

        // With no contact rows, the random-contact button only shows a toast.
        click(caller, R.id.randomBook);
        assertEquals("无可用联系人", toast());
        Device.rows.add(new String[]{"1", "张三", "138-0013 8000"});
        click(caller, R.id.randomBook);
        // The random path fills "138-0013 8000" as "138-00138000", dropping the space but keeping
        // the dash. The area then arrives over HTTP on the main looper, so it is polled for.
        assertEquals("张三 138-00138000", text(caller, R.id.edit_beizhu) + " " + text(caller, R.id.edit_number));
        Screens.waitUntil(() -> "移动".equals(text(caller, R.id.edit_area)));

        Device.rows.add(new String[]{"2", "李四", "189-1234 5678"});
        click(caller, R.id.numberBook);
        Intent pick = shadowOf(caller).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_PICK, Phone.CONTENT_TYPE), Arrays.asList(pick.getAction(), pick.getType()));
        // The picked Uri ends in "2", so Device returns only the row with id 2. That number,
        // "189-1234 5678", is filled with both dashes and spaces removed.
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "2")));
        assertEquals("李四 18912345678", text(caller, R.id.edit_beizhu) + " " + text(caller, R.id.edit_number));
        Screens.waitUntil(() -> "电信".equals(text(caller, R.id.edit_area)));

        // A photo is picked; the picker opened again and cancelled keeps it.
        click(caller, R.id.img_circle);
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://photos/1")));
        click(caller, R.id.img_circle);
        // A cancelled second pick with null data must keep the photo chosen first. That photo is
        // returned as call_headUrl.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        save.performClick();
        // Once every field is set, save finishes the screen with the filled fields as its result.
        assertTrue(caller.isFinishing());
        Intent result = shadowOf(caller).getResultIntent();
        assertEquals("李四 18912345678 电信", result.getStringExtra("call_user") + " "
                + result.getStringExtra("call_number") + " " + result.getStringExtra("call_area"));
        assertEquals("content://photos/1", result.getStringExtra("call_headUrl"));
    }

    @Test
    public void recordingIsListedAndGoneFromDiskOnlyAfterConfirmedDelete() {
        // The recording is made in one VoiceActivity and listed by a second one, so the list is
        // read from storage rather than from the first screen's state.
        File file = new File(record(Robolectric.buildActivity(VoiceActivity.class).setup().get()));
        assertTrue(file.exists());

        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        assertEquals(file.getName(), text(row(voice, R.id.recy_voiceList, 0), R.id.txt_fileName));
        // A negative answer keeps the file. A positive answer deletes it and empties the adapter.
        answerDelete(voice, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        answerDelete(voice, DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals(0, ((RecyclerView) voice.findViewById(R.id.recy_voiceList)).getAdapter().getItemCount());
    }

    @Test
    public void previewsPlayOneAtATimeAndSkipWhatCannotBeOpened() {
        // The same Bell and Chime rows as in the first test; row 0 is Bell and row 1 is Chime.
        Robolectric.setupContentProvider(Device.class, "media");
        Device.rows.add(new String[]{"1", "Bell"});
        Device.rows.add(new String[]{"2", "Chime"});
        ActivityController<RingAndShockActivity> rings = Robolectric.buildActivity(RingAndShockActivity.class).setup();
        // Listed, Bell (and later the recording) can no longer be opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource("content://media/internal/audio/media/1"), new IOException());
        List<ShadowMediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
        click(row(rings.get(), R.id.rect_ringtong, 1), R.id.img_paly);
        assertEquals(State.STARTED, made.get(0).getState());
        // Play on the other row plays that one: Chime's player is released, and Bell plays nothing.
        click(row(rings.get(), R.id.rect_ringtong, 0), R.id.img_paly);
        // Chime's player is released (END) as soon as another row's play is clicked. Bell's open
        // fails, so no started player is left.
        assertEquals(State.END, made.get(0).getState());
        click(row(rings.get(), R.id.rect_ringtong, 0), R.id.img_paly);
        click(row(rings.get(), R.id.rect_ringtong, 1), R.id.img_paly);
        ShadowMediaPlayer chime = made.get(made.size() - 1);
        // After Bell's failures, Chime can still be played again, on a new player taken from the
        // end of the list.
        assertEquals(State.STARTED, chime.getState());
        rings.destroy();
        // Destroying the list screen releases the player that is still playing.
        assertEquals(State.END, chime.getState());

        // A recording gesture that the system cancels still ends the recording.
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        Button button = voice.findViewById(R.id.btn_moni);
        // Same gesture timing as record, but ending in ACTION_CANCEL. The button text resets and
        // the save toast still names the file.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertEquals("按住说话", button.getText().toString());
        assertTrue(toast().startsWith("录音保存成功"));
        String recorded = toast().substring("录音保存成功".length());

        made.clear();
        click(row(voice, R.id.recy_voiceList, 0), R.id.img_btn);
        click(row(voice, R.id.recy_voiceList, 0), R.id.img_btn);
        click(row(voice, R.id.recy_voiceList, 0), R.id.img_btn);
        // Three play clicks on the one recording: start player 0, stop it (END), start player 1.
        assertEquals(Arrays.asList(State.END, State.STARTED), Arrays.asList(made.get(0).getState(), made.get(1).getState()));
        // From here the recording can no longer be opened. The next click stops player 1, and the
        // one after fails to open, yet the screen does not finish.
        ShadowMediaPlayer.addException(DataSource.toDataSource(recorded), new IOException());
        click(row(voice, R.id.recy_voiceList, 0), R.id.img_btn);
        click(row(voice, R.id.recy_voiceList, 0), R.id.img_btn);
        assertEquals(State.END, made.get(1).getState());
        assertFalse(voice.isFinishing());
    }

    /** Clicks the view and opens the screen it started, as the system would. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        // The click must start an activity; Screens.next asserts its class and builds it with the
        // started intent.
        click(from, viewId);
        return Screens.next(from, screen);
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static Intent back(Activity to, Activity from) {
        // Fails unless the screen has finished. from.getIntent() is the intent open built it with,
        // which is what receiveResult matches against the pending request.
        assertTrue(from.isFinishing());
        Intent data = shadowOf(from).getResultIntent();
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), data);
        return data;
    }

    private static View row(Activity screen, int listId, int position) {
        // Idles the main looper first so pending adapter updates are laid out.
        // findViewHolderForAdapterPosition returns null for a row not laid out, and the next step
        // would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) view(screen, listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View view(Object in, int id) {
        // Accepts an Activity or a View; anything else fails the cast.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    private static void click(Object in, int id) {
        view(in, id).performClick();
    }

    /**
     * Sets the text directly without key events, which is enough for the screens, since they read
     * the field on save.
     */
    private static void type(Object in, int id, String value) {
        ((TextView) view(in, id)).setText(value);
    }

    private static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    /** Long-presses the first recording and answers the delete dialog with the button. */
    private static void answerDelete(VoiceActivity voice, int button) {
        // The long press on item_parent opens the delete dialog. The final idle runs the work that
        // the dialog button posts.
        row(voice, R.id.recy_voiceList, 0).findViewById(R.id.item_parent).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Holds the record button for a moment and lets go; returns the path the save toast names. */
    private static String record(VoiceActivity voice) {
        View button = voice.findViewById(R.id.btn_moni);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The 300 ms gap is main-looper time between ACTION_DOWN and ACTION_UP, so the recording
        // has a non-zero length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(toast().startsWith("录音保存成功"));
        // The save toast is the fixed prefix followed by the file path, so the path is everything
        // after the prefix.
        return toast().substring("录音保存成功".length());
    }

    /** The device's contacts or ringtones: rows of id, name (title), number; external media is empty. */
    public static class Device extends ContentProvider {
        /**
         * Shared by query and the tests. Contact rows are {id, name, number}; ringtone rows are
         * {id, title}.
         */
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Builds a cursor with exactly the columns the caller asked for, one value per column.
            MatrixCursor cursor = new MatrixCursor(columns);
            String id = uri.getLastPathSegment();
            for (String[] row : rows) {
                // Paths starting with /external return no rows. Otherwise a numeric last segment
                // matches only the row with that id, and any other last segment returns every row.
                // For example, .../media/2 gives the Chime row alone, while .../media gives both
                // rows.
                if (!uri.getPath().startsWith("/external") && (!id.matches("\\d+") || id.equals(row[0]))) {
                    Object[] values = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // "_id" reads index 0, Phone.NUMBER reads index 2, and every other column
                        // reads index 1, the name or title.
                        values[i] = row["_id".equals(columns[i]) ? 0 : Phone.NUMBER.equals(columns[i]) ? 2 : 1];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        /**
         * Writes and types are never served: insert returns null, and delete and update report
         * zero rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
