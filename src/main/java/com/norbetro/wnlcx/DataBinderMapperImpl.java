/*
 * Maps this module's layout resources to their data-binding classes, and maps binding property ids
 * to names. Three static tables drive it: layout resource id to a small local index, tag string to
 * layout resource id, and property id to property name. Each table is filled once in a static
 * initializer and only read afterwards. To create a binding, getDataBinder turns the resource id
 * into a local index, checks the root view's tag against the one string that layout accepts, and
 * constructs the matching binding class; getLayoutId runs the other way, from tag to resource id.
 */
package com.norbetro.wnlcx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norbetro.wnlcx.databinding.ActivityCityBindingImpl;
import com.norbetro.wnlcx.databinding.ActivityCityItemBindingImpl;
import com.norbetro.wnlcx.databinding.ActivityCityListBindingImpl;
import com.norbetro.wnlcx.databinding.ActivityCityListItemBindingImpl;
import com.norbetro.wnlcx.databinding.ActivityCityQueryItemBindingImpl;
import com.norbetro.wnlcx.databinding.ActivityMainBindingImpl;
import com.norbetro.wnlcx.databinding.DialogMemberBindingImpl;
import com.norbetro.wnlcx.databinding.DialogOutLayoutBindingImpl;
import com.norbetro.wnlcx.databinding.DialogSelectTimeLunarBindingImpl;
import com.norbetro.wnlcx.databinding.DialogSelectTimeSolorBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentAlmanacBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentAuspiciousDayBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentAuspiciousDayMoreBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentCalenderBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentCompassBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentDay40MonthItemBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentDay40WeekItemBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentExplainBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentHomeDay15Item2BindingImpl;
import com.norbetro.wnlcx.databinding.FragmentHomeDay15ItemBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentHomeHourItemBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentHomeTestItemBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentHomeTipsItemBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentHourBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentMemberBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentMineBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentShouldBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentSplashBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentWeatherBindingImpl;
import com.norbetro.wnlcx.databinding.FragmentWeatherDay40BindingImpl;
import com.norbetro.wnlcx.databinding.FragmentWeatherDay40ItemBindingImpl;
import com.norbetro.wnlcx.databinding.ItemAlmanacYiBindingImpl;
import com.norbetro.wnlcx.databinding.ItemAuspiciousDayBindingImpl;
import com.norbetro.wnlcx.databinding.ItemAuspiciousDayMoreBindingImpl;
import com.norbetro.wnlcx.databinding.ItemDayBindingImpl;
import com.norbetro.wnlcx.databinding.ItemGoodBindingImpl;
import com.norbetro.wnlcx.databinding.ItemLuocompassBindingImpl;
import com.norbetro.wnlcx.databinding.ItemShouldBindingImpl;
import com.norbetro.wnlcx.databinding.MemberItemBindingImpl;
import com.norbetro.wnlcx.databinding.MineItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every method reads only the shared static tables, so any two
 * instances give the same answers. Each override is final.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local indices of the layouts handled by this mapper
  private static final int LAYOUT_ACTIVITYCITY = 1;
  /**
   * Each value is a case label in the getDataBinder switches, so every value must stay unique.
   * Values run from 1 to 40 with no gaps, in alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYCITYITEM = 2;
  private static final int LAYOUT_ACTIVITYCITYLIST = 3;
  private static final int LAYOUT_ACTIVITYCITYLISTITEM = 4;
  private static final int LAYOUT_ACTIVITYCITYQUERYITEM = 5;
  private static final int LAYOUT_ACTIVITYMAIN = 6;
  private static final int LAYOUT_DIALOGMEMBER = 7;
  private static final int LAYOUT_DIALOGOUTLAYOUT = 8;
  private static final int LAYOUT_DIALOGSELECTTIMELUNAR = 9;
  private static final int LAYOUT_DIALOGSELECTTIMESOLOR = 10;
  private static final int LAYOUT_FRAGMENTALMANAC = 11;
  private static final int LAYOUT_FRAGMENTAUSPICIOUSDAY = 12;
  private static final int LAYOUT_FRAGMENTAUSPICIOUSDAYMORE = 13;
  private static final int LAYOUT_FRAGMENTCALENDER = 14;
  private static final int LAYOUT_FRAGMENTCOMPASS = 15;
  private static final int LAYOUT_FRAGMENTDAY40MONTHITEM = 16;
  private static final int LAYOUT_FRAGMENTDAY40WEEKITEM = 17;
  private static final int LAYOUT_FRAGMENTEXPLAIN = 18;
  private static final int LAYOUT_FRAGMENTHOMEDAY15ITEM = 19;
  private static final int LAYOUT_FRAGMENTHOMEDAY15ITEM2 = 20;
  private static final int LAYOUT_FRAGMENTHOMEHOURITEM = 21;
  private static final int LAYOUT_FRAGMENTHOMETESTITEM = 22;
  private static final int LAYOUT_FRAGMENTHOMETIPSITEM = 23;
  private static final int LAYOUT_FRAGMENTHOUR = 24;
  private static final int LAYOUT_FRAGMENTMEMBER = 25;
  private static final int LAYOUT_FRAGMENTMINE = 26;
  private static final int LAYOUT_FRAGMENTSHOULD = 27;
  private static final int LAYOUT_FRAGMENTSPLASH = 28;
  private static final int LAYOUT_FRAGMENTWEATHER = 29;
  private static final int LAYOUT_FRAGMENTWEATHERDAY40 = 30;
  private static final int LAYOUT_FRAGMENTWEATHERDAY40ITEM = 31;
  private static final int LAYOUT_ITEMALMANACYI = 32;
  private static final int LAYOUT_ITEMAUSPICIOUSDAY = 33;
  private static final int LAYOUT_ITEMAUSPICIOUSDAYMORE = 34;
  private static final int LAYOUT_ITEMDAY = 35;
  private static final int LAYOUT_ITEMGOOD = 36;
  private static final int LAYOUT_ITEMLUOCOMPASS = 37;
  private static final int LAYOUT_ITEMSHOULD = 38;
  private static final int LAYOUT_MEMBERITEM = 39;
  /**
   * The highest index, 40, equals the number of layouts handled here. It is also the initial
   * capacity of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_MINEITEM = 40;

  /**
   * The key is an R.layout resource id and the value is one of the local indices above.
   * SparseIntArray.get returns 0 for a key that is absent, which is why no layout uses index 0:
   * getDataBinder reads 0 as "not a layout of this module". The 40 puts below match the initial
   * capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once when the class is initialized, before any method here can read the table. For
    // example, R.layout.item_day is stored with the value 35.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.activity_city_item, LAYOUT_ACTIVITYCITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.activity_city_list, LAYOUT_ACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.activity_city_list_item, LAYOUT_ACTIVITYCITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.activity_city_query_item, LAYOUT_ACTIVITYCITYQUERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.dialog_member, LAYOUT_DIALOGMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.dialog_out_layout, LAYOUT_DIALOGOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.dialog_select_time_lunar, LAYOUT_DIALOGSELECTTIMELUNAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.dialog_select_time_solor, LAYOUT_DIALOGSELECTTIMESOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_almanac, LAYOUT_FRAGMENTALMANAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_auspicious_day, LAYOUT_FRAGMENTAUSPICIOUSDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_auspicious_day_more, LAYOUT_FRAGMENTAUSPICIOUSDAYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_calender, LAYOUT_FRAGMENTCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_day40_month_item, LAYOUT_FRAGMENTDAY40MONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_day40_week_item, LAYOUT_FRAGMENTDAY40WEEKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_explain, LAYOUT_FRAGMENTEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_home_day15_item, LAYOUT_FRAGMENTHOMEDAY15ITEM);
    // This layout has its own resource id and index 20, separate from fragment_home_day15_item at
    // index 19, so the two never share a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_home_day15_item_2, LAYOUT_FRAGMENTHOMEDAY15ITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_home_hour_item, LAYOUT_FRAGMENTHOMEHOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_home_test_item, LAYOUT_FRAGMENTHOMETESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_home_tips_item, LAYOUT_FRAGMENTHOMETIPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_hour, LAYOUT_FRAGMENTHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_should, LAYOUT_FRAGMENTSHOULD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_weather_day40, LAYOUT_FRAGMENTWEATHERDAY40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.fragment_weather_day40_item, LAYOUT_FRAGMENTWEATHERDAY40ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.item_almanac_yi, LAYOUT_ITEMALMANACYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.item_auspicious_day, LAYOUT_ITEMAUSPICIOUSDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.item_auspicious_day_more, LAYOUT_ITEMAUSPICIOUSDAYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.item_day, LAYOUT_ITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.item_luocompass, LAYOUT_ITEMLUOCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.item_should, LAYOUT_ITEMSHOULD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.member_item, LAYOUT_MEMBERITEM);
    // Each layout appears here, in a getDataBinder case and in InnerLayoutIdLookup. If a layout is
    // put here without a switch case, getDataBinder finds its index but falls out of the switch
    // and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norbetro.wnlcx.R.layout.mine_item, LAYOUT_MINEITEM);
  }

  /**
   * Builds the binding for a single inflated root view. The path is resource id, then local index,
   * then tag check, then constructor. A layout id this module does not know gives null, while a
   * known id with a missing or wrong tag throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_day gives 35. A resource id from another module is absent from
    // the table and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards the whole tag check, so a view with no tag is never inspected for a layout that
    // belongs elsewhere.
    if(localizedLayoutId > 0) {
      // The tag is compared as a string against the one value each layout accepts. It is read
      // before the switch because every case needs it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws a plain RuntimeException. A non-null tag that does not match throws
        // IllegalArgumentException instead, so callers can tell the two failures apart.
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 40 indices in the table has a case here, so a positive index always ends
      // in either a new binding or an exception. Each case calls equals on the literal, so a tag
      // that is not a String simply fails the match and is shown in the exception message through
      // string concatenation.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCITY: {
          // The match must be exact: a tag such as "layout/activity_city_1" or one with different
          // case is rejected with IllegalArgumentException rather than falling back to another
          // layout.
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYITEM: {
          if ("layout/activity_city_item_0".equals(tag)) {
            return new ActivityCityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLIST: {
          if ("layout/activity_city_list_0".equals(tag)) {
            return new ActivityCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLISTITEM: {
          if ("layout/activity_city_list_item_0".equals(tag)) {
            return new ActivityCityListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYQUERYITEM: {
          if ("layout/activity_city_query_item_0".equals(tag)) {
            return new ActivityCityQueryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_query_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBER: {
          if ("layout/dialog_member_0".equals(tag)) {
            return new DialogMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOUTLAYOUT: {
          if ("layout/dialog_out_layout_0".equals(tag)) {
            return new DialogOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_out_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTIMELUNAR: {
          if ("layout/dialog_select_time_lunar_0".equals(tag)) {
            return new DialogSelectTimeLunarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_time_lunar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTIMESOLOR: {
          if ("layout/dialog_select_time_solor_0".equals(tag)) {
            return new DialogSelectTimeSolorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_time_solor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALMANAC: {
          if ("layout/fragment_almanac_0".equals(tag)) {
            return new FragmentAlmanacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_almanac is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUSPICIOUSDAY: {
          if ("layout/fragment_auspicious_day_0".equals(tag)) {
            return new FragmentAuspiciousDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auspicious_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUSPICIOUSDAYMORE: {
          if ("layout/fragment_auspicious_day_more_0".equals(tag)) {
            return new FragmentAuspiciousDayMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auspicious_day_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDER: {
          if ("layout/fragment_calender_0".equals(tag)) {
            return new FragmentCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASS: {
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAY40MONTHITEM: {
          if ("layout/fragment_day40_month_item_0".equals(tag)) {
            return new FragmentDay40MonthItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day40_month_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAY40WEEKITEM: {
          if ("layout/fragment_day40_week_item_0".equals(tag)) {
            return new FragmentDay40WeekItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day40_week_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLAIN: {
          if ("layout/fragment_explain_0".equals(tag)) {
            return new FragmentExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDAY15ITEM: {
          if ("layout/fragment_home_day15_item_0".equals(tag)) {
            return new FragmentHomeDay15ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_day15_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDAY15ITEM2: {
          // This tag keeps the layout's own "_2" before the final "_0". Because the comparison is
          // exact, it can never match the fragment_home_day15_item case above, and that tag can
          // never match here.
          if ("layout/fragment_home_day15_item_2_0".equals(tag)) {
            return new FragmentHomeDay15Item2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_day15_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHOURITEM: {
          if ("layout/fragment_home_hour_item_0".equals(tag)) {
            return new FragmentHomeHourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_hour_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETESTITEM: {
          if ("layout/fragment_home_test_item_0".equals(tag)) {
            return new FragmentHomeTestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_test_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETIPSITEM: {
          if ("layout/fragment_home_tips_item_0".equals(tag)) {
            return new FragmentHomeTipsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tips_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOUR: {
          if ("layout/fragment_hour_0".equals(tag)) {
            return new FragmentHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOULD: {
          if ("layout/fragment_should_0".equals(tag)) {
            return new FragmentShouldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_should is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERDAY40: {
          if ("layout/fragment_weather_day40_0".equals(tag)) {
            return new FragmentWeatherDay40BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_day40 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERDAY40ITEM: {
          if ("layout/fragment_weather_day40_item_0".equals(tag)) {
            return new FragmentWeatherDay40ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_day40_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALMANACYI: {
          if ("layout/item_almanac_yi_0".equals(tag)) {
            return new ItemAlmanacYiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_almanac_yi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUSPICIOUSDAY: {
          if ("layout/item_auspicious_day_0".equals(tag)) {
            return new ItemAuspiciousDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auspicious_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUSPICIOUSDAYMORE: {
          if ("layout/item_auspicious_day_more_0".equals(tag)) {
            return new ItemAuspiciousDayMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auspicious_day_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAY: {
          if ("layout/item_day_0".equals(tag)) {
            return new ItemDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUOCOMPASS: {
          if ("layout/item_luocompass_0".equals(tag)) {
            return new ItemLuocompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_luocompass is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOULD: {
          if ("layout/item_should_0".equals(tag)) {
            return new ItemShouldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_should is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERITEM: {
          if ("layout/member_item_0".equals(tag)) {
            return new MemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_item is invalid. Received: " + tag);
        }
        // The one layout here whose binding class is built from an array of root views. The same
        // layout also has a case in the array overload below.
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            // The single view is wrapped in a one-element array to fit that constructor, so a
            // binding from either overload is built the same way.
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every indexed layout
    // returns or throws inside the switch. The null leaves the layout unhandled rather than
    // signalling an error.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It follows the same lookup and tag
   * rules as the single-view overload, but it can build only mine_item.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so neither case throws here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. The other views in the array are passed on
      // without a tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only mine_item has a case. For any of the other 39 known layouts the switch falls through
      // and the method returns null, even though the id was found and the tag was non-null.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            // The whole array is handed to the constructor as received.
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the binding path: turns a tag string into the R.layout id it names. It returns 0
   * when there is no answer, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP gives.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 straight away without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_day_0" gives R.layout.item_day. Any string not among the 40 keys,
    // including a tag for another module's layout, gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding property id in InnerBrLookup. For example, 14 gives "item".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id below 0 or above 34 gives null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on that have data-binding layouts here,
   * each covering its own layouts and ids. The initial capacity equals the number of mappers added,
   * so the list does not grow. A new instance of each mapper is created on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The two dependency mappers are returned without this mapper itself. The list holds fresh
    // instances, so nothing is shared with an earlier call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names are keyed by ids 0 through 34 with no gaps, and the capacity 35 equals the
   * entry count. The names appear in ascending character-code order, so each id is its name's
   * position in that order.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0 holds "_all". The underscore has a lower character code than any lowercase letter, so
      // this entry sorts ahead of every property name.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "countDown");
      sKeys.put(3, "descColor");
      sKeys.put(4, "detail");
      sKeys.put(5, "goneImage");
      sKeys.put(6, "goneRight");
      sKeys.put(7, "goodInfo");
      sKeys.put(8, "icon");
      sKeys.put(9, "img");
      sKeys.put(10, "imgRs");
      sKeys.put(11, "isAuditing");
      sKeys.put(12, "isEdit");
      sKeys.put(13, "isGone");
      sKeys.put(14, "item");
      sKeys.put(15, "lineColor");
      sKeys.put(16, "loadMoreState");
      sKeys.put(17, "monthStr");
      sKeys.put(18, "onClickBack");
      sKeys.put(19, "onClickCancel");
      sKeys.put(20, "onClickClose");
      sKeys.put(21, "onClickConfirm");
      sKeys.put(22, "onClickJump");
      // This entry follows "onClickJump" because lowercase 'c' has a higher character code than
      // uppercase 'C', even though the words differ only in case at that position.
      sKeys.put(23, "onclickAdd");
      sKeys.put(24, "page");
      sKeys.put(25, "position");
      sKeys.put(26, "reduced");
      sKeys.put(27, "region");
      sKeys.put(28, "title");
      // "title1" and "title2" sort before "titleColor" because digits have lower character codes
      // than uppercase letters. That places them at ids 29 and 30, just ahead of 31.
      sKeys.put(29, "title1");
      sKeys.put(30, "title2");
      sKeys.put(31, "titleColor");
      sKeys.put(32, "url");
      sKeys.put(33, "viewModel");
      sKeys.put(34, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the strings tested in getDataBinder.
   * Every key must be exactly the literal in that layout's switch case; otherwise getLayoutId
   * would name a layout whose binding then fails the tag check.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // For example, this key gives R.layout.activity_city, and getDataBinder accepts the same
      // string for that layout's root view.
      sKeys.put("layout/activity_city_0", com.norbetro.wnlcx.R.layout.activity_city);
      sKeys.put("layout/activity_city_item_0", com.norbetro.wnlcx.R.layout.activity_city_item);
      sKeys.put("layout/activity_city_list_0", com.norbetro.wnlcx.R.layout.activity_city_list);
      sKeys.put("layout/activity_city_list_item_0", com.norbetro.wnlcx.R.layout.activity_city_list_item);
      sKeys.put("layout/activity_city_query_item_0", com.norbetro.wnlcx.R.layout.activity_city_query_item);
      sKeys.put("layout/activity_main_0", com.norbetro.wnlcx.R.layout.activity_main);
      sKeys.put("layout/dialog_member_0", com.norbetro.wnlcx.R.layout.dialog_member);
      sKeys.put("layout/dialog_out_layout_0", com.norbetro.wnlcx.R.layout.dialog_out_layout);
      sKeys.put("layout/dialog_select_time_lunar_0", com.norbetro.wnlcx.R.layout.dialog_select_time_lunar);
      sKeys.put("layout/dialog_select_time_solor_0", com.norbetro.wnlcx.R.layout.dialog_select_time_solor);
      sKeys.put("layout/fragment_almanac_0", com.norbetro.wnlcx.R.layout.fragment_almanac);
      sKeys.put("layout/fragment_auspicious_day_0", com.norbetro.wnlcx.R.layout.fragment_auspicious_day);
      sKeys.put("layout/fragment_auspicious_day_more_0", com.norbetro.wnlcx.R.layout.fragment_auspicious_day_more);
      sKeys.put("layout/fragment_calender_0", com.norbetro.wnlcx.R.layout.fragment_calender);
      sKeys.put("layout/fragment_compass_0", com.norbetro.wnlcx.R.layout.fragment_compass);
      sKeys.put("layout/fragment_day40_month_item_0", com.norbetro.wnlcx.R.layout.fragment_day40_month_item);
      sKeys.put("layout/fragment_day40_week_item_0", com.norbetro.wnlcx.R.layout.fragment_day40_week_item);
      sKeys.put("layout/fragment_explain_0", com.norbetro.wnlcx.R.layout.fragment_explain);
      sKeys.put("layout/fragment_home_day15_item_0", com.norbetro.wnlcx.R.layout.fragment_home_day15_item);
      // The "_2" belongs to the layout name and the final "_0" is the shared suffix. Its key
      // differs from fragment_home_day15_item's, so getLayoutId returns the two resource ids
      // separately.
      sKeys.put("layout/fragment_home_day15_item_2_0", com.norbetro.wnlcx.R.layout.fragment_home_day15_item_2);
      sKeys.put("layout/fragment_home_hour_item_0", com.norbetro.wnlcx.R.layout.fragment_home_hour_item);
      sKeys.put("layout/fragment_home_test_item_0", com.norbetro.wnlcx.R.layout.fragment_home_test_item);
      sKeys.put("layout/fragment_home_tips_item_0", com.norbetro.wnlcx.R.layout.fragment_home_tips_item);
      sKeys.put("layout/fragment_hour_0", com.norbetro.wnlcx.R.layout.fragment_hour);
      sKeys.put("layout/fragment_member_0", com.norbetro.wnlcx.R.layout.fragment_member);
      sKeys.put("layout/fragment_mine_0", com.norbetro.wnlcx.R.layout.fragment_mine);
      sKeys.put("layout/fragment_should_0", com.norbetro.wnlcx.R.layout.fragment_should);
      sKeys.put("layout/fragment_splash_0", com.norbetro.wnlcx.R.layout.fragment_splash);
      sKeys.put("layout/fragment_weather_0", com.norbetro.wnlcx.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_day40_0", com.norbetro.wnlcx.R.layout.fragment_weather_day40);
      sKeys.put("layout/fragment_weather_day40_item_0", com.norbetro.wnlcx.R.layout.fragment_weather_day40_item);
      sKeys.put("layout/item_almanac_yi_0", com.norbetro.wnlcx.R.layout.item_almanac_yi);
      sKeys.put("layout/item_auspicious_day_0", com.norbetro.wnlcx.R.layout.item_auspicious_day);
      sKeys.put("layout/item_auspicious_day_more_0", com.norbetro.wnlcx.R.layout.item_auspicious_day_more);
      sKeys.put("layout/item_day_0", com.norbetro.wnlcx.R.layout.item_day);
      sKeys.put("layout/item_good_0", com.norbetro.wnlcx.R.layout.item_good);
      sKeys.put("layout/item_luocompass_0", com.norbetro.wnlcx.R.layout.item_luocompass);
      sKeys.put("layout/item_should_0", com.norbetro.wnlcx.R.layout.item_should);
      sKeys.put("layout/member_item_0", com.norbetro.wnlcx.R.layout.member_item);
      // The last of the 40 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, so every tag
      // getDataBinder accepts can be turned back into its resource id.
      sKeys.put("layout/mine_item_0", com.norbetro.wnlcx.R.layout.mine_item);
    }
  }
}
