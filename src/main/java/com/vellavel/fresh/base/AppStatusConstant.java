/*
 * Shared integer codes for the app's run status and for the action MainActivity is asked to take,
 * plus the intent extra key that carries that action.
 */
package com.vellavel.fresh.base;

public class AppStatusConstant {
	/**
	 * 被踢
	 */
	static public final int STATUS_KICK_OUT = 1;
	/**
	 * 正常
	 */
	static public final int STATUS_NORMAL = 2;
	/**
	 * 强制销毁程序
	 */
	static public final int STATUS_FORCE_KILLED = -1;
	/**
	 * 重启APP动作 常量标识
	 */
	static public final int ACTION_RESTART_APP = 9;
	/**
	 * 跳转到主界面 常量标识
	 */
	static public final int ACTION_BACK_TO_HOME = 6;
	/**
	 * 被迫下线 常量标识
	 */
	static public final int ACTION_KICK_OUT = 10;
	/**
	 * 首页跳转动作标识
	 */
	static public final String KEY_HOME_ACTION = "key_home_action";
}
