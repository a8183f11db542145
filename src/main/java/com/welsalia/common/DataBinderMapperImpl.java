/*
 * Maps the common module's four data-binding layouts to their binding classes. getDataBinder turns
 * a layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag before it builds the binding. getLayoutId goes the other way, from a tag to a layout id,
 * through InnerLayoutIdLookup. The multi-root lookup, the BR name lookup and the dependency list
 * are not supported here.
 */
package com.welsalia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.databinding.AhzyDialogComplaintPopBindingImpl;
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBindingImpl;
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBindingImpl;
import com.welsalia.common.databinding.AhzyLayoutCyteZoViewBindingImpl;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Maps the common module's data-binding layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout not mapped here.
   */
  private static final int LAYOUT_AHZYDIALOGINTERSTITIALAD = 1;
  private static final int LAYOUT_AHZYLAYOUTAUDITADVIEW = 2;
  private static final int LAYOUT_AHZYDIALOGRESPONSEEXCEPTION = 3;
  private static final int LAYOUT_AHZYDIALOGCOMPLAINTPOP = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_interstitial_ad, LAYOUT_AHZYDIALOGINTERSTITIALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_layout_audit_ad_view, LAYOUT_AHZYLAYOUTAUDITADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_response_exception, LAYOUT_AHZYDIALOGRESPONSEEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_complaint_pop, LAYOUT_AHZYDIALOGCOMPLAINTPOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the table skip the tag checks and return null at the end.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A layout this mapper owns but whose root view has no tag throws, instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_AHZYDIALOGINTERSTITIALAD:
          // Example: a root tagged "layout/ahzy_dialog_interstitial_ad_0" gets its binding; any
          // other tag on that layout throws IllegalArgumentException.
          if ("layout/ahzy_dialog_interstitial_ad_0".equals(tag)) {
            return new AhzyDialogInterstitialAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_interstitial_ad is invalid. Received: " + tag);
        case LAYOUT_AHZYLAYOUTAUDITADVIEW:
          if ("layout/ahzy_layout_audit_ad_view_0".equals(tag)) {
            // The binding class for this layout is AhzyLayoutCyteZoViewBindingImpl, a different
            // name from the layout's.
            return new AhzyLayoutCyteZoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_layout_audit_ad_view is invalid. Received: " + tag);
        case LAYOUT_AHZYDIALOGRESPONSEEXCEPTION:
          if ("layout/ahzy_dialog_response_exception_0".equals(tag)) {
            return new AhzyDialogResponseExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_response_exception is invalid. Received: " + tag);
        case LAYOUT_AHZYDIALOGCOMPLAINTPOP:
          if ("layout/ahzy_dialog_complaint_pop_0".equals(tag)) {
            return new AhzyDialogComplaintPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_complaint_pop is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several roots are not mapped, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the value for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id names are kept here, so this always returns null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper pulls in no other mappers.
    return Collections.emptyList();
  }

  /**
   * The map sits in a nested class, so it is built on the first getLayoutId call rather than when
   * the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/ahzy_dialog_interstitial_ad_0", R.layout.ahzy_dialog_interstitial_ad);
      sKeys.put("layout/ahzy_layout_audit_ad_view_0", R.layout.ahzy_layout_audit_ad_view);
      sKeys.put("layout/ahzy_dialog_response_exception_0", R.layout.ahzy_dialog_response_exception);
      sKeys.put("layout/ahzy_dialog_complaint_pop_0", R.layout.ahzy_dialog_complaint_pop);
    }
  }
}
