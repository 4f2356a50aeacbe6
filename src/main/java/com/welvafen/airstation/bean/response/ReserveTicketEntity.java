/*
 * Data for the ticket booking page: a banner list of DataBean and a thematic module list whose
 * items are DataBean subclasses. Both can be drawn with the title and image accessors that
 * ThematicModuleAdapter uses.
 */
package com.welvafen.airstation.bean.response;

import com.welvafen.airstation.bean.DataBean;
import java.util.List;

/**
 * 预订车票页数据
 */
public class ReserveTicketEntity {
    private List<DataBean> travelBookingBanners;
    private List<TravelBookingthematicModuleBean> travelBookingthematicModule;

    public List<DataBean> getTravelBookingBanners() {
        return travelBookingBanners;
    }

    public void setTravelBookingBanners(List<DataBean> travelBookingBanners) {
        this.travelBookingBanners = travelBookingBanners;
    }

    public List<TravelBookingthematicModuleBean> getTravelBookingthematicModule() {
        return travelBookingthematicModule;
    }

    public void setTravelBookingthematicModule(List<TravelBookingthematicModuleBean> travelBookingthematicModule) {
        this.travelBookingthematicModule = travelBookingthematicModule;
    }

    /**
     * Adds no fields or methods to DataBean.
     */
    public static class TravelBookingthematicModuleBean extends DataBean {
    }
}
