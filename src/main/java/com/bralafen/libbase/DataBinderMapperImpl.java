/*
 * Answers the data binding library's lookups for this module: layouts to binding classes, tags to
 * layout ids, and binding ids to property names. The layout table is empty, so every getDataBinder
 * call returns null and getLayoutId returns 0 for every tag; only the property-name table holds
 * entries. Layouts this mapper cannot answer are left to the two mappers that collectDependencies
 * returns, which the data binding library also consults.
 */
package com.bralafen.libbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, and nothing is ever put in this table, so
    // every layoutId returns null here.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds no entries, so any non-null tag gets null here and 0 is returned, the same
    // answer as for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 17 give their names, for example 5 gives "mdUsers"; any other id gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper comes first, then the one from com.chad.library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0, "_all", is the data binding id for a change to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "createDate");
      sKeys.put(2, "endDate");
      sKeys.put(3, "finishDate");
      sKeys.put(4, "id");
      sKeys.put(5, "mdUsers");
      sKeys.put(6, "order");
      sKeys.put(7, "orderId");
      sKeys.put(8, "payInfo");
      sKeys.put(9, "payable");
      sKeys.put(10, "realPay");
      sKeys.put(11, "remark");
      sKeys.put(12, "result");
      sKeys.put(13, "safeOrg");
      sKeys.put(14, "safeUsers");
      sKeys.put(15, "sportList");
      sKeys.put(16, "state");
      sKeys.put(17, "userId");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
