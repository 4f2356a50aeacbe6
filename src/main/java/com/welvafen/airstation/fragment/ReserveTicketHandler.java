/*
 * Turns the JSON string delivered with what 2016621 into a ReserveTicketEntity and hands its
 * banners and thematic modules to ReserveTicketFragment, then rebuilds the grid and the banner.
 */
package com.welvafen.airstation.fragment;

import android.os.Handler;
import android.os.Message;

import com.welvafen.airstation.bean.response.ReserveTicketEntity;

class ReserveTicketHandler extends Handler {
    final ReserveTicketFragment fragment;

    ReserveTicketHandler(ReserveTicketFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2016621:
                String resultMessage = (String) msg.obj;
                // A null parse result leaves the fragment's data untouched. setupGrid runs before
                // updateBanner. An exception from either is printed and swallowed, and if
                // setupGrid throws, updateBanner is skipped.
                ReserveTicketEntity bean=fragment.config.parseJson(resultMessage,ReserveTicketEntity.class);
                if(bean!=null){
                    fragment.bannerData=bean.getTravelBookingBanners();
                    fragment.modules=bean.getTravelBookingthematicModule();
                    try {
                        fragment.setupGrid();
                        fragment.updateBanner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
