/*
 * Mutable pair of title and link strings, both defaulting to empty.
 */
package tw.com.ralderio.onehr1.view.resume

class ResumeInformationData {
    var title: String = ""
    var link: String = ""
}
