package stubserver;

import com.welvafen.airstation.bean.request.OrderListRequestBean;
import com.welvafen.airstation.bean.request.PayParamRequestBean;
import com.welvafen.airstation.bean.request.SubmitOrderBean;
import com.welvafen.airstation.bean.response.OrderListResponse;
import com.welvafen.airstation.bean.response.OrderdtEntity;
import com.welvafen.airstation.bean.response.PayParamData;
import com.welvafen.airstation.bean.response.PayParamResponse;
import com.welvafen.airstation.bean.response.SortModel;
import com.welvafen.airstation.bean.response.SubmitOrderData;
import com.welvafen.airstation.bean.response.SubmitOrderResponse;
import com.welvafen.airstation.network.ParamSigner;

import org.codehaus.jackson.JsonNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 服务订单：下单（未支付）、按手机号查订单、取微信/支付宝支付参数；支付本身从不完成
 */
class Orders {
    private static final String PAY_KEY = "YOUR_PAY_SIGN_KEY";

    private static class Order {
        SubmitOrderData data;
        OrderdtEntity row;
    }

    private final StubServer server;
    private final List<Order> orders = new ArrayList<Order>();
    private int nextId = 100001;

    Orders(StubServer server) {
        this.server = server;
    }

    /** appPay/submitOrder: an unpaid order; amount = count × the service's price. */
    synchronized SubmitOrderResponse submit(String body) {
        SubmitOrderBean req = StubServer.read(body, SubmitOrderBean.class);
        SubmitOrderResponse resp = new SubmitOrderResponse();
        if (req == null || StubServer.isEmpty(req.getServiceno()) || StubServer.isEmpty(req.getServicetype())
                || StubServer.isEmpty(req.getAbouttime()) || StubServer.isEmpty(req.getPromoter())
                || StubServer.isEmpty(req.getPhone()) || StubServer.isEmpty(req.getPackagenum())) {
            resp.setCode("1");
            resp.setMessage("订单信息不完整");
            return resp;
        }
        JsonNode service = server.config.get("services").get(req.getServicetype());
        SortModel station = server.station(req.getServiceno());
        int count = req.getPackagenum().matches("\\d{1,4}") ? Integer.parseInt(req.getPackagenum()) : 0;
        if (service == null || station == null || count <= 0) {
            resp.setCode("1");
            resp.setMessage(service == null ? "不支持的服务类型" : station == null ? "车站不存在" : "人数有误");
            return resp;
        }
        Date now = new Date();
        String name = service.get("name").getTextValue();
        String amount = String.valueOf(count * service.get("price").getIntValue());
        Order order = new Order();
        order.data = new SubmitOrderData();
        order.data.setOrderId(String.valueOf(nextId++));
        order.data.setTradeId(new SimpleDateFormat("yyyyMMddHHmmss").format(now) + order.data.getOrderId());
        order.data.setProductName(name);
        order.data.setProductDesc(station.getStationname() + " " + name + " " + count + "人");
        order.data.setOrderAmount(amount);
        order.data.setProductQuantity(String.valueOf(count));
        order.data.setMerchantId("YOUR_MERCHANT_ID");
        order.data.setExpireTime(time(new Date(now.getTime() + 30 * 60 * 1000L)));
        order.row = new OrderdtEntity();
        order.row.setOrderno(order.data.getOrderId());
        order.row.setTradeId(order.data.getTradeId());
        order.row.setPhone(req.getPhone());
        order.row.setPromoter(req.getPromoter());
        order.row.setPackagenum(String.valueOf(count));
        order.row.setTotal(amount);
        order.row.setStationname(station.getStationname());
        order.row.setAbouttime(req.getAbouttime());
        order.row.setCreatedate(time(now));
        order.row.setPaystate("0");
        order.row.setOrderstate("0");
        order.row.setOrderstatename("待支付");
        orders.add(0, order);
        resp.setCode("0");
        resp.setMessage("下单成功");
        resp.setData(order.data);
        return resp;
    }

    /** appPay/orderList: the phone's orders, newest first (orderstate -1 = all, limit -1 = no limit). */
    synchronized OrderListResponse list(String body) {
        OrderListRequestBean req = StubServer.read(body, OrderListRequestBean.class);
        OrderListResponse resp = new OrderListResponse();
        if (req == null || StubServer.isEmpty(req.getPhone())) {
            resp.setCode("1");
            return resp;
        }
        ArrayList<OrderdtEntity> rows = new ArrayList<OrderdtEntity>();
        for (Order order : orders) {
            if (order.row.getPhone().equals(req.getPhone())
                    && (req.getOrderstate() < 0 || String.valueOf(req.getOrderstate()).equals(order.row.getOrderstate()))
                    && (req.getLimit() <= 0 || rows.size() < req.getLimit())) {
                rows.add(order.row);
            }
        }
        resp.setCode(rows.isEmpty() ? "3" : "0");
        resp.setOrderList(rows.isEmpty() ? null : rows);
        return resp;
    }

    /** appPay/pay: signed WeChat or Alipay parameters for an unpaid order. */
    synchronized PayParamResponse pay(String body) {
        PayParamRequestBean req = StubServer.read(body, PayParamRequestBean.class);
        PayParamResponse resp = new PayParamResponse();
        Order order = null;
        for (Order o : orders) {
            if (req != null && o.data.getOrderId().equals(req.getOrderId()) && o.data.getTradeId().equals(req.getTradeId())) {
                order = o;
            }
        }
        if (order == null) {
            resp.setCode("1");
            resp.setMessage("订单不存在");
            return resp;
        }
        Map<String, String> params = new HashMap<String, String>();
        if ("aliPay".equals(req.getPayCode())) {
            params.put("partner", "YOUR_ALIPAY_PARTNER");
            params.put("seller_id", "YOUR_ALIPAY_SELLER");
            params.put("out_trade_no", order.data.getTradeId());
            params.put("subject", order.data.getProductName());
            params.put("body", order.data.getProductDesc());
            params.put("total_fee", order.data.getOrderAmount());
            params.put("notify_url", server.url() + "/appmanager/appPay/notify");
            params.put("service", "mobile.securitypay.pay");
            params.put("return_url", server.url() + "/page/paid.html");
            params.put("it_b_pay", "30m");
        } else if ("wxPay".equals(req.getPayCode())) {
            params.put("appid", "YOUR_WX_APP_ID");
            params.put("partnerid", "YOUR_WX_PARTNER_ID");
            params.put("prepayid", "wx" + order.data.getTradeId());
            params.put("packagestr", "Sign=WXPay");
            params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        } else {
            resp.setCode("1");
            resp.setMessage("不支持的支付方式");
            return resp;
        }
        PayParamData data = StubServer.MAPPER.convertValue(params, PayParamData.class);
        data.setSign(ParamSigner.sign(params, PAY_KEY));
        resp.setCode("0");
        resp.setMessage("成功");
        resp.setData(data);
        return resp;
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
