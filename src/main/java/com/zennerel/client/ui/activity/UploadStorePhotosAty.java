/*
 * Lets the user pick one storefront cover photo and two to four indoor photos, then returns them
 * to the caller as a StorePhotoEntity result. Starting values come from the same extra in the
 * launching intent. Clicks request a permission and then open PhotoPickerAty_Mdd with a tag; the
 * picker's choice arrives as a SelectImageEvent over EventBus, and onSelectPhotoEvent uses the tag
 * to route it into storeCoverPhotoUrl or urlList. urlList feeds CommentDetailPhotoAdapter, whose
 * delete callback doDelPhoto removes entries and refreshes the "n/4" counter tracked in
 * maxPhotoCount. Back and the title bar's left button ask for confirmation, while its right button
 * validates and finishes with RESULT_OK.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;
import com.zennerel.client.model.StorePhotoEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传门店图片
 */
public class UploadStorePhotosAty extends TitleBarAty implements CommentDetailPhotoAdapter.OnDelPhotoListener {


  /**
   * One key serves both directions: it reads the starting photos from the launch intent and
   * carries the result back, so the caller reads the result with this key too.
   */
  public static final String EXTRA_STORE_ENTITY = "extra_store_photo";
  /**
   * Sent to the picker as its flag and compared with SelectImageEvent.flag to decide where the
   * selection goes.
   */
  public final static String TAG_PHOTO_HEADER = "store_photo_header"; // 店头封面
  public final static String TAG_PHOTO_CONTENT = "store_photo_content";// 店内照片

  //view
  @BindView(R.id.tv_upload_photo_tip)
  public TextView tvUploadPhotoTip;
  @BindView(R.id.sdv_store_photo)
  public SimpleDraweeView storePhoto; // 门头封面
  @BindView(R.id.iv_img_del)
  public ImageView imgDel;
  @BindView(R.id.tv_max_photo_num)
  public TextView tvMaxPhotoNum; // 展示几张图片
  @BindView(R.id.store_photo_list)
  public GridLayoutList storePhotoList;

  //adapter
  public CommentDetailPhotoAdapter adapter;

  /**
   * Indoor photo count last shown in the counter. onClick compares it with 4 to block opening the
   * picker. Only bindDataToAdapter (when the list is non-empty) and doDelPhoto update it.
   */
  public int maxPhotoCount;
  /**
   * Local paths or http(s) URLs of indoor photos. initVariables replaces this list with the
   * entity's list when an entity is supplied.
   */
  public List<String> urlList;

  //data
  public CommonDialog uploadImageDialog; // 提示离开弹窗
  /**
   * Path or URL of the cover. The delete click sets it to "", which the done button then rejects.
   */
  public String storeCoverPhotoUrl; // 封面照片

  @Override
  public void initVariables() {
    super.initVariables();
    adapter = new CommentDetailPhotoAdapter(this);
    urlList = new ArrayList<>();

    // 获取数据
    Intent intent = getIntent();
    // With no entity, the cover stays null and urlList stays the empty list created above.
    StorePhotoEntity entity = (StorePhotoEntity) intent.getSerializableExtra(EXTRA_STORE_ENTITY);
    if (entity != null) {
      storeCoverPhotoUrl = entity.getStoreCoverUrl();
      urlList = entity.getStoreIndoorPhotos();
      showStoreCoverImage(storeCoverPhotoUrl);
      bindDataToAdapter(urlList);
    }

  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.aty_upload_store_photos, "上传门店图片");
    EventClient.registerSafely(this);
    setUpLoadPhotosTextDesc();
    // Placeholder instance; operation builds a fresh dialog and overwrites this field every time
    // it shows one.
    uploadImageDialog = new CommonDialog(this);
    TitleBar titleBar = getTitleBar();
    // The done-button wiring runs only when a title bar exists.
    if (titleBar != null) {
      addTitleBarListener(titleBar);
    }
  }

  private void showStoreCoverImage(String url) {
    if (!TextUtils.isEmpty(url)) {
      imgDel.setVisibility(View.VISIBLE);
      Uri uri;
      if (url.startsWith("http://") || url.startsWith("https://")) {
        uri = Uri.parse(url);
      } else {
        uri = Uri.fromFile(new File(url));
      }
      storePhoto.setImageURI(uri);
      // While a cover is shown it cannot reopen the picker; the delete click makes it clickable
      // again.
      storePhoto.setClickable(false);
    } else {
      imgDel.setVisibility(View.GONE);
    }
  }

  //设置上传说明文本
  private void setUpLoadPhotosTextDesc() {
    String tip =
        "1.门头照片需包含门店招牌，且招牌名与门店名称相符\n" +
            "2.店内环境照片需与店铺经营内容相符，不少于2张，最多不超过4张照片\n" +
            "3.照片要求无水印";

    tvUploadPhotoTip.setText(tip);
  }

  @Override
  public void onBackPressed() {
    // Back never finishes directly. Only the dialog's "确认离开" button calls finish.
    toast();
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // 设置顶部的监听
  ////////////////////////////////////////////////////////////////////////////////////////////////

  private void addTitleBarListener(TitleBar titleBar) {
    TextView tvRight = titleBar.getTvRight();
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("完成  ");
    tvRight.setTextColor(ContextCompat.getColor(UploadStorePhotosAty.this, R.color.c_666666));
    //  设置上部的监听
    titleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toast();
      }
    });

    titleBar.setRightTxtClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Checks run in order: cover first, then whether any indoor photo exists, then the minimum
        // of two. For example, a cover plus one indoor photo gets the two-photo toast, and a cover
        // with none gets "请选取店内照片". The limit of four is enforced at selection time instead.
        if (TextUtils.isEmpty(storeCoverPhotoUrl)) {
          showToast("请选取门头封面照片");
          return;
        }
        if (urlList != null && urlList.size() > 0) {
          if (urlList.size() < 2) {
            showToast("店内照片上传不得少于两张");
            return;
          }
          returnResultPreviousPage();
        } else {
          showToast("请选取店内照片");
        }
      }
    });
  }


  //提醒用户是否离开
  private void toast() {
    // Left button dismisses the dialog and leaves; right button only dismisses it so the user can
    // keep editing.
    operation(mContext, "确认离开", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismissDialog(uploadImageDialog);
        finish();
      }
    }, "继续上传", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismissDialog(uploadImageDialog);
      }
    });
  }

  //   封装 弹出框的操作
  private void operation(Context mContext, String l, View.OnClickListener l_listener, String r, View.OnClickListener r_listener) {
    // setCancelable(false) means only the two buttons close the dialog. Storing it in the field
    // lets those buttons dismiss the dialog shown most recently.
    uploadImageDialog = new CommonDialog.Builder(mContext)
        .setLeftButton(l, l_listener)
        .setRightButton(r, r_listener)
        .setTitle("确认离开？")
        .setContent("尚未完成门店图片上传")
        .setCancelable(false)
        .create();
    uploadImageDialog.show();
  }

  //点击事件
  @OnClick(value = {R.id.sdv_store_photo, R.id.iv_img_del, R.id.tv_max_photo_num})
  public void onClick(View v) {
    int vId = v.getId();
    if (vId == R.id.sdv_store_photo) {
      PermissionHelper.requestPermission(this, getPermissionListener(TAG_PHOTO_HEADER, "选择门头照片", false));
    } else if (vId == R.id.iv_img_del) {
      // Deleting the cover restores the placeholder, clears the image, hides the delete icon and
      // empties storeCoverPhotoUrl.
      storePhoto.getHierarchy().setPlaceholderImage(R.mipmap.ic_upload_door);
      storePhoto.setImageURI("");
      imgDel.setVisibility(View.GONE);
      storePhoto.setClickable(true);
      storeCoverPhotoUrl = "";
    } else if (vId == R.id.tv_max_photo_num) {
      // The picker opens only while fewer than four photos are shown. The picker itself still
      // allows up to four, so the combined total is checked again in onSelectPhotoEvent.
      if (maxPhotoCount >= 4) {
        showToast("最多只能选取4张照片");
        return;
      }
      PermissionHelper.requestPermission(this, getPermissionListener(TAG_PHOTO_CONTENT, "选择店内照片", true));
    }
  }

  private PermissionHelper.PermissionListener getPermissionListener(final String type, final String title, final boolean cropEnabled) {
    return new PermissionHelper.PermissionListener() {
      @Override
      public void onSuccess() {
        // Cover uses single mode with one selection and crop off; indoor photos use multi mode
        // with up to four and crop on, taken from the cropEnabled argument supplied by onClick.
        int maxSelectCount = TAG_PHOTO_HEADER.equals(type) ? 1 : 4;
        if (TextUtils.equals(type, TAG_PHOTO_HEADER)) {
          PhotoPickerAty_Mdd.start(UploadStorePhotosAty.this, title, type, maxSelectCount, PhotoPickerAty_Mdd.MODE_SINGLE, cropEnabled, 0, true, false);
        } else {
          PhotoPickerAty_Mdd.start(UploadStorePhotosAty.this, title, type, maxSelectCount, PhotoPickerAty_Mdd.MODE_MULTI, cropEnabled, 0, true, false);
        }
      }

      // When permission is denied, no picker opens and nothing changes.
      @Override
      public void onFailure() {

      }
    };
  }

  //返回上一页
  private void returnResultPreviousPage() {
    // The entity always carries non-null values: "" for a missing cover and an empty list for
    // missing indoor photos.
    StorePhotoEntity entity = new StorePhotoEntity();
    if (!TextUtils.isEmpty(storeCoverPhotoUrl)) {
      entity.setStoreCoverUrl(storeCoverPhotoUrl);
    } else {
      entity.setStoreCoverUrl("");
    }
    if (urlList != null && urlList.size() > 0) {
      entity.setStoreIndoorPhotos(urlList);
    } else {
      entity.setStoreIndoorPhotos(new ArrayList<String>());
    }
    Intent intent = new Intent();
    intent.putExtra(EXTRA_STORE_ENTITY, entity);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventClient.unregisterSafely(this);
  }

  //关闭弹窗
  private void dismissDialog(Dialog dialog) {
    // Skips dismiss when there is no dialog or it is not showing.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override
  public void doDelPhoto(int position) {
    // position indexes urlList. An out-of-range position throws, the catch prints it, and the list
    // and counter stay unchanged.
    try {
      urlList.remove(position);
      adapter.refreshData(false);
      // Unlike bindDataToAdapter, this also updates the counter when the list becomes empty, so
      // deleting the last photo shows "0/4".
      maxPhotoCount = urlList.size();
      showPhotoCount(maxPhotoCount);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showPhotoCount(int count) {
    // For example, count 3 shows "3/4".
    String showCount = count + "/" + 4;
    tvMaxPhotoNum.setText(showCount);
  }

  //选择照片的回调事件

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectPhotoEvent(SelectImageEvent event) {
    // Events with no media list are ignored entirely.
    if (event.mediaList != null) {
      MDDLogUtil.v("flag", event.flag);
      if (TAG_PHOTO_CONTENT.equals(event.flag)) {
        List<MediaBean> list = event.mediaList;
        if (list == null) {
          ToastUtil.show(mContext, "图片选取失败,请重新选择!");
          return;
        }
        int selectPhotoSize = list.size();
        int urlSize = urlList.size();
        MDDLogUtil.e("urlSize=" + urlSize + ",selectPhotoSize=" + selectPhotoSize);
        // The total is checked before anything is added: 3 existing plus 2 picked is 5, so the
        // whole selection is rejected and urlList stays at 3.
        if (urlSize + selectPhotoSize > 4) {
          ToastUtil.show(this, "只能选取4张照片!");
          return;
        }

        // Paths are appended in order and empty paths are skipped. The first item with a
        // non-positive size stops the loop, but items already appended from this batch stay, and
        // the rebind makes the counter include them.
        for (int i = 0; i < list.size(); i++) {
          MediaBean mediaBean = list.get(i);
          long photoSize = mediaBean.getPhotoSize();
          String path = mediaBean.getRealPath();
          if (photoSize <= 0) {
            ToastUtil.show(mContext, "第" + i + "张图片选取失败,请重新选择!");
            bindDataToAdapter(urlList);
            return;
          }
          if (!TextUtils.isEmpty(path)) {
            urlList.add(path);
          }
        }
        bindDataToAdapter(urlList);
      } else if (TAG_PHOTO_HEADER.equals(event.flag)) {
        // Only the first picked item is used, replacing any existing cover; an empty selection
        // changes nothing.
        if (event.mediaList.size() > 0) {
          long photoSize = event.mediaList.get(0).getPhotoSize();
          MDDLogUtil.v("coverPhotoSize", photoSize);
          if (photoSize <= 0) {
            ToastUtil.show(mContext, "选取门头照片失败,请重新选择!");
            return;
          }
          storeCoverPhotoUrl = event.mediaList.get(0).getRealPath();
          showStoreCoverImage(storeCoverPhotoUrl);
        }
      }
    }
  }

  // 绑定数据
  private void bindDataToAdapter(List<String> photoList) {
    // An empty list only logs, leaving the counter, maxPhotoCount and the adapter as they were.
    // Each non-empty bind reattaches the adapter to the grid and sets the delete listener again.
    int size = photoList.size();
    if (photoList.size() == 0) {
      MDDLogUtil.log("photoList size is 0.");
    } else {
      maxPhotoCount = size;
      showPhotoCount(size);
      adapter.setPhotoList(photoList);
      adapter.setDeletable(true);
      storePhotoList.setAdapter(adapter);
      adapter.setDelListener(this);
    }
  }

}
