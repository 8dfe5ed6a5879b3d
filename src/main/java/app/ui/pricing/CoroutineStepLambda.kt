/*
 * Runs one of nine coroutine bodies behind a single two-argument suspend lambda, with caseIndex
 * choosing the branch in create, invoke and invokeSuspend alike. A call goes through invoke, which
 * uses create to build a fresh copy bound to the new continuation and then starts that copy with
 * invokeSuspend. The bodies emit a value to a flow, start a store load, watch events, format the
 * cheapest plan price, track a popup's screen position each frame, bring a rectangle into view,
 * hold a text input session, release a view's composition context, or collect a state flow. Each
 * copy keeps its suspension progress in label and any value it must survive a suspension with in
 * firstArg.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "NAME_SHADOWING")

package app.ui.pricing

import android.content.Context
import android.view.View
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.lifecycle.m0_2
import com.melrelin.app.R
import com.melrelin.app.core.data.PlansRepository
import com.melrelin.app.core.data.StoreKind
import java.util.Arrays
import app.guide.EventHandlerLambda
import app.pricing.PricingViewModel
import app.player.d0_2
import app.player2.b0_2
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import o0.p1_2
import o9.z_2
import p.n1_2
import r9.i0
import r9.j
import app.browse.LoadingState
import app.browse.StoreRequestLambda
import app.browse.BrowseViewModel
import z1.d3_2
import z1.q1_2
import z1.u0_2
import z1.u1_2
import kotlin.coroutines.Continuation
import r9.emit
import r9.collect
import r9.k
import o0.r
import z.w
import o9.r
import o9.t
import o9.q
import n2.c

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects which body
 * [create], [invoke] and [invokeSuspend] run.
 */
class CoroutineStepLambda : SuspendLambda, (Any?, Any?) -> Any? {

    /**
     * Chooses the branch. Any value outside 0–7 takes the else branches, and create rebuilds such
     * a lambda with index 8.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds the primary argument, or the receiver value that create receives. Cases 3, 4 and 6
     * also write to it just before suspending, so the resumed call can recover the price flow,
     * scope or session.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Fixed second argument, read as the source object of the chosen branch. It is never
     * reassigned after construction.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    var label: Int = 0

    /**
     * Builds the case-1 form. The screen number is stored in label because case 1 never suspends,
     * so label is free to hold it and is passed on when create copies the lambda.
     */
    constructor(screen: Int, kind: StoreKind, viewModel: BrowseViewModel, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 1
        firstArg = viewModel
        secondArg = kind
        label = screen
    }

    /**
     * General form for branches that need two stored arguments. The receiver value is not stored
     * here.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        caseIndex = index
        firstArg = first
        secondArg = second
    }

    /**
     * Form for branches whose first argument is the receiver, which create writes into firstArg
     * after construction.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        caseIndex = index
        secondArg = second
    }

    /**
     * Turns a price in cents into a label with a comma before two zero-padded cent digits and
     * publishes it. A null value publishes null.
     */
    private fun finishPrice(priceState: MutableStateFlow<Any?>, value: Any?): Any? {
        var priceLabel: String? = null
        val priceCents = value as Int?
        if (priceCents != null) {
            val cents = priceCents.toInt()
            // Integer division splits the cents. For example, 1990 gives 19 and 90, so the label
            // is "R$ 19,90", and 5 gives 0 and 5, so the label is "R$ 0,05".
            val reais = cents / 100
            val centsRem = cents % 100
            priceLabel = "R$ $reais,${String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(Integer.valueOf(centsRem)), 1))}"
        }
        priceState.j(priceLabel)
        return Unit
    }

    /**
     * Returns a new instance carrying the same stored arguments and bound to the given
     * continuation, so each invocation starts with label 0 and its own state. Only cases 0, 4 and
     * 6 keep the incoming value, placing it in firstArg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        when (this.caseIndex) {
            0 -> {
                val l = CoroutineStepLambda(this.secondArg as FlowCollector<Any?>, completion, 0)
                l.firstArg = value
                return l
            }
            // Passes the stored label through unchanged, because for this case it is the screen
            // number, not a resume state.
            1 -> {
                val l1 = this.firstArg as BrowseViewModel
                val kind = this.secondArg as StoreKind
                return CoroutineStepLambda(this.label, kind, l1, completion)
            }
            2 -> return CoroutineStepLambda(this.firstArg as BrowseViewModel, this.secondArg as Context, completion, 2)
            3 -> return CoroutineStepLambda(this.secondArg as PricingViewModel, completion, 3)
            4 -> {
                val l = CoroutineStepLambda(this.secondArg as x2.s_2, completion, 4)
                l.firstArg = value
                return l
            }
            5 -> return CoroutineStepLambda(this.firstArg as z.g_2, this.secondArg as () -> androidx.compose.ui.geometry.Rect?, completion, 5)
            6 -> {
                val l = CoroutineStepLambda(this.secondArg as u0_2, completion, 6)
                l.firstArg = value
                return l
            }
            7 -> return CoroutineStepLambda(this.firstArg as Recomposer, this.secondArg as View, completion, 7)
            else -> return CoroutineStepLambda(this.firstArg as StateFlow<Any?>, this.secondArg as u1_2, completion, 8)
        }
    }

    /**
     * Casts the first argument to the receiver type that the branch expects and runs a fresh copy.
     * The result differs by case, so callers see either the body's own result, Unit, or the
     * suspension marker.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val lambda = this.create(obj, obj2 as Continuation<Any?>) as CoroutineStepLambda
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val lambda = this.create(obj as CoroutineScope, obj2 as Continuation<Any?>) as CoroutineStepLambda
                lambda.invokeSuspend(Unit)
                // Case 1 finishes synchronously and always reports Unit.
                return Unit
            }
            2 -> {
                val lambda = this.create(obj as CoroutineScope, obj2 as Continuation<Any?>) as CoroutineStepLambda
                lambda.invokeSuspend(Unit)
                // Reports suspension even though the copy has been started, since this body only
                // ever leaves by suspending or by throwing.
                return w8.a_2.COROUTINE_SUSPENDED
            }
            3, 4, 5, 7 -> {
                val lambda = this.create(obj as CoroutineScope, obj2 as Continuation<Any?>) as CoroutineStepLambda
                return lambda.invokeSuspend(Unit)
            }
            6 -> {
                val lambda = this.create(obj as AndroidPlatformTextInputSession, obj2 as Continuation<Any?>) as CoroutineStepLambda
                lambda.invokeSuspend(Unit)
                return w8.a_2.COROUTINE_SUSPENDED
            }
            else -> {
                val lambda = this.create(obj as CoroutineScope, obj2 as Continuation<Any?>) as CoroutineStepLambda
                lambda.invokeSuspend(Unit)
                return w8.a_2.COROUTINE_SUSPENDED
            }
        }
    }

    /** Runs a fresh copy from its first entry, as the compiled invoke passes Unit. */
    fun invokeSuspend(result: Unit): Any? = invokeSuspend(Result.success(result))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw resume value: the value itself, or the failure that d0_2.B rethrows.
        val result: Any? = result.value
        // Case 0 and cases 3 to 7 return this Unit when their body finishes; case 3 returns Unit
        // through finishPrice. Case 1 also returns it. Case 2 returns the suspension marker
        // instead, and cases 6 and 8 have no normal finish.
        val coroutineResult: Any = Unit
        val suspendedResult = w8.a_2.COROUTINE_SUSPENDED
        val source = this.secondArg

        when (this.caseIndex) {
            0 -> {
                // Label 0 means a first run and 1 means a resume after one suspension. Any other
                // value fails with the state error.
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    d0_2.B(result)
                } else {
                    d0_2.B(result)
                    val value = this.firstArg
                    val collector = source as FlowCollector<Any?>
                    // The label is set before emitting, so a resume after the emit suspends takes
                    // the label-1 path and simply completes.
                    this.label = 1
                    if (collector.emit(value, this) === suspendedResult) return suspendedResult
                }
                return coroutineResult
            }
            1 -> {
                d0_2.B(result)
                val hostViewModel = this.firstArg as BrowseViewModel
                val kind = this.secondArg as StoreKind
                val screen = this.label
                val state = hostViewModel.state
                // Marks the browse state as loading before the request is launched, so observers
                // see loading first.
                state.k(null, LoadingState)
                // Launches the store request in the view model's scope as a separate job, carrying
                // the screen and store kind. This lambda then returns without waiting for it.
                z_2.o(m0_2.k(hostViewModel), null, null, StoreRequestLambda(screen, kind, hostViewModel, null), 3)
                return coroutineResult
            }
            2 -> {
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    d0_2.B(result)
                    throw NoWhenBranchMatchedException()
                }
                d0_2.B(result)
                val events = (this.firstArg as BrowseViewModel).events
                val handler = EventHandlerLambda(source as Context, 1)
                this.label = 1
                // Hands the event flow and a Context-bound handler to i0.k with this as the
                // continuation. The label is set first so a resume lands in the label-1 branch.
                i0.k(events, handler, this)
                return suspendedResult
            }
            3 -> {
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // On resume, the flow was saved in firstArg and the result is the price in
                    // cents.
                    val priceState = this.firstArg as MutableStateFlow<Any?>
                    d0_2.B(result)
                    return finishPrice(priceState, result)
                }
                d0_2.B(result)
                val pricing = source as PricingViewModel
                val st = pricing.priceLabel
                val plansRepository: PlansRepository = pricing.plansRepository
                // Saves the target flow so the resumed call can still reach it after
                // cheapestPriceCents suspends.
                this.firstArg = st
                this.label = 1
                val totalCents = plansRepository.cheapestPriceCents(this)
                if (totalCents === suspendedResult) return suspendedResult
                // A fast path without suspension formats the price immediately with the same
                // helper.
                return finishPrice(st, totalCents)
            }
            4 -> {
                // Re-checks the popup's screen position on every frame while the scope is active.
                val scope: CoroutineScope
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    scope = this.firstArg as CoroutineScope
                    d0_2.B(result)
                    val palStage = source as x2.s_2
                    // J is a reusable location buffer. Its old coordinates are read first, then
                    // getLocationOnScreen overwrites it, so the comparison sees old against new.
                    // For example, a move from (10,200) to (10,240) triggers k.
                    val originalLoc = palStage.J
                    val tA = originalLoc[0]
                    val tB = originalLoc[1]
                    palStage.u.getLocationOnScreen(originalLoc)
                    if (tA != originalLoc[0] || tB != originalLoc[1]) {
                        palStage.k()
                    }
                } else {
                    d0_2.B(result)
                    scope = this.firstArg as CoroutineScope
                }
                // Loops only while the scope is active. Each pass waits for one frame callback and
                // then repeats the position check, so the loop ends once the scope is cancelled.
                while (z_2.m(scope)) {
                    val frameCallback = x2.b_2.l
                    // Stores the scope and label 1 before suspending, because the resume path
                    // rebuilds the scope from firstArg.
                    this.firstArg = scope
                    this.label = 1
                    if (context.get(q1_2.j) != null) throw ClassCastException()
                    if (o0.d_2.G(context).r(frameCallback, this) === suspendedResult) return suspendedResult
                    val listenerStart = source as x2.s_2
                    val locBuffer = listenerStart.J
                    val listenerA = locBuffer[0]
                    val listenerB = locBuffer[1]
                    listenerStart.u.getLocationOnScreen(locBuffer)
                    if (listenerA != locBuffer[0] || listenerB != locBuffer[1]) {
                        listenerStart.k()
                    }
                }
                return coroutineResult
            }
            5 -> {
                val gesture = this.firstArg as z.g_2
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    d0_2.B(result)
                } else {
                    d0_2.B(result)
                    // Does nothing unless gesture.v is set. The parent lookup falls back to z.h_2
                    // when y1.f_2.j finds none.
                    if (gesture.v) {
                        var scrollStateInst: BringIntoViewParent? = null
                        if (gesture.j.v) {
                            scrollStateInst = y1.f_2.j(gesture, z.g_2.y) as BringIntoViewParent?
                            if (scrollStateInst == null) {
                                scrollStateInst = z.h_2(gesture)
                            }
                        }
                        if (scrollStateInst != null) {
                            val backupWidth: LayoutCoordinates = y1.f_2.s(gesture)
                            this.label = 1
                            // Passes this node's layout coordinates and the rectangle provider
                            // from secondArg to the parent's w. A null parent ends the body
                            // without suspending.
                            if (scrollStateInst.w(backupWidth, source as () -> androidx.compose.ui.geometry.Rect?, this) === suspendedResult) return suspendedResult
                        }
                    }
                }
                return coroutineResult
            }
            6 -> {
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    d0_2.B(result)
                } else {
                    d0_2.B(result)
                    val tracker = this.firstArg as AndroidPlatformTextInputSession
                    val stateSnapshotHolder = source as u0_2
                    this.firstArg = tracker
                    this.label = 1
                    // Sets up a continuation object from this. A new TextInputSession is installed
                    // in inputService.b before the n1_2 callback with the session and holder is
                    // registered, and then the body waits on q.
                    val cancellable = o9.g_2(1, n2.d_2.I(this))
                    cancellable.r()
                    val inputService: b0_2 = stateSnapshotHolder.k
                    val platformService: PlatformTextInputService = inputService.a
                    platformService.c()
                    val session = TextInputSession(inputService, platformService)
                    inputService.b.set(session)
                    cancellable.t(n1_2(27, tracker, stateSnapshotHolder))
                    if (cancellable.q() === suspendedResult) return suspendedResult
                }
                // The body has no normal return. It leaves only by suspending at q or by throwing.
                throw NoWhenBranchMatchedException()
            }
            7 -> {
                val rootCoordinatorScopeContext = this.firstArg as Recomposer
                val anchorView = source as View
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        d0_2.B(result)
                    } catch (e: Throwable) {
                        // On failure, the tag is cleared only if the view still maps to this exact
                        // Recomposer, so a different composition context set on the view later is
                        // left untouched.
                        if (rootCoordinatorScopeContext === d3_2.b(anchorView)) {
                            anchorView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    d0_2.B(result)
                    this.label = 1
                    try {
                        // Runs r9.j0.k on the recomposer's r with a p1_2 argument. Success and
                        // failure both reach the same conditional tag clearing, and the failure is
                        // then rethrown.
                        val operationResult = r9.j0.k(rootCoordinatorScopeContext.r, p1_2(2, null, 0), this)
                        if (operationResult === suspendedResult) return suspendedResult
                    } catch (e: Throwable) {
                        if (rootCoordinatorScopeContext === d3_2.b(anchorView)) {
                            anchorView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                if (rootCoordinatorScopeContext === d3_2.b(anchorView)) {
                    anchorView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return coroutineResult
            }
            else -> {
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    d0_2.B(result)
                } else {
                    d0_2.B(result)
                    val flow: Flow<Any?> = this.firstArg as StateFlow<Any?>
                    // Wraps the u1_2 holder in a d0.b_2 collector and collects the state flow with
                    // it. The label is set first so a resume goes to the label-1 branch.
                    val collector = d0.b_2(source as u1_2, 6)
                    this.label = 1
                    if (flow.collect(collector, this) === suspendedResult) return suspendedResult
                }
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
