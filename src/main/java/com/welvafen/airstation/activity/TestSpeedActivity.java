/*
 * A click resets the gauge and starts SpeedTestThread. On that thread, measureSpeed downloads a
 * file and keeps the volatile speed up to date. Progress messages ask for gauge redraws during the
 * download, and when it ends a final redraw and a done message follow.
 */
package com.welvafen.airstation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.network.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络测速: downloads the test file while the gauge needle follows the speed, then shows the speed
 * with advice; the button then reads 重新测速.
 */
public class TestSpeedActivity extends BaseActivity {

	TextView adviceText;
	Button testButton;
	/** Download speed in KB/s, written by the download thread. */
	volatile float speed;

	private TextView speedText;
	private ImageView gaugeNeedle;
	private Handler progressHandler = new SpeedProgressHandler(this);
	private Handler doneHandler = new SpeedDoneHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_speed);
		((TextView) findViewById(R.id.tv_layout_title)).setText("网络测速");
		findViewById(R.id.layout_title_left).setOnClickListener(this);
		speedText = (TextView) findViewById(R.id.tv_speed_value);
		gaugeNeedle = (ImageView) findViewById(R.id.iv_speed_needle);
		adviceText = (TextView) findViewById(R.id.tv_speed_advice);
		testButton = (Button) findViewById(R.id.btn_speed_test);
		testButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_title_left:
			finish();
			break;
		case R.id.btn_speed_test:
			// Disabled for the run so the button cannot start a second thread alongside this one.
			testButton.setEnabled(false);
			testButton.setText("测速中...");
			adviceText.setVisibility(View.GONE);
			speed = 0;
			refreshGauge();
			new SpeedTestThread(this).start();
			break;
		}
	}

	/**
	 * Runs on the test thread: downloads the file, keeping speed current and asking for a gauge
	 * redraw, then reports the end. A failed download counts as speed 0.
	 */
	float measureSpeed(String url) {
		// The latch holds this thread until the body has been read through or the request fails.
		final CountDownLatch finished = new CountDownLatch(1);
		final long start = System.currentTimeMillis();
		OkHttpUtils.get().url(url).build().execute(new Callback<Long>() {
			@Override
			public Long parseNetworkResponse(Response response, int id) throws Exception {
				long total = 0;
				byte[] buffer = new byte[8192];
				InputStream in = response.body().byteStream();
				int read;
				while ((read = in.read(buffer)) != -1) {
					total += read;
					// KB/s from bytes and elapsed ms: 512000 bytes after 2000 ms give 512000 ×
					// 1000 / 1024 / 2000 = 250. Math.max avoids dividing by zero in the first
					// millisecond.
					speed = total * 1000f / 1024 / Math.max(1, System.currentTimeMillis() - start);
					// Dropping the pending redraw first keeps at most one queued, however fast the
					// chunks arrive.
					progressHandler.removeMessages(1);
					progressHandler.sendEmptyMessage(1);
				}
				finished.countDown();
				return total;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				LogUtil.log("测速失败：" + e);
				speed = 0;
				finished.countDown();
			}

			// Empty because all the work happens in parseNetworkResponse.
			@Override
			public void onResponse(Long total, int id) {
			}
		});
		try {
			finished.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// A final redraw with the end speed, then the done message.
		progressHandler.sendEmptyMessage(1);
		doneHandler.sendEmptyMessage(1);
		return speed;
	}

	/**
	 * Turns the needle over 240 degrees for 0 to 2048 KB/s and shows the speed and its advice.
	 */
	void refreshGauge() {
		// The angle runs from −120 at 0 KB/s through 0 at 1024 to +120 at 2048 and above; 512 KB/s
		// gives 0.25 × 240 − 120 = −60.
		gaugeNeedle.setRotation(Math.min(speed / 2048, 1) * 240 - 120);
		speedText.setText(String.format("%.1f KB/s", speed));
		// Thresholds in KB/s: 0 or less means failed, under 50 slow, under 200 fair, under 1024
		// good, anything else fast.
		if (speed <= 0) {
			adviceText.setText("测速失败，请检查网络连接");
		} else if (speed < 50) {
			adviceText.setText("网速较慢，建议浏览文字信息");
		} else if (speed < 200) {
			adviceText.setText("网速一般，适合浏览网页、聊天");
		} else if (speed < 1024) {
			adviceText.setText("网速良好，适合听音乐、看标清视频");
		} else {
			adviceText.setText("网速很快，适合看高清视频、下载应用");
		}
	}

}
