/*
 * Kotlin coroutine body for the success step of the view model's goods-list load. invoke receives
 * the loaded GoodInfoWrap, creates a fresh instance bound to the same view model, stores the value
 * there and runs it at once. invokeSuspend publishes the value to goodInfoData and then reports
 * true to loadGoodListCallback if one is set. It has no suspension points and returns Unit.
 */
package vip;

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.welsalia.common.module.mine.vip.AhzyVipViewModel$loadGoodList$2", f = "AhzyVipViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadGoodListCoroutine2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public GoodInfoWrap goodInfo;
   public final AhzyVipViewModel viewModel;

   @Override
   public final Object invoke(Object scope, Object value, Object continuation) {
      GoodInfoWrap goodInfoWrap = (GoodInfoWrap) value;
      Continuation completion = (Continuation) continuation;
      // A new instance per call keeps each invocation's goodInfo apart from the instance that was
      // invoked.
      LoadGoodListCoroutine2 item = new LoadGoodListCoroutine2(this.viewModel, completion);
      item.goodInfo = goodInfoWrap;
      return item.invokeSuspend(Unit.INSTANCE);
   }

   public LoadGoodListCoroutine2(AhzyVipViewModel viewModel, Continuation<Object> continuation) {
      super(3, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      GoodInfoWrap goodInfo = this.goodInfo;
      AhzyVipViewModel viewModel = this.viewModel;
      // The data is stored before the callback fires, so a callback reading goodInfoData sees the
      // new value.
      viewModel.goodInfoData.setValue(goodInfo);
      Function1 callback = viewModel.loadGoodListCallback;
      if (callback != null) {
         callback.invoke(true);
      }
      return Unit.INSTANCE;
   }
}
