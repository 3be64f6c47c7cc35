/*
 * Lists ReviewsInfo items, each with an image, title, price, quantity, a comment EditText and a
 * rating bar. Rating changes are written straight into the item through setPf. Comment edits go
 * out through OnItemEditTextChangedListener, together with the row position kept in each holder's
 * MyTextWatcher. focusPosition remembers which row's comment field was last touched, so that field
 * can take focus again after a rebind. The listener has to be set before holders are created,
 * because each holder captures it when it is constructed.
 */
package com.vellavel.fresh.third.adpter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseRecyclerViewAdapter;
import com.vellavel.fresh.me.bean.ReviewsInfo;
import com.vellavel.fresh.utils.AmountUtil;
import com.vellavel.fresh.utils.EditTextUtils;
import com.vellavel.fresh.view.RoundedRatioImageView;
import com.telmerix.utils.utils.StringUtil;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

public class ReviewsAdapter extends BaseRecyclerViewAdapter<ReviewsInfo, ReviewsAdapter.MyHolde> {
    /**
     * Handed to every MyTextWatcher in onCreateViewHolder. The watcher calls it directly on each
     * edit, so it must be non-null by then.
     */
    private OnItemEditTextChangedListener onItemEditTextChangedListener;
    /**
     * -1 means no comment field has been touched yet; any other value is the position of the last
     * one touched.
     */
    private int focusPosition = -1;

    public ReviewsAdapter(Context context) {
        super(context);
    }

    @Override
    public ReviewsAdapter.MyHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_reviews, parent, false);
        return new ReviewsAdapter.MyHolde(view,onItemEditTextChangedListener);
    }

    @Override
    protected void BindViewHolder(final ReviewsAdapter.MyHolde holde, final int position) {
        // Marks the holder as not recyclable, so RecyclerView won't hand it to another position.
        holde.setIsRecyclable(false);
        // Sets the watcher's position before anything else, so edits made after this bind report
        // the current row.
        holde.updateView(position);
        setFocus(holde,position);
        final ReviewsInfo info = list.get(position);
        Glide.with(context).load(info.getImg()).placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(holde.riv_icon);
        holde.tv_name.setText(info.getSpuTitle());
        String money = null;
        try {
            money = AmountUtil.changeF2Y(info.getPrice());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!StringUtil.isEmpty(money)){
            holde.tv_money.setText("¥"+money);
        }
        holde.tv_goods_number.setText("X"+info.getNum());
        holde.simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated to an int, so 3.5 is stored as 3.
                info.setPf((int) rating);
            }
        });
    }

    public OnItemEditTextChangedListener getOnItemEditTextChangedListener() {
        return onItemEditTextChangedListener;
    }

    public void setOnItemEditTextChangedListener(OnItemEditTextChangedListener onItemEditTextChangedListener) {
        this.onItemEditTextChangedListener = onItemEditTextChangedListener;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    public void setFocusPosition(int focusPosition) {
        this.focusPosition = focusPosition;
    }

    /**
     * 设置焦点位置，记录用户是在哪个位置获得焦点的
     *
     * @param holde
     * @param position
     */
    private void setFocus(final MyHolde holde, final int position) {
        EditTextUtils.setEditTextInputSpeChat(holde.et_pl);
        holde.et_pl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event records the row. Returning false lets the EditText
                // still handle the touch and take focus itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 记录获得焦点的元素的位置
                    focusPosition = position;
                }
                return false;
            }
        });
        // Focus is cleared on every bind and given back only to the row last touched; for example,
        // focusPosition 2 refocuses only the holder bound at position 2.
        holde.et_pl.clearFocus();
        if (focusPosition != -1 && focusPosition == position) {
            // 该position之前获得过焦点，则让它再次获得焦点
            holde.et_pl.requestFocus();
        }
    }
    public interface OnItemEditTextChangedListener {
        /**
         * editText内容变化
         *
         * @param view
         * @param content
         * @param position
         */
        void onEditTextChanged(View view, String content, int position);
    }

    /**
     * Holds the row views plus one MyTextWatcher, which is attached once and lives as long as the
     * holder.
     */
    public static class MyHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_icon)
        RoundedRatioImageView riv_icon;
        @BindView(R.id.simpleRatingBar)
        ScaleRatingBar simpleRatingBar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;
        @BindView(R.id.et_pl)
        EditText et_pl;
        MyTextWatcher plWatcher;

        public MyHolde(View view, OnItemEditTextChangedListener onItemEditTextChangedListener) {
            super(view);
            ButterKnife.bind(this, view);
            plWatcher = new MyTextWatcher(et_pl, onItemEditTextChangedListener);
            this.et_pl.addTextChangedListener(plWatcher);
        }

        public void updateView(int position) {
            // 得到当前的position
            plWatcher.setPosition(position);
        }
    }

    /**
     * Sends each finished edit of a comment field to the adapter's listener, together with the
     * view and the row position that updateView set.
     */
    public static class MyTextWatcher implements TextWatcher {
        private View view;
        private int position;
        OnItemEditTextChangedListener onItemEditTextChangedListener;

        public MyTextWatcher(View view, OnItemEditTextChangedListener onItemEditTextChangedListener) {
            this.view = view;
            this.onItemEditTextChangedListener = onItemEditTextChangedListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Called after every change, so the listener receives the whole current text rather
            // than only the changed part.
            onItemEditTextChangedListener.onEditTextChanged(view, s.toString(), position);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }
    }
}
