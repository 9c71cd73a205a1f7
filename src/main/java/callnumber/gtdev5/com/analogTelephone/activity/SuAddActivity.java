/*
 * Collects a feedback ticket and uploads it, with its image files, through HttpUtils. initView
 * wires the type grid, the submit button and an image grid: its add tile opens the picker with
 * REQUEST_ADD, and a tap on an image opens it with REQUEST_REPLACE. onActivityResult turns the
 * picked media into file uri strings through toFile, then adds them to the image adapter or swaps
 * one in. submit turns those strings back into Files. The sending flag is set when the request
 * starts and cleared in each callback, so a second tap does not post twice.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.ImageChoseAdapter;
import callnumber.gtdev5.com.analogTelephone.adapter.TypeChoseAdapter;
import callnumber.gtdev5.com.analogTelephone.bean.ResultBean;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.PictureSelector;
import lib.config.PictureMimeType;
import lib.entity.LocalMedia;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Form for a new feedback ticket: type, title, description and up to IMAGE_NUM images. A sent
 * ticket returns RESULT_OK to the list, which then reloads.
 */
public class SuAddActivity extends AppCompatActivity {

    /** The ticket types; the chosen one is sent by its name. */
    private static final List<String> TYPES = Arrays.asList("功能建议", "问题反馈", "其他");
    /** Most images one ticket takes. */
    private static final int IMAGE_NUM = 3;
    /** Picker request adding images at the add tile. */
    private static final int REQUEST_ADD = 188;
    /** Picker request replacing the image at replacePosition. */
    private static final int REQUEST_REPLACE = 189;

    private ImageView ivDis;
    private RecyclerView rcType;
    private EditText etTitle;
    private EditText etDescribe;
    private RecyclerView rcImages;
    private Button btSubmit;
    private ProgressBar progressBar;

    private TypeChoseAdapter typeAdapter;
    private ImageChoseAdapter imageAdapter;
    /**
     * The index of the image that the next REQUEST_REPLACE result overwrites. It stays -1 until an
     * image is tapped.
     */
    private int replacePosition = -1;
    /**
     * True from onRequestBefore until onFailure, onSuccess or onError runs; submit returns at once
     * while it is set.
     */
    private boolean sending = false;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_add);
        // The status bar is tinted only above KitKat (API 19); on 19 and below it keeps its
        // default color.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topbar), false);
        }
        initView();
    }

    private void initView() {
        ivDis = findViewById(R.id.iv_dis);
        rcType = findViewById(R.id.rc_type);
        etTitle = findViewById(R.id.et_title);
        etDescribe = findViewById(R.id.et_describe);
        rcImages = findViewById(R.id.rc_images);
        btSubmit = findViewById(R.id.bt_submit);
        progressBar = findViewById(R.id.progressBar);

        ivDis.setOnClickListener(v -> finish());

        // A new ArrayList is passed, not the fixed-size list from Arrays.asList.
        typeAdapter = new TypeChoseAdapter(new ArrayList<>(TYPES));
        // One column per type, so the three types sit in a single row.
        rcType.setLayoutManager(new GridLayoutManager(this, TYPES.size()));
        rcType.setAdapter(typeAdapter);
        // A tap only moves the adapter's selection; submit reads it through getCurentType.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.setCurrentPosition(position));

        imageAdapter = new ImageChoseAdapter(this, IMAGE_NUM, null, new ImageChoseAdapter.OnItemClickListener() {
            @Override
            public void OnAddItemClick(int num) {
                // The adapter supplies num, and it becomes the picker's maximum for this add.
                selectPhoto(num, REQUEST_ADD);
            }

            @Override
            public void OnItemClick(int position) {
                replacePosition = position;
                // A replace allows one image only, so selectPhoto picks single mode.
                selectPhoto(1, REQUEST_REPLACE);
            }
        });
        rcImages.setLayoutManager(new GridLayoutManager(this, IMAGE_NUM));
        rcImages.setAdapter(imageAdapter);

        btSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Opens the image picker for at most num images.
     */
    private void selectPhoto(int num, int requestCode) {
        // requestCode comes back in onActivityResult and tells an add from a replace. For example,
        // num 3 gives selection mode 2 (multiple) and num 1 gives mode 1 (single).
        PictureSelector.create(SuAddActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(num > 1 ? 2 : 1)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(100, 160)
                .previewEggs(true)
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .selectionMedia(new ArrayList<LocalMedia>())
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, results with no data and results of other requests all leave the images
        // as they are.
        if (resultCode != RESULT_OK || data == null
                || (requestCode != REQUEST_ADD && requestCode != REQUEST_REPLACE)) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        List<String> uris = new ArrayList<>();
        for (LocalMedia media : picked) {
            File file = toFile(media);
            if (file != null) {
                uris.add(Uri.fromFile(file).toString());
            }
        }
        // The toast shows only when no picked item could be read; items that fail among readable
        // ones are dropped without notice.
        if (uris.isEmpty()) {
            ToastUtils.showShortToast("图片读取失败");
            return;
        }
        if (requestCode == REQUEST_REPLACE) {
            // Only the first uri is used, because a replace asks for one image.
            imageAdapter.repeleceData(uris.get(0), replacePosition);
        } else {
            // The picker may return more than the free slots; the rest are dropped.
            int free = IMAGE_NUM - imageAdapter.getDatas().size();
            // Example: 2 images are held and 3 are picked, so free is 1 and subList(0, 1) keeps
            // only the first. Math.max keeps the end index from going below 0.
            imageAdapter.AddDatas(uris.size() > free ? uris.subList(0, Math.max(free, 0)) : uris);
        }
    }

    /**
     * The picked image as a file: a file path is used as it is, a content uri is copied into the
     * cache folder, since the upload takes files. Null when it cannot be read.
     */
    private File toFile(LocalMedia media) {
        // When the cut path is set, it is used instead of the original path.
        String path = media.getCutPath();
        if (path == null || path.isEmpty()) {
            path = media.getPath();
        }
        if (path == null || path.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme == null) {
            File file = new File(path);
            // isFile is false for directories and for missing files, so both give null.
            return file.isFile() ? file : null;
        }
        if ("file".equals(scheme)) {
            File file = new File(uri.getPath());
            return file.isFile() ? file : null;
        }
        // The extension follows the content resolver's MIME type and falls back to .jpg when the
        // type is unknown or is not png, gif or webp.
        String ext = ".jpg";
        String mime = getContentResolver().getType(uri);
        if (mime != null && mime.contains("png")) {
            ext = ".png";
        } else if (mime != null && mime.contains("gif")) {
            ext = ".gif";
        } else if (mime != null && mime.contains("webp")) {
            ext = ".webp";
        }
        // The time plus the absolute path hash keeps apart copies made in the same pick. Two
        // images copied in the same millisecond differ by their hash.
        File out = new File(getCacheDir(), "su_img_" + System.currentTimeMillis() + "_"
                + Math.abs(path.hashCode()) + ext);
        // try-with-resources closes both streams on every exit, the early null return included.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }

    private void submit() {
        if (sending) {
            return;
        }
        String title = etTitle.getText().toString().trim();
        String describe = etDescribe.getText().toString().trim();
        // Only the description is required; the title is sent even when empty.
        if (describe.isEmpty()) {
            ToastUtils.showShortToast("请输入反馈内容");
            return;
        }
        String type = typeAdapter.getCurentType();
        List<File> images = new ArrayList<>();
        for (String s : imageAdapter.getDatas()) {
            images.add(new File(Uri.parse(s).getPath()));
        }
        HttpUtils.getInstance().postAddService(type, title, describe, images, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
                sending = true;
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                sending = false;
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("提交失败，请检查网络");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                sending = false;
                progressBar.setVisibility(View.GONE);
                // Success needs a non-null result whose isIssucc is true. Otherwise the server's
                // msg is shown, or a generic text when msg is null or empty.
                if (resultBean != null && resultBean.isIssucc()) {
                    ToastUtils.showShortToast("提交成功");
                    // RESULT_OK tells the calling list to reload.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String msg = resultBean == null ? null : resultBean.getMsg();
                    ToastUtils.showShortToast(msg == null || msg.isEmpty() ? "提交失败" : msg);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                sending = false;
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShortToast("提交失败");
            }
        });
    }
}
