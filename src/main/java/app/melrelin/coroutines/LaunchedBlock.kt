/*
 * Runs ten unrelated suspend blocks through one SuspendLambda class, picked by variant: a
 * text-field input session, bringing the cursor into view, a platform IME session, a navigation
 * transition driven by a progress stream, a composition change runner, a seekable transition, an
 * image request through an interceptor chain, a drag scroll, a tap and press gesture loop, and
 * lifecycle-bound flow collection. A caller invokes an instance with a scope or flow and a
 * completion; invoke asks create for a fresh copy that carries the same captured values plus that
 * argument, then starts invokeSuspend at label 0. Each suspension sets label first, so the next
 * invokeSuspend call re-enters the same variant at the matching step. The receiver and first
 * fields start out holding captured values or the coroutine argument, and some variants reuse them
 * to keep locals alive across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.melrelin.coroutines

import actions.LifecycleRunner
import actions.SchedulerCallback
import android.graphics.Bitmap
import android.view.View
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import animation.SeekAnimation
import animation.SeekableState
import animation.TransitionDriver
import awaiting.GestureLoops
import coil.EventListener
import coil.request.ImageRequest
import coil.size.Size
import errors.NothingReturnedException
import flags.InputFlags
import gestures.DragSession
import gestures.DragTarget
import gestures.PressBlock
import gestures.ScrollNode
import gestures.TapHandler
import handlers.DragCallback
import ime.ImeSession
import ime.InputManager
import ime.RequestAdapter
import ime.SessionHolder
import immutable.OrderedSet
import intercept.InterceptChain
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import layout.RangeBits
import loader.RealLoader
import locks.SuspendLock
import markers.EndMarker
import observers.ObserverRegistry
import orderedset.Link
import orderedset.LinkedOrderedSet
import state.ChangeScheduler
import state.SchedulerInfo
import state.StateFunctions
import support.ProgressCollector
import tasks.TaskBuilders
import input.toTransformed
import intercept.proceed
import navigation.finish
import navigation.track
import orderedset.links
import scroll.bringIntoView
import state.getFloat
import state.invalidate
import state.runOnFrame
import state.setFloat
import streams.collect
import tasks.scopeContext

import platform.runSession
import animation.velocityAt
import loader.interceptors

/**
 * Several suspend blocks sharing one class: [variant] selects the block and
 * [label] records the point at which a suspended block resumes.
 */
class LaunchedBlock private constructor(
    val variant: Int,
    var receiver: Any?,
    var first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point inside the current variant's block: 0 on the first run, then set just before
     * each suspending call. A label a variant does not handle makes invokeSuspend throw
     * IllegalStateException.
     */
    var label = 0

    /**
     * Builds the navigation block (variant 3): entries goes into first, navigator into second,
     * progress into third and showing into fourth, while receiver stays null until create stores
     * the progress Flow there.
     */
    constructor(
        navigator: ComposeNavigator,
        progress: MutableFloatState,
        entries: MutableState<Any?>,
        showing: MutableState<Any?>,
        continuation: Continuation<Any?>?
    ) : this(3, null, entries, navigator, progress, showing, continuation)

    /**
     * Five captured values: value1 goes into receiver and the rest into first through fourth.
     * Variants 0 and 6 use this form, so their receiver holds a captured object rather than the
     * coroutine argument.
     */
    constructor(
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        value5: Any?,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : this(variant, value1, value2, value3, value4, value5, continuation)

    /**
     * Four captured values land in first through fourth, and receiver is left null so create can
     * store the coroutine argument there afterwards.
     */
    constructor(
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : this(variant, null, value1, value2, value3, value4, continuation)

    /**
     * Three captured values land in second through fourth, leaving receiver and first null.
     * Variant 4 later puts its scope in first, and variant 5 fills both fields only while waiting
     * on the state lock.
     */
    constructor(
        value1: Any?,
        value2: Any?,
        value3: Any?,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : this(variant, null, null, value1, value2, value3, continuation)

    /**
     * Builds the gesture block (variant 8) with the pointer scope in first and the press callback,
     * tap callback and handler in second through fourth.
     */
    constructor(
        pointerScope: PointerInputScope,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        onTap: Function1<Any?, Any?>,
        tapHandler: TapHandler,
        continuation: Continuation<Any?>?
    ) : this(8, null, pointerScope, onPress, onTap, tapHandler, continuation)

    /**
     * Builds the cursor block (variant 1). The field state goes into receiver, so it reads the
     * requester from first, the value from second, the layout holder from third and the offset map
     * from fourth.
     */
    constructor(
        requester: BringIntoViewRequester,
        fieldValue: TextFieldValue,
        fieldState: FieldState,
        layoutHolder: LayoutHolder,
        offsetMap: OffsetMapping,
        continuation: Continuation<Any?>?
    ) : this(1, fieldState, requester, fieldValue, layoutHolder, offsetMap, continuation)

    /**
     * Makes a fresh, unstarted block with the same variant and captured values, chained to
     * completion. Variants 2, 3, 7, 8 and 9 store the coroutine argument value in receiver, and
     * variant 4 stores it in first. Variants 0, 1, 5 and 6 ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val block = when (variant) {
            // Casts each field back to the type its variant's block reads, so the copy's field
            // layout matches what invokeSuspend expects for that variant.
            0 -> LaunchedBlock(receiver as FieldState, first as MutableState<Any?>, second as TextInputService, third as EditProcessor, fourth as ImeOptions, continuation, 0)
            1 -> LaunchedBlock(first as BringIntoViewRequester, second as TextFieldValue, receiver as FieldState, third as LayoutHolder, fourth as OffsetMapping, continuation)
            2 -> LaunchedBlock(first as PlatformTextInputSession, second as Function1<Any?, Any?>?, third as SessionHolder, fourth as PlatformTextInputMethodRequest, continuation, 2)
                .also { it.receiver = value }
            // The navigation constructor reorders its arguments, so entries comes from first and
            // navigator from second to land back in the same fields.
            3 -> LaunchedBlock(second as ComposeNavigator, third as MutableFloatState, first as MutableState<Any?>, fourth as MutableState<Any?>, continuation)
                .also { it.receiver = value }
            // The 3-value constructor leaves first empty, and here it receives the CoroutineScope
            // that invokeSuspend reads to derive the child job.
            4 -> LaunchedBlock(second as ChangeScheduler, third as suspend CoroutineScope.(MonotonicFrameClock) -> Unit, fourth as MonotonicFrameClock, continuation, 4)
                .also { it.first = value }
            5 -> {
                val seekable = second as SeekableState
                val driver = fourth as TransitionDriver
                // The target state is passed without a cast because it is compared only with
                // equals and handed to the driver and state as is.
                LaunchedBlock(seekable, third, driver, continuation, 5)
            }
            6 -> LaunchedBlock(receiver as ImageRequest, first as RealLoader, second as Size, third as EventListener, fourth as Bitmap?, continuation, 6)
            7 -> LaunchedBlock(first as DragSession, second as ScrollNode, third as DragTarget, fourth as Job, continuation, 7)
                .also { it.receiver = value }
            8 -> LaunchedBlock(first as PointerInputScope, second as Function3<Any?, Any?, Any?, Any?>, third as Function1<Any?, Any?>, fourth as TapHandler, continuation)
                .also { it.receiver = value }
            else -> LaunchedBlock(first as Lifecycle, second as Lifecycle.State, third as CoroutineContext, fourth as Flow<Any?>, continuation, 9)
                .also { it.receiver = value }
        }
        // Every variant builds a LaunchedBlock, which is itself a Continuation, so the cast cannot
        // fail.
        return block as Continuation<Unit>
    }

    /**
     * Starts the block: p1 is the coroutine argument and p2 the completion. A fresh copy is made
     * each time, so one instance can be launched more than once without sharing label or saved
     * locals. Variant 3 expects a Flow and variant 7 a ScrollScope rather than a plain
     * CoroutineScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
            1 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
            // The IME session block never finishes normally, so this reports suspension no matter
            // what the first run returned.
            2 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            3 -> return (create(p1 as Flow<Any?>, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
            4 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
            5 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
            6 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
            7 -> return (create(p1 as ScrollScope, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
            8 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as ProducerScope<Any?>, p2 as Continuation<*>) as LaunchedBlock).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs one step of the variant's block. On resumption, result carries the value or failure of
     * the call that suspended, and getOrThrow rethrows that failure at the matching resume point.
     * Returns COROUTINE_SUSPENDED while waiting, or the block's final value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val fieldState = receiver as FieldState
                when (label) {
                    0 -> {
                        // A failure passed in before the block started surfaces here, before any
                        // session work begins.
                        result.getOrThrow()
                        try {
                            // Turns the observed MutableState into a stream, and FieldCollector
                            // handles each value it emits against the input service, edit
                            // processor and IME options.
                            val stream = StateFunctions.observeAsStream(StateReader(first as MutableState<Any?>, 1))
                            val collector = FieldCollector(fieldState, second as TextInputService, third as EditProcessor, fourth as ImeOptions, 0)
                            label = 1
                            if (stream.collect(collector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // Ends the session on any failure during setup or collection before
                            // rethrowing, so the session is closed on every exit path.
                            FieldSessions.endSession(fieldState)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            FieldSessions.endSession(fieldState)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached when collection finishes without suspending or after a successful
                // resume. The session is ended here too, so normal completion and failure both
                // close it.
                FieldSessions.endSession(fieldState)
                return Unit
            }
            1 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val requester = first as BringIntoViewRequester
                        val fieldValue = second as TextFieldValue
                        // The measure inputs are needed only for the empty-text fallback size
                        // below.
                        val inputs = (receiver as FieldState).measureInputs
                        val textLayout = (third as LayoutHolder).layout
                        val offsetMap = fourth as OffsetMapping
                        label = 1
                        // Maps the selection end from original-text offsets to transformed-text
                        // offsets, because the layout is built from the transformed text.
                        val offset = offsetMap.toTransformed(RangeBits.end(fieldValue.selection))
                        val rect: Rect
                        // With the offset inside the laid-out text, the caret box is used
                        // directly. At the end of non-empty text it uses the previous character's
                        // box: text "abc" with the selection end at 3 gives cursorRect(2).
                        if (offset < textLayout.layoutInput.text.content.length) {
                            rect = textLayout.cursorRect(offset)
                        } else if (offset != 0) {
                            rect = textLayout.cursorRect(offset - 1)
                        } else {
                            // Empty text with offset 0 has no caret to measure, so a 1-pixel-wide
                            // rect is built whose bottom is the low 32 bits of the default text
                            // size taken as an integer height.
                            val size = TextSizes.defaultSize(inputs.style, inputs.density, inputs.fontResolver)
                            rect = Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                        }
                        // Asks the requester to scroll the rect into view. Label is already 1, so
                        // a suspended request resumes at the branch that only checks the result.
                        val requested = requester.bringIntoView(rect, this)
                        if (requested === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            2 -> {
                // The holder exposes the live session to other code, and it is set before the
                // session runs and cleared on any failure.
                val holder = third as SessionHolder
                val host = first as PlatformTextInputSession
                if (label == 0) {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val view: View = host.view
                    val manager = InputManager(view)
                    val session = ImeSession(host.view, RequestAdapter(fourth as PlatformTextInputMethodRequest), manager)
                    // Only when the flag is on does this start a separate task in the caller's
                    // scope that works with the holder and input manager.
                    if (InputFlags.enabled) {
                        TaskBuilders.startTask(scope, null, null, androidx.lifecycle.c0_2(holder, manager, null, 3), 3)
                    }
                    val onSession = second as Function1<Any?, Any?>?
                    onSession?.invoke(session)
                    holder.current = session
                    try {
                        label = 1
                        // Runs the platform session with this block as continuation. Label 1 is
                        // set first, so any resumption comes back through the other branch.
                        host.runSession(session, this)
                        return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        // A failure while starting the session unpublishes it before propagating.
                        holder.current = null
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        // Any resumption lands here. A failure is rethrown, and a normal value is
                        // turned into NothingReturnedException, so either way the holder is
                        // cleared in the catch below.
                        result.getOrThrow()
                        // The session call never returns normally.
                        throw NothingReturnedException()
                    } catch (e: Throwable) {
                        holder.current = null
                        throw e
                    }
                }
            }
            3 -> {
                val progress = third as MutableFloatState
                val showing = fourth as MutableState<Any?>
                val navigator = second as ComposeNavigator
                val entries = first as MutableState<Any?>
                val entry: NavBackStackEntry
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val stream = receiver as Flow<Any?>
                        // Progress restarts at 0 for each transition, before any stream value
                        // arrives.
                        progress.setFloat(0.0f)
                        // The entries list must hold at least two entries. The last one is the
                        // entry leaving and is tracked along with the one below it.
                        entry = (entries.value as List<NavBackStackEntry?>).last()!!
                        navigator.track(entry)
                        navigator.track((entries.value as List<*>)[(entries.value as List<*>).size - 2] as NavBackStackEntry)
                        try {
                            // The collector updates showing and progress from each emitted stream
                            // value.
                            val collector = ProgressCollector(1, showing, progress)
                            // The leaving entry is saved in receiver, which no longer needs the
                            // stream, so it survives a suspension and is read back at label 1.
                            receiver = entry
                            label = 1
                            if (stream.collect(collector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: CancellationException) {
                            // A cancelled stream hides the transition and returns without
                            // finishing the entry, leaving the back stack as it was.
                            showing.value = false
                            return Unit
                        }
                    }
                    1 -> {
                        entry = receiver as NavBackStackEntry
                        try {
                            result.getOrThrow()
                        } catch (e: CancellationException) {
                            showing.value = false
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After the stream completes, the transition is hidden and the leaving entry is
                // finished. A cancellation here still leaves showing at false.
                try {
                    showing.value = false
                    navigator.finish(entry, false)
                } catch (e: CancellationException) {
                    showing.value = false
                }
                return Unit
            }
            4 -> {
                val registration: ObserverHandle
                val job: Job
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Creates a job that is a child of the scope's job and registers it with
                        // the scheduler as its runner. The cleanup below clears runnerJob only if
                        // it is still this job.
                        job = TaskBuilders.childJob((first as CoroutineScope).scopeContext())
                        ChangeScheduler.attachJob(second as ChangeScheduler, job)
                        // The observer registration is held until the block ends and is disposed
                        // on every exit path.
                        registration = ObserverRegistry.register(SchedulerCallback(second as ChangeScheduler, 10))
                        val info = (second as ChangeScheduler).info
                        // Adds this scheduler's info to the shared ordered set.
                        while (true) {
                            val schedulers = ChangeScheduler.activeSchedulers
                            val current = schedulers.value as OrderedSet
                            var updated = current as LinkedOrderedSet
                            val end = EndMarker.INSTANCE
                            val links = updated.links
                            if (!links.containsKey(info)) {
                                // For an empty set, info becomes both first and last element, with
                                // end markers on both sides of its link.
                                if (updated.isEmpty()) {
                                    val newLinks = links.put(info, Link(end, end))
                                    updated = LinkedOrderedSet(info, info, newLinks)
                                } else {
                                    // For a set [a, b], b's link keeps its previous element but
                                    // now points forward to info, and info links back to b and
                                    // forward to the end marker, giving [a, b, info] with info as
                                    // the new last element.
                                    val last = updated.lastElement
                                    val lastLink = links.get(last)!! as Link
                                    val newLinks = links.put(last, Link(lastLink.previous, info)).put(info, Link(last, end))
                                    updated = LinkedOrderedSet(updated.firstElement, info, newLinks)
                                }
                            }
                            if (current === updated || schedulers.compareAndSet(current, updated)) {
                                break
                            }
                        }
                        val outcome = try {
                            val scheduler = second as ChangeScheduler
                            // The unit list is read under the scheduler lock, and each unit is
                            // invalidated after the lock is released.
                            val units = synchronized(scheduler.lock) {
                                scheduler.currentUnits()
                            }
                            val size = units.size
                            for (i in 0 until size) {
                                (units[i] as ControlledComposition).invalidate()
                            }
                            // Runs the caller's frame block with the frame clock inside a new
                            // scope, and suspends until it finishes.
                            val block = ScopedBlock(third as suspend CoroutineScope.(MonotonicFrameClock) -> Unit, fourth as MonotonicFrameClock, null, 11)
                            // Job and registration are saved in first and receiver so the label-1
                            // branch can run the same cleanup after resuming.
                            first = job
                            receiver = registration
                            label = 1
                            TaskBuilders.runScoped(block, this)
                        } catch (e: Throwable) {
                            // Cleanup on failure matches the normal path: dispose the observer,
                            // clear the runner job if it is still ours, refresh the scheduler
                            // state, then drop its info.
                            registration.dispose()
                            val scheduler = second as ChangeScheduler
                            synchronized(scheduler.lock) {
                                if (scheduler.runnerJob === job) {
                                    scheduler.runnerJob = null
                                }
                                scheduler.updateState()
                            }
                            SchedulerInfo.remove((second as ChangeScheduler).info)
                            throw e
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        registration = receiver as ObserverHandle
                        job = first as Job
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            registration.dispose()
                            val scheduler = second as ChangeScheduler
                            synchronized(scheduler.lock) {
                                if (scheduler.runnerJob === job) {
                                    scheduler.runnerJob = null
                                }
                                scheduler.updateState()
                            }
                            SchedulerInfo.remove((second as ChangeScheduler).info)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Normal completion cleanup, reached either when the scoped block finished without
                // suspending or after a successful resume at label 1.
                registration.dispose()
                val scheduler = second as ChangeScheduler
                synchronized(scheduler.lock) {
                    if (scheduler.runnerJob === job) {
                        scheduler.runnerJob = null
                    }
                    scheduler.updateState()
                }
                SchedulerInfo.remove((second as ChangeScheduler).info)
                return Unit
            }
            5 -> {
                val endVector = SeekableState.END_VECTOR
                val driver = fourth as TransitionDriver
                // Starting velocity, replaced only when an existing animation has a spec.
                var velocity = SeekableState.DEFAULT_VELOCITY
                val target = third
                val seekable = second as SeekableState
                // 1: read the pending target under the lock, 2: wait for composition,
                // 3: prepare and run the animation, 4: apply the target.
                var next: Int
                // Assigned only on the paths that reach step 1, which reads them. Paths that start
                // at steps 2 to 4 never touch them.
                lateinit var lockedState: SeekableState
                lateinit var lock: SuspendLock
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val current = seekable.currentState.value
                        // When the requested target differs from the current state, any running
                        // animation is ended and the transition is reset to start at 0 toward the
                        // new target. The current state is reapplied before currentState is
                        // switched to the target.
                        if (target != current) {
                            SeekableState.endCurrentAnimation(seekable)
                            seekable.setProgress(0.0f)
                            driver.updateTarget(target)
                            driver.setPlayTime(0L)
                            seekable.applyState(current)
                            seekable.currentState.value = target
                        }
                        val stateLock = seekable.stateLock
                        // Lock and state are saved in receiver and first so step 1 can read the
                        // pending target after a suspended lock call resumes.
                        receiver = stateLock
                        first = seekable
                        label = 1
                        if (stateLock.lock(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        lock = stateLock
                        lockedState = seekable
                        next = 1
                    }
                    1 -> {
                        lockedState = first as SeekableState
                        lock = receiver as SuspendLock
                        result.getOrThrow()
                        next = 1
                    }
                    2 -> {
                        result.getOrThrow()
                        next = 2
                    }
                    3 -> {
                        result.getOrThrow()
                        next = 3
                    }
                    4 -> {
                        result.getOrThrow()
                        next = 4
                    }
                    5 -> {
                        result.getOrThrow()
                        seekable.setProgress(0.0f)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (next == 1) {
                    // The pending target is read while holding the state lock, and the finally
                    // releases the lock even if the read throws.
                    val pending = try {
                        lockedState.pendingTarget
                    } finally {
                        lock.unlock(null)
                    }
                    // When the pending target already equals this target, no frame wait is needed
                    // and the animation step runs next.
                    if (target == pending) {
                        next = 3
                    } else {
                        // Clears the saved lock and state before suspending, since later steps do
                        // not read them.
                        receiver = null
                        first = null
                        label = 2
                        var outcome: Any?
                        if (seekable.lastFrameTime == Long.MIN_VALUE) {
                            val callback = seekable.frameCallback
                            outcome = StateFunctions.frameClock(context).runOnFrame(callback, this)
                            if (outcome !== COROUTINE_SUSPENDED) {
                                outcome = Unit
                            }
                        } else {
                            outcome = seekable.awaitNextFrame(this)
                            if (outcome !== COROUTINE_SUSPENDED) {
                                outcome = Unit
                            }
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        next = 2
                    }
                }
                if (next == 2) {
                    label = 3
                    // Waits for the seekable state's composition before checking the target again.
                    if (SeekableState.awaitComposition(seekable, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    next = 3
                }
                if (next == 3) {
                    val targetState = seekable.targetState
                    val fraction = seekable.fraction
                    // If composition has already moved the target state to this target, the block
                    // ends without animating or finishing.
                    if (targetState.value == target) {
                        return Unit
                    }
                    // Below full progress, the seek animation is rebuilt unless one exists with no
                    // spec. A spec's velocity at the animation's start time is carried over into
                    // the new animation.
                    if (fraction.getFloat() < 1.0f) {
                        var seek = seekable.activeAnimation
                        if (seek == null || seek.spec != null) {
                            val spec = seek?.spec
                            if (spec != null) {
                                velocity = spec.velocityAt(seek!!.startTime, seek.valueVector, endVector, seek.velocityVector ?: velocity) as AnimationVector1D
                            } else if (seek != null && seek.startTime != 0L) {
                                val duration = seek.durationNanos
                                val seconds = (if (duration == Long.MIN_VALUE) seekable.totalDuration else duration) / 1E09F
                                if (!(seconds <= 0.0f)) {
                                    velocity = AnimationVector1D(1.0f / seconds)
                                }
                            }
                            if (seek == null) {
                                seek = SeekAnimation()
                            }
                            val valueVector = seek.valueVector
                            seek.spec = null
                            seek.isComplete = false
                            // The new animation starts at the current fraction and covers the rest
                            // of the total duration. For example, fraction 0.25 with a 400,000,000
                            // ns duration leaves 300,000,000 ns remaining.
                            seek.value = fraction.getFloat()
                            valueVector.set(0, fraction.getFloat())
                            val duration = seekable.totalDuration
                            seek.durationNanos = duration
                            seek.startTime = 0L
                            seek.velocityVector = velocity
                            seek.remainingNanos = ((1.0 - fraction.getFloat()) * duration).roundToLong()
                            seekable.activeAnimation = seek
                        }
                    }
                    receiver = null
                    first = null
                    label = 4
                    // Runs the animation to the end of the transition before the target is
                    // applied.
                    if (SeekableState.animateToEnd(seekable, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Applies the target and finishes the transition, then resets progress to 0
                // whether or not the finish call suspended.
                seekable.applyState(target)
                label = 5
                if (SeekableState.finishTransition(seekable, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                seekable.setProgress(0.0f)
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loadRequest = receiver as ImageRequest
                        // Builds an interceptor chain that starts at index 0 with the request as
                        // both the initial and the current request. The last flag is true only
                        // when a bitmap was supplied.
                        val chain = InterceptChain(
                            loadRequest, (first as RealLoader).interceptors, 0, loadRequest,
                            second as Size, third as EventListener, (fourth as Bitmap?) != null
                        )
                        label = 1
                        // The chain's value is returned directly, whether it is a result or a
                        // suspension marker. When resumed, label 1 returns the delivered value.
                        return chain.proceed(loadRequest, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            7 -> {
                val target = third as DragTarget
                val node = second as ScrollNode
                val session = first as DragSession
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as ScrollScope
                        // The drag handler is resolved and set on the session before the drag
                        // starts, so the scroll block and callback use it from the first event.
                        session.handler = ScrollNode.resolveHandler(node, target)
                        val block = ScrollBlock(node, fourth as Job, scope, 11)
                        val callback = DragCallback(node, session, target, 2)
                        label = 1
                        // The scroll block gets the enclosing job and scroll scope, and the
                        // callback gets the session and target. The block completes when the drag
                        // wait returns.
                        if (session.awaitDrag(block, callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        val pointerScope = first as PointerInputScope
                        // The press block captures the launching scope along with both callbacks
                        // and the tap handler. repeatGestures then runs it for each gesture on the
                        // pointer scope until the block is cancelled.
                        val block = PressBlock(
                            scope, second as Function3<Any?, Any?, Any?, Any?>, third as Function1<Any?, Any?>,
                            fourth as TapHandler, null
                        )
                        label = 1
                        if (GestureLoops.repeatGestures(pointerScope, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = receiver as ProducerScope<Any?>
                        val lifecycle = first as Lifecycle
                        val minState = second as Lifecycle.State
                        // The collection block copies the flow into the producer, running in the
                        // given context while the lifecycle is at or above minState.
                        val block = ScopedBlock(third as CoroutineContext, fourth as Flow<Any?>, producer, null, 24)
                        label = 1
                        // INITIALIZED is rejected as a minimum state. A lifecycle that is already
                        // DESTROYED completes at once without running the block.
                        if (minState == Lifecycle.State.INITIALIZED) {
                            throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                        }
                        var repeated: Any?
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            repeated = Unit
                        } else {
                            // Suspends while the lifecycle runner starts and cancels the block as
                            // the lifecycle crosses minState. A non-suspended return counts as
                            // Unit.
                            repeated = TaskBuilders.runScoped(LifecycleRunner(lifecycle, minState, block, null, 2), this)
                            if (repeated !== COROUTINE_SUSPENDED) {
                                repeated = Unit
                            }
                        }
                        if (repeated === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
        }
    }
}
