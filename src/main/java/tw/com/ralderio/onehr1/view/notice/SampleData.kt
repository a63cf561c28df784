/*
 * Mutable record pairing an integer id with title and content strings.
 */
package tw.com.ralderio.onehr1.view.notice

class SampleData(
    var id: Int,
    var title: String,
    var content: String
)
