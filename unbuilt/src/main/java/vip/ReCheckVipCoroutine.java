package vip;

import androidx.viewbinding.ViewBinding;

import com.welsalia.common.data.bean.User;
import com.welsalia.common.module.mine.vip.AhzyVipFragment;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import ca.q_2;
import q9.n_2;
import u9.d_2;
import w9.e_2;
import w9.i_2;

/**
 * Runs after a successful VIP re-check, with the fetched user.
 */
@e_2(c = "com.welsalia.common.module.mine.vip.AhzyVipFragment$reCheckVip$1$2", f = "AhzyVipFragment.kt", l = {}, m = "invokeSuspend")
public final class ReCheckVipCoroutine extends i_2 implements q_2 {
   public User user;
   public final AhzyVipFragment<ViewBinding, AhzyVipViewModel> fragment;

   @Override
   public final Object p(Object scope, Object value, Object continuation) {
      User user = (User) value;
      d_2 completion = (d_2) continuation;
      // A fresh instance per call, so the user field is never shared between runs.
      ReCheckVipCoroutine coroutine = new ReCheckVipCoroutine(this.fragment, completion);
      coroutine.user = user;
      return coroutine.invokeSuspend(n_2.a);
   }

   public ReCheckVipCoroutine(AhzyVipFragment<ViewBinding, AhzyVipViewModel> fragment, d_2<? super ReCheckVipCoroutine> continuation) {
      // The 3 matches the three arguments p receives.
      super(3, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      d2.e_2.A(result);
      User user = this.user;
      // A null user counts as not VIP and gets the toast.
      boolean vip = user != null && user.getMStatus();
      AhzyVipFragment<ViewBinding, AhzyVipViewModel> vipFragment = this.fragment;
      if (vip) {
         // 读取静态字段以触发类初始化
         int i = AhzyVipFragment.classInitTrigger;
         vipFragment.onVipConfirmed();
      } else {
         com.welsalia.base.ktx.ToastExt.toast(vipFragment, "您当前还不是会员");
      }
      return n_2.a;
   }
}
