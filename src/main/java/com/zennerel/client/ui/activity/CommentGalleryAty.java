/*
 * Shows a comment's photos full screen, starting at the tapped one, and saves a photo on request.
 * start packs the photo container and index into the intent, and initVariables reads them back.
 * initViews sets the layout and registers the activity as the gallery's listener, then loadData
 * hands the data to the gallery. Download requests come back through onDownloadImage, and the
 * resulting save subscriptions are collected and cancelled in onDestroy.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.PictureHelper;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.views.gallery.CommentGallery;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.statusbar.MddStatusBarUtils;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CommentGalleryAty extends TitleBarAty implements CommentGallery.OnImageOperationListener {

    public static final String CLICK_INDEX = "CLICK_INDEX";
    public static final String COMMENT_LIST = "COMMENT_LIST";

    @BindView(R.id.comment_gallery) public CommentGallery commentGallery;

    public CommentGalleryContainer container;
    public int index;

    /**
     * Holds every pending save so onDestroy can cancel them together. After that, any subscription
     * added to it is cancelled at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private void saveImageToGallery(String url, String picName) {
        // The success toast names a directory under external storage that is built here, not taken
        // from the returned Uri.
        Subscription subscription = PictureHelper.savePicture(this, url, picName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Uri>() {
                    @Override
                    public void call(Uri uri) {
                        File directory = new File(Environment.getExternalStorageDirectory(), "mdd");
                        String info = String.format(getString(R.string.picture_has_save_to), directory.getAbsolutePath());
                        ToastUtil.showToast(CommentGalleryAty.this, info);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error toast shows the throwable's message with a retry prompt on a
                        // second line.
                        ToastUtil.showToast(CommentGalleryAty.this, throwable.getMessage() + "\n" + "再试试...");
                    }
                });

        subscriptions.add(subscription);
    }

    public static void start(Context context, CommentGalleryContainer container, int index) {
        Intent intent = new Intent(context, CommentGalleryAty.class);
        intent.putExtra(CLICK_INDEX, index);
        // The container goes in as a Serializable extra, which initVariables casts back.
        intent.putExtra(COMMENT_LIST, container);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Read failures are swallowed. With no extras, the container comes back null and the index
        // lookup throws, leaving index at 0.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            container = (CommentGalleryContainer) intent.getSerializableExtra(COMMENT_LIST);
            index = bundle.getInt(CLICK_INDEX);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_comment_gallery);
        MddStatusBarUtils.setStatusBarColor3(this, R.color.c_000000_50);
        // Registers this activity so the gallery's download and back actions arrive at
        // onDownloadImage and onBack.
        commentGallery.setImageOperationListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // With a null container the gallery gets no data.
        if (container != null) {
            commentGallery.setData(container, index);
        }
    }

    @Override
    public void onDownloadImage(String url) {
        MDDLogUtil.v("download-img-url", url);
        // The picture name is a fixed prefix plus the current time in milliseconds, so two saves
        // in the same millisecond get the same name.
        saveImageToGallery(url, "Mdd" + System.currentTimeMillis());
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancels pending saves before the base teardown, so their callbacks no longer show toasts
        // on a destroyed activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
