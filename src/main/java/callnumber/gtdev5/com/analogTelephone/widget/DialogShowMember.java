/*
 * A membership dialog that loads every stored Gds row through LitePal, shows the rows in a
 * two-column grid and lets the user select one. Tapping a row clears the select flag on all rows
 * in mList, sets it on the tapped row and refreshes the adapter. The confirm button dismisses the
 * dialog and passes true with the adapter's gid. The close image dismisses it and passes false
 * with 0. setText and initNotipCheckbox depend on views that exist only once the layout is in
 * place. A back press calls the optional OnBackPress before the default handling.
 */
package callnumber.gtdev5.com.analogTelephone.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.DialogMemberAdapter;
import callnumber.gtdev5.com.analogTelephone.bean.Gds;
import callnumber.gtdev5.com.analogTelephone.holder.SpacesItemDecoration;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DialogShowMember extends BaseDialog {

    private RecyclerView recyclerView;
    private Button btn;
    private ImageView imageView;
    private DialogMemberAdapter adapter;
    /**
     * Starts as an empty list in init() and is replaced by the query result; item clicks index
     * into this same list.
     */
    private List<Gds> mList;
    private Context mContext;
    private TextView tv_dialog_tip;
    /**
     * Optional; when null, a back press only runs the default dialog behaviour.
     */
    private OnBackPress backPress;

    public void setBackPress(OnBackPress backPress) {
        this.backPress = backPress;
    }

    public DialogShowMember(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected float setWidthScale() {
        return 0.8f;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    @Override
    protected void init() {
        mList = new ArrayList<>();
        recyclerView = findViewById(R.id.newmember_recycleview);
        btn = findViewById(R.id.newmember_btn);
        imageView = findViewById(R.id.newmember_close);

        // The query runs twice. Only when the first result is not null are rows loaded and the
        // grid manager and spacing decoration attached; otherwise the empty list from above is
        // kept.
        if (DataSupport.findAll(Gds.class) != null) {
            mList = DataSupport.findAll(Gds.class);
            //得到管理器
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            //为RecycleView添加管理器
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        }
        tv_dialog_tip = findViewById(R.id.vip_dialog_text);
        //为RecycleView适配适配器
        adapter = new DialogMemberAdapter(mContext, mList);
        // The adapter receives mList, so the select flags changed in the click handler below are
        // on the objects it was given.
        recyclerView.setAdapter(adapter);
        //为RecycleView关闭嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        //recycleView条目点击事件
        adapter.setOnItemClickListener((view, position) -> {

            Gds gds = mList.get(position);

            // Clearing every flag first keeps at most one row selected. For example, tapping row 1
            // after row 0 leaves only row 1 true.
            for (Gds gds1 : mList) {
                gds1.setSelect(false);
            }

            gds.setSelect(true);
            //刷新适配器
            adapter.notifyDataSetChanged();
        });

        btn.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                // The gid comes from adapter.getGid(), not from mList, so the adapter decides
                // which id is sent.
                onClickListener.onClick(true, adapter.getGid());
            }
        });
        imageView.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                // Closing sends 0 as the gid, alongside false.
                onClickListener.onClick(false, 0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (backPress != null) {
            backPress.OnBackPress();
        }
        // The callback runs first, while the dialog is still showing, then the default back
        // handling follows.
        super.onBackPressed();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_showmember;
    }

    private onClickListener onClickListener;
    public interface onClickListener {
        void onClick(boolean isClicked, int gid);
    }

    public void setOnClickListener(onClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * 设置提示语
     */
    public void setText(String s) {
        // tv_dialog_tip is assigned in init(); a call made before that is ignored.
        if (tv_dialog_tip != null)
            tv_dialog_tip.setText(s);
    }

    /**
     * 加个再也不提醒的checkbox
     */
    public void initNotipCheckbox() {
        // Shows the hidden row and binds its checkbox. Calling it again replaces the previous
        // change listener.
        findViewById(R.id.ll_notip_again).setVisibility(View.VISIBLE);
        CheckBox checkBox = findViewById(R.id.cb_notipagain);
        TextView textView = findViewById(R.id.tv_notipagain);
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The stored flag is the inverse of the box: checked writes false under
                    // novip_stilltip, unchecked writes true. The label colour switches to match.
                    // Nothing is written until the box changes.
                    SpUtils.getInstance().putBoolean("novip_stilltip", false);
                    textView.setTextColor(DialogShowMember.this.mContext.getResources().getColor(R.color.check_text_true));
                } else {
                    SpUtils.getInstance().putBoolean("novip_stilltip", true);
                    textView.setTextColor(DialogShowMember.this.mContext.getResources().getColor(R.color.check_text_faule));
                }
            }
        });

    }

    public interface OnBackPress {
        void OnBackPress();
    }

}
