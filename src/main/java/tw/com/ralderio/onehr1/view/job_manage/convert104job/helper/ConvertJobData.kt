/*
 * Holds one job record as a flat set of properties that Gson maps to and from JSON, each bound to
 * the key in its @SerializedName annotation, so renaming a property leaves the JSON key unchanged.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.helper

import com.google.gson.annotations.SerializedName

/**
 * All twenty-seven properties are Strings except jobCategories, a mutable ArrayList, and contacts,
 * a read-only List; counts such as numberOfEmployees and applicationCount are also kept as text,
 * so nothing is parsed as a number. Only jobLocationShort and identity are var and can be
 * reassigned after construction. As a data class, equals, hashCode and copy cover every property.
 */
data class ConvertJobData(
    @SerializedName("contentName") val contentName: String,
    @SerializedName("jobDescription") val jobDescription: String,
    @SerializedName("jobCategories") val jobCategories: ArrayList<String>,
    @SerializedName("salary") val salary: String,
    @SerializedName("jobNature") val jobNature: String,
    @SerializedName("jobLocation") val jobLocation: String,
    @SerializedName("jobLocationShort") var jobLocationShort: String,
    @SerializedName("managementResponsibility") val managementResponsibility: String,
    @SerializedName("businessTrip") val businessTrip: String,
    @SerializedName("workPeriod") val workPeriod: String,
    @SerializedName("vacationPolicy") val vacationPolicy: String,
    @SerializedName("startWorkingDay") val startWorkingDay: String,
    @SerializedName("numberOfEmployees") val numberOfEmployees: String,
    @SerializedName("workExperience") val workExperience: String,
    @SerializedName("educationRequirement") val educationRequirement: String,
    @SerializedName("majorRequirement") val majorRequirement: String,
    @SerializedName("languageRequirement") val languageRequirement: String,
    @SerializedName("skillRequirement") val skillRequirement: String,
    @SerializedName("workSkill") val workSkill: String,
    @SerializedName("otherConditions") val otherConditions: String,
    @SerializedName("benefits") val benefits: String,
    @SerializedName("contacts") val contacts: List<String>,
    @SerializedName("contactPerson") val contactPerson: String,
    @SerializedName("contactEmail") val contactEmail: String,
    @SerializedName("contactPhone") val contactPhone: String,
    @SerializedName("applicationCount") val applicationCount: String,
    @SerializedName("identity") var identity: String
)
