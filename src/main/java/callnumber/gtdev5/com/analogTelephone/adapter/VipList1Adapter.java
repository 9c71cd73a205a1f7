/*
 * Shows membership offers (Gds) as rows of item_viplist and keeps one row highlighted.
 * currentPosition names the highlighted row. Tapping a row's rv_item_parent moves the highlight
 * there and rebinds every row, and binding the highlighted row copies its gid into the field that
 * getGid returns. A tap on the whole row view goes instead to the registered
 * MyOnItemClickListener, with the position read from the tag set during binding. The list is held
 * by reference, so the caller's later edits appear after a notify call.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.bean.Gds;
import callnumber.gtdev5.com.analogTelephone.customview.MyOnItemClickListener;
import callnumber.gtdev5.com.analogTelephone.holder.VipMemberHolder;

import java.util.ArrayList;
import java.util.List;

public class VipList1Adapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<Gds> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private MyOnItemClickListener onItemClickListener;
    private int gid;

    /**
     * Starts with the last offer highlighted, so three offers give currentPosition 2. An empty
     * list gives -1, which matches no row, so gid stays 0.
     */
    public VipList1Adapter(Context mContext, List<Gds> mList) {
        this.mContext = mContext;
        this.datas = mList;
        this.inflater = LayoutInflater.from(mContext);
        currentPosition = mList.size() - 1;
    }

    private int currentPosition;

    private int getcurrentPosition() {
        return currentPosition;
    }


    /**
     * Inflates a new row on every call and stores its holder as the view's tag. It also makes this
     * adapter the whole-row click handler, which onClick relies on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VipMemberHolder holder = null;
        View view = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_viplist, parent, false);
            holder = new VipMemberHolder(view);
            view.setTag(holder);
        } else {
            holder = (VipMemberHolder) view.getTag();
        }
        if (view != null) {
            view.setOnClickListener(this);
        }
        return holder;
    }

    /**
     * Fills the texts from the offer at position, then styles the row as highlighted or plain; the
     * tier label depends on the adapter position, not on the offer.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        if (v instanceof VipMemberHolder) {
            Gds gds = datas.get(position);
            VipMemberHolder holder = (VipMemberHolder) v;
            holder.txt_monthvip2.setText(gds.getName());
            holder.txt_price1.setText(gds.getPrice());
            holder.txt_yuanjia.setText(gds.getOriginal());
            holder.txt_yuanjia.setText("原价￥" + gds.getOriginal());
            // Positions 0, 1 and 2 get fixed tier labels. Position 3 and later set no label, so
            // such a row keeps whatever text its holder last showed.
            switch (holder.getAdapterPosition()) {
                case 0:
                    holder.txt_monthvip1.setText("月度会员");
                    break;
                case 1:
                    holder.txt_monthvip1.setText("季度会员");
                    break;
                case 2:
                    holder.txt_monthvip1.setText("永久会员");
                    break;
                case 3:

                    break;
            }
            // Both branches set the same seven views, so a recycled holder that was highlighted is
            // fully reset. Only the highlighted branch updates gid, so getGid reflects the offer
            // that was last bound as highlighted.
            if (position == currentPosition) {
                holder.rv_item_parent.setBackgroundResource(R.drawable.layout_bg);
                holder.txt_monthvip2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.txt_price1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.txt_monthvip1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.txt_yuanjia.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.txt_youhui.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                gid = gds.getGid();

            } else {
                holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.member_item_text));
                holder.txt_youhui.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txt_monthvip1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txt_yuanjia.setTextColor(ContextCompat.getColor(mContext, R.color.member_item_text));
                holder.rv_item_parent.setBackgroundResource(R.drawable.su_shape_box);
                holder.txt_monthvip2.setTextColor(ContextCompat.getColor(mContext, R.color.member_item_text));
                holder.txt_price1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
            // onClick reads this back as an Integer; it is the position at bind time.
            holder.itemView.setTag(position);
            // A tap on the inner view selects this row. With the highlight on 2, tapping row 0
            // sets currentPosition to 0, and the full rebind clears row 2's styling and records
            // row 0's gid. The captured position is the one from this bind.
            holder.rv_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPosition = position;
                    notifyDataSetChanged();
                }
            });


        }
    }

    /**
     * Returns 0 until a highlighted row has been bound.
     */
    public int getGid() {
        return gid;
    }

    @Override
    public int getItemCount() {
        return datas.size() > 0 ? datas.size() : 0;
    }

    /**
     * Forwards whole-row taps; without a listener the tap is ignored.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemcLick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(MyOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
