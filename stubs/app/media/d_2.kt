// Stand-in for app.media.d_2, an R8-renamed provider no real declaration is known to answer:
// ProviderThunk's last variant hands its target to d_2.a and returns the value it provides.
package app.media

abstract class d_2 {
    abstract fun provide(): Any?

    companion object {
        fun a(target: d_2): Any? = target.provide()
    }
}
