/*
 * Shows a store's payment QR code and saves it to the gallery. The content and avatar URLs are
 * read from the intent in initVariables, and loadData then renders the code asynchronously,
 * loading the avatar through Glide first when one is given. The rendered bitmap is kept in
 * bitmapQrCode and shown in the image view. The save button draws it onto a template background,
 * asks for storage permission on API 23 and above, then writes the image through PictureHelper and
 * reports the result with a toast. A save only works once rendering has finished.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.prirodor.awesomeqr.AwesomeQrRenderer;
import com.github.prirodor.awesomeqr.RenderResult;
import com.github.prirodor.awesomeqr.option.RenderOption;
import com.github.prirodor.awesomeqr.option.color.Color;
import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.PictureHelper;
import com.zennerel.client.view.qrcode.QRCodeUtil;

import core.base.log.ToastUtil;
import core.base.utils.permission.PermissionHelper;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 门店收款码
 */
public class ShopReceiptCodeAty extends TitleBarAty {

    /**
     * Extra keys for the code content and the optional avatar image.
     */
    public final static String EXTRA_QRCODE_URL = "extra_qrcode_url";
    public final static String EXTRA_STORE_AVATAR_URL = "extra_store_avatar_url";
    /**
     * Bound to the save text view, which is also the view whose clicks call onClick.
     */
    @BindView(R.id.tv_save_qrcode)
    public TextView ivQrcode;
    @BindView(R.id.iv_save_qr)
    public ImageView ivSaveQRCode;

    public String storeQRCodeUrl;
    public String storeAvatarUrl;
    /**
     * Built in onClick and read later by the permission callback, so it must be set before
     * checkGalleryPermission runs.
     */
    public Bitmap resultBitmap;
    /**
     * Stays null until a render succeeds; onClick relies on that to refuse saving.
     */
    public Bitmap bitmapQrCode;

    public static void start(Context context, String storeQRCodeUrl, String storeAvatarUrl) {
        Intent intent = new Intent(context, ShopReceiptCodeAty.class);
        intent.putExtra(EXTRA_QRCODE_URL, storeQRCodeUrl);
        intent.putExtra(EXTRA_STORE_AVATAR_URL, storeAvatarUrl);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        storeQRCodeUrl = intent.getStringExtra(EXTRA_QRCODE_URL);
        storeAvatarUrl = intent.getStringExtra(EXTRA_STORE_AVATAR_URL);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_shop_receipt_code, "店铺收款码");
    }

    @Override
    public void loadData() {
        super.loadData();
        // With an avatar, rendering waits until Glide has delivered the bitmap, and a failed load
        // draws the plain code. Without one, it starts at once.
        if (!TextUtils.isEmpty(storeAvatarUrl)) {
            Glide.with(mContext)
                    .load(storeAvatarUrl)
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    generateLogoQRCode(resource, storeQRCodeUrl);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    generateQRCode(storeQRCodeUrl);
                }
            });
        } else {
            generateQRCode(storeQRCodeUrl);
        }
    }

    private void generateLogoQRCode(Bitmap bitmap, String content) {
        // Size and border come from dimension resources, and the modules are square at full scale.
        RenderOption renderOption = new RenderOption();
        renderOption.setContent(content);
        renderOption.setSize(getResources().getDimensionPixelSize(R.dimen.qrcode_size));
        renderOption.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.qrcode_size_margin));
        renderOption.setPatternScale(1f);
        renderOption.setRoundedPatterns(false);
        Color color = new Color();
        // Colours are ARGB ints with an FF alpha, so black modules on an opaque white background.
        color.setLight(0xFFFFFFFF);
        color.setDark(0xFF000000);
        color.setBackground(0xFFFFFFFF);
        renderOption.setColor(color);

        AwesomeQrRenderer.renderAsync(renderOption, new Function1<RenderResult, Unit>() {
            @Override
            public Unit invoke(RenderResult renderResult) {
                // Storing the bitmap before showing it is what makes the save button work.
                bitmapQrCode = renderResult.getBitmap();
                ivSaveQRCode.setImageBitmap(bitmapQrCode);
                return null;
            }
        }, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                // A failed render leaves bitmapQrCode unchanged, so a later save shows the failure
                // toast.
                return null;
            }
        });
    }

    /**
     * Used when there is no avatar, or when the avatar could not be loaded.
     */
    private void generateQRCode(String content) {
        RenderOption renderOption = new RenderOption();
        renderOption.setContent(content);
        renderOption.setSize(getResources().getDimensionPixelSize(R.dimen.qrcode_size));
        renderOption.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.qrcode_size_margin));
        renderOption.setPatternScale(1f);
        renderOption.setRoundedPatterns(false);
        Color color = new Color();
        color.setLight(0xFFFFFFFF);
        color.setDark(0xFF000000);
        color.setBackground(0xFFFFFFFF);
        renderOption.setColor(color);
        AwesomeQrRenderer.renderAsync(renderOption, new Function1<RenderResult, Unit>() {
            @Override
            public Unit invoke(RenderResult renderResult) {
                bitmapQrCode = renderResult.getBitmap();
                ivSaveQRCode.setImageBitmap(bitmapQrCode);
                return null;
            }
        }, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                return null;
            }
        });
    }

    @OnClick(R.id.tv_save_qrcode)
    public void onClick() {
        // Nothing is saved while no code has been drawn.
        if (bitmapQrCode == null) {
            showToast("保存失败!");
            return;
        }
        // Bitmaps decoded from resources are immutable, so a mutable ARGB_8888 copy is made for
        // the code to be drawn onto.
        Bitmap template = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_save_qr_code);
        template = template.copy(Bitmap.Config.ARGB_8888, true);
        // QRCodeUtil combines the template and the code into the image that will be saved.
        resultBitmap = QRCodeUtil.addBitmapCentered(this, template, bitmapQrCode);
        checkGalleryPermission();
    }

    /**
     * 保存到本地相册
     */
    private void checkGalleryPermission() {
        // Runtime permission applies only from API 23; older versions save directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.requestPermission(this, new PermissionHelper.PermissionListener() {
                @Override
                public void onSuccess() {
                    // The current time in milliseconds gives each save a distinct file name after
                    // the prefix.
                    saveQRCodeToGallery(ShopReceiptCodeAty.this, resultBitmap, "mdd" + System.currentTimeMillis());
                }

                @Override
                public void onFailure() {
                    showToast("保存失败!");
                }
            }, "访问相册", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            saveQRCodeToGallery(this, resultBitmap, "mdd" + System.currentTimeMillis());
        }
    }

    private void saveQRCodeToGallery(final Context context, Bitmap bitmap, String fileName) {
        // The save result is handled on the main thread so the toasts can be shown.
        Subscription subscription = PictureHelper.saveBitmap(this, bitmap, fileName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Uri>() {
                               @Override
                               public void call(Uri uri) {
                                   // The path in the toast is built here from external storage
                                   // plus "mdd", not taken from the returned Uri.
                                   File file = new File(Environment.getExternalStorageDirectory(), "mdd");
                                   ToastUtil.show(context, String.format(getString(R.string.picture_has_save_to), file.getAbsolutePath()));
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The error message is shown with a line asking the user to try
                                // again.
                                ToastUtil.show(context, throwable.getMessage() + "\n再试试...");
                            }
                        });
        new CompositeSubscription().add(subscription);
    }
}
