package theme

/** Dimensions of the storefront grid. */
object Dimens {
    /** Bottom padding of the grid on TV, above the screen's edge. */
    @JvmField val compactBottomPadding: Float = 48f
}
