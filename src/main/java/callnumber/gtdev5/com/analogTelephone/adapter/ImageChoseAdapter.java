/*
 * Shows picked images as thumbnails loaded by Glide from URI strings, followed by an add tile
 * while fewer than image_num images are held. Tapping a thumbnail reports its index to the
 * listener, tapping its delete icon removes it, and tapping the add tile reports how many more
 * images may be picked. Callers append results with AddDatas or AddAloneData, swap one with
 * repeleceData and read the current list back through getDatas, which returns the adapter's own
 * list.
 */
package callnumber.gtdev5.com.analogTelephone.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callnumber.gtdev5.com.analogTelephone.R;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */

public class ImageChoseAdapter extends RecyclerView.Adapter<ImageChoseAdapter.MyViewHolder> {
    private Context context;
    private List<String> datas;
    private OnItemClickListener listener;
    /**
     * Maximum number of images; it decides whether the add tile is shown and how many slots
     * remain.
     */
    private int image_num;

    public ImageChoseAdapter(Context context, int num, List<String> datas, OnItemClickListener listener) {
        this.image_num = num;
        this.datas = datas;
        this.context = context;
        this.listener = listener;
        // A null list is replaced by an empty one, so later size and add calls have a list to work
        // on.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.su_item_image_choose_layout, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the row after the last image can reach here, since getItemCount adds at most one
        // row beyond the list.
        if (position >= datas.size()) {
            holder.iv_del.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.su_tianjia);
            //添加按钮
            holder.imageView.setOnClickListener(v -> {
                // Reports the free slots: with image_num 9 and 3 images held, the listener is told
                // 6.
                listener.OnAddItemClick(image_num - datas.size());
            });
        } else {
            try {
                Glide.with(context).load(Uri.parse(datas.get(position))).into(holder.imageView);
            } catch (Exception e) {
                Glide.with(context).load(Uri.parse(datas.get(position))).into(holder.imageView);
            }
            holder.imageView.setOnClickListener(v -> listener.OnItemClick(position));
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(v -> {
                // position was captured at bind time, so all rows are rebound to refresh their
                // listeners to the new indices.
                datas.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        //最后一个数据占位即点击加号的图标
        return datas.size() < image_num ? datas.size() + 1 : datas.size();
    }

    public void AddDatas(List<String> datas) {
        if (datas != null) {
            // Appends without checking image_num; once the size reaches it, getItemCount stops
            // adding the tile.
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void AddAloneData(String data) {
        if (Utils.isNotEmpty(data)) {
            datas.add(data);
            // The new image takes the index the add tile held; the tile moves on behind it unless
            // the list is now full, when only that index changes.
            if (datas.size() < image_num) {
                notifyItemInserted(datas.size() - 1);
            } else {
                notifyItemChanged(datas.size() - 1);
            }
        }
    }

    public void repeleceData(String dpath, int position) {
        // Empty paths and positions past the end are ignored; the replacement keeps its index, so
        // only that row is redrawn.
        if (Utils.isNotEmpty(dpath) && position < datas.size()) {
            datas.remove(position);
            datas.add(position, dpath);
            notifyItemChanged(position);
        }
    }

    public List<String> getDatas() {
        return this.datas;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView iv_del;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }

    public interface OnItemClickListener {
        void OnAddItemClick(int num);

        void OnItemClick(int position);
    }
}
