/*
 * Holds verification codes, users and device bindings in memory for the stub server, every public
 * call taking the object's lock. sendCode decrypts the mobile, stores a fresh six-digit code for
 * it and only prints it, which lastCode lets a test read back. checkCode needs that same code,
 * creates the user on first login with ids counting up from 10001, issues a new token and binds
 * the user to the key "mac/imei"; the code is not removed, so it works again until replaced. init
 * builds its key from usermac and imei, so it finds the user only when those equal the mac and
 * imei checkCode got. auth and the profile calls find users by id, and auth also needs the latest
 * token.
 */
package stubserver;

import com.welvafen.airstation.bean.AuthInfo;
import com.welvafen.airstation.bean.AuthInfoReq;
import com.welvafen.airstation.bean.AuthInfoResp;
import com.welvafen.airstation.bean.CommParam;
import com.welvafen.airstation.bean.InitReq;
import com.welvafen.airstation.bean.InitResp;
import com.welvafen.airstation.bean.SSID;
import com.welvafen.airstation.bean.request.CommonParam;
import com.welvafen.airstation.bean.request.GetUserInfoReq;
import com.welvafen.airstation.bean.request.PersonalInfoReq;
import com.welvafen.airstation.bean.request.RandCodeReq;
import com.welvafen.airstation.bean.request.SetRandCodeReq;
import com.welvafen.airstation.bean.response.PersonalInfoResp;
import com.welvafen.airstation.bean.response.RespState;
import com.welvafen.airstation.network.CryptoUtil;
import com.welvafen.airstation.network.PhoneNumberChecker;

import org.codehaus.jackson.type.TypeReference;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 验证码登录、认证SDK初始化与开网、个人信息：手机号凭验证码登录后成为该设备（mac/imei）的用户
 */
class Accounts {
    private static class User {
        String mobile;
        String userid;
        String token;
        PersonalInfoResp profile = new PersonalInfoResp();
    }

    private final SecureRandom random = new SecureRandom();
    private final List<SSID> ssids;
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, User> byMobile = new HashMap<String, User>();
    private final Map<String, User> byId = new HashMap<String, User>();
    private final Map<String, User> byDevice = new HashMap<String, User>();
    private int nextId = 10001;

    Accounts(StubServer server) throws IOException {
        ssids = StubServer.MAPPER.readValue(server.config.get("ssidlist"), new TypeReference<List<SSID>>() { });
    }

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** randcode.html?act=get: a fresh code to a well-formed mobile, "sent" as a log line. */
    synchronized RespState sendCode(String body) {
        RandCodeReq req = StubServer.read(body, RandCodeReq.class);
        String mobile = req == null ? null : decrypt(req.getMobile());
        if (!PhoneNumberChecker.isValid(mobile)) {
            return state(1, "手机号格式有误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[SMS to " + mobile + "] 验证码 " + code);
        return state(0, "验证码已发送");
    }

    /** randcode.html?act=save: the last code sent makes the mobile the user of the sending device. */
    synchronized RespState checkCode(String body) {
        SetRandCodeReq req = StubServer.read(body, SetRandCodeReq.class);
        String mobile = req == null ? null : decrypt(req.getMobile());
        if (!PhoneNumberChecker.isValid(mobile)) {
            return state(1, "手机号格式有误");
        }
        String code = codes.get(mobile);
        if (code == null || !code.equals(req.getRndcode())) {
            return state(2, "验证码错误，请重新输入");
        }
        User user = byMobile.get(mobile);
        if (user == null) {
            user = new User();
            user.mobile = mobile;
            user.userid = String.valueOf(nextId++);
            user.profile.setMobile(CryptoUtil.encrypt(mobile));
            byMobile.put(mobile, user);
            byId.put(user.userid, user);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        CommonParam param = req.getCommonparam();
        byDevice.put(param == null ? device(null, null) : device(param.getMac(), param.getImei()), user);
        return state(0, "认证成功");
    }

    /** sdk/init.html: the device's user (DES-hex mobile, id, token) or an empty mobile, with the portal SSIDs. */
    synchronized InitResp init(String body) {
        InitReq req = StubServer.read(body, InitReq.class);
        InitResp resp = new InitResp();
        if (req == null || req.getCommonparam() == null) {
            resp.setStatus(1);
            resp.setMsg("参数错误");
            return resp;
        }
        CommParam param = req.getCommonparam();
        User user = byDevice.get(device(param.getUsermac(), param.getImei()));
        resp.setStatus(0);
        resp.setMsg("成功");
        resp.setSsidlist(ssids);
        resp.setMobile(user == null ? "" : CryptoUtil.encrypt(user.mobile));
        if (user != null) {
            resp.setUserid(user.userid);
            resp.setToken(user.token);
        }
        return resp;
    }

    /** sdk/wifiauth.html: opens the network when user id and token belong together. */
    synchronized AuthInfoResp auth(String body) {
        AuthInfoReq req = StubServer.read(body, AuthInfoReq.class);
        AuthInfo info = req == null ? null : req.getAuthinfo();
        User user = info == null ? null : byId.get(info.getUserid());
        AuthInfoResp resp = new AuthInfoResp();
        if (user != null && user.token.equals(info.getToken())) {
            resp.setStatus(0);
            resp.setMsg("网络已开通");
        } else {
            resp.setStatus(1);
            resp.setMsg("认证失败，请重新登录");
        }
        return resp;
    }

    /** personalinfo.html?act=get: the profile of the user id in the common parameters. */
    synchronized PersonalInfoResp getProfile(String body) {
        GetUserInfoReq req = StubServer.read(body, GetUserInfoReq.class);
        User user = req == null ? null : user(req.getCommonparam());
        PersonalInfoResp resp = new PersonalInfoResp();
        if (user == null) {
            resp.setMsg("无此用户信息");
            return resp;
        }
        resp = StubServer.MAPPER.convertValue(user.profile, PersonalInfoResp.class);
        resp.setMsg("获取用户信息成功");
        return resp;
    }

    /** personalinfo.html?act=save: stores the sent fields (the mobile stays the login's). */
    synchronized RespState saveProfile(String body) {
        PersonalInfoReq req = StubServer.read(body, PersonalInfoReq.class);
        User user = req == null ? null : user(req.getCommonparam());
        if (user == null) {
            return state(1, "无此用户信息");
        }
        PersonalInfoResp profile = user.profile;
        profile.setNickname(req.getNickname());
        profile.setGender(req.getGender());
        profile.setAge(req.getAge());
        profile.setRealname(req.getRealname());
        profile.setAddress(req.getAddress());
        profile.setHeadimg(req.getHeadimg());
        profile.setCardno(req.getCardno());
        return state(0, "保存成功");
    }

    private User user(CommonParam param) {
        return param == null ? null : byId.get(String.valueOf(param.getUserid()));
    }

    private static String device(String mac, String imei) {
        return (mac == null ? "" : mac) + "/" + (imei == null ? "" : imei);
    }

    private static String decrypt(String hex) {
        try {
            return StubServer.isEmpty(hex) ? null : CryptoUtil.decrypt(hex);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static RespState state(int state, String msg) {
        RespState resp = new RespState();
        resp.setState(state);
        resp.setMsg(msg);
        return resp;
    }
}
