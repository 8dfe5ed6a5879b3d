package gestures

/** Stand-in for compose foundation's default onDragStart lambda `{}` of the drag detectors. */
class DragStartNoOp : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit

    companion object {
        @JvmField
        val INSTANCE = DragStartNoOp()
    }
}
