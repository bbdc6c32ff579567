/* Plain stand-in for DCloud's WeChat pay callback activity (shipped only in DCloud's SDK). */
package io.dcloud.feature.payment.weixin;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
