/*
 * Lists purchasable plans by name and price and highlights at most one of them as chosen. Tapping
 * a row's inner layout moves the highlight by storing that row's position and rebinding all rows.
 * Binding the highlighted row also records its gid, which getGid hands back to the caller. A tap
 * on the row's outer view goes instead to the optional MyOnItemClickListener, with the row index
 * read from the tag set during binding.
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
import callnumber.gtdev5.com.analogTelephone.holder.DialogMemberHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogMemberAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private MyOnItemClickListener onItemClickListener;
    private List<Gds> mList = new ArrayList<>();
    //返回当前点击的位置
    private int currentPosition;

    public DialogMemberAdapter(Context mContext, List<Gds> list) {
        this.mContext = mContext;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
        // The last plan starts highlighted; for an empty list this gives -1, which matches no row.
        // The list must not be null here.
        this.currentPosition = mList.size() - 1;
    }

    private int getcurrentPosition() {
        return currentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        DialogMemberHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_newmemer, parent, false);
            holder = new DialogMemberHolder(view);
            view.setTag(holder);
        } else {
            holder = (DialogMemberHolder) view.getTag();
        }
        if (view != null)
            view.setOnClickListener(this);
        return holder;
    }

    /**
     * Gid of the highlighted plan, written only when that row is bound; it stays 0 until then.
     */
    private int gid;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DialogMemberHolder) {
            Gds gds = mList.get(position);
            ((DialogMemberHolder) holder).tv_time.setText(gds.getName());
            ((DialogMemberHolder) holder).tv_price.setText(gds.getPrice());
            // The highlighted row gets the filled background and white text, and every other row
            // is reset to the box style, so recycled views lose an old highlight.
            if (position == currentPosition) {
                ((DialogMemberHolder) holder).linearLayout.setBackgroundResource(R.drawable.layout_bg);
                ((DialogMemberHolder) holder).tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                ((DialogMemberHolder) holder).tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                gid = gds.getGid();
            } else {
                ((DialogMemberHolder) holder).linearLayout.setBackgroundResource(R.drawable.su_shape_box);
                ((DialogMemberHolder) holder).tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.member_item_text));
                ((DialogMemberHolder) holder).tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.member_item_text));
            }
            ((DialogMemberHolder) holder).itemView.setTag(position);
            ((DialogMemberHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured at bind time; notifyDataSetChanged rebinds
                    // all rows, so each listener captures its current index again and the new gid
                    // is recorded.
                    currentPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public int getGid() {
        return gid;
    }

    @Override
    public int getItemCount() {
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null)
            onItemClickListener.onItemcLick(v, (int) v.getTag());
    }


    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
