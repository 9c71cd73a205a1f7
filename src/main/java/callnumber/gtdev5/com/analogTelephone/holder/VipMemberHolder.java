/*
 * Looks up the row's views once, when the holder is created. An adapter reusing the row then
 * writes straight to these public fields instead of searching the layout on each bind.
 */
package callnumber.gtdev5.com.analogTelephone.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.R;

/**
 * A row of item_viplist: one membership plan.
 */
public class VipMemberHolder extends RecyclerView.ViewHolder {

    public RelativeLayout rv_item_parent;
    public TextView txt_monthvip1;
    public TextView txt_monthvip2;
    public TextView txt_price1;
    public TextView txt_youhui;
    public TextView txt_yuanjia;
    public TextView text_chazhi;
    /** The divider. */
    public View view;

    /**
     * findViewById returns null for an id that is not in the inflated row, so each field is set
     * only if its id exists in item_viplist.
     */
    public VipMemberHolder(View itemView) {
        super(itemView);
        rv_item_parent = itemView.findViewById(R.id.rv_item_parent);
        txt_monthvip1 = itemView.findViewById(R.id.txt_monthvip1);
        txt_monthvip2 = itemView.findViewById(R.id.txt_monthvip2);
        txt_price1 = itemView.findViewById(R.id.txt_price1);
        txt_youhui = itemView.findViewById(R.id.txt_youhui);
        txt_yuanjia = itemView.findViewById(R.id.txt_yuanjia);
        text_chazhi = itemView.findViewById(R.id.text_chazhi);
        view = itemView.findViewById(R.id.view);
    }
}
