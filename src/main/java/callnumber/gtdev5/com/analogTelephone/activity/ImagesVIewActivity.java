/*
 * Shows a full-screen pager of images passed in the launching intent as a JSON list, opening at a
 * requested index, with a "current/total" page label and an exit button. onCreate sets the layout,
 * tints the status bar, binds views, then calls initView and then initData. The page listener
 * added in initView reads pagerAdapter, which only initData assigns, after it has parsed and
 * checked the list.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.ImagePagerAdapter;
import callnumber.gtdev5.com.analogTelephone.bean.ImageBean;
import callnumber.gtdev5.com.analogTelephone.widget.MutipleTouchViewPager;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.util.List;

public class ImagesVIewActivity extends AppCompatActivity {
    /**
     * Intent extra holding the zero-based start page; IMG_DATAS carries the images as a JSON array
     * of ImageBean.
     */
    public static final String IMG_POS = "pos";
    public static final String IMG_URL = "url";
    public static final String IMG_DATAS = "datas";

    @BindView(R.id.vp_images)
    MutipleTouchViewPager vpImages;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_image_page)
    TextView tvImagePage;

    private ImagePagerAdapter pagerAdapter;
    private int positon = 0;
    private String url;
    private List<ImageBean> datas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_images_view);
        // The tint is applied only on API levels above KitKat (19).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_Color), false);
        }
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // File.separator is the divider, so on Android position 2 of five images reads
                // "3/5".
                tvImagePage.setText(String.valueOf((position + 1)) + File.separator + String.valueOf(pagerAdapter.getSize()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivExit.setOnClickListener((v) -> {
            finish();
        });
    }

    protected void initData() {
        // Falls back to page 0 when the extra is absent.
        positon = getIntent().getIntExtra(IMG_POS, 0);
        datas = GsonUtils.getFromList(getIntent().getStringExtra(IMG_DATAS), ImageBean.class);
        // A null or empty parsed list shows a short toast and closes the activity before any
        // adapter is created.
        if (datas == null || datas.size() < 1) {
            ToastUtils.showShortToast("参数错误");
            finish();
            return;
        }
        // The first label always names page 1 of the total; onPageSelected rewrites it as pages
        // change.
        tvImagePage.setText("1" + File.separator + String.valueOf(datas.size()));
        pagerAdapter = new ImagePagerAdapter(this, datas);
        // The adapter's callback closes the viewer, the same as the exit button.
        pagerAdapter.setListener(() -> {
            finish();
        });
        vpImages.setAdapter(pagerAdapter);
        // A start index past the end, such as 7 with five images, falls back to page 0.
        vpImages.setCurrentItem(positon < datas.size() ? positon : 0);
    }
}
