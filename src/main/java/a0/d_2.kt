package a0

/** androidx.compose.foundation.shape.RoundedCornerShape. */
typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
