/*
 * Shows and edits a user's profile. onCreate binds the views and loads the profile, fetching it at
 * once when a current user id is known, otherwise initialising the SDK first with userInfoHandler.
 * showPersonalInfo fills the text views, using placeholders for empty values, and each row opens
 * an edit or choice dialog that is handed that row's TextView. On exit, collectChanges compares
 * the text views with personalInfo and copies any differences into it. If something changed, a
 * confirm dialog routes through onClick to discard and finish, or to save via savePersonalInfo
 * with the commonParam built during the fetch.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.bean.InitResp;
import com.welvafen.airstation.bean.SSID;
import com.welvafen.airstation.bean.request.CommonParam;
import com.welvafen.airstation.bean.request.GetUserInfoReq;
import com.welvafen.airstation.bean.request.PersonalInfoReq;
import com.welvafen.airstation.bean.response.PersonalInfoResp;
import com.welvafen.airstation.db.SsidDao;
import com.welvafen.airstation.network.AppInfo;
import com.welvafen.airstation.network.AuthApi;
import com.welvafen.airstation.network.CryptoUtil;
import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.view.DialogChoce;
import com.welvafen.airstation.view.DialogEdit;

import java.util.List;

public class PersionalInfoActivity extends BaseActivity {
  DialogEdit editDialog;
  TextView   titleDialogView;
  /**
   * collectChanges both reads and mutates this object, so after an exit check it already holds the
   * edited values that savePersonalInfo sends.
   */
  PersonalInfoResp       personalInfo;     // 用户信息
  @Bind(R.id.rl_nickname)
  RelativeLayout         rlNickname;
  @Bind(R.id.myprofession)
  RelativeLayout         Myprofession;
  @Bind(R.id.tv_age)
  TextView               tvAge;
  @Bind(R.id.layout_title_left)
  RelativeLayout         layoutTitleLeft;
  @Bind(R.id.rl_age)
  RelativeLayout         rlAge;
  @Bind(R.id.tv_profession)
  TextView               tvProfession;
  @Bind(R.id.rl_phonenum)
  RelativeLayout         rlPhonenum;
  @Bind(R.id.tv_sexy)
  TextView               tvSexy;
  @Bind(R.id.tv_mysign)
  TextView               tvMysign;
  @Bind(R.id.rl_sexy)
  RelativeLayout         rlSexy;
  @Bind(R.id.tv_phonenum)
  TextView               tvPhonenum;
  @Bind(R.id.rl_mysign)
  RelativeLayout         rlMysign;
  @Bind(R.id.tv_layout_title)
  TextView               tvLayoutTitle;
  @Bind(R.id.tv_nickname)
  TextView               tvNickname;
  String                 userId;
  /**
   * Handed to AuthApi.initSdk only when AppContext has no current user id yet.
   */
  private Handler        userInfoHandler = new UserInfoInitHandler(this);
  Context                context;
  AppContext             appContext;
  /**
   * Built lazily once by initCommonParam and shared by the get request and the save request.
   */
  private CommonParam    commonParam;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_info);
    ButterKnife.bind(this);
    context = this;
    appContext = (AppContext) getApplication();
    tvLayoutTitle.setText("个人信息");

    loadPersonalInfo();
  }

  private void loadPersonalInfo() {
    // A non-empty user id lets the fetch start immediately; an empty one defers loading to the SDK
    // initialisation, which reports back through userInfoHandler.
    if (!TextUtils.isEmpty(appContext.getCurrentUserId())) {
      // 直接初始化
      fetchPersonalInfo(appContext.getCurrentUserId());
    } else {
      // 初始化后初始化
      AuthApi.initSdk(context, "", userInfoHandler, true);
    }
  }

  /**
   * 展示个人信息
   */
  void showPersonalInfo(PersonalInfoResp resp) {
    // A null response leaves every view as it was.
    if (resp != null) {
      tvNickname.setText(TextUtils.isEmpty(resp.getNickname()) ? "请填写" : resp.getNickname());
      // Gender code 1 shows 男, 2 shows 女, and any other value, including 0, shows the 请选择 prompt.
      // collectChanges maps these labels back to the same codes.
      if (resp.getGender() == 1) {
        tvSexy.setText("男");
      } else if (resp.getGender() == 2) {
        tvSexy.setText("女");
      } else {
        tvSexy.setText("请选择");
      }
      tvAge.setText(TextUtils.isEmpty(resp.getAge()) ? "请填写" : resp.getAge());
      // 解密手机号
      String mobile = resp.getMobile();
      if (!TextUtils.isEmpty(mobile)) {
        // The stored mobile is decrypted and then masked. The first three characters and
        // everything from index 7 on are kept, and indexes 3 to 6 become four asterisks, e.g.
        // 13800001111 becomes 138****1111. The masking only touches the local copy; personalInfo
        // keeps the stored form.
        String deMobile = CryptoUtil.decrypt(mobile);
        mobile =
            deMobile.substring(0, 3) + "****" + deMobile.substring(7, deMobile.length());
      }
      // An empty mobile shows as blank rather than as the 请填写 placeholder.
      tvPhonenum.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
      // 显示姓名
      tvMysign.setText(TextUtils.isEmpty(resp.getRealname()) ? "请填写" : resp.getRealname());
      // The 签名 row shows realname and the 职业 row shows address. collectChanges writes them back to
      // those same two fields, so the mapping must be changed in both places together.
      tvProfession.setText(TextUtils.isEmpty(resp.getAddress()) ? "请填写" : resp
          .getAddress());
    }
  }

  @OnClick({R.id.layout_title_left, R.id.rl_nickname, R.id.rl_sexy, R.id.rl_age,
      R.id.rl_mysign, R.id.myprofession})
  void click(View v) {
    // Each case records an event first. For edit rows, the title is set after showEditDialog,
    // because titleDialogView points at the dialog that call just created.
    switch (v.getId()) {
      case R.id.layout_title_left:
        EventStatistics.onEvent(this, "Menu4_term1_button");
        handleExit();
        break;
      // 设置昵称
      case R.id.rl_nickname:
        EventStatistics.onEvent(this, "Menu4_term1_2");
        showEditDialog(tvNickname);
        titleDialogView.setText("修改昵称");
        break;
      // 设置性别
      case R.id.rl_sexy:
        EventStatistics.onEvent(this, "Menu4_term1_3");
        // The current gender code is passed so the choice dialog can start from it; 0 is used when
        // no profile is loaded.
        showChoiceDialog(tvSexy, personalInfo != null ? personalInfo.getGender() : 0);
        break;
      // 设置年龄
      case R.id.rl_age:
        EventStatistics.onEvent(this, "Menu4_term1_4");
        showEditDialog(tvAge);
        titleDialogView.setText("修改年龄");
        // After the age dialog exists, its EditText gets a key listener that accepts only the
        // digits 0 to 9 and reports a numeric input type, so the keyboard offers numbers.
        EditText editText = (EditText) editDialog.findViewById(R.id.nickname_dialog_et);
        editText.setKeyListener(new DigitsKeyListener() {
          @Override
          public int getInputType() {
            return InputType.TYPE_CLASS_NUMBER;
          }

          @Override
          protected char[] getAcceptedChars() {
            char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
            return numberChars;
          }
        });
        break;
      // 设置签名
      case R.id.rl_mysign:
        EventStatistics.onEvent(this, "Menu4_term1_6");
        showEditDialog(tvMysign);
        titleDialogView.setText("修改签名");
        break;
      // 设置职业信息
      case R.id.myprofession:
        EventStatistics.onEvent(this, "Menu4_term1_7");
        showEditDialog(tvProfession);
        titleDialogView.setText("修改职业");
        break;
    }
  }

  void fetchPersonalInfo(String userId) {
    // initCommonParam fills commonParam only on its first call, so later calls keep the user id
    // from the first fetch.
    initCommonParam(userId);
    GetUserInfoReq reqData = new GetUserInfoReq(commonParam);
    // The request is serialised to JSON and posted, and PersonalInfoResponseHandler receives the
    // reply.
    String reqStr = config.toJson(reqData);
    try {
      HttpHelper.request(context, "http://api.service.example/client/personalinfo.html?act=get", reqStr,
          new PersonalInfoResponseHandler(this), true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化请求公共参数
   */
  private void initCommonParam(String userId) {
    // userId must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
    if (commonParam == null) {
      commonParam = new CommonParam();
      commonParam.setUserid(Integer.parseInt(userId));
      // Each system-service lookup is null-checked; a missing service or missing connection info
      // just leaves those fields unset.
      WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE); // 获取wifi连接对象
      if (wifi != null) {
        WifiInfo wifiInfo = wifi.getConnectionInfo();
        if (wifiInfo != null) {
          commonParam.setMac(wifiInfo.getMacAddress());
          commonParam.setApmac(wifiInfo.getBSSID());
        }
      }
      TelephonyManager tm =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm != null) {
        commonParam.setImei(tm.getDeviceId());
        commonParam.setImsi(tm.getSubscriberId());
      }
      commonParam.setPhonemodel(Build.MODEL);
      commonParam.setBrand(Build.MANUFACTURER);
      commonParam.setAppver(AppInfo.getVersionName(context));
      // Every request sends station number "0" and os 1, whatever the device.
      commonParam.setStationno("0");
      commonParam.setOs(1);
    }
  }

  /**
   * 保存个人信息
   */
  private void savePersonalInfo(PersonalInfoResp resp) {
    // commonParam is attached after the copy, so it must already have been built by an earlier
    // fetch.
    PersonalInfoReq reqData = buildSaveRequest(resp);
    reqData.setCommonparam(commonParam);
    String reqStr = config.toJson(reqData);
    try {
      HttpHelper.request(context, "http://api.service.example/client/personalinfo.html?act=save", reqStr,
          new SaveSuccessHandler(this), true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies eight fields one by one and returns null for a null response. The mobile is sent in its
   * stored form, not the decrypted text shown on screen.
   */
  private PersonalInfoReq buildSaveRequest(PersonalInfoResp resp) {
    PersonalInfoReq req = null;
    if (resp != null) {
      req = new PersonalInfoReq();
      req.setHeadimg(resp.getHeadimg());
      req.setNickname(resp.getNickname());
      req.setGender(resp.getGender());
      req.setMobile(resp.getMobile());
      req.setAddress(resp.getAddress());
      req.setRealname(resp.getRealname());
      req.setCardno(resp.getCardno());
      req.setAge(resp.getAge());
    }
    return req;
  }

  /**
   * 显示修改个人信息Dialog
   */
  private void showEditDialog(TextView targetTv) {
    // Each call drops the previous dialog reference and builds a fresh DialogEdit for the given
    // row.
    if (editDialog != null) {
      editDialog = null;
    }
    editDialog = new DialogEdit(context, targetTv);
    // titleDialogView is re-pointed at the new dialog's title, which is why callers set the title
    // only after this method returns.
    titleDialogView = (TextView) editDialog.findViewById(R.id.tv_dialog_title);
    editDialog.show();
  }

  private void showChoiceDialog(TextView targetTv, int sex) {
    // This local variable shadows the editDialog field, so showing the choice dialog never
    // replaces the edit dialog reference.
    DialogChoce editDialog = new DialogChoce(context, sex, targetTv);
    editDialog.show();
  }

  // 收集各项参数变化
  private boolean collectChanges() {
    boolean changed = false;
    if (personalInfo != null) {
      String msg = personalInfo.getMsg();
      // When the response message says 无此用户信息, nothing counts as changed and the exit path simply
      // finishes.
      if (msg.contains("无此用户信息")) {
        return changed;
      }
      // The 请填写 placeholder means the row was never filled, so it is never copied. Only real,
      // differing text counts as a change, e.g. a stored nickname Tom with the view showing Tim
      // sets Tim and marks a change.
      if (!tvNickname.getText().equals("请填写")) {
        if (!tvNickname.getText().equals(personalInfo.getNickname())) {
          personalInfo.setNickname(tvNickname.getText().toString());
          changed = true;
          LogUtil.log("昵称改变");
        }
      }
      // Labels map back to codes: 男 gives 1, 女 gives 2, anything else gives 0. Unlike the text
      // rows, gender is always compared, e.g. a stored 2 with the view showing 男 sets 1 and marks
      // a change.
      int sex = 0;
      if (tvSexy.getText().equals("男")) {
        sex = 1;
      } else if (tvSexy.getText().equals("女")) {
        sex = 2;
      }
      if (personalInfo.getGender() != sex) {
        personalInfo.setGender(sex);
        changed = true;
        LogUtil.log("性别改变");
      }
      if (!tvAge.getText().equals("请填写")) {
        if (!tvAge.getText().equals(personalInfo.getAge())) {
          personalInfo.setAge(tvAge.getText().toString());
          changed = true;
          LogUtil.log("年龄改变");
        }
      }
      if (!tvMysign.getText().equals("请填写")) {
        if (!tvMysign.getText().equals(personalInfo.getRealname())) {
          personalInfo.setRealname(tvMysign.getText().toString());
          changed = true;
          LogUtil.log("签名改变");
        }
      }
      if (!tvProfession.getText().equals("请填写")) {
        if (!tvProfession.getText().equals(personalInfo.getAddress())) {
          personalInfo.setAddress(tvProfession.getText().toString());
          changed = true;
          LogUtil.log("职业改变");
        }
      }
    }
    // Returns true if at least one field was copied into personalInfo.
    return changed;
  }

  @Override
  public void onBackPressed() {
    handleExit();
  }

  private void handleExit() {
    // The user's answer to the confirm dialog arrives later in onClick, not here.
    if (collectChanges()) {
      showConfirmDialog("提示", "保存后退出？");
    } else {
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    // BaseActivity's handling runs first. Cancel discards the edits and finishes. Confirm sends
    // the save and does not finish here, so the activity stays open while the request is sent.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_dialog_cancel:
        dismissConfirmDialog();
        finish();
        break;
      case R.id.btn_dialog_confirm:
        dismissConfirmDialog();
        // personalInfo already carries the edits that collectChanges copied in during handleExit.
        savePersonalInfo(personalInfo);
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  /**
   * 保存SSID列表
   */
  void saveSsidList(InitResp resp) {
    // Writes the SSID list through SsidDao only when both the response and its list are non-null;
    // otherwise nothing is stored.
    if (resp != null) {
      if (resp.getSsidlist() != null) {
        List<SSID> ssidList = resp.getSsidlist();
        new SsidDao(context).saveSsids(ssidList);
      }
    }
  }
}
