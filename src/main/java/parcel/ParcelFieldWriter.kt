package parcel

import android.os.Parcel
import android.util.SparseIntArray
import androidx.collection.ArrayMap

/**
 * [FieldWriter] that keeps numbered fields in a [Parcel], each one behind a size and index header.
 */
class ParcelFieldWriter(
    private val parcel: Parcel,
    private val wstart: Int,
    private val wend: Int,
    private val indent: String,
    names: ArrayMap<Any?, Any?>,
    serializable: ArrayMap<Any?, Any?>,
    parcelable: ArrayMap<Any?, Any?>
) : FieldWriter(names, serializable, parcelable) {
    private val wpos = SparseIntArray()
    private var wsize = -1
    private var wphase = -1
    /**
     * Reading starts at the first header, which sits at wstart.
     */
    private var rphase = wstart

    constructor(parcel: Parcel) :
            this(parcel, parcel.dataPosition(), parcel.dataSize(), "", ArrayMap<Any?, Any?>(0), ArrayMap<Any?, Any?>(0), ArrayMap<Any?, Any?>(0))

    /**
     * The child ends at wend until a header has been read, and after that at the end of the
     * current field.
     */
    override fun createChild(): FieldWriter =
        ParcelFieldWriter(
            parcel,
            parcel.dataPosition(),
            (if (rphase == wstart) wend else rphase),
            "$indent  ",
            names,
            serializable,
            parcelable
        )

    override fun seekField(index: Int): Boolean {
        // Walk the field headers until the wanted index is reached or passed.
        while (rphase < wend) {
            if (wphase == index)
                return true
            if (wphase.toString().compareTo(index.toString()) > 0)
                return false
            parcel.setDataPosition(rphase)
            val rsize = parcel.readInt()
            wphase = parcel.readInt()
            // The stored size counts from the header's start, so a header at 100 with size 24 puts
            // the next header at 124.
            rphase += rsize
        }
        return (wphase == index)
    }

    override fun writeField(index: Int) {
        // Patch the size of the previous field, then write a header with a size placeholder and the index.
        val w = wsize
        // wsize starts at -1, so the first field has no earlier size to patch.
        if (w >= 0) {
            val n = wpos.get(w)
            val p = parcel.dataPosition()
            parcel.setDataPosition(n)
            // The size covers the field's own two header ints as well as its body.
            parcel.writeInt(p - n)
            parcel.setDataPosition(p)
        }
        wsize = index
        wpos.put(index, parcel.dataPosition())
        parcel.writeInt(0)
        parcel.writeInt(index)
    }
}
