/*
 * Turns the root view of a known layout into its typed binding object, and translates between
 * layout resource ids, root-view tag strings and bindable property names. A resource id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. A switch in the single-view
 * getDataBinder uses that number to check the root tag and build the matching BindingImpl.
 * getLayoutId runs the reverse path, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString maps BR integers back to names. All tables are static and filled once, and
 * collectDependencies lists four further mappers for other packages.
 */
package com.bralafen.libmain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.databinding.ActivityAgreeBindingImpl;
import com.bralafen.libmain.databinding.ActivityAvatarCropBindingImpl;
import com.bralafen.libmain.databinding.ActivityChooseThemeBindingImpl;
import com.bralafen.libmain.databinding.ActivityCreateOrderResultBindingImpl;
import com.bralafen.libmain.databinding.ActivityGenerateWallterFallBindingImpl;
import com.bralafen.libmain.databinding.ActivityIndexBindingImpl;
import com.bralafen.libmain.databinding.ActivityLoginBindingImpl;
import com.bralafen.libmain.databinding.ActivityMaterialCommentBindingImpl;
import com.bralafen.libmain.databinding.ActivityNicknameBindingImpl;
import com.bralafen.libmain.databinding.ActivityOrderListBindingImpl;
import com.bralafen.libmain.databinding.ActivityOrderPayBindingImpl;
import com.bralafen.libmain.databinding.ActivityPhoneCodeBindingImpl;
import com.bralafen.libmain.databinding.ActivityPhoneInputBindingImpl;
import com.bralafen.libmain.databinding.ActivityPostDetailBindingImpl;
import com.bralafen.libmain.databinding.ActivityRegAgeBindingImpl;
import com.bralafen.libmain.databinding.ActivityRegNameBindingImpl;
import com.bralafen.libmain.databinding.ActivitySettingBindingImpl;
import com.bralafen.libmain.databinding.ActivityUserAddPersonalBindingImpl;
import com.bralafen.libmain.databinding.ActivityUserPersonalBindingImpl;
import com.bralafen.libmain.databinding.ActivityYachtCreateOrderBindingImpl;
import com.bralafen.libmain.databinding.ActivityYachtOrderDetailBindingImpl;
import com.bralafen.libmain.databinding.FragmentHomeBindingImpl;
import com.bralafen.libmain.databinding.FragmentMessageBindingImpl;
import com.bralafen.libmain.databinding.FragmentMineBindingImpl;
import com.bralafen.libmain.databinding.FragmentMineIndexBindingImpl;
import com.bralafen.libmain.databinding.FragmentMinePublishBindingImpl;
import com.bralafen.libmain.databinding.FragmentOrderListBindingImpl;
import com.bralafen.libmain.databinding.FragmentWaterfallBindingImpl;
import com.bralafen.libmain.databinding.ViewOrderInfoBindingImpl;
import com.bralafen.libmain.databinding.ViewOrderInfoMainBindingImpl;
import com.bralafen.libmain.databinding.ViewOrderPayInfoBindingImpl;
import com.bralafen.libmain.databinding.ViewOrderProductInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Returns 0 or null for unknown input instead of throwing; the only exceptions it raises itself
 * come from a known layout whose root view has no tag or the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 32 with no gaps or repeats. 0 is kept out because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as not one of these
   * layouts.
   */
  private static final int LAYOUT_ACTIVITYAGREE = 1;

  private static final int LAYOUT_ACTIVITYAVATARCROP = 2;

  private static final int LAYOUT_ACTIVITYCHOOSETHEME = 3;

  private static final int LAYOUT_ACTIVITYCREATEORDERRESULT = 4;

  private static final int LAYOUT_ACTIVITYGENERATEWALLTERFALL = 5;

  private static final int LAYOUT_ACTIVITYINDEX = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMATERIALCOMMENT = 8;

  private static final int LAYOUT_ACTIVITYNICKNAME = 9;

  private static final int LAYOUT_ACTIVITYORDERLIST = 10;

  private static final int LAYOUT_ACTIVITYORDERPAY = 11;

  private static final int LAYOUT_ACTIVITYPHONECODE = 12;

  private static final int LAYOUT_ACTIVITYPHONEINPUT = 13;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYREGAGE = 15;

  private static final int LAYOUT_ACTIVITYREGNAME = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  private static final int LAYOUT_ACTIVITYUSERADDPERSONAL = 18;

  private static final int LAYOUT_ACTIVITYUSERPERSONAL = 19;

  private static final int LAYOUT_ACTIVITYYACHTCREATEORDER = 20;

  private static final int LAYOUT_ACTIVITYYACHTORDERDETAIL = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTMESSAGE = 23;

  private static final int LAYOUT_FRAGMENTMINE = 24;

  private static final int LAYOUT_FRAGMENTMINEINDEX = 25;

  private static final int LAYOUT_FRAGMENTMINEPUBLISH = 26;

  private static final int LAYOUT_FRAGMENTORDERLIST = 27;

  private static final int LAYOUT_FRAGMENTWATERFALL = 28;

  private static final int LAYOUT_VIEWORDERINFO = 29;

  private static final int LAYOUT_VIEWORDERINFOMAIN = 30;

  private static final int LAYOUT_VIEWORDERPAYINFO = 31;

  private static final int LAYOUT_VIEWORDERPRODUCTINFO = 32;

  /**
   * Maps each R.layout resource id to its local number; the capacity of 32 equals the entry count
   * but is only a starting size, so more entries can still be added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each resource id put here needs a case in the single-view switch and a tag entry in
    // InnerLayoutIdLookup; without the case, getDataBinder would leave the switch and return null
    // for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agree, LAYOUT_ACTIVITYAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_crop, LAYOUT_ACTIVITYAVATARCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_theme, LAYOUT_ACTIVITYCHOOSETHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_order_result, LAYOUT_ACTIVITYCREATEORDERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_wallter_fall, LAYOUT_ACTIVITYGENERATEWALLTERFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_comment, LAYOUT_ACTIVITYMATERIALCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay, LAYOUT_ACTIVITYORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_code, LAYOUT_ACTIVITYPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_input, LAYOUT_ACTIVITYPHONEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reg_age, LAYOUT_ACTIVITYREGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reg_name, LAYOUT_ACTIVITYREGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_add_personal, LAYOUT_ACTIVITYUSERADDPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal, LAYOUT_ACTIVITYUSERPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yacht_create_order, LAYOUT_ACTIVITYYACHTCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yacht_order_detail, LAYOUT_ACTIVITYYACHTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_index, LAYOUT_FRAGMENTMINEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_publish, LAYOUT_FRAGMENTMINEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waterfall, LAYOUT_FRAGMENTWATERFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_info, LAYOUT_VIEWORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_info_main, LAYOUT_VIEWORDERINFOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_pay_info, LAYOUT_VIEWORDERPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_product_info, LAYOUT_VIEWORDERPRODUCTINFO);
  }

  /**
   * Looks up the local number for layoutId, then requires the root view's tag to be the exact
   * string for that layout before building the binding. Trace: R.layout.activity_login maps to 7,
   * the switch enters LAYOUT_ACTIVITYLOGIN, and only the tag "layout/activity_login_0" yields an
   * ActivityLoginBindingImpl; any other tag throws IllegalArgumentException naming the layout and
   * the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table comes back as 0, so the method skips to the final null
    // without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values pass, which relies on no local number being 0 or negative.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in this table, so the view of an
      // unknown layout is never inspected.
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as an error, not as a miss that returns
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 32 has a case, and each case either returns or throws, so
      // inside this branch control never reaches the final return.
      switch(localizedLayoutId) {
        // Each case follows one pattern: the local number selects the layout, the exact tag
        // literal confirms it, and a matching tag returns a new binding built over the given
        // component and view.
        case  LAYOUT_ACTIVITYAGREE: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison instead of causing a cast error.
          if ("layout/activity_agree_0".equals(tag)) {
            return new ActivityAgreeBindingImpl(component, view);
          }
          // The message joins the tag by string concatenation, which uses the tag's toString
          // value.
          throw new IllegalArgumentException("The tag for activity_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARCROP: {
          if ("layout/activity_avatar_crop_0".equals(tag)) {
            return new ActivityAvatarCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSETHEME: {
          if ("layout/activity_choose_theme_0".equals(tag)) {
            return new ActivityChooseThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORDERRESULT: {
          if ("layout/activity_create_order_result_0".equals(tag)) {
            return new ActivityCreateOrderResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order_result is invalid. Received: " + tag);
        }
        // The resource name, this tag literal and the binding class must all use
        // activity_generate_wallter_fall exactly as written for this case to match.
        case  LAYOUT_ACTIVITYGENERATEWALLTERFALL: {
          if ("layout/activity_generate_wallter_fall_0".equals(tag)) {
            return new ActivityGenerateWallterFallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_wallter_fall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDEX: {
          if ("layout/activity_index_0".equals(tag)) {
            return new ActivityIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALCOMMENT: {
          if ("layout/activity_material_comment_0".equals(tag)) {
            return new ActivityMaterialCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAME: {
          if ("layout/activity_nickname_0".equals(tag)) {
            return new ActivityNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAY: {
          if ("layout/activity_order_pay_0".equals(tag)) {
            return new ActivityOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECODE: {
          if ("layout/activity_phone_code_0".equals(tag)) {
            return new ActivityPhoneCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEINPUT: {
          if ("layout/activity_phone_input_0".equals(tag)) {
            return new ActivityPhoneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTDETAIL: {
          if ("layout/activity_post_detail_0".equals(tag)) {
            return new ActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGAGE: {
          if ("layout/activity_reg_age_0".equals(tag)) {
            return new ActivityRegAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg_age is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGNAME: {
          if ("layout/activity_reg_name_0".equals(tag)) {
            return new ActivityRegNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERADDPERSONAL: {
          if ("layout/activity_user_add_personal_0".equals(tag)) {
            return new ActivityUserAddPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_add_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONAL: {
          if ("layout/activity_user_personal_0".equals(tag)) {
            return new ActivityUserPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYACHTCREATEORDER: {
          if ("layout/activity_yacht_create_order_0".equals(tag)) {
            return new ActivityYachtCreateOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yacht_create_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYACHTORDERDETAIL: {
          if ("layout/activity_yacht_order_detail_0".equals(tag)) {
            return new ActivityYachtOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yacht_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEINDEX: {
          if ("layout/fragment_mine_index_0".equals(tag)) {
            return new FragmentMineIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEPUBLISH: {
          if ("layout/fragment_mine_publish_0".equals(tag)) {
            return new FragmentMinePublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERFALL: {
          if ("layout/fragment_waterfall_0".equals(tag)) {
            return new FragmentWaterfallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waterfall is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERINFO: {
          if ("layout/view_order_info_0".equals(tag)) {
            return new ViewOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERINFOMAIN: {
          if ("layout/view_order_info_main_0".equals(tag)) {
            return new ViewOrderInfoMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_info_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERPAYINFO: {
          if ("layout/view_order_pay_info_0".equals(tag)) {
            return new ViewOrderPayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_pay_info is invalid. Received: " + tag);
        }
        // A layout added to the tables needs a case of this same shape: compare the tag, build the
        // BindingImpl, or else throw.
        case  LAYOUT_VIEWORDERPRODUCTINFO: {
          if ("layout/view_order_product_info_0".equals(tag)) {
            return new ViewOrderProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_product_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-view overload. It returns null for a null or empty array and for an unknown layout; for
   * a known layout it only checks that the first view has a tag, throws if it has none, and
   * otherwise also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first so that views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local lookup as the single-view method; a miss gives 0 and skips
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here, so this overload returns null for every input that
    // does not throw.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder, turning a root tag string into its R.layout id.
   * Example: "layout/fragment_home_0" gives R.layout.fragment_home, while an unlisted string or
   * null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means a null query never touches InnerLayoutIdLookup, so it
    // never triggers building that table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 32-entry map is built
    // on the first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a miss from unboxing null, which would throw NullPointerException; a miss
    // reads as 0, the same value the resource table uses for unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its property name; for example, 7 gives "orderId". Ids outside 0 to 17
   * give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the name table is filled on its first use here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call with four mappers for other packages, in a fixed order; the
   * capacity of 4 matches that count exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // A new instance of each mapper is created on every call instead of being shared between
    // calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bralafen.libbase.DataBinderMapperImpl());
    result.add(new com.bralafen.libtalent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table. Its ids and names must match the constants in BR one for one,
   * because convertBrIdToString reads only this table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 18 covers ids 0 through 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0, _all, is listed as well, so it resolves to a name like any other property.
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

  /**
   * Holds the tag to resource id table, the inverse of the tag literals tested in getDataBinder. A
   * key here that differs from the switch's literal would make the two directions disagree for
   * that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 32 is a starting size, and the map grows as needed if more tags are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keys are full tag strings, so a lookup matches only the exact text, including the layout/
      // prefix and the _0 suffix.
      sKeys.put("layout/activity_agree_0", com.bralafen.libmain.R.layout.activity_agree);
      sKeys.put("layout/activity_avatar_crop_0", com.bralafen.libmain.R.layout.activity_avatar_crop);
      sKeys.put("layout/activity_choose_theme_0", com.bralafen.libmain.R.layout.activity_choose_theme);
      sKeys.put("layout/activity_create_order_result_0", com.bralafen.libmain.R.layout.activity_create_order_result);
      sKeys.put("layout/activity_generate_wallter_fall_0", com.bralafen.libmain.R.layout.activity_generate_wallter_fall);
      sKeys.put("layout/activity_index_0", com.bralafen.libmain.R.layout.activity_index);
      sKeys.put("layout/activity_login_0", com.bralafen.libmain.R.layout.activity_login);
      sKeys.put("layout/activity_material_comment_0", com.bralafen.libmain.R.layout.activity_material_comment);
      sKeys.put("layout/activity_nickname_0", com.bralafen.libmain.R.layout.activity_nickname);
      sKeys.put("layout/activity_order_list_0", com.bralafen.libmain.R.layout.activity_order_list);
      sKeys.put("layout/activity_order_pay_0", com.bralafen.libmain.R.layout.activity_order_pay);
      sKeys.put("layout/activity_phone_code_0", com.bralafen.libmain.R.layout.activity_phone_code);
      sKeys.put("layout/activity_phone_input_0", com.bralafen.libmain.R.layout.activity_phone_input);
      sKeys.put("layout/activity_post_detail_0", com.bralafen.libmain.R.layout.activity_post_detail);
      sKeys.put("layout/activity_reg_age_0", com.bralafen.libmain.R.layout.activity_reg_age);
      sKeys.put("layout/activity_reg_name_0", com.bralafen.libmain.R.layout.activity_reg_name);
      sKeys.put("layout/activity_setting_0", com.bralafen.libmain.R.layout.activity_setting);
      sKeys.put("layout/activity_user_add_personal_0", com.bralafen.libmain.R.layout.activity_user_add_personal);
      sKeys.put("layout/activity_user_personal_0", com.bralafen.libmain.R.layout.activity_user_personal);
      sKeys.put("layout/activity_yacht_create_order_0", com.bralafen.libmain.R.layout.activity_yacht_create_order);
      sKeys.put("layout/activity_yacht_order_detail_0", com.bralafen.libmain.R.layout.activity_yacht_order_detail);
      sKeys.put("layout/fragment_home_0", com.bralafen.libmain.R.layout.fragment_home);
      sKeys.put("layout/fragment_message_0", com.bralafen.libmain.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.bralafen.libmain.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_index_0", com.bralafen.libmain.R.layout.fragment_mine_index);
      sKeys.put("layout/fragment_mine_publish_0", com.bralafen.libmain.R.layout.fragment_mine_publish);
      sKeys.put("layout/fragment_order_list_0", com.bralafen.libmain.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_waterfall_0", com.bralafen.libmain.R.layout.fragment_waterfall);
      sKeys.put("layout/view_order_info_0", com.bralafen.libmain.R.layout.view_order_info);
      sKeys.put("layout/view_order_info_main_0", com.bralafen.libmain.R.layout.view_order_info_main);
      sKeys.put("layout/view_order_pay_info_0", com.bralafen.libmain.R.layout.view_order_pay_info);
      // This is the 32nd entry, one per local layout number, which keeps this map the same size as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_order_product_info_0", com.bralafen.libmain.R.layout.view_order_product_info);
    }
  }
}
