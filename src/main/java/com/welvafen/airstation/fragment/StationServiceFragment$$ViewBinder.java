/*
 * Connects StationServiceFragment's fields to views in the inflated layout and wires its click
 * handlers. bind must run after inflation. Each findRequiredView looks up one id in source and
 * fails with the given description if it is absent, and castView assigns the view to the matching
 * field. unbind clears the same fields so the fragment keeps no views after its view is destroyed.
 */
package com.welvafen.airstation.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welvafen.airstation.R;

public class StationServiceFragment$$ViewBinder<T extends StationServiceFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_main_station, "field 'tvMainStation'");
    target.tvMainStation = finder.castView(view, R.id.tv_main_station, "field 'tvMainStation'");
    view = finder.findRequiredView(source, R.id.img_home_msg, "field 'imgHomeMsg'");
    target.imgHomeMsg = finder.castView(view, R.id.img_home_msg, "field 'imgHomeMsg'");
    view = finder.findRequiredView(source, R.id.layout_home_msg, "field 'layoutHomeMsg' and method 'click'");
    target.layoutHomeMsg = finder.castView(view, R.id.layout_home_msg, "field 'layoutHomeMsg'");
    // Clicks on layout_home_msg, and further down layout_home_selectstation, both route to the
    // fragment's click method, which switches on the view id.
    view.setOnClickListener(new StationServiceClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.hsHome, "field 'hsHome'");
    target.hsHome = finder.castView(view, R.id.hsHome, "field 'hsHome'");
    view = finder.findRequiredView(source, R.id.gvHome, "field 'gvHome' and method 'itemClick'");
    // Item clicks on gvHome go through StationServiceItemClickListener to itemClick, which
    // receives only the position.
    target.gvHome = finder.castView(view, R.id.gvHome, "field 'gvHome'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new StationServiceItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_gv_title, "field 'layoutGvTitle'");
    target.layoutGvTitle = finder.castView(view, R.id.layout_gv_title, "field 'layoutGvTitle'");
    view = finder.findRequiredView(source, R.id.id_gallery, "field 'idGallery'");
    target.idGallery = finder.castView(view, R.id.id_gallery, "field 'idGallery'");
    view = finder.findRequiredView(source, R.id.banner_station, "field 'bannerStation'");
    target.bannerStation = finder.castView(view, R.id.banner_station, "field 'bannerStation'");
    view = finder.findRequiredView(source, R.id.tv_home_gonggao1, "field 'tvHomeGonggao1'");
    target.tvHomeGonggao1 = finder.castView(view, R.id.tv_home_gonggao1, "field 'tvHomeGonggao1'");
    view = finder.findRequiredView(source, R.id.tv_home_gonggao2, "field 'tvHomeGonggao2'");
    target.tvHomeGonggao2 = finder.castView(view, R.id.tv_home_gonggao2, "field 'tvHomeGonggao2'");
    view = finder.findRequiredView(source, R.id.layout_home_sysmsg, "field 'layoutHomeSysmsg'");
    target.layoutHomeSysmsg = finder.castView(view, R.id.layout_home_sysmsg, "field 'layoutHomeSysmsg'");
    view = finder.findRequiredView(source, R.id.layout_home_selectstation, "field 'layoutHomeSelectstation' and method 'click'");
    target.layoutHomeSelectstation = finder.castView(view, R.id.layout_home_selectstation, "field 'layoutHomeSelectstation'");
    view.setOnClickListener(new StationServiceClickListener2(this, target));
  }

  /**
   * Every field set in bind is nulled here, so a field added to bind needs a matching line in this
   * method.
   */
  @Override public void unbind(T target) {
    target.tvMainStation = null;
    target.imgHomeMsg = null;
    target.layoutHomeMsg = null;
    target.hsHome = null;
    target.gvHome = null;
    target.layoutGvTitle = null;
    target.idGallery = null;
    target.bannerStation = null;
    target.tvHomeGonggao1 = null;
    target.tvHomeGonggao2 = null;
    target.layoutHomeSysmsg = null;
    target.layoutHomeSelectstation = null;
  }
}
