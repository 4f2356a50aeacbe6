/*
 * Binds the entertainment screen's views into the fields of an EntertainmentFragment and clears
 * those fields again. bind works through a fixed sequence: for each field it runs a required
 * lookup by id against source, casts the result to the field's declared type and assigns it into
 * target. For the nineteen clickable tiles it also attaches a click listener built from this
 * binder and the target. unbind sets the same forty-eight fields back to null, so the pair must be
 * called in that order for each inflated view.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

// Generated code from Butter Knife. Do not modify!
public class EntertainmentFragment$$ViewBinder<T extends com.welvafen.airstation.fragment.EntertainmentFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup's third argument is the description Butter Knife puts into the error it raises
   * when the id is missing or the view has the wrong type. So a layout lacking any of these ids
   * aborts the whole bind at that lookup rather than leaving a null field, and fields assigned
   * before the failure stay set. source is the inflated root the fragment passes in, and finder
   * decides how ids are resolved against it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView result is stored into target before the
    // next findRequiredView overwrites view, and each setOnClickListener acts on the view found
    // just before it, so a lookup and its listener must stay adjacent when lines are moved.
    View view;
    view = finder.findRequiredView(source, 2131493090, "field 'bannerStation'");
    target.bannerStation = finder.castView(view, 2131493090, "field 'bannerStation'");
    view = finder.findRequiredView(source, 2131493091, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, 2131493091, "field 'tvHeader'");
    view = finder.findRequiredView(source, 2131493095, "field 'movieHeader'");
    target.movieHeader = finder.castView(view, 2131493095, "field 'movieHeader'");
    view = finder.findRequiredView(source, 2131493100, "field 'musicHeader'");
    target.musicHeader = finder.castView(view, 2131493100, "field 'musicHeader'");
    view = finder.findRequiredView(source, 2131493105, "field 'novelHeader'");
    target.novelHeader = finder.castView(view, 2131493105, "field 'novelHeader'");
    view = finder.findRequiredView(source, 2131493110, "field 'appsHeader'");
    target.appsHeader = finder.castView(view, 2131493110, "field 'appsHeader'");
    view = finder.findRequiredView(source, 2131493124, "field 'gamesHeader'");
    target.gamesHeader = finder.castView(view, 2131493124, "field 'gamesHeader'");
    // Clickable tiles: the description names both the field and the onClick method because one
    // view serves both bindings. After the field is assigned, a listener object receiving this
    // binder and the target is attached to that same view. Every one of the nineteen tiles gets a
    // different listener class, and this method is the only place where tile and class are paired,
    // so reordering these blocks changes which class handles which tile.
    view = finder.findRequiredView(source, 2131493093, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(view, 2131493093, "field 'tv1'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.EntertainmentClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131493094, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, 2131493094, "field 'tv2'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.EleventhEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493097, "field 'movie1' and method 'onClick'");
    target.movie1 = finder.castView(view, 2131493097, "field 'movie1'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.TwelfthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493098, "field 'movie2' and method 'onClick'");
    target.movie2 = finder.castView(view, 2131493098, "field 'movie2'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.ThirteenthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493099, "field 'movie3' and method 'onClick'");
    target.movie3 = finder.castView(view, 2131493099, "field 'movie3'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.FourteenthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493102, "field 'music1' and method 'onClick'");
    target.music1 = finder.castView(view, 2131493102, "field 'music1'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.FifteenthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493103, "field 'music2' and method 'onClick'");
    target.music2 = finder.castView(view, 2131493103, "field 'music2'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.SixteenthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493104, "field 'music3' and method 'onClick'");
    target.music3 = finder.castView(view, 2131493104, "field 'music3'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.SeventeenthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493107, "field 'novel1' and method 'onClick'");
    target.novel1 = finder.castView(view, 2131493107, "field 'novel1'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.EighteenthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493108, "field 'novel2' and method 'onClick'");
    target.novel2 = finder.castView(view, 2131493108, "field 'novel2'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.FirstEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493109, "field 'novel3' and method 'onClick'");
    target.novel3 = finder.castView(view, 2131493109, "field 'novel3'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.SecondEntertainmentClick(this, target)
    );
    // App cards bind their icon and title before the containing card, even though the card's id is
    // the smaller number. Lookup order follows this listing, not id order. Only the card, a
    // LinearLayout, gets a listener; icon and title are plain fields that the fragment fills with
    // image and text.
    view = finder.findRequiredView(source, 2131493113, "field 'appIcon1'");
    target.appIcon1 = finder.castView(view, 2131493113, "field 'appIcon1'");
    view = finder.findRequiredView(source, 2131493114, "field 'appTitle1'");
    target.appTitle1 = finder.castView(view, 2131493114, "field 'appTitle1'");
    view = finder.findRequiredView(source, 2131493112, "field 'app1' and method 'onClick'");
    target.app1 = finder.castView(view, 2131493112, "field 'app1'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.ThirdEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493116, "field 'appIcon2'");
    target.appIcon2 = finder.castView(view, 2131493116, "field 'appIcon2'");
    view = finder.findRequiredView(source, 2131493117, "field 'appTitle2'");
    target.appTitle2 = finder.castView(view, 2131493117, "field 'appTitle2'");
    view = finder.findRequiredView(source, 2131493115, "field 'app2' and method 'onClick'");
    target.app2 = finder.castView(view, 2131493115, "field 'app2'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.FourthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493119, "field 'appIcon3'");
    target.appIcon3 = finder.castView(view, 2131493119, "field 'appIcon3'");
    view = finder.findRequiredView(source, 2131493120, "field 'appTitle3'");
    target.appTitle3 = finder.castView(view, 2131493120, "field 'appTitle3'");
    view = finder.findRequiredView(source, 2131493118, "field 'app3' and method 'onClick'");
    target.app3 = finder.castView(view, 2131493118, "field 'app3'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.FifthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493122, "field 'appIcon4'");
    target.appIcon4 = finder.castView(view, 2131493122, "field 'appIcon4'");
    view = finder.findRequiredView(source, 2131493123, "field 'appTitle4'");
    target.appTitle4 = finder.castView(view, 2131493123, "field 'appTitle4'");
    view = finder.findRequiredView(source, 2131493121, "field 'app4' and method 'onClick'");
    target.app4 = finder.castView(view, 2131493121, "field 'app4'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.SixthEntertainmentClick(this, target)
    );
    // Game cards repeat the app-card pattern: icon, then title, then the clickable container with
    // its own listener class.
    view = finder.findRequiredView(source, 2131493127, "field 'gamesIcon1'");
    target.gamesIcon1 = finder.castView(view, 2131493127, "field 'gamesIcon1'");
    view = finder.findRequiredView(source, 2131493128, "field 'gamesTitle1'");
    target.gamesTitle1 = finder.castView(view, 2131493128, "field 'gamesTitle1'");
    view = finder.findRequiredView(source, 2131493126, "field 'games1' and method 'onClick'");
    target.games1 = finder.castView(view, 2131493126, "field 'games1'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.SeventhEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493130, "field 'gamesIcon2'");
    target.gamesIcon2 = finder.castView(view, 2131493130, "field 'gamesIcon2'");
    view = finder.findRequiredView(source, 2131493131, "field 'gamesTitle2'");
    target.gamesTitle2 = finder.castView(view, 2131493131, "field 'gamesTitle2'");
    view = finder.findRequiredView(source, 2131493129, "field 'games2' and method 'onClick'");
    target.games2 = finder.castView(view, 2131493129, "field 'games2'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.EighthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493133, "field 'gamesIcon3'");
    target.gamesIcon3 = finder.castView(view, 2131493133, "field 'gamesIcon3'");
    view = finder.findRequiredView(source, 2131493134, "field 'gamesTitle3'");
    target.gamesTitle3 = finder.castView(view, 2131493134, "field 'gamesTitle3'");
    view = finder.findRequiredView(source, 2131493132, "field 'games3' and method 'onClick'");
    target.games3 = finder.castView(view, 2131493132, "field 'games3'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.NinthEntertainmentClick(this, target)
    );
    view = finder.findRequiredView(source, 2131493136, "field 'gamesIcon4'");
    target.gamesIcon4 = finder.castView(view, 2131493136, "field 'gamesIcon4'");
    view = finder.findRequiredView(source, 2131493137, "field 'gamesTitle4'");
    target.gamesTitle4 = finder.castView(view, 2131493137, "field 'gamesTitle4'");
    view = finder.findRequiredView(source, 2131493135, "field 'games4' and method 'onClick'");
    target.games4 = finder.castView(view, 2131493135, "field 'games4'");
    view.setOnClickListener(
      new com.welvafen.airstation.fragment.TenthEntertainmentClick(this, target)
    );
    // Section bodies are bound last. The fragment uses them to hide or show a whole section, so
    // these six fields carry no listener.
    view = finder.findRequiredView(source, 2131493092, "field 'bodyTv'");
    target.bodyTv = finder.castView(view, 2131493092, "field 'bodyTv'");
    view = finder.findRequiredView(source, 2131493096, "field 'bodyMovie'");
    target.bodyMovie = finder.castView(view, 2131493096, "field 'bodyMovie'");
    view = finder.findRequiredView(source, 2131493101, "field 'bodyMusic'");
    target.bodyMusic = finder.castView(view, 2131493101, "field 'bodyMusic'");
    view = finder.findRequiredView(source, 2131493106, "field 'bodyNovel'");
    target.bodyNovel = finder.castView(view, 2131493106, "field 'bodyNovel'");
    view = finder.findRequiredView(source, 2131493111, "field 'bodyApps'");
    target.bodyApps = finder.castView(view, 2131493111, "field 'bodyApps'");
    view = finder.findRequiredView(source, 2131493125, "field 'bodyGames'");
    target.bodyGames = finder.castView(view, 2131493125, "field 'bodyGames'");
  }

  /**
   * Clears exactly the forty-eight fields bind assigned, so the fragment stops referencing the
   * destroyed view tree. Listeners attached in bind are not removed here. After this call every
   * bound field is null, which is why code running later in the fragment, such as bindBanner,
   * tests for null before using a view.
   */
  @Override public void unbind(T target) {
    target.bannerStation = null;
    target.tvHeader = null;
    target.movieHeader = null;
    target.musicHeader = null;
    target.novelHeader = null;
    target.appsHeader = null;
    target.gamesHeader = null;
    target.tv1 = null;
    target.tv2 = null;
    target.movie1 = null;
    target.movie2 = null;
    target.movie3 = null;
    target.music1 = null;
    target.music2 = null;
    target.music3 = null;
    target.novel1 = null;
    target.novel2 = null;
    target.novel3 = null;
    target.appIcon1 = null;
    target.appTitle1 = null;
    target.app1 = null;
    target.appIcon2 = null;
    target.appTitle2 = null;
    target.app2 = null;
    target.appIcon3 = null;
    target.appTitle3 = null;
    target.app3 = null;
    target.appIcon4 = null;
    target.appTitle4 = null;
    target.app4 = null;
    target.gamesIcon1 = null;
    target.gamesTitle1 = null;
    target.games1 = null;
    target.gamesIcon2 = null;
    target.gamesTitle2 = null;
    target.games2 = null;
    target.gamesIcon3 = null;
    target.gamesTitle3 = null;
    target.games3 = null;
    target.gamesIcon4 = null;
    target.gamesTitle4 = null;
    target.games4 = null;
    target.bodyTv = null;
    target.bodyMovie = null;
    target.bodyMusic = null;
    target.bodyNovel = null;
    target.bodyApps = null;
    target.bodyGames = null;
  }
}
