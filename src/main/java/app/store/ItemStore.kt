package app.store

class ItemStore {

    @JvmField
    val itemList = ArrayList<ActivityAdapterListener?>()


}
