/*
 * Runs the membership flows against BackendServer. Each test first runs the splash screen, which
 * fills LitePal with three Gds rows and a Vip row marked out from the server's update. The tests
 * then drive the purchase screen, the VIP page in MainActivity's pager, or the free-use dialog.
 * answerPurchases replaces the pay handler, so a test can capture the posted form in purchase and
 * choose whether the answer makes the device a member. Server answers reach the app on the main
 * looper, so each check after a click goes through Screens.waitUntil.
 */
package callnumber.gtdev5.com.analogTelephone;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.activity.MainActivity;
import callnumber.gtdev5.com.analogTelephone.activity.NewTimeActivity;
import callnumber.gtdev5.com.analogTelephone.activity.SplashActiviy;
import callnumber.gtdev5.com.analogTelephone.activity.VipPayActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.bean.Gds;
import callnumber.gtdev5.com.analogTelephone.bean.Vip;
import callnumber.gtdev5.com.analogTelephone.constants.AppConstans;
import callnumber.gtdev5.com.analogTelephone.widget.DialogShowMember;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership: the purchase screen, the VIP page and the free-use dialog against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    private BackendServer server;
    /** The form of the last purchase the test's own handler received. */
    private final AtomicReference<Map<String, String>> purchase = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = Screens.startBackend();
        // The splash stores the goods and the (non-member) Vip row from the stand-in's update.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The splash needs READ_PHONE_STATE granted. It saves the Vip row only after the server
        // answers, hence the wait before counting the three goods.
        Robolectric.buildActivity(SplashActiviy.class).setup();
        Screens.waitUntil(() -> DataSupport.findFirst(Vip.class) != null);
        assertEquals(3, DataSupport.findAll(Gds.class).size());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The test's handler: records the purchase; paid makes the device a member until the time. */
    private void answerPurchases(boolean paid, String time) {
        server.setHandler(BackendServer.PAY, ex -> {
            // The device id is taken from the posted form, so the membership is granted to
            // whatever device the app reports.
            Map<String, String> form = BackendServer.form(ex);
            if (paid) {
                server.setVip(form.get("device"), false, time);
            }
            purchase.set(form);
            BackendServer.answer(ex, 200, "{\"issucc\":" + paid + ",\"msg\":\""
                    + (paid ? "支付成功" : BackendServer.UNPAID_MESSAGE) + "\"}");
            ex.close();
        });
    }

    @Test
    public void payingAgainstTheStandInShowsUnpaidAndChangesNothing() {
        // No answerPurchases call, so the server's default pay answer is used. The test expects it
        // to show the unpaid message and leave a single Vip row, still marked out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.re_huiyuan).performClick();
        VipPayActivity pay = Screens.next(main, VipPayActivity.class);
        assertTrue(Screens.texts(pay).contains("月度会员"));

        pay.findViewById(R.id.bt_bottom).performClick();
        Screens.waitUntil(() -> BackendServer.UNPAID_MESSAGE.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DataSupport.findFirst(Vip.class).isIsout());
        assertEquals(1, DataSupport.findAll(Vip.class).size());
    }

    @Test
    public void paidAnswerMakesTheVipPageShowTheMembership() {
        answerPurchases(true, "2031-05-01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.myViewpager)).setCurrentItem(1);
        // waitUntil with a condition that is already true just idles the main looper once, letting
        // the page switch settle.
        Screens.waitUntil(() -> true);
        assertTrue(Screens.texts(main).contains("去开通"));

        main.findViewById(R.id.rv_vip_type).performClick();
        // Peeked, not taken, so the request intent is kept for receiveResult below; Screens.next
        // then takes it.
        Intent toPay = shadowOf(main).peekNextStartedActivityForResult().intent;
        VipPayActivity pay = Screens.next(main, VipPayActivity.class);
        // Highlight the first goods (the last one starts highlighted), then pay for it.
        RecyclerView goods = pay.findViewById(R.id.recy_vip);
        goods.getChildAt(0).findViewById(R.id.rv_item_parent).performClick();
        Screens.waitUntil(() -> true);
        pay.findViewById(R.id.bt_bottom).performClick();
        Screens.waitUntil(() -> DataSupport.findFirst(Vip.class) != null && !DataSupport.findFirst(Vip.class).isIsout());
        // The gid posted must be the first Gds row's, confirming that the highlight moved to the
        // clicked goods.
        assertEquals(String.valueOf(DataSupport.findFirst(Gds.class).getGid()), purchase.get().get("gid"));

        // MainActivity rebuilds its pages on the purchase's event; the page shows it on return too.
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("已开通", "2031-05-01")));
        pay.finish();
        // Returning with RESULT_CANCELED must still leave the page showing the membership and its
        // end date.
        shadowOf(main).receiveResult(toPay, Activity.RESULT_CANCELED, null);
        Screens.waitUntil(() -> true);
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("已开通", "2031-05-01")));
    }

    @Test
    public void goodsScrolledIntoTheFirstRowsHolderShowTheirOriginalPrice() {
        // Adds gids 4 to 12, which is nine goods on top of the splash's three, making twelve rows.
        for (int gid = 4; gid <= 12; gid++) {
            new Gson().fromJson("{\"gid\":" + gid + ",\"name\":\"套餐" + gid + "\",\"price\":\"9\",\"original\":\"19\"}",
                    Gds.class).save();
        }
        VipPayActivity pay = Robolectric.buildActivity(VipPayActivity.class).setup().get();
        RecyclerView goods = pay.findViewById(R.id.recy_vip);
        for (int step = 0; step < 60; step++) {
            // 60 steps of 20 px scroll 1200 px, enough that the first visible row is past position
            // 0 and its holder has been rebound.
            goods.scrollBy(0, 20);
        }
        assertTrue(goods.getChildAdapterPosition(goods.getChildAt(0)) > 0);
        for (int i = 0; i < goods.getChildCount(); i++) {
            View row = goods.getChildAt(i);
            // Every visible row, rebound ones included, must show the original price and the
            // discount label.
            assertEquals(View.VISIBLE, row.findViewById(R.id.txt_yuanjia).getVisibility());
            assertEquals("优惠价：", ((TextView) row.findViewById(R.id.txt_youhui)).getText().toString());
        }
    }

    @Test
    public void withTheFreeUseSpentStartShowsTheDialogWhichPaysForTheChosenGoods() {
        answerPurchases(false, null);
        // What AlarmReceiver leaves after a non-member's call has rung.
        SpUtils.getInstance().putInt(AppConstans.NOVIPUSECOUNT, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.re_time).performClick();
        Intent toDelay = shadowOf(main).peekNextStartedActivityForResult().intent;
        NewTimeActivity delay = Screens.next(main, NewTimeActivity.class);
        delay.findViewById(R.id.time_10).performClick();
        shadowOf(main).receiveResult(toDelay, shadowOf(delay).getResultCode(), shadowOf(delay).getResultIntent());

        main.findViewById(R.id.text_start).performClick();
        Screens.waitUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Start must show DialogShowMember instead of saving a bean or scheduling an alarm.
        assertTrue(dialog instanceof DialogShowMember && dialog.isShowing());
        assertTrue(DataSupport.findAll(CallCustomBean.class).isEmpty());
        assertTrue(shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());

        // Choose the second goods, then confirm.
        RecyclerView goods = dialog.findViewById(R.id.newmember_recycleview);
        // Index 1 picks the second goods, whose gid must then appear in the posted form.
        goods.getChildAt(1).findViewById(R.id.linearLayout).performClick();
        Screens.waitUntil(() -> true);
        dialog.findViewById(R.id.newmember_btn).performClick();
        Screens.waitUntil(() -> purchase.get() != null
                && BackendServer.UNPAID_MESSAGE.equals(ShadowToast.getTextOfLatestToast()));
        // Confirming dismisses the dialog. The unpaid answer leaves the Vip row marked out.
        assertFalse(dialog.isShowing());
        assertEquals(String.valueOf(DataSupport.findAll(Gds.class).get(1).getGid()), purchase.get().get("gid"));
        assertTrue(DataSupport.findFirst(Vip.class).isIsout());
    }
}
