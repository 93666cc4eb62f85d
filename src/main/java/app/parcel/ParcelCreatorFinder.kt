@file:JvmName("ParcelCreatorFinder")

package app.parcel

import android.os.Parcelable

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
public inline fun <reified T : Parcelable> findParcelableCreator():Parcelable.Creator<T>  {
    // getDeclaredField throws NoSuchFieldException when T itself declares no CREATOR; an inherited
    // field is not found.
    val creatorField = T::class.java.getDeclaredField("CREATOR")

    // CREATOR is read as a static field, so the receiver is null. A value that is not a Creator
    // becomes null here.
    val creator = creatorField.get(null) as? Parcelable.Creator<*>

    if (creator != null) {
        // The element type is erased at runtime, so this cast is unchecked.
        return  creator as Parcelable.Creator<T>
    }

    throw IllegalArgumentException(
        "Could not access CREATOR field in class ${T::class.simpleName}")
}
