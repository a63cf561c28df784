/*
 * Captures the full generic type ArrayList<ConvertJobData>, so Gson can deserialize a typed list.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import com.google.gson.reflect.TypeToken

import tw.com.ralderio.onehr1.view.job_manage.convert104job.helper.ConvertJobData

class ConvertJobListTypeToken : TypeToken<java.util.ArrayList<ConvertJobData>>()
