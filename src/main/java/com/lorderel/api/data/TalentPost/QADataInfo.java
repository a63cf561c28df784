package com.lorderel.api.data.TalentPost;

public class QADataInfo {
    private String Answer;
    private String Kind;
    private String Question;

    public String getAnswer() {
        return Answer;
    }

    public String getKind() {
        return Kind;
    }

    public String getQuestion() {
        return Question;
    }
}
