/*
 * Common base for the app's fragments, offering the same helpers as the activity base: server
 * reply checks by errno, RecyclerView layout setup, Intent shortcuts and a loading dialog. context
 * is set only in onCreateView, so the loading helpers are skipped until the view has been created.
 * Pending OkGo requests tagged with the fragment are cancelled in onDestroy.
 */
package com.vellavel.fresh.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.view.LoadingHelper;
import com.lzy.okgo.OkGo;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.util.List;

public class BaseFragment extends Fragment {
    /**
     * Assigned in onCreateView from getContext and not cleared anywhere in this class.
     */
    protected Context context;
    protected String tag = getClass().getSimpleName();
    protected View rootView;
    /**
     * A static field separate from BaseActivity's sp, though it opens the same UserInfo
     * preferences file. The first fragment to create a view opens it.
     */
    protected static SharedPreferences sp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        if (sp == null) sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // Returns the default Fragment view, so a subclass that shows a layout builds its own view
        // in an override.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 解析处理返回结果
     * 统一处理 errno 非成功的情况
     *
     * @return 返回 true 代表数据单一结果无解析和提示,返回false 代表有数据可解析
     */
    public boolean onResult(JSONObject result) {
        return onResult(result, true, null);
    }

    public boolean onResult(JSONObject result, boolean showToast) {
        return onResult(result, showToast, null);
    }

    /**
     * Follows the same rules as BaseActivity.onResult. successErrno, when given, is the code accepted
     * as success instead of 200.
     */
    public boolean onResult(JSONObject result, boolean showToast, Integer successErrno) {
        if (result == null) {
            if (showToast) {
                ToastUtils.show(R.string.err_data);
            }
            return true;
        }
        // Unlike the activity version, the token check is not logged here, and the message is
        // logged only in the generic-error branches when showToast is true.
        Integer errno = result.getInteger("errno");
        if (successErrno == null) {
            if (errno != null && errno == 200) {
                return false;
            }
        } else {
            if (errno != null && errno.equals(successErrno)) {
                return false;
            }
        }

        // With showToast false the reply still returns true, but nothing is shown or logged. errno
        // 100, or any message containing Exception, is replaced by the generic server error text.
        String msg = StringUtil.ifNUll(result.getString("errmsg"), "服务器异常:消息为空");
        if (showToast) {
            if (errno != null && errno == 100) {
                LogUtil.e(tag, "服务器异常=" + msg);
                ToastUtils.show("服务器异常");
            } else {
                if (msg.contains("Exception")) {
                    LogUtil.e(tag, "服务器异常=" + msg);
                    ToastUtils.show("服务器异常");
                } else {
                    ToastUtils.show(msg);
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 默认Vertical设置列表样式
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initRecyclerViewWithGrid(RecyclerView recyclerView, int column) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, column));
    }

    /**
     * 设置列表样式
     */
    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 判断List是否为空
     */
    public boolean isListEmpty(List list) {
        // A null list and an empty list are both reported with the tip_nothing toast and return
        // true, so callers can stop early.
        if (list == null || list.size() == 0) {
            ToastUtils.show(R.string.tip_nothing);
            return true;
        }
        return false;
    }

    /**
     * 跳转 Activity 方法
     */
    public void startActivity(Class<?> cls, Bundle b, Uri uri) {
        // Built from the stored context, which exists only after onCreateView;
        // Fragment.startActivity then launches it through the host activity.
        Intent intent = new Intent(context, cls);
        if (b != null) intent.putExtras(b);
        if (uri != null) intent.setData(uri);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        this.startActivity(cls, null, null);
    }

    public void startActivity(Class<?> cls, Bundle b) {
        this.startActivity(cls, b, null);
    }

    public void startActivity(Class<?> cls, Uri uri) {
        this.startActivity(cls, null, uri);
    }

    public void startActivity(String action) {
        startActivity(action, null, null);
    }

    public void startActivity(String action, Bundle b) {
        startActivity(action, b, null);
    }

    public void startActivity(String action, Uri uri) {
        startActivity(action, null, uri);
    }

    public void startActivity(String action, Bundle b, Uri uri) {
        // Implicit intent, resolved by the system from the action string.
        Intent intent = new Intent(action);
        if (b != null) intent.putExtras(b);
        if (uri != null) intent.setData(uri);
        startActivity(intent);
    }

    //关闭fragment上的网络请求
    @Override
    public void onDestroy() {
        //对所有的访问服务器的数据取消请求，在Fragment销毁的时候。
        OkGo.getInstance().cancelTag(this);
        // Requests are cancelled with this fragment as the tag, so only calls tagged with the
        // fragment itself are affected.
        super.onDestroy();
    }

    //    显示loading 和dismiss loading
    public void showLoadingDialog() {
        // Skipped until onCreateView has stored a context. The message is a single space, unlike
        // the activity's loading text.
        if (context == null) {
            return;
        }
        LoadingHelper.getInstance(context).setMessage(" ").show();

    }

    public void dissmissLoadingDialog() {
        // Skipped when no context has been stored yet, matching showLoadingDialog.
        if (context == null) {
            return;
        }
        LoadingHelper.getInstance(context).dimiss();
    }
}
