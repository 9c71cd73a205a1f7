package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import callnumber.gtdev5.com.analogTelephone.bean.PhoneBean;

/**
 * Reads the device's contacts and the SIM card's operator.
 */
public class PhoneUtil {

    private Context context;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * Every phone number in the contacts provider, without spaces, one bean per number. The
     * caller must hold READ_CONTACTS. An unavailable provider gives an empty list.
     */
    public List<PhoneBean> getPhone() {
        List<PhoneBean> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    list.add(new PhoneBean(cursor.getString(0), cursor.getString(1).replace(" ", "")));
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * The SIM's operator name (e.g. "中国移动"); an empty string when there is no SIM or no
     * telephony service. The call screens put it straight into a TextView.
     */
    public String getSimCardKInfo() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }
}
