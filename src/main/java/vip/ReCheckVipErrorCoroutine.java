/*
 * Kotlin coroutine body run when re-checking the user's VIP status fails. invoke ignores both the
 * scope and the error argument, creates a fresh instance bound to the same fragment and runs it
 * immediately. invokeSuspend shows a toast on that fragment saying the membership query failed and
 * to try again later. It then returns Unit without any retry or state change.
 */
package vip;

import androidx.viewbinding.ViewBinding;

import com.welsalia.common.module.mine.vip.AhzyVipFragment;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.welsalia.common.module.mine.vip.AhzyVipFragment$reCheckVip$1$3", f = "AhzyVipFragment.kt", l = {}, m = "invokeSuspend")
public final class ReCheckVipErrorCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final AhzyVipFragment<?, ?> fragment;

   @Override
   public final Object invoke(Object scope, Object error, Object continuation) {
      // The error itself is neither stored nor logged; only the fragment carries over to the new
      // instance.
      Continuation completion = (Continuation) continuation;
      ReCheckVipErrorCoroutine coroutine = new ReCheckVipErrorCoroutine(this.fragment, completion);
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   public ReCheckVipErrorCoroutine(AhzyVipFragment<?, ?> fragment, Continuation<Object> continuation) {
      super(3, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      com.welsalia.base.ktx.ToastKtx.INSTANCE.toast(this.fragment, "查询会员信息失败，请稍后再试");
      return Unit.INSTANCE;
   }
}
