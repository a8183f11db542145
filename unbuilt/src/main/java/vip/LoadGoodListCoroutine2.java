package vip;

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import ca.l_2;
import ca.q_2;
import q9.n_2;
import u9.d_2;
import w9.e_2;
import w9.i_2;

/**
 * On success, publishes the goods info and reports true to the optional callback.
 */
@e_2(c = "com.welsalia.common.module.mine.vip.AhzyVipViewModel$loadGoodList$2", f = "AhzyVipViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadGoodListCoroutine2 extends i_2 implements q_2 {
   public GoodInfoWrap goodInfo;
   public final AhzyVipViewModel viewModel;

   @Override
   public final Object p(Object scope, Object value, Object continuation) {
      GoodInfoWrap goodInfoWrap = (GoodInfoWrap) value;
      d_2 completion = (d_2) continuation;
      LoadGoodListCoroutine2 item = new LoadGoodListCoroutine2(this.viewModel, completion);
      // The value is stored as given, null included.
      item.goodInfo = goodInfoWrap;
      return item.invokeSuspend(n_2.a);
   }

   public LoadGoodListCoroutine2(AhzyVipViewModel viewModel, d_2<? super LoadGoodListCoroutine2> continuation) {
      super(3, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      d2.e_2.A(result);
      GoodInfoWrap goodInfo = this.goodInfo;
      AhzyVipViewModel viewModel = this.viewModel;
      // The value is stored before the callback runs, so a callback that reads goodInfoData sees
      // the new value.
      viewModel.goodInfoData.setValue(goodInfo);
      l_2 callback = viewModel.loadGoodListCallback;
      // The callback is optional; without it the result is only stored.
      if (callback != null) {
         callback.invoke(true);
      }
      return n_2.a;
   }
}
