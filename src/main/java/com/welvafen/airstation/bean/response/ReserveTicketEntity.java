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

    public static class TravelBookingthematicModuleBean {
        private String title;
        private String imgUrl;
        private String accessurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAccessurl() {
            return accessurl;
        }

        public void setAccessurl(String accessurl) {
            this.accessurl = accessurl;
        }
    }
}
