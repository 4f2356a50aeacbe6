/*
 * Shows a QR image page titled 微信公众号. onCreate binds the views and then gives the image a
 * QRCodeLongPressListener. A tap on the title's left area records an event and closes the page.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.view.LongPressImageView;

public class QRCodeActivity extends BaseActivity {
  @Bind(R.id.tv_layout_title)
  TextView         tvLayoutTitle;
  /**
   * The context field is initialised to this activity when the instance is created.
   */
  Context          context = this;
  @Bind(R.id.layout_title_left)
  RelativeLayout   layoutTitleLeft;
  Vibrator vibrator;
  @Bind(R.id.qrcode)
  LongPressImageView qrcode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_code);
    ButterKnife.bind(this);
    tvLayoutTitle.setText("微信公众号");
    // This line must come after ButterKnife.bind, because qrcode stays null until the binder has
    // run.
    qrcode.setOnLongPressListener(new QRCodeLongPressListener(this));
  }

  @OnClick(R.id.layout_title_left)
  void click(View v) {
    switch (v.getId()) {
      case R.id.layout_title_left:
        EventStatistics.onEvent(this, "Menu4_term4_button");
        finish();
        break;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }
}
