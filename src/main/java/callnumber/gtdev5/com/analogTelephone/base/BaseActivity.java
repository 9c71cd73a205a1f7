package callnumber.gtdev5.com.analogTelephone.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.bean.EventBusBean;
import callnumber.gtdev5.com.analogTelephone.bean.ResultBean;
import callnumber.gtdev5.com.analogTelephone.bean.UpdateBean;
import callnumber.gtdev5.com.analogTelephone.bean.Vip;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * Base of every screen: sets the layout the subclass names, binds its views and runs initViews,
 * initDatas and initAction in that order. Holds the stored membership (vip) and starts purchases.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    /** The stored membership; a non-member one when none is stored. */
    protected Vip vip;

    /**
     * The screen's layout. Runs before the content view is set, so window features and flags may
     * be requested here.
     */
    protected abstract int getLayouId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initDatas();

    protected abstract void initAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayouId());
        ButterKnife.bind(this);
        vip = loadVip();
        initViews(savedInstanceState);
        initDatas();
        initAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A purchase made on another screen takes effect here too.
        vip = loadVip();
    }

    /**
     * The stored Vip row, or, when none is stored, a Vip that is not a member (isIsout() true), so
     * the free-use limit stays in force.
     */
    static Vip loadVip() {
        Vip stored = DataSupport.findFirst(Vip.class);
        if (stored != null) {
            return stored;
        }
        return new Vip();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Opens the link with whatever app views it (usually the browser).
     */
    public void openActionView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("无法打开链接");
        }
    }

    /**
     * Asks the backend for a purchase of goods gid. An answer that is not successful shows its
     * message and changes nothing. A paid answer loads the configuration again, stores the new
     * Vip row, sets vip and posts an EventBusBean.
     */
    public void pay(int gid) {
        HttpUtils.getInstance().postPay(gid, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络异常");
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                if (result == null || !result.isIssucc()) {
                    String msg = result == null ? null : result.getMsg();
                    ToastUtils.showShortToast(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                    return;
                }
                reloadVip();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtils.showShortToast("网络异常");
            }
        });
    }

    /**
     * Loads the configuration again after a purchase and keeps its membership.
     */
    private void reloadVip() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络异常");
            }

            @Override
            public void onSuccess(Response response, UpdateBean update) {
                Vip newVip = update == null ? null : update.getVip();
                if (newVip == null) {
                    ToastUtils.showShortToast("网络异常");
                    return;
                }
                DataSupport.deleteAll(Vip.class);
                newVip.save();
                vip = newVip;
                EventBus.getDefault().post(new EventBusBean("vip"));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtils.showShortToast("网络异常");
            }
        });
    }
}
