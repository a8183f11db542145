package vip;

import androidx.viewbinding.ViewBinding;

import com.welsalia.common.module.mine.vip.AhzyVipFragment;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import ca.q_2;
import q9.n_2;
import u9.d_2;
import w9.e_2;
import w9.i_2;

/**
 * Runs when the VIP re-check fails. The error argument is ignored and only a fixed toast is shown.
 */
@e_2(c = "com.welsalia.common.module.mine.vip.AhzyVipFragment$reCheckVip$1$3", f = "AhzyVipFragment.kt", l = {}, m = "invokeSuspend")
public final class ReCheckVipErrorCoroutine extends i_2 implements q_2 {
   public final AhzyVipFragment<ViewBinding, AhzyVipViewModel> fragment;

   @Override
   public final Object p(Object scope, Object error, Object continuation) {
      d_2 completion = (d_2) continuation;
      // A fresh instance per call; only the fragment carries over.
      ReCheckVipErrorCoroutine coroutine = new ReCheckVipErrorCoroutine(this.fragment, completion);
      return coroutine.invokeSuspend(n_2.a);
   }

   public ReCheckVipErrorCoroutine(AhzyVipFragment<ViewBinding, AhzyVipViewModel> fragment, d_2<? super ReCheckVipErrorCoroutine> continuation) {
      // The 3 matches the three arguments p receives.
      super(3, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      d2.e_2.A(result);
      com.welsalia.base.ktx.ToastExt.toast(this.fragment, "查询会员信息失败，请稍后再试");
      return n_2.a;
   }
}
