package adapters

/**
 * Stands for the adapted function reference R8 merged with a kind (kotlin's AdaptedFunctionReference
 * is abstract): a one-argument reference to [receiver]'s invoke; the reflection data is not kept.
 */
class FunctionReferenceAdapter(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        (receiver as (Throwable?) -> Unit).invoke(cause)
    }
}
