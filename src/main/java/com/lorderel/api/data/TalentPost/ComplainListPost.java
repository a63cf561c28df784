/*
 * Holds a keyword, a page number and a Process value, each filled by a setter; KeyWord and Page
 * can be read back, while Process has a setter only.
 */
package com.lorderel.api.data.TalentPost;

public class ComplainListPost {
    private String KeyWord;
    private int Page;
    private int Process;

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String keyWord) {
        this.KeyWord = keyWord;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        this.Page = page;
    }

    public void setProcess(int process) {
        this.Process = process;
    }
}
