/*
 * Lets the user pick a station from a sorted, searchable list and returns the choice to the caller
 * as an activity result. onCreate binds views, then initData reads the cached station list and
 * current station code from the application object, then initViews builds the list header and
 * wires listener classes that receive this activity. If no list was cached, loadStations requests
 * it over HTTP; otherwise the cached list is sorted and shown. finishWithResult returns mkCode and
 * stationName, and first stores the pick in one of three rotating preference slots that
 * setupShortcuts later shows as shortcut buttons.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.R;
import com.welvafen.airstation.adapter.StationAdapter;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.bean.response.SortModel;
import com.welvafen.airstation.network.PinyinUtils;
import com.welvafen.airstation.network.PrefsHelper;
import com.welvafen.airstation.network.ShortcodeComparator;
import com.welvafen.airstation.view.ClearEditText;
import com.welvafen.airstation.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectionStationActivity extends BaseActivity {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @Bind(R.id.tv_layout_title)
    TextView tvLayoutTitle;
    @Bind(R.id.select_station_et)
    ClearEditText selectstationEt;
    @Bind(R.id.select_station_lv)
    ListView selectstationLv;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.dialog)
    TextView dialog;

    /**
     * Full station list used by the adapter and by filterStations; it is null when the application
     * object had none cached.
     */
    List<SortModel> stationList;
    /**
     * The chosen station's code and name; both must be non-null for a recent entry to be stored,
     * and both always go into the result intent, even when null.
     */
    String mkCode, stationName;
    /**
     * Station that was already current when this screen opened, shown in the list header.
     */
    String currentMkCode, currentStationName;
    private PinyinUtils pinyinUtils;
    ShortcodeComparator sortComparator;
    StationAdapter stationAdapter;
    private AppContext appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_station);
        // Binding must come before initData, which writes to tvLayoutTitle and ivTitleLeft.
        ButterKnife.bind(this);
        initData();
        initViews();
        // initData has already copied the cached list, and initViews must run first because the
        // else branch hands the list to stationAdapter, which initViews creates.
        if (null == stationList) {
            loadStations();
        } else {
            Collections.sort(stationList, sortComparator);
            stationAdapter.setItems(stationList);
        }
    }

    private void initData() {
        appContext = (AppContext) getApplication();
        tvLayoutTitle.setText("选择站点");
        ivTitleLeft.setImageResource(R.drawable.back_btn);
        stationList = appContext.getSortModels();
        pinyinUtils = PinyinUtils.getInstance();
        sortComparator = new ShortcodeComparator();
        currentMkCode = appContext.getStationId();
        // findStationName gives null for a missing list, an empty list or an unknown code, and the
        // header then shows the no-current-station text.
        currentStationName = findStationName(stationList, currentMkCode);
    }

    public void initViews() {
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new StationIndexSideBarListener(this));
        View headerView = getLayoutInflater().inflate(
                R.layout.layout_station_header_hot_station, null, false);
        TextView currentStationText = (TextView) headerView.findViewById(R.id.select_station_current_tv);
        if (currentMkCode != null && currentStationName != null) {
            currentStationText.setText("当前:" + currentStationName);
        } else {
            currentStationText.setText("当前车站:暂无");
        }
        currentStationText.setOnClickListener(new StationConfirmClickListener(this));
        setupShortcuts(headerView);
        // Passing false for isSelectable keeps the header from being clicked as an item, but item
        // positions still count it as position 0.
        selectstationLv.addHeaderView(headerView, null, false);
        stationAdapter = new StationAdapter(this);
        selectstationLv.setAdapter(stationAdapter);
        selectstationLv.setOnItemClickListener(new StationItemClickListener(this));
        selectstationEt.addTextChangedListener(new StationSearchTextWatcher(this));
    }

    private void setupShortcuts(View headerView) {
        LinearLayout hotStationLayout = (LinearLayout) headerView.findViewById(R.id.select_station_profile_ll);
        Button profileBtnLeft = (Button) headerView.findViewById(R.id.select_btn_profile_left);
        Button profileBtnMiddle = (Button) headerView.findViewById(R.id.select_btn_profile_middle);
        Button profileBtnRight = (Button) headerView.findViewById(R.id.select_btn_profile_right);
        // Each slot holds "name;code"; splitting with limit 2 keeps any later semicolons inside
        // the code part, so "A;1;2" gives ["A", "1;2"], and an empty slot gives [""], so index 0
        // always exists.
        String stationOne = (String) PrefsHelper.getValue(this, "stationone", "");
        String stationTwo = (String) PrefsHelper.getValue(this, "stationtwo", "");
        String stationThree = (String) PrefsHelper.getValue(this, "stationthree", "");
        final String[] stationOneArr = stationOne.split(";", 2);
        final String[] stationTwoArr = stationTwo.split(";", 2);
        final String[] stationThreeArr = stationThree.split(";", 2);
        // The whole shortcut row is hidden only when all three slots are empty; buttons for empty
        // slots are not made visible here and keep their layout visibility.
        if (TextUtils.isEmpty(stationOne) && TextUtils.isEmpty(stationTwo) && TextUtils.isEmpty(stationThree)) {
            hotStationLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(stationOne)) {
            profileBtnLeft.setVisibility(View.VISIBLE);
            profileBtnLeft.setText(stationOneArr[0]);
        }
        if (!TextUtils.isEmpty(stationTwo)) {
            profileBtnMiddle.setVisibility(View.VISIBLE);
            profileBtnMiddle.setText(stationTwoArr[0]);
        }
        if (!TextUtils.isEmpty(stationThree)) {
            profileBtnRight.setVisibility(View.VISIBLE);
            profileBtnRight.setText(stationThreeArr[0]);
        }
        // Listeners are attached even to hidden buttons, each with its own slot's split array,
        // which has a single empty element for an empty slot.
        profileBtnLeft.setOnClickListener(new StationPresetClickListenerFirst(this, stationOneArr));
        profileBtnMiddle.setOnClickListener(new StationPresetClickListenerSecond(this, stationTwoArr));
        profileBtnRight.setOnClickListener(new StationPresetClickListenerThird(this, stationThreeArr));
    }

    private void loadStations() {
        // execute returns at once, and StationListCallback runs when the response arrives.
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url("http://adminapp.station-service.example/appmanager/station/showlist")
                .build()
                .execute(new StationListCallback(this));
    }

    /**
     * 根据拼音筛选站点
     *
     * @param filterStr
     */
    void filterStations(String filterStr) {
        // An empty filter shows everything; otherwise a station matches when its name contains the
        // text or its getPinyin result starts with it, with no case folding.
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        if (TextUtils.isEmpty(filterStr)) {
            // In the empty case this is stationList itself, so the sort below reorders the shared
            // list in place.
            filterDateList = stationList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : stationList) {
                String name = sortModel.getStationname();
                if (name.indexOf(filterStr.toString()) != -1
                        || pinyinUtils.getPinyin(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // Both the full and the filtered list are sorted with ShortcodeComparator before the
        // adapter gets them.
        Collections.sort(filterDateList, sortComparator);
        stationAdapter.setItems(filterDateList);
    }

    @OnClick(R.id.layout_title_left)
    void click(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                // Both the title arrow and the system back key finish with saveRecent true, so
                // leaving the screen records the current selection whenever one is set.
                finishWithResult(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult(true);
    }

    /**
     * Returns RESULT_OK even when nothing was chosen; the caller then finds null mkCode and
     * stationName extras.
     */
    final void finishWithResult(boolean saveRecent) {
        if (saveRecent && this.stationName != null && this.mkCode != null) {
            saveRecentStation();
        }
        Intent data = new Intent();
        data.putExtra("mkCode", mkCode);
        data.putExtra("stationName", stationName);
        setResult(RESULT_OK, data);
        finish();
    }

    private void saveRecentStation() {
        String stationOne = (String) PrefsHelper.getValue(this, "stationone", "");
        String stationTwo = (String) PrefsHelper.getValue(this, "stationtwo", "");
        String stationThree = (String) PrefsHelper.getValue(this, "stationthree", "");
        // The pick is added only if "name;code" equals none of the three stored slots; an empty
        // slot never counts as a match.
        if ((TextUtils.isEmpty(stationOne) || !(this.stationName + ";" + this.mkCode).equals(stationOne))
                && (TextUtils.isEmpty(stationTwo) || !(this.stationName + ";" + this.mkCode).equals(stationTwo))
                && (TextUtils.isEmpty(stationThree) || !(this.stationName + ";" + this.mkCode).equals(stationThree))) {//新的站点不存在时添加到收藏站点缓存
            // nextKey names the slot to overwrite and cycles one, two, three, then back to one,
            // and it defaults to stationone. For example, after stations A, B and C are stored, a
            // fourth distinct station D overwrites A's slot.
            String itemKey = (String) PrefsHelper.getValue(this, "nextKey", "stationone");
            PrefsHelper.putValue(this, itemKey, this.stationName + ";" + this.mkCode);
            if ("stationone".equals(itemKey)) {
                PrefsHelper.putValue(this, "nextKey", "stationtwo");
            } else if ("stationtwo".equals(itemKey)) {
                PrefsHelper.putValue(this, "nextKey", "stationthree");
            } else if ("stationthree".equals(itemKey)) {
                PrefsHelper.putValue(this, "nextKey", "stationone");
            }
        }
    }

    /**
     * Linear search by code; if codes repeat, the first match wins.
     */
    private String findStationName(List<SortModel> data, String mkcode) {
        if (data == null || data.size() <= 0 || mkcode == null) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            SortModel stationInfo = data.get(i);
            if (mkcode.equals(stationInfo.getMkcode())) {
                return stationInfo.getStationname();
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
