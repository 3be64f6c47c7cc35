package com.vellavel.fresh.event;

/**
 * 退出App 的事件
 */
public class ExitAppEvent {
}
