/*
 * Screen with a single tappable layout; tapping it opens ConnActivity with a "from" extra of
 * "fromnoconn" and finishes this screen, so going back does not return here.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;

public class NoConnActivity extends BaseActivity {

    @Bind(R.id.layout_noconn)
    RelativeLayout layoutNoconn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noconn);
        // Must come after setContentView, because binding looks the views up in the layout
        // inflated there.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_noconn)
    void click(){
        Intent it=new Intent(this,ConnActivity.class);
        it.putExtra("from","fromnoconn");
        startActivity(it);
        finish();
    }

}
