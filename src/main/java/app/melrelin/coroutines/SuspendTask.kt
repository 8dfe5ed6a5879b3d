/*
 * Bundles many unrelated suspending lambdas into one class, where the integer variant fixed at
 * construction picks both how create copies the object and which body invokeSuspend runs. Callers
 * treat an instance as a two-argument suspend function: invoke calls create with the first
 * argument and the caller's continuation, then starts that copy with a Unit result. Each body is a
 * small state machine driven by label. On first entry it reads its inputs from the input, scope
 * and captured fields, sets label before its one suspending call, and returns COROUTINE_SUSPENDED
 * if the call suspended. On resumption the same body re-enters with a non-zero label and finishes
 * the remaining steps, sometimes reading locals it parked in input and scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.melrelin.coroutines

import android.app.Application
import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TransitionState
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.navigation.NavBackStackEntry
import animation.SeekableState
import app.browse.HomeViewModel
import com.melrelin.app.core.data.AuthRepository
import com.melrelin.app.core.data.LoginResult
import com.melrelin.app.core.data.MyListRepository
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.player2.ComposeUtils
import app.player3.PlayingState
import ui.PlaylistLoader
import o0.k
import u.a
import k0.a
import f1.b
import c5.d
import w9.c
import w9.e
import y0.d
import y0.h
import o9.a
import o9.r
import o9.t
import o9.q
import o9.g
import s.a
import s.b
import g1.d
import q9.b
import q9.c
import s1.c
import r9.j
import y1.C
import s9.h

/**
 * A SuspendLambda of arity 2 whose behaviour depends entirely on variant; an instance built by a
 * constructor holds captured values, and the instance that runs is the copy returned by create.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 means not started, while 1 or 2 mean the body is
     * waiting on the call made at that step; a body resumed with any label it never sets throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set once by a constructor and never changed; selects the branch in both create and
     * invokeSuspend. Numbers 0 to 26 have their own branches, and create rebuilds any other number
     * as 27, which invokeSuspend handles in its channel-draining else branch.
     */
    @JvmField
    val variant: Int

    /**
     * Read-only after construction, and create passes it on unchanged, so every copy sees the same
     * captured value.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var scope: Any? = null

    /**
     * Holds the invoke argument for variants whose create stores value here, and a captured value
     * for the others. Variants 1, 13, 23 and the channel branch also overwrite it, and 13 and the
     * channel branch overwrite scope too, with locals that must survive a suspension.
     */
    @JvmField
    var input: Any? = null

    /**
     * Builds variant 2 with the DrawTransform in captured and the b0.y1_2 value in scope; create
     * rebuilds through this same constructor, casting both back to those types.
     */
    constructor(source: DrawTransform, target: b0.y1_2, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 2
        captured = source
        scope = target
    }

    /**
     * Makes the fresh copy that one invocation runs, passing the captured fields along. Variants
     * 0, 2, 3, 5, 7 to 12, 16, 18, 19, 21 and 22 store the argument value in input. Variants 4, 6,
     * 14, 15, 17, 20, 24, 25 and 26 copy the existing input instead and drop value, because their
     * input is captured state. Variants 1, 13, 23 and the fallback 27 take no argument at all.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // For example, a variant-7 instance given a CoroutineScope value yields a new variant-7
        // task whose input is that scope, which its body later reads as scope1.
        when (variant) {
            0 -> {
                val task = SuspendTask(scope, captured, completion, 0)
                task.input = value
                return task
            }

            // No argument is stored, because variant 1 builds its own BooleanRef during the run
            // and parks it in input.
            1 -> return SuspendTask(scope, captured, completion, 1)

            2 -> {
                val task = SuspendTask(captured as DrawTransform, scope as b0.y1_2, completion)
                task.input = value
                return task
            }

            3 -> {
                val task = SuspendTask(scope, captured, completion, 3)
                task.input = value
                return task
            }

            // Variant 4 keeps its SeekableState in input, so the existing field is copied and the
            // call argument is ignored.
            4 -> return SuspendTask(input, scope, captured, completion, 4)

            5 -> {
                val task = SuspendTask(scope, captured, completion, 5)
                task.input = value
                return task
            }

            6 -> return SuspendTask(input, scope, captured, completion, 6)

            7 -> {
                val task = SuspendTask(scope, captured, completion, 7)
                task.input = value
                return task
            }

            8 -> {
                val task = SuspendTask(scope, captured, completion, 8)
                task.input = value
                return task
            }

            9 -> {
                val task = SuspendTask(scope, captured, completion, 9)
                task.input = value
                return task
            }

            10 -> {
                val task = SuspendTask(scope, captured, completion, 10)
                task.input = value
                return task
            }

            11 -> {
                val task = SuspendTask(scope, captured, completion, 11)
                task.input = value
                return task
            }

            12 -> {
                val task = SuspendTask(scope, captured, completion, 12)
                task.input = value
                return task
            }

            // Variant 13 needs only the captured transition state; it fills scope and input itself
            // while running.
            13 -> return SuspendTask(captured, completion, 13)

            14 -> return SuspendTask(input, scope, captured, completion, 14)

            15 -> return SuspendTask(input, scope, captured, completion, 15)

            16 -> {
                val task = SuspendTask(scope, captured, completion, 16)
                task.input = value
                return task
            }

            17 -> return SuspendTask(input, scope, captured, completion, 17)

            18 -> {
                val task = SuspendTask(scope, captured, completion, 18)
                task.input = value
                return task
            }

            19 -> {
                // Rebuilds through the variant-19 constructor, casting scope and captured back to
                // their declared types before the argument is stored.
                val task = SuspendTask(scope as s.l1_2, captured as suspend (s.j1_2) -> Unit, completion)
                task.input = value
                return task
            }

            // Variant 20 takes nothing from the argument: the press handler, its scope and the
            // pointer change all come from the existing fields.
            20 -> return SuspendTask(
                input as suspend (s.s0_2, Offset) -> Unit,
                scope as s.s0_2,
                captured as PointerInputChange,
                completion
            )

            21 -> {
                val task = SuspendTask(scope, captured, completion, 21)
                task.input = value
                return task
            }

            22 -> {
                val task = SuspendTask(scope, captured, completion, 22)
                task.input = value
                return task
            }

            // Variant 23 takes no argument; the view model and the item are all it needs.
            23 -> return SuspendTask(scope, captured, completion, 23)

            24 -> return SuspendTask(input, scope, captured, completion, 24)

            25 -> return SuspendTask(input, scope, captured, completion, 25)

            // Variant 26 reuses its node, coordinates and bounds provider for every run, so the
            // call argument is dropped.
            26 -> return SuspendTask(input as z.g_2, scope as LayoutCoordinates, captured as () -> Rect?, completion)

            else -> return SuspendTask(captured, completion, 27)
        }
    }

    /**
     * p2 must be the caller's Continuation. The copy from create starts at once with
     * Result.success(Unit), so the return value is either the body's result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    // Runs a suspending call with this task as its continuation; returns COROUTINE_SUSPENDED or the call's result.
    private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * On first entry result carries only Unit, and getOrThrow simply rethrows a failure. After a
     * suspension result holds the awaited call's value or exception, and getOrThrow raises that
     * exception inside the body, which is how the cleanup in variants 6, 16 and 25 sees failures
     * and cancellations.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Copied into locals once, so each branch tests the label it was resumed with, even after
        // it assigns a new one.
        val variant = this.variant
        val label = this.label
        return when (variant) {
            // Variant 0 opens a child coroutineScope that runs b0.z0_2 over the pointer input
            // scope from input and the two captured values, and ends only when that scope
            // completes.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    // The same guard appears in every body: a label this body never sets means the
                    // continuation was resumed out of order.
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Resumed after the child scope finished; a failure from it is rethrown here,
                    // otherwise the body returns Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val eventFlow = input as PointerInputScope
                    val events = scope as b0.y1_2
                    val loader = captured as f0.k0_2
                    // Set before the call so that an asynchronous completion re-enters the label-1
                    // path instead of starting over.
                    this.label = 1
                    if (call {
                            coroutineScope(
                                b0.z0_2(eventFlow, events, loader, null) as suspend CoroutineScope.() -> Unit
                            )
                        } === suspended
                    ) return suspended
                }
                Unit
            }

            // Variant 1 hands the action in scope an r9.l_2 collector built from field b of
            // captured (through r9.b_2) and a d.g_2 holding a fresh BooleanRef, then checks the
            // ref after the action returns.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val ref: Ref.BooleanRef
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // The ref parked in input before suspending is recovered here; building a new
                    // one would always read false.
                    ref = input as Ref.BooleanRef
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    ref = Ref.BooleanRef()
                    val action = scope as suspend (r9.l_2) -> Any?
                    val channel = (captured as d.h_2).b
                    val collector = r9.l_2(r9.b_2(channel, true), d.g_2(ref, null))
                    // Stored before the call so the flag outlives the suspension.
                    input = ref
                    this.label = 1
                    if (call { action(collector) } === suspended) return suspended
                }
                // If element is still false when the action returns, check throws
                // IllegalStateException carrying this message.
                check(ref.element) { "You must collect the progress flow" }
                Unit
            }

            // Variant 2 derives values from the pointer input scope through y1.f_2.t and b5.b_2,
            // combines them with the captured DrawTransform and the scope value into a c0.a_2
            // block, and suspends in m7.x0_2.R until it returns.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val eventFlow = input as PointerInputScope
                    val events = y1.f_2.t(eventFlow).C
                    val loader = b5.b_2(events)
                    val service = captured as DrawTransform
                    val controller = scope as b0.y1_2
                    val block = c0.a_2(service, loader, controller, null)
                    this.label = 1
                    if (call { m7.x0_2.R(eventFlow, block) } === suspended) return suspended
                }
                Unit
            }

            // Variant 3 collects the flow that o0.d_2.T builds over f0.x_2 of the captured State,
            // feeding items to an f0.a0_2 collector tagged 0 that holds the p.d_2 action and the
            // caller's scope; it ends only when that collection ends.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope1 = input as CoroutineScope
                    val flowProvider = scope as State<*>
                    val flowState = o0.d_2.T(f0.x_2(flowProvider, 1))
                    val action = captured as p.d_2
                    val collector = f0.a0_2(0, action, scope1)
                    this.label = 1
                    if (call { flowState.collect(collector) } === suspended) return suspended
                }
                Unit
            }

            // Variant 4 passes the float from the captured MutableFloatState and the back-stack
            // entry below the top to SeekableState.B, suspending until it returns.
            4 -> {
                val backStack = scope as MutableState<List<NavBackStackEntry>>
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Index size - 2 is the second-to-last entry, so a stack of three entries
                    // reads index 1. A stack with fewer than two entries throws
                    // IndexOutOfBoundsException here, before anything suspends.
                    val sourceEntry = backStack.value[backStack.value.size - 2]
                    val transition = input as SeekableState
                    val fraction = (captured as MutableFloatState).k()
                    this.label = 1
                    if (call { transition.B(fraction, sourceEntry) } === suspended) return suspended
                }
                Unit
            }

            5 -> {
                // Logs in again with the saved session; the outcome is not used.
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        // A failure from login arrives here on resume and is caught, so the task
                        // still completes with Unit.
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        Result.failure<LoginResult>(e)
                    }
                } else {
                    result.getOrThrow()
                    val ctx = scope as Context
                    val session = captured as Session
                    // Exceptions thrown before the suspension, for example from authRepository or
                    // a login that fails at once, are caught likewise and not propagated.
                    try {
                        // Looked up from the captured Context on each run rather than captured
                        // itself.
                        val repo: AuthRepository = ComposeUtils.authRepository(ctx)
                        val username = session.username
                        val password = session.password
                        this.label = 1
                        if (call { repo.login(username, password) } === suspended) return suspended
                    } catch (e: Throwable) {
                        Result.failure<LoginResult>(e)
                    }
                }
                Unit
            }

            // Variant 6 suspends on a() of the k0.j_2 in input. Whether that finishes, fails or is
            // cancelled, it then calls g with the press on ripple.G and y1.f_2.m on the ripple,
            // and it rethrows any failure after that cleanup.
            6 -> {
                val interaction = captured as PressInteraction.Press
                val ripple = scope as k0.c_2
                // Read before the label check so both the first run and the resumption reach the
                // same objects for cleanup.
                val interactions = ripple.G
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        interactions.g(interaction)
                        y1.f_2.m(ripple)
                        // Rethrown after cleanup so the caller still sees the failure or
                        // cancellation.
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val animation = input as k0.j_2
                        this.label = 1
                        if (call { animation.a() } === suspended) return suspended
                    } catch (e: Throwable) {
                        interactions.g(interaction)
                        y1.f_2.m(ripple)
                        throw e
                    }
                }
                interactions.g(interaction)
                y1.f_2.m(ripple)
                Unit
            }

            // Variant 7 passes field a of the MutableInteractionSource, plus an f0.a0_2 collector
            // tagged 2 holding the captured k0.a_2 and the caller's scope, to r9.i0.k.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                    Unit
                } else {
                    result.getOrThrow()
                    val scope1 = input as CoroutineScope
                    val interactions = (scope as MutableInteractionSource).a
                    val store = captured as k0.a_2
                    val collector = f0.a0_2(2, store, scope1)
                    this.label = 1
                    call { r9.i0.k(interactions, collector) }
                    suspended
                }
            }

            // Variant 8 builds a PlaylistLoader tagged 2 from scope and the captured StoreItem and
            // passes it with the pointer input scope to s.w1_2.d.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val eventFlow = input as PointerInputScope
                    val item = captured as StoreItem
                    val action = PlaylistLoader(2, scope, item)
                    this.label = 1
                    if (call { s.w1_2.d(eventFlow, action) } === suspended) return suspended
                }
                Unit
            }

            // Variant 9 waits 700 ms. Then, only if the MutableState flag is still false, it calls
            // b on the captured FocusRequester and sets the flag to true, so a later run skips the
            // call.
            9 -> {
                val state = scope as MutableState<Boolean>
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // A cancellation during the delay rethrows at getOrThrow on resume, leaving
                    // the flag untouched.
                    if (call { delay(700L) } === suspended) return suspended
                }
                if (!state.value) {
                    val events = captured as FocusRequester
                    try {
                        // An exception from b is swallowed, and the flag is still set to true
                        // afterwards.
                        events.b()
                    } catch (e: Throwable) {
                        Result.failure<Unit>(e)
                    }
                    state.value = true
                }
                Unit
            }

            // Variant 10 collects the flow that o0.d_2.T builds over o.o_2 of the p.o1_2 state,
            // sending items to an o.p_2 collector that holds the producer, the state and the
            // captured MutableState.
            10 -> {
                val state = scope as p.o1_2
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val eventFlow = input as ProduceStateScope<Any?>
                    val flow = o0.d_2.T(o.o_2(state, 0))
                    val updater = captured as MutableState<Any?>
                    val collector = o.p_2(eventFlow, state, updater)
                    this.label = 1
                    if (call { flow.collect(collector) } === suspended) return suspended
                }
                Unit
            }

            // Variant 11 invokes the two-argument block from scope with the caller's
            // CoroutineScope first and the captured o0.t0_2 second.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                    Unit
                } else {
                    result.getOrThrow()
                    val scope1 = input as CoroutineScope
                    val block = scope as Function2<Any?, Any?, Any?>
                    val cont = captured as o0.t0_2
                    this.label = 1
                    call { block.invoke(scope1, cont) }
                    suspended
                }
            }

            // Variant 12 collects the captured Flow for the ProduceStateScope in input. With
            // EmptyCoroutineContext it collects directly into o0.h2_2 tagged 0 under label 1; any
            // other context runs o0.i2_2 inside withContext under label 2, so both labels are
            // valid resume points.
            12 -> {
                val flow = captured as Flow<Any?>
                val context = scope as CoroutineContext
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1 && label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = input as ProduceStateScope<Any?>
                    // Plain equality decides the path; for example, Dispatchers.IO takes the
                    // withContext branch, while the empty context collects in place.
                    if (context == EmptyCoroutineContext) {
                        val collector = o0.h2_2(producer, 0)
                        this.label = 1
                        if (call { flow.collect(collector) } === suspended) return suspended
                    } else {
                        val collector2 = o0.i2_2(flow, producer, null, 0)
                        this.label = 2
                        if (call {
                                withContext(context, collector2 as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                }
                Unit
            }

            // Variant 13 calls d on the SnapshotStateObserver held lazily by p.r1_2.a, then c on
            // the transition's Mutex j. Once that returns it copies owner.d() into transition.d,
            // resumes any waiting continuation i with the same value and clears i.
            13 -> {
                var owner = captured as TransitionState<Any?>
                val suspended = COROUTINE_SUSPENDED
                val mutex: Mutex
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // After suspension the owner and mutex are read back from scope and input,
                    // where they were saved before the call.
                    owner = scope as TransitionState<Any?>
                    mutex = input as Mutex
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val transition = owner as SeekableState
                    ((p.r1_2.a as Lazy<*>).value as SnapshotStateObserver).d(transition, p.f1_2.m, transition.g)
                    mutex = transition.j
                    input = mutex
                    scope = owner
                    this.label = 1
                    if (call { mutex.c() } === suspended) return suspended
                }
                // Both reads of owner.d() happen inside this block, so a throw from either still
                // reaches the finally.
                try {
                    val transition = owner as SeekableState
                    transition.d = owner.d()
                    val continuation = transition.i
                    // A null continuation means nothing is waiting, and only the field is cleared.
                    if (continuation != null) {
                        continuation.resumeWith(Result.success(owner.d()))
                    }
                    transition.i = null
                } finally {
                    // In finally so that e(null) runs on every exit from the block above,
                    // including a throw.
                    mutex.e(null)
                }
                Unit
            }

            // Variant 14 waits 4 seconds and then sets the flag false, but only when the flag is
            // true, PlayingState.isPlaying is set and the captured MutableState holds null;
            // otherwise it returns without touching the flag.
            14 -> {
                val state = scope as MutableState<Boolean>
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                    // Reached when the delay resumes normally; a cancelled delay throws at
                    // getOrThrow and leaves the flag true.
                    state.value = false
                } else {
                    result.getOrThrow()
                    if (state.value && (input as PlayingState).isPlaying && (captured as MutableState<*>).value == null) {
                        this.label = 1
                        if (call { delay(4000L) } === suspended) return suspended
                        // Reached only when delay returned without suspending.
                        state.value = false
                    }
                }
                Unit
            }

            // Variant 15 passes the interaction from scope to a of the MutableInteractionSource,
            // then calls a on the captured DisposableHandle when it is not null; a failure
            // propagates from getOrThrow before the handle is reached.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val interactions = input as MutableInteractionSource
                    val interaction = scope as Interaction
                    this.label = 1
                    if (call { interactions.a(interaction) } === suspended) return suspended
                }
                val handle = captured as DisposableHandle?
                handle?.a()
                Unit
            }

            // Variant 16 runs the captured block in the DragScope with state d of s.m_2 held true.
            // It sets the state back to false on return, failure or cancellation, and rethrows
            // failures.
            16 -> {
                val state = (scope as s.m_2).d
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        state.value = false
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    val dragScope = input as DragScope
                    // Set before the block starts, so the state reads true for the whole run.
                    state.value = true
                    try {
                        val block = captured as suspend (DragScope) -> Any?
                        this.label = 1
                        if (call { block(dragScope) } === suspended) return suspended
                    } catch (e: Throwable) {
                        state.value = false
                        throw e
                    }
                }
                state.value = false
                Unit
            }

            // Variant 17 wraps the captured block in a variant-16 task bound to the draggable and
            // hands it, with the priority and the draggable's c and b, to q.v0_2 inside a fresh
            // coroutineScope.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val draggable = input as s.m_2
                    val mutator = draggable.c
                    val dragScope = draggable.b
                    val priority = scope as MutatePriority
                    val block = captured
                    // A null completion is enough because this instance only serves as a function:
                    // invoking it goes through create, which builds a copy with the real
                    // completion and stores the DragScope argument in input.
                    val task = SuspendTask(draggable, block, null, 16)
                    this.label = 1
                    if (call {
                            coroutineScope(
                                q.v0_2(priority, mutator, task, dragScope, null) as suspend CoroutineScope.() -> Unit
                            )
                        } === suspended
                    ) return suspended
                }
                Unit
            }

            // Variant 18 wraps the scroll scope from input and the captured s.l1_2 in a p.n1_2
            // tagged 11 and passes it to the suspend function held in scope.
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scrollScope = input as s.j1_2
                    val kr = scope as suspend (Any?) -> Any?
                    val e = captured as s.l1_2
                    val action = p.n1_2(11, scrollScope, e)
                    this.label = 1
                    if (call { kr.invoke(action) } === suspended) return suspended
                }
                Unit
            }

            // Variant 19 stores the DragScope in field h of the s.l1_2 before running the captured
            // block on that object's i, so h already holds this DragScope while the block
            // executes.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val dragScope = input as DragScope
                    val logic = scope as s.l1_2
                    logic.h = dragScope
                    val block = captured as suspend (s.j1_2) -> Any?
                    val scrollScope = logic.i
                    this.label = 1
                    if (call { block(scrollScope) } === suspended) return suspended
                }
                Unit
            }

            // Variant 20 turns field c of the PointerInputChange into an Offset and calls the
            // press handler with the press scope and that offset.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val onPress = input as suspend (s.s0_2, Offset) -> Any?
                    val pressScope = scope as s.s0_2
                    val position = (captured as PointerInputChange).c
                    val offset = Offset(position)
                    this.label = 1
                    if (call { onPress(pressScope, offset) } === suspended) return suspended
                }
                Unit
            }

            21 -> {
                // Logs in again with the saved session; the outcome is not used.
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        Result.failure<LoginResult>(e)
                    }
                } else {
                    result.getOrThrow()
                    // Same steps as variant 5, except that the repository is looked up from an
                    // Application instead of a Context.
                    val app = scope as Application
                    val session = captured as Session
                    try {
                        val repo: AuthRepository = ComposeUtils.authRepository(app)
                        val username = session.username
                        val password = session.password
                        this.label = 1
                        if (call { repo.login(username, password) } === suspended) return suspended
                    } catch (e: Throwable) {
                        Result.failure<LoginResult>(e)
                    }
                }
                Unit
            }

            // Variant 22 gets h of the captured ChannelFlow for the caller's scope and passes it,
            // with the FlowCollector from scope and true, to r9.j0.j.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                    Unit
                } else {
                    result.getOrThrow()
                    val plugin = input as CoroutineScope
                    val collector = scope as FlowCollector<Any?>
                    val channel = (captured as ChannelFlow<Any?>).h(plugin)
                    this.label = 1
                    // Yields the suspension marker directly, or Unit once the call has completed.
                    if (call { r9.j0.j(collector, channel, true) } === suspended) suspended else Unit
                }
            }

            // Variant 23 toggles the item in the view model's MyListRepository, then asks contains
            // for the item's id and kind and pushes the answer into inMyList with j. It has two
            // suspension points, label 1 after toggle and label 2 after contains.
            23 -> {
                val viewModel = scope as HomeViewModel
                val dest: MyListRepository = viewModel.myListRepository
                val item = captured as StoreItem
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        // On a label-2 resume, the flow saved in input receives the value contains
                        // produced, and the body ends without repeating the toggle.
                        val out = input as MutableStateFlow<Any?>
                        val contained = result.getOrThrow()
                        out.j(contained)
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    if (call { dest.toggle(item) } === suspended) return suspended
                }
                // Reached both after an immediate toggle and after a label-1 resume, so the query
                // runs only once the toggle has finished.
                val flow = viewModel.inMyList
                val id = item.id
                val kind: StoreKind = item.kind
                // Saved so that a label-2 resume can push the answer into the same flow.
                input = flow
                this.label = 2
                val contained = call { dest.contains(id, kind) }
                if (contained === suspended) return suspended
                flow.j(contained)
                Unit
            }

            // Variant 24 follows variant 12's two paths, but with the producer in captured, the
            // flow in scope, the context in input, and collector tags 2 and 1.
            24 -> {
                val producer = captured as ProduceStateScope<Any?>
                val flow = scope as Flow<Any?>
                val context = input as CoroutineContext
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1 && label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (context == EmptyCoroutineContext) {
                        val collector = o0.h2_2(producer, 2)
                        this.label = 1
                        if (call { flow.collect(collector) } === suspended) return suspended
                    } else {
                        val collector2 = o0.i2_2(flow, producer, null, 1)
                        this.label = 2
                        if (call {
                                withContext(context, collector2 as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                }
                Unit
            }

            // Variant 25 drives field p_3 of the y.q_2 request toward 0f through p.d_2.c, using
            // the AnimationSpec from scope and a y.p_2 built from the captured Density, then sets
            // request.k.value to true. It calls e(false) on every exit and rethrows any failure
            // after that.
            25 -> {
                val request = input as y.q_2
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        result.getOrThrow()
                    } catch (throwable: Throwable) {
                        // A failed or cancelled run still calls e(false) before the exception
                        // leaves.
                        request.e(false)
                        throw throwable
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val animatable = request.p_3
                        val target = 0.0f
                        val spec = scope as AnimationSpec<Float>
                        val density = captured as Density
                        val frames = y.p_2(density, request, 1)
                        this.label = 1
                        if (call { p.d_2.c(animatable, target, spec, frames, 4) } === suspended) return suspended
                    } catch (throwable: Throwable) {
                        request.e(false)
                        throw throwable
                    }
                }
                try {
                    // Set only after the call has completed without throwing.
                    request.k.value = true
                } catch (throwable: Throwable) {
                    request.e(false)
                    throw throwable
                }
                request.e(false)
                Unit
            }

            // Variant 26 reads bounds through z.e_2. If they are non-null and responder.u0 rejects
            // them against responder.D, it wraps an o9.g_2 continuation and the bounds in an s.i_2
            // request, queues it in responder.z.a, and suspends until that continuation is
            // resumed.
            26 -> {
                var outcome: Any? = Unit
                val node = input as z.g_2
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val responder = node.w
                    val coordinates = scope as LayoutCoordinates
                    val boundsProvider = captured as () -> Rect?
                    val bounds = z.e_2(node, coordinates, boundsProvider)
                    // Set before any suspension so that a later resume of the o9.g_2 continuation
                    // enters the label-1 path.
                    this.label = 1
                    val rect = bounds.invoke() as Rect?
                    var pending: Any? = Unit
                    // Null bounds, or bounds that u0 accepts, make no request, and the body
                    // returns Unit at once.
                    if (rect != null && !responder.u0(rect, responder.D)) {
                        // Built over this task's intercepted continuation, so resuming it
                        // re-enters this body through the dispatcher.
                        val continuation = o9.g_2(1, this.intercepted())
                        continuation.r()
                        val request = s.i_2(bounds, continuation)
                        val queue = responder.z
                        val requests = queue.a
                        val current = bounds.invoke() as Rect?
                        if (current == null) {
                            // Bounds that became null between the two reads resume at once with
                            // Unit, and no request is queued.
                            continuation.resumeWith(Result.success(Unit))
                        } else {
                            // Registers p.n1_2 tagged 9, holding the queue and this request,
                            // through t before the request is inserted.
                            continuation.t(p.n1_2(9, queue, request))
                            val last = requests.l - 1
                            // The last element of 0..last with step 1 is last, so index starts at
                            // requests.l - 1. For example, three requests give 2. An empty list
                            // gives -1, and the loop is skipped.
                            var index = IntProgression.fromClosedRange(0, last, 1).last
                            var inserted = false
                            if (index >= 0) {
                                while (true) {
                                    val other = (requests.j[index] as s.i_2).a.invoke() as Rect?
                                    if (other != null) {
                                        val overlap = current.d(other)
                                        // An overlap equal to the new rect places the request
                                        // right after this one; for example, a match at index 1 of
                                        // three requests inserts at index 2.
                                        if (overlap == current) {
                                            requests.a(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // When the overlap differs from the other rect, g is
                                        // called on queued requests with this
                                        // CancellationException.
                                        if (overlap != other) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            var cancelIndex = requests.l - 1
                                            if (cancelIndex <= index) {
                                                while (true) {
                                                    (requests.j[index] as s.i_2).b.g(cause)
                                                    if (cancelIndex == index) {
                                                        break
                                                    }
                                                    cancelIndex++
                                                }
                                            }
                                        }
                                    }
                                    // Stops after index 0, so the walk never reads index -1.
                                    if (index == 0) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // No existing request matched, so the new one goes to the front at
                            // index 0.
                            if (!inserted) {
                                requests.a(0, request)
                            }
                            // v0 is called only while flag E is false.
                            if (!responder.E) {
                                responder.v0()
                            }
                        }
                        // q returns either COROUTINE_SUSPENDED or a finished value, and any
                        // finished value is normalised to Unit.
                        pending = continuation.q()
                        if (pending !== COROUTINE_SUSPENDED) {
                            pending = Unit
                        }
                    }
                    if (pending === suspended) {
                        outcome = suspended
                    }
                }
                // Unit unless the queued request left the body suspended, in which case the resume
                // later arrives at label 1.
                outcome
            }

            else -> {
                // The fallback body drives a q9.b_2 iterator over the channel. Each time b yields
                // true it calls c, sets z1.o1_2.b to false, and checks under y0.m_2.b whether
                // y0.m_2.i holds a non-null h whose h() is true, calling y0.m_2.a() when it does.
                val suspended = COROUTINE_SUSPENDED
                val resumed = label != 0
                if (resumed && label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                if (!resumed) {
                    result.getOrThrow()
                }
                // On resume the channel is read from input, where it was saved, since the
                // first-run path reads it from captured.
                val channel = (if (resumed) input else captured) as ReceiveChannel<Any?>
                try {
                    val iterator: q9.b_2
                    var hasNext: Any?
                    if (resumed) {
                        iterator = scope as q9.b_2
                        // The resumed value is the Boolean that b could not give without
                        // suspending.
                        hasNext = result.getOrThrow()
                    } else {
                        iterator = q9.b_2(captured as q9.c_2)
                        input = channel
                        scope = iterator
                        this.label = 1
                        hasNext = call { iterator.b() }
                        if (hasNext === suspended) return suspended
                    }
                    // For example, when b yields true twice and then false, the body runs twice
                    // and the loop exits to the normal close.
                    while (hasNext as Boolean) {
                        iterator.c()
                        z1.o1_2.b.set(false)
                        // Only the check runs under the lock; y0.m_2.a() is called after the lock
                        // is released.
                        val pending = synchronized(y0.m_2.b) {
                            val modified = (y0.m_2.i.get() as y0.b_2).h
                            modified != null && modified.h()
                        }
                        if (pending) {
                            y0.m_2.a()
                        }
                        // Saved again before each call because a suspension here resumes at the
                        // top of this branch with label 1.
                        input = channel
                        scope = iterator
                        this.label = 1
                        hasNext = call { iterator.b() }
                        if (hasNext === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // A CancellationException is passed to c unchanged; any other failure is
                    // wrapped with the original as its cause, and the original is rethrown either
                    // way.
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.c(cause)
                    throw e
                }
                // Normal end after b yields false: c is called with null.
                channel.c(null)
                Unit
            }
        }
    }

    /**
     * Builds variant 20 with the press handler in input, the press scope in scope and the pointer
     * change in captured; create copies all three for each run.
     */
    constructor(onPress: suspend (s.s0_2, Offset) -> Unit, pressScope: s.s0_2, change: PointerInputChange, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 20
        input = onPress
        scope = pressScope
        captured = change
    }

    /**
     * General constructor for variants whose input is captured state rather than the call
     * argument.
     */
    constructor(input: Any?, scope: Any?, captured: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.input = input
        this.scope = scope
        this.captured = captured
    }

    /**
     * Leaves input null until create stores the argument or the body parks a local there.
     */
    constructor(scope: Any?, captured: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.scope = scope
        this.captured = captured
    }

    /**
     * create builds variants 13 and 27 through this; input and scope start null and are filled
     * only by the running body.
     */
    constructor(captured: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * Builds variant 19; input stays empty for the DragScope that create stores from the argument.
     */
    constructor(logic: s.l1_2, block: suspend (s.j1_2) -> Unit, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 19
        scope = logic
        captured = block
    }

    /**
     * Builds variant 26; create passes these same three values to every copy it makes.
     */
    constructor(node: z.g_2, coordinates: LayoutCoordinates, boundsProvider: () -> Rect?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 26
        input = node
        scope = coordinates
        captured = boundsProvider
    }
}
