/*
 * Registers the ten data-binding layouts of this module and builds the matching generated binding
 * for an inflated view. A layout resource id is first turned into a small local id through a
 * lookup table, then the view's tag is checked against the one tag string each layout carries
 * before a binding is created. Reverse lookups turn a tag back into a layout id and a variable id
 * back into its name, and each is backed by a lazily loaded holder class. The mappers of the
 * libraries this module depends on are listed separately, so layouts from those libraries are not
 * handled here.
 */
package com.bralafen.libtalent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libtalent.databinding.ActivityOrderSubmitFormBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillChoicesBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillContentBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillDateChooseBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillDescriptionBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillDetailBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillManagerBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillPriceBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillSaveSuccessBindingImpl;
import com.bralafen.libtalent.databinding.ActivitySkillTagsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYORDERSUBMITFORM = 1;

  private static final int LAYOUT_ACTIVITYSKILLCHOICES = 2;

  private static final int LAYOUT_ACTIVITYSKILLCONTENT = 3;

  private static final int LAYOUT_ACTIVITYSKILLDATECHOOSE = 4;

  private static final int LAYOUT_ACTIVITYSKILLDESCRIPTION = 5;

  private static final int LAYOUT_ACTIVITYSKILLDETAIL = 6;

  private static final int LAYOUT_ACTIVITYSKILLMANAGER = 7;

  private static final int LAYOUT_ACTIVITYSKILLPRICE = 8;

  private static final int LAYOUT_ACTIVITYSKILLSAVESUCCESS = 9;

  private static final int LAYOUT_ACTIVITYSKILLTAGS = 10;

  /**
   * Maps each R.layout resource id to the local id used by the switch below, with capacity 10 for
   * the ten entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_submit_form, LAYOUT_ACTIVITYORDERSUBMITFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_choices, LAYOUT_ACTIVITYSKILLCHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_content, LAYOUT_ACTIVITYSKILLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_date_choose, LAYOUT_ACTIVITYSKILLDATECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_description, LAYOUT_ACTIVITYSKILLDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_detail, LAYOUT_ACTIVITYSKILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_manager, LAYOUT_ACTIVITYSKILLMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_price, LAYOUT_ACTIVITYSKILLPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_save_success, LAYOUT_ACTIVITYSKILLSAVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_tags, LAYOUT_ACTIVITYSKILLTAGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0, the branch is skipped and null is
    // returned instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated without data-binding markup has no tag, so a known layout with a null tag
      // is treated as an error rather than as a foreign layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERSUBMITFORM: {
          // Only the exact "_0" tag is accepted, so for example a view of this layout tagged
          // "layout/activity_order_submit_form_1" throws instead of being bound.
          if ("layout/activity_order_submit_form_0".equals(tag)) {
            return new ActivityOrderSubmitFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_submit_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLCHOICES: {
          if ("layout/activity_skill_choices_0".equals(tag)) {
            return new ActivitySkillChoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_choices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLCONTENT: {
          if ("layout/activity_skill_content_0".equals(tag)) {
            return new ActivitySkillContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLDATECHOOSE: {
          if ("layout/activity_skill_date_choose_0".equals(tag)) {
            return new ActivitySkillDateChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_date_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLDESCRIPTION: {
          if ("layout/activity_skill_description_0".equals(tag)) {
            return new ActivitySkillDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLDETAIL: {
          if ("layout/activity_skill_detail_0".equals(tag)) {
            return new ActivitySkillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLMANAGER: {
          if ("layout/activity_skill_manager_0".equals(tag)) {
            return new ActivitySkillManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLPRICE: {
          if ("layout/activity_skill_price_0".equals(tag)) {
            return new ActivitySkillPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLSAVESUCCESS: {
          if ("layout/activity_skill_save_success_0".equals(tag)) {
            return new ActivitySkillSaveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLTAGS: {
          if ("layout/activity_skill_tags_0".equals(tag)) {
            return new ActivitySkillTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_tags is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unknown layout ids and if a local id matched no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout of this module is bound from several root views, so even a known layout with a tag
    // ends at null after the tag check.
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
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised by the JVM on this first access, so its map is built only
    // when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other variable id returns null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the library modules, each covering its own layouts, returned fresh on every call
    // in a fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bralafen.libbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are the same tag strings the switch in getDataBinder compares against, so a tag changed
   * in one place must be changed in both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_order_submit_form_0", R.layout.activity_order_submit_form);
      sKeys.put("layout/activity_skill_choices_0", R.layout.activity_skill_choices);
      sKeys.put("layout/activity_skill_content_0", R.layout.activity_skill_content);
      sKeys.put("layout/activity_skill_date_choose_0", R.layout.activity_skill_date_choose);
      sKeys.put("layout/activity_skill_description_0", R.layout.activity_skill_description);
      sKeys.put("layout/activity_skill_detail_0", R.layout.activity_skill_detail);
      sKeys.put("layout/activity_skill_manager_0", R.layout.activity_skill_manager);
      sKeys.put("layout/activity_skill_price_0", R.layout.activity_skill_price);
      sKeys.put("layout/activity_skill_save_success_0", R.layout.activity_skill_save_success);
      sKeys.put("layout/activity_skill_tags_0", R.layout.activity_skill_tags);
    }
  }

  /**
   * Holds one entry, mapping variable id 0 to "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
