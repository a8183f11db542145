/*
 * Holds the integer ids that data binding uses to name bindable variables and observed properties;
 * bindings compare them in setVariable, notifyPropertyChanged and onFieldChange.
 */
package com.norbetro.wnlcx;

/** Written by hand: the data binding compiler generates BR; the ids follow DataBinderMapperImpl.InnerBrLookup. */
public class BR {
  /**
   * Zero stands for a change to the whole observed object, and
   * ActivityCityBindingImpl.onFieldChange only marks a field dirty when it receives this id.
   */
  public static final int _all = 0;
  public static final int checked = 1;
  public static final int countDown = 2;
  public static final int descColor = 3;
  public static final int detail = 4;
  public static final int goneImage = 5;
  public static final int goneRight = 6;
  public static final int goodInfo = 7;
  public static final int icon = 8;
  public static final int img = 9;
  public static final int imgRs = 10;
  public static final int isAuditing = 11;
  public static final int isEdit = 12;
  public static final int isGone = 13;
  public static final int item = 14;
  public static final int lineColor = 15;
  public static final int loadMoreState = 16;
  public static final int monthStr = 17;
  public static final int onClickBack = 18;
  public static final int onClickCancel = 19;
  public static final int onClickClose = 20;
  public static final int onClickConfirm = 21;
  public static final int onClickJump = 22;
  public static final int onclickAdd = 23;
  /**
   * ActivityCityBindingImpl.setVariable routes this id to setPage, which also announces it through
   * notifyPropertyChanged.
   */
  public static final int page = 24;
  public static final int position = 25;
  public static final int reduced = 26;
  public static final int region = 27;
  public static final int title = 28;
  public static final int title1 = 29;
  public static final int title2 = 30;
  public static final int titleColor = 31;
  public static final int url = 32;
  /**
   * ActivityCityBindingImpl.setVariable routes this id to setViewModel; two names sharing one id
   * would send a variable to the wrong setter.
   */
  public static final int viewModel = 33;
  public static final int vm = 34;
}
