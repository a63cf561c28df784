package tw.com.ralderio.onehr1.view.company.logo

/** The website field of the logo form: an http(s) address (scheme optional) whose host has a dot, no spaces. */
private val WEBSITE_URL = Regex("^(https?://)?[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+(:\\d+)?(/\\S*)?$", RegexOption.IGNORE_CASE)

internal fun isValidWebsiteUrl(url: String): Boolean = WEBSITE_URL.matches(url.trim())
