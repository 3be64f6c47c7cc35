/*
 * Search screen with a text field, a submit button, a clear icon and a flow of past search terms
 * that are loaded from and saved to a SearchListManager. onCreate binds the views, wires the
 * field's listeners, builds the manager and tag adapter, then loads page 1 of the stored history.
 * Submitting a term and tapping a tag both store the term and open ListGoodsActivity with the term
 * under the "title" key.
 */
package com.vellavel.fresh.second.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.database.SearchListManager;
import com.vellavel.fresh.home.activity.ListGoodsActivity;
import com.vellavel.fresh.second.adapter.MyTagAdapter;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    /**
     * Handed to tagAdapter when it is built; every change to it below is followed by
     * notifyDataChanged so the flow layout redraws.
     */
    List<String> tagList;
    private MyTagAdapter tagAdapter;

    private SearchListManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        initFlow();
        // Must come after initFlow, which creates the manager, tagList and tagAdapter that this
        // call uses.
        getSearchData(1);
    }

    public void init() {
        //顶部栏
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//结束当前页面
            }
        });
        //输入框获取焦点，显示搜索
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the submit button and puts the cursor at the end; the clear
                // icon appears only if there is already text.
                if (hasFocus) {
                    tv_search.setVisibility(View.VISIBLE);
                    editText.setSelection(editText.getText().toString().length());
                    if (editText.getText().toString().length() > 0) {
                        img_search.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_search.setVisibility(View.GONE);
                }
            }
        });

        //edittext输入内容监控
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the buttons; emptying the field leaves their visibility as it was.
                if (!StringUtil.isEmpty(s.toString())) {
                    tv_search.setVisibility(View.VISIBLE);
                    img_search.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.tv_search, R.id.img_search, R.id.img_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                tv_search.setVisibility(View.GONE);
                img_search.setVisibility(View.GONE);
                // Only the submitted term is trimmed, not the field text, so the trimmed length is
                // always a valid cursor index; with leading spaces the cursor stops short of the
                // end.
                String keyword = editText.getText().toString().trim();
                editText.setSelection(keyword.length());
                // An empty term is not stored, yet the results screen still opens with an empty
                // title.
                addSearchData(keyword, 1);
                Bundle bundle = new Bundle();
                bundle.putString("title", keyword);
                startActivity(ListGoodsActivity.class, bundle);
                break;
            case R.id.img_search:
                // The img_search icon empties the field and hides both buttons without searching.
                editText.setText("");
                img_search.setVisibility(View.GONE);
                tv_search.setVisibility(View.GONE);
                break;
            /**
             * 点击叉号  清除所有历史搜索记录
             */
            case R.id.img_delete:
                clearAllSearchData();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化流式布局
     */
    public void initFlow() {
        // All loading, adding and clearing of history goes through this one manager.
        manager = new SearchListManager(context, "SearchDataBase", "search");
        tagList = new ArrayList<>();
        tagAdapter = new MyTagAdapter(context, tagList);
        id_flowlayout.setAdapter(tagAdapter);
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, FlowLayout parent) {
                // Hides both buttons as a submit does, then fills the field with the tapped term
                // before storing it.
                tv_search.setVisibility(View.GONE);
                img_search.setVisibility(View.GONE);
                String item = tagAdapter.getItem(position);
                editText.setText(item);
                editText.setSelection(item.length());
                addSearchData(item, 1);
                Bundle bundle = new Bundle();
                bundle.putString("title", item);
                startActivity(ListGoodsActivity.class, bundle);
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }

    /**
     * 获取轻量数据库中搜索的数据
     */
    public void getSearchData(int page) {
        List<String> recordsList = manager.getRecordsList(page);
        // Appends rather than replacing, relying on being called once, on an empty tagList, from
        // onCreate.
        tagList.addAll(recordsList);
        tagAdapter.notifyDataChanged();
    }

    /**
     * 往搜索集合和轻量数据库中添加记录
     *
     * @param item
     * @param page
     */
    private void addSearchData(String item, int page) {
        //判断是否为空
        if (StringUtils.isEmpty(item)) {
            return;
        }
        // New terms go to the end of the visible tags, and page 1 is the only page this screen
        // uses.
        manager.addRecords(item, page);
        // Like the stored history, a term already shown is not added again.
        if (!tagList.contains(item)) tagList.add(item);
        tagAdapter.notifyDataChanged();
    }

    /**
     * 清楚所有的
     */
    private void clearAllSearchData() {
        //删除轻量数据库存的所有数据
        manager.deleteAllRecords();
        //清理集合数据并更新
        tagList.clear();
        tagAdapter.notifyDataChanged();
    }

}
