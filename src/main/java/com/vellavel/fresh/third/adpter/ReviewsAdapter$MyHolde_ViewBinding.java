/*
 * Fills a ReviewsAdapter.MyHolde's image, name, price, quantity, comment field and rating bar from
 * a row view by id and type, and nulls them again on unbind. It runs from the ButterKnife.bind
 * call in the holder's constructor, before that constructor attaches the text watcher to et_pl.
 */
package com.vellavel.fresh.third.adpter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.willy.ratingbar.ScaleRatingBar;

public class ReviewsAdapter$MyHolde_ViewBinding implements Unbinder {
    private ReviewsAdapter.MyHolde target;

    public ReviewsAdapter$MyHolde_ViewBinding(ReviewsAdapter.MyHolde target, View source) {
        this.target = target;

        target.riv_icon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'riv_icon'", RoundedRatioImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
        // et_pl must be bound here, because the MyHolde constructor adds its text watcher to this
        // field right after binding.
        target.et_pl = Utils.findRequiredViewAsType(source, R.id.et_pl, "field 'et_pl'", EditText.class);
        target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    }

    @Override
    public void unbind() {
        ReviewsAdapter.MyHolde target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of touching a released holder.
        this.target = null;

        target.riv_icon = null;
        target.tv_name = null;
        target.tv_money = null;
        target.tv_goods_number = null;
        target.et_pl = null;
        target.simpleRatingBar = null;
    }
}
