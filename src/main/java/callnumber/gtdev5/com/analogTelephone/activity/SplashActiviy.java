/*
 * Runs the splash screen. It either registers the device first or goes straight to fetching server
 * data, then opens MainActivity after a three-second delay. The stored "Lock_is_reg" flag picks
 * the path: it defaults to true and is cleared once a registration reply arrives. While it is set,
 * READ_PHONE_STATE is requested first. Granting it, closing the retry dialog or denying it for
 * good all lead to regDevice, and a successful registration then calls getUpdate. getUpdate
 * replaces the stored UpdateBean, Ads, Gds, Swt, Contract and Vip rows with the reply and may show
 * an ad image. One Handler holds the delayed navigation, which onDestroy cancels.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.Ads;
import callnumber.gtdev5.com.analogTelephone.bean.Contract;
import callnumber.gtdev5.com.analogTelephone.bean.Gds;
import callnumber.gtdev5.com.analogTelephone.bean.ResultBean;
import callnumber.gtdev5.com.analogTelephone.bean.Swt;
import callnumber.gtdev5.com.analogTelephone.bean.UpdateBean;
import callnumber.gtdev5.com.analogTelephone.bean.Vip;
import callnumber.gtdev5.com.analogTelephone.utils.GlideLoadUtils;
import callnumber.gtdev5.com.analogTelephone.widget.CenterDialog;
import callnumber.gtdev5.com.analogTelephone.widget.OnDialogClickListener;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

public class SplashActiviy extends BaseActivity {

    @BindView(R.id.splash_img)
    ImageView splashImg;
    @BindView(R.id.splash_btn)
    Button splashBtn;
    /**
     * Created on the main thread, so its delayed tasks run there and can start activities and
     * finish this one.
     */
    private Handler mHander = new Handler();
    /**
     * Used as the permission request code. getman and the retry dialog both request with 1, so
     * their answers pass the check in onRequestPermissionsResult.
     */
    private int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1;
    /**
     * Copy of "Lock_is_reg" read once in initViews. True means registration is still pending.
     * Nothing in this class updates it later, even after registration succeeds.
     */
    private boolean isReg;

    @Override
    protected int getLayouId() {
        // requestWindowFeature only takes effect before a content view is set, so this has to run
        // before the returned layout is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash_activiy;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        //没有注册过，先申请权限并注册，注册完成后才请求数据
        isReg = SpUtils.getInstance().getBoolean("Lock_is_reg", true);
        // On a first launch the key is absent, so the default true sends control to the permission
        // and registration path.
        if (isReg) {
            getman();
        } else {
            getUpdate();
        }
    }


    @Override
    protected void initDatas() {
        //注册和获取接口在项目启动时获取
    }

    @Override
    protected void initAction() {
        splashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With network, the button runs getUpdate again without registering. Without
                // network it opens MainActivity at once, with no three-second wait.
                if (Utils.isNetworkAvailable(SplashActiviy.this)) {
                    getUpdate();
                } else {
                    openActivity(MainActivity.class);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields splashImg and splashBtn to views in this activity's layout.
        ButterKnife.bind(this);
    }

    public void getman() {
        if (Utils.isNetworkAvailable(this)) {
            // Request code 1 ties this call to onRequestPermissionsResult. An answer from a system
            // prompt comes back there, not through this callback.
            PermissionUtils.checkAndRequestPermission(SplashActiviy.this, "android.permission.READ_PHONE_STATE", 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                @Override
                public void onHasPermission() {
                    regDevice();
                    SpUtils.getInstance().putBoolean("hassimkpermissopn", true);
                }
            });

        } else {
            // Offline there is no registration and no update. "Lock_is_reg" keeps its value, so
            // the next launch with network tries to register again.
            mHander.postDelayed(() -> {
                openActivity(MainActivity.class);
                finish();
            }, 3 * 1000);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }

    private void regDevice() {
        if (isReg) {
            Log.e("TAG", "开始注册");
            HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    Log.e("TAG", "注册失败");
                    // Keeps the flag set so the next launch registers again.
                    SpUtils.getInstance().putBoolean("Lock_is_reg", true);
                }

                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    // The flag is cleared for any reply, even one with issucc false. The update is
                    // only fetched, and navigation only scheduled, when issucc is true.
                    SpUtils.getInstance().putBoolean("Lock_is_reg", false);
                    Log.e("TAG", "注册成功！" + resultBean.isIssucc());
                    if (resultBean.isIssucc()) {
                        getUpdate();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Only logs. Neither getUpdate nor navigation follows, so leaving the screen
                    // needs splashBtn.
                    Log.e("TAG", "注册失败" + e.toString());
                }
            });
        } else {
            getUpdate();
        }
    }

    /**
     * 获取update
     */
    private void getUpdate() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            // Failure and error do nothing, so no navigation is scheduled. splashBtn is the way to
            // retry or leave.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                // When either check fails, rows saved on an earlier launch stay as they are.
                // Navigation below is scheduled either way.
                if (updateBean != null && response.isSuccessful()) {
                    // UpdateBean is kept as one row. Clearing the table before saving means
                    // findFirst elsewhere returns this reply.
                    if (DataSupport.findFirst(UpdateBean.class) != null) {
                        DataSupport.deleteAll(UpdateBean.class);
                    }
                    updateBean.save();
                    List<Ads> ads = updateBean.getAds();
                    if (DataSupport.findAll(Ads.class).size() > 0 && DataSupport.findAll(Ads.class) != null) {
                        DataSupport.deleteAll(Ads.class);
                    }
                    if (ads != null) {

                        // Every ad is saved. If several have pos "242", the last one decides the
                        // splash image and the click target.
                        for (int i = 0; i < ads.size(); i++) {
                            Ads adsbean = ads.get(i);
                            if (adsbean.getPos().equals("242")) {
                                // R.mipmap.splash_img is passed as the fallback image for the
                                // download.
                                GlideLoadUtils.getInstance().glideLoad(SplashActiviy.this, adsbean.getImg(), splashImg, R.mipmap.splash_img);
                                // The lambda captures this ad, so a tap passes its link to
                                // openActionView.
                                splashImg.setOnClickListener(v -> openActionView(adsbean.getLink()));
                            }
                            adsbean.save();
                        }
                    }
                    List<Gds> gds = updateBean.getGds();
                    if (DataSupport.findAll(Gds.class).size() > 0 && DataSupport.findAll(Gds.class) != null) {
                        DataSupport.deleteAll(Gds.class);
                    }
                    // A reply without goods, switches or contract keeps none of them.
                    for (int i = 0; gds != null && i < gds.size(); i++) {
                        Gds gdsbean = gds.get(i);
                        // Only the first goods entry is stored as selected. For three entries the
                        // flags become true, false, false.
                        if (i == 0) {
                            gdsbean.setSelect(true);
                        } else {
                            gdsbean.setSelect(false);
                        }
                        gdsbean.save();
                    }

                    List<Swt> swt = updateBean.getSwt();
                    if (DataSupport.findAll(Swt.class).size() > 0 && DataSupport.findAll(Swt.class) != null) {
                        DataSupport.deleteAll(Swt.class);
                    }
                    // The null check is part of the loop condition, so a missing list saves
                    // nothing after the old rows are cleared.
                    for (int i = 0; swt != null && i < swt.size(); i++) {
                        Swt swtbean = swt.get(i);
                        swtbean.save();
                    }

                    Contract contract = updateBean.getContract();
                    // The old contract is removed even when the reply has none, which leaves the
                    // table empty.
                    if (DataSupport.findFirst(Contract.class) != null) {
                        DataSupport.deleteAll(Contract.class);
                    }
                    if (contract != null) {
                        contract.save();
                    }

                    Vip vip = updateBean.getVip();
                    if (DataSupport.findFirst(Vip.class) != null) {
                        DataSupport.deleteAll(Vip.class);
                    }
                    vip.save();
                }
                // 3 * 1000 = 3000 ms. The task runs on mHander and is dropped if onDestroy runs
                // first.
                mHander.postDelayed(() -> {
                    openActivity(MainActivity.class);
                    finish();
                }, 3 * 1000);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers for any other request code are ignored here.
        if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
            PermissionUtils.onRequestPermissionResult(SplashActiviy.this, "android.permission.READ_PHONE_STATE", grantResults, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    // Registration runs right after the grant. regDevice checks isReg again and
                    // only calls getUpdate when it is false.
                    regDevice();
                    if (!isReg) {
                        Intent intent = new Intent(SplashActiviy.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                    SpUtils.getInstance().putBoolean("hassimkpermissopn", true);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Shown when the user has denied but can still be asked. OK asks again and
                    // Cancel registers without the permission.
                    ShowTipDialog("温馨提示", "授予权限能使数据绑定手机哦，点击确定继续授权", "确定", new OnDialogClickListener() {
                        @Override
                        public void OnDialogOK() {
                            // Reuses request code 1, so the new answer comes back into this
                            // method.
                            PermissionUtils.requestPermission(SplashActiviy.this, "android.permission.READ_PHONE_STATE", 1);
                        }

                        @Override
                        public void OnDialogExit() {
                            regDevice();
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // When the user has chosen never to be asked again, registration goes ahead
                    // without the permission.
                    regDevice();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a queued navigation cannot
        // open MainActivity after this activity is destroyed.
        if (mHander != null)
            mHander.removeCallbacksAndMessages(null);
    }

    /**
     * Builds a two-button tip dialog. The title, message and OK label are filled in after show().
     */
    public void ShowTipDialog(String name, String tipcontent, String buttonoktext, OnDialogClickListener listener) {
        final CenterDialog dialog = new CenterDialog(this, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setOnCenterClickListener((dial, view) -> {
            // OK calls the listener before dismissing. Cancel dismisses first, then calls
            // OnDialogExit.
            if (view.getId() == R.id.dialog_bt_ok) {
                listener.OnDialogOK();
                dialog.dismiss();
            }
            if (view.getId() == R.id.dialog_bt_dis) {
                dialog.dismiss();
                listener.OnDialogExit();
            }
        });
        dialog.show();
        dialog.setText(R.id.dialog_tv_title, name);
        dialog.setText(R.id.dialog_tv_text, tipcontent);
        dialog.setText(R.id.dialog_bt_ok, buttonoktext);
    }
}
