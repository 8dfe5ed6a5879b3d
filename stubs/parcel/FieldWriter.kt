package parcel

import m.e_2

/**
 * Stand-in for androidx.versionedparcelable.VersionedParcel (its Parcel-backed subclass is
 * package-private there, and the copy in ParcelFieldWriter implements only the field framing):
 * the method/class caches and the three framing members that ParcelFieldWriter overrides.
 */
abstract class FieldWriter(
    /** VersionedParcel.mReadCache. */
    val names: e_2,
    /** VersionedParcel.mWriteCache. */
    val serializable: e_2,
    /** VersionedParcel.mParcelizerCache. */
    val parcelable: e_2
) {
    /** VersionedParcel.createSubParcel(). */
    abstract fun createChild(): FieldWriter

    /** VersionedParcel.readField(int). */
    abstract fun seekField(index: Int): Boolean

    /** VersionedParcel.setOutputField(int). */
    abstract fun writeField(index: Int)
}
