package a9

/**
 * Stand-in for the Kotlin stdlib's JDK7PlatformImplementations.ReflectSdkVersion (private in the
 * library): Android's SDK_INT read reflectively, null off Android.
 */
object a_2 {
    @JvmField
    val a: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
