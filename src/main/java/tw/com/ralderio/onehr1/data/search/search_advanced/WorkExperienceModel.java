package tw.com.ralderio.onehr1.data.search.search_advanced;

/**
 * One row of the work-experience picker: its label, the years it stands for and the interval code
 * (both kept as the strings the search post sends).
 */
public class WorkExperienceModel {
    private String description;
    private String year;
    private String interval;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
