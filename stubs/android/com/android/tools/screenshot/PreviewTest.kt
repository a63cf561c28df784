// Stand-in for com.android.tools.screenshot.PreviewTest (Android's screenshot-testing annotation,
// served only from Google's repository, which can't be had here): marks a @Preview as a
// screenshot test. It does nothing at build or run time.
package com.android.tools.screenshot

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class PreviewTest
