package d

import androidx.activity.BackEventCompat
import kotlinx.coroutines.channels.Channel

/** Stand-in for activity-compose's OnBackInstance (private in the library): its back-event channel. */
class h_2 {
    val b: Channel<BackEventCompat> = Channel(Channel.BUFFERED)
}
