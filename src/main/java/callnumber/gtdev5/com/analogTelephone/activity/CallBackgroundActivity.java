/*
 * Lets the user pick one wallpaper from a fixed list shown in a two-column grid and hands the
 * chosen position back to the calling screen. initDatas builds the list, attaches the adapter and
 * restores the last choice stored under "select_call_bg". A tap marks the item and saves its
 * position both there and in currentSelection. The back arrow and the system back key both return
 * that position under "wallpaperType" with result code 1, then close the screen.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.CallBackGroudAdapter;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.BackGroundBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class CallBackgroundActivity extends BaseActivity {

  @BindView(R.id.head_back) ImageView headBack;
  @BindView(R.id.head_titles) TextView headTitles;
  @BindView(R.id.head_center_title) TextView headCenterTitle;
  @BindView(R.id.head_right_img) ImageView headRightImg;
  @BindView(R.id.head_right_title) TextView headRightTitle;
  @BindView(R.id.head_relative) RelativeLayout headRelative;
  @BindView(R.id.recy_backGround) RecyclerView recyBackGround;
  /**
   * Created in initDatas; initAction sets a listener on it, so initDatas has to run first.
   */
  private CallBackGroudAdapter adapter;
  private List<BackGroundBean> datas;
  /**
   * An index into datas that starts at the stored value and follows each tap; it is sent back as
   * the result.
   */
  private int currentSelection;

  @Override protected int getLayouId() {
    return R.layout.activity_call_background;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    headBack.setImageResource(R.mipmap.back);
    headCenterTitle.setText("来电壁纸");
    headRelative.setBackgroundColor(getResources().getColor(R.color.topbar));
  }

  @Override protected void initDatas() {
    // datas must be filled before the adapter is built, because the adapter is given this list.
    getBackGroundData();
    adapter = new CallBackGroudAdapter(R.layout.item_call_backgroud, datas);
    // Span count 2, so the five entries fill rows of two, two and one.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    recyBackGround.setLayoutManager(layoutManager);
    recyBackGround.setAdapter(adapter);
    // The stored value is a list position, not an image resource, so it only keeps its meaning
    // while getBackGroundData keeps the same order.
    int selectPos = SpUtils.getInstance().getInt("select_call_bg");
    currentSelection = selectPos;
    adapter.setSelectPos(selectPos);
  }

  @Override protected void initAction() {
    headBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent();
        // The result carries a position, not an image id: the stored one until an item is tapped.
        intent.putExtra("wallpaperType",currentSelection);
        setResult(1, intent);
        finish();
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter madapter, View view, int position) {
        adapter.setSelectPos(position);

        // Stored for the next visit; it reaches the caller through the result intent.
        currentSelection = position;
        // Written on every tap, so leaving the screen without a tap keeps the earlier choice.
        SpUtils.getInstance().putInt("select_call_bg", position);
      }
    });
  }

  /**
   * Builds five beans, each pairing a display name with a drawable resource. The order they are
   * added in fixes the positions that are stored and returned.
   */
  private void getBackGroundData() {
    datas = new ArrayList<>();
    BackGroundBean bean = new BackGroundBean();
    bean.setBackName("华为");
    bean.setBackImg(R.mipmap.huawei);
    datas.add(bean);

    BackGroundBean bean1 = new BackGroundBean();
    bean1.setBackName("小米");
    bean1.setBackImg(R.mipmap.xiaomi);
    datas.add(bean1);

    BackGroundBean bean2 = new BackGroundBean();
    bean2.setBackName("魅族");
    bean2.setBackImg(R.mipmap.meizu);
    datas.add(bean2);

    BackGroundBean bean3 = new BackGroundBean();
    bean3.setBackName("oppo");
    bean3.setBackImg(R.mipmap.icon_oppo_all);
    datas.add(bean3);

    BackGroundBean bean4 = new BackGroundBean();
    bean4.setBackName("vivo");
    bean4.setBackImg(R.mipmap.icon_vivo);
    datas.add(bean4);
  }

  /**
   * Binding runs after super.onCreate because the generated binding searches the window's decor
   * view for the bound ids.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Sends the same result as the back arrow, so the caller gets the position whichever way the
   * user leaves.
   */
  @Override public void onBackPressed() {
    Intent intent = new Intent();
    intent.putExtra("wallpaperType",currentSelection);
    setResult(1, intent);
    finish();
    super.onBackPressed();
  }
}
