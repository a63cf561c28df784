/*
 * Holds a question, an answer and an integer kind, exposed through getters only; no setter or
 * constructor fills them.
 */
package com.lorderel.api.data.TalentPost;

public class QADataInfo {
    private String Answer;
    private int Kind;
    private String Question;

    public String getAnswer() {
        return Answer;
    }

    public int getKind() {
        return Kind;
    }

    public String getQuestion() {
        return Question;
    }
}
