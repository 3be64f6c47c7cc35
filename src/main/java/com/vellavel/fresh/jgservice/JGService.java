package com.vellavel.fresh.jgservice;

import cn.jpush.android.service.JCommonService;

/**
 * FileName: JGService
 * Description: JPush 公共服务
 */
public class JGService extends JCommonService {
}
