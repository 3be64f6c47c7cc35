/*
 * Wires TencentMapFragment's map_view field to the MapView with id map_view in the fragment
 * layout, and clears that field on unbind.
 */
package com.vellavel.fresh.tencentmap.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class TencentMapFragment_ViewBinding implements Unbinder {
  private TencentMapFragment target;

  public TencentMapFragment_ViewBinding(TencentMapFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks map_view or if that view is not a MapView.
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
  }

  @Override
  public void unbind() {
    TencentMapFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_view = null;
  }
}
