/*
 * Settings screen that only supplies the fragment_setting layout to BaseFragment; its view, data
 * and action hooks are empty, so it has no behavior of its own.
 */
package callnumber.gtdev5.com.analogTelephone.fragment;

import android.os.Bundle;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseFragment;

public class SettingFragment extends BaseFragment {


    @Override
    protected int getLayouId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initAction() {

    }
}
