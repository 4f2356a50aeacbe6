/*
 * Builds the station service screen: station name header, banner carousel, rotating notices, a
 * scrolling icon menu and a grid of thematic modules. onCreateView binds the views and sets up the
 * grid adapter. It then resolves the current station's name from the station list held in
 * AppContext, requesting the list if it is empty, and posts a service-data request whose response
 * goes to SetServiceHandler. bindServiceData fills every section from a SetServiceResp, and
 * showNextNotice alternates the two notice TextViews every five seconds through noticeHandler. A
 * station picked on another screen returns through onActivityResult, which stores the new code and
 * broadcasts the change.
 */
package com.welvafen.airstation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.R;
import com.welvafen.airstation.activity.SelectionStationActivity;
import com.welvafen.airstation.activity.SysMsgActivity;
import com.welvafen.airstation.activity.WebViewActivity;
import com.welvafen.airstation.adapter.ServiceIconAdapter;
import com.welvafen.airstation.adapter.ThematicModuleAdapter;
import com.welvafen.airstation.base.BaseFragment;
import com.welvafen.airstation.bean.DataBean;
import com.welvafen.airstation.bean.request.StationNo;
import com.welvafen.airstation.bean.response.SetServiceResp;
import com.welvafen.airstation.bean.response.SiteNotices;
import com.welvafen.airstation.bean.response.SortModel;
import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.view.BannerView_Home;
import com.welvafen.airstation.view.MyGridView;
import com.welvafen.airstation.view.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StationServiceFragment extends BaseFragment {
    private View rootView;
    Context context;
    @Bind(R.id.tv_main_station)
    TextView tvMainStation;
    @Bind(R.id.img_home_msg)
    ImageView imgHomeMsg;
    @Bind(R.id.layout_home_msg)
    RelativeLayout layoutHomeMsg;
    @Bind(R.id.hsHome)
    MyHorizontalScrollView hsHome;
    @Bind(R.id.gvHome)
    MyGridView gvHome;
    @Bind(R.id.layout_gv_title)
    LinearLayout layoutGvTitle;
    /**
     * 动态menu栏
     */
    @Bind(R.id.id_gallery)
    LinearLayout idGallery;
    /** 服务顶部轮播 */
    @Bind(R.id.banner_station)
    BannerView_Home bannerStation;
    @Bind(R.id.tv_home_gonggao1)
    TextView tvHomeGonggao1;
    @Bind(R.id.tv_home_gonggao2)
    TextView tvHomeGonggao2;
    /**
     * Rotation timer: bindServiceData and showNextNotice post messages with what 7021440 to it at
     * five-second delays.
     */
    private Handler noticeHandler = new AutoSwitchHandler(this);
    @Bind(R.id.layout_home_sysmsg)
    FrameLayout layoutHomeSysmsg;
    @Bind(R.id.layout_home_selectstation)
    RelativeLayout layoutHomeSelectstation;
    /** 客户端程序容器类 */
    AppContext appContext;
    List<DataBean> icons;
    /**
     * Notices from the last bindServiceData call. They are null until then, and showNextNotice
     * requires them to be set.
     */
    List<SiteNotices> notices;
    /**
     * Index into notices of the entry showNextNotice displays. This class only sets it to 0, so it
     * must stay below notices.size().
     */
    int noticeIndex = 0;
    /** 服务百变魔方适配器 */
    private ThematicModuleAdapter themeAdapter;
    /** 百变魔方的数据 */
    private List<DataBean> thematicModules;
    /** 服务模块---菜单栏适配器 */
    private ServiceIconAdapter iconAdapter;
    /** 服务轮播 */
    private List<DataBean> banners;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_station, null);
        context = this.getActivity();
        appContext=(AppContext) getActivity().getApplication();
        rootView.setOnClickListener(this);
        // Binding must come before initViews, which uses gvHome and hsHome; those fields are null
        // before this call.
        ButterKnife.bind(this, rootView);
        initViews();
        //如果品牌列表没有获取到，再次请求
        if(appContext.getSortModels()==null || appContext.getSortModels().size()==0){
            // With no cached station list the header keeps its layout text, and StationListHandler
            // receives the requested list.
            requestStationList();
        }else{
            if(!TextUtils.isEmpty(appContext.getStationId())){
                String mkCode=appContext.getStationId();
                // findStationName calls mkCode.equals, so the isEmpty check above also keeps
                // mkCode non-null.
                String stationNameTmp=findStationName(appContext.getSortModels(),mkCode);
                tvMainStation.setText(stationNameTmp);
            }
        }
        // Service data is requested for the current station even when its id is empty or the
        // station list is still loading.
        loadServiceData(appContext.getStationId());

        return rootView;
    }

    /**初始化添加view*/
    private void initViews(){
        gvHome.setFocusable(false);
        thematicModules = new ArrayList<DataBean>();
        themeAdapter = new ThematicModuleAdapter(context, R.layout.home_fragment_item_service_theme);
        gvHome.setAdapter(themeAdapter);
        hsHome.setOnItemClickListener(new MenuItemClickListener(this));
    }

    /** 加载服务页面数据 */
    public void loadServiceData(String mkcode) {
        LogUtil.log("获取数据："+context);
        try {
            // The station code is sent as a JSON body built from StationNo. Any exception while
            // building or sending is printed, and the screen is left without data.
            StationNo stationNo = new StationNo(mkcode);
            String params = config.toJson(stationNo);
            String url = "http://adminapp.station.example/appmanager/baseContent/siteService";
            HttpHelper.request(context, url, params, new SetServiceHandler(this), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 绑定服务的所有数据 */
    void bindServiceData(SetServiceResp bean) {
        //清理缓存
        imageLoader.clearMemoryCache();
        // The image memory cache, the gallery's child views and a forced collection are cleared
        // first, so the reload starts from an empty gallery.
        idGallery.removeAllViews();
        System.gc();
        banners = bean.getSiteServiceBanners();
        bannerStation.putData(banners);
        // 公告轮播的数据
        noticeHandler.removeMessages(7021440);
        // Pending rotation ticks were removed just above and both notice views are emptied, so a
        // second load never runs two rotation timers or shows stale text.
        tvHomeGonggao1.setText("");
        tvHomeGonggao2.setText("");
        notices = bean.getSiteServiceNotices();
        if (notices != null && notices.size() > 0) {
            tvHomeGonggao1.setText(notices.get(0).getContent());
            // Only the first notice is shown now, and the first rotation tick follows five seconds
            // later. With no notices both views stay empty and no tick is posted.
            noticeHandler.sendEmptyMessageDelayed(7021440, 5000);
        }
        //菜单数据
        icons = bean.getSiteServiceIcons();
        // A null or empty icon list leaves the previous menu adapter in place.
        if(icons!=null&&icons.size()>0){
            iconAdapter = new ServiceIconAdapter(context, icons);
            hsHome.initDatas(iconAdapter);
        }
        // 百变魔方的数据
        if (thematicModules != null) {
            // The old list is emptied and the adapter cleared before the new list is set. setItems
            // then receives whatever the response holds, possibly null.
            thematicModules.clear();
            thematicModules = null;
            if (themeAdapter != null) {
                themeAdapter.clear();
            }
            themeAdapter.notifyDataSetChanged();
        }
        thematicModules = bean.getSiteServiceThematicModules();
        themeAdapter.setItems(thematicModules);
    }

    final void showNextNotice() {
        // With zero or one notice nothing changes and no tick is reposted, so rotation stops. With
        // two or more, every call posts the next tick.
        if (notices.size() > 1) {
            // If tvHomeGonggao1 is visible, it slides out while tvHomeGonggao2 slides in showing
            // notices.get(noticeIndex); the next tick reverses the roles.
            if (tvHomeGonggao1.getVisibility() == View.VISIBLE) {
                tvHomeGonggao2.setText(notices.get(noticeIndex).getContent());
                tvHomeGonggao1.setVisibility(View.GONE);
                tvHomeGonggao2.setVisibility(View.VISIBLE);
                Animation push_left_in = AnimationUtils.loadAnimation(
                        context, R.anim.push_left_in);
                tvHomeGonggao2.startAnimation(push_left_in);
                Animation push_left_out = AnimationUtils.loadAnimation(
                        context, R.anim.push_left_out);
                tvHomeGonggao1.startAnimation(push_left_out);
                noticeHandler.sendEmptyMessageDelayed(7021440, 5000);
            } else {
                tvHomeGonggao1.setText(notices.get(noticeIndex).getContent());
                tvHomeGonggao2.setVisibility(View.GONE);
                tvHomeGonggao1.setVisibility(View.VISIBLE);
                Animation push_left_in = AnimationUtils.loadAnimation(
                        context, R.anim.push_left_in);
                tvHomeGonggao1.startAnimation(push_left_in);
                Animation push_left_out = AnimationUtils.loadAnimation(
                        context, R.anim.push_left_out);
                tvHomeGonggao2.startAnimation(push_left_out);
                noticeHandler.sendEmptyMessageDelayed(7021440, 5000);
            }
        }
    }

    /**
     * 获取车站品牌列表
     */
    private void requestStationList() {
        try {
            String params = "";
            String url = "http://adminapp.station.example/appmanager/station/showlist";
            HttpHelper.request(context, url, params, new StationListHandler(this),false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**根据传入的mkCode码，获取车站品牌名称*/
    final String findStationName(List<SortModel> list,String mkCode){
        // Linear search on mkcode where the first match wins. A null or empty list, or no match,
        // returns the fixed prompt text used in the header. mkCode must be non-null.
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                SortModel model=list.get(i);
                if(mkCode.equals(model.getMkcode())){
                    return model.getStationname();
                }
            }
        }
        return "选择车站";
    }

    /**根据传入的mkCode码，获取品牌ID*/
    final String findMapId(List<SortModel> list,String mkCode){
        // Same search as findStationName, but returns the map id, or null when nothing matches.
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                SortModel model=list.get(i);
                if(mkCode.equals(model.getMkcode())){
                    return model.getMapid();
                }
            }
        }
        return null;
    }

    @OnClick({R.id.layout_home_selectstation, R.id.layout_home_msg})
    void click(View v) {
        switch (v.getId()) {
            case R.id.layout_home_selectstation:
                // 统计--选择车站
                EventStatistics.onEvent(context, "Menu1_site");
                Intent intent = new Intent(context, SelectionStationActivity.class);
                // Request code 2323 is the one onActivityResult checks, so the two must change
                // together.
                startActivityForResult(intent, 2323);
                break;
            case R.id.layout_home_msg:
                EventStatistics.onEvent(context, "Menu1_icon");
                startActivity(new Intent(context, SysMsgActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 留给百变魔方模块的点击事件
     */
    @OnItemClick(R.id.gvHome)
    void itemClick(int position) {
        // The analytics event is sent only when the list exists. position indexes thematicModules,
        // the list last passed to themeAdapter.setItems.
        if (thematicModules != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("Menu1InfomationTitle", thematicModules.get(position).getTitle());
            // 统计--服务车站主题入口点击
            EventStatistics.onEvent(context, "Menu1_infomation", map);
        }
        DataBean bean = thematicModules.get(position);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("urlPath", bean.getAccessurl());
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so a RESULT_OK result for request 2323 must carry an
        // Intent.
        if(resultCode==Activity.RESULT_OK){
            if (requestCode == 2323) {
                String stationCode=data.getStringExtra("mkCode");
                String oldCode=appContext.getStationId();
                // Nothing happens when the returned code is empty or equals the current station
                // id. Otherwise the new code is stored through setMkCode, the header shows the
                // returned name, and the com.welvafen.stationchange broadcast is sent. Service
                // data is not reloaded here.
                if(!TextUtils.isEmpty(stationCode)&&!stationCode.equals(oldCode)){
                    appContext.setMkCode(stationCode);
                    String stationName=data.getStringExtra("stationName");
                    tvMainStation.setText(stationName);
                    //发送车站切换广播
                    Intent intent=new Intent();
                    intent.setAction("com.welvafen.stationchange");
                    context.sendBroadcast(intent);
                    LogUtil.log("发送广播");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the view binder's unbind, so they must not be used
        // after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
