/*
 * Forwards item clicks from the thematic module grid to StationServiceFragment.itemClick, passing
 * only the position and ignoring the parent, the clicked view and the row id.
 */
package com.welvafen.airstation.fragment;

import android.view.View;
import android.widget.AdapterView;

class StationServiceItemClickListener implements AdapterView.OnItemClickListener {
  final StationServiceFragment$$ViewBinder binder;
  final StationServiceFragment fragment;

  StationServiceItemClickListener(
    StationServiceFragment$$ViewBinder binder,
    StationServiceFragment fragment
  ) {
    
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(
    AdapterView<?> parent,
    View view,
    int position,
    long id
  ) {
    fragment.itemClick(position);

  }
}
