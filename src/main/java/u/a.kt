package u

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow

/** MutableInteractionSource.interactions under another name. */
val MutableInteractionSource.a: Flow<Interaction> get() = interactions

/** MutableInteractionSource.emit(interaction) under another name. */
suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)
