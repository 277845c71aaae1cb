/*
 * Serializable question record tied to a test. Both ids are fixed by the constructor and exposed
 * only through getters, while the question text, answer, type code and answer length are public
 * fields.
 */
package com.quaderia.supertest;

import java.io.Serializable;

public class TestQuestionObject implements Serializable {

    private long test_id;
    private long question_id;
    public String question;

    public String answer;
    public int questionType;  // one of the TYPE_* constants below
    public int answerLength;

    /**
     * These four distinct codes are the values questionType is meant to hold; this class does not
     * check them.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_TRUE_FALSE = 1;
    public static final int TYPE_SINGLE_SELECT = 2;
    public static final int TYPE_MULTI_SELECT = 3;

    public TestQuestionObject(long test_id, long question_id)
    {
        this.test_id = test_id;
        this.question_id = question_id;
    }

    public long getTestID() { return test_id; }
    public long getQuestionID() { return question_id; }

}
