package coroutinecore

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/**
 * Stands for kotlinx.coroutines' internal ThreadState (runInterruptible's hook that interrupts the
 * blocked thread when its job is cancelled), whose members the app copy reads are private there.
 * States: 0 working, 1 finished, 2 interrupting, 3 interrupted.
 */
class ThreadState(private val job: Job) : CompletionHandler {
    /**
     * Set by the caller. The library's ThreadState fills this in its own setup(), which registers
     * the state on the job; this one has no setup.
     */
    @JvmField
    var cancelHandle: DisposableHandle? = null

    @Volatile
    @JvmField
    var state: Int = 0

    private val targetThread: Thread = Thread.currentThread()

    /** The job completed or is being cancelled: interrupt the thread if it is still working. */
    override fun invoke(cause: Throwable?) {
        while (true) {
            val current = state
            if (current != 0) return
            if (stateUpdater.compareAndSet(this, 0, 2)) {
                targetThread.interrupt()
                state = 3
                return
            }
        }
    }

    /** The call ended: stop listening to the job and clear an interrupt it may have caused. */
    fun clearInterrupt() {
        while (true) {
            val current = state
            when (current) {
                0 -> if (stateUpdater.compareAndSet(this, 0, 1)) {
                    cancelHandle?.dispose()
                    return
                }
                2 -> Unit
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(current)
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicIntegerFieldUpdater<ThreadState> =
            AtomicIntegerFieldUpdater.newUpdater(ThreadState::class.java, "state")

        fun invalidState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
