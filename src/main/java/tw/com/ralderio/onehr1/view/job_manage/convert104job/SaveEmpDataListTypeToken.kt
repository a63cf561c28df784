/*
 * Gives Gson the runtime generic type ArrayList<SaveEmpData> for list deserialization.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import com.lorderel.api.data.TalentData.job.SaveEmpData
import com.google.gson.reflect.TypeToken

class SaveEmpDataListTypeToken : TypeToken<java.util.ArrayList<SaveEmpData>>()
