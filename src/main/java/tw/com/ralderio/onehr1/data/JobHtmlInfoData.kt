/*
 * Holds the details of one job posting as a single immutable value, with equals, hashCode,
 * toString, copy and componentN generated from all twenty-three properties.
 */
package tw.com.ralderio.onehr1.data

/**
 * Every property is non-null and has no default, so callers must supply all of them; count-like
 * fields such as numberOfEmployees and applicationCount stay as plain text.
 */
data class JobHtmlInfoData(
    val contentName: String,
    val jobDescription: String,
    val jobCategories: List<String>,
    val salary: String,
    val jobNature: String,
    val jobLocation: String,
    val managementResponsibility: String,
    val businessTrip: String,
    val workPeriod: String,
    val vacationPolicy: String,
    val startWorkingDay: String,
    val numberOfEmployees: String,
    val workExperience: String,
    val educationRequirement: String,
    val majorRequirement: String,
    val languageRequirement: String,
    val skillRequirement: String,
    val workSkill: String,
    val otherConditions: String,
    val benefits: String,
    val contacts: List<String>,
    val contactPerson: String,
    val applicationCount: String,
)
