/*
 * Builds a reservation panel from a banner and a grid. onCreateView binds both views and posts a
 * travel-booking request whose reply goes to handler. setupGrid and updateBanner then render the
 * modules and bannerData lists, which must be filled before those methods are called, because
 * neither fetches data itself. The grid's adapter and its item listener are built around the same
 * adapter instance.
 */
package com.welvafen.airstation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.R;
import com.welvafen.airstation.activity.MainActivity;
import com.welvafen.airstation.adapter.ReserveThematicAdapter;
import com.welvafen.airstation.base.BaseFragment;
import com.welvafen.airstation.bean.DataBean;
import com.welvafen.airstation.bean.response.ReserveTicketEntity;
import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.view.BannerView;
import com.welvafen.airstation.view.MyGridView;

import java.util.List;

/**
 * 预约票务面板
 */
public class ReserveTicketFragment extends BaseFragment {

    /**
     * Taken from getActivity() in onCreateView. The cast throws unless the host is a MainActivity,
     * and it serves as the context for the request and for the adapter.
     */
    MainActivity mainActivity;
    List<DataBean> bannerData;
    private View rootView;
    private AppContext app;
    private Handler handler = new ReserveTicketHandler(this);
    @Bind(R.id.banner_reserve)
    BannerView bannerReserve;
    @Bind(R.id.gv_reserve)
    MyGridView gvReserve;

    List<ReserveTicketEntity.TravelBookingthematicModuleBean> modules;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.reserve_ticket_center, null);
        mainActivity = (MainActivity) getActivity();
        app = (AppContext) getActivity().getApplication();
        ButterKnife.bind(this, rootView);
        gvReserve.setFocusable(false);
        loadTravelBooking();
        return rootView;
    }

    /**
     * 去服务器获取预约票务数据
     */
    private void loadTravelBooking() {
        try {
            String url = "http://adminapp.server.example/appmanager/baseContent/travelBooking";
            // Posts a fixed JSON body that names the site; the reply goes to handler, and passing
            // true shows the shared loading dialog.
            HttpHelper.request(mainActivity, url, "{\"siteId\":\"251\"}", handler, true);
        } catch (Exception e) {
            // Exceptions are only printed, and nothing is retried.
            e.printStackTrace();
        }
    }

    final void setupGrid() {
        // The adapter wraps whatever modules holds at this moment.
        ReserveThematicAdapter adapter = new ReserveThematicAdapter(mainActivity, modules, R.layout.reserve_ticket_center_grid_item);
        gvReserve.setSelector(getResources().getDrawable(R.drawable.scale_normal));
        gvReserve.setAdapter(adapter);
        // Built with this fragment and the same adapter instance the grid uses.
        ReserveTicketItemClickListener listener = new ReserveTicketItemClickListener(this, adapter);
        gvReserve.setOnItemClickListener(listener);
    }

    final void updateBanner() {
        // Hands the current bannerData list to the banner view.
        bannerReserve.putData(bannerData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
