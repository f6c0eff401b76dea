/*
 * Holds one public, mutable list of nullable CompressionListener entries under the
 * ActivityAdapterListener alias.
 */
package app.store

import com.abedelazizshe.lightcompressorlibrary.CompressionListener as ActivityAdapterListener

class ItemStore {

    @JvmField
    val itemList = ArrayList<ActivityAdapterListener?>()


}
