/*
 * Runs the step after a VIP re-check. Given the user the check returned, it either confirms VIP on
 * the fragment or shows a toast. invoke builds a fresh coroutine for each call, hands it the user
 * and runs its body at once, so the user field belongs only to that copy.
 */
package vip;

import androidx.viewbinding.ViewBinding;

import com.welsalia.common.data.bean.User;
import com.welsalia.common.module.mine.vip.AhzyVipFragment;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.welsalia.common.module.mine.vip.AhzyVipFragment$reCheckVip$1$2", f = "AhzyVipFragment.kt", l = {}, m = "invokeSuspend")
public final class ReCheckVipSuccessCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public User user;
   public final AhzyVipFragment<?, ?> fragment;

   @Override
   public final Object invoke(Object scope, Object value, Object continuation) {
      User user = (User) value;
      Continuation completion = (Continuation) continuation;
      // A new instance per call keeps one call's user from replacing another's.
      ReCheckVipSuccessCoroutine coroutine = new ReCheckVipSuccessCoroutine(this.fragment, completion);
      coroutine.user = user;
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   public ReCheckVipSuccessCoroutine(AhzyVipFragment<?, ?> fragment, Continuation<Object> continuation) {
      // Arity 3 matches the three arguments invoke takes.
      super(3, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      User user = this.user;
      // A null user counts as not VIP, the same as a false status.
      boolean vip = user != null && user.getMStatus();
      AhzyVipFragment<?, ?> vipFragment = this.fragment;
      if (vip) {
         // 读取静态字段以触发类初始化
         vipFragment.onVipConfirmed();
      } else {
         com.welsalia.base.ktx.ToastKtx.INSTANCE.toast(vipFragment, "您当前还不是会员");
      }
      return Unit.INSTANCE;
   }
}
