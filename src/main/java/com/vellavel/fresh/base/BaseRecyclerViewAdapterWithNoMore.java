/*
 * Adds one trailing position while noMore is set. getItemCount counts it, getItemViewType marks it
 * TYPE_NO_MORE, onCreateViewHolder builds a TextView for it and onBindViewHolder skips it. Item
 * rows go through CreateViewHolder and the base binding as before.
 */
package com.vellavel.fresh.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A BaseRecyclerViewAdapter that can end its list with a "没有更多了" row once the last page has
 * been loaded (setNoMore(true)). That row is not an item: it takes no clicks, and clear() removes
 * it again for the next first page. Subclasses create their item holders in CreateViewHolder.
 */
public abstract class BaseRecyclerViewAdapterWithNoMore<T, VH extends BaseRecyclerViewAdapterWithNoMore.BaseAdapterViewHolder>
        extends BaseRecyclerViewAdapter<T, BaseRecyclerViewAdapterWithNoMore.BaseAdapterViewHolder> {
    /**
     * Must differ from every view type a subclass uses; the base getItemViewType returns 0.
     */
    private static final int TYPE_NO_MORE = -100;
    private boolean noMore;

    public BaseRecyclerViewAdapterWithNoMore(Context context) {
        super(context);
    }

    /**
     * The VH type parameter is not used by the overrides here; holders pass through as
     * BaseAdapterViewHolder.
     */
    public abstract VH CreateViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public BaseAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NO_MORE) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp converted to pixels, e.g. 24 px at density 2.0.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setText("没有更多了");
            return new BaseAdapterViewHolder(textView);
        }
        return CreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterViewHolder holder, int position) {
        // Skipping the base bind keeps click listeners and BindViewHolder off the extra row, whose
        // position equals list.size() and has no item.
        if (getItemViewType(position) != TYPE_NO_MORE) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 items with noMore set give a count of 4, and only position 3 gets
        // TYPE_NO_MORE.
        return noMore && position == list.size() ? TYPE_NO_MORE : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return list.size() + (noMore ? 1 : 0);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Notifies the whole set here, whereas clear() and the data methods leave notifying to the
        // caller.
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        super.clear();
        noMore = false;
    }

    public static class BaseAdapterViewHolder extends RecyclerView.ViewHolder {
        public BaseAdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
