/*
 * Shows a purchase screen: a one-column list of Gds rows loaded from the LitePal table, a text
 * showing vip.getTime(), and a bottom button. Tapping a row makes it the single selected row, and
 * the button passes adapter.getGid() to pay. The fields bound with @BindView and the recyclerView
 * and btn fields found in initDatas use the same view ids, so either name reaches the same views.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.VipListAdapter;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.Gds;
import callnumber.gtdev5.com.analogTelephone.holder.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class VipPayActivity extends BaseActivity {

    @BindView(R.id.bt_bottom)
    Button bt_bottom;
    @BindView(R.id.head_relative)
    RelativeLayout head_relative;
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.txt_vip_time)
    TextView txtVipTime;
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.recy_vip)
    RecyclerView recyVip;
    VipListAdapter adapter;
    List<Gds> mList;
    private RecyclerView recyclerView;
    private Button btn;


    @Override
    protected int getLayouId() {
        return R.layout.activity_vip_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headBack.setImageResource(R.mipmap.back);
        //更改上方状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // Let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Status bar background color change
            window.setStatusBarColor(getResources().getColor(R.color.topbar2));
        }
        headBack.setOnClickListener(v->finish());
        headCenterTitle.setText("会员充值");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the time each time the screen returns to the foreground, so the text is
        // refreshed without rebuilding the screen.
        txtVipTime.setText(vip.getTime());

    }

    @Override
    protected void initDatas() {

        txtVipTime.setText(vip.getTime());
        mList = new ArrayList<>();
        recyclerView = findViewById(R.id.recy_vip);
        btn = findViewById(R.id.bt_bottom);
        // When findAll returns null, mList stays the empty list made above, and no layout manager
        // or spacing is set.
        if (DataSupport.findAll(Gds.class) != null) {
            mList = DataSupport.findAll(Gds.class);
            // A span count of 1 gives a single column, so rows stack vertically.
            GridLayoutManager manager = new GridLayoutManager(this, 1);
            recyclerView.setLayoutManager(manager);

            recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        }

        adapter = new VipListAdapter(getApplicationContext(), mList);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);

        // Clears the flag on every item, then sets it on the tapped one, so exactly one item in
        // mList is selected. With three rows and a tap on position 2, rows 0 and 1 end false and
        // row 2 ends true, and notifyDataSetChanged redraws all rows.
        adapter.setOnItemClickListener((view, position) -> {
            Gds gds = mList.get(position);
            for (Gds gds1 : mList) {
                gds1.setSelect(false);
            }
            gds.setSelect(true);
            adapter.notifyDataSetChanged();

        });

        btn.setOnClickListener(v -> {
            pay(adapter.getGid());

        });
    }

    @Override
    protected void initAction() {

    }


}
