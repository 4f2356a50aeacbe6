/*
 * Turns the JSON string carried by a message with code 2016621 into an EntertainmentEntity through
 * the fragment's config. It copies the banner list and six content lists onto the fragment, then
 * rebinds the banner and refreshes the views. A null parse result leaves every fragment field as
 * it was and skips the refresh. Other message codes are ignored.
 */
package com.welvafen.airstation.fragment;

import android.os.Handler;
import android.os.Message;

import com.welvafen.airstation.bean.response.EntertainmentEntity;
import com.welvafen.airstation.network.LogUtil;

class EntertainmentDataHandler extends Handler {

    final EntertainmentFragment fragment;

    EntertainmentDataHandler(EntertainmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2016621:
                String result = (String) msg.obj;
                EntertainmentEntity dataBean = fragment.config.parseJson(result, EntertainmentEntity.class);
                if (dataBean != null) {
                    fragment.bannerData = dataBean.getRelaxBanners();
                    fragment.gamesList = dataBean.getRelaxGames();
                    fragment.movieList = dataBean.getRelaxMovies();
                    fragment.musicList = dataBean.getRelaxMusics();
                    fragment.appsList = dataBean.getRelaxSoftwares();
                    fragment.novelList = dataBean.getRelaxNovels();
                    fragment.tvList = dataBean.getRelaxVideos();
                    // Only the first moreList entry is used. An empty or missing list keeps the
                    // previous value.
                    if (dataBean.getMoreList() != null && !dataBean.getMoreList().isEmpty())
                        fragment.moreList = dataBean.getMoreList().get(0);
                    try {
                        // Runs only after every field above is assigned, so bindBanner and
                        // updateViews read the new data. An exception is logged, not thrown, and
                        // if bindBanner throws, updateViews is skipped.
                        fragment.bindBanner();
                        fragment.updateViews();
                    } catch (Exception e) {
                        LogUtil.log(e.toString());
                    }
                }
                break;
        }

    }
}
