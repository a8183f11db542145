/*
 * Coroutine lambda taking a scope, a Throwable and a continuation; it shows a toast on the member
 * dialog reporting that goods info could not be fetched. invoke builds a fresh instance bound to
 * the given continuation and runs its body at once. The scope and the Throwable are not kept, and
 * Unit is returned.
 */
package app.member.dialog;

import com.welsalia.base.ktx.ToastKtx;
import com.rainy.dialog.CommonBindDialog;
import com.norbetro.wnlcx.databinding.DialogMemberBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;



@DebugMetadata(c = "com.norbetro.wnlcx.module.mine.member.MemberFragment$onDialog$1$1$3", f = "MemberFragment.kt", l = {}, m = "invokeSuspend")
public final class GoodInfoErrorSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final CommonBindDialog<DialogMemberBinding> dialog;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        CoroutineScope c0Var = (CoroutineScope) o;
        Throwable th = (Throwable) o1;
        GoodInfoErrorSuspend goodInfoErrorSuspend = new GoodInfoErrorSuspend(this.dialog, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        goodInfoErrorSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; invoke always passes Unit, so this
        // check passes on that path.
        kotlin.ResultKt.throwOnFailure(obj);
        ToastKtx.INSTANCE.toast(this.dialog, "获取商品信息失败");
        return Unit.INSTANCE;
    }

    public GoodInfoErrorSuspend(CommonBindDialog<DialogMemberBinding> dialog, Continuation<Object> continuation) {
        super(3, continuation);
        this.dialog = dialog;
    }
}
