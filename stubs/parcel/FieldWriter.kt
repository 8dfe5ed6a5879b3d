package parcel

import androidx.collection.ArrayMap

/**
 * Stand-in for androidx.versionedparcelable.VersionedParcel (its Parcel-backed subclass is
 * package-private there, and the copy in ParcelFieldWriter implements only the field framing):
 * the method/class caches and the three framing members that ParcelFieldWriter overrides.
 */
abstract class FieldWriter(
    /** VersionedParcel.mReadCache. */
    val names: ArrayMap<Any?, Any?>,
    /** VersionedParcel.mWriteCache. */
    val serializable: ArrayMap<Any?, Any?>,
    /** VersionedParcel.mParcelizerCache. */
    val parcelable: ArrayMap<Any?, Any?>
) {
    /** VersionedParcel.createSubParcel(). */
    abstract fun createChild(): FieldWriter

    /** VersionedParcel.readField(int). */
    abstract fun seekField(index: Int): Boolean

    /** VersionedParcel.setOutputField(int). */
    abstract fun writeField(index: Int)
}
