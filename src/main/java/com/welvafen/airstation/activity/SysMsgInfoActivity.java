/*
 * Fills title and date straight from the intent extras. It then scans the content with
 * Patterns.WEB_URL and wraps each match in a UrlClickSpan given this activity and the matched
 * text.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;

import java.util.regex.Matcher;

/**
 * 消息详情: one message's title, date and content from the extras "title", "senddate" and
 * "content"; web addresses in the content become UrlClickSpan links.
 */
public class SysMsgInfoActivity extends BaseActivity {

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sys_msg_info);
		context = this;
		((TextView) findViewById(R.id.tv_layout_title)).setText("消息详情");
		findViewById(R.id.layout_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_sysmsg_info_title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.tv_sysmsg_info_date)).setText(getIntent().getStringExtra("senddate"));
		String content = getIntent().getStringExtra("content");
		// A missing content extra becomes an empty string, so the matcher always has text to scan.
		SpannableString text = new SpannableString(content == null ? "" : content);
		Matcher matcher = Patterns.WEB_URL.matcher(text);
		while (matcher.find()) {
			// The span covers exactly the matched characters, from start inclusive to end
			// exclusive.
			text.setSpan(new UrlClickSpan(this, matcher.group()), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		TextView contentView = (TextView) findViewById(R.id.tv_sysmsg_info_content);
		contentView.setText(text);
		// Without LinkMovementMethod the TextView would not pass taps on to the spans.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layout_title_left) {
			finish();
		}
	}

}
