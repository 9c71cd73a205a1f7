/*
 * Shows one ticket's messages and sends replies to it through HttpUtils. onCreate reads the ticket
 * id and builds the views; when the id is valid it calls loadReplys, which replaces the whole list
 * and scrolls to its last entry. sendReply posts the typed text. On success it empties the box,
 * marks the result and calls loadReplys, so the list always mirrors the server. The sending flag
 * blocks a new send until one callback of the current send runs.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.ReplyBeanAdapter;
import callnumber.gtdev5.com.analogTelephone.bean.ReplyBean;
import callnumber.gtdev5.com.analogTelephone.bean.ResultBean;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One feedback ticket (its id in the int extra "data"): its messages, oldest first, and a box to
 * send a reply. A sent reply reloads the messages and sets RESULT_OK so the list reloads.
 */
public class SuDetailsActivity extends AppCompatActivity {

    private ImageView ivDis;
    private RecyclerView rc;
    private EditText etReply;
    private Button btSend;
    private ProgressBar progressBar;

    private ReplyBeanAdapter adapter;
    /**
     * The ticket id from the int extra "data"; it is -1 when the extra is missing.
     */
    private int serviceId;
    /**
     * Set when a reply request starts and cleared by each of its three callbacks.
     */
    private boolean sending = false;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_details);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topbar), false);
        }
        serviceId = getIntent().getIntExtra("data", -1);
        initView();
        // Any negative id, including the -1 default, closes the screen before any request is made.
        if (serviceId < 0) {
            ToastUtils.showShortToast("参数错误");
            finish();
            // The return keeps loadReplys from running after finish().
            return;
        }
        loadReplys();
    }

    private void initView() {
        ivDis = findViewById(R.id.iv_dis);
        rc = findViewById(R.id.rc);
        etReply = findViewById(R.id.et_reply);
        btSend = findViewById(R.id.bt_send);
        progressBar = findViewById(R.id.progressBar);

        ivDis.setOnClickListener(v -> finish());
        // ReplyBeanAdapter shows each message's images itself and opens the viewer on a tap.
        adapter = new ReplyBeanAdapter(null);
        rc.setLayoutManager(new LinearLayoutManager(this));
        rc.setAdapter(adapter);
        btSend.setOnClickListener(v -> sendReply());
    }

    private void loadReplys() {
        HttpUtils.getInstance().postGetReplys(serviceId, new BaseCallback<List<ReplyBean>>() {
            @Override
            public void onRequestBefore() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("加载失败，请检查网络");
            }

            @Override
            public void onSuccess(Response response, List<ReplyBean> replyBeans) {
                progressBar.setVisibility(View.GONE);
                // A null body shows an empty list instead of keeping the old messages.
                adapter.replaceData(replyBeans == null ? new ArrayList<ReplyBean>() : replyBeans);
                if (adapter.getData().size() > 0) {
                    // Scrolls to the last item so the newest message is in view; for example, 5
                    // messages scroll to index 4.
                    rc.scrollToPosition(adapter.getData().size() - 1);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("加载失败");
            }
        });
    }

    private void sendReply() {
        // Taps are ignored while a reply is in flight.
        if (sending) {
            return;
        }
        String describe = etReply.getText().toString().trim();
        if (describe.isEmpty()) {
            ToastUtils.showShortToast("请输入回复内容");
            return;
        }
        HttpUtils.getInstance().postAddReply(serviceId, describe, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
                sending = true;
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                sending = false;
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("发送失败，请检查网络");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                sending = false;
                progressBar.setVisibility(View.GONE);
                if (resultBean != null && resultBean.isIssucc()) {
                    // The box is cleared only on success, so a failed reply keeps its text for
                    // another try.
                    etReply.setText("");
                    // Set before the reload, so the caller reloads even if this screen closes
                    // before the reload ends.
                    setResult(RESULT_OK);
                    // The list is fetched again rather than having the reply appended locally.
                    loadReplys();
                } else {
                    String msg = resultBean == null ? null : resultBean.getMsg();
                    ToastUtils.showShortToast(msg == null || msg.isEmpty() ? "发送失败" : msg);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                sending = false;
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("发送失败");
            }
        });
    }
}
