package callnumber.gtdev5.com.analogTelephone;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import org.litepal.LitePal;

/**
 * Opens the app's database and gives the SDK helpers the application context.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        Utils.init(this);
    }
}
