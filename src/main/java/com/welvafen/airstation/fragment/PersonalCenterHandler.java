/*
 * Reacts to messages about the user's profile and login on behalf of PersonalCenterFragment,
 * reading and writing the fragment's fields directly. A message with what 91 carries an InitResp.
 * The SSID list is saved from it, and on success the stored encrypted mobile number is updated and
 * shown masked. Messages 202020 and 212121 rebuild the label from the stored number and open the
 * page chosen by pendingAction. Message 232323 only shows a failure toast. A pendingAction of 1
 * leads to the personal-info page and 2 to the order page.
 */
package com.welvafen.airstation.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvafen.airstation.activity.MyOrderActivity;
import com.welvafen.airstation.activity.PersionalInfoActivity;
import com.welvafen.airstation.bean.InitResp;
import com.welvafen.airstation.network.CryptoUtil;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.network.PrefsHelper;
import com.welvafen.airstation.view.MyToast;

class PersonalCenterHandler extends Handler {
    final PersonalCenterFragment fragment;

    PersonalCenterHandler(PersonalCenterFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        String encryptedMobile;
        switch (msg.what) {
            case 91:
                InitResp bean = (InitResp) msg.obj;
                // saveSsidList runs before the status is checked, so the SSID list is saved even
                // when status is non-zero.
                fragment.saveSsidList(bean);
                int status = bean.getStatus();
                if (status == 0) { // 状态码：0：成功；
                    if (!TextUtils.isEmpty(bean.getMobile())) {
                        encryptedMobile = bean.getMobile();
                        String decryptMobile = CryptoUtil.decrypt(encryptedMobile);
                        // Keeps the first three characters and everything from index 7 on, so a
                        // decrypted 13812345678 becomes 138****5678. The decrypted value must be
                        // at least 7 characters long or substring throws.
                        String mobile = decryptMobile.substring(0, 3) + "****"
                                + decryptMobile.substring(7, decryptMobile.length());
                        fragment.persionalLogin.setText(mobile);
                        // The user id is taken from the same response, and only when a mobile
                        // number is present.
                        fragment.app.setUserId(bean.getUserid());
                        // 将加密的手机号写入偏好
                        PrefsHelper.putValue(fragment.context, "usermobile",
                                bean.getMobile());
                        // 判断pendingAction是否在等待个人信息登录
                        if (fragment.pendingAction == 1) {
                            Intent persion = new Intent(fragment.context, PersionalInfoActivity.class);
                            fragment.startActivity(persion);
                        } else if (fragment.pendingAction == 2) {
                            Intent order = new Intent(fragment.context, MyOrderActivity.class);
                            fragment.startActivity(order);
                        }
                    } else if (TextUtils.isEmpty(bean.getMobile())) {
                        // 判断手机号是否为空，如果为空则删除存储偏好中的加密后手机号
                        PrefsHelper.putValue(fragment.context, "usermobile", "");
                        // With no mobile number, a waiting action of 1 or 2 brings up the login
                        // dialog instead of opening its page. Any other value does nothing more.
                        if (fragment.pendingAction == 1
                                || fragment.pendingAction == 2) {
                            fragment.showLoginDialog();
                        }
                    }
                } else {
                    MyToast.showToast(fragment.context, "获取用户信息失败，请稍后重试", Toast.LENGTH_SHORT);
                }
                break;
            case 202020:
            case 212121:
                // The dialog is dismissed and the field cleared so the fragment holds no reference
                // to a dismissed dialog.
                if (fragment.loginDialog != null) {
                    fragment.loginDialog.dismiss();
                    fragment.loginDialog = null;
                }
                // msg.obj is not used here. The label is rebuilt from the encrypted number stored
                // under usermobile, which the 91 branch writes.
                encryptedMobile = (String) PrefsHelper.getValue(fragment.context,
                        "usermobile", "");
                LogUtil.log("手机号：" + encryptedMobile);
                if (!TextUtils.isEmpty(encryptedMobile)) {
                    String decryptMobile = CryptoUtil.decrypt(encryptedMobile);
                    // Same masking as in the 91 branch: first three characters, four asterisks,
                    // then the rest from index 7.
                    String mobile = decryptMobile.substring(0, 3) + "****"
                            + decryptMobile.substring(7, decryptMobile.length());
                    fragment.persionalLogin.setText(mobile);
                } else {
                    // 缓存中没有，则表明获取信息失败，显示默认标识
                    fragment.persionalLogin.setText("欢迎使用站点通");
                }
                if (fragment.loginDialog != null) {
                    fragment.loginDialog.dismiss();
                }
                MyToast.showToast(fragment.context, "登陆成功", Toast.LENGTH_SHORT);
                // Any pendingAction other than 2 opens PersionalInfoActivity, so this branch
                // always opens one of the two pages.
                Intent persion = new Intent(fragment.context,
                        fragment.pendingAction == 2 ? MyOrderActivity.class : PersionalInfoActivity.class);
                fragment.startActivity(persion);
                break;
            case 232323:
                MyToast.showToast(fragment.context, "登陆失败，请重试", Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }
}
