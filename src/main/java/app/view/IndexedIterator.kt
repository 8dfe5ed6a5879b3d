/*
 * Walks one of four sources with a shared index, with kind choosing the source: 0 for a
 * ViewGroup's children, 1 for an array, 2 for an ArraySet, and any other kind for an AbstractList.
 * hasNext compares index with the count the source reports, and next reads at index and then
 * advances it. Only kind 0 supports remove, which steps index back and deletes that child.
 */
package app.view

import android.view.View
import android.view.ViewGroup

import androidx.collection.ArraySet
import java.util.NoSuchElementException
import m.h
import m.i
import s8.b

open class IndexedIterator(@JvmField val source: Any?, @JvmField val kind: Int) : MutableIterator<Any?> {

   @JvmField
   var index: Int = 0

   constructor(array: Array<Any?>) : this(array, 1)

   final override fun hasNext(): Boolean {
      when (kind) {
         0 -> {
            return index < (source as ViewGroup).childCount
         }
         1 -> {
            return index < (source as Array<*>).size
         }
         2 -> {
            return index < (source as ArraySet<Any?>).h()
         }
         else -> {
            return index < (source as AbstractList<Any?>).b()
         }
      }
   }

   final override fun next(): Any? {
      when (kind) {
         0 -> {
            // getChildAt gives null past childCount. That becomes IndexOutOfBoundsException, but
            // index has already been advanced.
            val child: View? = (source as ViewGroup).getChildAt(index++)
            if (child != null) {
               return child
            }

            throw IndexOutOfBoundsException()
         }
         1 -> {
            try {
               val array = source as Array<*>
               val position = index++
               return array[position]
            } catch (e: ArrayIndexOutOfBoundsException) {
               // Steps index back so a failed next leaves the position where it was, then reports
               // NoSuchElementException as the Iterator contract expects.
               --index
               throw NoSuchElementException(e.message)
            }
         }
         2 -> {
            val set = source as ArraySet<Any?>
            return set.i(index++)
         }
         else -> {
            val list = source as AbstractList<Any?>
            if (hasNext()) {
               val position = index++
               return list.get(position)
            }

            throw NoSuchElementException()
         }
      }
   }

   final override fun remove() {
      when (kind) {
         0 -> {
            val group = source as ViewGroup
            // Removes the child last returned by next. Decrementing first makes the following next
            // read the child that shifted into that slot.
            val position = --index
            group.removeViewAt(position)
            return
         }
         else -> {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
         }
      }
   }
}
