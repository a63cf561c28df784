/*
 * Open, mutable holder of three Ints: job opened, job status and tab position.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

open class JobTabData(var jobOpened: Int,
                      var jobStatus: Int,
                            var tabPosition: Int)
