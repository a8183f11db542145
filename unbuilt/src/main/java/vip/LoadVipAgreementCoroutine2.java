package vip;

import ca.l_2;
import ca.q_2;
import q9.n_2;
import u9.d_2;
import w9.e_2;
import w9.i_2;

/**
 * Hands the loaded agreement text to the callback, which always runs.
 */
@e_2(c = "com.welsalia.common.module.mine.vip.AhzyVipViewModel$loadVipAgreement$2", f = "AhzyVipViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadVipAgreementCoroutine2 extends i_2 implements q_2 {
   public String agreement;
   public final l_2<String, n_2> callback;

   @Override
   public final Object p(Object scope, Object value, Object continuation) {
      String text = (String) value;
      d_2 completion = (d_2) continuation;
      LoadVipAgreementCoroutine2 item = new LoadVipAgreementCoroutine2(completion, this.callback);
      item.agreement = text;
      return item.invokeSuspend(n_2.a);
   }

   // Unlike the other handlers, the continuation comes first here.
   public LoadVipAgreementCoroutine2(d_2 continuation, l_2 callback) {
      super(3, continuation);
      this.callback = callback;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      d2.e_2.A(result);
      String text = this.agreement;
      // Null text becomes an empty string, so the callback never receives null.
      if (text == null) {
         text = "";
      }
      this.callback.invoke(text);
      return n_2.a;
   }
}
