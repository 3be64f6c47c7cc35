/*
 * Keeps the signed-in user's profile in one in-memory instance, mirrored in the app-private
 * SharedPreferences file "UserInfo". init must run first, because it is the only place sp is
 * assigned. loadData then copies the stored values into the fields, each setter writes its key
 * with commit() before updating its field, and clear resets the fields and removes the keys.
 * Getters only read fields, so they show stored data only after loadData or the matching setter
 * has run.
 */
package com.vellavel.fresh.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;

/**
 * FileName: UserManager
 * Description: 用户信息管理类
 */
public class UserManager {
    /**
     * Used by every method that reads or writes storage; stays null until init is called.
     */
    private static SharedPreferences sp;
    /**
     * The single instance, created lazily by getInstance or init.
     */
    private static UserManager user;

    private boolean isLogin; // 是否登录
    private boolean isPopup; // 是否弹窗
    private String accessToken;// 请求的Key
    private String wId; //Unionid
    private String avatarUrl; // 头像
    private String nickName;  // 昵称
    private String phone; // 电话

    private int isChief; // 是否提货点
    private int orderNum; // 外卖订单
    private int id; // 用户ID

    /**
     * Creation happens under the class lock, so concurrent first calls still yield one instance.
     * This does not set sp, so init is still needed before any storage access.
     */
    public static UserManager getInstance() {
        synchronized (UserManager.class) {
            if (null == user) {
                synchronized (UserManager.class) {
                    if (null == user) {
                        user = new UserManager();
                    }
                }
            }
        }
        return user;

    }

    private UserManager() {

    }

    /**
     * Binds sp to the "UserInfo" preferences of the given context and makes sure the instance
     * exists. Calling it again rebinds sp but keeps the existing instance and its field values.
     */
    public static void init(Context context) {
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        if (null == user) {
            synchronized (UserManager.class) {
                if (null == user) {
                    user = new UserManager();
                }
            }
        }
    }

    /**
     * When a key is absent, isLogin defaults to false and isPopup to true. If the user is not
     * logged in, the method returns after those two, so the profile fields keep whatever they held
     * in memory (Java defaults on a fresh instance). avatarUrl defaults to the string "null"
     * rather than "", the same placeholder setAvatarUrl and clear use.
     */
    public void loadData() {
        isLogin = sp.getBoolean("isLogin", false);
        isPopup = sp.getBoolean("isPopup", true);
        if (!isLogin) return;
        accessToken = sp.getString("accessToken", "");
        wId = sp.getString("wId", "");
        avatarUrl = sp.getString("avatarUrl", "null");
        id = sp.getInt("id", 0);
        isChief = sp.getInt("isChief", 0);
        orderNum = sp.getInt("orderNum", 0);
        nickName = sp.getString("nickName", "");
        phone = sp.getString("phone","");
    }

    /**
     * Resets memory to the same defaults loadData uses, then removes the keys and commits
     * synchronously, so a later loadData reads isLogin false and isPopup true.
     */
    public void clear() {
        isLogin = false;
        isPopup = true;
        accessToken = "";
        wId = "";
        avatarUrl = "null";
        id = 0;
        isChief = 0;
        phone = "";
        nickName = "";
        orderNum = 0;
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("isLogin");
        editor.remove("isPopup");
        editor.remove("accessToken");
        editor.remove("wId");
        editor.remove("avatarUrl");
        editor.remove("id");
        editor.remove("isChief");
        editor.remove("orderNum");
        editor.remove("nickName");
        editor.remove("avatarUrl");
        editor.remove("phone");
        editor.commit();
    }

    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickname) {
        // Null or empty input (StringUtils.isEmpty covers both) is stored as "", so getNickname
        // does not return null after a set.
        if (StringUtils.isEmpty(nickname)) nickname = "";
        sp.edit().putString("nickName", nickname).commit();
        this.nickName = nickname;
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean("isLogin", login).commit();
        isLogin = login;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setPopup(boolean popup) {
        sp.edit().putBoolean("isPopup", popup).commit();
        isPopup = popup;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        if (StringUtils.isEmpty(accessToken)) accessToken = "";
        sp.edit().putString("accessToken", accessToken).commit();
        this.accessToken = accessToken;
    }

    public String getwId() {
        return wId;
    }

    public void setwId(String wId) {
        if (StringUtils.isEmpty(wId)) wId = "";
        sp.edit().putString("wId", wId).commit();
        this.wId = wId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        // Null or empty input is stored as the string "null", matching loadData's default and
        // clear.
        if (StringUtils.isEmpty(avatarUrl)) avatarUrl = "null";
        sp.edit().putString("avatarUrl", avatarUrl).commit();
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        if (StringUtils.isEmpty(phone)) phone = "";
        sp.edit().putString("phone", phone).commit();
        this.phone = phone;
    }

    public int getIsChief() {
        return isChief;
    }

    public void setIsChief(int isChief) {
        sp.edit().putInt("isChief", isChief).commit();
        this.isChief = isChief;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        sp.edit().putInt("orderNum", orderNum).commit();
        this.orderNum = orderNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        sp.edit().putInt("id", id).commit();
        this.id = id;
    }
}
