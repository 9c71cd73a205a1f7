/*
 * Callback taking the clicked View and its int position.
 */
package callnumber.gtdev5.com.analogTelephone.customview;

import android.view.View;

public interface MyOnItemClickListener {

    void onItemcLick(View view, int pos);
}
