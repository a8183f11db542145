/*
 * Coroutine lambda that receives loaded GoodInfo, binds it into the member dialog's view binding,
 * then starts the discount countdown in the fragment's view model. invoke copies the binding and
 * fragment into a fresh instance, stores the GoodInfo argument in that instance's goodInfo field
 * and runs invokeSuspend directly. Each call therefore works on its own state.
 */
package app.member.dialog;

import com.welsalia.common.data.bean.GoodInfo;
import com.norbetro.wnlcx.databinding.DialogMemberBinding;
import com.norbetro.wnlcx.module.mine.member.MemberFragment;
import com.norbetro.wnlcx.module.mine.member.MemberViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;




@DebugMetadata(c = "com.norbetro.wnlcx.module.mine.member.MemberFragment$onDialog$1$1$2", f = "MemberFragment.kt", l = {}, m = "invokeSuspend")
public final class SetGoodInfoSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public GoodInfo goodInfo;
    public final DialogMemberBinding binding;
    public final MemberFragment fragment;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        CoroutineScope c0Var = (CoroutineScope) o;
        GoodInfo goodInfo = (GoodInfo) o1;
        SetGoodInfoSuspend setGoodInfoSuspend = new SetGoodInfoSuspend(this.binding, this.fragment, (Continuation) o2);
        // Must be set before invokeSuspend, which reads it; because each invocation gets a new
        // instance, invocations never share goodInfo.
        setGoodInfoSuspend.goodInfo = goodInfo;
        return setGoodInfoSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        GoodInfo o = this.goodInfo;
        this.binding.setGoodInfo(o);
        MemberViewModel v = this.fragment.getViewModel();
        // Throws NullPointerException here if getViewModel returned null, before anything is
        // launched.
        v.getClass();
        // The countdown runs in viewModelScope, so it is cancelled when the view model is cleared,
        // not when this lambda returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(v), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiscountCountdownJob(v));
        return Unit.INSTANCE;
    }

    public SetGoodInfoSuspend(DialogMemberBinding viewBinding, MemberFragment fragment, Continuation<Object> continuation) {
        super(3, continuation);
        this.binding = viewBinding;
        this.fragment = fragment;
    }
}
