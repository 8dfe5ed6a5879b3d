/*
 * Packs many unrelated suspend blocks into one class. Each constructor stores its arguments in the
 * untyped fields owner, content, top and bound, together with a branch number. invoke then casts
 * those fields back to the types its branch expects and uses p1 as the scope, command or gesture
 * scope that the caller supplies. The branches cover job replacement, mutex-serialised and
 * lifecycle-bound work, shared-flow start and stop, gesture and animation loops, scroll capture,
 * bring-into-view scrolling, startup routing and delayed focus requests. Branches 10 and 11 work
 * together: branch 11 builds a command pipeline whose mapLatest step is a branch-10 instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.graphics

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.m0_2
import animation.ScalePredicate
import animation.SeekTask
import animation.SeekableState
import animation.TransitionDriver
import animation.animateValue
import animation.currentValue
import animation.floatValue
import animation.targetState
import animation.mutateWith
import animation.tweenSpec
import app.melrelin.coroutines.FrameTask
import app.melrelin.coroutines.LaunchedBlock
import app.melrelin.coroutines.PressTask
import app.melrelin.coroutines.ScopeAction
import app.melrelin.coroutines.ScrollStep
import app.melrelin.coroutines.StateAction
import app.melrelin.coroutines.SuspendTask
import capture.CaptureCallback
import com.melrelin.app.core.data.DragOffsetCallback
import detection.repeatGestures
import app.di.ServiceLocator
import focus.request
import geometry.toAndroidRect
import gestures.DragCancelNoOp
import gestures.DragGestureBlock
import gestures.DragStartNoOp
import gestures.PressTracker
import gestures.ScrollAnimationState
import gestures.ScrollIntoViewNode
import ime.SessionHolder
import input.DragHandler
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import platform.AnimationPolicy
import runtime.frameClockOf
import runtime.withFrame
import runtime.observeSnapshots
import viewmodel.StartupViewModel

/** Suspend block whose behaviour is selected by [BiAction]. */
class ActionCoroutine : suspend (Any?) -> Any? {
    /**
     * Picks the branch in invoke; any value outside 0 to 13 falls through to the delayed focus
     * request.
     */
    val BiAction: Int
    /**
     * owner, content, top and bound are untyped argument slots whose meaning depends on the
     * branch; each branch casts them back itself.
     */
    var owner: Any? = null
    var content: Any? = null
    val top: Any?
    var bound: Any? = null

    /**
     * Sets up branch 0: owner is the value factory, content is the shared slot for the current
     * holder, and top is the block that receives the produced value.
     */
    constructor(action: (CoroutineScope) -> Any?, ref: AtomicReference<*>, finalize: suspend (Any?) -> Any?) { BiAction = 0; owner = action; content = ref; top = finalize }

    /**
     * Shifts every argument one slot: the first goes to bound and the last to top, the layout
     * branches 5 and 7 read.
     */
    constructor(owner: Any?, content: Any?, top: Any?, bottom: Any?, i: Int) { this.BiAction = i; this.bound = owner; this.owner = content; this.content = top; this.top = bottom }
    constructor(owner: Any?, content: Any?, top: Any?, i: Int) { this.BiAction = i; this.owner = owner; this.content = content; this.top = top }
    /**
     * Leaves owner null and stores the first argument in content and the second in top.
     */
    constructor(owner: Any?, content: Any?, i: Int) { this.BiAction = i; this.content = owner; this.top = content }

    /**
     * Sets up branch 10, which needs only the upstream flow, the shared flow and the value to
     * restore on reset.
     */
    constructor(flow: Flow<*>, shared: MutableSharedFlow<*>, initial: Any?) { this.BiAction = 10; this.owner = flow; this.content = shared; this.top = initial }
    /**
     * Sets up branch 11; bound carries the initial value on to the branch-10 instances it creates.
     */
    constructor(started: SharingStarted, flow: Flow<*>, shared: MutableSharedFlow<*>, initial: Any?) { this.BiAction = 11; this.owner = started; this.content = flow; this.top = shared; this.bound = initial }
    constructor(viewModel: StartupViewModel) { this.BiAction = 13; this.top = viewModel }

    /**
     * Takes its result from the selected branch; most branches return Unit, branch 0 returns
     * whatever its finalize block returns, and branches 4 and 8 only end by throwing.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (this.BiAction) {
            0 -> {
                val ref = content as AtomicReference<Any?>
                val scope = p1 as CoroutineScope
                // The factory runs before the slot is swapped, so the new value already exists
                // when the previous holder is replaced.
                val holder = ValueHolder(scope.coroutineContext.job, (owner as (CoroutineScope) -> Any?)(scope))
                val old = ref.getAndSet(holder) as ValueHolder?
                if (old != null) {
                    // Waits for the previous job to finish cancelling, so the previous run has
                    // completed before this finalize starts.
                    old.job.cancelAndJoin()
                }
                try {
                    return (top as suspend (Any?) -> Any?)(holder.value)
                } finally {
                    // Clears the slot only while it still holds this holder
                    while (!ref.compareAndSet(holder, null) && ref.get() === holder) {
                    }
                }
            }
            1 -> {
                (content as Mutex).withLock {
                    coroutineScope(c0_2(top as SuspendTask, null, 0))
                }
                return Unit
            }
            2 -> {
                // Runs on the main dispatcher without a redispatch when the caller is already on
                // the main thread.
                withContext(
                    Dispatchers.Main.immediate,
                    e0_2(owner as Lifecycle, content as Lifecycle.State, p1 as CoroutineScope, top as SuspendTask, null, 0)
                )
                return Unit
            }
            3 -> {
                val pointerScope = p1 as PointerInputScope
                // The press task and release action share the caller's state objects, so a press
                // and its release update the states the UI reads.
                val onPress = PressTask(owner as CoroutineScope, content as MutableState<*>, null)
                val onRelease = StateAction(top as MutableState<*>, 3)
                val tracker = PressTracker(pointerScope)
                coroutineScope(LaunchedBlock(pointerScope, onPress, onRelease, tracker, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            4 -> {
                // The block is typed to return Nothing, so this branch ends only by throwing or by
                // cancellation and needs no return.
                coroutineScope<Nothing>(
                    LaunchedBlock(p1 as PlatformTextInputSessionScope, owner as (Any?) -> Any?, content as SessionHolder, top as PlatformTextInputMethodRequest, null, 2) as suspend CoroutineScope.() -> Nothing
                )
            }
            5 -> {
                val session = owner as ScrollCaptureSession
                val rect = content as Rect
                // Conversion goes from the platform Rect to IntRect and back, so the consumer
                // always receives an android Rect.
                val scrollArea = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                val captured = CaptureCallback.pickScrollableView(bound as CaptureCallback, session, scrollArea)
                (top as Consumer<Rect>).accept(toAndroidRect(captured))
                return Unit
            }
            6 -> {
                val target = content as Any
                val loader = owner as SeekableState
                val scope = p1 as CoroutineScope
                val current = loader.currentState
                val fraction = loader.fraction
                // If the current state differs from the target, the transition seeks toward it
                // under the state's mutator; nothing runs when there is no seek transition.
                if (current.value != target) {
                    val transition = loader.seekTransition
                    if (transition != null) {
                        mutateWith(loader.mutator, SeekTask(transition, loader, target, null))
                    }
                } else {
                    // Nanoseconds become milliseconds; for example, 300,000,000 ns gives 300 ms.
                    val durationMillis = ((top as TransitionDriver).totalDurationNanos.value as Number).toLong() / 1000000
                    val start = fraction.floatValue()
                    // The tween lasts only for the remaining fraction: with fraction 0.5 and 300
                    // ms it runs for 150 ms while the value falls from 0.5 to 0.
                    val spec = tweenSpec((fraction.floatValue() * durationMillis).toInt())
                    animateValue(start, 0.0f, spec, ScrollStep(scope, loader, target, 2))
                }
                return Unit
            }
            7 -> {
                val animated = owner as Animatable<Any?, AnimationVector>
                // Returns without animating when the animation already targets this value, so
                // repeated calls with the same target do not restart it.
                if (bound == animated.targetState.value) {
                    return Unit
                }
                // The spec is read from its state at call time, so the latest spec applies;
                // animateTo suspends until the animation ends.
                animated.animateTo(bound, (content as MutableState<*>).value as AnimationSpec<Any?>)
                val listener = (top as MutableState<*>).value as ((Any?) -> Any?)?
                if (listener != null) {
                    // The optional listener runs only after the animation completes and receives
                    // the value reached.
                    listener.invoke(animated.currentValue())
                }
                return Unit
            }
            8 -> {
                val scope = p1 as CoroutineScope
                // The scale starts at 1 and is handed to each FrameTask by reference, so the check
                // after each frame sees the value the task left there.
                val durationScale = Ref.FloatRef()
                durationScale.element = 1.0f
                // Never exits normally; cancellation of the calling scope ends the loop.
                while (true) {
                    val frame = FrameTask(content as MutableState<*>, top as InfiniteTransition, durationScale, scope, 4)
                    if (coroutineContext[AnimationPolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    frameClockOf(coroutineContext).withFrame(frame)
                    // With a zero duration scale, waits until the predicate accepts a new value
                    if (durationScale.element == 0.0f) {
                        // While the scale is zero, frames are not requested; the loop blocks on
                        // the first snapshot value the predicate accepts.
                        observeSnapshots(ScopeAction(scope, 21)).first(ScalePredicate(2, null))
                    }
                }
            }
            9 -> {
                val pointerScope = p1 as PointerInputScope
                // The same float reference goes to the drag callback and the handler, so offsets
                // recorded by one are seen by the other.
                val offset = Ref.FloatRef()
                val onDrag = DragOffsetCallback(offset, 1)
                val handler = DragHandler(offset, owner as () -> Any?, content as () -> Any?, top as MutableIntState)
                repeatGestures(pointerScope, DragGestureBlock(DragStartNoOp.INSTANCE, handler, onDrag, DragCancelNoOp.INSTANCE, null, 1))
                return Unit
            }
            10 -> {
                val shared = content as MutableSharedFlow<Any?>
                when (p1 as SharingCommand) {
                    // Collecting suspends until upstream ends; because branch 11 drives this
                    // through mapLatest, a new command cancels it.
                    SharingCommand.START -> (owner as Flow<Any?>).collect(shared)
                    // Stopping needs no action here: mapLatest has already cancelled the
                    // collection started for START.
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // NO_VALUE marks a flow shared without an initial value
                        if (top === NO_VALUE) {
                            shared.resetReplayCache()
                        } else {
                            // Emitting the initial value resets the replay cache to it; for
                            // example, a flow shared with initial 0 goes back to 0.
                            shared.tryEmit(top)
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val started = owner as SharingStarted
                val upstream = content as Flow<Any?>
                val shared = top as MutableSharedFlow<Any?>
                // With Eagerly, collection starts at once and never waits for subscribers.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    // Commands derive from the subscriber count; distinctUntilChanged drops
                    // repeats, and buffer(0) stops commands from queuing ahead of the branch-10
                    // handler.
                    started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .mapLatest(ActionCoroutine(upstream, shared, bound))
                        .buffer(0)
                        .collect()
                    return Unit
                }
                // With Lazily, it waits for the first subscriber and then keeps collecting, even
                // if every subscriber leaves later.
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
                return Unit
            }
            12 -> {
                val node = owner as ScrollIntoViewNode
                val requests = node.pendingRequests
                val job = (p1 as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                // Pending requests are resumed on success and cancelled with the cause otherwise
                try {
                    // The flag is set before scrolling starts and cleared in finally, so it is
                    // false again however the scroll ends.
                    node.animationRunning = true
                    node.scrollLogic.scroll(
                        MutatePriority.Default,
                        LaunchedBlock(content as ScrollAnimationState, node, top as BringIntoViewSpec, job, null, 7)
                    )
                    // Runs only if scroll returns normally; pending requests are resumed only when
                    // the animation completes.
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    // Only cancellation is recorded as the cause; any other exception reaches
                    // cancelAll with a null cause.
                    cancellation = e
                    throw e
                } finally {
                    node.animationRunning = false
                    requests.cancelAll(cancellation)
                    node.trackingFocus = false
                }
                return Unit
            }
            13 -> {
                val viewModel = top as StartupViewModel
                val locator = ServiceLocator
                // A failed load counts as having no session, so startup falls back to the login
                // route.
                val session = runCatching { locator.sessionRepository(viewModel.application()).load() }.getOrNull()
                val application = viewModel.application()
                // Each purge is wrapped separately, so one failing repository does not skip the
                // others or block routing.
                runCatching { locator.watchHistoryRepository(application).purgeLegacy() }
                runCatching { locator.resumeRepository(application).purgeLegacy() }
                runCatching { locator.myListRepository(application).purgeLegacy() }
                val destination = if (session != null) "home" else "login"
                // The destination is set before the follow-up launch, so routing does not wait for
                // work done with the session.
                viewModel.startDestination.value = destination
                if (session != null) {
                    m0_2.k(viewModel).launch(block = SuspendTask(application, session, null, 21) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            else -> {
                // Waits 300 ms before requesting focus; the MutableState is read only after the
                // wait, so its latest value picks the requester.
                delay(300L)
                val first = owner as FocusRequester
                val second = content as FocusRequester
                val useFirst = top as MutableState<*>
                // A failing focus request is swallowed, and the branch still returns Unit.
                runCatching {
                    if (useFirst.value as Boolean) {
                        first.request()
                    } else {
                        second.request()
                    }
                }
                return Unit
            }
        }
    }
}
