/*
 * Maps layout resource ids to the generated binding classes that data binding should build for
 * them. The static layoutIds table turns the fragment_menu resource id into a local constant.
 * getDataBinder checks the root view's tag against the expected string before it constructs a
 * FragmentMenuBindingImpl. getLayoutId does the reverse lookup from tag to resource, and
 * collectDependencies hands the library's base-adapter mapper to the framework so that it is
 * consulted as well.
 */
package com.renridor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renridor.databinding.FragmentMenuBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple implementation of the DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout does not belong to this mapper.
   */
  final static int LAYOUT_FRAGMENTMENU = 1;
  private static final SparseIntArray layoutIds = new SparseIntArray(1);
  static {
    layoutIds.put(com.renridor.R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout id not in the table falls through to the final null, which lets other mappers
    // answer it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMENU: {
          // Only a tag equal to "layout/fragment_menu_0" is accepted; any other non-null tag
          // raises IllegalArgumentException rather than returning null.
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
          DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For the one known layout no binding over several root views is built, so after the tag check
    // this variant still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any tag other than the fragment_menu tag, including null, yields 0.
    if ("layout/fragment_menu_0".equals(tag)) {
      return com.renridor.R.layout.fragment_menu;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the layouts declare no variables: BR holds only _all (0)
    return localId == 0 ? "_all" : null;
  }
}
