/*
 * Builds the rows of a flash-sale goods list from GoodsInfoBean items, using the
 * item_pintuan_goods_info layout. getView inflates a row only when no recycled view is given and
 * caches its child views in a MiaoShaGoodsHolder stored as the row's tag. It then rebinds name,
 * title, prices, price label and cover image on every call. The op text and team-number views are
 * hidden once at inflation, so recycled rows keep them hidden. Taps on the op text or on the card
 * both report the row position to the shared onItemClickListener, which is read at click time, so
 * setOnItemClickListener may be called before or after rows are bound.
 */
package com.zennerel.client.market.pintuan.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsMiaoShaBean;
import com.zennerel.client.utils.Text.TextTool;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 描述：拼团商品模块列表展示
 */
public class MiaoShaGoodsAdapter extends ArrayAdapter<PintuanGoodsMiaoShaBean.GoodsInfoBean> {
    /**
     * Receives (view, position, null) from both click handlers; while it is null, taps do nothing.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public MiaoShaGoodsAdapter(Context context, List<PintuanGoodsMiaoShaBean.GoodsInfoBean> objects) {
        super(context, R.layout.item_pintuan_goods_info, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MiaoShaGoodsHolder holder;
        // A null convertView means there is no row to reuse, so the view and its holder are built
        // here; later calls for recycled rows read the holder back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_pintuan_goods_info, parent, false);
            holder = null;
            try {
                holder = new MiaoShaGoodsHolder();
                holder.coverImage = convertView.findViewById(R.id.imgV_pintuan_goods_cover);
                holder.nameText = convertView.findViewById(R.id.txv_pintuan_goods_name);
                holder.titleText = convertView.findViewById(R.id.txv_pintuan_goods_title);
                holder.subTitleText = convertView.findViewById(R.id.txv_pintuan_goods_sub_title);
                holder.opText = convertView.findViewById(R.id.txv_pintuan_goods_op);
                holder.opText.setVisibility(View.GONE);
                holder.tipText = convertView.findViewById(R.id.txv_pintuan_goods_tip);
                holder.ptPriceText = convertView.findViewById(R.id.txv_pintuan_goods_ptprice);
                holder.mkTipText = convertView.findViewById(R.id.txv_pintuan_goods_mktip);
                holder.mkPriceText = convertView.findViewById(R.id.txv_pintuan_goods_mkprice);
                holder.teamNumText = convertView.findViewById(R.id.txv_pintuan_goods_team_num);
                holder.teamNumText.setVisibility(View.GONE);
                holder.cardView = convertView.findViewById(R.id.cv_pintuan_goods);
                // Storing the holder as the tag is what lets the else branch recover it without
                // repeating the findViewById lookups.
                convertView.setTag(holder);

                PintuanGoodsMiaoShaBean.GoodsInfoBean item = getItem(position);

            } catch (Exception e) {
            }
        } else {
            holder = (MiaoShaGoodsHolder) convertView.getTag();
        }

        // This binding runs for new and recycled rows alike, so every shown value is overwritten
        // for the current position; any exception here is swallowed and the row is returned bound
        // only as far as it got.
        try {
            PintuanGoodsMiaoShaBean.GoodsInfoBean item = getItem(position);
            // Name and market price are read from the nested goods object; when goods is null they
            // fall back to " " and "0.00", so the market price shows as "¥0.00".
            holder.nameText.setText(TextTool.valueOrDefault(item.goods != null ? item.goods.title : null, " "));
            holder.titleText.setText("");
            // The group price shows without a currency sign, while the market price below gets a
            // "¥" prefix.
            holder.ptPriceText.setText(TextTool.valueOrDefault(item.prices, "0.00"));

            String yprices = TextTool.valueOrDefault(item.goods != null ? item.goods.yprices : null, "0.00");
            holder.mkPriceText.setText("¥" + yprices);
            // The title view is blanked above and then set here, so it ends up showing item.title.
            holder.titleText.setText(item.title);
            holder.tipText.setText("秒杀价:");

            try {
                String goodsImgUrl = item.image;
                try {
                    if (!TextTool.isEmpty(item.image)) {
                        if (!item.image.startsWith("http")) {
                            goodsImgUrl = "http://" + item.image;
                        } else {
                            goodsImgUrl = item.image;
                        }
                    }
                } catch (Exception e) {
                }
                PhotoLoader.loadFitCenterNoFade(holder.coverImage, goodsImgUrl);
            } catch (Exception e) {
            }

            // The position is rewritten as the tag on every bind, so a recycled row reports the
            // position it now shows rather than the one it was inflated for.
            holder.opText.setTag(position);
            holder.opText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The tag holds a boxed Integer from setTag(position), so this cast
                        // unboxes it; a missing or foreign tag throws and the catch ignores the
                        // tap.
                        int posi = (int) v.getTag();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, posi, null);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // The whole card is clickable and reports the same position and arguments as the op
            // text, so the listener cannot tell the two apart except by the view passed in.
            holder.cardView.setTag(position);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int posi = (int) v.getTag();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, posi, null);
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }

        return convertView;
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's child views so getView can skip findViewById on recycled rows.
     */
    public class MiaoShaGoodsHolder {
        public ImageView coverImage;
        public TextView nameText;
        public TextView titleText;
        public TextView subTitleText;
        public TextView opText;
        public TextView tipText;
        public TextView ptPriceText;
        public TextView mkTipText;
        public TextView mkPriceText;
        public TextView teamNumText;
        public CardView cardView;
    }
}
