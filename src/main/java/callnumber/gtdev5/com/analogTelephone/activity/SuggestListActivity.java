/*
 * Shows a paged list of items fetched from the server in a pull-to-refresh RecyclerView, with a
 * footer button that opens a create screen and item taps that open a detail screen. Updata does
 * all the loading. A refresh resets the shared page counter to 1 and replaces the list. A
 * load-more advances the counter and appends, and both failure callbacks roll a load-more back.
 * Both child screens use request code 121, and a RESULT_OK from either triggers a fresh first-page
 * load.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.SuggestListAdapter;
import callnumber.gtdev5.com.analogTelephone.bean.ListResultBean;
import callnumber.gtdev5.com.analogTelephone.bean.ServiceItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class SuggestListActivity extends AppCompatActivity {

    /**
     * Page number sent with each request, counting from 1; only Updata and its callbacks change
     * it.
     */
    private int curent_page = 1;
    /**
     * Page size sent with every request.
     */
    private int limt = 20;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_suggest_list);
        // The status bar is tinted only on API levels above KITKAT.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT){
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topbar),false);
        }
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private SuggestListAdapter adapter;

    private void initView() {
        // The adapter starts with no data; the first Updata call below fills it.
        adapter = new SuggestListAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rc.setLayoutManager(manager);
        rc.setAdapter(adapter);
        ivDis.setOnClickListener(v -> finish());
        prSuList.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                Updata(true);
            }

            @Override
            public void loadMore() {
                Updata(false);
            }
        });
        // The footer is inflated without a parent and added to the adapter, so its button scrolls
        // with the list rather than staying fixed.
        View view = getLayoutInflater().inflate(R.layout.su_bottom_buton_layout, null);
        adapter.addFooterView(view);
        btCreate = view.findViewById(R.id.bt_bottom);
        btCreate.setOnClickListener(v -> startActivityForResult(new Intent(SuggestListActivity.this,SuAddActivity.class),121));
        // Initial load of page 1, which also empties the list if the server returns nothing.
        Updata(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                try {
                    // A stale position or a row without data throws here, and the catch turns that
                    // into a toast instead of a crash.
                    int id = adapter.getData().get(position).getId();
                    Intent intent=new Intent(SuggestListActivity.this,SuDetailsActivity.class);
                    // Only the item's id is handed to the detail screen, under the "data" extra.
                    intent.putExtra("data",id);
                    startActivityForResult(intent,121);
                }catch (Exception e){
                    ToastUtils.showShortToast("当前item无效，请刷新重试");
                }
            }
        });
    }

    Button btCreate;

    @BindView(R.id.pr_su_list)
    PullToRefreshLayout prSuList;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_)
    ConstraintLayout cl;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Example: a refresh requests page 1, two load-mores request pages 2 and 3, and a failed
     * load-more of page 3 puts the counter back to 2. A load-more that succeeds with no items
     * keeps its increment.
     */
    private void Updata(boolean isReFresh){
        if (isReFresh){
            curent_page=1;
        }else {
            curent_page++;
        }
        HttpUtils.getInstance().postGetServices(curent_page, limt, new BaseCallback<ListResultBean<ServiceItemBean>>() {
            @Override
            public void onRequestBefore() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                progressBar.setVisibility(View.GONE);
                // A page that failed to load is asked for again by the next load-more.
                if (!isReFresh) {
                    curent_page--;
                }
                prSuList.finishRefresh();
                prSuList.finishLoadMore();
            }

            @Override
            public void onSuccess(Response response, ListResultBean<ServiceItemBean> listResult) {
                progressBar.setVisibility(View.GONE);
                prSuList.finishRefresh();
                prSuList.finishLoadMore();
                if (isReFresh){
                    if (listResult == null||listResult.getItems()==null||listResult.getItems().size()<=0){
                        ToastUtils.showShortToast("当前没有反馈");
                    }
                    // A null result or null item list becomes an empty list, so the adapter is
                    // cleared rather than left with the previous rows.
                    adapter.replaceData(listResult == null || listResult.getItems() == null
                            ? new ArrayList<ServiceItemBean>() : listResult.getItems());
                }else {
                    if (listResult == null||listResult.getItems()==null||listResult.getItems().size()<=0){
                        ToastUtils.showShortToast("没有更多数据了");
                    }else {
                        adapter.addData(listResult.getItems());
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                progressBar.setVisibility(View.GONE);
                // Same rollback and spinner handling as onFailure, for error responses.
                if (!isReFresh) {
                    curent_page--;
                }
                prSuList.finishRefresh();
                prSuList.finishLoadMore();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use code 121, so a RESULT_OK from either reloads the list from page
        // 1.
        if (requestCode==121&&resultCode==RESULT_OK){
            Updata(true);
        }
    }
}
