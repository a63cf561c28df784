package localserver.actions;

import com.sun.net.httpserver.HttpExchange;

import localserver.LocalServer;

/**
 * Stands in for the external job site whose pages the app's hidden WebView reads when it imports jobs. With
 * onehr.server set, a page address keeps its path on this server (UrlUtils.toServer): {@code GET /company/<id>} is the
 * company's job list, {@code GET /job/<id>} one job. The markup is only what the app's scripts select (the list
 * script of TalentBaseActivity, jobDetailInfo of HtmlJavascriptExtension); the jobs are made up, their category, work
 * period and salary named as the seed's code tables and job layout name them.
 */
public final class JobImportActions {
    private JobImportActions() { }

    /** id, title, category, place, work period, salary, persons, description. */
    static final String[][] JOBS = {
            {"7x1a", "倉儲物流專員", "Sales representative", "Taipei City Xinyi Songren Rd. 100", "Day shift", "Monthly 32,000~38,000元", "2人", "負責進出貨盤點"},
            {"7x1b", "門市銷售人員", "Waiter", "Kaohsiung City Lingya Sihwei 3rd Rd. 50", "Day shift", "Monthly 30,000~35,000元", "3人", "門市商品銷售與陳列"},
    };

    public static void register() {
        LocalServer.route("/company/", JobImportActions::companyPage);
        LocalServer.route("/job/", JobImportActions::jobPage);
    }

    static void companyPage(HttpExchange ex) throws Exception {
        StringBuilder b = new StringBuilder("<html><body><div class=\"joblist__container\">");
        for (String[] j : JOBS) {
            b.append("<div class=\"info-wrapper\"><a class=\"info\" href=\"https://www.104.com.tw/job/").append(j[0])
                    .append("?jobsource=company\"><span class=\"info-name\">").append(j[1])
                    .append("</span></a><span class=\"info-divider\">").append(j[3], 0, 6).append("</span></div>");
        }
        LocalServer.send(ex, 200, "text/html; charset=utf-8", b.append("</div></body></html>").toString());
    }

    static void jobPage(HttpExchange ex) throws Exception {
        String id = ex.getRequestURI().getPath().substring("/job/".length());
        for (String[] j : JOBS) {
            if (!j[0].equals(id)) continue;
            String html = "<html><body><h1 class=\"h3\">" + j[1] + "</h1>"
                    + "<div class=\"job-description col-12\"><p>" + j[7] + "</p></div>"
                    + "<div class=\"t3 mb-0 identity-type d-inline-block align-bottom\"><div><u>" + j[2] + "</u></div></div>"
                    + "<span class=\"mr-2 text-primary font-weight-bold\">" + j[5] + "</span>"
                    + row("工作性質", "全職") + row("上班地點", j[3]) + row("上班時段", j[4]) + row("需求人數", j[6])
                    + row("工作經歷", "不拘") + row("學歷要求", "高中") + "</body></html>";
            LocalServer.send(ex, 200, "text/html; charset=utf-8", html);
            return;
        }
        LocalServer.send(ex, 404, "text/plain", "no job " + id);
    }

    static String row(String head, String value) {
        return "<div class=\"list-row row mb-2\"><div class=\"list-row__head\"><h3>" + head
                + "</h3></div><div class=\"list-row__data\"><div class=\"t3 mb-0\">" + value + "</div></div></div>";
    }
}
