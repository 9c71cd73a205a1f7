/*
 * Lets the user set the details of a caller (a remark, a number, an area and an optional avatar)
 * and returns them to the screen that opened it. The remark and number can be typed in, chosen
 * with the contacts picker (request 0x30), or taken from a random contact through PhoneUtil. The
 * picker and random paths then look up the number's area over HTTP and fill it in later, on the UI
 * thread. The avatar comes from PictureSelector (request 188) as a cropped image. Permission
 * requests use codes 1, 2 and 110, and when a prompt is granted, onRequestPermissionsResult
 * repeats the action that was tapped.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.PhoneBean;
import callnumber.gtdev5.com.analogTelephone.utils.Apputils;
import callnumber.gtdev5.com.analogTelephone.utils.PhoneUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import lib.PictureSelector;
import lib.config.PictureMimeType;
import lib.entity.LocalMedia;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CallerActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.head_back) ImageView headBack;
  @BindView(R.id.head_titles) TextView headTitles;
  @BindView(R.id.head_center_title) TextView headCenterTitle;
  @BindView(R.id.head_right_img) ImageView headRightImg;
  @BindView(R.id.head_right_title) TextView headRightTitle;
  @BindView(R.id.head_relative) RelativeLayout headRelative;
  @BindView(R.id.img_circle) CircleImageView imgCircle;
  @BindView(R.id.edit_beizhu) EditText editBeizhu;
  @BindView(R.id.edit_number) EditText editNumber;
  @BindView(R.id.edit_area) EditText editArea;
  @BindView(R.id.txt_beizhu) TextView txtBeizhu;
  @BindView(R.id.txt_number) TextView txtNumber;
  @BindView(R.id.txt_area) TextView txtArea;
  @BindView(R.id.numberBook) RelativeLayout numberBook;
  @BindView(R.id.randomBook) RelativeLayout randomBook;
  @BindView(R.id.img_random) ImageView imgRandom;
  @BindView(R.id.img_book) ImageView imgBook;
  @BindView(R.id.rv_toplay) RelativeLayout rvToplay;
  /**
   * Rebuilt on every area lookup; it holds only the "tel" query parameter.
   */
  private LinkedHashMap<String, String> map;
  /**
   * Holds at most one picked image because the picker allows one. Its cut path becomes the avatar,
   * and the list is passed back to the picker so that the last image is preselected.
   */
  private List<LocalMedia> selectList = new ArrayList<>();
  /**
   * Created at the end of initViews; the random-contact action reads contacts through it.
   */
  PhoneUtil util;
  @Override protected int getLayouId() {
    return R.layout.activity_caller;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    headBack.setImageResource(R.mipmap.back);
    headRelative.setBackgroundColor(getResources().getColor(R.color.topbar1));
    headRightTitle.setVisibility(View.VISIBLE);
    headRightTitle.setText("保存");
    headCenterTitle.setText("来电用户");

    headBack.setOnClickListener(this);
    imgCircle.setOnClickListener(this);
    numberBook.setOnClickListener(this);
    randomBook.setOnClickListener(this);
    headRightImg.setOnClickListener(this);

    // setStatusBarColor exists only from API 21, so older devices keep the default status bar. Any
    // failure here is printed and then ignored.
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.topbar1));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    util = new PhoneUtil(this);
  }

  @Override protected void initDatas() {

  }

  @Override protected void initAction() {

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.head_back:
        finish();
        break;
      case R.id.head_right_img:
        // The three fields are checked in order (remark, number, area). The first empty one shows
        // a toast, and nothing is returned.
        if (TextUtils.isEmpty(editBeizhu.getText().toString())) {
          ToastUtils.showShortToast("备注不能为空！");
        }else if (TextUtils.isEmpty(editNumber.getText().toString())) {
          ToastUtils.showShortToast("号码不能为空！");
        } else if (TextUtils.isEmpty(editArea.getText().toString())) {
          ToastUtils.showShortToast("归属地不能为空！");
        } else {
          Bundle bundle = new Bundle();
          // The avatar key is added only after an image has been picked; otherwise the bundle has
          // no "call_headUrl" entry at all.
          if (selectList.size()>0){
            bundle.putString("call_headUrl",selectList.get(0).getCutPath());
          }
          bundle.putString("call_user", editBeizhu.getText().toString());
          bundle.putString("call_number", editNumber.getText().toString());
          bundle.putString("call_area", editArea.getText().toString());
          Intent intent = new Intent();
          intent.putExtras(bundle);
          setResult(0, intent);
          finish();
        }

        break;
      case R.id.img_circle:
        // Request code 110 matches the branch in onRequestPermissionsResult; if the permission is
        // already held, the picker opens at once.
        PermissionUtils.checkAndRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 110, new PermissionUtils.PermissionRequestSuccessCallBack() {
          @Override public void onHasPermission() {
            selectPhoto();
          }
        });
        break;

      case R.id.numberBook:

        // Before Android M, permissions are granted at install time, so the picker opens without a
        // runtime check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
          PermissionUtils.checkAndRequestPermission(CallerActivity.this, Manifest.permission.READ_CONTACTS, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override public void onHasPermission() {
              intentToContact();
            }
          });
        }else {
          intentToContact();
        }
        break;
      case R.id.randomBook:
        PermissionUtils.checkAndRequestPermission(CallerActivity.this,Manifest.permission.READ_CONTACTS,2, new PermissionUtils.PermissionRequestSuccessCallBack() {
          @Override public void onHasPermission() {
            // nextInt(contactCount) gives an index from 0 to size-1. For example, with 5 contacts
            // it returns 0 to 4, so any entry can be chosen.
            List<PhoneBean> beans = util.getPhone();
            Random random=new Random();
            int contactCount = Math.abs(beans.size());
            if (contactCount>0){
              int randomNum = random.nextInt(contactCount);
              PhoneBean bean = beans.get(randomNum);
              editBeizhu.setText(bean.getName());
              editNumber.setText(bean.getTelPhone());
              // The number is read back from the field after setText and trimmed, then any dashes
              // are removed before the lookup, so "12-34" is sent as "1234".
              String tel = editNumber.getText().toString().trim();
              if (tel.contains("-")){
                String telphone = tel.replace("-", "");
                setPhoneGetArea(telphone);
              }else {
                setPhoneGetArea(tel);
              }
            }else {
              ToastUtils.showShortToast("无可用联系人");
            }

          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * 从手机中现有联系人中选取联系人
   */
  private void intentToContact() {
    // ACTION_PICK with the phone content type opens a list of phone entries; the chosen one comes
    // back to onActivityResult with code 0x30.
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_PICK);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
    startActivityForResult(intent, 0x30);
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Handles the READ_CONTACTS requests made with code 1 (picker) and 2 (random contact) and the
    // storage request made with code 110 (photo). When granted, it does what the tap asked for.
    if (requestCode==1||requestCode==2||requestCode==110){
      // The permission name is chosen from the request code, so the helper checks the permission
      // that was actually requested.
      PermissionUtils.onRequestPermissionResult(CallerActivity.this,
          requestCode==110 ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_CONTACTS, grantResults, new PermissionUtils.PermissionCheckCallBack() {
        @Override public void onHasPermission() {
          if (requestCode==110){
            selectPhoto();
          }else if (requestCode==2){
            // Calling onClick again repeats the permission check, which now passes, and a random
            // contact is picked.
            onClick(randomBook);
          }else {
            intentToContact();
          }
        }

        @Override public void onUserHasAlreadyTurnedDown(String... permission) {
          ToastUtils.showShortToast("授权后才能使用该功能");
        }

        @Override public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
          // After the user has refused and asked not to be prompted again, the app's settings
          // screen is opened instead.
          PermissionUtils.toAppSetting(CallerActivity.this);
        }
      });
    }
  }

  /**
   * 获取选中电话号码的联系人信息
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode==0x30){
      // A cancelled picker returns no data, so the fields are left as they were.
      if (data!=null){
        Uri uri=data.getData();
        String contactName = null;
        String phoneNum = null;
        ContentResolver contentResolver=getContentResolver();
        Cursor cursor = null;
        if (uri!=null){
          cursor = contentResolver.query(uri,new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,ContactsContract.CommonDataKinds.Phone.NUMBER},null,null,null);
        }
        if (cursor!=null){
          // Each row overwrites the previous values, so the last row wins. If there are no rows,
          // both values stay null.
          while(cursor.moveToNext()){
            contactName=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            phoneNum=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            Log.e("TAG", contactName+"contactName"+phoneNum+"phoneNum");
          }
          cursor.close();
        }
        if (phoneNum!=null){
          // Dashes become spaces and then every space is removed, so "123-456 7" becomes
          // "1234567".
          phoneNum=phoneNum.replaceAll("-"," ").replaceAll(" ","");
        }
        // With no row found, both fields are set from null and the lookup below still runs with an
        // empty number.
        editBeizhu.setText(contactName);
        editNumber.setText(phoneNum);
        setPhoneGetArea(editNumber.getText().toString().trim());
      }

    }

    // This switch runs for every request code; a contact-picker result falls through to the
    // default case.
    switch (requestCode) {
      case 188:
        // A cancelled picker keeps the image picked before.
        if (resultCode == RESULT_OK) {
          // Replaces the earlier selection with the newly picked image.
          selectList = PictureSelector.obtainMultipleResult(data);
        }
        if (selectList.size() > 0) {
          RequestOptions options = new RequestOptions().centerCrop()
              .placeholder(R.mipmap.ic_launcher)
              .error(R.mipmap.touxiang)
              .priority(Priority.HIGH);
          Glide.with(this)
              .load(selectList.get(0).getCutPath())
              .apply(options)
              .into(imgCircle);
        }
        break;
      default:
        break;
    }
  }

  /**
   * 查询号码的省市地址
   */
  private void setPhoneGetArea(String phoneNum) {
    map = new LinkedHashMap<>();
    map.put("tel", phoneNum);
    // A new client is made for each lookup.
    OkHttpClient okHttpClient = new OkHttpClient();
    final Request.Builder builder = new Request.Builder();
    Request request=builder.get().url(Apputils.attachHttpGetParams("http://tcc.taobao.com/cc/json/mobile_tel_segment.htm",map)).build();
    Call call = okHttpClient.newCall(request);
    // The callbacks run on an OkHttp background thread, which is why the field is updated through
    // runOnUiThread.
    call.enqueue(new okhttp3.Callback() {
      // A failed request is ignored, and the area field keeps its previous text.
      @Override public void onFailure(Call call, IOException e) {
      }

      @Override public void onResponse(Call call, Response response) throws IOException {
        // The whole body is read once into a String.
        String body = response.body().string();
        // The area text is taken from after the "carrier" key. substring(carrierIndex + 1) drops
        // the leading "c", and the replaces strip "arrier:'", braces and quotes, e.g.
        // "carrier:'X'}" gives "X". If the key is absent, carrierIndex is -1 and the whole body is
        // used.
        int carrierIndex = body.indexOf("carrier");
        final String area = body.substring(carrierIndex + 1).replace("arrier:'", "").replace("}", "").replace("'", "");
        // The text is shown only if it contains one of three carrier words; any other reply shows
        // the placeholder text instead.
        if (area.contains("移动")||area.contains("联通")||area.contains("电信")){
          runOnUiThread(new Runnable() {
            @Override public void run() {
              editArea.setText(area);//来电用户归属地
            }
          });
        }else {
          runOnUiThread(new Runnable() {
            @Override public void run() {
              editArea.setText("未知号码");//来电用户归属地
            }
          });
        }
      }
    });
  }

  /**
   * 从图库选择图片
   */
  private void selectPhoto() {
    // Opens the gallery for one image with cropping and compression; the cropped path is read when
    // code 188 returns.
    PictureSelector.create(CallerActivity.this)
        .openGallery(PictureMimeType.ofImage())
        .maxSelectNum(1)// 最大图片选择数量
        .minSelectNum(1)// 最小选择数量
        .selectionMode(2)// 多选 or 单选
        .previewImage(true)// 是否可预览图片
        .enableCrop(true)// 是否裁剪
        .compress(true)// 是否压缩
        .glideOverride(100, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
        .isGif(false)// 是否显示gif图片
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .circleDimmedLayer(false)// 是否圆形裁剪
        .selectionMedia(selectList)// 是否传入已选图片
        .forResult(188);//结果回调onActivityResult code
  }

  @Override protected void onResume() {
    super.onResume();
  }
}
