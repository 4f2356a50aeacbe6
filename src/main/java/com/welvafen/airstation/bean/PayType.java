package com.welvafen.airstation.bean;

/**
 * 订单可用的支付方式
 */
public class PayType {
}
