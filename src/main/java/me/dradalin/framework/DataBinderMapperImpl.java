/*
 * Turns inflated layout roots into binding objects for six layouts. A layout resource id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The root view's tag is then
 * checked against the one tag expected for that layout before the matching BindingImpl is built.
 * getLayoutId goes the other way, from a tag string back to a resource id, and convertBrIdToString
 * turns a BR id into a name. collectDependencies hands two more mappers to the framework for
 * layouts this one does not register.
 */
package me.dradalin.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys start at 1, so the 0 that SparseIntArray.get returns for an absent key means
   * the layout is not one of these six.
   */
  private static final int LAYOUT_DIALOGSHAREPOSTERTOWEIXIN = 1;

  private static final int LAYOUT_DIALOGSHAREWEIXIN = 2;

  private static final int LAYOUT_ITEMLOG = 3;

  private static final int LAYOUT_ITEMSHARE = 4;

  private static final int LAYOUT_VIEWEMPTY = 5;

  private static final int LAYOUT_VIEWPULLHEAD = 6;

  /**
   * Capacity 6 matches the six layouts registered below. Keys are resource ids and values are the
   * LAYOUT_ constants the switch uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.dradalin.framework.R.layout.dialog_share_poster_to_weixin, LAYOUT_DIALOGSHAREPOSTERTOWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.dradalin.framework.R.layout.dialog_share_weixin, LAYOUT_DIALOGSHAREWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.dradalin.framework.R.layout.item_log, LAYOUT_ITEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.dradalin.framework.R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.dradalin.framework.R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.dradalin.framework.R.layout.view_pull_head, LAYOUT_VIEWPULLHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so get returns 0. The test below then fails and
    // the method returns null, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these six, so views of other
      // layouts never need to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSHAREPOSTERTOWEIXIN: {
          // Each case accepts only one tag form ending in _0. Any other tag throws instead of
          // returning null.
          if("layout/dialog_share_poster_to_weixin_0".equals(tag)) {
            return new me.dradalin.framework.databinding.DialogSharePosterToWeixinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_poster_to_weixin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREWEIXIN: {
          if("layout/dialog_share_weixin_0".equals(tag)) {
            return new me.dradalin.framework.databinding.DialogShareWeixinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_weixin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOG: {
          if("layout/item_log_0".equals(tag)) {
            return new me.dradalin.framework.databinding.ItemLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          if("layout/item_share_0".equals(tag)) {
            return new me.dradalin.framework.databinding.ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if("layout/view_empty_0".equals(tag)) {
            return new me.dradalin.framework.databinding.ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPULLHEAD: {
          if("layout/view_pull_head_0".equals(tag)) {
            return new me.dradalin.framework.databinding.ViewPullHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pull_head is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key makes the map return null, which is turned into 0 here rather than unboxed
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not put in InnerBrLookup, for example BR.step (13).
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These two mappers are listed so the framework can also consult them for layouts and ids this
    // class does not register.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes fill their tables on first access to sKeys, not when the mapper class
   * itself is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(3, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings checked in getDataBinder, so a tag accepted there maps back
     * here to its layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dialog_share_poster_to_weixin_0", me.dradalin.framework.R.layout.dialog_share_poster_to_weixin);
      sKeys.put("layout/dialog_share_weixin_0", me.dradalin.framework.R.layout.dialog_share_weixin);
      sKeys.put("layout/item_log_0", me.dradalin.framework.R.layout.item_log);
      sKeys.put("layout/item_share_0", me.dradalin.framework.R.layout.item_share);
      sKeys.put("layout/view_empty_0", me.dradalin.framework.R.layout.view_empty);
      sKeys.put("layout/view_pull_head_0", me.dradalin.framework.R.layout.view_pull_head);
    }
  }
}
