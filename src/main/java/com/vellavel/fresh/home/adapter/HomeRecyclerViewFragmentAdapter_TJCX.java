/*
 * Shows the home feed as a mixed list in which each item's type picks one of three row layouts: a
 * product card, a horizontally scrolling strip, or a grid of up to four labelled icons.
 * getItemViewType reports the item's own type, onCreateViewHolder inflates the matching layout and
 * holder, and BindViewHolder branches on the same type to fill it. Each cast in BindViewHolder
 * therefore relies on the type not changing between create and bind. Clicks from every row kind go
 * to the one inherited mOnViewClickListener, with a position and an extra int whose meaning
 * differs per row kind.
 */
package com.vellavel.fresh.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.home.bean.Tjcx_HomeRecyclerViewInfo_Pzfl;
import com.vellavel.fresh.home.bean.Tjcx_HomeRecyclerViewItemInfo;
import com.vellavel.fresh.home.bean.Tjcx_HomeRecyclerViewlnfo_Normal;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.telmerix.utils.glide.GlideUtil;
import com.telmerix.utils.utils.ListUtil;
import com.telmerix.utils.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeRecyclerViewFragmentAdapter_TJCX extends BaseRecyclerViewAdapter<Tjcx_HomeRecyclerViewItemInfo, RecyclerView.ViewHolder> {
    /**
     * The type value stored on each item is returned as is, and RecyclerView passes it on to
     * onCreateViewHolder as viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    public HomeRecyclerViewFragmentAdapter_TJCX(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 gives a NormalHolder, type 2 a HorizontalHolder and type 3 a PzflHolder.
        switch (viewType) {
            case 1:
                // Inflating with attachToRoot set to false lets RecyclerView attach the row
                // itself, while the parent's layout params still apply.
                View normalView = inflater.inflate(R.layout.item_first_fragment_normal, parent, false);
                holder = new NormalHolder(normalView);
                break;
            case 2:
                View horizontalView = inflater.inflate(R.layout.item_first_fragment_horizontal, parent, false);
                holder = new HorizontalHolder(horizontalView);
                break;
            case 3:
                View pzflView = inflater.inflate(R.layout.item_first_fragment_pzfl, parent, false);
                holder = new PzflHolder(pzflView);
                break;
        }
        return holder;
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen from the item's type rather than from the holder's class. Each cast
        // below matches only because onCreateViewHolder built the holder from that same type.
        Tjcx_HomeRecyclerViewItemInfo tjcx_homeRecyclerViewItemInfo = list.get(position);
        if (tjcx_homeRecyclerViewItemInfo.getType() == 1) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // This branch fills the image, title, description, prices, click targets and stock
            // label of a product card.
            Tjcx_HomeRecyclerViewlnfo_Normal normallnfo = tjcx_homeRecyclerViewItemInfo.getNormallnfo();
            Glide.with(context)
                    .load(normallnfo.getSpuImg())
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(normalHolder.riv);
            normalHolder.tv_name.setText(normallnfo.getSpuTitle());
            normalHolder.tv_narrate.setText(normallnfo.getSpuDescription());
            // A failed conversion is only logged and leaves presentPrice null. The present price
            // view is then emptied for this bind.
            String presentPrice = null;
            try {
                presentPrice = AmountUtil.changeF2Y(normallnfo.getSpuPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the original price below, the present price is shown without a prefixed ¥
            // sign.
            if (!StringUtil.isEmpty(presentPrice)) {
                normalHolder.tv_present_price.setText(presentPrice);
            } else {
                normalHolder.tv_present_price.setText("");
            }
            // The original price follows the same convert-or-log pattern: a failure leaves
            // originalPrice null, and the view is then emptied.
            String originalPrice = null;
            try {
                originalPrice = AmountUtil.changeF2Y(normallnfo.getSpuOriginalPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!StringUtil.isEmpty(originalPrice)) {
                normalHolder.tv_original_price.setText("\u00A5" + originalPrice);
                // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags crosses out the old
                // price and keeps the paint's other flags.
                normalHolder.tv_original_price.getPaint().setFlags(normalHolder.tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                normalHolder.tv_original_price.setText("");
            }
            // One listener serves both the add button and the combo container. Both report this
            // row's position with 0 as the third argument, so the receiver can tell them apart
            // only by the view passed in.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onViewClick(v, position, 0);
                }
            };
            normalHolder.tv_add.setOnClickListener(clickListener);
            normalHolder.ll_combo.setOnClickListener(clickListener);
            // Exactly one of the two labels is visible: tv_timely when stock is positive, and
            // tv_morrow when stock is zero or negative.
            if (normallnfo.getStock() > 0) {
                normalHolder.tv_timely.setVisibility(View.VISIBLE);
                normalHolder.tv_morrow.setVisibility(View.GONE);
            } else {
                normalHolder.tv_timely.setVisibility(View.GONE);
                normalHolder.tv_morrow.setVisibility(View.VISIBLE);
            }
        } else if (tjcx_homeRecyclerViewItemInfo.getType() == 2) {
            // Each bind sets a new LinearLayoutManager and a new HorizontalAdapter on the nested
            // list, so a recycled holder shows this row's strip rather than the previous one.
            RecyclerView xrv = ((HorizontalHolder) holder).xrv;
            initRecyclerView(xrv, OrientationHelper.HORIZONTAL);
            HorizontalAdapter adapter = new HorizontalAdapter(context);
            // The inner adapter reports the tapped card's index as i, and that index is passed on
            // as the second argument. This outer row's position replaces the inner type as the
            // third argument, so a tap on the third card in row 5 arrives as (view, 2, 5).
            adapter.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int i, int type) {
                    mOnViewClickListener.onViewClick(view, i, position);
                }
            });
            xrv.setAdapter(adapter);
            // notifyDataSetChanged is called after the items are added, so the already attached
            // list redraws with them.
            adapter.addDataList(tjcx_homeRecyclerViewItemInfo.getHorizontalList());
            adapter.notifyDataSetChanged();
        } else if (tjcx_homeRecyclerViewItemInfo.getType() == 3) {
            PzflHolder home_RecyclerView_Pzfl_holder = (PzflHolder) holder;
            // Only the first four entries of pzflList are shown, one per slot, and entries past
            // index 3 are ignored.
            List<Tjcx_HomeRecyclerViewInfo_Pzfl> pzflList = tjcx_homeRecyclerViewItemInfo.getPzflList();
            // All four slots share this listener, which reports the row position and 0, so the
            // tapped entry is known only from the view passed in.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onViewClick(v, position, 0);
                }
            };

            // Slot n is filled only when the list holds at least n entries. With three entries,
            // slots 1 to 3 each get an image, a title and the listener, and slot 4 is left
            // untouched.
            if (!ListUtil.isEmpty(pzflList) && pzflList.size() > 0) {
                GlideUtil.load(context, pzflList.get(0).getPicUrl(), home_RecyclerView_Pzfl_holder.civ_1);
                home_RecyclerView_Pzfl_holder.tv_name_1.setText(pzflList.get(0).getTitle());
                home_RecyclerView_Pzfl_holder.ll_1.setOnClickListener(onClickListener);
            }

            if (!ListUtil.isEmpty(pzflList) && pzflList.size() > 1) {
                GlideUtil.load(context, pzflList.get(1).getPicUrl(), home_RecyclerView_Pzfl_holder.civ_2);
                home_RecyclerView_Pzfl_holder.tv_name_2.setText(pzflList.get(1).getTitle());
                home_RecyclerView_Pzfl_holder.ll_2.setOnClickListener(onClickListener);
            }

            if (!ListUtil.isEmpty(pzflList) && pzflList.size() > 2) {
                GlideUtil.load(context, pzflList.get(2).getPicUrl(), home_RecyclerView_Pzfl_holder.civ_3);
                home_RecyclerView_Pzfl_holder.tv_name_3.setText(pzflList.get(2).getTitle());
                home_RecyclerView_Pzfl_holder.ll_3.setOnClickListener(onClickListener);
            }

            if (!ListUtil.isEmpty(pzflList) && pzflList.size() > 3) {
                GlideUtil.load(context, pzflList.get(3).getPicUrl(), home_RecyclerView_Pzfl_holder.civ_4);
                home_RecyclerView_Pzfl_holder.tv_name_4.setText(pzflList.get(3).getTitle());
                home_RecyclerView_Pzfl_holder.ll_4.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Builds a new LinearLayoutManager with the given orientation for the passed list. It runs on
     * every type-2 bind, so the nested list's layout manager is replaced each time.
     */
    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_combo)
        LinearLayout ll_combo;
        @BindView(R.id.tv_timely)
        TextView tv_timely;
        @BindView(R.id.tv_morrow)
        TextView tv_morrow;
        @BindView(R.id.riv)
        RoundedRatioImageView riv;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_narrate)
        TextView tv_narrate;
        @BindView(R.id.tv_present_price)
        TextView tv_present_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.tv_add)
        TextView tv_add;

        public NormalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the nested RecyclerView that BindViewHolder sets up for type-2 rows.
     */
    public static class HorizontalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xrv)
        RecyclerView xrv;

        public HorizontalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds four container, image and title triples, one per slot filled from pzflList.
     */
    public static class PzflHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_1)
        LinearLayout ll_1;
        @BindView(R.id.civ_1)
        CircleImageView civ_1;
        @BindView(R.id.tv_name_1)
        TextView tv_name_1;
        @BindView(R.id.ll_2)
        LinearLayout ll_2;
        @BindView(R.id.civ_2)
        CircleImageView civ_2;
        @BindView(R.id.tv_name_2)
        TextView tv_name_2;
        @BindView(R.id.ll_3)
        LinearLayout ll_3;
        @BindView(R.id.civ_3)
        CircleImageView civ_3;
        @BindView(R.id.tv_name_3)
        TextView tv_name_3;
        @BindView(R.id.ll_4)
        LinearLayout ll_4;
        @BindView(R.id.civ_4)
        CircleImageView civ_4;
        @BindView(R.id.tv_name_4)
        TextView tv_name_4;

        public PzflHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
