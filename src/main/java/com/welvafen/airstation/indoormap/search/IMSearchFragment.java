/*
 * Search overlay for the indoor map with two modes, kept in results. When results is null, rows
 * holds category names; otherwise rows holds the names of those results in the same order. Tapping
 * a category runs a type search, tapping a result moves the map to it, and close hides this
 * fragment and shows the map again. The four collaborators arrive through setters: dataManager
 * must be set before the view is built, and the other three before close or a result tap.
 */
package com.welvafen.airstation.indoormap.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.im.data.IMDataManager;
import com.amap.api.im.listener.IMMapEventListener;
import com.amap.api.im.mapcore.IMSearchResult;
import com.amap.api.im.view.IMIndoorMapFragment;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 站内地点搜索：先列出搜索类别，按类别或关键字列出地点；选中的地点在地图上居中，并像地图点选一样交给地图事件监听器
 */
public class IMSearchFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private IMIndoorMapFragment mapFragment;
    private IMDataManager dataManager;
    private Button searchButton;
    private EditText searchEditText;
    private IMMapEventListener mapEventListener;

    private EditText keywordInput;
    private ArrayAdapter<String> rowAdapter;
    /**
     * rows is the ArrayAdapter's backing list, so it is changed in place and then redrawn with
     * notifyDataSetChanged. Assigning a new list would leave the adapter on the old one.
     */
    private final List<String> rows = new ArrayList<>();
    /** 当前列出的搜索结果；列出类别时为null */
    private List results = null;

    /**
     * The context is not stored. The map fragment is kept so that results can be shown on it and
     * close can bring it back.
     */
    public static IMSearchFragment create(Context context, IMIndoorMapFragment mapFragment, Bundle args) {
        IMSearchFragment fragment = new IMSearchFragment();
        fragment.mapFragment = mapFragment;
        fragment.setArguments(args);
        return fragment;
    }

    public void setDataManager(IMDataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void setSearchButton(Button searchButton) {
        this.searchButton = searchButton;
    }

    public void setSearchEditText(EditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    public void setMapEventListener(IMMapEventListener mapEventListener) {
        this.mapEventListener = mapEventListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_search_fragment, container, false);
        keywordInput = (EditText) view.findViewById(R.id.search_keyword);
        view.findViewById(R.id.search_go).setOnClickListener(this);
        view.findViewById(R.id.search_back).setOnClickListener(this);
        ListView list = (ListView) view.findViewById(R.id.search_result_list);
        list.setEmptyView(view.findViewById(R.id.search_empty));
        rowAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(this);
        // Starts in category mode, which calls dataManager.
        showTypes();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_go:
                String keyword = keywordInput.getText().toString().trim();
                // A blank keyword, such as "  ", trims to empty and returns to the category list
                // instead of searching.
                if (keyword.isEmpty()) {
                    showTypes();
                } else {
                    showResults(dataManager.search(keyword));
                }
                break;
            case R.id.search_back:
                close();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (results == null) {
            // In category mode rows holds type names, so the tapped name becomes the type passed
            // to searchByType.
            showResults(dataManager.searchByType(rows.get(position)));
        } else {
            // The position indexes results directly because showResults built rows in the same
            // order. For results [A, B], tapping row 1 picks B.
            IMSearchResult result = (IMSearchResult) results.get(position);
            // The floor is switched only when the result lies on a different floor from the one
            // shown.
            if (result.getFloorNo() != mapFragment.getCurrentFloorNo()) {
                mapFragment.switchFloorByFloorNo(result.getFloorNo());
            }
            mapFragment.selectSearchResult(result.getNaviId());
            mapFragment.setFeatureCenter(result.getNaviId());
            // Closing before the listener is notified restores the map's search box and button
            // first.
            close();
            // 与在地图上点选相同：高亮并设为终点，非开放区域只提示
            mapEventListener.onSelectedPoi(result.getNaviId());
        }
    }

    private void showTypes() {
        // Clearing results first puts onItemClick back in category mode.
        results = null;
        rows.clear();
        rows.addAll(dataManager.getAllSearchType());
        rowAdapter.notifyDataSetChanged();
    }

    private void showResults(List searchResults) {
        results = searchResults;
        rows.clear();
        for (Object result : searchResults) {
            // Each element is cast to IMSearchResult, so the raw list must contain only those.
            rows.add(((IMSearchResult) result).getName());
        }
        rowAdapter.notifyDataSetChanged();
    }

    /**
     * 回到地图，重新显示地图上的搜索框和路线按钮
     */
    private void close() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Zero animation ids make the hide and show happen without a transition.
        transaction.setCustomAnimations(0, 0, 0, 0);
        transaction.hide(this).show(mapFragment);
        transaction.commit();
        searchEditText.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
    }
}
