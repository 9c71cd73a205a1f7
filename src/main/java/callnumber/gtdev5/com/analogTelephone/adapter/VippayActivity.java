/*
 * A membership recharge screen: loads every Gds row stored through LitePal, shows the rows in a
 * one-column list through VipList1Adapter, and on the bottom button calls pay with the gid of the
 * highlighted offer. The layout and header come from the BaseActivity hooks getLayouId and
 * initViews. The list and the button are wired in initDatas. A registered back-press callback runs
 * before the default back handling.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.Gds;
import callnumber.gtdev5.com.analogTelephone.holder.SpacesItemDecoration;
import callnumber.gtdev5.com.analogTelephone.widget.DialogShowMember;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class VippayActivity extends BaseActivity {
    VipList1Adapter adapter;
    List<Gds> mList;
    private DialogShowMember.OnBackPress backPress;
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
    @BindView(R.id.head_relative)
    RelativeLayout head_relative;
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.recy_vip)
    RecyclerView recyVip;
    @BindView(R.id.bt_bottom)
    Button bt_bottom;


    @Override
    protected int getLayouId() {
        return R.layout.activity_vip_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headBack.setImageResource(R.mipmap.back);
        headTitles.setText("会员充值");
    }

    public void setBackPress(DialogShowMember.OnBackPress backPress) {
        this.backPress = backPress;
    }

    /**
     * The callback, if set, runs before super handles the back press.
     */
    @Override
    public void onBackPressed() {
        if (backPress != null) {
            backPress.OnBackPress();
        }
        super.onBackPressed();
    }

    private RecyclerView recyclerView;
    private Button btn;

    @Override
    protected void initDatas() {
        mList = new ArrayList<Gds>();
        recyclerView = (RecyclerView) findViewById(R.id.recy_vip);
        btn = (Button) findViewById(R.id.bt_bottom);
        // The layout manager and the spacing of 20 are added only when findAll returns a list;
        // otherwise mList stays the empty list created above.
        if (DataSupport.findAll(Gds.class) != null) {
            mList = DataSupport.findAll(Gds.class);
            GridLayoutManager manager = new GridLayoutManager(this, 1);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        }

        // The adapter is built even when nothing was loaded, and an empty list leaves it with no
        // highlighted row.
        adapter = new VipList1Adapter(getApplicationContext(), mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Marks only the tapped offer as selected in mList and rebinds. The highlight and gid the
        // adapter shows follow its own currentPosition, which this listener does not change.
        adapter.setOnItemClickListener((view, position) -> {
            Gds gds = mList.get(position);
            for (Gds g :
                    mList) {
                g.setSelect(false);
            }
            gds.setSelect(true);
            adapter.notifyDataSetChanged();
        });
        // pay receives the gid that the adapter recorded when it last bound the highlighted row,
        // or 0 if no such row was bound.
        btn.setOnClickListener(v -> {
            pay(adapter.getGid());
        });

    }

    @Override
    protected void initAction() {

    }

    public interface OnBackPress {
        public void OnBackPress();
    }

    private onClickListener onClickListener;

    public interface onClickListener {
        public void onClick(boolean iscall, int postion);
    }

    public void setOnClickListener(VippayActivity.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
