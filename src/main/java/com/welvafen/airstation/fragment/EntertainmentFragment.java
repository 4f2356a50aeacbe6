/*
 * Shows six sections of entertainment links plus a banner, loads their content from a remote
 * service, and opens a web page when a tile is tapped. onCreateView inflates the layout, binds all
 * annotated view fields and starts the request with an EntertainmentDataHandler that holds this
 * fragment. The item lists, moreList and bannerData are package-visible so they can be filled from
 * outside before updateViews or bindBanner is called. updateViews shows or hides each section
 * depending on whether its list is long enough and sets the header titles and listeners. onClick
 * reports an analytics event for the tapped slot and opens that item's access URL; onDestroyView
 * unbinds the view fields, after which they are null.
 */
package com.welvafen.airstation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.R;
import com.welvafen.airstation.activity.MainActivity;
import com.welvafen.airstation.base.BaseFragment;
import com.welvafen.airstation.bean.DataBean;
import com.welvafen.airstation.bean.response.EntertainmentEntity;
import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.view.BannerView;
import com.welvafen.airstation.view.HeaderView;

import java.util.HashMap;
import java.util.List;

/**
 * Depends on BaseFragment for imageLoader, displayOptions and openWebPage, none of which is
 * declared in this class. The host activity must be a MainActivity because onCreateView casts to
 * it.
 */
public class EntertainmentFragment extends BaseFragment {

    /**
     * Root of the inflated layout; it is both the binding source for ButterKnife and the view
     * returned to the framework.
     */
    private View rootView;

    /**
     * Section headers. bindMoreHeaders toggles, titles and wires each one only when moreList
     * carries a matching entry; otherwise the header keeps the state the layout gave it.
     */
    @Bind(R.id.fragment_tv_header)
    HeaderView tvHeader;

    @Bind(R.id.fragment_movie_header)
    HeaderView movieHeader;

    @Bind(R.id.fragment_music_header)
    HeaderView musicHeader;

    @Bind(R.id.fragment_novel_header)
    HeaderView novelHeader;

    @Bind(R.id.fragment_apps_header)
    HeaderView appsHeader;

    @Bind(R.id.fragment_games_header)
    HeaderView gamesHeader;

    /**
     * Image slots filled in list order. Slot n shows item n-1 of its section's list, and onClick
     * uses the same index, so display and tap always refer to the same item.
     */
    @Bind(R.id.fragment_tv_1)
    ImageView tv1;

    @Bind(R.id.fragment_tv_2)
    ImageView tv2;

    @Bind(R.id.fragment_movie_1)
    ImageView movie1;

    @Bind(R.id.fragment_movie_2)
    ImageView movie2;

    @Bind(R.id.fragment_movie_3)
    ImageView movie3;

    @Bind(R.id.fragment_music_1)
    ImageView music1;

    @Bind(R.id.fragment_music_2)
    ImageView music2;

    @Bind(R.id.fragment_music_3)
    ImageView music3;

    @Bind(R.id.fragment_novel_1)
    ImageView novel1;

    @Bind(R.id.fragment_novel_2)
    ImageView novel2;

    @Bind(R.id.fragment_novel_3)
    ImageView novel3;

    /**
     * App and game cards come in icon, title and container triples. The container is the click
     * target, while icon and title receive the image and text of the item at the same index.
     */
    @Bind(R.id.fragment_app_icon_1)
    ImageView appIcon1;

    @Bind(R.id.fragment_app_title_1)
    TextView appTitle1;

    @Bind(R.id.fragment_app_1)
    LinearLayout app1;

    @Bind(R.id.fragment_app_icon_2)
    ImageView appIcon2;

    @Bind(R.id.fragment_app_title_2)
    TextView appTitle2;

    @Bind(R.id.fragment_app_2)
    LinearLayout app2;

    @Bind(R.id.fragment_app_icon_3)
    ImageView appIcon3;

    @Bind(R.id.fragment_app_title_3)
    TextView appTitle3;

    @Bind(R.id.fragment_app_3)
    LinearLayout app3;

    @Bind(R.id.fragment_app_icon_4)
    ImageView appIcon4;

    @Bind(R.id.fragment_app_title_4)
    TextView appTitle4;

    @Bind(R.id.fragment_app_4)
    LinearLayout app4;

    @Bind(R.id.fragment_games_icon_1)
    ImageView gamesIcon1;

    @Bind(R.id.fragment_games_title_1)
    TextView gamesTitle1;

    @Bind(R.id.fragment_games_1)
    LinearLayout games1;

    @Bind(R.id.fragment_games_icon_2)
    ImageView gamesIcon2;

    @Bind(R.id.fragment_games_title_2)
    TextView gamesTitle2;

    @Bind(R.id.fragment_games_2)
    LinearLayout games2;

    @Bind(R.id.fragment_games_icon_3)
    ImageView gamesIcon3;

    @Bind(R.id.fragment_games_title_3)
    TextView gamesTitle3;

    @Bind(R.id.fragment_games_3)
    LinearLayout games3;

    @Bind(R.id.fragment_games_icon_4)
    ImageView gamesIcon4;

    @Bind(R.id.fragment_games_title_4)
    TextView gamesTitle4;

    @Bind(R.id.fragment_games_4)
    LinearLayout games4;

    /**
     * Section bodies. Each one is set to GONE whenever its list is null or shorter than the number
     * of slots it has.
     */
    @Bind(R.id.fragment_body_tv)
    LinearLayout bodyTv;

    @Bind(R.id.fragment_body_movie)
    LinearLayout bodyMovie;

    @Bind(R.id.fragment_body_music)
    LinearLayout bodyMusic;

    @Bind(R.id.fragment_body_novel)
    LinearLayout bodyNovel;

    @Bind(R.id.fragment_body_apps)
    LinearLayout bodyApps;

    @Bind(R.id.fragment_body_games)
    LinearLayout bodyGames;

    /**
     * Banner
     */

    @Bind(R.id.fragment_banner)
    BannerView bannerStation;

    /**
     * Banner entries, pushed into bannerStation only by bindBanner.
     */
    List<DataBean> bannerData;

    /**
     * Per-section items. Their order decides which tile shows which item and which index onClick
     * reports and opens.
     */
    List<EntertainmentEntity.EntertainmentItemEntity> tvList;
    List<EntertainmentEntity.EntertainmentItemEntity> movieList;
    List<EntertainmentEntity.EntertainmentItemEntity> musicList;
    List<EntertainmentEntity.EntertainmentItemEntity> novelList;
    List<EntertainmentEntity.EntertainmentItemEntity> appsList;
    List<EntertainmentEntity.EntertainmentItemEntity> gamesList;
    /**
     * Optional header data. When it is null, bindMoreHeaders changes nothing.
     */
    EntertainmentEntity.MoreListEntity moreList;

    /**
     * Application object, cast to AppContext in onCreateView.
     */
    private AppContext appContext;
    /**
     * Used as the context for the network request and for every analytics event.
     */
    MainActivity activity;

    /** overridden Android lifecycle calls*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the root element are not resolved
        // against container. The view is not attached here; the framework attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_entertainment, null);
        // The casts throw ClassCastException if the fragment is hosted by any activity other than
        // MainActivity or if the application is not an AppContext.
        activity = (MainActivity) getActivity();
        appContext = (AppContext) getActivity().getApplication();

        // Must run before loadRelaxContent and before any update, because the bound fields are
        // null until this call assigns them.
        ButterKnife.bind(this, rootView);

        // Starts loading as soon as the view exists, so every fresh view triggers a new request.
        loadRelaxContent();

        return rootView;
    }

    /**
     * Network functions
     */
    private void loadRelaxContent(){
        // Sends a JSON body selecting site 251 to the content endpoint, with the handler holding
        // this fragment so the response can be delivered back. The final flag is passed through to
        // HttpHelper unchanged.
        try {
            HttpHelper.request(activity, "http://adminapp.example/appmanager/baseContent/relax",
                    "{\"siteId\":\"251\"}", new EntertainmentDataHandler(this), true);
        } catch (Exception e) {
            // Failures while starting the request are only printed, so onCreateView still returns
            // the view and the sections simply keep their layout state.
            e.printStackTrace();
        }
    }

    /**
     * Package-visible entry point for refreshing the sections. It reads the six lists and
     * moreList, so they must be assigned before the call.
     */
    final void updateViews() {
        // One catch covers both steps. If bindRecommendations throws, bindMoreHeaders is skipped
        // for that call and only the exception text is logged. After onDestroyView has nulled the
        // fields, for instance, the first setVisibility on bodyTv throws and the whole update is
        // dropped.
        try {
            bindRecommendations();
            bindMoreHeaders();
        } catch (Exception e) {
            LogUtil.log(e.toString());
        }
    }

    /**
     * Each section needs at least as many items as it has slots: two for TV, three each for
     * movies, music and novels, and four each for apps and games. A shorter or null list hides the
     * section's body instead of indexing past the end. For example, a movieList with two items
     * fails the size check of three, so bodyMovie becomes GONE and no movie images load. Extra
     * items beyond the slot count are ignored.
     */
    private void bindRecommendations() {
        if (tvList == null || tvList.size() < 2) {
            bodyTv.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly in both branches, so a later call with a longer list
            // makes a previously hidden section visible again.
            bodyTv.setVisibility(View.VISIBLE);
            imageLoader.displayImage(tvList.get(0).getImgUrl(), tv1, displayOptions);
            imageLoader.displayImage(tvList.get(1).getImgUrl(), tv2, displayOptions);
        }

        if (movieList == null || movieList.size() < 3) {
            bodyMovie.setVisibility(View.GONE);
        } else{
            bodyMovie.setVisibility(View.VISIBLE);
            imageLoader.displayImage(movieList.get(0).getImgUrl(), movie1, displayOptions);
            imageLoader.displayImage(movieList.get(1).getImgUrl(), movie2, displayOptions);
            imageLoader.displayImage(movieList.get(2).getImgUrl(), movie3, displayOptions);
        }

        if (musicList == null || musicList.size() < 3) {
            bodyMusic.setVisibility(View.GONE);
        } else{
            bodyMusic.setVisibility(View.VISIBLE);
            imageLoader.displayImage(musicList.get(0).getImgUrl(), music1, displayOptions);
            imageLoader.displayImage(musicList.get(1).getImgUrl(), music2, displayOptions);
            imageLoader.displayImage(musicList.get(2).getImgUrl(), music3, displayOptions);
        }

        if (novelList == null || novelList.size() < 3) {
            bodyNovel.setVisibility(View.GONE);
        } else{
            bodyNovel.setVisibility(View.VISIBLE);
            imageLoader.displayImage(novelList.get(0).getImgUrl(), novel1, displayOptions);
            imageLoader.displayImage(novelList.get(1).getImgUrl(), novel2, displayOptions);
            imageLoader.displayImage(novelList.get(2).getImgUrl(), novel3, displayOptions);
        }

        if (appsList == null || appsList.size() < 4) {
            bodyApps.setVisibility(View.GONE);
        } else{
            bodyApps.setVisibility(View.VISIBLE);
            // Icons are loaded asynchronously through the inherited imageLoader, while titles are
            // set immediately. Icon n and title n always come from the same list index.
            imageLoader.displayImage(appsList.get(0).getImgUrl(), appIcon1, displayOptions);
            imageLoader.displayImage(appsList.get(1).getImgUrl(), appIcon2, displayOptions);
            imageLoader.displayImage(appsList.get(2).getImgUrl(), appIcon3, displayOptions);
            imageLoader.displayImage(appsList.get(3).getImgUrl(), appIcon4, displayOptions);
            appTitle1.setText(appsList.get(0).getTitle());
            appTitle2.setText(appsList.get(1).getTitle());
            appTitle3.setText(appsList.get(2).getTitle());
            appTitle4.setText(appsList.get(3).getTitle());
        }

        if (gamesList == null || gamesList.size() < 4) {
            bodyGames.setVisibility(View.GONE);
        } else{
            bodyGames.setVisibility(View.VISIBLE);
            imageLoader.displayImage(gamesList.get(0).getImgUrl(), gamesIcon1, displayOptions);
            imageLoader.displayImage(gamesList.get(1).getImgUrl(), gamesIcon2, displayOptions);
            imageLoader.displayImage(gamesList.get(2).getImgUrl(), gamesIcon3, displayOptions);
            imageLoader.displayImage(gamesList.get(3).getImgUrl(), gamesIcon4, displayOptions);
            gamesTitle1.setText(gamesList.get(0).getTitle());
            gamesTitle2.setText(gamesList.get(1).getTitle());
            gamesTitle3.setText(gamesList.get(2).getTitle());
            gamesTitle4.setText(gamesList.get(3).getTitle());
        }
    }

    /**
     * For each of the six categories, a null entry hides the header. A present entry shows it,
     * sets its title and attaches a listener that receives this fragment. A new listener object is
     * attached on every call, replacing the previous one.
     */
    private void bindMoreHeaders() {
        // When moreList is null, no header's visibility, title or listener is touched.
        if (moreList != null) {
            if (moreList.getRelaxMoreVideos() == null) {
                tvHeader.setVisibility(View.GONE);
            } else {
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setTitle(moreList.getRelaxMoreVideos().getTitle());
                tvHeader.setOnClickListener(new MoreVideosClickListener(this));
            }

            if (moreList.getRelaxMoreMovies() == null) {
                movieHeader.setVisibility(View.GONE);
            } else {
                movieHeader.setVisibility(View.VISIBLE);
                movieHeader.setTitle(moreList.getRelaxMoreMovies().getTitle());
                movieHeader.setOnClickListener(new MoreMoviesClickListener(this));
            }

            if (moreList.getRelaxMoreMusics() == null) {
                musicHeader.setVisibility(View.GONE);
            } else {
                musicHeader.setVisibility(View.VISIBLE);
                musicHeader.setTitle(moreList.getRelaxMoreMusics().getTitle());
                musicHeader.setOnClickListener(new MoreMusicsClickListener(this));
            }

            if (moreList.getRelaxMoreNovels() == null) {
                novelHeader.setVisibility(View.GONE);
            } else {
                novelHeader.setVisibility(View.VISIBLE);
                novelHeader.setTitle(moreList.getRelaxMoreNovels().getTitle());
                novelHeader.setOnClickListener(new MoreNovelsClickListener(this));
            }

            if (moreList.getRelaxMoreSoftwares() == null) {
                appsHeader.setVisibility(View.GONE);
            } else {
                appsHeader.setVisibility(View.VISIBLE);
                appsHeader.setTitle(moreList.getRelaxMoreSoftwares().getTitle());
                appsHeader.setOnClickListener(new MoreSoftwaresClickListener(this));
            }

            if (moreList.getRelaxMoreGames() == null) {
                gamesHeader.setVisibility(View.GONE);
            } else {
                gamesHeader.setVisibility(View.VISIBLE);
                gamesHeader.setTitle(moreList.getRelaxMoreGames().getTitle());
                gamesHeader.setOnClickListener(new MoreGamesClickListener(this));
            }
        }
    }

    /**
     * Lifecycle functions
     */

    @Override
    public void onDestroyView() {
        // super runs first, then unbind nulls every bound field, including bannerStation.
        super.onDestroyView();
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

    /**
     * Package-visible. It relies on bannerData being assigned first and does nothing if it is
     * still null.
     */
    final void bindBanner() {
        // bannerStation is null after onDestroyView has unbound the fields, so this check lets the
        // method be called after the view is gone without throwing.
        if (bannerStation != null && bannerData != null) {
            bannerStation.putData(bannerData);
        }
    }

    /**
     * The nineteen ids here are the same tiles that receive click listeners during binding. All of
     * them route to this single method, which tells them apart by id.
     */
    @OnClick({R.id.fragment_tv_1, R.id.fragment_tv_2, R.id.fragment_movie_1, R.id.fragment_movie_2,
            R.id.fragment_movie_3, R.id.fragment_music_1, R.id.fragment_music_2, R.id.fragment_music_3,
            R.id.fragment_novel_1, R.id.fragment_novel_2, R.id.fragment_novel_3, R.id.fragment_app_1,
            R.id.fragment_app_2, R.id.fragment_app_3, R.id.fragment_app_4, R.id.fragment_games_1,
            R.id.fragment_games_2, R.id.fragment_games_3, R.id.fragment_games_4})
    @Override
    public void onClick(View v) {
        // Each case reports an analytics event named Menu3_column<section>_<slot>, with the
        // parameter key Menu3Column<section>Title holding the item's title. It then opens the
        // access URL of the same list item. Sections are numbered 1 for TV, 2 for movies, 3 for
        // music, 4 for novels, 5 for apps and 6 for games. For example, tapping fragment_music_2
        // sends Menu3_column3_2 with musicList.get(1)'s title under Menu3Column3Title and opens
        // musicList.get(1)'s access URL.
        switch (v.getId()) {
            // Slot indexes are zero-based: slot 1 uses get(0), so the event suffix is always one
            // more than the list index.
            case R.id.fragment_tv_1:
                if (tvList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column1Title", tvList.get(0).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column1_1", params);
                }
                openWebPage(tvList.get(0).getAccessurl());
                break;
            case R.id.fragment_tv_2:
                if (tvList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column1Title", tvList.get(1).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column1_2", params);
                }
                openWebPage(tvList.get(1).getAccessurl());
                break;
            case R.id.fragment_movie_1:
                if (movieList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column2Title", movieList.get(0).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column2_1", params);
                }
                openWebPage(movieList.get(0).getAccessurl());
                break;
            case R.id.fragment_movie_2:
                if (movieList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column2Title", movieList.get(1).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column2_2", params);
                }
                openWebPage(movieList.get(1).getAccessurl());
                break;
            case R.id.fragment_movie_3:
                if (movieList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column2Title", movieList.get(2).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column2_3", params);
                }
                openWebPage(movieList.get(2).getAccessurl());
                break;
            case R.id.fragment_music_1:
                if (musicList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column3Title", musicList.get(0).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column3_1", params);
                }
                openWebPage(musicList.get(0).getAccessurl());
                break;
            case R.id.fragment_music_2:
                if (musicList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column3Title", musicList.get(1).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column3_2", params);
                }
                openWebPage(musicList.get(1).getAccessurl());
                break;
            case R.id.fragment_music_3:
                if (musicList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column3Title", musicList.get(2).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column3_3", params);
                }
                openWebPage(musicList.get(2).getAccessurl());
                break;
            case R.id.fragment_novel_1:
                if (novelList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column4Title", novelList.get(0).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column4_1", params);
                }
                openWebPage(novelList.get(0).getAccessurl());
                break;
            case R.id.fragment_novel_2:
                if (novelList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column4Title", novelList.get(1).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column4_2", params);
                }
                openWebPage(novelList.get(1).getAccessurl());
                break;
            case R.id.fragment_novel_3:
                if (novelList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column4Title", novelList.get(2).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column4_3", params);
                }
                openWebPage(novelList.get(2).getAccessurl());
                break;
            // App cards are LinearLayout containers rather than the icon images, so the id checked
            // here is the container's id. The suffix _1 to _4 again maps to indexes 0 to 3.
            case R.id.fragment_app_1:
                if (appsList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column5Title", appsList.get(0).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column5_1", params);
                }
                openWebPage(appsList.get(0).getAccessurl());
                break;
            case R.id.fragment_app_2:
                if (appsList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column5Title", appsList.get(1).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column5_2", params);
                }
                openWebPage(appsList.get(1).getAccessurl());
                break;
            case R.id.fragment_app_3:
                if (appsList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column5Title", appsList.get(2).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column5_3", params);
                }
                openWebPage(appsList.get(2).getAccessurl());
                break;
            case R.id.fragment_app_4:
                if (appsList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column5Title", appsList.get(3).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column5_4", params);
                }
                openWebPage(appsList.get(3).getAccessurl());
                break;
            // Game cards follow the app-card mapping under section number 6.
            case R.id.fragment_games_1:
                if (gamesList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column6Title", gamesList.get(0).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column6_1", params);
                }
                openWebPage(gamesList.get(0).getAccessurl());
                break;
            case R.id.fragment_games_2:
                if (gamesList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column6Title", gamesList.get(1).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column6_2", params);
                }
                openWebPage(gamesList.get(1).getAccessurl());
                break;
            case R.id.fragment_games_3:
                if (gamesList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column6Title", gamesList.get(2).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column6_3", params);
                }
                openWebPage(gamesList.get(2).getAccessurl());
                break;
            case R.id.fragment_games_4:
                if (gamesList != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Menu3Column6Title", gamesList.get(3).getTitle());
                    EventStatistics.onEvent(activity, "Menu3_column6_4", params);
                }
                openWebPage(gamesList.get(3).getAccessurl());
                break;
        }
    }
}
