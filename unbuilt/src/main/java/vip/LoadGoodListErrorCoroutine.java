package vip;

import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import ca.l_2;
import ca.q_2;
import app.collections.j_2;
import q9.n_2;
import u9.d_2;
import w9.e_2;
import w9.i_2;
import app.log2.a_2;

/**
 * On failure, logs the error and reports false to the optional callback. goodInfoData is left
 * unchanged.
 */
@e_2(c = "com.welsalia.common.module.mine.vip.AhzyVipViewModel$loadGoodList$3", f = "AhzyVipViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadGoodListErrorCoroutine extends i_2 implements q_2 {
   public Throwable error;
   public final AhzyVipViewModel viewModel;

   @Override
   public final Object p(Object scope, Object value, Object continuation) {
      Throwable throwable = (Throwable) value;
      d_2 completion = (d_2) continuation;
      LoadGoodListErrorCoroutine item = new LoadGoodListErrorCoroutine(this.viewModel, completion);
      item.error = throwable;
      return item.invokeSuspend(n_2.a);
   }

   public LoadGoodListErrorCoroutine(AhzyVipViewModel viewModel, d_2<? super LoadGoodListErrorCoroutine> continuation) {
      super(3, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Throwable error;
      d2.e_2.A(result);
      error = this.error;
      // The fixed prefix ties the log line to this load.
      a_2.a.b("loadGoodList error: " + j_2.x(error));
      l_2 callback = this.viewModel.loadGoodListCallback;
      if (callback != null) {
         // false marks failure; the success path passes true.
         callback.invoke(false);
      }
      return n_2.a;
   }
}
