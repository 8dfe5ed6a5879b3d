/*
 * Replaces the transition factory in a set of default request options when a factory is given;
 * otherwise returns the options unchanged.
 */
package imagerequest

import coil.request.DefaultRequestOptions
import coil.transition.Transition

/** DefaultRequestOptions.copy for the option a mask leaves set; a value the build lost (null) keeps the option. */
object RequestDefaults {
    fun copyWith(options: DefaultRequestOptions, value: Any?, mask: Int): DefaultRequestOptions =
        if (value is Transition.Factory) options.copy(transitionFactory = value) else options
}
