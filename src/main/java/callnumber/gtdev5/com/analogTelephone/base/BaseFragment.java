package callnumber.gtdev5.com.analogTelephone.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callnumber.gtdev5.com.analogTelephone.bean.Vip;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

/**
 * Base of the main screen's pages: inflates the layout the subclass names and, once onCreateView
 * has returned (subclasses bind their views there), runs initViews, initDatas and initAction.
 */
public abstract class BaseFragment extends Fragment {

    /** The stored membership; a non-member one when none is stored. */
    protected Vip vip;

    protected abstract int getLayouId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initDatas();

    protected abstract void initAction();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayouId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vip = BaseActivity.loadVip();
        initViews(savedInstanceState);
        initDatas();
        initAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns may have changed the membership (the purchase screen).
        vip = BaseActivity.loadVip();
    }

    /**
     * Opens the link with whatever app views it (usually the browser).
     */
    public void openActionView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("无法打开链接");
        }
    }
}
