package tw.com.ralderio.onehr1.data

/** One row of the brand-name list; [isSelected] marks it for deletion in edit mode. */
class BrandNameData {
    var title: String? = null
    var isSelected: Boolean = false
}
