/*
 * A drop-down menu built on PopupWindow over a ListView of PopupItems. The constructor inflates
 * the layout, wires item clicks and the menu key, and builds the window once. show toggles it open
 * or closed below an anchor. A row click dismisses the window before passing the item to the
 * listener. Every dismissal also reaches the listener's external-area callback through the dismiss
 * listener. The color and index setters store their values and copy them to the adapter, where
 * they affect rows drawn after the next notifyDataChanged.
 */
package com.zennerel.client.view.popwindow;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zennerel.client.R;
import com.zennerel.client.utils.Text.TextTool;

import java.util.List;

/**
 * 扩展的PopupWindow 菜单
 *
 */
public class ExtendPopupWindow {
    public Context context;
    public PopupWindow popupWindow;
    public View contentView;
    public PopupMenuExtendAdapter adapter;
    public List<PopupItem> items;
    public MenuItemClickListener listener;
    /**
     * When true, the window height is two thirds of the display height instead of wrapping its
     * content.
     */
    public boolean fullHeight = false;
    public String selectedColor;        // SelectedItem 的字体颜色
    public String unselectedColor;        // UnSelectedItem 的字体颜色
    /**
     * -1 means no row is drawn in the selected color.
     */
    public int selectedIndex = -1;    // SelectedItem 的位置

    /**
     * 构造
     *
     * @param context            上下文
     * @param items              显示中的数据
     * @param menuItemClickLitst 点击监听
     */
    public ExtendPopupWindow(Context context, List<PopupItem> items,
                             MenuItemClickListener menuItemClickLitst) {
        this(context, items, false, menuItemClickLitst);
    }

    /**
     * initView runs here, so the window and adapter exist once construction returns.
     */
    public ExtendPopupWindow(Context context, List<PopupItem> items, boolean fullHeight, MenuItemClickListener menuItemClickLitst) {
        this.context = context;
        this.items = items;
        this.fullHeight = fullHeight;
        this.listener = menuItemClickLitst;
        initView();
    }

    /**
     * Both null checks make repeated calls build the view and window only once. The key listener
     * is set again each time.
     */
    private void initView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.nim_popup_menu_layout, null);

            ListView listView = (ListView) contentView.findViewById(R.id.popmenu_listview);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // Without a listener, a row click neither dismisses the window nor reports the
                    // item.
                    if (listener != null) {
                        // dismiss also fires the OnDismissListener below, so
                        // onClickExternalAreaListener runs on item clicks too.
                        popupWindow.dismiss();

                        // The position indexes items directly, so the list must still match what
                        // the adapter shows.
                        listener.onItemClick(items.get(position));
                    }

                }
            });

            // 颜色修改
            try {
                if (!TextTool.isEmpty(selectedColor) && selectedColor.startsWith("#FF")) {
                    adapter.selectedHexColor = selectedColor;
                }
                if (!TextTool.isEmpty(unselectedColor) && unselectedColor.startsWith("#FF")) {
                    adapter.unSelectedHexColor = unselectedColor;
                }

                if (selectedIndex >= 0) {
                    adapter.selectedIndex = selectedIndex;
                }
            } catch (Exception ignored) {

            }


            adapter = new PopupMenuExtendAdapter(context, items);

            listView.setAdapter(adapter);
        }

        // Lets the content view take focus, which it needs in order to receive the menu key events
        // handled below.
        contentView.setFocusableInTouchMode(true);

        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    // Handling only ACTION_DOWN closes the window once per press instead of again
                    // on key up.
                    if (popupWindow.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN) {
                        popupWindow.dismiss(); // 这里写明模拟menu的PopupWindow退出就行
                        return true;
                    }
                }
                return false;
            }
        });

        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
            if (fullHeight) {
                DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
                // Integer math: a 1920 px high display gives 2 * 1920 / 3 = 1280 px.
                popupWindow.setHeight(2 * dm.heightPixels / 3);
            } else {
                popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
            }
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // This listener runs on every dismissal, whatever its cause.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onClickExternalAreaListener();
                    }
                }
            });
        }
    }

    /**
     * 通知数据callback
     */
    public void notifyDataChanged() {
        // Redraws rows so that new items, colors or a new selected index become visible.
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示到anchor中
     *
     * @param anchor 控件
     */
    public void show(View anchor) {
        if (popupWindow == null) {
            return;
        }
        // Calling show while the window is open closes it instead.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if (fullHeight) {
                // The height is recomputed at each show because display height changes with
                // rotation. For example, 1080 px in landscape gives 720 px. Both branches use the
                // same formula.
                Configuration configuration = context.getResources().getConfiguration();
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                    DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
                    popupWindow.setHeight(2 * dm.heightPixels / 3);
                } else {
                    DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
                    popupWindow.setHeight(2 * dm.heightPixels / 3);
                }
            }
            // Focus is set just before showing so the window receives the menu key.
            popupWindow.setFocusable(true);
            // Offsets shift the window 10 px left of the anchor and 15 px up from its bottom edge.
            popupWindow.showAsDropDown(anchor, -10, -15);
        }
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Also false before the window exists.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * 点击事件回调
     */
    public interface MenuItemClickListener {
        /**
         * Gets the tapped item itself, not its position.
         */
        void onItemClick(PopupItem item);

        /**
         * Called on every dismissal: outside touch, menu key, item click, a second show or
         * dismiss().
         */
        void onClickExternalAreaListener();
    }

    /**
     * Only values beginning with "#FF" reach the adapter, such as "#FF3366CC". Others are stored
     * here but not applied.
     */
    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;

        try {
            if (!TextTool.isEmpty(selectedColor) && selectedColor.startsWith("#FF")) {
                adapter.selectedHexColor = selectedColor;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A negative index is stored here but leaves the adapter's index unchanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        try {
            if (selectedIndex >= 0) {
                adapter.selectedIndex = selectedIndex;
            }
        } catch (Exception ignored) {

        }
    }

    public void setUnselectedColor(String unselectedColor) {
        this.unselectedColor = unselectedColor;

        try {
            if (!TextTool.isEmpty(unselectedColor) && unselectedColor.startsWith("#FF")) {
                adapter.unSelectedHexColor = unselectedColor;
            }
        } catch (Exception ignored) {
        }
    }
}
