/*
 * Fills the seven view fields of an OrderConfirmationAdapter.MyHolde from a row view by id and
 * type, and nulls them again on unbind. The holder's constructor triggers this through
 * ButterKnife.bind, so every field is set before BindViewHolder reads it.
 */
package com.vellavel.fresh.third.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.RoundedRatioImageView;

public class OrderConfirmationAdapter$MyHolde_ViewBinding implements Unbinder {
    private OrderConfirmationAdapter.MyHolde target;

    /**
     * source is the inflated item_order_confirmation row. A missing or wrongly typed view makes
     * the lookup fail when the holder is created rather than later, during binding.
     */
    public OrderConfirmationAdapter$MyHolde_ViewBinding(OrderConfirmationAdapter.MyHolde target, View source) {
        this.target = target;

        target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderConfirmationAdapter.MyHolde target = this.target;
        // Guards against unbinding twice: target is cleared on the first call, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.riv_icon = null;
        target.tv_name = null;
        target.tv_1 = null;
        target.tv_price = null;
        target.tv_price1 = null;
        target.tv_original_price = null;
        target.tv_goods_number = null;
    }
}
