package u

/** androidx.compose.foundation.interaction.PressInteraction.Press under another name. */
typealias m_2 = androidx.compose.foundation.interaction.PressInteraction.Press
