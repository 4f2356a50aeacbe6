/*
 * Assembles a payment order string of name="value" pairs joined by & in a fixed order, and
 * supplies the matching sign_type fragment.
 */
package com.welvafen.airstation.network;

public class PayParams {

	public static String buildPayInfo(String it_b_pay, String return_url,
			String service, String notify_url, String partner,
			String seller_id, String out_trade_no, String subject, String body,
			String total_fee) {
		// Values are inserted without escaping, so a value containing a double quote or & alters
		// the string's structure, and a null argument appears as the text null.
		String signInfo = "";
		// 合作商户ID
		signInfo = "partner=" + "\"" + partner + "\"";
		// 卖家账号
		signInfo += "&seller_id=" + "\"" + seller_id + "\"";
		// 商户网站唯一订单号
		signInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";
		// 商品名称
		signInfo += "&subject=" + "\"" + subject + "\"";
		// 商品详情
		signInfo += "&body=" + "\"" + body + "\"";
		// 商品金额
		signInfo += "&total_fee=" + "\"" + total_fee + "\"";
		// 服务器异步通知页面路径
		signInfo += "&notify_url=" + "\"" + notify_url + "\"";
		// 签约接口名称
		signInfo += "&service=" + "\"" + service + "\"";
		// 支付类型 固定值"1"
		signInfo += "&payment_type=\"1\"";
		// 参数编码 固定值"utf-8"
		signInfo += "&_input_charset=\"utf-8\"";
		// 未付款交易的超时时间
		signInfo += "&it_b_pay=" + "\"" + it_b_pay + "\"";
		// 支付完成后虚拟完成页面跳转地址
		signInfo += "&return_url=" + "\"" + return_url + "\"";
		return signInfo;
	}

	public static String getSignType() {
		// Returned separately from buildPayInfo, whose output does not include sign_type.
		String getSignType = "sign_type=\"RSA\"";
		return getSignType;
	}

}
