package tw.com.ralderio.onehr1.view.company

/**
 * The brand name being edited: [id] is its index in the company's alias list, or -1 for a new one.
 */
class BrandData(var id: Int = -1, var brandName: String? = null)
