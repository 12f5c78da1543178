/*
 * Builds and shows a bottom share popup with up to four share targets and an optional QR code
 * card, and reports the chosen target to a listener the caller supplies. Callers set the hide
 * flags and the QR name, number and content on a SharePop, then call showSharePop. That method
 * inflates the popup through PopUtil, binds its views in bindViews and renders the QR code. The
 * popup is kept in a static field, so the instance dismiss path and the static dismissSharePopup
 * both close whichever popup was shown last. QR rendering goes through AwesomeQrRenderer's async
 * call, and the bitmap is set on the main thread through mainHandler.
 */
package com.zennerel.client.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.prirodor.awesomeqr.AwesomeQrRenderer;
import com.github.prirodor.awesomeqr.RenderResult;
import com.github.prirodor.awesomeqr.option.RenderOption;
import com.github.prirodor.awesomeqr.option.color.Color;
import com.zennerel.client.R;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.ui.popwindow.PopUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SharePop {

    /**
     * Static, so it is shared by every SharePop and replaced on each showSharePop call; both
     * dismiss methods act on the most recent popup.
     */
    public static PopupWindow sharePopupWindow;

    public Activity activity;
    /**
     * Bound to the main looper so the QR render result can be applied to the ImageView from the
     * render callback.
     */
    public final Handler mainHandler;

    public boolean hideWeChat; // 隐藏微信分享
    public boolean hideWeChatFriend; // 隐藏微信朋友圈分享
    public boolean hideQQ; // 隐藏QQ分享
    public boolean hideQZone; // 隐藏QQ空间分享

    /**
     * Read by bindViews and renderQrCode when the popup is shown; values set later go through the
     * setters, which also try to update the bound views.
     */
    public String qrName;
    public String qrNumber;
    public String qrContent;

    /**
     * Null until bindViews runs; the setters rely on their try blocks to skip the view update
     * before then.
     */
    public TextView qrNameView;
    public TextView qrNumberView;
    public RelativeLayout qrCodeContent;
    public ImageView qrImageView;

    /**
     * Called on a share-row click with the SHARE_MEDIA value matching the tapped row.
     */
    public interface IGetShareContentListener {
        void getShareContent(SHARE_MEDIA share_media);
    }

    public SharePop(Activity activity) {
        this.activity = activity;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Looks up the popup's views, fills the QR name and number from the fields, applies the hide
     * flags and wires the click handlers. The flags are read only here, so they must be set before
     * showSharePop.
     */
    private void bindViews(View view, IGetShareContentListener iGetShareContentListener) {
        ImageView ivClose = view.findViewById(R.id.pop_coupon_detail_IvClose);
        TextView tvDelete = view.findViewById(R.id.tv_op_delete);
        qrCodeContent = view.findViewById(R.id.rl_qr_code_content);
        CardView cvQrCode = view.findViewById(R.id.cv_qr_code);
        LinearLayout llQQ = view.findViewById(R.id.pop_share_LlQQ);
        LinearLayout llQQZone = view.findViewById(R.id.pop_share_LlQQZore);
        LinearLayout llWeChatFriend = view.findViewById(R.id.pop_share_LlWeChatFriend);
        LinearLayout llWeChat = view.findViewById(R.id.pop_share_LlWeChat);

        qrNameView = view.findViewById(R.id.txv_qr_name);
        // Any exception from the lookup or setText is ignored and leaves the label unchanged.
        try {
            qrNameView.setText(qrName);
        } catch (Exception e) {

        }

        qrNumberView = view.findViewById(R.id.txv_qr_number);
        try {
            qrNumberView.setText(qrNumber);
        } catch (Exception e) {

        }

        qrImageView = view.findViewById(R.id.imageview_floder_img);

        // GONE takes a hidden target out of layout, so it uses no space.
        llQQ.setVisibility(hideQQ ? View.GONE : View.VISIBLE);
        llQQZone.setVisibility(hideQZone ? View.GONE : View.VISIBLE);
        llWeChatFriend.setVisibility(hideWeChatFriend ? View.GONE : View.VISIBLE);
        llWeChat.setVisibility(hideWeChat ? View.GONE : View.VISIBLE);

        // The close icon, the delete text and the QR card all just dismiss the popup.
        ivClose.setOnClickListener(v -> dismissPopup());
        tvDelete.setOnClickListener(v -> dismissPopup());

        cvQrCode.setOnClickListener(v -> dismissPopup());

        // Each share row reports its own SHARE_MEDIA value; with a null listener the rows do
        // nothing when tapped.
        llQQ.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (iGetShareContentListener != null) {
                    iGetShareContentListener.getShareContent(SHARE_MEDIA.QQ);
                }
            }
        });

        llQQZone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (iGetShareContentListener != null) {
                    iGetShareContentListener.getShareContent(SHARE_MEDIA.QZONE);
                }
            }
        });

        llWeChatFriend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (iGetShareContentListener != null) {
                    iGetShareContentListener.getShareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });

        llWeChat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (iGetShareContentListener != null) {
                    iGetShareContentListener.getShareContent(SHARE_MEDIA.WEIXIN);
                }
            }
        });

        // Runs last because it needs qrCodeContent and qrImageView, which are assigned above.
        renderQrCode();
    }

    private void dismissPopup() {
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
        }
    }

    /*
     * 关闭分享 Popup
     */
    public static void dismissSharePopup(Context context) {
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
        }
    }

    /**
     * Hides the QR block when qrContent is empty; otherwise it configures a black-on-white render
     * sized from the dp_250 dimension and starts it asynchronously. A null qrContent, or a call
     * before bindViews has set qrCodeContent, throws inside the try and is swallowed, so nothing
     * changes on screen.
     */
    private void renderQrCode() {
        try {
            if (qrContent.isEmpty() || qrContent.equals("")) {
                qrCodeContent.setVisibility(View.GONE);
                return;
            }
            qrCodeContent.setVisibility(View.VISIBLE);
            RenderOption renderOption = new RenderOption();
            renderOption.setContent(qrContent); // Set content
            // getDimensionPixelSize converts the dimension to whole pixels for the current screen
            // density.
            renderOption.setSize(this.activity.getResources().getDimensionPixelSize(R.dimen.dp_250)); // Set size
            renderOption.setBorderWidth(this.activity.getResources().getDimensionPixelSize(R.dimen.dp_1));
            renderOption.setPatternScale(1.0f);
            renderOption.setRoundedPatterns(false);
            Color color = new Color();
            color.setLight(android.graphics.Color.WHITE);
            color.setDark(android.graphics.Color.BLACK);
            color.setBackground(android.graphics.Color.WHITE);
            renderOption.setColor(color);
            Function1<RenderResult, Unit> unitFunction1 = new Function1<RenderResult, Unit>() {
                @Override
                public Unit invoke(final RenderResult result) {
                    // required if you are going to show it on a screen, skip this if you are just returning
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread through mainHandler, as Android requires for
                            // view changes; qrImageView must already be bound.
                            qrImageView.setImageBitmap(result.getBitmap());
                        }
                    });
                    return null;
                }
            };
            // Render failures are ignored and the ImageView keeps whatever it showed before.
            Function1<Exception, Unit> exceptionFunction = new Function1<Exception, Unit>() {
                @Override
                public Unit invoke(Exception exception) {
                    return null;
                }
            };
            // The bitmap arrives later through unitFunction1, not as a return value here.
            AwesomeQrRenderer.renderAsync(renderOption, unitFunction1, exceptionFunction);

        } catch (Exception e) {

        }

    }

    public void setHideWeChat(boolean hideWeChat) {
        this.hideWeChat = hideWeChat;
    }

    public void setHideWeChatFriend(boolean hideWeChatFriend) {
        this.hideWeChatFriend = hideWeChatFriend;
    }

    public void setHideQQ(boolean hideQQ) {
        this.hideQQ = hideQQ;
    }

    public void setHideQZone(boolean hideQZone) {
        this.hideQZone = hideQZone;
    }

    /**
     * Stores the number for the next bindViews and updates the label if a popup is already bound;
     * before binding, the view is null, so the call throws and the exception is dropped.
     */
    public void setQrNumber(String qrNumber) {
        this.qrNumber = qrNumber;
        try {
            qrNumberView.setText(qrNumber);
        } catch (Exception e) {

        }
    }

    /**
     * Same pattern as setQrNumber, applied to the name label.
     */
    public void setQrName(String qrName) {
        this.qrName = qrName;
        try {
            qrNameView.setText(qrName);
        } catch (Exception e) {

        }
    }

    /**
     * Re-renders at once, so changing the content on an open popup refreshes the QR image; an
     * empty value hides the QR block.
     */
    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
        renderQrCode();
    }

    /**
     * Creates a new popup on every call, so after two calls the static field points at the second
     * one.
     */
    public void showSharePop(View parent, IGetShareContentListener iGetShareContentListener) {
        sharePopupWindow = PopUtil.createFullWidthAnimatedPopup(activity,
                R.layout.pop_share, parent);
        View contentView = sharePopupWindow.getContentView();
        bindViews(contentView, iGetShareContentListener);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The popup is anchored to the first child of the activity's content frame rather than to
        // parent, and is shown at bottom centre with no offset.
        ViewGroup rl = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // Set before showAtLocation so the enter animation uses AnimBottom.
        sharePopupWindow.setAnimationStyle(R.style.AnimBottom);
        try {
            if (!sharePopupWindow.isShowing()) {
                sharePopupWindow.showAtLocation(rl,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                dismissPopup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
