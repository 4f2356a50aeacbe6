/*
 * Payload of the entertainment page: a banner list, six category lists (games, movies, music,
 * software, novels, videos) and a moreList whose entries each hold one item per category. The item
 * types add nothing to DataBean, so every entry offers the same title, image URL and access URL.
 * Every list starts as null and stays null unless it is set.
 */
package com.welvafen.airstation.bean.response;

import com.welvafen.airstation.bean.DataBean;
import java.util.List;

/**
 * 娱乐互动页数据
 */
public class EntertainmentEntity {
    /**
     * Banners are plain DataBean, while the category lists use the EntertainmentItemEntity
     * subtype.
     */
    private List<DataBean> relaxBanners;
    /**
     * Each category list is a List<EntertainmentItemEntity>. Java generics are invariant, so such
     * a list cannot be passed where a List<DataBean> is required, although each of its elements
     * can.
     */
    private List<EntertainmentItemEntity> relaxGames;
    private List<EntertainmentItemEntity> relaxMovies;
    private List<EntertainmentItemEntity> relaxMusics;
    private List<EntertainmentItemEntity> relaxSoftwares;
    private List<EntertainmentItemEntity> relaxNovels;
    private List<EntertainmentItemEntity> relaxVideos;
    /**
     * moreList holds MoreListEntity objects rather than items, and each of those objects groups
     * single items.
     */
    private List<MoreListEntity> moreList;

    public List<DataBean> getRelaxBanners() {
        return relaxBanners;
    }

    public void setRelaxBanners(List<DataBean> relaxBanners) {
        this.relaxBanners = relaxBanners;
    }

    public List<EntertainmentItemEntity> getRelaxGames() {
        return relaxGames;
    }

    public void setRelaxGames(List<EntertainmentItemEntity> relaxGames) {
        this.relaxGames = relaxGames;
    }

    public List<EntertainmentItemEntity> getRelaxMovies() {
        return relaxMovies;
    }

    public void setRelaxMovies(List<EntertainmentItemEntity> relaxMovies) {
        this.relaxMovies = relaxMovies;
    }

    public List<EntertainmentItemEntity> getRelaxMusics() {
        return relaxMusics;
    }

    public void setRelaxMusics(List<EntertainmentItemEntity> relaxMusics) {
        this.relaxMusics = relaxMusics;
    }

    public List<EntertainmentItemEntity> getRelaxSoftwares() {
        return relaxSoftwares;
    }

    public void setRelaxSoftwares(List<EntertainmentItemEntity> relaxSoftwares) {
        this.relaxSoftwares = relaxSoftwares;
    }

    public List<EntertainmentItemEntity> getRelaxNovels() {
        return relaxNovels;
    }

    public void setRelaxNovels(List<EntertainmentItemEntity> relaxNovels) {
        this.relaxNovels = relaxNovels;
    }

    public List<EntertainmentItemEntity> getRelaxVideos() {
        return relaxVideos;
    }

    public void setRelaxVideos(List<EntertainmentItemEntity> relaxVideos) {
        this.relaxVideos = relaxVideos;
    }

    public List<MoreListEntity> getMoreList() {
        return moreList;
    }

    public void setMoreList(List<MoreListEntity> moreList) {
        this.moreList = moreList;
    }

    /**
     * Empty subclass of DataBean that inherits title, imgUrl, accessurl and their accessors. An
     * instance can be used wherever a DataBean is expected, for example in
     * ThematicModuleAdapter.convert.
     */
    public static class EntertainmentItemEntity extends DataBean {
    }

    /**
     * Holds one item per category, so a moreList with two entries yields up to two videos, two
     * movies and so on. Any of these stays null unless it is set.
     */
    public static class MoreListEntity {
        /**
         * These fields are single EntertainmentItemEntity objects, not lists, unlike the top-level
         * category fields.
         */
        private EntertainmentItemEntity relaxMoreVideos;
        private EntertainmentItemEntity relaxMoreMovies;
        private EntertainmentItemEntity relaxMoreMusics;
        private EntertainmentItemEntity relaxMoreNovels;
        private EntertainmentItemEntity relaxMoreSoftwares;
        private EntertainmentItemEntity relaxMoreGames;

        public EntertainmentItemEntity getRelaxMoreVideos() {
            return relaxMoreVideos;
        }

        public void setRelaxMoreVideos(EntertainmentItemEntity relaxMoreVideos) {
            this.relaxMoreVideos = relaxMoreVideos;
        }

        public EntertainmentItemEntity getRelaxMoreMovies() {
            return relaxMoreMovies;
        }

        public void setRelaxMoreMovies(EntertainmentItemEntity relaxMoreMovies) {
            this.relaxMoreMovies = relaxMoreMovies;
        }

        public EntertainmentItemEntity getRelaxMoreMusics() {
            return relaxMoreMusics;
        }

        public void setRelaxMoreMusics(EntertainmentItemEntity relaxMoreMusics) {
            this.relaxMoreMusics = relaxMoreMusics;
        }

        public EntertainmentItemEntity getRelaxMoreNovels() {
            return relaxMoreNovels;
        }

        public void setRelaxMoreNovels(EntertainmentItemEntity relaxMoreNovels) {
            this.relaxMoreNovels = relaxMoreNovels;
        }

        public EntertainmentItemEntity getRelaxMoreSoftwares() {
            return relaxMoreSoftwares;
        }

        public void setRelaxMoreSoftwares(EntertainmentItemEntity relaxMoreSoftwares) {
            this.relaxMoreSoftwares = relaxMoreSoftwares;
        }

        public EntertainmentItemEntity getRelaxMoreGames() {
            return relaxMoreGames;
        }

        public void setRelaxMoreGames(EntertainmentItemEntity relaxMoreGames) {
            this.relaxMoreGames = relaxMoreGames;
        }
    }
}
