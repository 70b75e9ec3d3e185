package com.app.core.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义JPush推送服务
 */
public class PushService extends JCommonService {
}
