/*
 * Kotlin coroutine body for the error step of the view model's goods-list load. invoke casts the
 * incoming value to Throwable, copies it into a fresh instance bound to the same view model and
 * runs that instance immediately. invokeSuspend logs the error's full stack trace and reports
 * false to loadGoodListCallback if one is set. goodInfoData is left untouched, so any previously
 * loaded goods stay published.
 */
package vip;

import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.log2.LogRouter;

@DebugMetadata(c = "com.welsalia.common.module.mine.vip.AhzyVipViewModel$loadGoodList$3", f = "AhzyVipViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadGoodListErrorCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public Throwable error;
   public final AhzyVipViewModel viewModel;

   @Override
   public final Object invoke(Object scope, Object value, Object continuation) {
      Throwable throwable = (Throwable) value;
      Continuation completion = (Continuation) continuation;
      LoadGoodListErrorCoroutine item = new LoadGoodListErrorCoroutine(this.viewModel, completion);
      item.error = throwable;
      return item.invokeSuspend(Unit.INSTANCE);
   }

   public LoadGoodListErrorCoroutine(AhzyVipViewModel viewModel, Continuation<Object> continuation) {
      super(3, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Throwable error;
      kotlin.ResultKt.throwOnFailure(result);
      error = this.error;
      // stackTraceToString renders the whole trace, including any causes, into a single log line.
      LogRouter.INSTANCE.d("loadGoodList error: " + ExceptionsKt.stackTraceToString(error));
      // This is the same callback the success path uses; false here is what tells it apart from
      // the success path's true.
      Function1 callback = this.viewModel.loadGoodListCallback;
      if (callback != null) {
         callback.invoke(false);
      }
      return Unit.INSTANCE;
   }
}
