/*
 * Kotlin coroutine body that hands loaded VIP agreement text to a callback. invoke casts the
 * incoming value to String, copies it into a fresh instance sharing the same callback and runs it
 * at once. invokeSuspend passes the text on, turning null into an empty string first, so the
 * callback receives a non-null String on every run.
 */
package vip;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.welsalia.common.module.mine.vip.AhzyVipViewModel$loadVipAgreement$2", f = "AhzyVipViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadVipAgreementCoroutine2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public String agreement;
   public final Function1<String, Unit> callback;

   @Override
   public final Object invoke(Object scope, Object value, Object continuation) {
      String text = (String) value;
      Continuation completion = (Continuation) continuation;
      LoadVipAgreementCoroutine2 item = new LoadVipAgreementCoroutine2(completion, this.callback);
      item.agreement = text;
      return item.invokeSuspend(Unit.INSTANCE);
   }

   public LoadVipAgreementCoroutine2(Continuation continuation, Function1 callback) {
      super(3, continuation);
      this.callback = callback;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      String text = this.agreement;
      // A null agreement becomes "" rather than skipping the call, so the callback fires once per
      // invoke.
      if (text == null) {
         text = "";
      }
      this.callback.invoke(text);
      return Unit.INSTANCE;
   }
}
