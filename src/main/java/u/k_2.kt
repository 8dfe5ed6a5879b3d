package u

/** androidx.compose.foundation.interaction.MutableInteractionSource under another name. */
typealias k_2 = androidx.compose.foundation.interaction.MutableInteractionSource
