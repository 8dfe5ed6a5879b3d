package ba

/** A bounds provider lambda, `() -> Rect?` (kotlin.jvm.functions.Function0). */
typealias l_2 = () -> androidx.compose.ui.geometry.Rect?
