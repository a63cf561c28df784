/*
 * Company logo response holding a status, a link and a logo URL. The field names match the JSON
 * keys exactly, so Gson binds them by name, and renaming a field stops that key from being parsed.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

/**
 * 企業Logo
 */
public class LogoOutput extends BaseOutput {
    private int Status;//是否啟用 1
    private String Link;//連結
    private String Logo;//URL

    public String getLink() {
        return Link;
    }

    public String getLogo() {
        return Logo;
    }

    public int getStatus() {
        return Status;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
