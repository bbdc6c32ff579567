/*
 * Empty subclass; WeChat Pay callbacks are handled by AbsWXPayCallbackActivity.
 */
package com.quavifen.talent.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
