/*
 * Shows a two-page tab pager of promotion fragments plus a cart-count badge, and sends header and
 * footer taps back to MainActivity. onCreate inflates the layout, binds the views, builds the tabs
 * in init and then starts the cart-count request. init reads the bound ctl and vp, so it must run
 * after ButterKnife.bind. getCartData reuses one callback, built on its first call, that updates
 * tv_sum_number from the response's data field.
 */
package com.vellavel.fresh.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.home.adapter.SlidingPageAdapter;
import com.vellavel.fresh.home.fragment.ReadySaleFragment;
import com.vellavel.fresh.home.fragment.TodayAreFragment;
import com.vellavel.fresh.manager.UserManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.StringUtil;

public class SpecialDiscountActivity extends BaseActivity {
	@BindView(R.id.ctl)
	SlidingTabLayout ctl;
	@BindView(R.id.vp)
	ViewPager vp;
	@BindView(R.id.tv_sum_number)
	TextView tv_sum_number;
	/**
	 * Built on the first getCartData call and reused by later calls, so repeated refreshes share
	 * one handler.
	 */
	StringCallback cartCallBack;
	SlidingPageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_discount);
		ButterKnife.bind(this);
		initSystemBar(true);
		init();
		getCartData();

	}

	/**
	 * tv_first opens MainActivity with a "code" extra of 20. ll_cate and img_add share one case
	 * and send 21. Both branches then finish this screen, and img_left only finishes.
	 */
	@OnClick({R.id.img_left, R.id.tv_first, R.id.ll_cate, R.id.img_add})
	public void onClick(View view) {
		Intent i = null;
		switch (view.getId()) {
			case R.id.img_left://返回
				finish();
				break;
			case R.id.tv_first://首页
				i = new Intent(this, MainActivity.class);
				i.putExtra("code", 20);
				startActivity(i);
				finish();
				break;
			case R.id.ll_cate://分类
			case R.id.img_add://购物车
				i = new Intent(this, MainActivity.class);
				i.putExtra("code", 21);
				startActivity(i);
				finish();
				break;
		}
	}

	private void init() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		adapter = new SlidingPageAdapter(fragmentManager);
		adapter.addFragment(new TodayAreFragment(), "今日疯抢");
		adapter.addFragment(new ReadySaleFragment(), "热卖好货");
		// The adapter must be set before setViewPager, because the tab strip builds its titles
		// from the pager's adapter. Bolding tab 0 works only after those title views exist.
		vp.setAdapter(adapter);
		ctl.setViewPager(vp);
		ctl.getTitleView(0).getPaint().setFakeBoldText(true);
	}

	public void getCartData() {
		if (cartCallBack == null) {
			cartCallBack = new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					String body = response.body();
					JSONObject resultJson = JSON.parseObject(body);
					// When the base class's onResult returns true, the reply counts as handled and
					// the badge is left as it was.
					if (onResult(resultJson)) return;
					String data = resultJson.getString("data");
					// For example, data "" hides the badge, and data "3" makes it visible with the
					// text "3".
					if (StringUtil.isEmpty(data)) {
						tv_sum_number.setVisibility(View.GONE);
					} else {
						tv_sum_number.setVisibility(View.VISIBLE);
						tv_sum_number.setText(data);
					}
				}

				@Override
				public void onError(Response<String> response) {
					// Only the default handling runs on failure, so the badge keeps its previous
					// state.
					super.onError(response);
				}
			};
		}
		// The storage id from UserManager's getwId is appended to the query without encoding.
		String url = "https://api.grocery.example/api/m.api?_gp=cart&_mt=countCart&storageId=" + UserManager.getInstance().getwId();
		// Tagging the request with this activity lets OkGo cancel it by that tag.
		OkGo.<String>get(url)
				.tag(this)
				.execute(cartCallBack);
	}
}
