/*
 * Shows membership offers (Gds) as rows of item_viplist with one row highlighted, using the offer
 * name as both headings. currentPosition marks the highlighted row. Tapping a row's rv_item_parent
 * moves the highlight and rebinds every row, and binding the highlighted row stores its gid for
 * getGid. Whole-row taps go instead to the registered MyOnItemClickListener, with the position
 * taken from the tag set in binding. Row 0 shows only a plain price label, and the other rows show
 * the difference and original-price views.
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

public class VipListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<Gds> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private MyOnItemClickListener onItemClickListener;
    private int gid;

    /**
     * Starts with the last offer highlighted, so four offers give currentPosition 3. An empty list
     * gives -1, which matches no row, so gid stays 0.
     */
    public VipListAdapter(Context mContext, List<Gds> mList) {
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
     * Inflates a new row on every call and tags the view with its holder. It also registers this
     * adapter for whole-row clicks, so onClick receives the row view whose tag holds the position.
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
     * Sets the name and price texts, then the row-0 layout, then the highlight styling, and
     * finally the position tag and the tap handler.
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
            holder.txt_monthvip1.setText(gds.getName());
            // Only adapter position 0 hides the difference, original-price and divider views and
            // relabels txt_youhui. Every other position shows them with the layout's label, so a
            // holder recycled from row 0 is set back.
            if (holder.getAdapterPosition() == 0) {
                holder.text_chazhi.setVisibility(View.GONE);
                holder.txt_yuanjia.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
                holder.txt_youhui.setText("价格：");

            } else {
                holder.text_chazhi.setVisibility(View.VISIBLE);
                holder.txt_yuanjia.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.txt_youhui.setText("优惠价：");
            }
            // Both branches set the same seven views, so a recycled highlighted holder is fully
            // reset; in the plain branch the price label turns red. Only the highlighted branch
            // writes gid, so getGid holds the gid of the offer last bound as highlighted.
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
                holder.txt_youhui.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                holder.txt_monthvip1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txt_yuanjia.setTextColor(ContextCompat.getColor(mContext, R.color.member_item_text));
                holder.rv_item_parent.setBackgroundResource(R.drawable.su_shape_box);
                holder.txt_monthvip2.setTextColor(ContextCompat.getColor(mContext, R.color.member_item_text));
                holder.txt_price1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
            // onClick casts this tag back to int; it is the position at bind time.
            holder.itemView.setTag(position);
            // A tap on the inner view moves the highlight here. With the highlight on 3, tapping
            // row 1 sets currentPosition to 1, and the full rebind restyles rows 3 and 1 and
            // records row 1's gid.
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
     * Passes whole-row taps to the registered listener and does nothing when none is set.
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
