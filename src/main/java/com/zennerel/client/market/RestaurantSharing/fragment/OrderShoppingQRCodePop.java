/*
 * Shows a centered popup with a name, a labelled number and a QR image built from the address
 * string. showQrCode creates the popup through PopUtil and fills in its text views. It then wires
 * the close button to dismiss the popup and notify the listener, and starts the QR render. The
 * popup is shown at once, but the bitmap arrives later: the render callback posts it through the
 * main-looper handler made in the constructor. The listener field is read only when the close
 * button is tapped, so setClickListener may be called any time before that.
 */
package com.zennerel.client.market.RestaurantSharing.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.prirodor.awesomeqr.AwesomeQrRenderer;
import com.github.prirodor.awesomeqr.RenderResult;
import com.github.prirodor.awesomeqr.option.RenderOption;
import com.github.prirodor.awesomeqr.option.color.Color;
import com.zennerel.client.R;
import com.zennerel.client.ui.popwindow.OrderDetailNotesPop;
import com.zennerel.client.ui.popwindow.PopUtil;

import core.base.utils.ABAppUtil;

public class OrderShoppingQRCodePop {


    public int selectedIndex = -1;
    public PopupWindow popupWindow;
    public boolean cancelable = true;

    public Activity activity;
    public OrderDetailNotesPop.onClickPopwindowListener clickListener;
    /**
     * Bound to the main looper so that the render callback can reach the ImageView on the UI
     * thread.
     */
    public final Handler handler;


    public OrderShoppingQRCodePop(Activity act) {
        this.activity = act;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Width is 1.8 width units, measured against the content view's own context.
     */
    private void configureWindow(PopupWindow popupWindow, View contentView) {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth((int) (ABAppUtil.getWidthUnit(contentView.getContext()) * 1.8));

    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setCancelable(boolean cancel) {
        cancelable = cancel;
    }

    public void setClickListener(OrderDetailNotesPop.onClickPopwindowListener listener) {
        this.clickListener = listener;
    }


    /**
     * name becomes the title, num is shown after a fixed label, and address is the QR content;
     * each call replaces the popupWindow field with a new popup.
     */
    public void showQrCode(View view, String name, String num, String address) {
        popupWindow = PopUtil.createDialogPopup(activity, R.layout.pop_order_deatil_shopping_qrcode, view, true);
        //填充内容
        View contentView = popupWindow.getContentView();
        ImageView code = contentView.findViewById(R.id.imageview_floder_img);
        TextView delete = contentView.findViewById(R.id.tv_op_delete);
        TextView textName = contentView.findViewById(R.id.txv_qr_name);
        TextView textNum = contentView.findViewById(R.id.txv_qr_number);
        try {
            textName.setText(name);
            textNum.setText("核销码: " + num);
        } catch (Exception e) {
        }
        // Dismisses only if the popup is still showing, but notifies the listener on every tap,
        // even if the popup was already gone.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPopupWindow() != null && getPopupWindow().isShowing()) {
                    getPopupWindow().dismiss();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        RenderOption renderOption = new RenderOption();
        renderOption.setContent(address);
        // Both the size (250dp) and the border (1dp) come from dimension resources, so they are
        // already in pixels for this device.
        renderOption.setSize(activity.getResources().getDimensionPixelSize(R.dimen.dp_250));
        renderOption.setBorderWidth(activity.getResources().getDimensionPixelSize(R.dimen.dp_1));
        renderOption.setPatternScale(1f);
        renderOption.setRoundedPatterns(false);
        // White light modules and background with black dark modules give a plain black-on-white
        // code.
        Color color = new Color();
        color.setLight(0xFFFFFFFF);
        color.setDark(0xFF000000);
        color.setBackground(0xFFFFFFFF);
        renderOption.setColor(color);

        // The result callback posts the bitmap to the main thread instead of setting it here; the
        // Kotlin Unit return is satisfied with null.
        AwesomeQrRenderer.renderAsync(renderOption, new kotlin.jvm.functions.Function1<RenderResult, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(RenderResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        code.setImageBitmap(result.getBitmap());
                    }
                });
                return null;
            }
        }, new kotlin.jvm.functions.Function1<Exception, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Exception e) {
                return null;
            }
        });
        // Shown centered and shifted 6dp down, converted to pixels; this happens before the QR
        // bitmap has arrived.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, ABAppUtil.dp2px(view.getContext(), 6f));
    }


    public interface onClickPopwindowListener {
        void onClick();
    }

}
