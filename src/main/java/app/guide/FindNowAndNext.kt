/*
 * Picks now and next from a programme list by a time match first, then the provider's mark, then
 * the first later start.
 */
package app.guide

import com.melrelin.app.core.data.EpgProgramme

/**
 * The programme on air at [timeMillis] and the one after it. Times compare in epoch seconds over a
 * half-open window; with no timed match the provider's "now playing" mark picks now. Next is the
 * programme listed after now, or, with no now, the first one starting later.
 */
fun findNowAndNext(programmes: List<EpgProgramme>, timeMillis: Long): Pair<EpgProgramme?, EpgProgramme?> {
    val seconds = timeMillis / 1000
    var index = programmes.indexOfFirst {
        val start = it.startSeconds
        val stop = it.stopSeconds
        // At 1000 s a programme running 900–1000 no longer matches but one running 1000–1100 does;
        // entries missing either time never match.
        start != null && stop != null && seconds >= start && seconds < stop
    }
    if (index < 0) index = programmes.indexOfFirst { it.markedNow }
    if (index < 0) return null to programmes.firstOrNull { (it.startSeconds ?: return@firstOrNull false) > seconds }
    // Next is simply the following list entry, so list order decides it; it is null when now is
    // the last entry.
    return programmes[index] to programmes.getOrNull(index + 1)
}
