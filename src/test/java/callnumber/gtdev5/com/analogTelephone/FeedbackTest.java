/*
 * Runs the feedback screens against a local BackendServer: the list opened from the about screen,
 * a new ticket with a picked image, its details and viewer, a staff reply and a user reply, and
 * paging on pull-up. Screens are built from the intents the previous screen starts, and results
 * are handed back with receiveResult. Screens.waitUntil waits for each reply to be shown before
 * the next step.
 */
package callnumber.gtdev5.com.analogTelephone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.activity.AboutActivity;
import callnumber.gtdev5.com.analogTelephone.activity.ImagesVIewActivity;
import callnumber.gtdev5.com.analogTelephone.activity.SuAddActivity;
import callnumber.gtdev5.com.analogTelephone.activity.SuDetailsActivity;
import callnumber.gtdev5.com.analogTelephone.activity.SuggestListActivity;
import callnumber.gtdev5.com.analogTelephone.adapter.ReplyBeanAdapter;
import callnumber.gtdev5.com.analogTelephone.adapter.SuggestListAdapter;
import callnumber.gtdev5.com.analogTelephone.bean.ImageBean;
import callnumber.gtdev5.com.analogTelephone.bean.ResultBean;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import backend.BackendServer;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback: the ticket list, a new ticket with an image, its details, replies and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** A 1x1 PNG, as a picked photo. */
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /**
     * Started before each test and stopped after it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutOpensListThatSaysNoFeedback() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.lv_feedback).performClick();
        SuggestListActivity list = Screens.next(about, SuggestListActivity.class);
        // An empty list answer shows the no-feedback toast and leaves the adapter with no rows.
        Screens.waitUntil(() -> ShadowToast.showedToast("当前没有反馈"));
        assertTrue(rows(list).getData().isEmpty());
    }

    @Test
    public void ticketWithImageIsListedAndShownWithItsImage() throws Exception {
        SuggestListActivity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        // Waiting for the first load keeps its answer from racing with the reload after the new
        // ticket.
        Screens.waitUntil(() -> ShadowToast.showedToast("当前没有反馈"));
        list.findViewById(R.id.bt_bottom).performClick();
        // The form is started from the list; the same intent is later handed back to the list as
        // the result's request.
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        SuAddActivity add = Robolectric.buildActivity(SuAddActivity.class, addIntent).setup().get();

        // An empty description is refused and the form stays.
        add.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_describe)).setText("来电界面不显示");
        RecyclerView tiles = add.findViewById(R.id.rc_images);
        // The first tile in the image grid opens a content picker.
        tiles.getChildAt(0).findViewById(R.id.iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // Writes the image bytes to the cache directory and returns the file URI as the picked
        // photo.
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        add.findViewById(R.id.bt_submit).performClick();
        // Submitting uploads the ticket; the form finishes with RESULT_OK once the backend accepts
        // it.
        Screens.waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Handing the form's result to the list makes it load again, now with one row.
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Screens.waitUntil(() -> rows(list).getData().size() == 1);
        List<String> shown = Screens.texts(list);
        // The shown texts are the message, so a failure lists what the list displayed.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待回复", "类型：功能建议", "来电界面不显示")));

        // Pulling up past the last page adds nothing.
        pullUp(list.findViewById(R.id.pr_su_list));
        Screens.waitUntil(() -> ShadowToast.showedToast("没有更多数据了"));
        assertEquals(1, rows(list).getData().size());

        ((RecyclerView) list.findViewById(R.id.rc)).getChildAt(0).performClick();
        SuDetailsActivity details = Screens.next(list, SuDetailsActivity.class);
        Screens.waitUntil(() -> Screens.texts(details).contains("来电界面不显示"));
        RecyclerView images = details.findViewById(R.id.rc_img);
        assertEquals(1, images.getAdapter().getItemCount());
        images.getChildAt(0).performClick();
        ImagesVIewActivity viewer = Screens.next(details, ImagesVIewActivity.class);
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_image_page)).getText().toString());
        // The viewer receives the images as JSON under "datas"; fetching the first URL must return
        // the bytes the form uploaded.
        ImageBean[] sent = new Gson().fromJson(viewer.getIntent().getStringExtra("datas"), ImageBean[].class);
        try (InputStream in = new URL(sent[0].getUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), readAll(in));
        }
    }

    @Test
    public void detailsShowStaffAnswerAndTakeAReply() {
        // A one-element array so the anonymous callback can set it.
        boolean[] added = new boolean[1];
        // Adds a ticket straight through the app's HTTP client; the test then treats it as ticket
        // 1 for the staff reply and the details intent.
        HttpUtils.getInstance().postAddService("问题反馈", "", "无法拨号", null, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                added[0] = bean.isIssucc();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        Screens.waitUntil(() -> added[0]);
        server.addStaffReply(1, "客服小王", "已修复");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SuDetailsActivity.class).putExtra("data", 1);
        SuDetailsActivity details = Robolectric.buildActivity(SuDetailsActivity.class, open).setup().get();
        Screens.waitUntil(() -> Screens.texts(details).contains("已修复"));
        assertTrue(Screens.texts(details).containsAll(Arrays.asList("我", "无法拨号", "客服小王")));
        ReplyBeanAdapter messages = (ReplyBeanAdapter) ((RecyclerView) details.findViewById(R.id.rc)).getAdapter();
        // The second message, the staff reply, has item type 2; the user's reply below has type 1.
        assertEquals(2, messages.getData().get(1).getItemType());

        // An empty reply is refused; a reply is added as the user's message.
        details.findViewById(R.id.bt_send).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.et_reply)).setText("谢谢");
        details.findViewById(R.id.bt_send).performClick();
        // Sending appends the reply as a third message, and the screen sets RESULT_OK so its
        // opener can refresh.
        Screens.waitUntil(() -> messages.getData().size() == 3);
        assertEquals("谢谢", messages.getData().get(2).getDescribe());
        assertEquals(1, messages.getData().get(2).getItemType());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        List<String> pages = new ArrayList<>();
        // Records each requested page; page 1 gets an empty successful list and any other page a
        // 500 with the same body.
        server.setHandler(BackendServer.SERVICE_LIST, ex -> {
            String page = BackendServer.form(ex).get("page");
            pages.add(page);
            BackendServer.answer(ex, "1".equals(page) ? 200 : 500, "{\"issucc\":true,\"items\":[]}");
            ex.close();
        });
        SuggestListActivity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        View progress = list.findViewById(R.id.progressBar);
        Screens.waitUntil(() -> pages.size() == 1 && progress.getVisibility() == View.GONE);
        pullUp(list.findViewById(R.id.pr_su_list));
        // The second pull-up asks for page 2, which fails.
        Screens.waitUntil(() -> pages.size() == 2 && progress.getVisibility() == View.GONE);
        pullUp(list.findViewById(R.id.pr_su_list));
        Screens.waitUntil(() -> pages.size() == 3);
        // After the failure the next pull-up asks for page 2 again, not page 3.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    private static SuggestListAdapter rows(SuggestListActivity list) {
        return (SuggestListAdapter) ((RecyclerView) list.findViewById(R.id.rc)).getAdapter();
    }

    /** A finger dragged from low to high on the layout and lifted. */
    private static void pullUp(View layout) {
        // All events share one down time, with event times 50 ms apart, as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger starts at 80% of the height and moves up to 20% through the midpoint, at the
        // horizontal centre.
        float from = layout.getHeight() * 0.8f;
        float to = layout.getHeight() * 0.2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1, copying just the n bytes each call filled.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
