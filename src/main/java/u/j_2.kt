package u

/** androidx.compose.foundation.interaction.Interaction under another name. */
typealias j_2 = androidx.compose.foundation.interaction.Interaction
