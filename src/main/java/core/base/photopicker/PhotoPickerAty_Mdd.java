/*
 * Lets the user pick images from the device's MediaStore in a grid and posts the choice on the
 * default EventBus. onCreate reads title, tag, count and mode from the Intent that start builds,
 * then calls loadMedias. That method queries images on a background thread and swaps them into
 * medias on the UI thread. Taps go to onPhotoClick: in single mode a tap finishes with that image;
 * in multi mode it toggles the image in selected. finishWith posts a SelectImageEvent carrying the
 * tag and a copy of the list, then closes the screen.
 */
package core.base.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import core.base.R;
import core.base.application.BaseActivity;
import core.base.log.ToastUtil;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.utils.image.PhotoLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the device's gallery, newest first. In single mode a tap picks the image; in
 * multi mode taps check up to maxCount images and "done" picks them. The pick is posted as a
 * SelectImageEvent with the tag the picker was started with.
 */
public class PhotoPickerAty_Mdd extends BaseActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_SELECT_MODE = "select_mode";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * Passed unchanged into each SelectImageEvent; it is the only link between a result and the
     * start call that asked for it.
     */
    public String tag;
    public int maxCount;
    public int selectMode;
    public GridView gridView;
    public TextView doneView;
    public TextView emptyView;
    public List<MediaBean> medias = new ArrayList<MediaBean>();
    /**
     * Order matters here: an image's position in this list, plus one, is the number drawn on its
     * checked cell.
     */
    public List<MediaBean> selected = new ArrayList<MediaBean>();
    public PhotoAdapter adapter = new PhotoAdapter();

    /**
     * @param selectMode MODE_SINGLE or MODE_MULTI
     * @param crop, requestCode, showCamera, showGif kept for callers; the picker neither crops
     *        nor takes photos
     */
    public static void start(Context context, String title, String tag, int maxCount, int selectMode,
                             boolean crop, int requestCode, boolean showCamera, boolean showGif) {
        Intent intent = new Intent(context, PhotoPickerAty_Mdd.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_SELECT_MODE, selectMode);
        // Starting from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK. crop, requestCode,
        // showCamera and showGif are never put into the Intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Activity activity, String title, boolean showCamera, String tag, int maxCount,
                             int selectMode, boolean crop, int requestCode) {
        // Reorders the arguments for the main start method and always passes showGif as false.
        start(activity, title, tag, maxCount, selectMode, crop, requestCode, showCamera, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_photo_picker);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        tag = intent.getStringExtra(EXTRA_TAG);
        // A missing or non-positive count becomes 1; for example, an extra of 0 gives maxCount 1,
        // so multi mode allows at least one image.
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_COUNT, 1));
        // Any value other than MODE_MULTI behaves as single mode, because the code only tests for
        // MODE_MULTI.
        selectMode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_SINGLE);

        ((TextView) findViewById(R.id.core_picker_title))
                .setText(TextUtils.isEmpty(title) ? getString(R.string.core_picker_title) : title);
        findViewById(R.id.core_picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneView = (TextView) findViewById(R.id.core_picker_done);
        doneView.setVisibility(selectMode == MODE_MULTI ? View.VISIBLE : View.GONE);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateDone also disables the done button while nothing is selected. This check
                // keeps an empty result from being posted.
                if (!selected.isEmpty()) {
                    finishWith(selected);
                }
            }
        });
        emptyView = (TextView) findViewById(R.id.core_picker_empty);
        gridView = (GridView) findViewById(R.id.core_picker_grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPhotoClick(medias.get(position));
            }
        });
        // Shows the done label with zero selected before any image has loaded.
        updateDone();
        loadMedias();
    }

    /**
     * Reads the gallery's images off the main thread, then shows them.
     */
    public void loadMedias() {
        final Context context = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs on a plain thread. medias is replaced only inside runOnUiThread,
                // so the adapter never sees the list change off the main thread.
                final List<MediaBean> list = queryImages(context);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        medias = list;
                        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * The images in MediaStore whose file exists, newest first.
     */
    public static List<MediaBean> queryImages(Context context) {
        List<MediaBean> list = new ArrayList<MediaBean>();
        Cursor cursor = null;
        try {
            // Two columns are read by position: 0 is the file path and 1 is the size. Rows are
            // ordered by DATE_ADDED so the newest come first.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped.
                if (path != null && new File(path).exists()) {
                    list.add(new MediaBean(path, cursor.getLong(1)));
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public void onPhotoClick(MediaBean media) {
        if (selectMode != MODE_MULTI) {
            List<MediaBean> one = new ArrayList<MediaBean>();
            one.add(media);
            finishWith(one);
            return;
        }
        // contains, remove and indexOf rely on MediaBean's equals. Tapping a checked image
        // unchecks it. A new image beyond maxCount only shows a toast; with maxCount 3 and three
        // checked, a fourth tap is refused until one is unchecked.
        if (selected.contains(media)) {
            selected.remove(media);
        } else if (selected.size() >= maxCount) {
            ToastUtil.show(this, getString(R.string.core_picker_max, maxCount));
            return;
        } else {
            selected.add(media);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    public void updateDone() {
        doneView.setText(getString(R.string.core_picker_done, selected.size(), maxCount));
        doneView.setEnabled(!selected.isEmpty());
    }

    public void finishWith(List<MediaBean> picked) {
        // A copy is posted, so later changes to selected do not alter the event.
        EventBus.getDefault().post(new SelectImageEvent(tag, new ArrayList<MediaBean>(picked)));
        finish();
    }

    public class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return medias.size();
        }

        @Override
        public Object getItem(int position) {
            return medias.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_item_photo_picker, parent, false);
            }
            MediaBean media = medias.get(position);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.core_picker_item_image);
            // Makes the image as tall as a grid column is wide. While the column width is not yet
            // positive, the inflated height is kept.
            int size = gridView.getColumnWidth();
            if (size > 0) {
                imageView.getLayoutParams().height = size;
            }
            PhotoLoader.loadFile(imageView, new File(media.getRealPath()));

            TextView check = (TextView) convertView.findViewById(R.id.core_picker_item_check);
            check.setVisibility(selectMode == MODE_MULTI ? View.VISIBLE : View.GONE);
            // indexOf gives -1 for an unchecked image, which shows an empty circle. A checked
            // image shows its 1-based pick order; for example, the second image picked shows 2.
            int index = selected.indexOf(media);
            check.setText(index < 0 ? "" : String.valueOf(index + 1));
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(ContextCompat.getColor(parent.getContext(),
                    index < 0 ? R.color.core_picker_unchecked : R.color.core_picker_checked));
            check.setBackground(bg);
            return convertView;
        }
    }
}
