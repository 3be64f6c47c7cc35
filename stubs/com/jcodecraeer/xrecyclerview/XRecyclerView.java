// Stand-in for XRecyclerView (not served by any registry): a RecyclerView with a refresh header, header views and a load-more footer.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the adapter: position 0 is always the refresh header (no height unless refreshing), then the views
 * given to addHeaderView, then the adapter's items, then the load-more footer (no height unless loading).
 * Pulling down from the top refreshes; scrolling to the end of a list longer than the screen loads more.
 * autoComplete(page) ends the refresh (page 1) or the load-more (later pages).
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;

    private final List<View> headerViews = new ArrayList<>();
    private final TextView refreshHeader;
    private final TextView loadingFooter;
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private Adapter<ViewHolder> adapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean scrollRequested;
    private float downY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the refresh header and load-more footer are plain centred text rows that
        // switch between zero and wrap-content height. XRecyclerView itself has an animated arrow
        // header and a progress footer.
        refreshHeader = stateView(context, "正在刷新...");
        loadingFooter = stateView(context, "正在加载...");
    }

    private static TextView stateView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    private static void show(View view, boolean shown) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        view.setLayoutParams(params);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
            show(loadingFooter, false);
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    /** Shows the refresh header and calls onRefresh, when pull-refresh is on and a listener is set. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            refreshing = true;
            show(refreshHeader, true);
            scrollToPosition(0);
            loadingListener.onRefresh();
        }
    }

    /** Ends the refresh when page is 1, otherwise the load-more. */
    public void autoComplete(int page) {
        if (page <= 1) {
            refreshing = false;
            show(refreshHeader, false);
        } else {
            loadingMore = false;
            show(loadingFooter, false);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(wrapAdapter.observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(wrapAdapter.observer);
        super.setAdapter(adapter == null ? null : wrapAdapter);
        spanFullRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanFullRows();
    }

    /** In a grid, the refresh header, header views and footer take a whole row. */
    private void spanFullRows() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return wrapAdapter.isItem(position) ? 1 : grid.getSpanCount();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A refresh starts only when the finger lifts at the top after dragging down more than a
        // sixth of the view's height (for example, over 200 px on a 1200 px list). Nothing is
        // shown during the drag, unlike XRecyclerView, whose refresh header follows the finger.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && !canScrollVertically(-1)
                && e.getY() - downY > getHeight() / 6f) {
            refresh();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollRequested = true;
        super.scrollToPosition(position);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // a layout of new data alone (no scroll) loads nothing more: only scrolling to the end does
        boolean scrolled = dy != 0 || scrollRequested;
        scrollRequested = false;
        if (!scrolled || !loadingMoreEnabled || loadingMore || refreshing || loadingListener == null) return;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager layout = (LinearLayoutManager) getLayoutManager();
        int count = layout.getItemCount();
        // the last item (or the footer) is on screen and the list is longer than the screen
        if (layout.findLastVisibleItemPosition() >= count - 2 && count > layout.getChildCount()) {
            loadingMore = true;
            show(loadingFooter, true);
            post(() -> loadingListener.onLoadMore());
        }
    }

    /** The adapter the RecyclerView shows: the given adapter's items between the header rows and the footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + offset(), toPosition + offset());
            }
        };

        int offset() {
            return 1 + headerViews.size();
        }

        boolean isItem(int position) {
            return position >= offset() && position < offset() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return offset() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position < offset()) return TYPE_HEADER + position - 1;
            if (isItem(position)) return adapter.getItemViewType(position - offset());
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH) view = refreshHeader;
            else if (viewType == TYPE_FOOTER) view = loadingFooter;
            else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                view = headerViews.get(viewType - TYPE_HEADER);
            } else return adapter.onCreateViewHolder(parent, viewType);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isItem(position)) adapter.onBindViewHolder(holder, position - offset());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isItem(position)) adapter.onBindViewHolder(holder, position - offset(), payloads);
        }
    }
}
