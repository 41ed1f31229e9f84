/*
 * Abstract holder for the history-track screen's views: a MapView, a SeekBar, an ImageView, a
 * RecyclerView, three LinearLayouts, many TextViews and an included title bar binding. Two
 * bindable variables, a TrackHistoryDateInfo item and a TrackHistoryInfo for the current day, are
 * kept in protected fields. The subclass implements the two setters, and the getters here return
 * whatever was last stored. Static factories inflate R.layout.activity_history_track or bind an
 * existing view, and every route ends in ViewDataBinding.inflateInternal or bind with that layout
 * id.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.ralmelor.sjstudy.modules.ppx.R;
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryDateInfo;
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryInfo;

public abstract class ActivityHistoryTrackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgressPlay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llProgressContain;

  @NonNull
  public final LinearLayout llQuickSelect;

  @NonNull
  public final MapView map;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvProgressEndTime;

  @NonNull
  public final TextView tvProgressStartTime;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTotalDistance;

  @Bindable
  protected TrackHistoryDateInfo mItem;

  /**
   * Also bindable; the subclass reaches it through the BR.currDayItem id.
   */
  @Bindable
  protected TrackHistoryInfo mCurrDayItem;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass passes views from
   * its slot array in this order, not in slot order.
   */
  protected ActivityHistoryTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProgressPlay, RecyclerView list, LinearLayout llBottom,
      LinearLayout llProgressContain, LinearLayout llQuickSelect, MapView map, SeekBar seekBar,
      LayoutTitleBarBinding title, TextView tvAddressEnd, TextView tvAddressStart,
      TextView tvLocation, TextView tvLocationTime, TextView tvMonth, TextView tvPlaySpeed,
      TextView tvProgressEndTime, TextView tvProgressStartTime, TextView tvTimeEnd,
      TextView tvTimeStart, TextView tvTotalDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgressPlay = ivProgressPlay;
    this.list = list;
    this.llBottom = llBottom;
    this.llProgressContain = llProgressContain;
    this.llQuickSelect = llQuickSelect;
    this.map = map;
    this.seekBar = seekBar;
    this.title = title;
    // Registers the title bar as a child binding so its rebind requests go through this binding.
    setContainedBinding(this.title);
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvLocation = tvLocation;
    this.tvLocationTime = tvLocationTime;
    this.tvMonth = tvMonth;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvProgressEndTime = tvProgressEndTime;
    this.tvProgressStartTime = tvProgressStartTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTotalDistance = tvTotalDistance;
  }

  /**
   * Implemented by the subclass, which decides whether setting the item schedules any view update.
   */
  public abstract void setItem(@Nullable TrackHistoryDateInfo item);

  @Nullable
  public TrackHistoryDateInfo getItem() {
    // Returns the last stored reference, or null if none was set.
    return mItem;
  }

  /**
   * Implemented by the subclass, like setItem.
   */
  public abstract void setCurrDayItem(@Nullable TrackHistoryInfo currDayItem);

  @Nullable
  public TrackHistoryInfo getCurrDayItem() {
    // Returns the last stored value, or null.
    return mCurrDayItem;
  }

  @NonNull
  public static ActivityHistoryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the view is added to root or only
    // takes its layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id with the given component.
    return ViewDataBinding.<ActivityHistoryTrackBinding>inflateInternal(inflater, R.layout.activity_history_track, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the inflated view detached, with no parent layout params.
    return ViewDataBinding.<ActivityHistoryTrackBinding>inflateInternal(inflater, R.layout.activity_history_track, null, false, component);
  }

  public static ActivityHistoryTrackBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_history_track layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id that the base bind method matches.
    return (ActivityHistoryTrackBinding)bind(component, view, R.layout.activity_history_track);
  }
}
