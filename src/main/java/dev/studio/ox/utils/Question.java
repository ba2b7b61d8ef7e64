package dev.studio.ox.utils;

/**
 * One question of questions.yml: its description and its true or false answer.
 */
public class Question {

    private String question;
    /**
     * Boxed, so a null answer is kept and getAnswer hands it back as it is.
     */
    private Boolean answer;

    public Question(String question, Boolean answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public Boolean getAnswer() {
        return answer;
    }

}
