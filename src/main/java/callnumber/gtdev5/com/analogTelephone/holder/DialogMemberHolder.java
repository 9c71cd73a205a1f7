package callnumber.gtdev5.com.analogTelephone.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.R;

/**
 * A cell of item_newmemer: one membership plan in DialogShowMember's grid.
 */
public class DialogMemberHolder extends RecyclerView.ViewHolder {

    /** The cell's frame, drawn highlighted when selected. */
    public LinearLayout linearLayout;
    public TextView tv_time;
    public TextView tv_price;

    public DialogMemberHolder(View itemView) {
        super(itemView);
        linearLayout = itemView.findViewById(R.id.linearLayout);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_price = itemView.findViewById(R.id.tv_price);
    }
}
