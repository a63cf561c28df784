/*
 * Class-only name annotation, retained at runtime so reflection can read it.
 */
package tw.com.ralderio.onehr1.http

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackPage(val name: String)
