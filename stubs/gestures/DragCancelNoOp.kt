package gestures

/** Stand-in for compose foundation's default onDragCancel lambda `{}` of the drag detectors. */
class DragCancelNoOp : Function0<Any?> {
    override fun invoke(): Any? = Unit

    companion object {
        @JvmField
        val INSTANCE = DragCancelNoOp()
    }
}
